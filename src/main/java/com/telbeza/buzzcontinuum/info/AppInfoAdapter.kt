/*
 * Binds drawable resource ids to pager pages that each show one image. onCreateViewHolder inflates
 * an item layout without attaching it to the parent. The inner holder's onBind sets the image,
 * then registers a one-shot layout listener that logs the image view's height and width and its
 * left and top offsets.
 */
package com.telbeza.buzzcontinuum.info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telbeza.buzzcontinuum.common.BaseRecyclerAdapter
import com.telbeza.buzzcontinuum.common.BaseViewHolder
import com.telbeza.buzzcontinuum.databinding.ItemAppInfoBinding
import com.telbeza.buzzcontinuum.utils.LogHelper

class AppInfoAdapter(context: Context) : BaseRecyclerAdapter<Int, AppInfoAdapter.AppInfoViewHolder>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInfoViewHolder {
        val itemBinding = ItemAppInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppInfoViewHolder(itemBinding)
    }

    inner class AppInfoViewHolder(private val itemBinding: ItemAppInfoBinding) :
        BaseViewHolder<Int>(itemBinding.root) {

        /**
         * Runs on every bind, so each bind registers a new listener of its own.
         */
        override fun onBind(item: Int) {
            itemBinding.ivItem.setImageResource(item)

            // Assigned only inside the listener, because left and top are not final until layout
            // has run.
            var imgX: Int
            var imgY: Int

            // Log the image's size and position once it has been laid out
            itemBinding.ivItem.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height =
                        itemBinding.ivItem.height
                    val width =
                        itemBinding.ivItem.width
                    imgX =
                        itemBinding.ivItem.left
                    imgY =
                        itemBinding.ivItem.top
                    LogHelper.error("Tag",  "Image height: $height ,Image width: $width")
                    LogHelper.error("Tag", "Image x: $imgX ,Image y: $imgY")
                    // Removing itself after the first callback keeps it from logging again on
                    // every later layout pass.
                    itemBinding.ivItem.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        }

    }
}
