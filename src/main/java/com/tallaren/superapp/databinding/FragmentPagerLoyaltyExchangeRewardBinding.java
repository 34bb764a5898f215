/*
 * Binds the fragment_pager_loyalty_exchange_reward layout, a RelativeLayout root with ten required
 * children: a submit TextView, two EditTexts, two nested layouts, a LoadingViewSC, a RecyclerView,
 * a SeekBar and two TextViews. inflate builds the tree and delegates to bind. bind resolves the
 * ids one after another in declaration order and stops at the first absent one. Callers therefore
 * get either a binding with every field non-null, or a NullPointerException naming a single id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentPagerLoyaltyExchangeRewardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * btnSubmit is held as a plain TextView, so only TextView methods are reachable through this
   * field.
   */
  public final TextView btnSubmit;

  public final EditText edtPoints;

  public final EditText edtValue;

  public final RelativeLayout layoutExchange;

  public final LinearLayout layoutPoint;

  public final LoadingViewSC loadingView;

  public final RecyclerView recyclerView;

  public final SeekBar seekBar;

  public final TextView tvCurrentPoint;

  public final TextView tvGuide;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentPagerLoyaltyExchangeRewardBinding(RelativeLayout rootView,
      TextView btnSubmit, EditText edtPoints, EditText edtValue,
      RelativeLayout layoutExchange, LinearLayout layoutPoint,
      LoadingViewSC loadingView, RecyclerView recyclerView,
      SeekBar seekBar, TextView tvCurrentPoint, TextView tvGuide) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPoints = edtPoints;
    this.edtValue = edtValue;
    this.layoutExchange = layoutExchange;
    this.layoutPoint = layoutPoint;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvGuide = tvGuide;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPagerLoyaltyExchangeRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPagerLoyaltyExchangeRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attachToRoot is false. Attaching,
    // if asked for, happens next through addView, which needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_pager_loyalty_exchange_reward, parent
        , false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPagerLoyaltyExchangeRewardBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block stands in for ten nested ifs. Each failed lookup breaks out to the shared
    // error path below, while reaching the end of the block returns a binding.
    missingId: {
      id = AppResources.id.btnSubmit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.edtPoints;
      EditText edtPoints = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPoints == null) {
        break missingId;
      }

      id = AppResources.id.edtValue;
      EditText edtValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      // layout_exchange and layout_point are searched from rootView like the rest. Views nested
      // inside them are still found, because findChildViewById looks through all descendants of
      // the root's children.
      id = AppResources.id.layout_exchange;
      RelativeLayout layoutExchange = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = AppResources.id.layout_point;
      LinearLayout layoutPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tvCurrentPoint;
      TextView tvCurrentPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvGuide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type (three TextViews, two EditTexts), so swapping two of them would still compile.
      return new FragmentPagerLoyaltyExchangeRewardBinding((RelativeLayout) rootView, btnSubmit,
          edtPoints, edtValue, layoutExchange, layoutPoint, loadingView, recyclerView, seekBar,
          tvCurrentPoint, tvGuide);
    }
    // getResourceName turns the failing id into package:type/entry form, so an absent seekBar
    // yields a message ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
