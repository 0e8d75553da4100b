/*
 * Shows a provider's name above a vertical list of its identifiers, built once the dialog's view
 * exists. The list's adapter receives the identifiers passed to the constructor. The single button
 * dismisses the dialog and then runs onClose.
 */
package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbeza.buzzcontinuum.health.HealthProviderSettingAdapter
import com.telbeza.buzzcontinuum.models.IdentifiersItem
import com.telbeza.buzzcontinuum.R

/**
 * Lists a provider's identifiers (issuer, else description) under the provider's name. Close
 * dismisses and then runs onClose.
 */
class HealthProviderSettingDialog(private val providerName: String, private val identifiers: List<IdentifiersItem>?, private val onClose: () -> Unit) : AppDialog(R.layout.dialog_health_provider_setting) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvName).text = providerName
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            // A LinearLayoutManager with its defaults stacks the rows vertically.
            layoutManager = LinearLayoutManager(requireContext())
            // identifiers may be null and is handed to setItems unchanged; each open of the view
            // builds a new adapter.
            adapter = HealthProviderSettingAdapter(requireContext()).apply { setItems(identifiers) }
        }
        view.onButton(R.id.btnOk, onClose)
    }
}
