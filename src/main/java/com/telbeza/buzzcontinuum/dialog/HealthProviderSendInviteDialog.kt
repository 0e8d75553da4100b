package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Confirms inviting a provider: name, the provider's description (res) and a prompt. Each button
 * dismisses and then runs its callback.
 */
class HealthProviderSendInviteDialog(private val fullName: String, private val res: String, private val whenPositiveBtnClick: () -> Unit, private val whenNegativeBtnClicked: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_health_provider_send_invite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvName).text = fullName
        view.findViewById<TextView>(R.id.tvDesc).apply {
            text = res
            visibility = if (res.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.health_provider_send_invite_msg, fullName)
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
