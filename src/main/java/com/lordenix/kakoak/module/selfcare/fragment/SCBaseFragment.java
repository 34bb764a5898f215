/*
 * Abstract base for self-care screens. It inflates the subclass layout and caches the host
 * activity and application on attach. It also records two flags: whether the fragment is visible
 * to the user, set through setUserVisibleHint, and whether its view is fully created, true only
 * between onActivityCreated and the next onCreateView or onDestroy. isReadyToLoad combines both
 * with isDataLoading. stopRefresh resets the pull-to-refresh state.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.DimensionUtils;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.util.Logger;

public abstract class SCBaseFragment extends Fragment implements ChannelItemListener {

    protected boolean userVisible;
    protected boolean isDataLoading;
    protected boolean isViewCreated;

    protected SwipeRefreshLayout refreshLayout;
    /**
     * Computed once, during construction, by calling the subclass's getScreenName; that method
     * must therefore not rely on the subclass's own fields, which are not yet set at that point.
     */
    protected final String TAG  = getScreenName();
    public abstract int getLayoutResId() ;

    public abstract String getScreenName();

    protected BaseSlidingFragmentActivity activity;
    protected ApplicationController app;
    protected boolean isRefreshing = false;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseSlidingFragmentActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (BaseSlidingFragmentActivity) context;
        app = (ApplicationController) activity.getApplication();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.info(TAG, "onResume isVisible: " + userVisible +" -------");
        // The visibility report is sent only when the last visibility hint was true.
        if(userVisible) {
            DimensionUtils.onViewVisible(getView(), getActivity(), TAG);
        }
    }

    @Override
    public void onPause() {
        Logger.info(TAG, "onPause ------------------------------");
        super.onPause();

    }

    @Override
    public void onDestroy() {
        isViewCreated = false;
        Logger.info(TAG, "onDestroy ------------------------------");
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Reset here so that a newly inflated view does not count as ready until onActivityCreated
        // has run.
        isViewCreated = false;

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.info(TAG, "onActivityCreated visible: " + userVisible + " -------------------------");
        isViewCreated = true;
    }

    @Override
    public void onVisibilityChanged() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        Logger.info(TAG, "setUserVisibleHint " + isVisibleToUser);
    }

    /**
     * For example, a visible fragment with a created view and isDataLoading false gives true; if
     * any one of the three fails, the result is false. This class never writes isDataLoading, so
     * only subclasses change it.
     */
    public boolean isReadyToLoad() {
        return userVisible && isViewCreated && !isDataLoading;
    }

    protected void stopRefresh() {
        // isRefreshing is cleared only when a refresh view exists; without one, the flag keeps its
        // last value.
        if(refreshLayout != null) {
            isRefreshing = false;
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

}
