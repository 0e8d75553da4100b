/*
 * Shows the signed-in user's email and name from the values cached in ProfileManager, and offers
 * close and log-out actions. onCreate inflates the view binding, fills the fields in init, then
 * wires the clicks. When no usable name is cached, the "fullname" child of the user's database
 * node is read once. If that read returns a name, it is shown and also cached, so later opens skip
 * the read. Log out clears the session through ProfileManager, finishes this screen and then
 * starts MainActivity.
 */
package com.telbeza.buzzcontinuum.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.telbeza.buzzcontinuum.data.FirebaseDatabaseHelper
import com.telbeza.buzzcontinuum.databinding.ActivityProfileBinding
import com.telbeza.buzzcontinuum.main.MainActivity
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.StringHelper

class ProfileActivity : AppCompatActivity() {
    private val TAG: String = ProfileActivity::class.java.simpleName

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        allClickListener()
    }

    private fun init() {
        // The email field is filled only when a cached email exists; otherwise it keeps the
        // layout's default.
        if (!TextUtils.isEmpty(ProfileManager.getUserEmailId()))
            binding.edtEmailAddress.setText(ProfileManager.getUserEmailId())

        // The literal text "null" counts as missing too, because a stored null turned into text
        // becomes that string.
        if (!StringHelper.isEmptyOrNull(ProfileManager.getUserFullName()) && ProfileManager.getUserFullName() != "null") {
            LogHelper.error(TAG, "fullName:${ProfileManager.getUserFullName()}d")
            binding.tvUserName.visibility = View.VISIBLE
            binding.tvUserName.text = ProfileManager.getUserFullName()
        } else {
            // The name stays hidden until the read returns. A single-value listener fires once and
            // does not keep updating the view.
            binding.tvUserName.visibility = View.GONE
            // Fetching Fullname From Firebase
            FirebaseDatabaseHelper.getUserDatabaseReferenceOf(ProfileManager.getUserId()).child("fullname")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // When the node does not exist, snapshot.value is null and toString gives
                        // "null", which the check below treats as empty.
                        val fullName = snapshot.value.toString()
                        LogHelper.error(TAG, "onDataChange: $fullName")
                        if (StringHelper.isEmptyOrNull(fullName) || fullName == "null") {
                            // Invisible
                            binding.tvUserName.visibility = View.GONE
                        } else {
                            LogHelper.error(TAG, "fullName:$fullName g")
                            // Caching the name here means the next init takes the first branch and
                            // does no database read.
                            ProfileManager.saveUserFullName(fullName)
                            binding.tvUserName.visibility = View.VISIBLE
                            binding.tvUserName.text = fullName
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })

        }
    }

    private fun allClickListener() {
        binding.tvClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.llLogOut.setOnClickListener {
            // The session is cleared before this screen closes and MainActivity starts.
            ProfileManager.logOut()
            finish()
            MainActivity.start(this)
        }
    }
}
