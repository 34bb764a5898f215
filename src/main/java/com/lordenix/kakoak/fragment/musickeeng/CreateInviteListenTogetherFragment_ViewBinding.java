/*
 * Performs the view binding for CreateInviteListenTogetherFragment and is the Unbinder that
 * ButterKnife.bind returns to it. The constructor looks up each bound view by id in the inflated
 * root and stores it in the fragment's field, and sends clicks on the cancel view to onViewClick.
 * unbind reverses this exactly once.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class CreateInviteListenTogetherFragment_ViewBinding implements Unbinder {
  private CreateInviteListenTogetherFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's field is
   * nulled.
   */
  private View tvCancelView;

  public CreateInviteListenTogetherFragment_ViewBinding(
      final CreateInviteListenTogetherFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw; the quoted text names the field in
    // that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.icDeleteSearch, "field 'ivDeleteSearch'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CreateInviteListenTogetherFragment target = this.target;
    // The target is nulled first, so a second unbind always fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.viewPager = null;
    target.ivDeleteSearch = null;

    // Removing the listener drops the view's last reference to the fragment held through the
    // anonymous listener.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
