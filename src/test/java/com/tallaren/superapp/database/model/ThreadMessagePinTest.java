/*
 * Tests ThreadMessage's pin message, kept as JSON text and parsed back on read. Also tests the
 * solo number and group search list derived from the thread's phone numbers.
 */
package com.tallaren.superapp.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tallaren.superapp.database.model.message.PinMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThreadMessagePinTest {

    @Test
    public void pinMessageSurvivesTheStoredJson() {
        PinMessage pin = new PinMessage();
        pin.setContent("Lunch?");
        pin.setTitle("0912345678");
        pin.setTarget("poll-7");
        pin.setType(PinMessage.TypePin.TYPE_VOTE.VALUE);
        ThreadMessage thread = new ThreadMessage();
        // The pin is handed over as JSON text, and getPinMessage parses it back into an object.
        thread.setPinMessage(pin.toJson());
        assertEquals("Lunch?", thread.getPinMessage().getContent());
        assertEquals("poll-7", thread.getPinMessage().getTarget());
        // Comparing the two toJson strings checks that every field round-trips, not only content
        // and target.
        assertEquals(pin.toJson(), thread.getPinMessage().toJson());
    }

    @Test
    public void emptyStoredPinClearsThePin() {
        ThreadMessage thread = new ThreadMessage();
        thread.setPinMessage(new PinMessage());
        // An empty string replaces the pin set just before with null, so empty stored text means
        // no pin.
        thread.setPinMessage("");
        assertNull(thread.getPinMessage());
    }

    @Test
    public void soloNumberIsTheFirstNumberAndGroupsAreSearchableByAnyNumber() {
        ThreadMessage thread = new ThreadMessage();
        thread.setPhoneNumbers(new ArrayList<>(Arrays.asList("0911", "0922")));
        // Must run after setPhoneNumbers: the first number, 0911, becomes the solo number, and the
        // search group also holds the others, here 0922.
        thread.setSoloNumberAndNumberSearchGroup();
        assertEquals("0911", thread.getSoloNumber());
        assertEquals(true, thread.getNumberSearchGroup().contains("0922"));
    }
}
