package com.tallaren.superapp.ui.tabvideo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;

/**
 * Defers inflating the subclass layout until the fragment is visible to the user. The stub is
 * inflated at most once per attach.
 */
public abstract class BaseViewStubFragment extends BaseFragment {
    private ViewStub viewStub;
    private boolean isInflated = false;
    private Bundle savedBundle ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewstub, container, false);
        viewStub = (ViewStub) view.findViewById(R.id.fragmentViewStub);
        viewStub.setLayoutResource(getViewStubLayoutResource());
        savedBundle = savedInstanceState;
        // If the fragment is already visible when its view is created, inflate now. Otherwise
        // setUserVisibleHint inflates later, using the saved bundle.
        if (getUserVisibleHint() && !isInflated) {
            onCreateViewAfterViewStubInflated(viewStub.inflate(), savedBundle);
            onViewInflated(view);
        }

        return view;
    } 

    protected void onViewInflated(View view) {
        // Subclasses overriding this must call super. Otherwise a later hint inflates the stub a
        // second time, and ViewStub throws on that.
        isInflated = true;
    }

    /**
     * The layout of the stub. Subclasses give it under this name or as getLayoutResId.
     */
    protected int getViewStubLayoutResource() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Called with the inflated stub. Subclasses take it under this name or as onViewBound.
     */
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        onViewBound(view, savedInstanceState);
    }

    protected void onViewBound(View view, Bundle savedInstanceState) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewStub is null before onCreateView, so a visible hint arriving earlier does nothing
        // here and is handled in onCreateView.
        if (isVisibleToUser && viewStub !=null && !isInflated){
            onCreateViewAfterViewStubInflated(viewStub.inflate(), savedBundle);
            onViewInflated(getView());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset so that the next attach inflates the stub again.
        isInflated = false;
    }
}
