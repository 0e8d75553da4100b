package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import com.telbeza.buzzcontinuum.R

/**
 * Offers to install the Buzz app. Each button dismisses the dialog and then runs its listener.
 */
class BuzzInstallDialog(private val positiveListener: () -> Unit, private val negativeListener: () -> Unit) : AppDialog(R.layout.dialog_buzz_install) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onButton(R.id.btn_ok, positiveListener)
        view.onButton(R.id.btn_cancel, negativeListener)
    }
}
