package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R

/**
 * Explains the community before it opens. "Got it" runs positiveListener, "Not now"
 * negativeListener; both dismiss first.
 */
class CommunityInfoDialog(private val positiveListener: () -> Unit, private val negativeListener: () -> Unit) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_community_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnGotIt).setOnClickListener {
            dismiss()
            positiveListener()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            negativeListener()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content; the window exists only from onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
