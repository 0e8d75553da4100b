/*
 * Keeps app-wide and per-account settings in two Android SharedPreferences stores. The shared
 * store is opened once. The account store's file name adds the signed-in email, and it is opened
 * only while FirebaseAuthHelper reports a logged-in user with an email. Writes flagged as user
 * preferences go to the account store when it is available and to the shared store otherwise, and
 * many readers check the account store first, then fall back to the shared one. The same stores
 * hold the encrypted passphrase, password and exported private key that importPrivateKey tries in
 * turn. It caches the first key it recovers in a static field until logOut clears that field, the
 * repository and the shared store.
 */
package com.telbeza.buzzcontinuum.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.auth.FirebaseAuthHelper;
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback;
import com.telbeza.buzzcontinuum.data.UserRepository;
import com.telbeza.buzzcontinuum.models.User;

import java.io.File;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.Map;

import static com.telbeza.buzzcontinuum.utils.StringHelper.isEmptyOrNull;

public class ProfileManager {

    private static final String TAG = "ProfileManager";

    /**
     * Name of the shared store file; the account store uses this name plus a dot and the signed-in
     * email.
     */
    private static final String PREFERENCE_NAME = "com.telbeza.buzzcontinuum";
    private static final String KEY_USER_EMAIL_ID = "KEY_USER_EMAIL_ID";
    private static final String KEY_USER_FULL_NAME = "KEY_USER_FULL_NAME";
    /**
     * Public so other code can use the same flag name; isLoadedOnce reads it, setFirstTime writes
     * it, and clearPreferences carries it across a clear.
     */
    public static final String KEY_IS_LOADED_ONCE = "KEY_IS_LOADED_ONCE";
    private static final String KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN";
    /**
     * The underscore-ended prefixes are joined with a user id (or a chat id for KEY_DRAFT) to
     * build per-user keys. clearPreferences finds passphrase and password entries by searching the
     * shared store's key names for these two prefixes.
     */
    private static final String KEY_PASSPHRASE = "KEY_PASSPHRASE_";
    private static final String KEY_PASSWORD = "KEY_PASSWORD_";
    /**
     * Always written with the user-store flag, so while a user is signed in the export lands in
     * the account file, which clearPreferences does not clear.
     */
    private static final String KEY_PRIVATEKEY = "KEY_PRIVATEKEY_";
    private static final String KEY_REFERRED_BY = "KEY_REFERRED_BY";
    private static final String KEY_IS_INTRO_MESSAGE_SENT = "KEY_IS_INTRO_MESSAGE_SENT";
    private static final String KEY_IS_SUPPORT_MESSAGE_SENT = "KEY_IS_SUPPORT_MESSAGE_SENT";
    private static final String KEY_IS_SAFEBOX_INTRO_MESSAGE_SENT = "KEY_IS_SAFEBOX_INTRO_MESSAGE_SENT";
    private static final String KEY_REMEMBER_USER_EMAIL_ID = "KEY_REMEMBER_USER_EMAIL_ID";
    private static final String KEY_SHOW_STATUS_BAR = "KEY_SHOW_STATUS_BAR";
    private static final String KEY_IS_ADVANCED_SECURITY = "KEY_IS_ADVANCED_SECURITY";
    private static final String KEY_DO_NOT_ASK_BIOMETRIC = "KEY_DO_NOT_ASK_BIOMETRIC";
    private static final String KEY_USE_BIOMETRIC = "KEY_USE_BIOMETRIC";
    private static final String KEY_DO_NOT_MARK_LOCATION = "KEY_DO_NOT_MARK_LOCATION";
    /**
     * Account store, opened lazily by getPreferences and kept until resetUserPreferenceInstance
     * sets it to null; it stays bound to the email that was signed in when it was opened.
     */
    private static SharedPreferences USER_PREFERENCES;
    private static final String KEY_DISPLAY_BUZZ_PAY_TEST_MODE_INFO = "KEY_DISPLAY_BUZZ_PAY_TEST_MODE_INFO";
    private static final String KEY_DISPLAY_BUZZ_PAY_INFO = "KEY_DISPLAY_BUZZ_PAY_INFO";
    private static final String KEY_LOGIN_TIMEOUT_MILLIS = "KEY_LOGIN_TIMEOUT_MILLIS";
    /**
     * Decrypted key filled by importPrivateKey and returned directly by getPrivateKey while
     * non-null; logOut is the only place that sets it back to null.
     */
    private static PrivateKey mCurrUserRawPrivateKey;
    private static final String KEY_INTERFACE_STYLE = "KEY_INTERFACE_STYLE";
    private static final String KEY_LOCATION_TRIGERRED_DICTATIONS = "KEY_LOCATION_TRIGERRED_DICTATIONS";
    private static final String KEY_SESSION_ENDED = "KEY_SESSION_ENDED";
    private static final String KEY_USER_SETTINGS_TRANSFERRED = "KEY_USER_SETTINGS_TRANSFERRED";
    private static final String KEY_DICTATIONS_TRANSFERRED = "KEY_DICTATIONS_TRANSFERRED";
    private static final String KEY_DICTATIONS = "KEY_DICTATIONS";
    private static final String KEY_LOGIN_TIME = "KEY_LOGIN_TIME";
    private static final String KEY_DRAFT = "KEY_DRAFT_";
    private static final String KEY_HIDE_TOOLTIP = "KEY_HIDE_TOOLTIP";
    private static final String KEY_IS_TESTING_BUILD = "KEY_IS_TESTING_BUILD";
    private static final String KEY_GEOTIFICATION = "KEY_GEOTIFICATION";
    private static final String KEY_SUPPORT_CHANNEL_ID = "KEY_SUPPORT_CHANNEL_ID";
    private static final String KEY_SUPPORT_CHANNEL_INTRO = "KEY_SUPPORT_CHANNEL_INTRO";


