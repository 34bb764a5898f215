/*
 * Hosts the React Native component named by getMainComponentName and gives it launch options, read
 * once from LaunchBundleStore when the delegate is created. onStart and onStop pass the activity
 * to two calls on aq.c_2.e(), which bracket the started period. The annotated handler forwards
 * each OnRNSendUserActionToNative event's name and string data to RNEventSender.
 */
package com.tallaren.superapp.activity;

import android.os.Bundle;

import aq.l_2;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.lordenix.rnmusicapp.musicinnative.pojos.OnRNSendUserActionToNative;

import launchdata.LaunchBundleStore;

import org.greenrobot.eventbus.ThreadMode;

import rnbridge.RNEventSender;

public class RNLordenixMusicActivity extends ReactActivity {

    public static class LordenixReactActivityDelegate extends ReactActivityDelegate {

        /**
         * Stays null when the two-argument constructor is used, and getLaunchOptions then returns
         * null.
         */
        private Bundle launchOptions;

        public LordenixReactActivityDelegate(ReactActivity activity, String mainComponentName, Bundle launchOptions) {
            super(activity, mainComponentName);
            this.launchOptions = launchOptions;
        }

        public LordenixReactActivityDelegate(ReactActivity activity, String mainComponentName) {
            super(activity, mainComponentName);
        }

        @Override
        protected Bundle getLaunchOptions() {
            return launchOptions;
        }

        @Override
        protected ReactRootView createRootView() {
            return new ReactRootView(getContext());
        }

    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "musicappreactnative";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // take the pending launch options, then clear them
        Bundle bundle = LaunchBundleStore.getInstance().getBundle();
        // Clearing right after reading makes the options apply to one delegate only; a later
        // re-creation starts without them.
        LaunchBundleStore.getInstance().clear();
        if (bundle != null) {
            return new LordenixReactActivityDelegate(this, getMainComponentName(), bundle);
        } else {
            return new LordenixReactActivityDelegate(this, getMainComponentName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the superclass never receives saved state, so a re-created activity
        // starts fresh.
        super.onCreate(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        aq.c_2.e().t(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        aq.c_2.e().x(this);
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEventRNSendUserActionToNative(OnRNSendUserActionToNative event) {
        RNEventSender.getInstance().sendEvent(event.getEventName(), event.getDataInString());
    }

}
