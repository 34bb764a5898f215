/*
 * Binds the following-channel layout to typed view references. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by id, casts it to its declared type and hands all of them to the private constructor. If a
 * child is absent, bind stops at the first one missing and throws with that view's resource name.
 * An instance holds only the final references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class ActivityFollowingChannelBinding implements ViewBinding {
  /**
   * Private and set only by the constructor, which only bind calls, so getRoot returns the same
   * view that bind searched.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView btnBack;

  public final LinearLayout llToolBar;

  public final LoadingViewSC loadingView;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than looking
   * it up.
   */
  public final LinearLayout main;

  public final RecyclerView rcv;

  public final AppCompatTextView tvToolbarName;

  public final AppCompatTextView tvTotalFollowChannel;

  private ActivityFollowingChannelBinding(LinearLayout rootView,
      AppCompatImageView btnBack, LinearLayout llToolBar,
      LoadingViewSC loadingView, LinearLayout main, RecyclerView rcv,
      AppCompatTextView tvToolbarName, AppCompatTextView tvTotalFollowChannel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llToolBar = llToolBar;
    this.loadingView = loadingView;
    this.main = main;
    this.rcv = rcv;
    this.tvToolbarName = tvToolbarName;
    this.tvTotalFollowChannel = tvTotalFollowChannel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFollowingChannelBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent, and false
    // keeps the addView branch from running.
    return inflate(inflater, null, false);
  }

  public static ActivityFollowingChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and attaching happens
    // separately below. If attachToParent is true with a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_following_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFollowingChannelBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was
    // missing. Lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_tool_bar;
      LinearLayout llToolBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = AppResources.id.loadingView;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is taken as main without a lookup, so this step cannot trigger the missing-view
      // error. A root that is not a LinearLayout fails here with a ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_follow_channel;
      AppCompatTextView tvTotalFollowChannel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFollowChannel == null) {
        break missingId;
      }

      return new ActivityFollowingChannelBinding((LinearLayout) rootView, btnBack, llToolBar,
          loadingView, main, rcv, tvToolbarName, tvTotalFollowChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
