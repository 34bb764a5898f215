/*
 * Fills the fragment's annotated view fields from an inflated layout and routes clicks on the
 * fingerprint icon and the back arrow to onViewClicked. The constructor looks up each required
 * view by id, and unbind clears those fields and click listeners; unbind may run only once.
 */
package com.lordenix.kakoak.fragment.setting.hidethread;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.v5.widget.ViewPIN;
import com.tallaren.superapp.R;

public class PINSettingFragment_ViewBinding implements Unbinder {
  private PINSettingFragment target;

  private View viewUseFingerprint;

  private View viewBackToolbar;

  /**
   * Each lookup is required: a missing id or a wrong view type fails here with a message naming
   * the field, instead of leaving the field null.
   */
  public PINSettingFragment_ViewBinding(final PINSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txtTitleToolbar, "field 'tvTitleToolbar'", AppCompatTextView.class);
    target.tvTitlePIN = Utils.findRequiredViewAsType(source, R.id.tvTitlePin, "field 'tvTitlePIN'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivUseFingerprint, "field 'ivUseFingerprint' and method 'onViewClicked'");
    target.ivUseFingerprint = Utils.castView(view, R.id.ivUseFingerprint, "field 'ivUseFingerprint'", CircleImageView.class);
    viewUseFingerprint = view;
    // DebouncingOnClickListener debounces repeated clicks before calling doClick; both click views
    // go to the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotePin = Utils.findRequiredViewAsType(source, R.id.tvNotePin, "field 'tvNotePin'", AppCompatTextView.class);
    target.viewPIN = Utils.findRequiredViewAsType(source, R.id.viewPIN, "field 'viewPIN'", ViewPIN.class);
    view = Utils.findRequiredView(source, R.id.icBackToolbar, "field 'icBackToolbar' and method 'onViewClicked'");
    target.icBackToolbar = Utils.castView(view, R.id.icBackToolbar, "field 'icBackToolbar'", AppCompatImageView.class);
    viewBackToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PINSettingFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.tvTitlePIN = null;
    target.ivUseFingerprint = null;
    target.tvNotePin = null;
    target.viewPIN = null;
    target.icBackToolbar = null;

    // Removes the listeners through the kept view references so those views no longer hold the
    // fragment.
    viewUseFingerprint.setOnClickListener(null);
    viewUseFingerprint = null;
    viewBackToolbar.setOnClickListener(null);
    viewBackToolbar = null;
  }
}
