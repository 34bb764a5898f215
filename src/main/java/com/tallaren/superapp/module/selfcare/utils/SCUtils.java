package com.tallaren.superapp.module.selfcare.utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * Self-care helpers: the app language and the user's number for the self-care requests, the
 * self-care account and loyalty data of this session, and number formats.
 */
public final class SCUtils {
    private static SCAccount currentAccount;
    private static SCLoyaltyModel currentLoyalty;
    private static final int[] RANDOM_COLORS = {R.color.sc_primary, R.color.v5_main_color, R.color.bg_kakoak,
            R.color.red, R.color.v5_text_5};
    private static final Random RANDOM = new Random();

    private SCUtils() {
    }

    public static String getLanguage() {
        return LocaleManager.getLanguage(ApplicationController.self());
    }

    public static String getPhoneNumber() {
        return ApplicationController.self().getReengAccountBusiness().getJidNumber();
    }

    public static SCAccount getCurrentAccount() {
        return currentAccount;
    }

    public static void setCurrentAccount(SCAccount account) {
        currentAccount = account;
    }

    public static SCLoyaltyModel getCurrentLoyalty() {
        return currentLoyalty;
    }

    public static void setCurrentLoyalty(SCLoyaltyModel loyalty) {
        currentLoyalty = loyalty;
    }

    /**
     * Grouped thousands, at most two decimals: 1234567.5 gives "1,234,567.5".
     */
    public static String numberFormat(double value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * One decimal: 1.26 gives "1.3".
     */
    public static String numberDistanceFormat(double value) {
        return new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * The number without spaces, dashes, brackets or a leading "+".
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("[\\s\\-().]", "");
        return digits.startsWith("+") ? digits.substring(1) : digits;
    }

    /**
     * The unit of a balance by its type id: 1 data (MB), 2 SMS, 3 seconds, any other money.
     */
    public static String getUnitBalance(int id) {
        switch (id) {
            case 1:
                return SCConstants.SC_DATA_CURRENTCY.trim();
            case 2:
                return SCConstants.SC_SMS_CURRENTCY.trim();
            case 3:
                return SCConstants.SC_SECOND_CURRENTCY.trim();
            default:
                return SCConstants.SC_CURRENTCY.trim();
        }
    }

    /**
     * One of the first count colours of a fixed palette, picked at random.
     */
    public static int getColorRandom(int count) {
        return RANDOM_COLORS[RANDOM.nextInt(Math.max(1, Math.min(count, RANDOM_COLORS.length)))];
    }
}
