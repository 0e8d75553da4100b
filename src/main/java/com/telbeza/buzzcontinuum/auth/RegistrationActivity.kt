/*
 * Collects email, password, full name and role, validates them, and creates an account through a
 * FirebaseAuthHelper subclass. The chain runs in this order: Register click, validation,
 * register(email, password), then onAuthSuccess builds a User from the Firebase user and the form.
 * writeUserInDatabase comes next, then inviteFulfilled. Only after both repository callbacks
 * succeed are the email and name cached, authSuccess called, and MainActivity started. firstName
 * and lastName are shared state: the click handler sets them and onAuthSuccess reads them later. A
 * failure at any stage hides progress and shows a toast or dialog.
 */
package com.telbeza.buzzcontinuum.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.data.UserRepository
import com.telbeza.buzzcontinuum.databinding.ActivityRegistrationBinding
import com.telbeza.buzzcontinuum.dialog.LoginValidationDialog
import com.telbeza.buzzcontinuum.dialog.RegisterBottomSheetDialog
import com.telbeza.buzzcontinuum.main.MainActivity
import com.telbeza.buzzcontinuum.models.User
import com.telbeza.buzzcontinuum.utils.BaseCallback
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.UiHelper
import java.util.Locale

class RegistrationActivity : BaseActivity() {
    private var _binding: ActivityRegistrationBinding? = null
    /**
     * The getter throws once _binding is null, so binding is usable only between onCreate and
     * onDestroy.
     */
    private val binding get() = _binding!!

    private lateinit var mUserRepository: UserRepository
    private lateinit var mFirebaseAuthHelper: FirebaseAuthHelper
    private val TAG: String = RegistrationActivity::class.java.simpleName

