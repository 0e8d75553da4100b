/*
 * Asks the input method service to hide the soft keyboard, taking the window token from the
 * focused view or, when nothing has focus, from the decor view.
 */
package com.telbeza.buzzcontinuum.video.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object InputUtils {

    /** Hides the soft keyboard of the activity's window. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
