package com.telbeza.buzzcontinuum.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide flags kept in their own SharedPreferences file. init must run first (Application.onCreate).
 */
object AppPreferences {
    private const val PREFS_NAME = "com.telbeza.buzzcontinuum.app_preferences"
    private const val KEY_COMMUNITY_GOT_IT = "community_got_it"
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * True once the user has confirmed the community info dialog.
     */
    var communityGotIt: Boolean
        get() = preferences.getBoolean(KEY_COMMUNITY_GOT_IT, false)
        set(value) = preferences.edit().putBoolean(KEY_COMMUNITY_GOT_IT, value).apply()
}
