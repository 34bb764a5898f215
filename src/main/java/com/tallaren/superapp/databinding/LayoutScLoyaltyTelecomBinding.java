/*
 * Maps the layout_sc_loyalty_telecom layout onto ten typed fields, including a TabLayout and a
 * ViewPager2. The two inflate overloads parse the layout and then delegate to bind, which callers
 * may also use directly on an existing view. bind resolves every child by id in declaration order
 * and builds the instance only when none is missing. The binding stores references and nothing
 * else, so any state such as tab selection or pager adapters lives in the views themselves and is
 * managed by whoever uses the fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public final class LayoutScLoyaltyTelecomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnViewAll;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llLoyaltyData;

  @NonNull
  public final LinearLayout llLoyaltyFreeTalk;

  @NonNull
  public final LinearLayout llLoyaltyHistory;

  @NonNull
  public final LinearLayout llLoyaltySms;

  @NonNull
  public final LinearLayout llLoyaltyVoice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutScLoyaltyTelecomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnViewAll, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llLoyaltyData, @NonNull LinearLayout llLoyaltyFreeTalk,
      @NonNull LinearLayout llLoyaltyHistory, @NonNull LinearLayout llLoyaltySms,
      @NonNull LinearLayout llLoyaltyVoice, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.layoutTitle = layoutTitle;
    this.llLoyaltyData = llLoyaltyData;
    this.llLoyaltyFreeTalk = llLoyaltyFreeTalk;
    this.llLoyaltyHistory = llLoyaltyHistory;
    this.llLoyaltySms = llLoyaltySms;
    this.llLoyaltyVoice = llLoyaltyVoice;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScLoyaltyTelecomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScLoyaltyTelecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent gives the root proper layout
    // params; the manual addView after it requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_sc_loyalty_telecom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScLoyaltyTelecomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the constructor; because id is reassigned just before each
    // lookup, the value left in it identifies exactly which view was not found.
    missingId: {
      id = R.id.btn_view_all;
      AppCompatTextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_data;
      LinearLayout llLoyaltyData = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyData == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_free_talk;
      LinearLayout llLoyaltyFreeTalk = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyFreeTalk == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_history;
      LinearLayout llLoyaltyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyHistory == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_sms;
      LinearLayout llLoyaltySms = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltySms == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_voice;
      LinearLayout llLoyaltyVoice = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyVoice == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The local's declared type drives the unchecked cast of the generic result, so if the view
      // with this id is not a TabLayout, a ClassCastException is thrown here rather than the
      // missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all ten children were found; the root must really be a RelativeLayout or
      // the cast fails.
      return new LayoutScLoyaltyTelecomBinding((RelativeLayout) rootView, btnViewAll, layoutTitle,
          llLoyaltyData, llLoyaltyFreeTalk, llLoyaltyHistory, llLoyaltySms, llLoyaltyVoice,
          tabLayout, tvTitle, viewPager);
    }
    // The error names one view, the first absent in lookup order; for example, a layout lacking
    // both ll_loyalty_sms and viewPager reports only ll_loyalty_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
