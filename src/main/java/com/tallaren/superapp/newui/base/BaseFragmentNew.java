package com.tallaren.superapp.newui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;

/**
 * Fragment whose view comes from setViewBinding, or, when that gives null, from the layout named
 * by getResIdView.
 */
public abstract class BaseFragmentNew extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected BaseSlidingFragmentActivity mActivity;
    /** The application; screens that need it set it from their activity. */
    protected ApplicationController mApp;

    public abstract int getResIdView();

    public abstract String getName();

    public abstract ViewBinding setViewBinding();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseSlidingFragmentActivity) mActivity = (BaseSlidingFragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = setViewBinding();
        if (binding != null) return binding.getRoot();
        return getResIdView() == 0 ? null : inflater.inflate(getResIdView(), container, false);
    }
}
