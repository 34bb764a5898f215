/*
 * Base for self-care fragments. It inflates the layout named by getResIdView and, in onAttach,
 * stores the host activity and application. It also tracks three flags: view ready, visible to the
 * user, and data loaded. canLazyLoad combines them. Subclasses assign toolbar and layout_refresh;
 * setTitle, showRefresh and hideRefresh do nothing while those are null.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Utilities;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Log;

public abstract class SCBaseFragment extends Fragment implements OnInternetChangedListener {
    /**
     * Computed during field initialisation by calling the abstract getName. A subclass's getName
     * therefore runs before that subclass's own fields are initialised and must not read them.
     */
    protected final String TAG = getName();
    protected ApplicationController mApp;
    protected BaseSlidingFragmentActivity mActivity;
    protected Toolbar toolbar;
    protected SwipeRefreshLayout layout_refresh;

    protected boolean isDataInitiated;
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isRefresh =false;

    public abstract String getName();

    public abstract int getResIdView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getResIdView(), container, false);
        // Cleared here and set to true in onActivityCreated, so it is true only after the host
        // activity has finished creating; onDestroy clears it again.
        isViewInitiated = false;
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseSlidingFragmentActivity, or this cast throws ClassCastException.
        mActivity = (BaseSlidingFragmentActivity) context;
        mApp = (ApplicationController) mActivity.getApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume isVisible: " + isVisibleToUser + " -------");
        if (isVisibleToUser) Utilities.hideKeyboard(getView(), getActivity(), TAG);
    }

    @Override
    public void onInternetChanged() {

    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause ------------------------------");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        isViewInitiated = false;
        Log.d(TAG, "onDestroy ------------------------------");
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated visible: " + isVisibleToUser + " -------------------------");
        isViewInitiated = true;
    }

    /**
     * True only when the fragment is visible, its view is ready and data is not yet loaded.
     * Nothing in this class sets isDataInitiated, so subclasses must set it after loading to stop
     * repeat loads.
     */
    public boolean canLazyLoad() {
        return isVisibleToUser && isViewInitiated && !isDataInitiated;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        Log.d(TAG, "setUserVisibleHint " + isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Before onAttach has stored a host, back navigation goes to the main screen through
     * Utilities.gotoMain.
     */
    public void onBackPressed() {
        if (mActivity == null) {
            Utilities.gotoMain(getActivity());
        } else {
            mActivity.onBackPressed();
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }


    protected void showRefresh() {
        if (layout_refresh != null) {
            layout_refresh.setRefreshing(true);
        }
    }

    /**
     * isRefresh resets only when a refresh layout exists; without one the flag keeps its value.
     */
    protected void hideRefresh() {
        if (layout_refresh != null) {
            isRefresh =false;
            layout_refresh.setRefreshing(false);
            layout_refresh.destroyDrawingCache();
            layout_refresh.clearAnimation();
        }
    }
}
