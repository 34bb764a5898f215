/*
 * Base fragment of the video screens: onAttach records the host when it is a
 * BaseSlidingFragmentActivity, takes the ApplicationController from the application context, and
 * builds a Dagger ActivityComponent from an ActivityModule over this fragment. Subclasses can use
 * activityComponent and application only after onAttach; activity and mActivity, the same object
 * under two names, stay null under any other host.
 */
package com.tallaren.superapp.ui.tabvideo;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.di.ActivityComponent;
import com.tallaren.superapp.di.ActivityModule;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.DaggerActivityComponent;

/**
 * Fragment of the video screens: keeps its host activity and the application, and builds the
 * fragment's own injection component (see ActivityModule) when it is attached.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    protected BaseSlidingFragmentActivity activity;
    protected BaseSlidingFragmentActivity mActivity;
    protected ApplicationController application;
    protected ActivityComponent activityComponent;
    protected boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) {
            activity = (BaseSlidingFragmentActivity) context;
            mActivity = activity;
        }
        // Cast without a check: an application that is not an ApplicationController throws
        // ClassCastException here.
        application = (ApplicationController) context.getApplicationContext();
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(application.getApplicationComponent())
                .build();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so subclasses can read the last hint; it stays false until one is sent.
        this.isVisibleToUser = isVisibleToUser;
    }
}
