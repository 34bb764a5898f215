/*
 * Exercises SettingBusiness with Robolectric's application context. Notifications start on with no
 * countdown, and switching them off for a period starts a countdown no longer than that period. An
 * off-time that has already expired, written straight into shared preferences, is switched back on
 * by checkSettingNotiOn. Thread ids can be added to and removed from the silenced set.
 */
package com.tallaren.superapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tallaren.superapp.common.utils.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingBusinessTest {

    @Test
    public void languageAndNotificationSettingsAreReadAndChanged() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored language is set and read back before SettingBusiness is built, so getLanguage
        // must return the stored "zh".
        LocaleManager.setNewLocale(context, "zh");
        assertEquals("zh", LocaleManager.getLanguage(context));

        SettingBusiness settings = new SettingBusiness(context);
        assertTrue(settings.getPrefSettingOnNoti());
        // A result of -1 means no off-timer is running.
        assertEquals(-1, settings.getTimeToStartSettingNoti());

        settings.setPrefSettingOnOffNoti(false, 0);
        assertFalse(settings.getPrefSettingOnNoti());
        long left = settings.getTimeToStartSettingNoti();
        // The remaining time must be positive and no longer than option 0's length, so the
        // countdown is measured from the moment of the call.
        assertTrue(left > 0 && left <= settings.getPrefSettingOnOffNotiTime(0));
        // A check made while time remains must leave notifications off.
        settings.checkSettingNotiOn();
        assertFalse(settings.getPrefSettingOnNoti());

        // Turning notifications on with option -1 resets the countdown to -1.
        settings.setPrefSettingOnOffNoti(true, -1);
        assertTrue(settings.getPrefSettingOnNoti());
        assertEquals(-1, settings.getTimeToStartSettingNoti());
    }

    @Test
    public void notificationsComeBackOnWhenTheirOffTimeHasPassed() {
        Context context = RuntimeEnvironment.getApplication();
        SettingBusiness settings = new SettingBusiness(context);
        // The keys SettingBusiness reads are written directly, with an end time 1 ms in the past,
        // so the next check sees an expired off-period.
        context.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_setting_noti_on", false)
                .putLong("pref_setting_noti_until", System.currentTimeMillis() - 1).commit();
        settings.checkSettingNotiOn();
        assertTrue(settings.getPrefSettingOnNoti());

        // Option 3 leaves the until-time at -1, and the check below keeps notifications off: an
        // off-period with no end time never expires by itself.
        settings.setPrefSettingOnOffNoti(false, 3);
        assertEquals(-1, settings.getSettingUntilTime());
        settings.checkSettingNotiOn();
        assertFalse(settings.getPrefSettingOnNoti());
    }

    @Test
    public void threadsAreSilencedAndUnsilenced() {
        SettingBusiness settings = new SettingBusiness(RuntimeEnvironment.getApplication());
        // Id 8 was never added, so lookups are per id.
        settings.updateSilentThread(7, true);
        assertTrue(settings.checkExistInSilentThread(7));
        assertFalse(settings.checkExistInSilentThread(8));
        settings.updateSilentThread(7, false);
        assertFalse(settings.checkExistInSilentThread(7));
    }
}
