package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Tells the user that the search for query found nothing. OK dismisses and then runs onOk.
 */
class NoResultFoundDialog(private val query: String, private val onOk: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_no_result_found, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.no_results_found_msg, query)
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            dismiss()
            onOk()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content; the window exists only from onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