    /**
     * Shared store, created on first use and never reset, so every method here needs
     * BuzzContinuum.getInstance() to be available.
     */
    private static SharedPreferences PREFERENCES;

    /**
     * Picks the store for a call. A false flag gives the shared store. A true flag gives the
     * account store only with a logged-in user that has an email, otherwise the shared store. For
     * example, setUseBiometric(true) before sign-in writes to the shared file, and after sign-in
     * shouldUseBiometric still finds it through its fallback read.
     */
    private static SharedPreferences getPreferences(boolean isUserPreferences) {
        if (PREFERENCES == null) {
            PREFERENCES = BuzzContinuum.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }

        if (isUserPreferences) {
            if (isLoggedIn() && FirebaseAuthHelper.getUser() != null
                    && FirebaseAuthHelper.getUser().getEmail() != null) {
                // The file is opened only once, so a change of signed-in email keeps using the
                // earlier file until resetUserPreferenceInstance runs.
                if (USER_PREFERENCES == null) {
                    USER_PREFERENCES = BuzzContinuum.getInstance().
                            getSharedPreferences(PREFERENCE_NAME + "." + FirebaseAuthHelper.getUser().getEmail(),
                                    Context.MODE_PRIVATE);
                }

                return USER_PREFERENCES;
            }
            return PREFERENCES;
        }

        return PREFERENCES;
    }

    /**
     * Called at the end of clearPreferences so the next user-flagged call reopens the file for
     * whichever email is then signed in.
     */
    private static void resetUserPreferenceInstance() {
        USER_PREFERENCES = null;
    }

