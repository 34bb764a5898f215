/*
 * Base for home-screen fragments that inflate a subclass layout, bind it with ButterKnife, and
 * give the subclass's TabLayout custom tab views whose titles grow and turn bold when selected.
 * onCreateView binds, then styles the tabs, then calls initViews, and logs how long that took.
 * Visibility hint, view readiness and pause state are kept in flags that isVisibleAndReady
 * combines.
 */
package com.lordenix.kakoak.v5.home.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public abstract class BaseHomeFragment extends Fragment {
    protected BaseSlidingFragmentActivity activity;
    protected ApplicationController app;
    protected Resources resources;

    /**
     * Simple name of the concrete subclass, so log lines show which fragment wrote them.
     */
    protected String tag = getClass().getSimpleName();
    protected View rootView;
    Unbinder unbinder;

    protected boolean isVisibleToUser;
    protected boolean isViewReady;
    protected boolean isPaused;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseSlidingFragmentActivity or this cast throws; app and resources
        // are taken here, so they are set before onCreateView.
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        resources = activity.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first so bound fields are set before setupTabs and initViews use them.
        unbinder = ButterKnife.bind(this, rootView);
        // Stays false until onActivityCreated, so isVisibleAndReady returns false in between.
        isViewReady = false;
        setupTabs();
        initViews();
        // Logs the elapsed milliseconds of inflate, bind and setup; a start of 1000 and a current
        // time of 1042 gives "onCreateView: 42".
        Logger.log(tag, "[perform] onCreateView: " + (System.currentTimeMillis() - startTime));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the view is destroyed, since the fragment can
        // outlive its view.
        unbinder.unbind();
    }

    public abstract int getLayoutId();


    public abstract void initViews();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
    }

    public abstract TabLayout getTabLayout();

    private void setupTabs() {
        // With no TabLayout, both the custom tab views and the selection callback are skipped.
        if (getTabLayout() == null) {
            return;
        }

        // Only tabs present at this point get the custom view; tabs added later, for example in
        // initViews, keep the default look.
        for (int i = 0; i < getTabLayout().getTabCount(); i++) {
            TabLayout.Tab tab = getTabLayout().a(i);
            if (tab != null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_tablayout, null);
                tab.a(view);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText(tab.d());
                TextView tvBadge = view.findViewById(R.id.tvBadge);
                // The first tab starts out selected
                if (i == 0) {
                    tvTitle.setTextColor(getSelectedTextColor());
                    tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
                    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX
                    // to avoid scaling it twice.
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_selected));
                    tvBadge.setText("99+");
                } else {
                    tvBadge.setText("8");
                }
            }
        }
        // The callback's a and b restyle the title in the tab's custom view as selected or
        // unselected, and c does nothing; a tab without a custom view or tvTitle is skipped.
        getTabLayout().a(new TabLayout.b_2() {
            @Override
            public void a(TabLayout.Tab tab) {
                View view = tab.a();
                if (view != null) {
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        selectTabText(tvTitle);
                    }
                }

            }

            @Override
            public void b(TabLayout.Tab tab) {
                View view = tab.a();
                if (view != null) {
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        unselectTabText(tvTitle);
                    }
                }

            }

            @Override
            public void c(TabLayout.Tab tab) {
            }
        });
    }

    private void selectTabText(TextView textView) {
        final float selectedSize = getResources().getDimension(R.dimen.text_selected);
        float unselectedSize = getResources().getDimension(R.dimen.text_unselected);
        // Animates the text size from unselected to selected over 100 ms, setting it in pixels on
        // each frame; color and bold are applied at once, not animated.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(unselectedSize, selectedSize);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, v);
            }
        });
        valueAnimator.start();
        textView.setTextColor(getSelectedTextColor());
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    private void unselectTabText(TextView textView) {
        final float selectedSize = getResources().getDimension(R.dimen.text_selected);
        float unselectedSize = getResources().getDimension(R.dimen.text_unselected);
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(selectedSize, unselectedSize);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, v);
            }
        });
        valueAnimator.start();
        textView.setTextColor(ContextCompat.getColor(activity, R.color.v5_tablayout_unselected));
        // Sets the default typeface at normal weight instead of keeping the current family.
        textView.setTypeface(null, Typeface.NORMAL);
    }

    public abstract int getSelectedTextColor();

    public boolean isVisibleAndReady() {
        // True only when the hint says visible, onActivityCreated has run and isPaused is false; a
        // visible fragment before onActivityCreated still gives false.
        return isVisibleToUser && isViewReady && !isPaused;
    }
}
