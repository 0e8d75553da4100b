/*
 * Binds PlaceCategory entries into RecyclerView rows, showing each entry's title and its icon
 * string resource.
 */
package com.telbeza.buzzcontinuum.places

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbeza.buzzcontinuum.common.BaseRecyclerAdapter
import com.telbeza.buzzcontinuum.common.BaseViewHolder
import com.telbeza.buzzcontinuum.databinding.ItemPlaceCategoryBinding

open class PlaceCategoryAdapter(context: Context): BaseRecyclerAdapter<PlaceCategory, PlaceCategoryAdapter.PlaceCategoryViewHolder>(context) {
    inner class PlaceCategoryViewHolder(private val itemBinding: ItemPlaceCategoryBinding)
        : BaseViewHolder<PlaceCategory>(itemBinding.root){
        override fun onBind(item: PlaceCategory) {
            itemBinding.txtMain.text = item.mTitle
            // As in PlaceAdapter, the icon is a string resource set as the view's text, not a
            // drawable.
            itemBinding.imgMain.setText(item.mIconResource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceCategoryAdapter.PlaceCategoryViewHolder {
        // Inflated with the parent for layout params but not attached; the RecyclerView adds the
        // row itself.
        val binding = ItemPlaceCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceCategoryViewHolder(binding)
    }

}