    /**
     * The write helpers use apply, which updates the in-memory map at once and writes to disk in
     * the background, so an immediate read sees the new value.
     */
    private static void saveString(String key, String value, boolean isUserPreference) {
        SharedPreferences.Editor editor = getPreferences(isUserPreference).edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void saveLong(String key, long value, boolean isUserPreference) {
        SharedPreferences.Editor editor = getPreferences(isUserPreference).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private static void saveBoolean(String key, boolean value, boolean isUserPreference) {
        SharedPreferences.Editor editor = getPreferences(isUserPreference).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean getBoolean(String key, boolean defaultValue, boolean isUserPreference) {
        return getPreferences(isUserPreference).getBoolean(key, defaultValue);

    }

    /**
     * Public so other code can read any key; the user flag follows the same store choice as
     * getPreferences.
     */
    public static String getString(String key, String defaultValue, boolean isUserPreference) {
        return getPreferences(isUserPreference).getString(key, defaultValue);
    }

    private static long getLong(String key, long defaultValue, boolean isUserPreference) {
        return getPreferences(isUserPreference).getLong(key, defaultValue);
    }

    /**
     * Current value of the repository's self user. importPrivateKey treats a null result as no
     * user record being loaded.
     */
    public static User getUser() {
        return UserRepository.getInstance().getSelf().getValue();
    }

    /**
     * Wipes the shared store but first snapshots the values that must survive it: the email, the
     * loaded-once flag, the remember-email flag and every passphrase and password entry. The
     * account store is left as it is.
     */
    private static void clearPreferences() {
        String userEmailId = getUserEmailId();
        boolean isFirstTime = isLoadedOnce();

        boolean toRememberUserEmailId = toRememberUserEmailId();

        HashMap<String, String> passphrases = new HashMap<>();
        HashMap<String, String> passwords = new HashMap<>();

        // Only the shared store is scanned. Values are turned into text with String.valueOf before
        // being saved back as strings.
        Map<String, ?> prefsMap = getPreferences(false).getAll();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            if (entry.getKey().contains(KEY_PASSPHRASE)) {
                passphrases.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            if (entry.getKey().contains(KEY_PASSWORD)) {
                passwords.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The clear and the saves that follow go through the same SharedPreferences object, so the
        // order clear-then-restore holds in memory even though both use apply. saveUserEmailId
        // skips a null or empty email, so in that case no email key is written back.
        getPreferences(false).edit().clear().apply();
        saveUserEmailId(userEmailId);
        setFirstTime(isFirstTime);
        rememberUserEmailId(toRememberUserEmailId);
        // Passphrase and password entries are restored to the shared store under their original
        // key names, so entries for earlier user ids are kept as well.
        for (String key : passphrases.keySet()) {
            saveString(key, passphrases.get(key), false);
        }
        for (String key : passwords.keySet()) {
            saveString(key, passwords.get(key), false);
        }

        //Clear user specific prefs instance in case the user preferences change
        resetUserPreferenceInstance();
    }

    public static void rememberUserEmailId(boolean shouldRemember) {
        saveBoolean(KEY_REMEMBER_USER_EMAIL_ID, shouldRemember, false);
    }

    /**
     * Defaults to true when the flag was never written.
     */
    public static boolean toRememberUserEmailId() {
        return getBoolean(KEY_REMEMBER_USER_EMAIL_ID, true, false);
    }

    public static void setShowStatusBar(boolean shouldShow) {
        saveBoolean(KEY_SHOW_STATUS_BAR, shouldShow, true);
    }

    /**
     * Shows the bar only when both stores allow it. A false in the account store wins at once, and
     * a true there still loses to a false in the shared store; for example, account true and
     * shared false gives false.
     */
    public static boolean shouldShowStatusBar() {
        boolean toShow = getBoolean(KEY_SHOW_STATUS_BAR, true, true);

        if (toShow) {
            toShow = getBoolean(KEY_SHOW_STATUS_BAR, true, false);
        }

        return toShow;
    }

    /**
     * The cached key is cleared first and sign-out happens before clearPreferences.
     * clearPreferences then reads the email from the shared store and drops the cached account
     * store at its end.
     */
    public static void logOut() {
        mCurrUserRawPrivateKey = null;
        FirebaseAuthHelper.logOut();
        UserRepository.getInstance().reset();
        clearPreferences();
    }

    /**
     * The key is "KEY_PASSPHRASE_" plus the current user id; the account store is checked first,
     * then the shared store, and an empty value counts as missing.
     */
    public static boolean hasPassPhrase() {
        String passPhrase = getString(createPassphraseKey(getUserId()), null, true);

        if (isEmptyOrNull(passPhrase)) {
            passPhrase = getString(createPassphraseKey(getUserId()), null, false);
        }

        return !isEmptyOrNull(passPhrase);
    }

    /**
     * Encrypts with the email and user id as inputs and writes to the account store only when
     * encryption returns a non-empty result.
     */
    public static void savePassPhrase(String passPhrase) {
        String encryptedPassphrase = EncryptionHelper.encryptParam(passPhrase, getUserEmailId(), getUserId());
        if (!isEmptyOrNull(encryptedPassphrase)) {
            saveString(createPassphraseKey(getUserId()), encryptedPassphrase, true);
        }
    }

    /**
     * Returns null when neither store holds the value; otherwise decrypts it with the same email
     * and user id used by savePassPhrase.
     */
    private static String getPassPhrase() {
        String passPhrase = getString(createPassphraseKey(getUserId()), null, true);

        if (isEmptyOrNull(passPhrase)) {
            passPhrase = getString(createPassphraseKey(getUserId()), null, false);
        }

        if (isEmptyOrNull(passPhrase)) {
            return null;
        }
        return EncryptionHelper.decryptParam(passPhrase, getUserEmailId(), getUserId());
    }

    private static String createPassphraseKey(String userID) {
        return KEY_PASSPHRASE + userID;
    }

    private static String createPrivateKeyPrefKey(String userID) {
        return KEY_PRIVATEKEY + userID;
    }

    /**
     * Exports the key protected with the email followed by the user id, for example email "mail"
     * and id "u1" give "mailu1". Nothing is written when either value is empty, and any exception
     * is logged, not thrown.
     */
    private static void savePrivateKeyToPreferences(PrivateKey privateKey) {
        //Save the private key also to the preferences
        try {
            String userID = getUserId();
            String userEmail = getUserEmailId();

            if (isEmptyOrNull(userID) || isEmptyOrNull(userEmail)) {
                LogHelper.error(TAG, "Saving Preferences: The user id or email is NULL!!");
            } else {
                String exportedPrivateKey = EncryptionHelper.exportPrivateKey(privateKey, userEmail + userID);
                if (!isEmptyOrNull(exportedPrivateKey)) {
                    saveString(createPrivateKeyPrefKey(userID), exportedPrivateKey, true);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Reads only the account store and returns null when the id or email is empty, no export is
     * stored, or the import throws.
     */
    private static PrivateKey importPrivateKeyFromPreferences() {
        PrivateKey privateKey = null;

        //Reading private key also from preferences
        try {
            String userID = getUserId();
            String userEmail = getUserEmailId();

            if (isEmptyOrNull(userID) || isEmptyOrNull(userEmail)) {
                LogHelper.error(TAG, "Reading Preferences: The user id or email is NULL!!");
            } else {
                String prefPrivateKey = getString(createPrivateKeyPrefKey(userID), null, true);

                if (!isEmptyOrNull(prefPrivateKey)) {
                    privateKey = EncryptionHelper.importPrivateKey(prefPrivateKey, userEmail + userID);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.getMessage(), e);
        }

        return privateKey;
    }

    /**
     * Tries up to three sources in order and stops at the first that yields a key: the user's
     * primary key decrypted with the passphrase, the backup key decrypted with email plus
     * password, then the export saved in preferences.
     */
    private static PrivateKey importPrivateKey(User user) {
        PrivateKey privateKey = null;
        try {
            // Uses the passed user, or the repository's self user when the argument is null.
            User usr = user != null ? user : getUser();

            // Without a user record only the saved export can be tried, and a key found this way
            // is cached but not exported again.
            if (usr == null) {
                //The User is not set yet..fetch the private key from preferences
                privateKey = importPrivateKeyFromPreferences();
                if (privateKey != null) {
                    //Save the private key into member variable
                    mCurrUserRawPrivateKey = privateKey;
                }
                return privateKey;
            } else {
                // First route: decrypt the user's primary private key with the stored passphrase.
                String rawKey = getPassPhrase();
                if (!isEmptyOrNull(rawKey)) {
                    privateKey = EncryptionHelper.importPrivateKey(usr.getPrivateKey(), rawKey);
                }

                // Second route, reached only when the passphrase route gave no key: decrypt the
                // backup private key, for example with email "mail" and password "pw" the key text
                // is "mailpw".
                if (privateKey == null) {
                    rawKey = getPassword();
                    if (!isEmptyOrNull(rawKey)) {
                        // Only a non-empty password gets the email prefix, so a missing password
                        // skips this route.
                        rawKey = getUserEmailId() + rawKey;
                    }

                    if (!isEmptyOrNull(rawKey)) {
                        // The email id followed by the password is used as the key
                        privateKey = EncryptionHelper.importPrivateKey(usr.getBackupPrivateKey(), rawKey);
                    }
                }

                // Third route: fall back to the export written by an earlier successful import.
                if (privateKey == null) {
                    // fetch the private key from preferences
                    privateKey = importPrivateKeyFromPreferences();
                }

                // A key from any route is cached and exported again, so later imports can succeed
                // from preferences alone after the passphrase or password is gone.
                if (privateKey != null) {
                    //Save the private key into member variable
                    mCurrUserRawPrivateKey = privateKey;
                    savePrivateKeyToPreferences(privateKey);
                }
            }
        } catch (Exception e) {
            // On an exception the method returns whatever key was found before it, possibly null.
            LogHelper.error(TAG, e.getMessage(), e);
        }
        return privateKey;
    }

    /**
     * The first key found is kept until logOut, so user only matters on the call that performs
     * the import.
     */
    public static PrivateKey getPrivateKey(User user) {

        if (mCurrUserRawPrivateKey == null) {
            return importPrivateKey(user);
        }
        return mCurrUserRawPrivateKey;
    }

    public static boolean hasPrivateKey() {
        // On first use this starts an import, so it may cache a key and write the export as a side
        // effect.
        return getPrivateKey(getUser()) != null;
    }

    public static boolean hasPassword() {
        // Same lookup order as hasPassPhrase, under "KEY_PASSWORD_" plus the user id.
        String savedPW = getString(createPasswordKey(getUserId()), null, true);

        if (isEmptyOrNull(savedPW)) {
            savedPW = getString(createPasswordKey(getUserId()), null, false);
        }

        return !isEmptyOrNull(savedPW);
    }

    public static void savePassword(String hashedPassword) {
        // Stores the given value encrypted with the email and user id. Nothing is written when
        // encryption returns null or empty.
        String encryptedPassword = EncryptionHelper.encryptParam(hashedPassword, getUserEmailId(), getUserId());
        if (!isEmptyOrNull(encryptedPassword)) {
            saveString(createPasswordKey(getUserId()), encryptedPassword, true);
        }

    }

    public static String getPassword() {
        // Returns the decrypted value, or null when neither store holds it. importPrivateKey uses
        // the result as part of the backup key text.
        String password = getString(createPasswordKey(getUserId()), null, true);

        if (isEmptyOrNull(password)) {
            password = getString(createPasswordKey(getUserId()), null, false);
        }

        if (isEmptyOrNull(password)) {
            return null;
        }
        return EncryptionHelper.decryptParam(password, getUserEmailId(), getUserId());
    }

    private static String createPasswordKey(String userID) {
        return KEY_PASSWORD + userID;
    }

    public static void saveUserEmailId(String emailId) {
        // Kept in the shared store, which clearPreferences restores; empty input leaves any stored
        // email unchanged.
        if (!isEmptyOrNull(emailId)) {
            saveString(KEY_USER_EMAIL_ID, emailId, false);
        }
    }

    public static String getUserEmailId() {
        // Besides naming the account, this value feeds the encryption inputs for the passphrase,
        // password and private key export.
        return getString(KEY_USER_EMAIL_ID, null, false);
    }

    public static void clearUserEmailId() {
        getPreferences(false).edit().remove(KEY_USER_EMAIL_ID).apply();
    }

    public static void saveUserFullName(String userFullName) {
        if (!isEmptyOrNull(userFullName)) {
            saveString(KEY_USER_FULL_NAME, userFullName, false);
        }
    }

    public static String getUserFullName() {
        // Defaults to an empty string, not null, and is not restored by clearPreferences.
        return getString(KEY_USER_FULL_NAME, "", false);
    }

    public static boolean isLoadedOnce() {
        // Restored by clearPreferences, so it survives logOut.
        return getBoolean(KEY_IS_LOADED_ONCE, false, false);
    }

    public static void setFirebaseToken(String token) {
        saveString(KEY_FIREBASE_TOKEN, token, false);
    }

    private static String getFirebaseToken() {
        return getString(KEY_FIREBASE_TOKEN, null, false);
    }

    public static void setFirstTime(boolean value) {
        saveBoolean(KEY_IS_LOADED_ONCE, value, false);
    }

    public static boolean isLoggedIn() {
        return FirebaseAuthHelper.isLoggedIn();
    }

    public static void setInviter(String inviterEmailId) {
        // Shared store only and not restored by clearPreferences, so logOut removes it.
        saveString(KEY_REFERRED_BY, inviterEmailId, false);
    }

    public static String getInviter() {
        return getString(KEY_REFERRED_BY, null, false);
    }

    public static String getUserId() {
        return FirebaseAuthHelper.getUserId();
    }


    public static boolean isSupportMessageSent() {
        // True when either store has the flag set; a false in the account store does not hide a
        // true left in the shared store.
        boolean isSent = getBoolean(KEY_IS_SUPPORT_MESSAGE_SENT, false, true);

        if (!isSent) {
            isSent = getBoolean(KEY_IS_SUPPORT_MESSAGE_SENT, false, false);
        }

        return isSent;
    }

    public static void setSupportMessageSent(boolean value) {
        saveBoolean(KEY_IS_SUPPORT_MESSAGE_SENT, value, true);
    }

    public static boolean isIntroMessageSent() {
        // Same either-store rule as isSupportMessageSent; the setter writes the account store.
        boolean isSent = getBoolean(KEY_IS_INTRO_MESSAGE_SENT, false, true);

        if (!isSent) {
            isSent = getBoolean(KEY_IS_INTRO_MESSAGE_SENT, false, false);
        }

        return isSent;
    }

    public static void setIntroMessageSent(boolean value) {
        saveBoolean(KEY_IS_INTRO_MESSAGE_SENT, value, true);
    }


    public static boolean isSafeboxIntroMessageSent() {
        // Same either-store rule; the setter writes the account store, or the shared store before
        // sign-in.
        boolean isSent = getBoolean(KEY_IS_SAFEBOX_INTRO_MESSAGE_SENT, false, true);

        if (!isSent) {
            isSent = getBoolean(KEY_IS_SAFEBOX_INTRO_MESSAGE_SENT, false, false);
        }

        return isSent;
    }

    public static void setSafeboxIntroMessageSent(boolean value) {
        saveBoolean(KEY_IS_SAFEBOX_INTRO_MESSAGE_SENT, value, true);
    }

    public static void setAdvancedSecurity(boolean isAdvanced) {
        saveBoolean(KEY_IS_ADVANCED_SECURITY, isAdvanced, true);
    }

    public static boolean isAdvancedSecurity() {
        // True if either store holds true, so turning it off after sign-in does not hide a true
        // left in the shared store.
        boolean isAdvanced = getBoolean(KEY_IS_ADVANCED_SECURITY, false, true);

        if (!isAdvanced) {
            isAdvanced = getBoolean(KEY_IS_ADVANCED_SECURITY, false, false);
        }

        return isAdvanced;
    }

    public static void setUseBiometric(boolean toUse) {
        saveBoolean(KEY_USE_BIOMETRIC, toUse, true);
    }

    public static boolean shouldUseBiometric() {
        // Same either-store rule: true in either store means biometrics are used.
        boolean toUse = getBoolean(KEY_USE_BIOMETRIC, false, true);

        if (!toUse) {
            toUse = getBoolean(KEY_USE_BIOMETRIC, false, false);
        }

        return toUse;
    }

    public static void setDoNotAskAboutBiometric(boolean doNotAsk) {
        saveBoolean(KEY_DO_NOT_ASK_BIOMETRIC, doNotAsk, true);
    }

    public static boolean getDoNotAskAboutBiometric() {
        // Same either-store rule as the other flags above.
        boolean doNotAsk = getBoolean(KEY_DO_NOT_ASK_BIOMETRIC, false, true);

        if (!doNotAsk) {
            doNotAsk = getBoolean(KEY_DO_NOT_ASK_BIOMETRIC, false, false);
        }

        return doNotAsk;
    }

    public static void setDoNotMarkLocation(boolean doNotMark) {
        saveBoolean(KEY_DO_NOT_MARK_LOCATION, doNotMark, true);
    }

    public static boolean getDoNotMarkLocation() {
        // Same either-store rule as the other flags above.
        boolean doNotMark = getBoolean(KEY_DO_NOT_MARK_LOCATION, false, true);

        if (!doNotMark) {
            doNotMark = getBoolean(KEY_DO_NOT_MARK_LOCATION, false, false);
        }

        return doNotMark;
    }

    public static boolean getShouldDisplayBuzzPayTestModeInfo() {
        // Defaults to true and reads only the resolved store, with no fallback to the shared
        // store.
        return getBoolean(KEY_DISPLAY_BUZZ_PAY_TEST_MODE_INFO, true, true);
    }

    public static void setShouldDisplayBuzzPayTestModeInfo(boolean shouldDisplay) {
        saveBoolean(KEY_DISPLAY_BUZZ_PAY_TEST_MODE_INFO, shouldDisplay, true);
    }

    public static boolean getShouldDisplayBuzzPayInfo() {
        // Same single-store read with a default of true.
        return getBoolean(KEY_DISPLAY_BUZZ_PAY_INFO, true, true);
    }

    public static void setShouldDisplayBuzzPayInfo(boolean shouldDisplay) {
        saveBoolean(KEY_DISPLAY_BUZZ_PAY_INFO, shouldDisplay, true);
    }

    public static void setLoginTimeout(long timeoutMillis) {
        // Resets the login clock and the session-ended flag before saving the new timeout, so the
        // new timeout is measured from now.
        ProfileManager.logLoginTime();
        saveLong(KEY_LOGIN_TIMEOUT_MILLIS, timeoutMillis, true);
    }

    public static long getLoginTimeout() {
        // 7 serves as a marker: if the account store returns it, the shared store is read with the
        // same default. A stored 7 in the account store therefore also triggers the fallback.
        long timeoutMillis = getLong(KEY_LOGIN_TIMEOUT_MILLIS, 7, true);

        if (timeoutMillis == 7) {
            timeoutMillis = getLong(KEY_LOGIN_TIMEOUT_MILLIS, 7, false);
        }

        return timeoutMillis;
    }

    public static void saveLoginTimeout(long timeout) {
        // Saves the timeout without touching the login time, unlike setLoginTimeout.
        saveLong(KEY_LOGIN_TIMEOUT_MILLIS, timeout, true);
    }

    public static void setInterfaceStyle(String style) {
        saveString(KEY_INTERFACE_STYLE, style, true);
    }

    public static void clearCache(BuzzCallback<String> callback) {
        // Runs on a separate executor. The boolean from deleteDir is not checked, so onSuccess
        // runs whenever no exception is thrown; on an exception only a log line is written and the
        // callback is not called.
        new SingleThreadExecutor().execute(() -> {
            try {
                deleteDir(BuzzContinuum.getInstance().getCacheDir());
                callback.onSuccess("", "Cache cleared!");
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
            }
        });
    }

    /**
     * Deletes depth-first and stops at the first child that fails to delete, returning false. Null
     * or a path that is neither a directory nor a file also gives false. The directory passed in
     * is deleted too, not only its contents.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    private static void clearAllDictations() {
        // Removes the dictation list from the resolved user store only.
        getPreferences(true).edit().remove(KEY_DICTATIONS).apply();
    }

    public static boolean timeoutSession() {
        // Ends the session when now is past the login time plus the timeout. For example, login at
        // 1000 ms with a timeout of 500 ms gives true at 1600 ms. Either outcome is written to
        // KEY_SESSION_ENDED.
        long milliSeconds = getLoginTime();
        if (System.currentTimeMillis() > (milliSeconds + getLoginTimeout())) {
            sessionEnded(true);
            return true;
        }

        sessionEnded(false);
        return false;
    }

    private static void sessionEnded(boolean ended) {
        // Flag read by isSessionEnded; timeoutSession and logLoginTime are the callers.
        saveBoolean(KEY_SESSION_ENDED, ended, true);
    }

    public static boolean isSessionEnded() {
        // Reads only the resolved store, so before sign-in it sees the shared copy.
        return getBoolean(KEY_SESSION_ENDED, false, true);
    }

    private static void setUserSettingsTransferred(boolean settingsTransferred) {
        // Flags kept only in the resolved user store, with no fallback to the shared store on
        // read.
        saveBoolean(KEY_USER_SETTINGS_TRANSFERRED, settingsTransferred, true);
    }

    private static boolean isUserSettingsTransferred() {
        return getBoolean(KEY_USER_SETTINGS_TRANSFERRED, false, true);
    }

    private static void setDictationsTransferred(boolean dictationsTransferred) {
        saveBoolean(KEY_DICTATIONS_TRANSFERRED, dictationsTransferred, true);
    }

    private static boolean isDictationsTransferred() {
        return getBoolean(KEY_DICTATIONS_TRANSFERRED, false, true);
    }

    public static void logLoginTime() {
        // Stores the current time as the login time and marks the session as active.
        saveLong(KEY_LOGIN_TIME, System.currentTimeMillis(), true);
        ProfileManager.sessionEnded(false);
    }

    private static long getLoginTime() {
        // 0 means the account store has no login time, so the shared store is tried. If both are
        // missing, timeoutSession compares now with just the timeout.
        long loginTime = getLong(KEY_LOGIN_TIME, 0, true);

        if (loginTime == 0) {
            loginTime = getLong(KEY_LOGIN_TIME, 0, false);
        }

        return loginTime;
    }

    private static void saveLoginTime(long time) {
        saveLong(KEY_LOGIN_TIME, time, true);
    }

    // Draft management

    public static void saveDraft(String chatId, String draftMessage) {
        // Drafts live in the shared store under KEY_DRAFT_ plus the chat id, so clearPreferences
        // removes them all at logout. A null draft is stored as an empty string, which matches
        // getDraftMessage's default.
        if (draftMessage == null) {
            draftMessage = "";
        }
        LogHelper.error(TAG, "saveDraft :: " + createDraftKey(chatId) + " : " + draftMessage);
        ProfileManager.saveString(createDraftKey(chatId), draftMessage, false);
    }

    public static String getDraftMessage(String chatId) {
        // The value is read twice, once for the log line and once for the result; a missing draft
        // gives an empty string.
        LogHelper.error(TAG, "getDraft :: " + createDraftKey(chatId) + " : " + ProfileManager.getString(createDraftKey(chatId), "", false));
        return ProfileManager.getString(createDraftKey(chatId), "", false);
    }

    private static String createDraftKey(String chatId) {
        return KEY_DRAFT + chatId;
    }

    // ToolTip
    public static void setHideToolTip(boolean shouldHide) {
        // Stored only in the resolved user store; shouldHideToolTip defaults to false.
        saveBoolean(KEY_HIDE_TOOLTIP, shouldHide, true);
    }

    public static boolean shouldHideToolTip() {
        return getBoolean(KEY_HIDE_TOOLTIP, false, true);
    }

    public static void setIsTestingBuild(boolean isTestingBuild) {
        // Shared store only and not restored by clearPreferences, so it resets on logOut.
        saveBoolean(KEY_IS_TESTING_BUILD, isTestingBuild, false);
    }

    public static boolean isTestingBuild() {
        return getBoolean(KEY_IS_TESTING_BUILD, false, false);
    }

    public static void saveSupportChannelId(String supportChannelId) {
        // Support channel values use the resolved user store; their getters default to null and
        // have no shared-store fallback.
        saveString(KEY_SUPPORT_CHANNEL_ID, supportChannelId, true);
    }


    public static void saveSupportChannelIntroMessage(String supportChannelIntro) {
        saveString(KEY_SUPPORT_CHANNEL_INTRO, supportChannelIntro, true);
    }
    public static String getSupportChannelId() {
        return getString(KEY_SUPPORT_CHANNEL_ID,null, true);
    }


    public static String getSupportChannelIntroMessage() {
        return getString(KEY_SUPPORT_CHANNEL_INTRO,null, true);
    }



}
