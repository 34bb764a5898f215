/*
 * Connects the fragment's @BindView text fields to views in the inflated layout and releases them
 * again. The constructor first lets the parent binding handle the base fragment's views. It then
 * looks up each id in the source view, requires it to be an AppCompatTextView, and assigns it
 * directly to the fragment's package-private field. unbind reverses this: it drops its target
 * reference, sets each field it assigned back to null, and calls the parent's unbind last.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SettingNotificationFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  /**
   * Holds the fragment only between construction and unbind. A null value afterwards marks the
   * binding as cleared.
   */
  private SettingNotificationFragment target;

  public SettingNotificationFragment_ViewBinding(SettingNotificationFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.tvNotificationOnOff = Utils.findRequiredViewAsType(source, R.id.txtStateNotification, "field 'tvNotificationOnOff'", AppCompatTextView.class);
    target.tvNotificationDes = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescription, "field 'tvNotificationDes'", AppCompatTextView.class);
    target.tvTitleQuickReply = Utils.findRequiredViewAsType(source, R.id.tvTitleQuickReply, "field 'tvTitleQuickReply'", AppCompatTextView.class);
    target.tvQuickReplyDescription = Utils.findRequiredViewAsType(source, R.id.tvQuickReplyDes, "field 'tvQuickReplyDescription'", AppCompatTextView.class);
    target.tvQuickReplyUnlock = Utils.findRequiredViewAsType(source, R.id.txtQuickReplyUnlock, "field 'tvQuickReplyUnlock'", AppCompatTextView.class);
    target.tvQuickReplyUnlockDes = Utils.findRequiredViewAsType(source, R.id.txtQuickReplyUnlockDes, "field 'tvQuickReplyUnlockDes'", AppCompatTextView.class);
    target.tvAllowPreviewMessage = Utils.findRequiredViewAsType(source, R.id.txtAllowPreviewMessage, "field 'tvAllowPreviewMessage'", AppCompatTextView.class);
    target.tvAllowPreviewMessageDes = Utils.findRequiredViewAsType(source, R.id.txtAllowPreviewMessageDes, "field 'tvAllowPreviewMessageDes'", AppCompatTextView.class);
    target.tvNotifyNewUser = Utils.findRequiredViewAsType(source, R.id.txtNotifyNewUser, "field 'tvNotifyNewUser'", AppCompatTextView.class);
    target.tvNofityNewUserDes = Utils.findRequiredViewAsType(source, R.id.txtNotifyNewUserDes, "field 'tvNofityNewUserDes'", AppCompatTextView.class);
    target.tvSettingRingtone = Utils.findRequiredViewAsType(source, R.id.txtSettingRingtone, "field 'tvSettingRingtone'", AppCompatTextView.class);
    target.tvSettingRingtoneDes = Utils.findRequiredViewAsType(source, R.id.txtSettingRingtoneDes, "field 'tvSettingRingtoneDes'", AppCompatTextView.class);
    target.tvSettingVibrate = Utils.findRequiredViewAsType(source, R.id.txtSettingVibrate, "field 'tvSettingVibrate'", AppCompatTextView.class);
    target.tvSettingVibrateDes = Utils.findRequiredViewAsType(source, R.id.txtSettingVibrateDes, "field 'tvSettingVibrateDes'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingNotificationFragment target = this.target;
    // A second call to unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationOnOff = null;
    target.tvNotificationDes = null;
    target.tvTitleQuickReply = null;
    target.tvQuickReplyDescription = null;
    target.tvQuickReplyUnlock = null;
    target.tvQuickReplyUnlockDes = null;
    target.tvAllowPreviewMessage = null;
    target.tvAllowPreviewMessageDes = null;
    target.tvNotifyNewUser = null;
    target.tvNofityNewUserDes = null;
    target.tvSettingRingtone = null;
    target.tvSettingRingtoneDes = null;
    target.tvSettingVibrate = null;
    target.tvSettingVibrateDes = null;

    // The parent unbind runs only after this class's fields are cleared, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