    /**
     * These hold the split from the latest Register click until onAuthSuccess copies them into the
     * User.
     */
    var firstName: String = ""
    var lastName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        // mFirebaseAuthHelper is lateinit, so it must be set before any click can call register.
        initFirebaseAuth()
        allClickListener()
    }

    private fun init() {
        mUserRepository = UserRepository.getInstance()
    }

    private fun allClickListener() {
        binding.tvClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        // The row and the field both open the same role picker.
        binding.llIAmA.setOnClickListener { selectIamA() }
        binding.edtIam.setOnClickListener {selectIamA() }

        binding.llRegister.setOnClickListener {
            val minPasswordLength = resources.getInteger(R.integer.min_length_password)
            val email = binding.edtEmailAddress.text.toString().trim()
            val password = binding.edtPassword.text.toString().trim()
            val iamA = binding.edtIam.text.toString().trim()
            val fullName = binding.edtFirstAndLastName.text.toString().trim()


            // With an empty name box both fields keep earlier values; onAuthSuccess ignores them
            // because it checks the box again.
            if (!StringHelper.isEmptyOrNull(fullName)) {
                // Splitting on single spaces, "Ada  King Lovelace" gives ["Ada", "", "King",
                // "Lovelace"]. Index 0 sets firstName to "Ada". The empty part trims away, so
                // lastName becomes "King", then "King Lovelace".
                val nameList = fullName.split(" ")
                if (nameList.isNotEmpty()) {
                    // lastName is reset so a second click does not append to the previous split;
                    // firstName is always overwritten by index 0.
                    lastName = ""
                    nameList.forEachIndexed { index, name ->
                        if (index == 0) {
                            firstName = name.trim()
                        } else {
                            lastName = "$lastName $name".trim()
                        }
                    }
                } else {
                    firstName = fullName
                }
            }

            // The role is checked before email and password, so its dialog takes priority.
            if (TextUtils.isEmpty(iamA)) {
                val title = getString(R.string.your_role)
                val msg = getString(R.string.your_role_msg)
                showValidationDialog(title, msg)
                return@setOnClickListener
            }

            // An invalid email and a too-short password produce the same dialog; the password
            // minimum comes from the integer resource.
            if (!StringHelper.isValidEmail(email) || !StringHelper.isValidLength(
                    password,
                    minPasswordLength,
                    -1
                )
            ) {
                val title = getString(R.string.invalid_email)
                val msg = getString(R.string.invalid_email_register)
                showValidationDialog(title, msg)
                return@setOnClickListener
            }

            if (isInternetConnected()) {
                showProgress(false)
                // An existing session is ended before a new account is created.
                if (ProfileManager.isLoggedIn()) {
                    ProfileManager.logOut()
                }
                mFirebaseAuthHelper.register(email, password)
            } else {
                // Show dialog
                val title = getString(R.string.room_screen_connection_failure_title)
                val msg = getString(R.string.check_internet_connection)
                showValidationDialog(title, msg)
            }
        }
    }

    private fun initFirebaseAuth() {
        mFirebaseAuthHelper = object : FirebaseAuthHelper() {
            override fun onAuthSuccess(firebaseUser: FirebaseUser) {
                // After the account is created, the verification email is requested, then the User
                // is built.
                sendEmailVerification(firebaseUser)
                val user = User.parse(firebaseUser)
                LogHelper.error(TAG, "onAuthSuccess User: " + Gson().toJson(user))
                user.os = 3
                // The name box is read again at callback time. For example, firstName "Ada" and
                // lastName "King Lovelace" give fullName "Ada King Lovelace" and the lower-cased
                // fields "ada" and "king lovelace".
                if (!TextUtils.isEmpty(binding.edtFirstAndLastName.text.toString().trim())) {
                    var setName = ""
                    if (!StringHelper.isEmptyOrNull(firstName)) {
                        setName = firstName
                        user.firstName = firstName
                        user.firstNameLower = (firstName).lowercase(Locale.getDefault())
                    }
                    if (!StringHelper.isEmptyOrNull(lastName)) {
                        setName = "$setName $lastName".trim()
                        user.lastName = lastName
                        user.lastNameLower = (lastName).lowercase(Locale.getDefault())
                    }
                    if (!StringHelper.isEmptyOrNull(setName)) {
                        user.fullName = setName
                    }
                }
                user.invite = "BUZZCONTINUUM"
                // Set user role to User Object
                val iamA = binding.edtIam.text.toString().trim()
                // The role is read from the field when the callback runs, not when the click
                // happened.
                if (!StringHelper.isEmptyOrNull(iamA)) {
                    user.userRole = iamA
                }
                LogHelper.error(TAG, "writeUserInDatabase User: " + Gson().toJson(user))
                // This starts the database stage; the screen stays open until inviteFulfilled
                // succeeds.
                writeUserInDatabase(user)
            }

            override fun onProfileUpdateSuccess(currentUser: FirebaseUser?) {
                super.onProfileUpdateSuccess(currentUser)
                val user = User.parse(currentUser)
                LogHelper.error(TAG, "onProfileUpdateSuccess User: " + Gson().toJson(user))
            }

            override fun onVerificationEmailSendingFailure(exception: Exception?) {
                hideProgress()
                UiHelper.toast(exception?.message)
            }

            override fun onAuthFailure(message: String?) {
                // With a null message, progress is hidden but no dialog appears.
                hideProgress()
                if (message != null) {
                    val title = getString(R.string.register_screen_error_title)
                    val msg = getString(R.string.register_screen_error_msg, message)
                    showValidationDialog(title, msg)
                }
            }
        }
    }

    /**
     * This runs only from writeUserInDatabase's success callback, so the user record exists before
     * the invite is marked fulfilled.
     */
    private fun inviteFulfilled(user: User) {
        // verify invite to finish registration
        val callback: BaseCallback<Void> = object : BaseCallback<Void> {
            override fun onSuccess(response: Void?, message: String?) {
                hideProgress()
                LogHelper.error(TAG, "inviteFulfilled : " + user.fullName)
                // Email and name are cached only when non-empty, so ProfileActivity can show them
                // without a read.
                if (!StringHelper.isEmptyOrNull(user.email)) ProfileManager.saveUserEmailId(user.email)
                if (!StringHelper.isEmptyOrNull(user.fullName)) {
                    LogHelper.error(TAG, "fullName: ${user.fullName}")
                    ProfileManager.saveUserFullName(user.fullName)
                }
                // The password is taken from the field when this callback runs, trimmed as
                // registration used it.
                val password = binding.edtPassword.text!!.toString().trim()
                UserRepository.getInstance().authSuccess(true, password)
                // This is reached only when both the database write and the invite update
                // succeeded.
                finishAndLaunchMainActivity()
            }

            override fun onFailure(message: String?) {
                hideProgress()
                UiHelper.toast(message)
            }
        }

        mUserRepository.setInviteFulfilled(user, callback)
    }

    private fun writeUserInDatabase(user: User) {
        LogHelper.error(TAG, "writeUserInDatabase: " + Gson().toJson(user))
        val callback: BaseCallback<Void> = object : BaseCallback<Void> {
            override fun onSuccess(response: Void?, message: String?) {
                // Progress is hidden here and again by inviteFulfilled's callbacks, because the
                // chain continues after this point.
                hideProgress()
                inviteFulfilled(user)
                LogHelper.error(TAG, "writeUserInDatabase : " + user.fullName)
            }

            override fun onFailure(message: String?) {
                hideProgress()
                UiHelper.toast(message)
            }
        }

        mUserRepository.writeNewUserToDatabase(user, callback)
        LogHelper.error(TAG, "PROCESSING writeNewUserToDatabase :: ${user.id}")
    }

    private fun showValidationDialog(title: String, message: String) {
        // The empty action means dismissing the dialog does nothing beyond closing it.
        val dialog: LoginValidationDialog = LoginValidationDialog(title, message) {

        }
        dialog.show(supportFragmentManager, "RegisterValidationDialog")
    }

    private fun selectIamA() {
        object : RegisterBottomSheetDialog(this@RegistrationActivity) {
            override fun clickedOption(option: String?): String {
                LogHelper.error(TAG, "allClickListener: Im a $option")
                // A null option leaves the field unchanged; the super result is still returned.
                if (option != null) {
                    binding.edtIam.setText(option)
                }
                return super.clickedOption(option)
            }
        }.show()
    }

    private fun finishAndLaunchMainActivity(){
        // This screen is finished before MainActivity starts, so back does not return to
        // registration.
        finish()
        MainActivity.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here; any later access through the getter throws.
        _binding = null
    }
}
