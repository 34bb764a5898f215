/*
 * Tests PhoneNumberHelper on top of libphonenumber: parsing typed numbers for a region and turning
 * E.164 into jid form. Also tests normalising raw text, checking numbers and network names,
 * formatting a number before it is saved, and building avatar initials from names.
 */
package com.tallaren.superapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberHelperTest {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final PhoneNumberHelper helper = PhoneNumberHelper.getInstant();

    @Test
    public void typedNumberBecomesJid() {
        // The region is given in lower case here and upper case below; both must parse.
        Phonenumber.PhoneNumber lao = helper.getPhoneNumberProtocol(util, "020 9123 4567", "la");
        assertTrue(helper.isValidPhoneNumber(util, lao));
        String e164 = util.format(lao, PhoneNumberUtil.PhoneNumberFormat.E164);
        // A Laos number keeps its E.164 form with the "+" as its jid.
        assertEquals("+8562091234567", helper.getNumberJidFromNumberE164(e164));
        Phonenumber.PhoneNumber vn = helper.getPhoneNumberProtocol(util, "0912 345 678", "VN");
        // A VN number's jid, by contrast, is the national form 0912345678.
        assertEquals("0912345678", helper.getNumberJidFromNumberE164(util.format(vn, PhoneNumberUtil.PhoneNumberFormat.E164)));
        assertEquals("02091234567", helper.getNumberNational(util, "+8562091234567", "LA"));
        // Unparseable text gives null rather than an exception.
        assertNull(helper.getPhoneNumberProtocol(util, "abc", "LA"));
    }

    @Test
    public void normalisingAndNetwork() {
        // Spaces, dashes and dots are removed, while a leading "+" is kept.
        assertEquals("+8562091234567", helper.getStandardizedNumber(" +856 20-9123 4567 "));
        assertEquals("1000000", helper.getStandardizedNumber("1.000.000"));
        assertTrue(helper.isViettelNumber("+856 20 9123 4567"));
        // This number differs from the accepted one only in the digit after +85620, so the check
        // depends on that prefix; spaces are stripped before checking.
        assertFalse(helper.isViettelNumber("+8562051234567"));
        // The network-name check must ignore surrounding spaces.
        assertTrue(PhoneNumberHelper.isViettel(" Unitel "));
        assertTrue(helper.isValidNumberNotRemoveChar("+8562091234567"));
        // A truncated local number fails validation.
        assertFalse(helper.isValidNumberNotRemoveChar("020 9123"));
        assertEquals("+8562091234567", helper.formatNumberBeforeSaveContact(util, "02091234567", "LA"));
        // Input too short to parse is returned unchanged.
        assertEquals("12", helper.formatNumberBeforeSaveContact(util, "12", "LA"));
    }

    @Test
    public void avatarInitials() {
        // Initials come from the first and last words, upper-cased: "nguyen van an" gives "NA",
        // one word gives one letter, and blank text gives "".
        assertEquals("NA", helper.getAvatarNameFromName("nguyen van an"));
        assertEquals("L", helper.getAvatarNameFromName("  lam "));
        assertEquals("", helper.getAvatarNameFromName(" "));
    }
}
