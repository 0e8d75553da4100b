/*
 * Binds GooglePlace rows for a RecyclerView list; each row shows the name, the vicinity and one
 * category icon shared by all rows.
 */
package com.telbeza.buzzcontinuum.places

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseRecyclerAdapter
import com.telbeza.buzzcontinuum.common.BaseViewHolder
import com.telbeza.buzzcontinuum.databinding.ItemPlaceBinding

open class PlaceAdapter(context: Context): BaseRecyclerAdapter<GooglePlace, PlaceAdapter.PlaceViewHolder>(context){
    /**
     * String resource for the icon drawn on every row. It defaults to the search icon, and a new
     * value shows only in rows bound after the change.
     */
    var mCategoryIcon: Int = R.string.ic_search_vicinity

    inner class PlaceViewHolder(private val itemBinding: ItemPlaceBinding)
        : BaseViewHolder<GooglePlace>(itemBinding.root){
        override fun onBind(item: GooglePlace) {
            itemBinding.txtPlaceName.text = item.name
            itemBinding.txtPlaceAddress.text = item.vicinity
            itemBinding.imgPlaceIcon.setText(mCategoryIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceAdapter.PlaceViewHolder {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        val binding = ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceViewHolder(binding)
    }
}
