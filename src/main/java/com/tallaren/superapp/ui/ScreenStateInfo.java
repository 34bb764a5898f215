/*
 * Keeps one vertical pixel offset for each of three screen layouts (portrait, phone landscape and
 * tablet landscape) and returns the one that matches the current orientation. The constructor and
 * changeOrientation fill each value from a saved preference when one exists, and otherwise derive
 * it from screen size and density. setTopChatBatPopup overwrites the value for the current
 * orientation and can save it. initTopChatBarPortrait must run before initTopChatBarLangScape,
 * because it sets abHeight and notifyBarHeight, which the landscape formula subtracts.
 */
package com.tallaren.superapp.ui;

import android.app.Activity;
import android.content.res.Configuration;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.util.Log;

public class ScreenStateInfo {
    private static final String TAG = ScreenStateInfo.class.getSimpleName();
    private ApplicationController mApplication;
    private int mTopChatBarLandScapeTapLet;
    private int mTopChatBarLandScape;
    private int mTopChatBarPortrait;
    /**
     * Stays -1 only until the constructor assigns a Configuration orientation; it is compared
     * against ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE.
     */
    private int mScreenOrientation = -1;
    private boolean isTabLet = false;
    private int abHeight;
    private int chatBarHeightDefault;
    /**
     * Replaced by density × 24 when density is positive.
     */
    private int notifyBarHeight = 20;

    public ScreenStateInfo(ApplicationController application, BaseSlidingFragmentActivity baseSlidingFragmentActivity) {
        this.mApplication = application;
        // Falls back to the application's configuration when the activity, its resources or its
        // configuration is missing.
        if (baseSlidingFragmentActivity == null || baseSlidingFragmentActivity.getResources() == null
                || baseSlidingFragmentActivity.getResources().getConfiguration() == null)
            mScreenOrientation = mApplication.getResources().getConfiguration().orientation;
        else
            mScreenOrientation = baseSlidingFragmentActivity.getResources().getConfiguration().orientation;

        isTabLet = DeviceHelper.isTablet(mApplication);
        mTopChatBarPortrait = initTopChatBarPortrait();

        // A saved tablet landscape height takes priority over the computed one, while the phone
        // landscape value is always computed here.
        int heightLangScape = InputMethodUtils.getIntPreferenceHeightPref(mApplication,
                "pref_taplet_langscape_keyboard_offset_height", 0);
        if (heightLangScape > 0)
            mTopChatBarLandScapeTapLet = heightLangScape;
        else
            mTopChatBarLandScapeTapLet = initTopChatBarLangScape();
        mTopChatBarLandScape = initTopChatBarLangScape();
    }


    private int initTopChatBarLangScape() {
        // Width 1080 with abHeight 132 and notifyBarHeight 72 (density 3) gives 540 − 132 − 72 =
        // 336.
        return mApplication.getWidthPixels() / 2 - abHeight - notifyBarHeight;
    }

    private int initTopChatBarPortrait() {
        // Also sets abHeight, chatBarHeightDefault and notifyBarHeight as a side effect. At
        // density 3 with height 1920: toolbarH is 699 and both bars are 132, giving 1920 − 699 −
        // 132 − 132 = 957. A saved value is used only when it is above 50.
        double density = mApplication.getDensity();
        int toolbarH = 233;
        abHeight = 44;
        chatBarHeightDefault = 44;
        // A density of zero or less keeps the unscaled 233, 44, 44 and 20.
        if (density > 0) {
            toolbarH = (int) (density * toolbarH);
            abHeight = (int) (density * abHeight);
            chatBarHeightDefault = abHeight;
            notifyBarHeight = (int) (density * 24);
        }
        int heightPort = InputMethodUtils.getIntPreferenceHeightPref(mApplication,
                "pref_keyboard_offset_height", 0);
        if (heightPort > 50)
            return heightPort;

        return mApplication.getHeightPixels() - toolbarH - abHeight - chatBarHeightDefault;
    }


    public void changeOrientation(Activity activity, int orientation, boolean isFromKeyboard) {
        // An unchanged orientation returns early, so repeated configuration callbacks do not
        // reread preferences.
        if (mScreenOrientation == orientation)
            return;
        mScreenOrientation = orientation;
        Log.d(TAG, "ChangeOrientation: " + orientation);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int heightPort = InputMethodUtils.getIntPreferenceHeightPref(activity,
                    "pref_keyboard_offset_height", 0);
            Log.d(TAG, "ChangeOrientation:P " + heightPort);
            // Any positive saved value is taken here, while initTopChatBarPortrait requires more
            // than 50.
            if (heightPort > 0)
                mTopChatBarPortrait = heightPort;
            else
                mTopChatBarPortrait = initTopChatBarPortrait();
            Log.d(TAG, "ChangeOrientation mTopChatBarPortrait: " + mTopChatBarPortrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isTabLet) {
                int heightLangScape = InputMethodUtils.getIntPreferenceHeightPref(activity,
                        "pref_taplet_langscape_keyboard_offset_height", 0);
                if (heightLangScape > 0)
                    mTopChatBarLandScapeTapLet = heightLangScape;
                else
                    mTopChatBarLandScapeTapLet = initTopChatBarLangScape();
            } else {
                // The phone landscape value is recomputed only when it is not positive, so a value
                // set by setTopChatBatPopup survives rotation.
                if (mTopChatBarLandScape <= 0)
                    mTopChatBarLandScape = initTopChatBarLangScape();
            }
            Log.d(TAG, "mTopChatBarLandScape: " + mTopChatBarLandScape);
        }
    }

    public int getContentHeightDefault() {
        // Uses the abHeight that initTopChatBarPortrait last set.
        return mApplication.getHeightPixels() - abHeight;
    }

    public int getScreenOrientation() {
        return mScreenOrientation;
    }

    public int getTopChatBarPopup() {
        // Any orientation other than landscape, including undefined, returns the portrait value.
        if (mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isTabLet) {
                Log.d(TAG, "CusKeyboardController mTopChatBarLandScapeTapLet: " + mTopChatBarLandScapeTapLet);
                return mTopChatBarLandScapeTapLet;
            } else {
                Log.d(TAG, "CusKeyboardController mTopChatBarLandScape: " + mTopChatBarLandScape);
                return mTopChatBarLandScape;
            }
        } else {
            Log.d(TAG, "CusKeyboardController mTopChatBarPortrait: " + mTopChatBarPortrait);
            return mTopChatBarPortrait;
        }
    }

    public void setTopChatBatPopup(Activity activity, int keyboardH, boolean isSave) {
        // Only the portrait and tablet landscape values can be persisted, and the phone landscape
        // value stays in memory. An orientation that is neither portrait nor landscape changes
        // nothing.
        if (mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "setTopChatBatPopup:P  " + keyboardH);
            mTopChatBarPortrait = keyboardH;
            if (isSave)
                InputMethodUtils.setIntPreferenceHeightPref(activity,
                        "pref_keyboard_offset_height", keyboardH);
        } else if (mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "setTopChatBatPopup:UserActionAdapter  " + keyboardH);
            if (isTabLet) {
                mTopChatBarLandScapeTapLet = keyboardH;
                if (isSave)
                    InputMethodUtils.setIntPreferenceHeightPref(activity,

                            "pref_taplet_langscape_keyboard_offset_height", keyboardH);
            } else
                mTopChatBarLandScape = keyboardH;
        }
    }

}
