package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.View
import com.telbeza.buzzcontinuum.R

/**
 * Explains the community before it opens. "Got it" runs positiveListener, "Not now"
 * negativeListener; both dismiss first.
 */
class CommunityInfoDialog(private val positiveListener: () -> Unit, private val negativeListener: () -> Unit) : AppDialog(R.layout.dialog_community_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.onButton(R.id.btnGotIt, positiveListener)
        view.onButton(R.id.btn_cancel, negativeListener)
    }
}
