/*
 * Wires the views of CreateInviteListenTogetherFragment from its inflated root. Every lookup is
 * required, so a layout missing any of these ids fails while binding rather than later. The cancel
 * text view also gets a debounced click listener that forwards to target.onViewClick. unbind()
 * undoes this by nulling the fragment's view fields and detaching the listener, and it may run
 * only once.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public class CreateInviteListenTogetherFragment_ViewBinding implements Unbinder {
  private CreateInviteListenTogetherFragment target;

  /**
   * Kept apart from target.tvCancel so unbind() can still remove the listener after the fragment's
   * field is cleared.
   */
  private View viewCancel;

  public CreateInviteListenTogetherFragment_ViewBinding(final CreateInviteListenTogetherFragment target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    viewCancel = view;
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
    // A second unbind() call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.viewPager = null;
    target.ivDeleteSearch = null;

    // Detaching the listener drops the anonymous handler that holds the fragment as target.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
