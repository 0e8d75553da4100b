/*
 * Holds the three string arguments for the home screen (invite code, full name, sender name) and
 * converts them to and from a Bundle or a SavedStateHandle under the same three keys. Each field
 * defaults to an empty string. Both readers treat an absent key and a key holding null
 * differently: an absent key takes the empty default, while a present key with a null value throws
 * IllegalArgumentException. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle.
 */
package com.telbeza.buzzcontinuum.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val inviteCode: String = "",
    val fullName: String = "",
    val senderName: String = ""
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads. MainActivity passes its launch
     * extras straight in as these arguments, so those extras use the same names.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("inviteCode", this.inviteCode)
        result.putString("fullName", this.fullName)
        result.putString("senderName", this.senderName)
        return result
    }

    /**
     * Writes the same three keys as toBundle, so fromSavedStateHandle reads back an equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("inviteCode", this.inviteCode)
        result.set("fullName", this.fullName)
        result.set("senderName", this.senderName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            var inviteCode: String
            // containsKey separates a missing argument from a null one. For example, a bundle
            // holding only inviteCode = "abc" yields HomeFragmentArgs("abc", "", "").
            if (bundle.containsKey("inviteCode")) {
                inviteCode = bundle.getString("inviteCode") ?: throw IllegalArgumentException(
                    "Argument \"inviteCode\" is marked as non-null but was passed a null value."
                )
            } else {
                inviteCode = ""
            }
            var fullName: String
            if (bundle.containsKey("fullName")) {
                fullName = bundle.getString("fullName") ?: throw IllegalArgumentException(
                    "Argument \"fullName\" is marked as non-null but was passed a null value."
                )
            } else {
                fullName = ""
            }
            var senderName: String
            if (bundle.containsKey("senderName")) {
                senderName = bundle.getString("senderName") ?: throw IllegalArgumentException(
                    "Argument \"senderName\" is marked as non-null but was passed a null value."
                )
            } else {
                senderName = ""
            }
            // Every field here is non-null: it is either a read string or the empty default.
            return HomeFragmentArgs(inviteCode, fullName, senderName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            var inviteCode: String
            // This follows the same rule as fromBundle: a missing key gives "", and a key mapped
            // to null throws.
            if (savedStateHandle.contains("inviteCode")) {
                inviteCode = savedStateHandle.get<String>("inviteCode") ?:
                    throw IllegalArgumentException(
                        "Argument \"inviteCode\" is marked as non-null" +
                            " but was passed a null value"
                    )
            } else {
                inviteCode = ""
            }
            var fullName: String
            if (savedStateHandle.contains("fullName")) {
                fullName = savedStateHandle.get<String>("fullName") ?:
                    throw IllegalArgumentException(
                        "Argument \"fullName\" is marked as non-null" +
                            " but was passed a null value"
                    )
            } else {
                fullName = ""
            }
            var senderName: String
            if (savedStateHandle.contains("senderName")) {
                senderName = savedStateHandle.get<String>("senderName") ?:
                    throw IllegalArgumentException(
                        "Argument \"senderName\" is marked as non-null" +
                            " but was passed a null value"
                    )
            } else {
                senderName = ""
            }
            return HomeFragmentArgs(inviteCode, fullName, senderName)
        }
    }
}
