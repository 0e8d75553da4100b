/*
 * Login screen that validates the email and password fields, checks connectivity and then signs in
 * through a FirebaseAuthHelper subclass built in init. If the entered email matches the already
 * logged-in account, it re-authenticates and stores the password; otherwise it logs out any
 * current session and logs in afresh. A successful login saves the email and full name, fetching
 * the name from the user's database node when Firebase lacks it. Success paths end by finishing
 * this screen and starting MainActivity, and each auth callback hides the progress shown before
 * the request.
 */
package com.telbeza.buzzcontinuum.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.data.FirebaseDatabaseHelper
import com.telbeza.buzzcontinuum.databinding.ActivityLoginBinding
import com.telbeza.buzzcontinuum.dialog.LoginValidationDialog
import com.telbeza.buzzcontinuum.main.MainActivity
import com.telbeza.buzzcontinuum.models.User
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.UiHelper
import java.util.Objects

class LoginActivity : BaseActivity() {
    private val TAG = "LoginActivity"

    /**
     * The binding is non-null only between onCreate and onDestroy; reading binding outside that
     * window throws.
     */
    private var _binding: ActivityLoginBinding? = null
    private val binding get() = _binding!!

    private var mFirebaseAuthHelper: FirebaseAuthHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        allClickListener()
    }

    private fun init() {
        mFirebaseAuthHelper = object : FirebaseAuthHelper() {
            override fun onAuthSuccess(firebaseUser: FirebaseUser) {
                if (firebaseUser != null) {
                    val user = User.parse(firebaseUser)
                    ProfileManager.saveUserEmailId(user.email)

                    // When Firebase has no display name, the name is read once from the user's
                    // database node. Both a result and a cancelled read go on to loginSuccess, so
                    // a failed read leaves the name unsaved but does not block login.
                    if (StringHelper.isEmptyOrNull(user.fullName)) {
                        FirebaseDatabaseHelper.getUserDatabaseReferenceOf(user.getUserFireId())
                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    ProfileManager.saveUserFullName(dataSnapshot.child(FirebaseDatabaseHelper.KEY_FULLNAME).getValue(String::class.java))
                                    loginSuccess()
                                }

                                override fun onCancelled(databaseError: DatabaseError) {
                                    loginSuccess()
                                }
                            })
                    } else {
                        ProfileManager.saveUserFullName(user.fullName)
                        loginSuccess()
                    }
                } else {
                    hideProgress()
                }
            }

            override fun onReAuthSuccess(firebaseUser: FirebaseUser?) {
                hideProgress()
                reAuthSuccess()
            }

            override fun onVerificationEmailSent(firebaseUser: FirebaseUser?) {
                hideProgress()
                UiHelper.toast(getString(R.string.success_verification_email))
            }

            override fun onVerificationEmailSendingFailure(e: Exception?) {
                hideProgress()
                UiHelper.toast(e?.message)
            }

            override fun onAuthFailure(message: String?) {
                hideProgress()
                // A null message only hides the progress and shows no dialog.
                message?.let {
                    LoginValidationDialog(
                        getString(R.string.login_screen_error_title),
                        getString(R.string.login_screen_error_msg, it)
                    ) {}.show(supportFragmentManager, "LoginValidationDialog")
                }
            }
        }
    }

    private fun allClickListener() {
        binding.tvClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Sign-up replaces this screen rather than stacking on top of it.
        binding.tvSignup.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
            finish()
        }

        binding.llLogin.setOnClickListener {
            val email = binding.edtEmailAddress.text.toString().trim()
            val password = binding.edtPassword.text.toString().trim()
            // Both trimmed fields must be non-empty and the email well formed; either failure
            // shows the default validation dialog.
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                if (!StringHelper.isValidEmail(email)) {
                    LoginValidationDialog {}.show(supportFragmentManager, "LoginValidationDialog")
                    return@setOnClickListener
                }
                if (isInternetConnected()) {
                    showProgress(false)
                    // Re-entering the email of the current account takes the reAuth path, whose
                    // success stores the new password; a different email logs the old account out
                    // before the fresh login.
                    if (ProfileManager.isLoggedIn()) {
                        if (StringHelper.equals(ProfileManager.getUserEmailId(), email)) {
                            mFirebaseAuthHelper!!.reAuth(email, password)
                            return@setOnClickListener
                        }
                        ProfileManager.logOut()
                    }
                    mFirebaseAuthHelper!!.login(email, password)
                } else {
                    LoginValidationDialog(
                        getString(R.string.room_screen_connection_failure_title),
                        getString(R.string.check_internet_connection)
                    ) {}.show(supportFragmentManager, "LoginValidationDialog")
                }
            } else {
                LoginValidationDialog {}.show(supportFragmentManager, "LoginValidationDialog")
            }
        }
    }

    fun loginSuccess() {
        hideProgress()
        finishAndLaunchMainActivity()
    }

    private fun finishAndLaunchMainActivity() {
        // Finishing removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish()
        MainActivity.start(this)
    }

    private fun reAuthSuccess() {
        ProfileManager.logLoginTime()
        // The password is read from the field when the callback runs and is trimmed the same way
        // as when it was sent.
        ProfileManager.savePassword(Objects.requireNonNull(binding.edtPassword.text).toString().trim())
        finishAndLaunchMainActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
