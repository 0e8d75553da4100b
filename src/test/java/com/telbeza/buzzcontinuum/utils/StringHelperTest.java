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
        assertArrayEquals(new String[]{"Mary Ann", "Lee"}, StringHelper.getFirstAndLastName(" Mary Ann Lee "));
        assertArrayEquals(new String[]{"Cher", ""}, StringHelper.getFirstAndLastName("Cher"));
        assertNull(StringHelper.getFirstAndLastName(""));
        assertEquals("Mary Ann", StringHelper.getFirstName("Mary Ann Lee"));
    }
}
