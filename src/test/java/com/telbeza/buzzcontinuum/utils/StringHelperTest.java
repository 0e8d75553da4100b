/*
 * Pins down StringHelper's text rules by example. It covers e-mail and length checks, with -1
 * given for the bound a case does not test, and splitting full names on the last space. It also
 * covers a reversible percent escape for characters Firebase keys reject, clock-style durations
 * and initials.
 */
package com.telbeza.buzzcontinuum.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringHelperTest {
    @Test
    public void emailAndLengthRules() {
        assertTrue(StringHelper.isValidEmail("ann.lee@example.org"));
        assertFalse(StringHelper.isValidEmail("ann.lee@"));
        assertFalse(StringHelper.isValidEmail("   "));
        assertTrue(StringHelper.isValidLength("secret", 6, -1));
        assertFalse(StringHelper.isValidLength("short", 6, -1));
        assertFalse(StringHelper.isValidLength("toolongtext", -1, 5));
    }

    @Test
    public void namesSplitOnTheLastSpace() {
        // Outer spaces are trimmed and the split falls on the last inner space, so a two-word
        // first name stays whole. A single word gives an empty last name, and an empty string
        // gives null.
        assertArrayEquals(new String[]{"Mary Ann", "Lee"}, StringHelper.getFirstAndLastName(" Mary Ann Lee "));
        assertArrayEquals(new String[]{"Cher", ""}, StringHelper.getFirstAndLastName("Cher"));
        assertArrayEquals(new String[]{"Mary-Jane", ""}, StringHelper.getFirstAndLastName("Mary-Jane"));
        assertNull(StringHelper.getFirstAndLastName(""));
        assertEquals("Mary Ann", StringHelper.getFirstName("Mary Ann Lee"));
        assertEquals("Mary-Jane", StringHelper.getFirstName("Mary-Jane"));
        // A single word with a trailing dot counts only as a first name, so the last name is
        // empty.
        assertEquals("", StringHelper.getLastName("Lee."));
    }

    @Test
    public void firebaseKeyEscapingRoundTrips() {
        // Mixes every rejected character with literal %2e and %25 sequences. The round trip
        // therefore also proves that existing percent text is escaped, not taken for an escape.
        String key = "a.b$c[d]#e/f\ng%2e%25x";
        String encoded = StringHelper.encodeForFirebaseKey(key);
        for (String illegal : new String[]{".", "$", "[", "]", "#", "/", "\n"}) {
            assertFalse(illegal, encoded.contains(illegal));
        }
        assertEquals("a%2eb%2fc", StringHelper.encodeForFirebaseKey("a.b/c"));
        assertEquals(key, StringHelper.decodeFromFirebaseKey(encoded));
        // Unlike the encoder, this helper drops the rejected characters outright, so its result
        // cannot be decoded back.
        assertEquals("annexampleorg", StringHelper.getEscapedFirebaseKeyString("ann.[example]#.org$"));
    }

    @Test
    public void timeFormatsAndInitials() {
        // 3,725,000 ms is 1 h 2 min 5 s. This format shows only the minutes within the hour and
        // the seconds, padded to two digits.
        assertEquals("02:05", StringHelper.formatMilliSeconds(3_725_000));
        // formatDuration takes seconds: 3725 is 1 h 2 min 5 s, with hours and minutes unpadded,
        // and 65 s leaves out the hour part.
        assertEquals("1:2:05", StringHelper.formatDuration(3725));
        assertEquals("1:05", StringHelper.formatDuration(65));
        assertEquals("AL", StringHelper.getFullNameInitials(" Ann   Lee "));
        // A three-word name yields an empty string, while two words separated by several spaces
        // still give both initials.
        assertEquals("", StringHelper.getFullNameInitials("Mary Ann Lee"));
        assertEquals("AL", StringHelper.getInitialsOfName("Ann Lee "));
    }
}
