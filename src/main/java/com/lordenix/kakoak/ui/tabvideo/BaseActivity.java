/*
 * Builds a Dagger activity component when the activity is created, joining an ActivityModule bound
 * to this instance with the application's component. It also tracks whether the activity is
 * between onCreate and onDestroy, which subclasses check before touching views from callbacks.
 */
package com.lordenix.kakoak.ui.tabvideo;

import android.os.Bundle;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.di.ActivityComponent;
import com.lordenix.kakoak.di.ActivityModule;
import com.lordenix.kakoak.di.ComponentHolder;
import com.lordenix.kakoak.di.DaggerActivityComponent;

public class BaseActivity extends BaseSlidingFragmentActivity implements ComponentHolder {

    protected ActivityComponent appComponent;
    protected ApplicationController application;
    /**
     * Becomes true at the end of onCreate and false in onDestroy; pausing or stopping does not
     * change it.
     */
    protected boolean isActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (ApplicationController) getApplication();
        // Built only after super.onCreate has run and the application has been fetched, so a
        // subclass must call super.onCreate before it uses appComponent.
        appComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build();
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Returns the application stored in onCreate, or null if called before onCreate.
     */
    public ApplicationController onInviteRequested() {
        return application;
    }
}
