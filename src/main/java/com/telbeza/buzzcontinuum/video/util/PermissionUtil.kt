/*
 * Reports whether the held context has been granted a given permission, by comparing
 * ContextCompat's self-check result with PERMISSION_GRANTED.
 */
package com.telbeza.buzzcontinuum.video.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionUtil(private val context: Context) {

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
