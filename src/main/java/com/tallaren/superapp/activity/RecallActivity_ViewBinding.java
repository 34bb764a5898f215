/*
 * Binds RecallActivity's views. The title, the more button, the avatar, tvCallName and tvCallLost
 * are only looked up and cast, while the back, cancel and call-back buttons get debounced
 * listeners. unbind nulls all eight fields, removes the three listeners and throws
 * IllegalStateException on a second call.
 */
package com.tallaren.superapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class RecallActivity_ViewBinding implements Unbinder {
  private RecallActivity target;

  /**
   * These three hold the clickable views so unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View viewAbBackBtn;

  private View viewTvCancel;

  private View viewTvCallBack;

  public RecallActivity_ViewBinding(final RecallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ab_back_btn, "field 'abBackBtn' and method 'onViewClicked'");
    target.abBackBtn = Utils.castView(view, R.id.ab_back_btn, "field 'abBackBtn'", ImageView.class);
    viewAbBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.abTitle = Utils.findRequiredViewAsType(source, R.id.ab_title, "field 'abTitle'", EllipsisTextView.class);
    // abMoreBtn gets no listener from this binding.
    target.abMoreBtn = Utils.findRequiredViewAsType(source, R.id.ab_more_btn, "field 'abMoreBtn'", ImageView.class);
    // RoundedImageView and EllipsisTextView are type-checked like the others; a view of another
    // class under the id throws.
    target.ivCallAvatar = Utils.findRequiredViewAsType(source, R.id.ivCallAvatar, "field 'ivCallAvatar'", RoundedImageView.class);
    target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tvCallName, "field 'tvCallName'", TextView.class);
    target.tvCallLost = Utils.findRequiredViewAsType(source, R.id.tvCallLost, "field 'tvCallLost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", RoundTextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallBack, "field 'tvCallBack' and method 'onViewClicked'");
    target.tvCallBack = Utils.castView(view, R.id.tvCallBack, "field 'tvCallBack'", RoundTextView.class);
    viewTvCallBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard above relies on this: once target is null, a repeated unbind throws instead of
    // calling setOnClickListener on released views.
    this.target = null;

    target.abBackBtn = null;
    target.abTitle = null;
    target.abMoreBtn = null;
    target.ivCallAvatar = null;
    target.tvCallName = null;
    target.tvCallLost = null;
    target.tvCancel = null;
    target.tvCallBack = null;

    viewAbBackBtn.setOnClickListener(null);
    viewAbBackBtn = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCallBack.setOnClickListener(null);
    viewTvCallBack = null;
  }
}
