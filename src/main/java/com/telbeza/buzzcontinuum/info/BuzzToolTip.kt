/*
 * Holds one tooltip step's text, target view, gravities and overlay hole padding. overlayColor
 * defaults to a resource colour resolved through the application instance, and @JvmOverloads lets
 * Java callers omit it.
 */
package com.telbeza.buzzcontinuum.info

import android.view.View
import androidx.core.content.ContextCompat
import com.telbeza.buzzcontinuum.BuzzContinuum
import com.telbeza.buzzcontinuum.R

data class BuzzToolTip @JvmOverloads constructor(
    val name: String,

    val message: String,

    val target: View,

    val toolTipGravity: Int,

    val pointerGravity: Int,

    var holePadding: Int,

    val overlayColor: Int = ContextCompat.getColor(BuzzContinuum.instance, R.color.tooltip_overlay_default),

)
