/*
 * Binds CreateChannelActivity's views with ButterKnife: the constructor finds each view in the
 * source hierarchy, casts it into the activity's matching field, and gives the four clickable
 * views a debouncing listener that calls onViewClicked. Those four views are also kept here so
 * that unbind can remove their listeners. unbind nulls every field it set and can run only once; a
 * second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.activity.createChannel;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class CreateChannelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private CreateChannelActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after it has nulled the matching
   * field on target.
   */
  private View flChannelAvatarView;

  private View btnCompletedView;

  private View ivBackView;

  private View termsAndConditionsView;

  public CreateChannelActivity_ViewBinding(final CreateChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing,
    // so a layout without any of these ids makes construction fail.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.ivChannelAvatar = Utils.findRequiredViewAsType(source, R.id.ivChannelAvatar, "field 'ivChannelAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flChannelAvatar, "field 'flChannelAvatar' and method 'onViewClicked'");
    target.flChannelAvatar = Utils.castView(view, R.id.flChannelAvatar, "field 'flChannelAvatar'", LinearLayout.class);
    flChannelAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimitNameChannel = Utils.findRequiredViewAsType(source, R.id.tvLimitNameChannel, "field 'tvLimitNameChannel'", TextView.class);
    target.edNameChannel = Utils.findRequiredViewAsType(source, R.id.edNameChannel, "field 'edNameChannel'", EditText.class);
    target.tvLimitDescriptionChannel = Utils.findRequiredViewAsType(source, R.id.tvLimitDescriptionChannel, "field 'tvLimitDescriptionChannel'", TextView.class);
    target.edDescriptionChannel = Utils.findRequiredViewAsType(source, R.id.edDescriptionChannel, "field 'edDescriptionChannel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCompleted, "field 'btnCompleted' and method 'onViewClicked'");
    target.btnCompleted = Utils.castView(view, R.id.btnCompleted, "field 'btnCompleted'", RoundTextView.class);
    btnCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.checkboxAcceptTermsConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_terms_conditions, "field 'checkboxAcceptTermsConditions'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions' and method 'onViewClicked'");
    target.tvTermsAndConditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions'", TextView.class);
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChannelCover = Utils.findRequiredViewAsType(source, R.id.iv_channel_cover, "field 'ivChannelCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target and then clears it, so a second call sees null and throws instead of nulling
    // the fields again.
    CreateChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.header = null;
    target.ivChannelAvatar = null;
    target.flChannelAvatar = null;
    target.tvLimitNameChannel = null;
    target.edNameChannel = null;
    target.tvLimitDescriptionChannel = null;
    target.edDescriptionChannel = null;
    target.btnCompleted = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvAvatar = null;
    target.checkboxAcceptTermsConditions = null;
    target.tvTermsAndConditions = null;
    target.ivChannelCover = null;

    // Removes the listeners from the kept views so they no longer call into target after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flChannelAvatarView.setOnClickListener(null);
    flChannelAvatarView = null;
    btnCompletedView.setOnClickListener(null);
    btnCompletedView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
  }
}
