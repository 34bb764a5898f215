/*
 * A base for tabbed home fragments that styles each tab of the subclass's TabLayout with a custom
 * title view and animates the title when tabs change. onAttach caches the host activity,
 * application and resources, and onCreateView then builds the tabs before returning the subclass's
 * binding root. The title size animates between two dimensions and the colour switches between the
 * subclass's colour and a fixed unselected colour. Three flags gate lazy loading through
 * canLazyLoad.
 */
package com.tallaren.superapp.newui.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

public abstract class BaseHomeFragmentNew extends Fragment {

  /**
   * canLazyLoad is true only while all three flags line up; isDataInitiated is not set in this
   * class, so the check stays true until something else sets it.
   */
  protected boolean isViewInitiated, isDataInitiated, isVisibleToUser;
  protected BaseSlidingFragmentActivity activity;
  protected ApplicationController app;
  protected Resources res;
  protected View viewParent;
  /**
   * getClass() gives the runtime class, so each subclass logs under its own simple name.
   */
  protected String TAG = this.getClass().getSimpleName();

  /**
   * This uses activity for inflation, so it must run after onAttach; onCreateView satisfies that.
   */
  private void initTabLayout() {
    if (getTabLayout() == null) {
      return;
    }
    for (int i = 0; i < getTabLayout().getTabCount(); i++) {
      TabLayout.Tab tabAt = getTabLayout().getTabAt(i);
      if (tabAt != null) {
        // Inflating with a null parent means any layout params on the item's root are ignored.
        View view = LayoutInflater.from(activity)
            .inflate(AppResources.layout.item_tablayout, null);
        tabAt.setCustomView(view);

        TextView tvTitle = view.findViewById(AppResources.id.tvTitle);
        tvTitle.setText(tabAt.i());

        TextView tvBadge = view.findViewById(AppResources.id.tvBadge);
        // The first tab starts out selected
        if (i == 0) {
          tvTitle.setTextColor(getColor());
          tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
          tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(AppResources.dimen.text_selected));
          tvBadge.setText("99+");
        } else {
          tvBadge.setText("8");
        }
      }
    }

    // The listener's callbacks look up tvTitle inside the custom view set above and skip tabs
    // without one.
    getTabLayout().d(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          TextView tvTitle = tabView.findViewById(AppResources.id.tvTitle);
          if (tvTitle != null) {
            onTextSelected(tvTitle);
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
          TextView tvTitle = tabView.findViewById(AppResources.id.tvTitle);
          if (tvTitle != null) {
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
   * The title grows from the unselected to the selected dimension over 100 ms; both dimensions are
   * in pixels, which is why COMPLEX_UNIT_PX is used.
   */
  private void onTextSelected(TextView view) {
    float textSizeBig = getResources().getDimension(AppResources.dimen.text_selected);
    float textSizeSmall = getResources().getDimension(AppResources.dimen.text_unselected);
    ValueAnimator valAnimator = ValueAnimator.ofFloat(textSizeSmall, textSizeBig);
    valAnimator.setDuration(100);
    valAnimator.addUpdateListener(
        animation -> view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue()));
    valAnimator.start();

    view.setTextColor(getColor());
    // The current typeface is kept and only made bold.
    view.setTypeface(view.getTypeface(), Typeface.BOLD);
  }

  private void onTextUnSelected(TextView view) {
    float textSizeBig = getResources().getDimension(AppResources.dimen.text_selected);
    float textSizeSmall = getResources().getDimension(AppResources.dimen.text_unselected);
    ValueAnimator valAnimator = ValueAnimator.ofFloat(textSizeBig, textSizeSmall);

    valAnimator.setDuration(100);
    valAnimator.addUpdateListener(
        animation -> view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue()));
    valAnimator.start();

    int textColor = ContextCompat.getColor(activity, AppResources.color.v5_tablayout_unselected);
    view.setTextColor(textColor);
    // A null typeface with NORMAL resets the title to the default font rather than just removing
    // bold.
    view.setTypeface(null, Typeface.NORMAL);
  }

  public abstract ViewBinding getViewBinding();

  public abstract TabLayout getTabLayout();

  public abstract int getColor();

  public boolean canLazyLoad() {
    return isVisibleToUser && isViewInitiated && !isDataInitiated;
  }

  // Override setUserVisibleHint
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isVisibleToUser = isVisibleToUser;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This cast throws ClassCastException if the host is not a BaseSlidingFragmentActivity.
    this.activity = (BaseSlidingFragmentActivity) requireActivity();
    this.app = (ApplicationController) this.activity.getApplication();
    this.res = activity.getResources();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The logged time in milliseconds covers only the tab setup.
    final long timestamp = System.currentTimeMillis();

    // This is reset on each view creation so that canLazyLoad stays false until onActivityCreated
    // marks the view ready again.
    isViewInitiated = false;

    // getTabLayout is called before the root is returned, so the subclass's binding must already
    // exist at this point.
    initTabLayout();

    Log.d(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - timestamp));
    return getViewBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // From here canLazyLoad can become true once the fragment is visible.
    isViewInitiated = true;
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return androidx.lifecycle.j_2.a(this);
  }
}
