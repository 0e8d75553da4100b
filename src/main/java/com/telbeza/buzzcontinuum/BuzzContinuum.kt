/*
 * Application entry point whose base class Hilt generates. It publishes itself through a static
 * property that is set during construction. On create it then prepares preferences, Firebase App
 * Check with the Play Integrity provider, and the Genuin SDK, in that order.
 */
package com.telbeza.buzzcontinuum

import android.content.Context
import com.begenuin.begenuin.GenuinSDK
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.telbeza.buzzcontinuum.utils.AppPreferences
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BuzzContinuum : Hilt_BuzzContinuum() {
    companion object {
        @get:JvmName("getAppContext")
        lateinit var instance: BuzzContinuum
            private set

        @JvmStatic
        fun getInstance(): Context {
            return instance.applicationContext
        }
    }

    /**
     * The instance is set in the constructor, so the static reference exists before onCreate runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
        initAppCheck()
        GenuinSDK.initSDK(
            this,
            "YOUR_GENUIN_API_KEY"
        )
    }

    private fun initAppCheck() {
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck: FirebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
    }
}
