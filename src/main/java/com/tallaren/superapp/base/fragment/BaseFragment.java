package com.tallaren.superapp.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

/**
 * Fragment whose view is the layout named by getResIdView, hosted by a BaseSlidingFragmentActivity
 * (mActivity stays null under any other host).
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected BaseSlidingFragmentActivity mActivity;
    /** True while a pull-to-refresh reload runs (the screens show their own spinner then). */
    protected boolean isRefresh;

    public abstract int getResIdView();

    /**
     * Name of the screen (for logs and analytics); the class name unless a screen names itself.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) mActivity = (BaseSlidingFragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getResIdView(), container, false);
    }

    /**
     * Title of the screen, shown by the host activity.
     */
    public void setTitle(String title) {
        if (getActivity() != null) getActivity().setTitle(title);
    }

    public void onBackPressed() {
        if (mActivity != null) mActivity.onBackPressed();
    }
}
