package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbeza.buzzcontinuum.health.HealthProviderSettingAdapter
import com.telbeza.buzzcontinuum.models.IdentifiersItem
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Lists a provider's identifiers (issuer, else description) under the provider's name. Close
 * dismisses and then runs onClose.
 */
class HealthProviderSettingDialog(private val providerName: String, private val identifiers: List<IdentifiersItem>?, private val onClose: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_health_provider_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvName).text = providerName
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = HealthProviderSettingAdapter(requireContext()).apply { setItems(identifiers) }
        }
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            dismiss()
            onClose()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content; the window exists only from onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
