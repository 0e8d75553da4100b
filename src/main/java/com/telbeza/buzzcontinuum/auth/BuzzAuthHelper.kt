package com.telbeza.buzzcontinuum.auth

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.data.FirebaseDatabaseHelper
import com.telbeza.buzzcontinuum.utils.EncryptionHelper
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.UiHelper
import java.util.HashMap
import java.util.Locale

object BuzzAuthHelper {
    private const val SCHEME_BUZZ = "buzz"
    private const val AUTHORITY_BUZZ_ME_IN = "buzzmein"
    private const val PARAMETER_ID = "id"
    private const val PARAMETER_TYPE = "type"
    private const val BUZZAUTH_TYPE_LOGIN = "login"
    private const val BUZZAUTH_TYPE_AUTHORIZE = "authorize"
    private const val BUZZ_ME_IN_ID_SEPARATOR = "2899"

    @JvmStatic
    fun handleBuzzUrl(context: Context, url: String) {
        // Any exception thrown while parsing, casting the context or building the dialog is
        // swallowed, so a bad link simply does nothing.
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            val authority = uri.authority
            val id = uri.getQueryParameter(PARAMETER_ID)
            val type = uri.getQueryParameter(PARAMETER_TYPE)
            if (scheme != null && authority != null && scheme == SCHEME_BUZZ && authority == AUTHORITY_BUZZ_ME_IN && id != null && type != null) {
                postBuzzMeInIfValid(context, id, type)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun postBuzzMeInIfValid(context: Context, buzzCode: String, type: String) {
        // The id must split into exactly three parts: for example A, separator, B, separator, C
        // gives session id B and pin C, and the first part is ignored. A part that itself contains
        // the separator digits yields more than three parts, and the link is dropped.
        val splitValues = buzzCode.split(BUZZ_ME_IN_ID_SEPARATOR).toTypedArray()
        val isLoginRequest = type == BUZZAUTH_TYPE_LOGIN
        if (splitValues.size == 3) {
            val sessionId = splitValues[1]
            val sessionPin = splitValues[2]
            // Types other than login, including authorize, are ignored here; the context must be
            // an Activity because it hosts the dialog.
            if (isLoginRequest) {
                showPopupToConfirmLogin(
                    context as Activity,
                    sessionId,
                    sessionPin
                )
            }
        }
    }

    private fun showPopupToConfirmLogin(
        context: Activity,
        sessionId: String,
        sessionPin: String
    ) {
        val email = ProfileManager.getUser().email
        // Without a stored email there is no account to transfer, so no dialog is shown.
        if (StringHelper.isEmptyOrNull(email)) return

        val title = context.getString(R.string.transfer_your_login).uppercase(Locale.getDefault())
        val message = context.getString(R.string.confirm_transfer_login, email)
        val okButton = context.getString(R.string.login).uppercase(Locale.getDefault())
        val cancelButton = context.getString(R.string.never_mind).uppercase(Locale.getDefault())
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.size_48)
        val onClickListener = View.OnClickListener { view: View ->
            if (view.id == R.id.btn_ok) saveBuzzAuthInfoInFirebase(
                email,
                sessionId,
                sessionPin,
                true
            )
        }
        UiHelper.showMessageDialog(
            context,
            R.drawable.ic_qr_scanner,
            iconSize,
            iconSize,
            R.color.gray_800,
            StringHelper.htmlText(title),
            R.color.blue_400,
            StringHelper.htmlText(message),
            R.color.gray_600,
            okButton,
            onClickListener,
            cancelButton,
            null,
            false
        )
    }

    private fun saveBuzzAuthInfoInFirebase(
        email: String?,
        sessionId: String,
        sessionPin: String,
        isAuthorized: Boolean
    ) {
        // Nothing is written for an empty session id.
        if (!StringHelper.isEmptyOrNull(sessionId)) {
            val request = HashMap<String, Any?>()
            request[BUZZAUTH_TYPE_AUTHORIZE] = isAuthorized
            request["os"] = 3
            request[PARAMETER_TYPE] = BUZZAUTH_TYPE_AUTHORIZE
            request["pin"] = sessionPin
            val user = ProfileManager.getUser()
            // Credentials go into the map only when authorized: the saved password under p, the
            // email under e, and under k the private key exported with the email joined to the
            // user id. The k entry is added only when that id is non-empty and a key exists.
            if (isAuthorized) {
                val password = ProfileManager.getPassword()
                request["p"] = password
                request["e"] = email
                val fireId = user.id
                val privateKey = ProfileManager.getPrivateKey(user)
                if (fireId!!.isNotEmpty() && privateKey != null) request["k"] =
                    EncryptionHelper.exportPrivateKey(privateKey, email + fireId)
            }
            FirebaseDatabaseHelper.getBuzzAuthDatabaseReference(sessionId).setValue(request)
        }
    }
}
