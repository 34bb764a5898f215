/*
 * Tests how PhoneNumber fills itself from a server JSON entry, and that its equality, as seen by a
 * HashSet, rests on the jid number alone.
 */
package com.tallaren.superapp.database.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {

    @Test
    public void serverEntryFillsTheContact() throws Exception {
        PhoneNumber number = new PhoneNumber();
        // The second argument, 5, comes back as the string "5" from getLastChangeAvatar; the opr
        // and desktop keys are read but not checked here.
        number.setJsonObject(new JSONObject("{\"msisdn\":\"0911\",\"status\":\"hi\",\"opr\":\"op\",\"desktop\":1}"), 5L);
        assertEquals("0911", number.getJidNumber());
        assertEquals("hi", number.getStatus());
        assertEquals("5", number.getLastChangeAvatar());
    }

    @Test
    public void entriesWithTheSameJidAreOneContact() {
        HashSet<PhoneNumber> set = new HashSet<>(Arrays.asList(
                new PhoneNumber("0911", "Ann"), new PhoneNumber("0911", "Ann Work"), new PhoneNumber("0922", "Bob")));
        // Two entries share "0911" under different names and count as one, so of three entries, 2
        // remain.
        assertEquals(2, set.size());
    }
}
