/*
 * Shows a provider's identifiers as a list, one row per item, each row showing a single label.
 */
package com.telbeza.buzzcontinuum.health

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbeza.buzzcontinuum.common.BaseRecyclerAdapter
import com.telbeza.buzzcontinuum.common.BaseViewHolder
import com.telbeza.buzzcontinuum.databinding.ItemHealthProviderSettingBinding
import com.telbeza.buzzcontinuum.models.IdentifiersItem
import com.telbeza.buzzcontinuum.utils.StringHelper

open class HealthProviderSettingAdapter(context: Context) :
    BaseRecyclerAdapter<IdentifiersItem, HealthProviderSettingAdapter.HealthProviderHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthProviderHolder {
        val itemBinding = ItemHealthProviderSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HealthProviderHolder(itemBinding)
    }

    inner class HealthProviderHolder(private val itemBinding: ItemHealthProviderSettingBinding) :
        BaseViewHolder<IdentifiersItem>(itemBinding.root) {

        /**
         * The issuer is used as the label. When StringHelper reports it empty or null, desc is
         * shown instead. Both branches assign tvName, so a recycled row never keeps an earlier
         * label.
         */
        override fun onBind(item: IdentifiersItem) {
            itemBinding.apply {
                if (StringHelper.isEmptyOrNull(item.issuer)) {
                    tvName.text = item.desc
                } else {
                    tvName.text = item.issuer
                }
            }
        }
    }
}
