package com.telbeza.buzzcontinuum.utils;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.models.User;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import static com.telbeza.buzzcontinuum.utils.StringHelper.isEmptyOrNull;
import static com.telbeza.buzzcontinuum.utils.StringHelper.isValidEmail;
import static com.telbeza.buzzcontinuum.utils.StringHelper.isValidLength;

/**
 * ValidationHelper reduces duplication of long complicated conditional statements
 * and provides a convenient checks to avoid such conditions duplication.
 */
public class ValidationHelper {

    /**
     * Api for various sign up attribute's validations
     *
     * @param firstName      user first name
     * @param lastName       user last name
     * @param email          user email
     * @param password       user password
     * @param displayPicture user display picture
     * @return message text if validation fails otherwise null
     */
    public static String checkSignUpValidation(String firstName, String lastName,
                                               String email, String password,
                                               Uri displayPicture) {
        Context context = BuzzContinuum.getInstance();

        int MIN_LENGTH_PASSWORD = context.getResources().getInteger(R.integer.min_length_password);

        // Checks run in field order, and only the first failing field's message is returned.
        // Reordering them changes which error the user sees first.
        if (isEmptyOrNull(firstName)) return context.getString(R.string.validation_first_name);
        if (isEmptyOrNull(lastName)) return context.getString(R.string.validation_last_name);
        if (!isValidEmail(email)) return context.getString(R.string.validation_email);
        if (!isValidLength(password, MIN_LENGTH_PASSWORD, -1)) {
            // The minimum length comes from a resource and is passed as the message argument, so
            // the text always matches the enforced limit.
            return context.getString(R.string.validation_password, String.valueOf(MIN_LENGTH_PASSWORD));
        }
        if (displayPicture == null)
            return context.getString(R.string.validation_display_picture);

        return null;
    }

    /**
     * Api for various login attributes validation
     *
     * @param email    user email
     * @param password user password
     * @return message text if validation fails otherwise null
     */
    public static String checkLoginValidation(String email, String password) {
        Context context = BuzzContinuum.getInstance();

        int MIN_LENGTH_PASSWORD = context.getResources().getInteger(R.integer.min_length_password);

        // Login only requires a non-empty password. The length rule is applied at sign up.
        if (!isValidEmail(email)) return context.getString(R.string.validation_email);
        if (isEmptyOrNull(password)) {
            return context.getString(R.string.validation_password, String.valueOf(MIN_LENGTH_PASSWORD));
        }
        return null;
    }

    /**
     * Api for validating Caption, Tag and NoteText
     *
     * @param caption  caption text
     * @param tag      tag text
     * @param NoteText note text
     * @return message text if validation fails otherwise null
     */
    public static String checkTagValidation(String caption, String tag, String NoteText) {
        Context context = BuzzContinuum.getInstance();

        if (isEmptyOrNull(caption)) {
            return context.getString(R.string.validation_caption);
        }
        if (isEmptyOrNull(tag)) {
            return context.getString(R.string.validation_tag);
        }
        if (isEmptyOrNull(NoteText)) {
            return context.getString(R.string.validation_note);
        }

        return null;
    }
    /**
     * Api that validates the passphrase field
     *
     * @param passphrase entered passphrase
     * @return message text if validation fails otherwise null
     */
    public static String isValidPassphrase(Editable passphrase) {
        Context context = BuzzContinuum.getInstance();

        // Input made only of whitespace is rejected the same way as empty input.
        if (passphrase == null || passphrase.toString().isEmpty() || passphrase.toString().trim().isEmpty()) {
            return context.getString(R.string.validation_passphrase);
        }
        return null;
    }

    /**
     * Api that validates the passphrase hint field
     *
     * @param passphraseHint entered passphrase hint
     * @return message text if validation fails otherwise null
     */
    public static String isValidPassphraseHint(Editable passphraseHint) {
        Context context = BuzzContinuum.getInstance();

        // Input made only of whitespace is rejected the same way as empty input.
        if (passphraseHint == null || passphraseHint.toString().isEmpty() || passphraseHint.toString().trim().isEmpty()) {
            return context.getString(R.string.validation_passphrasehint);
        }
        return null;
    }

