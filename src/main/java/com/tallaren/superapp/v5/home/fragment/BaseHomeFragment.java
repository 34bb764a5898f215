/*
 * Base for home-screen fragments that inflate a layout chosen by the subclass and give the
 * subclass's TabLayout custom tab views, each with a title and a badge. The view-creating callback
 * inflates the layout, clears isViewInitiated, styles the tabs and then calls the subclass's
 * no-argument onCreateView hook; onActivityCreated later sets isViewInitiated. Together with the
 * visibility hint and isDataInitiated, these flags decide canLazyLoad. When a tab is selected or
 * unselected, its title's text size is animated between two dimensions and its colour and weight
 * change. updateBadge lets callers show, change or hide a tab's badge text.
 */
package com.tallaren.superapp.v5.home.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

public abstract class BaseHomeFragment extends Fragment{
    protected BaseSlidingFragmentActivity activity;
    protected String TAG = getClass().getSimpleName();
    protected View viewParent;
    protected ApplicationController app;
    protected Resources res;

    /**
     * isViewInitiated is cleared when the view is inflated and set in onActivityCreated. Nothing
     * in this class sets isDataInitiated; it is only read.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    public abstract int getResIdView();
    public abstract void onCreateView();
    public abstract TabLayout getTabLayout();
    public abstract int getColor();

    /**
     * True only when the view is ready, the fragment is visible and data has not yet been loaded.
     * If any one of the three does not hold, it returns false.
     */
    public boolean canLazyLoad() {
        return isVisibleToUser  && isViewInitiated && !isDataInitiated;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseSlidingFragmentActivity, or this cast throws. The app
        // and res fields are derived from the same activity.
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        res = activity.getResources();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        long timeStart = System.currentTimeMillis();
        viewParent = inflater.inflate(getResIdView(), container, false);
        // The flag is cleared so that a recreated view counts as ready only after
        // onActivityCreated runs again.
        isViewInitiated = false;

        // Tabs are styled before the subclass hook runs. Only tabs already present in
        // getTabLayout() at this point get the custom title and badge view.
        initTablayout();
        // View created
        onCreateView();
        Log.d(TAG,"[perform] onCreateView: " + (System.currentTimeMillis() - timeStart));
        return viewParent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for canLazyLoad.
        this.isVisibleToUser = isVisibleToUser;
    }

    private void initTablayout(){
        // With no tab layout, no custom views or listener are set up, and updateBadge also does
        // nothing.
        if(getTabLayout() == null)return;
        for (int i = 0; i < getTabLayout().getTabCount(); i++) {
            TabLayout.Tab tab = getTabLayout().getTabAt(i);
            if(tab == null)continue;
            View tabView = LayoutInflater.from(activity).inflate(AppResources.layout.item_tablayout,null);
            tab.setCustomView(tabView);
            TextView tvTitle = tabView.findViewById(AppResources.id.tvTitle);
            tvTitle.setText(tab.getText());

            TextView tvBadge = tabView.findViewById(AppResources.id.tvBadge);
            // Tab 0 gets the selected style at once, because the listener only restyles tabs on
            // later selection changes. The badges get placeholder texts until updateBadge replaces
            // them.
            if (i == 0) {
                tvTitle.setTextColor(getColor());
                tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResources.dimen.text_selected));
                tvBadge.setText("99+"); // Set default value
            } else {
                tvBadge.setText("8"); // Set default value
            }

        }
        // The listener reads the title back from each tab's custom view. A tab with no custom view
        // or no title is ignored, and reselecting a tab does nothing.
        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tvTitle = tabView.findViewById(AppResources.id.tvTitle);
                    if (tvTitle != null){
                        onTextSelected(tvTitle);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tvTitle = tabView.findViewById(AppResources.id.tvTitle);
                    if (tvTitle != null){
                        onTextUnSelected(tvTitle);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }



    /**
     * Animates the title from the unselected size to the selected size over 100 ms, in pixels. If
     * the two dimens were 14px and 18px, the title would be about 16px halfway through. Colour and
     * bold weight are applied at once, not animated.
     */
    private void onTextSelected(TextView textViewSelected){
        float fontTextSelect = getResources().getDimension(AppResources.dimen.text_selected);
        ValueAnimator animation = ValueAnimator.ofFloat(getResources().getDimension(AppResources.dimen.text_unselected),fontTextSelect);
        animation.setDuration(100);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float)animation.getAnimatedValue();
                textViewSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,animatedValue);
            }
        });
        animation.start();
        textViewSelected.setTextColor(getColor());
        textViewSelected.setTypeface(textViewSelected.getTypeface(), Typeface.BOLD);
    }

    /**
     * The reverse of onTextSelected: the size shrinks from the selected dimension to the
     * unselected one over 100 ms.
     */
    private void onTextUnSelected(TextView textViewUnselected){
        ValueAnimator animation = ValueAnimator.ofFloat(getResources().getDimension(AppResources.dimen.text_selected),getResources().getDimension(AppResources.dimen.text_unselected));
        animation.setDuration(100);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float)animation.getAnimatedValue();
                textViewUnselected.setTextSize(TypedValue.COMPLEX_UNIT_PX,animatedValue);
            }
        });
        animation.start();
        textViewUnselected.setTextColor(ContextCompat.getColor(activity,AppResources.color.v5_tablayout_unselected));
        // A null typeface resets the font family to the default, whereas the selected style keeps
        // the title's current typeface.
        textViewUnselected.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * An index with no tab, a tab with no custom view or a view with no badge leaves everything
     * unchanged. An empty or null value hides the badge; any other value shows it. For example,
     * updateBadge(1, "") hides the second tab's badge, and updateBadge(0, "5") shows "5".
     */
    public void updateBadge(int index, String value){
        if(getTabLayout() == null)return;
        TabLayout.Tab tab = getTabLayout().getTabAt(index);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tvBadge = tabView.findViewById(AppResources.id.tvBadge);
                if (tvBadge != null) {
                    if (TextUtils.isEmpty(value)) {
                        tvBadge.setVisibility(View.GONE);
                    } else {
                        tvBadge.setVisibility(View.VISIBLE);
                        tvBadge.setText(value);
                    }
                }
            }
        }
    }
}
