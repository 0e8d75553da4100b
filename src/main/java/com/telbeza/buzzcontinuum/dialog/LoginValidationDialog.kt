package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Reports a validation or connection problem. It can only be closed with its button, which
 * dismisses and then runs onDismiss.
 */
class LoginValidationDialog(private val title: String?, private val message: String?, private val onDismiss: () -> Unit) : DialogFragment() {

    /**
     * Shows the default invalid email/password text.
     */
    constructor(onDismiss: () -> Unit) : this(null, null, onDismiss)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login_validation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.findViewById<TextView>(R.id.tvName).text = title ?: getString(R.string.invalid_email)
        view.findViewById<TextView>(R.id.tvMessage).text = message ?: getString(R.string.invalid_email_pass_msg)
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            dismiss()
            onDismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content; the window exists only from onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
