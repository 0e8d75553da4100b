/*
 * Hosts the navigation graph and passes launch extras to the home screen. It also registers the
 * Firebase messaging token with GenuinSDK and routes incoming links and notification extras. On a
 * fresh start it checks notification permission. Routing runs through managePermissionAndDeepLink
 * when that permission is already granted, newly granted, or not needed below API 33. With extras
 * present, managePermissionAndDeepLink first requests audio and camera permissions and handles the
 * link only after both are granted. onNewIntent repeats this routing for later intents but skips
 * the notification step. deepLinkData remembers the last community link handled, so the same link
 * is not handled twice until onStop clears it.
 */
package com.telbeza.buzzcontinuum.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

import com.begenuin.begenuin.GenuinSDK
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.community.CommunityActivity
import com.telbeza.buzzcontinuum.databinding.ActivityMainBinding
import com.telbeza.buzzcontinuum.utils.AppPreferences
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.logEvent
import com.telbeza.buzzcontinuum.utils.setUserProperty
import com.telbeza.buzzcontinuum.video.room.RoomActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * This is the last link taken by a community branch of handleDeepLink. It is compared with the
     * incoming link to avoid handling the same link twice.
     */
    private var deepLinkData: Uri? = null
    private var appLinkData: Uri? = null
    /**
     * These are the extras of the latest intent. When non-null, link handling waits for the audio
     * and camera permission result.
     */
    private var bundleData: Bundle? = null
    private lateinit var binding: ActivityMainBinding
    /**
     * Stays empty when the profile has no email. It is sent in the community analytics event.
     */
    private var customerEmailId: String = ""
    /**
     * Registered as a property initializer, so registration happens before the activity starts. If
     * the user denies the request, link handling does not run for this launch.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->
            if (isGranted) {
                // FCM SDK (and your app) can post notifications.
                managePermissionAndDeepLink()
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.Theme_BuzzContinuum)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only non-null extras are stored. A launch without extras leaves bundleData null, and
        // link handling then skips the permission request.
        intent.extras?.let {
            bundleData = it
        }
        ProfileManager.getUserEmailId()?.let {
            if (!TextUtils.isEmpty(it)) {
                customerEmailId = it
            }
        }

        // The cast throws if the container does not hold a NavHostFragment.
        val innerNavHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Launch extras are forwarded as HomeFragment arguments, for example inviteCode. The graph's
        // own start HomeFragment is replaced, and a re-created activity keeps its restored stack.
        if (savedInstanceState == null) innerNavHostFragment.navController.navigate(R.id.homeFragment, intent.extras,
            navOptions { popUpTo(R.id.homeFragment) { inclusive = true } })

        // This runs on every creation, including re-creation, so the token is registered again
        // each time.
        getFirebaseToken()

        // Deep-link handling is not called directly here; it runs at the end of the notification
        // permission flow. A re-created activity has started that flow already.
        if (savedInstanceState == null) askNotificationPermission()
        setUserProperty()
    }

    private fun managePermissionAndDeepLink() {
        if (bundleData != null) {
            requestPermissions()
        } else {
            handleDeepLink()
        }
    }

    /**
     * setIntent is required because handleDeepLink reads this.intent. Without it, the old launch
     * intent would be handled again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // This overwrites bundleData, which can become null, so an intent without extras skips the
        // permission request.
        bundleData = intent.extras
        if (bundleData != null) {
            requestPermissions()
        } else {
            handleDeepLink()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is the one used in requestPermissions. Index 0 is RECORD_AUDIO and index 1
        // is CAMERA in both arrays, so BLUETOOTH_CONNECT does not gate the deep link.
        if (requestCode == RoomActivity.PERMISSIONS_REQUEST_CODE && grantResults.size >= 2) {
            val isRecordAudioPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val isCameraPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
            // If either permission is denied, the link is dropped. Nothing retries it until a new
            // intent arrives.
            if (isRecordAudioPermissionGranted && isCameraPermissionGranted) {
                handleDeepLink()
            }
        }
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so it is requested only
     * there. The shared request code is what onRequestPermissionsResult matches.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                arrayOf<String>(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_CONNECT
                ),
                RoomActivity.PERMISSIONS_REQUEST_CODE
            )
        } else {
            requestPermissions(
                arrayOf<String>(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ),
                RoomActivity.PERMISSIONS_REQUEST_CODE
            )
        }
    }

    private fun handleDeepLink() {
        // This reads the current intent, so after onNewIntent it sees the new intent's data.
        appLinkData = intent.data
        // While deepLinkData is null, its toString is "null", so any real link passes the repeat
        // check. The first branch starts CommunityActivity. The second branch, for other links
        // containing "community", only passes the intent to GenuinSDK.
        if (appLinkData != null && deepLinkData.toString() != appLinkData.toString() && appLinkData.toString()
                .contains("https://app.example/communities/genuin")
        ) {
            val bundle = Bundle()
            bundle.putString("accessedFrom", "Home Screen")
            bundle.putString("email", customerEmailId)
            logEvent("Opened_Community", bundle)
            AppPreferences.communityGotIt = true
            // The link is recorded so that a repeat delivery of it skips every branch until onStop
            // clears it.
            deepLinkData = appLinkData
            GenuinSDK.handleDeepLink(this, intent)
            startActivity(Intent(this, CommunityActivity::class.java))
        } else if (appLinkData != null && deepLinkData.toString() != appLinkData.toString() && appLinkData.toString()
                .contains("community")
        ) {
            val bundle = Bundle()
            bundle.putString("accessedFrom", "Home Screen")
            bundle.putString("email", customerEmailId)
            logEvent("Opened_Community", bundle)
            AppPreferences.communityGotIt = true
            deepLinkData = appLinkData
            GenuinSDK.handleDeepLink(this, intent)
        } else if (appLinkData == null || deepLinkData != appLinkData) {
            // Reached when neither link branch matched and the link is not the one just handled
            // (a repeated community link must not open a room). SDK notifications go to GenuinSDK;
            // otherwise a room opens only if there is intent data or a non-empty inviteCode extra.
            if (!GenuinSDK.willHandleNotification(intent)) {
                // && binds tighter than ||, so a room opens when there is intent data, or when
                // extras exist with a non-empty inviteCode.
                if (intent.data != null || intent.extras != null && !TextUtils.isEmpty(
                        intent.extras?.getString(
                            "inviteCode"
                        )
                    )
                ) {
                    // An empty Bundle is passed when the intent had no extras.
                    RoomActivity.startActivity(this, intent.data, bundleData ?: Bundle())
                }
            } else {
                GenuinSDK.handleBackgroundNotifications(this, intent)
            }
        }
    }

    /**
     * Clearing deepLinkData lets the same link be handled again by a new intent after the activity
     * returns.
     */
    override fun onStop() {
        super.onStop()
        deepLinkData = null
    }

    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                managePermissionAndDeepLink()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // In this branch no link handling runs. The Snackbar only offers to open the app's
                // notification settings.
                Snackbar.make(
                    binding.llMain,
                    getString(R.string.txt_error_post_notification),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(getString(R.string.settings)) {
                        // Responds to click on the action
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivity(intent)
                        }
                    }.show()
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            managePermissionAndDeepLink()
        }
    }

    /**
     * The token is fetched asynchronously. A failed task is ignored and no token is registered.
     */
    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val token: String = task.result!!
            GenuinSDK.registerFCMToken(this@MainActivity, token)
        })
    }

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK clears the existing task, so a fresh MainActivity
         * becomes its only activity, launched as if from the launcher.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