    /**
     * Api for validating the attributes of an invitation
     *
     * @param firstName first name of user to invite
     * @param email     user email
     * @param phone     user phone number
     * @return message text if validation fails otherwise null
     */
    public static String checkInviteToBuzzValidation(String firstName, String email, String phone) {
        Context context = BuzzContinuum.getInstance();

        if (isEmptyOrNull(firstName)) return context.getString(R.string.validation_first_last_name);
        // An invite needs an email or a phone, not both. Email format is checked only when an
        // email was given, and the phone's format is never checked.
        if (isEmptyOrNull(email) && isEmptyOrNull(phone)) return context.getString(R.string.validation_email_or_phone);
        if (!isEmptyOrNull(email) && !isValidEmail(email)) return context.getString(R.string.validation_email);
        return null;
    }

    /**
     * Api for checking user invite-code or Email code validation
     *
     * @param inviteOrEmailOrPhone user invite code or email or number
     * @return message text if validation fails otherwise null
     */
    public static String checkInviteOrEmailValidation(String inviteOrEmailOrPhone) {
        Context context = BuzzContinuum.getInstance();

        if (isEmptyOrNull(inviteOrEmailOrPhone)) {
            return context.getString(R.string.invalid_email_or_invite_code);
        }
        return null;
    }

    /**
     * Api for checking user invite-code or phone number validation
     *
     * @param inviteOrEmailOrPhone user invite code or email or number
     * @return message text if validation fails otherwise null
     */
    public static String checkInviteOrPhoneValidation(String inviteOrEmailOrPhone) {
        Context context = BuzzContinuum.getInstance();

        if (isEmptyOrNull(inviteOrEmailOrPhone)) {
            return context.getString(R.string.invalid_phone_or_invite_code);
        }
        return null;
    }

    /**
     * Also accepts the percent-encoded forms of both schemes. The match is case-sensitive, and a
     * null url throws.
     */
    public static boolean isValidWebUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("http%3A%2F%2F") || url.startsWith("https%3A%2F%2F")) {
            return true;
        }
        return false;
    }

    /**
     * Api that validates that whether the provided {@link User} is in valid state or not.
     * @param user user to check
     * @return true if the user has an id, a full name and an email
     */
    public static boolean isValid(User user){
        // A user counts as valid only with a non-empty id, full name and email. The first missing
        // one ends the check.
        if (user == null)
            return false;

        if (isEmptyOrNull(user.getId()))
            return false;

        if (isEmptyOrNull(user.getFullName()))
            return false;

        if (isEmptyOrNull(user.getEmail()))
            return false;

        return true;
    }

    /**
     * This method takes a Map<Key,Value> as a parameter and
     * returns a map sorted in ascending order based on its values.
     * <p>
     * The comparator never reports two keys as equal, so entries with equal
     * values are all kept; the sorted entries are then copied into a LinkedHashMap, which keeps
     * that order and finds each key by its own equals.
     *
     * @param map unSorted Map
     * @return Sorted Map in ascending order of values
     */
    public static <K, V extends Comparable<V>> Map<K, V> sortByValues(final Map<K, V> map) {
        Comparator<K> valueComparator = new Comparator<K>() {
            public int compare(K k1, K k2) {
                int compare = map.get(k1).compareTo(map.get(k2));
                // never return 0, so keys with equal values are not dropped
                if (compare == 0)
                    return 1;
                else
                    return compare;
            }
        };
        // Entries are ordered by value. Because ties compare as 1, a key whose value equals one
        // already inserted is placed after it. For {a=2, b=1, c=2} inserted in that order, the
        // result iterates b, a, c. A null value throws when compared.
        Map<K, V> sortedMap = new TreeMap<K, V>(valueComparator);
        sortedMap.putAll(map);
        return new LinkedHashMap<K, V>(sortedMap);
    }

    /**
     * Returns null if the given str is empty or null or has no '.' after its first character.
     * Otherwise the bit of str that precedes the last '.'
     *
     * @param fullName file name with extension
     * @return file name without extension
     */
    public static String fileNameWithoutExtension(String fullName) {

        if (isEmptyOrNull(fullName))
            return null;

        // Only the position of the first '.' decides. "archive.tar.gz" gives "archive.tar", but
        // ".a.b" gives null because its first '.' is at index 0.
        if (fullName.indexOf(".") > 0) {
            return fullName.substring(0, fullName.lastIndexOf("."));
        } else
            return null;

    }

    /**
     * Utility api to return true if the <param>map</param> is null or
     * if it is an empty map otherwise return false
     *
     * @param map map to check
     * @return true if the map is null or empty
     */
    public static boolean isNullOrEmptyMap(Map<String, ?> map) {
        // Accepts any value type, but keys must be strings.
        return (null == map || map.isEmpty());
    }
}
