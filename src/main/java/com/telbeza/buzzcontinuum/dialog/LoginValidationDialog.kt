package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.R

/**
 * Reports a validation or connection problem. It can only be closed with its button, which
 * dismisses and then runs onDismiss.
 */
class LoginValidationDialog(private val title: String?, private val message: String?, private val onDismiss: () -> Unit) : AppDialog(R.layout.dialog_login_validation) {

    /**
     * Shows the default invalid email/password text.
     */
    constructor(onDismiss: () -> Unit) : this(null, null, onDismiss)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.findViewById<TextView>(R.id.tvName).text = title ?: getString(R.string.invalid_email)
        view.findViewById<TextView>(R.id.tvMessage).text = message ?: getString(R.string.invalid_email_pass_msg)
        view.onButton(R.id.btnOk, onDismiss)
    }
}
