/*
 * Checks three business objects from the running ApplicationController: language and notification
 * settings, the passcode app lock and the blocked-number list. Each is read back after a change.
 * The block list is also reloaded through a second instance from storage.
 */
package com.tallaren.superapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class AppSettingsLockBlockTest {

    @Test
    public void languageAndNotificationSettingsAreReadAndChanged() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        // The language set through LocaleManager is what the account business reports as the
        // current language.
        LocaleManager.setNewLocale(app, "zh");
        assertEquals("zh", app.getReengAccountBusiness().getCurrentLanguage());

        SettingBusiness settings = app.getSettingBusiness();
        // Turning notifications off with (false, 0) stores an until-time in the future.
        // checkSettingNotiOn leaves them off while that time has not passed, and (true, -1) turns
        // them back on.
        settings.setPrefSettingOnOffNoti(false, 0);
        assertFalse(settings.getPrefSettingOnNoti());
        assertTrue(settings.getSettingUntilTime() > System.currentTimeMillis());
        settings.checkSettingNotiOn();
        assertFalse(settings.getPrefSettingOnNoti());
        settings.setPrefSettingOnOffNoti(true, -1);
        assertTrue(settings.getPrefSettingOnNoti());

        // Marking thread 7 silent and then not silent adds and then removes it from the silent
        // set.
        settings.updateSilentThread(7, true);
        assertTrue(settings.checkExistInSilentThread(7));
        settings.updateSilentThread(7, false);
        assertFalse(settings.checkExistInSilentThread(7));
    }

    @Test
    public void appLockTurnsOnWithPasscodeLocksAfterBackgroundAndTurnsOff() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        ApplicationLockManager lock = app.getAppLockManager();
        assertFalse(lock.isEnableSettingLockApp());

        // Setting a passcode turns the lock setting on without locking the app. The
        // full-notification option stays off.
        lock.setChangePassword("1234");
        assertTrue(lock.isEnableSettingLockApp());
        assertFalse(lock.isAppLocked());
        assertTrue(lock.isValidPassword("1234"));
        assertFalse(lock.isValidPassword("4321"));
        assertFalse(lock.isShowFullNotification());

        // With the stored lock time set to 0, a single trip to the background and back locks the
        // app. passedPassword unlocks it.
        app.getPref().edit().putLong("pref_setting_lock_app_time", 0).commit();
        lock.onAppEnterBackground();
        lock.onAppEnterForeground();
        assertTrue(lock.isAppLocked());
        lock.passedPassword();
        assertFalse(lock.isAppLocked());

        // Turning the lock setting off also stops the old passcode from being accepted.
        lock.setEnableSettingLockApp(false);
        assertFalse(lock.isEnableSettingLockApp());
        assertFalse(lock.isValidPassword("1234"));
    }

    @Test
    public void numberIsBlockedAndUnblocked() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        BlockContactBusiness block = app.getBlockContactBusiness();
        block.addBlockNumber("67077000001");
        assertTrue(block.isBlockNumber("67077000001"));

        // A new instance filled by init() sees the blocked number, so the block was written to
        // storage. The removal below is checked the same way.
        BlockContactBusiness reloaded = new BlockContactBusiness(app);
        reloaded.init();
        assertTrue(reloaded.getListBlock().contains("67077000001"));

        block.removeBlockNumber("67077000001");
        assertFalse(block.isBlockNumber("67077000001"));
        reloaded.init();
        assertFalse(reloaded.getListBlock().contains("67077000001"));

        // The list is empty after the removal, so adding two numbers with true leaves exactly two
        // entries.
        block.updateListAfterBlockNumbers(new ArrayList<>(Arrays.asList("67077000002", "67077000003")), true);
        assertEquals(2, block.getListBlock().size());
    }
}
