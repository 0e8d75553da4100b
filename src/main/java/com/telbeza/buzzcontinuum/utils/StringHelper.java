/*
 * Static helpers for the app's text: null-safe checks and comparisons, name splitting and
 * initials, time and date formatting, key encoding for Firebase paths, HTML and link handling, and
 * web URL extraction. Most checks funnel through isEmptyOrNull, so null and whitespace-only input
 * are treated alike and usually give false, "" or a default instead of an exception. The helpers
 * share no mutable state; the only shared values are the constants, and MAX_LINK_LENGTH is read by
 * shortenLinks.
 */
package com.telbeza.buzzcontinuum.utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    public static final String SPACE = " ";
    public static final String COMMA = ",";
    public static final String SEMICOLON = ";";
    public static final String NEW_LINE = "\n";
    /**
     * Group 1 is the kind (tel, mobile, chat, map or anything starting with link), group 2 the
     * target up to the next "!", group 3 the lazily matched text; slashes after the colon are
     * skipped, so "#!tel:123!#Call#!!#" gives "tel", "123" and "Call".
     */
    public static final String REGEX_STREAM = "#!(link.*?|tel|mobile|chat|map):\\/*([^!]*)!#(.*?)#!!#";
    /**
     * Matches a whole marker from "#!" to the nearest "#!!#", with the inner part in group 2.
     */
    public static final String REGEX_STREAM_LINK = "(#!)(.*?)(#!!#)";
    /**
     * With matches() the entire string must be letters or digits; the empty string also matches.
     */
    public static final String REGEX_NO_SPECIAL_CHARS = "[a-zA-Z0-9]*";
    /**
     * Four alternatives: http(s) or bare www hosts, each with a hyphenated or plain first label,
     * followed by a dot and at least two non-whitespace characters, so a match runs to the next
     * whitespace.
     */
    public static final String REGEX_WEB_LINK = "(https?://(?:www\\.|(?!www))" +
                                                "[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\." +
                                                "[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?://(?:www\\.|(?!www))" +
                                                "[a-zA-Z0-9]+\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]+\\.[^\\s]{2,})";
    private static final int MAX_LINK_LENGTH = 30;
    private static final String TAG = StringHelper.class.getSimpleName();

    /**
     * Check String is null or empty
     *
     * @param text String to check
     * @return true if text is null or contains only whitespace, false otherwise
     */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.trim().isEmpty();
    }


    /**
     * Check String invalid or not
     *
     * @param text     String to check
     * @param MIN_SIZE is -1 if no MIN_SIZE is needed
     * @param MAX_SIZE is -1 if no MAX_SIZE is needed
     */
    public static boolean isValidLength(String text, final int MIN_SIZE, final int MAX_SIZE) {
        // Whitespace-only text fails before any bound is checked, but the bounds are then measured
        // on the untrimmed length.
        if (isEmptyOrNull(text))
            return false;

        boolean bMinOk, bMaxOk;

        // A bound of -1 disables that side: "abc" with MIN_SIZE 2 and MAX_SIZE -1 passes, with
        // MIN_SIZE 4 it fails.
        bMinOk = !(-1 != MIN_SIZE && text.length() < MIN_SIZE);
        bMaxOk = !(-1 != MAX_SIZE && text.length() > MAX_SIZE);

        return (bMinOk && bMaxOk);
    }


    /**
     * Check is valid email
     */
    public static boolean isValidEmail(String email) {
        if (isEmptyOrNull(email)) return false;

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * This will escape firebase key string
     *
     * @param key firebase key string
     * @return escaped firebase key
     */
    public static String getEscapedFirebaseKeyString(String key) {
        // escaping illegal characters in update path
        String escapedKey = key.replace(".", "");
        // Characters are deleted rather than encoded, so unlike encodeForFirebaseKey the result
        // cannot be turned back into the input.
        escapedKey = escapedKey.replace("#", "");
        escapedKey = escapedKey.replace("$", "");
        escapedKey = escapedKey.replace("[", "");
        escapedKey = escapedKey.replace("]", "");
        return escapedKey;
    }

    public static boolean equals(String str1, String str2) {
        // Returns false when either side is null or blank, even if both are equal, e.g. two nulls.
        if (isEmptyOrNull(str1) || isEmptyOrNull(str2))
            return false;
        return str1.equals(str2);
    }

    /**
     * Compares two strings ignoring cases.
     *
     * @return equivalence
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        if (isEmptyOrNull(str1) || isEmptyOrNull(str2))
            return false;
        return str1.equalsIgnoreCase(str2);
    }


    public static boolean startsWith(String sourceStr, String prefix) {
        if (isEmptyOrNull(sourceStr) || isEmptyOrNull(prefix))
            return false;
        // Lower-casing with Locale.US makes the comparison case-insensitive without depending on
        // the device locale's casing rules.
        sourceStr = sourceStr.toLowerCase(Locale.US);
        prefix = prefix.toLowerCase(Locale.US);

        return sourceStr.startsWith(prefix);
    }


    public static boolean endsWith(String sourceStr, String prefix) {
        if (isEmptyOrNull(sourceStr) || isEmptyOrNull(prefix))
            return false;
        sourceStr = sourceStr.toLowerCase(Locale.US);
        prefix = prefix.toLowerCase(Locale.US);

        return sourceStr.endsWith(prefix);
    }


    public static String getFullNameInitials(String fullname) {
        String firstNameInitial = "";
        String lastNameInitial = "";

        String firstName = null;
        String lastName = null;

        if (!isEmptyOrNull(fullname)) {
            // Splitting on whitespace runs gives one token per word; three or more words fall to
            // the default branch and yield "".
            String[] name = fullname.trim().split("\\s+");
            switch (name.length) {
                case 1:
                    firstName = name[0].trim();
                    break;

                case 2:
                    firstName = name[0].trim();
                    lastName = name[1].trim();
                    break;

                default:
                    break;
            }

            if (!isEmptyOrNull(firstName))
                firstNameInitial += firstName.charAt(0);
            if (!isEmptyOrNull(lastName))
                lastNameInitial += lastName.charAt(0);
        }
        return firstNameInitial + lastNameInitial;
    }


    public static boolean areDatesDifferent(String originalString, String stringToCompare) {
        // originalString must not be null, since equals is called on it directly.
        if (!originalString.equals(stringToCompare)) {
            return true;
        }

        return false;
    }


    public static String formatToDate(long milliSeconds) {
        String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        // Formats in the device's default time zone and locale, so the same instant can show a
        // different day elsewhere.
        return simpleDateFormat.format(milliSeconds);
    }

    /**
     * Function to convert milliseconds time to Timer Format
     * Minutes:Seconds
     */
    public static String formatMilliSeconds(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Minutes and seconds are taken within the hour: 125000 ms gives 2 minutes and 5 seconds,
        // shown as "02:05".
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            finalTimerString = "0" + minutes;
        } else {
            finalTimerString = "" + minutes;
        }

        finalTimerString = finalTimerString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    public static String formatDuration(int seconds) {
        long milliseconds = TimeUnit.SECONDS.toMillis(seconds);
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        // The parameter is reused for the seconds within the current minute, so 65 becomes 5 after
        // this line.
        seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0) {
            // Hours appear only when nonzero and minutes are not zero-padded: 65 s gives "1:05",
            // 3725 s gives "1:2:05".
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString += minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }


    public static String[] getFirstAndLastName(String fullName) {
        // Blank or null input returns null rather than an array, so callers must check before
        // indexing.
        if (isEmptyOrNull(fullName))
            return null;

        String lastName, firstName;
        fullName = fullName.trim();
        // Splitting on runs of word characters leaves the separators. More than one element means
        // a separator follows a word; with a space among them, e.g. "Mary Ann Lee" gives
        // "Mary Ann" and "Lee". A single word, even "Mary-Jane" or "Lee.", gives the whole name
        // and "".
        String[] names = fullName.split("\\w+");

        if (names.length > 1 && fullName.contains(" ")) {
            lastName = fullName.substring(fullName.lastIndexOf(" ") + 1);
            // Everything before the last space becomes the first name, keeping inner spaces.
            firstName = fullName.substring(0, fullName.lastIndexOf(' '));
        } else {
            firstName = fullName;
            lastName = "";
        }
        return new String[]{firstName, lastName};
    }


    public static String getFirstName(String fullName) {
        String firstName;
        // fullName must not be null; trim is called without a check.
        fullName = fullName.trim();
        String[] names = fullName.split("\\w+");
        if (names.length > 1 && fullName.contains(" ")) {
            try {
                // contains(" ") guarantees lastIndexOf finds a space, so the substring is within
                // bounds.
                firstName = fullName.substring(0, fullName.lastIndexOf(' '));
            } catch (Exception ex) {
                firstName = names[0];
            }
        } else {
            firstName = fullName;
        }

        return firstName;
    }


    public static String getLastName(String fullName) {
        String lastName;
        fullName = fullName.trim();
        String[] names = fullName.split("\\w+");
        if (names.length > 1 && fullName.contains(" ")) {
            try {
                // Takes the text after the last space; a single word yields "".
                lastName = fullName.substring(fullName.lastIndexOf(" ") + 1);
            } catch (Exception ex) {
                lastName = names[names.length - 1];
            }
        } else {
            lastName = "";
        }
        return lastName;
    }


    public static String getInitialsOfName(String input) {
        // Null input throws here; the empty string returns "".
        if (input.length() == 0) {
            return "";
        }

        StringBuilder output = new StringBuilder(String.valueOf(input.charAt(0)));

        // The loop stops one short of the end so that charAt(i + 1) stays in range; "Ada Byron
        // King" gives "ABK", and a trailing space adds nothing.
        for (int i = 1; i < input.length() - 1; i++) {
            if (input.charAt(i) == ' ') {
                output.append("").append(input.charAt(i + 1));
            }
        }
        return output.toString();
    }


    public static String getFirstWordOnly(String input) {
        if (isEmptyOrNull(input))
            return "";
        // Trimming first keeps a leading space from producing an empty first token.
        String[] arr = input.trim().split("\\s+");
        return arr[0];
    }


    public static boolean hasSpecialCharacters(String nameString) {
        // Spaces, punctuation and accented letters all count as special, since the regex allows
        // only ASCII letters and digits.
        return !nameString.matches(REGEX_NO_SPECIAL_CHARS);
    }


    public static boolean containsWordIgnoreCase(String input, String word) {
        // The word is quoted so its regex metacharacters match literally, and the \b anchors
        // require it not to be part of a longer word: "cat" is found in "a Cat sat" but not in
        // "category".
        Pattern pattern = Pattern.compile(
                ".*\\b" + Pattern.quote(word) + "\\b.*",
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(input).find();
    }

    public static boolean containsIgnoreCase(String input, String word) {
        // Plain case-insensitive substring search; the quoted word matches literally anywhere in
        // the input.
        Pattern pattern = Pattern.compile(
                Pattern.quote(word),
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(input).find();
    }

    // Returns the first space-separated token of the trimmed input
    public static String shortString(String input) {

        // Splits on single spaces after trimming, so the first token is never empty for non-blank
        // input; blank input gives "".
        return input.trim().split(" ")[0];
    }

    /**
     * Converts the first character of every space-separated word to upper case,
     * leaving the rest of each word unchanged.
     */
    public static String toTitleCase(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        if (s != null) {
            // Splitting on single spaces yields empty tokens for runs of spaces; skipping them
            // collapses "a  b" to "A B".
            String[] words = s.split(" ");
            for (String word : words) {
                if (word.isEmpty()) {
                    continue;
                }
                stringBuilder.append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1))
                        .append(" ");
            }
        } else {
            stringBuilder.append("");
        }
        // trim drops the space appended after the last word; null input gives "".
        return stringBuilder.toString().trim();
    }


    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme
        // X1", with model "X1" gives "Acme (X1)".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " (" + model + ")";
        }
    }


    public static boolean isLexGreater(String str1, String str2) {
        // compareTo orders by UTF-16 code units, so "b" is greater than "a" but "B" is less than
        // "a".
        int result = str1.compareTo(str2);
        return result > 0 ? true : false;
    }


    public static Spanned htmlText(String htmlString) {
        // Html.fromHtml with a flags argument requires API level 24 or higher.
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    }


    /**
     * Check is valid name
     */
    public static boolean isValidInviteName(String inviteeName) {
        if (isEmptyOrNull(inviteeName))
            return false;
        // Any one of these characters rejects the name; letters, digits, spaces and other
        // punctuation are allowed.
        return !inviteeName.contains("{") && !inviteeName.contains("}") && !inviteeName.contains("|") &&
               !inviteeName.contains("\\") && !inviteeName.contains("^") && !inviteeName.contains("[") &&
               !inviteeName.contains("]") && !inviteeName.contains("`") && !inviteeName.contains(";") &&
               !inviteeName.contains("/") && !inviteeName.contains("?") && !inviteeName.contains(":") &&
               !inviteeName.contains("@") && !inviteeName.contains("&") && !inviteeName.contains("=") &&
               !inviteeName.contains("+") && !inviteeName.contains("#") && !inviteeName.contains("$") &&
               !inviteeName.contains(",");
    }


    public static boolean isInitiatingUserMention(String inputString) {
        boolean flag = false;

        try {
            // Delimiters are runs of commas, spaces, question marks and periods; "Hi @" gives
            // ["Hi", "@"], while "Hi@" stays one token and gives false.
            String[] strings = inputString.split("[, ?.]+");
            // Input made only of delimiters splits into an empty array, and null input fails on
            // split; the resulting exception is caught and leaves flag false.
            String lastString = strings[strings.length - 1];
            if (lastString.equals("@")) {
                // Trailing delimiters are dropped by split, so "Hi @ " still has "@" last; this
                // check rejects it because the input does not end with "@".
                if (inputString.endsWith(lastString)) {
                    flag = true;
                }
            }
        } catch (Exception e) {
        }
        return flag;
    }

    public static String encodeForFirebaseKey(String key) {
        // "%" is escaped first so the "%" of escapes added afterwards is not escaped again; "a.b"
        // becomes "a%2eb".
        return key.replace("%", "%25")
                .replace(".", "%2e")
                .replace("$", "%24")
                .replace("[", "%5b")
                .replace("]", "%5d")
                .replace("#", "%23")
                .replace("/", "%2f")
                .replace(NEW_LINE, "%0a");
    }


    public static String decodeFromFirebaseKey(String key) {
        return key.replace("%2e", ".")
                .replace("%24", "$")
                .replace("%5b", "[")
                .replace("%5d", "]")
                .replace("%23", "#")
                .replace("%2f", "/")
                .replace("%0a", NEW_LINE)
                .replace("%25", "%");
    }

    public static String getValueFromMap(Map<String, Object> map, String key, String defaultValue) {
        if (map == null)
            return defaultValue;
        String value = defaultValue;
        if (map.containsKey(key)) {
            try {
                // A value that is not a String throws ClassCastException and falls back to the
                // default; a key mapped to null yields null here.
                value = (String) map.getOrDefault(key, defaultValue);
            } catch (Exception e) {
                value = defaultValue;
            }
        }

        // Null, empty or whitespace values are replaced by the default as well.
        if (!isEmptyOrNull(value)) {
            return value;
        }
        return defaultValue;
    }

    public static CharSequence shortenLinks(final CharSequence text) {
        return shortenLinks(text, Linkify.ALL);
    }


    public static CharSequence shortenLinks(final CharSequence text, final int linkMask) {
        final SpannableStringBuilder sp = new SpannableStringBuilder(text);

        // Linkify wraps every detected link in a URLSpan; the URL stored in each span keeps the
        // full address, and only the visible text is shortened below.
        Linkify.addLinks(sp, linkMask);

        URLSpan spans[] = sp.getSpans(0, sp.length(), URLSpan.class);

        for (URLSpan span : spans) {
            // Positions are read inside the loop because each earlier replacement shortens the
            // text and shifts the spans after it.
            int start = sp.getSpanStart(span);
            int end = sp.getSpanEnd(span);

            int flags = sp.getSpanFlags(span);

            CharSequence url = sp.subSequence(start, end);

            // Only links longer than 30 characters are touched, and this length is checked before
            // stripping, so a 35-character link may end up under 30 without an ellipsis.
            if (url.length() > MAX_LINK_LENGTH) {

                CharSequence shortUrl = url;
                if (shortUrl.toString().toLowerCase().startsWith("https://")) {
                    shortUrl = shortUrl.subSequence(8, shortUrl.length());
                } else if (shortUrl.toString().toLowerCase().startsWith("http://")) {
                    shortUrl = shortUrl.subSequence(7, shortUrl.length());
                }

                if (shortUrl.toString().toLowerCase().startsWith("www.")) {
                    shortUrl = shortUrl.subSequence(4, shortUrl.length());
                }

                if (shortUrl.length() > MAX_LINK_LENGTH) {
                    shortUrl = shortUrl.subSequence(0, MAX_LINK_LENGTH) + "…";
                }

                sp.replace(start, end, shortUrl);
                sp.removeSpan(span);
                // The span is removed and set again so it covers exactly the shortened text, with
                // its original flags.
                sp.setSpan(span, start, shortUrl.length() + start, flags);
            }
        }
        return sp;
    }


    public static String decodeUrl(String url) {
        if (isEmptyOrNull(url)) {
            return "";
        }

        url = url.trim();
        try {
            // URLDecoder turns "%20" and "+" into spaces; malformed "%" sequences make it throw
            // IllegalArgumentException, which is not caught here.
            url = URLDecoder.decode(url, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            // Only reached if the JVM lacked UTF-8; the trimmed input is then returned undecoded.
            e.printStackTrace();
        }
        return url;
    }


    public static ArrayList<String> extractWebUrls(String post) {
        ArrayList<String> webUrls = new ArrayList<>();
        if (isEmptyOrNull(post)) {
            return webUrls;
        }
        Pattern urlMatcher = Pattern.compile(REGEX_WEB_LINK, Pattern.CASE_INSENSITIVE);
        Matcher webUrlMatcher = urlMatcher.matcher(post);
        while (webUrlMatcher.find()) {
            String match = post.substring(webUrlMatcher.start(0),
                                          webUrlMatcher.end(0));
            webUrls.add(match);
        }
        return webUrls;
    }

}
