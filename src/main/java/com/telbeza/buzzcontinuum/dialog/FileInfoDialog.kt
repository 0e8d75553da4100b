package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.R

/**
 * Shows the name of the open document. OK dismisses and then runs onOk.
 */
class FileInfoDialog(private val fileName: String, private val onOk: () -> Unit) : AppDialog(R.layout.dialog_file_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvDoc).text = fileName
        view.onButton(R.id.btnOk, onOk)
    }
}
