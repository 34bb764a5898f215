/*
 * Binds the channel-creation screen. It finds the header, the avatar views, the name and
 * description inputs with their limit labels, the completion button, the terms checkbox and link,
 * and the cover image in a source view, then assigns them to CreateChannelActivity's fields.
 * Clicks on the back icon, avatar frame, completion button and terms text all go to
 * onViewClicked(View), which must branch on the view's id. The constructor must run before the
 * activity uses these fields. unbind, allowed once afterwards, clears every field and all four
 * listeners.
 */
package com.tallaren.superapp.ui.tabvideo.activity.createChannel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class CreateChannelActivity_ViewBinding implements Unbinder {
  /**
   * A null value means bindings are cleared, and a later unbind call then throws.
   */
  private CreateChannelActivity target;

  /**
   * This and the next three fields hold the four clickable views, because unbind nulls the
   * activity's copies before it detaches the listeners.
   */
  private View ivBackView;

  private View flChannelAvatarView;

  private View btnCompletedView;

  private View tvTermsAndConditionsView;

  public CreateChannelActivity_ViewBinding(CreateChannelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception naming the field, so every
    // lookup here has to match the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.ivChannelAvatar = Utils.findRequiredViewAsType(source, R.id.ivChannelAvatar, "field 'ivChannelAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flChannelAvatar, "field 'flChannelAvatar' and method 'onViewClicked'");
    // The click is taken by flChannelAvatar. ivChannelAvatar, bound just above, gets no listener
    // of its own.
    target.flChannelAvatar = Utils.castView(view, R.id.flChannelAvatar, "field 'flChannelAvatar'", LinearLayout.class);
    flChannelAvatarView = view;
    // Each anonymous listener holds the constructor's target parameter, so clearing this.target
    // alone would not release the activity. unbind detaches the listeners for that reason.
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
    // From here the resource ids are snake_case while the field names stay camelCase. A rename in
    // the layout changes R.id here, not the field name.
    target.checkboxAcceptTermsConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_terms_conditions, "field 'checkboxAcceptTermsConditions'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions' and method 'onViewClicked'");
    target.tvTermsAndConditions = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tvTermsAndConditions'", TextView.class);
    tvTermsAndConditionsView = view;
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
    CreateChannelActivity target = this.target;
    // Throws on a second call before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen fields the constructor set, so the activity keeps no view reference after
    // unbind.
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

    // Uses this class's own copies because the target's fields were just nulled. Each listener is
    // removed before its reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flChannelAvatarView.setOnClickListener(null);
    flChannelAvatarView = null;
    btnCompletedView.setOnClickListener(null);
    btnCompletedView = null;
    tvTermsAndConditionsView.setOnClickListener(null);
    tvTermsAndConditionsView = null;
  }
}
