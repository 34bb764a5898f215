/*
 * Binds the notification settings layout, a CoordinatorLayout root, to 29 required child views: a
 * LinearLayoutCompat container, seven ConstraintLayout rows each paired with a SwitchButton, and
 * fourteen AppCompatTextView labels and descriptions. inflate builds the hierarchy from
 * R.layout.fragment_notification_setting_v5 and passes it to bind. bind resolves every child in
 * declared field order and constructs the binding only when all are present. The first absent id
 * aborts binding with an error naming it, so callers never receive a partly filled instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * View binding for {@code res/layout/fragment_notification_setting_v5.xml}.
 */
public final class FragmentNotificationSettingV5Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the CoordinatorLayout that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only LinearLayoutCompat here and the first lookup, so a layout without it fails before any
   * row is checked.
   */
  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  /**
   * Rows and toggles come in pairs: each ConstraintLayout field is followed by the SwitchButton of
   * the same name plus Toggle, and bind resolves them in that pair order.
   */
  @NonNull
  public final ConstraintLayout settingNotifyNewUser;

  /**
   * Found by its own id anywhere under the root, not inside its row, so the code does not require
   * the toggle to be a child of settingNotifyNewUser.
   */
  @NonNull
  public final SwitchButton settingNotifyNewUserToggle;

  @NonNull
  public final ConstraintLayout settingOnOffNotify;

  @NonNull
  public final SwitchButton settingOnOffNotifyToggle;

  @NonNull
  public final ConstraintLayout settingOnVibrate;

  @NonNull
  public final SwitchButton settingOnVibrateToggle;

  @NonNull
  public final ConstraintLayout settingPreviewMsg;

  @NonNull
  public final SwitchButton settingPreviewMsgToggle;

  @NonNull
  public final ConstraintLayout settingQuickReply;

  @NonNull
  public final SwitchButton settingQuickReplyToggle;

  @NonNull
  public final ConstraintLayout settingQuickReplyUnlock;

  @NonNull
  public final SwitchButton settingQuickReplyUnlockToggle;

  @NonNull
  public final ConstraintLayout settingRingtoneNewMessage;

  @NonNull
  public final SwitchButton settingRingtoneNewMessageToggle;

  /**
   * The fourteen text views run from here to txtStateNotification; the three tv-prefixed ones are
   * resolved before the eleven txt-prefixed ones, in declaration order.
   */
  @NonNull
  public final AppCompatTextView tvNotificationDescription;

  @NonNull
  public final AppCompatTextView tvQuickReplyDes;

  @NonNull
  public final AppCompatTextView tvTitleQuickReply;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessage;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessageDes;

  @NonNull
  public final AppCompatTextView txtNotifyNewUser;

  @NonNull
  public final AppCompatTextView txtNotifyNewUserDes;

  @NonNull
  public final AppCompatTextView txtQuickReplyUnlock;

  @NonNull
  public final AppCompatTextView txtQuickReplyUnlockDes;

  @NonNull
  public final AppCompatTextView txtSettingRingtone;

  @NonNull
  public final AppCompatTextView txtSettingRingtoneDes;

  @NonNull
  public final AppCompatTextView txtSettingVibrate;

  @NonNull
  public final AppCompatTextView txtSettingVibrateDes;

  /**
   * Last field and last lookup; if it is the only view missing, all 28 earlier lookups succeed
   * before bind fails.
   */
  @NonNull
  public final AppCompatTextView txtStateNotification;

  /**
   * Parameters are positional and many share a type: seven ConstraintLayout and SwitchButton
   * alternations, then fourteen AppCompatTextViews in a row. Swapping two of the same type still
   * compiles but wires the wrong view to a field, so keep parameter order, field order and the
   * call in bind aligned.
   */
  private FragmentNotificationSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingNotifyNewUser,
      @NonNull SwitchButton settingNotifyNewUserToggle,
      @NonNull ConstraintLayout settingOnOffNotify, @NonNull SwitchButton settingOnOffNotifyToggle,
      @NonNull ConstraintLayout settingOnVibrate, @NonNull SwitchButton settingOnVibrateToggle,
      @NonNull ConstraintLayout settingPreviewMsg, @NonNull SwitchButton settingPreviewMsgToggle,
      @NonNull ConstraintLayout settingQuickReply, @NonNull SwitchButton settingQuickReplyToggle,
      @NonNull ConstraintLayout settingQuickReplyUnlock,
      @NonNull SwitchButton settingQuickReplyUnlockToggle,
      @NonNull ConstraintLayout settingRingtoneNewMessage,
      @NonNull SwitchButton settingRingtoneNewMessageToggle,
      @NonNull AppCompatTextView tvNotificationDescription,
      @NonNull AppCompatTextView tvQuickReplyDes, @NonNull AppCompatTextView tvTitleQuickReply,
      @NonNull AppCompatTextView txtAllowPreviewMessage,
      @NonNull AppCompatTextView txtAllowPreviewMessageDes,
      @NonNull AppCompatTextView txtNotifyNewUser,
      @NonNull AppCompatTextView txtNotifyNewUserDes,
      @NonNull AppCompatTextView txtQuickReplyUnlock,
      @NonNull AppCompatTextView txtQuickReplyUnlockDes,
      @NonNull AppCompatTextView txtSettingRingtone,
      @NonNull AppCompatTextView txtSettingRingtoneDes,
      @NonNull AppCompatTextView txtSettingVibrate,
      @NonNull AppCompatTextView txtSettingVibrateDes,
      @NonNull AppCompatTextView txtStateNotification) {
    // Plain assignments only; each parameter lands in the field of the same name and nothing is
    // checked here, since bind has already rejected nulls.
    this.rootView = rootView;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingNotifyNewUser = settingNotifyNewUser;
    this.settingNotifyNewUserToggle = settingNotifyNewUserToggle;
    this.settingOnOffNotify = settingOnOffNotify;
    this.settingOnOffNotifyToggle = settingOnOffNotifyToggle;
    this.settingOnVibrate = settingOnVibrate;
    this.settingOnVibrateToggle = settingOnVibrateToggle;
    this.settingPreviewMsg = settingPreviewMsg;
    this.settingPreviewMsgToggle = settingPreviewMsgToggle;
    this.settingQuickReply = settingQuickReply;
    this.settingQuickReplyToggle = settingQuickReplyToggle;
    this.settingQuickReplyUnlock = settingQuickReplyUnlock;
    this.settingQuickReplyUnlockToggle = settingQuickReplyUnlockToggle;
    this.settingRingtoneNewMessage = settingRingtoneNewMessage;
    this.settingRingtoneNewMessageToggle = settingRingtoneNewMessageToggle;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvQuickReplyDes = tvQuickReplyDes;
    this.tvTitleQuickReply = tvTitleQuickReply;
    this.txtAllowPreviewMessage = txtAllowPreviewMessage;
    this.txtAllowPreviewMessageDes = txtAllowPreviewMessageDes;
    this.txtNotifyNewUser = txtNotifyNewUser;
    this.txtNotifyNewUserDes = txtNotifyNewUserDes;
    this.txtQuickReplyUnlock = txtQuickReplyUnlock;
    this.txtQuickReplyUnlockDes = txtQuickReplyUnlockDes;
    this.txtSettingRingtone = txtSettingRingtone;
    this.txtSettingRingtoneDes = txtSettingRingtoneDes;
    this.txtSettingVibrate = txtSettingVibrate;
    this.txtSettingVibrateDes = txtSettingVibrateDes;
    this.txtStateNotification = txtStateNotification;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root cast once in bind, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // attaching happens below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_notification_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh hierarchy goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingV5Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // Holds 29 lookups; a break from any of them skips the constructor call at the end of the
    // block and lands on the error path with id still naming the failed lookup.
    missingId: {
      id = R.id.layout_setting_detail_notify;
      // The assignment casts to LinearLayoutCompat; a different class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat layoutSettingDetailNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDetailNotify == null) {
        break missingId;
      }

      id = R.id.setting_notify_new_user;
      // Row container for the new-user setting; its toggle follows as a separate lookup, so a row
      // present without its toggle still fails.
      ConstraintLayout settingNotifyNewUser = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyNewUser == null) {
        break missingId;
      }

      id = R.id.setting_notify_new_user_toggle;
      // SwitchButton type is enforced by the generic return of findChildViewById; a view of
      // another class under this id throws ClassCastException here.
      SwitchButton settingNotifyNewUserToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyNewUserToggle == null) {
        break missingId;
      }

      id = R.id.setting_on_off_notify;
      // Second row; from here the container-then-toggle pattern repeats for each of the remaining
      // six settings.
      ConstraintLayout settingOnOffNotify = ViewBindings.findChildViewById(rootView, id);
      if (settingOnOffNotify == null) {
        break missingId;
      }

      id = R.id.setting_on_off_notify_toggle;
      // As with every toggle, a present row does not stand in for a missing toggle; each id must
      // resolve on its own.
      SwitchButton settingOnOffNotifyToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingOnOffNotifyToggle == null) {
        break missingId;
      }

      id = R.id.setting_on_vibrate;
      ConstraintLayout settingOnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (settingOnVibrate == null) {
        break missingId;
      }

      id = R.id.setting_on_vibrate_toggle;
      // Vibrate toggle; all checks so far have passed when this one runs, so a failure here points
      // at this id alone.
      SwitchButton settingOnVibrateToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingOnVibrateToggle == null) {
        break missingId;
      }

      id = R.id.setting_preview_msg;
      ConstraintLayout settingPreviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (settingPreviewMsg == null) {
        break missingId;
      }

      id = R.id.setting_preview_msg_toggle;
      // Preview toggle; a break here reports setting_preview_msg_toggle, not its row, because id
      // was just reassigned.
      SwitchButton settingPreviewMsgToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingPreviewMsgToggle == null) {
        break missingId;
      }

      id = R.id.setting_quick_reply;
      ConstraintLayout settingQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (settingQuickReply == null) {
        break missingId;
      }

      id = R.id.setting_quick_reply_toggle;
      // Quick-reply toggle, checked before the unlock row that follows it.
      SwitchButton settingQuickReplyToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingQuickReplyToggle == null) {
        break missingId;
      }

      id = R.id.setting_quick_reply_unlock;
      ConstraintLayout settingQuickReplyUnlock = ViewBindings.findChildViewById(rootView, id);
      if (settingQuickReplyUnlock == null) {
        break missingId;
      }

      id = R.id.setting_quick_reply_unlock_toggle;
      // The unlock row's toggle; seven container/toggle pairs are complete once the ringtone pair
      // below passes.
      SwitchButton settingQuickReplyUnlockToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingQuickReplyUnlockToggle == null) {
        break missingId;
      }

      id = R.id.setting_ringtone_new_message;
      ConstraintLayout settingRingtoneNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneNewMessage == null) {
        break missingId;
      }

      id = R.id.setting_ringtone_new_message_toggle;
      // Last SwitchButton; after it only AppCompatTextView lookups remain.
      SwitchButton settingRingtoneNewMessageToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingRingtoneNewMessageToggle == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      // Text views from here on are all AppCompatTextView; a plain TextView under one of these ids
      // fails the cast.
      AppCompatTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvQuickReplyDes;
      AppCompatTextView tvQuickReplyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReplyDes == null) {
        break missingId;
      }

      id = R.id.tvTitleQuickReply;
      AppCompatTextView tvTitleQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuickReply == null) {
        break missingId;
      }

      id = R.id.txtAllowPreviewMessage;
      // The txt-prefixed group starts here; each label is looked up before its Des description.
      AppCompatTextView txtAllowPreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessage == null) {
        break missingId;
      }

      id = R.id.txtAllowPreviewMessageDes;
      AppCompatTextView txtAllowPreviewMessageDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessageDes == null) {
        break missingId;
      }

      id = R.id.txtNotifyNewUser;
      AppCompatTextView txtNotifyNewUser = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUser == null) {
        break missingId;
      }

      id = R.id.txtNotifyNewUserDes;
      AppCompatTextView txtNotifyNewUserDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUserDes == null) {
        break missingId;
      }

      id = R.id.txtQuickReplyUnlock;
      AppCompatTextView txtQuickReplyUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickReplyUnlock == null) {
        break missingId;
      }

      id = R.id.txtQuickReplyUnlockDes;
      AppCompatTextView txtQuickReplyUnlockDes = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickReplyUnlockDes == null) {
        break missingId;
      }

      id = R.id.txtSettingRingtone;
      AppCompatTextView txtSettingRingtone = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingRingtone == null) {
        break missingId;
      }

      id = R.id.txtSettingRingtoneDes;
      AppCompatTextView txtSettingRingtoneDes = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingRingtoneDes == null) {
        break missingId;
      }

      id = R.id.txtSettingVibrate;
      AppCompatTextView txtSettingVibrate = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingVibrate == null) {
        break missingId;
      }

      id = R.id.txtSettingVibrateDes;
      // Second-to-last lookup; only txtStateNotification remains before construction.
      AppCompatTextView txtSettingVibrateDes = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingVibrateDes == null) {
        break missingId;
      }

      id = R.id.txtStateNotification;
      AppCompatTextView txtStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtStateNotification == null) {
        break missingId;
      }

      // All 29 views are now non-null; the cast requires a CoordinatorLayout root and throws
      // ClassCastException otherwise, after every lookup has passed.
      return new FragmentNotificationSettingV5Binding((CoordinatorLayout) rootView,
          layoutSettingDetailNotify, settingNotifyNewUser, settingNotifyNewUserToggle,
          settingOnOffNotify, settingOnOffNotifyToggle, settingOnVibrate, settingOnVibrateToggle,
          settingPreviewMsg, settingPreviewMsgToggle, settingQuickReply, settingQuickReplyToggle,
          settingQuickReplyUnlock, settingQuickReplyUnlockToggle, settingRingtoneNewMessage,
          settingRingtoneNewMessageToggle, tvNotificationDescription, tvQuickReplyDes,
          tvTitleQuickReply, txtAllowPreviewMessage, txtAllowPreviewMessageDes, txtNotifyNewUser,
          txtNotifyNewUserDes, txtQuickReplyUnlock, txtQuickReplyUnlockDes, txtSettingRingtone,
          txtSettingRingtoneDes, txtSettingVibrate, txtSettingVibrateDes, txtStateNotification);
    }
    // For example, if setting_quick_reply_toggle is absent, the break leaves id at
    // R.id.setting_quick_reply_toggle and the message ends with :id/setting_quick_reply_toggle
    // after the package name that getResourceName prepends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
