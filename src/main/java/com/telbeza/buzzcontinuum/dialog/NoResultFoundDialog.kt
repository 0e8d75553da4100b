package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telbeza.buzzcontinuum.R

/**
 * Tells the user that the search for query found nothing. OK dismisses and then runs onOk.
 */
class NoResultFoundDialog(private val query: String, private val onOk: () -> Unit) : AppDialog(R.layout.dialog_no_result_found) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvMessage).text = getString(R.string.no_results_found_msg, query)
        view.onButton(R.id.btnOk, onOk)
    }
}
