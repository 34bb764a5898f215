package com.tallaren.superapp.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.app.ApplicationController;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Phone numbers on libphonenumber: parsing in the account's region, validity, and the forms the
 * app writes. A jid number is E.164, except a Vietnamese number, which is national with a leading 0.
 */
public class PhoneNumberHelper {
    private static final String REGION_DEFAULT = "LA";
    /** Unitel (the Viettel network in Laos) number ranges. */
    private static final String[] VIETTEL_PREFIXES = {"+856209", "+856309", "+856304"};
    private static final Pattern PATTERN_LIXI = Pattern.compile("\\d+");
    private static final Pattern PHONE_TEXT = Pattern.compile("^\\+?\\d{6,15}$");
    private static PhoneNumberHelper mInstance;

    public static synchronized PhoneNumberHelper getInstant() {
        if (mInstance == null) mInstance = new PhoneNumberHelper();
        return mInstance;
    }

    /** The operator name is the Viettel group's (Viettel, or Unitel in Laos). */
    public static boolean isViettel(String operator) {
        if (operator == null) return false;
        String name = operator.trim().toLowerCase(Locale.US);
        return name.equals("viettel") || name.equals("unitel");
    }

    private static String regionOf(Context context) {
        try {
            String region = ((ApplicationController) context.getApplicationContext()).getReengAccountBusiness().getRegionCode();
            return TextUtils.isEmpty(region) ? REGION_DEFAULT : region;
        } catch (RuntimeException e) {
            return REGION_DEFAULT;
        }
    }

    /** The number parsed in the region (a number with + in its own); null when it isn't a number. */
    public Phonenumber.PhoneNumber getPhoneNumberProtocol(PhoneNumberUtil phoneUtil, String number, String regionCode) {
        if (TextUtils.isEmpty(number)) return null;
        try {
            return phoneUtil.parse(number.trim(), TextUtils.isEmpty(regionCode) ? REGION_DEFAULT : regionCode.toUpperCase(Locale.US));
        } catch (NumberParseException e) {
            return null;
        }
    }

    public boolean isValidPhoneNumber(PhoneNumberUtil phoneUtil, Phonenumber.PhoneNumber phoneNumber) {
        return phoneNumber != null && phoneUtil.isValidNumber(phoneNumber);
    }

    /** The text is a valid number in the account's region. */
    public boolean isValidPhoneNumber(Context context, String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return isValidPhoneNumber(phoneUtil, getPhoneNumberProtocol(phoneUtil, number, regionOf(context)));
    }

    /** "+84912345678" -> "0912345678"; other E.164 numbers stay as they are. */
    public String getNumberJidFromNumberE164(String numberE164) {
        if (numberE164 == null) return null;
        if (numberE164.startsWith("+84")) return "0" + numberE164.substring(3);
        return numberE164;
    }

    /** The number in national form without separators ("+8562012345678" -> "02012345678"). */
    public String getRawNumber(PhoneNumberUtil phoneUtil, Phonenumber.PhoneNumber phoneNumber, String regionCode) {
        if (phoneNumber == null) return null;
        return getStandardizedNumber(phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
    }

    /** The raw (national) form of a jid number, parsed in the account's region. */
    public String getRawNumber(Context context, String jidNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String region = regionOf(context);
        Phonenumber.PhoneNumber number = getPhoneNumberProtocol(phoneUtil, jidNumber, region);
        return number == null ? jidNumber : getRawNumber(phoneUtil, number, region);
    }

    /** An E.164 number in the national form of the region; the text itself when it can't be parsed. */
    public String getNumberNational(PhoneNumberUtil phoneUtil, String numberE164, String regionCode) {
        Phonenumber.PhoneNumber number = getPhoneNumberProtocol(phoneUtil, numberE164, regionCode);
        return number == null ? numberE164 : getRawNumber(phoneUtil, number, regionCode);
    }

    /** The number as the address book stores it: E.164 when valid, else as typed. */
    public String formatNumberBeforeSaveContact(PhoneNumberUtil phoneUtil, String number, String regionCode) {
        Phonenumber.PhoneNumber phone = getPhoneNumberProtocol(phoneUtil, number, regionCode);
        if (!isValidPhoneNumber(phoneUtil, phone)) return number;
        return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Only the digits (and a leading +) of the text: "+856 20-1234 5678" -> "+8562012345678". */
    public String getStandardizedNumber(String text) {
        if (text == null) return "";
        String trimmed = text.trim();
        String digits = trimmed.replaceAll("[^\\d]", "");
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    /** The text is a phone number as it is: digits only, optionally after a +, 6 to 15 digits. */
    public boolean isValidNumberNotRemoveChar(String text) {
        return text != null && PHONE_TEXT.matcher(text.trim()).matches();
    }

    /** The jid number of a valid number typed in the account's region; "" when the text is none. */
    public String getPhoneNumberFromText(Context context, String text) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phone = getPhoneNumberProtocol(phoneUtil, text, regionOf(context));
        if (!isValidPhoneNumber(phoneUtil, phone)) return "";
        return getNumberJidFromNumberE164(phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164));
    }

    /** A number of the Viettel network in Laos (Unitel), in E.164. */
    public boolean isViettelNumber(String number) {
        if (number == null) return false;
        String standard = getStandardizedNumber(number);
        for (String prefix : VIETTEL_PREFIXES) if (standard.startsWith(prefix)) return true;
        return false;
    }

    /** Initials for an avatar: the first letters of the first and last words, upper case. */
    public String getAvatarNameFromName(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        String[] words = name.trim().split("\\s+");
        String first = words[0].substring(0, 1);
        if (words.length == 1) return first.toUpperCase(Locale.getDefault());
        return (first + words[words.length - 1].substring(0, 1)).toUpperCase(Locale.getDefault());
    }

    /** The codes in a lucky-money SMS: runs of digits. */
    public Pattern getPatternLixi() {
        return PATTERN_LIXI;
    }
}
