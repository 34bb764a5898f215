package com.tallaren.superapp.ui.tabvideo;

import android.os.Bundle;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.di.ActivityComponent;
import com.tallaren.superapp.di.ActivityModule;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.DaggerActivityComponent;

public class BaseActivity extends BaseSlidingFragmentActivity implements BaseView {

    protected ActivityComponent activityComponent;
    protected ApplicationController application;
    protected boolean isActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (ApplicationController) getApplication();
        // Built after super.onCreate so the application is available. Subclasses may inject from
        // activityComponent only after this method returns.
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(application.getApplicationComponent())
                .build();
        // Stays true until onDestroy, which clears it only after the superclass teardown.
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Returns the ApplicationController captured in onCreate, which is null before onCreate runs.
     */
    public ApplicationController onInviteRequested() {
        return application;
    }
}
