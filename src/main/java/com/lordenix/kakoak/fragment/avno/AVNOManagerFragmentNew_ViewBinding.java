/*
 * Connects AVNOManagerFragmentNew to its inflated layout. The constructor finds each id in the
 * source view, casts it to the field's type and stores it on the fragment. It also gives tvActive
 * and tvTopUp debouncing click listeners that forward to onViewClicked. unbind undoes all of this
 * and can run only once per binding.
 */
package com.lordenix.kakoak.fragment.avno;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class AVNOManagerFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as already cleared.
   */
  private AVNOManagerFragmentNew target;

  /**
   * These two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvActiveView;
  private View tvTopUpView;

  @UiThread
  public AVNOManagerFragmentNew_ViewBinding(final AVNOManagerFragmentNew target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id, so
    // a layout change must keep every id listed here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvAvatarName = Utils.findRequiredViewAsType(source, R.id.tvAvatarName, "field 'tvAvatarName'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumberAVNO = Utils.findRequiredViewAsType(source, R.id.tvNumberAVNO, "field 'tvNumberAVNO'", TextView.class);
    target.llInfoUser = Utils.findRequiredViewAsType(source, R.id.llInfoUser, "field 'llInfoUser'", LinearLayout.class);
    // The view is looked up and cast in separate steps because the same view also needs the click
    // listener attached below.
    view = Utils.findRequiredView(source, R.id.tvActive, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tvActive, "field 'tvActive'", RoundTextView.class);
    tvActiveView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    target.rvInfoPackage = Utils.findRequiredViewAsType(source, R.id.rvInfoPackage, "field 'rvInfoPackage'", RecyclerView.class);
    target.llInfoPackage = Utils.findRequiredViewAsType(source, R.id.llInfoPackage, "field 'llInfoPackage'", LinearLayout.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rvPackage, "field 'rvPackage'", RecyclerView.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.llPackage, "field 'llPackage'", LinearLayout.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rvPrice, "field 'rvPrice'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvTopUp, "field 'tvTopUp' and method 'onViewClicked'");
    target.tvTopUp = Utils.castView(view, R.id.tvTopUp, "field 'tvTopUp'", RoundTextView.class);
    tvTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider fields are plain View, so no cast step is needed.
    target.viewDividerPlan = Utils.findRequiredView(source, R.id.viewDividerPlan, "field 'viewDividerPlan'");
    target.viewDividerPayAs = Utils.findRequiredView(source, R.id.viewDividerPayAs, "field 'viewDividerPayAs'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AVNOManagerFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvAvatarName = null;
    target.frameAvatar = null;
    target.tvName = null;
    target.tvNumberAVNO = null;
    target.llInfoUser = null;
    target.tvActive = null;
    target.tvAccountBalance = null;
    target.rvInfoPackage = null;
    target.llInfoPackage = null;
    target.rvPackage = null;
    target.llPackage = null;
    target.rvPrice = null;
    target.llPrice = null;
    target.viewParent = null;
    target.tvTopUp = null;
    target.viewDividerPlan = null;
    target.viewDividerPayAs = null;

    // Removing the listeners stops the views from holding a path back to the fragment after
    // unbinding.
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
  }
}
