/*
 * Fills the invite confirmation with the name, the optional description and a formatted prompt
 * once the view exists. Both buttons are wired through onButton, so each click dismisses the
 * dialog before its callback runs.
 */
package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.R

/**
 * Confirms inviting a provider: name, the provider's description and a prompt. Each button
 * dismisses and then runs its callback.
 */
class HealthProviderSendInviteDialog(private val fullName: String, private val description: String, private val whenPositiveBtnClick: () -> Unit, private val whenNegativeBtnClicked: () -> Unit) : AppDialog(R.layout.dialog_health_provider_send_invite) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvName).text = fullName
        view.findViewById<TextView>(R.id.tvDesc).apply {
            text = description
            // An empty description hides the field with GONE, so it takes no space in the layout
            // instead of leaving a blank gap.
            visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        }
        // fullName appears twice: as the title, and as the first format argument of the prompt
        // string.
        view.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.health_provider_send_invite_msg, fullName)
        view.onButton(R.id.btn_ok, whenPositiveBtnClick)
        view.onButton(R.id.btn_cancel, whenNegativeBtnClicked)
    }
}
