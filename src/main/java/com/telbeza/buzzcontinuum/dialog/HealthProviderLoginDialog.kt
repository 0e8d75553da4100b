package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Asks the user to log in before inviting a provider. Each button dismisses and then runs its callback.
 */
class HealthProviderLoginDialog(private val whenPositiveBtnClick: () -> Unit, private val whenNegativeBtnClicked: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_health_provider_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dismiss()
            whenPositiveBtnClick()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            whenNegativeBtnClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content; the window exists only from onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
