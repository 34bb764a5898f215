/*
 * Binds the private-settings layout, whose CoordinatorLayout root has twenty-two required
 * children. These are six ConstraintLayouts, four SwitchButtons, nine AppCompatTextViews, one
 * TextView, one AppCompatImageView and one LinearLayoutCompat. Every path to a binding goes
 * through bind: inflate builds the tree, optionally attaches it, then hands the root over. bind
 * resolves each child from the root in a fixed order, and the first id whose lookup returns null
 * stops the search and raises an exception naming that id. The binding holds no state beyond the
 * final view references set in the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class FragmentPrivateSettingV5Binding implements ViewBinding {
  /**
   * This is the root passed to bind. It is private and returned by getRoot, typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView icNextTwo;

  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  @NonNull
  public final ConstraintLayout settingBlockList;

  /**
   * settingEnableSeen and settingEnableSeenToggle are each looked up from the root by their own
   * id, not one through the other, so bind does not check whether the toggle sits inside that row.
   */
  @NonNull
  public final ConstraintLayout settingEnableSeen;

  @NonNull
  public final SwitchButton settingEnableSeenToggle;

  @NonNull
  public final ConstraintLayout settingLockApp;

  /**
   * This field is typed as a plain TextView, unlike the other texts. Because AppCompatTextView
   * extends TextView, the lookup accepts either class under setting_lock_app_tv.
   */
  @NonNull
  public final TextView settingLockAppTv;

  @NonNull
  public final ConstraintLayout settingNotifyNewUser;

  @NonNull
  public final SwitchButton settingNotifyNewUserToggle;

  @NonNull
  public final ConstraintLayout settingRemindFriendBirthday;

  @NonNull
  public final SwitchButton settingRemindFriendBirthdayToggle;

  @NonNull
  public final ConstraintLayout settingShowBirthday;

  @NonNull
  public final SwitchButton settingShowBirthdayToggle;

  @NonNull
  public final AppCompatTextView tvQuickReplyDes;

  @NonNull
  public final AppCompatTextView tvTitleQuickReply;

  /**
   * The nine AppCompatTextView fields require that exact class or a subclass. A plain TextView
   * under one of these ids fails the cast when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView txtAllowPreviewMessage;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessageDes;

  @NonNull
  public final AppCompatTextView txtNotifyNewUser;

  @NonNull
  public final AppCompatTextView txtNotifyNewUserDes;

  @NonNull
  public final AppCompatTextView txtSettingRingtone;

  @NonNull
  public final AppCompatTextView txtStateNotification;

  @NonNull
  public final AppCompatTextView txtTimeStateNotification;

  /**
   * The constructor is private, so instances come only from bind. It runs only after every
   * argument has been found non-null.
   */
  private FragmentPrivateSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView icNextTwo,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingBlockList, @NonNull ConstraintLayout settingEnableSeen,
      @NonNull SwitchButton settingEnableSeenToggle, @NonNull ConstraintLayout settingLockApp,
      @NonNull TextView settingLockAppTv, @NonNull ConstraintLayout settingNotifyNewUser,
      @NonNull SwitchButton settingNotifyNewUserToggle,
      @NonNull ConstraintLayout settingRemindFriendBirthday,
      @NonNull SwitchButton settingRemindFriendBirthdayToggle,
      @NonNull ConstraintLayout settingShowBirthday,
      @NonNull SwitchButton settingShowBirthdayToggle, @NonNull AppCompatTextView tvQuickReplyDes,
      @NonNull AppCompatTextView tvTitleQuickReply,
      @NonNull AppCompatTextView txtAllowPreviewMessage,
      @NonNull AppCompatTextView txtAllowPreviewMessageDes,
      @NonNull AppCompatTextView txtNotifyNewUser,
      @NonNull AppCompatTextView txtNotifyNewUserDes,
      @NonNull AppCompatTextView txtSettingRingtone,
      @NonNull AppCompatTextView txtStateNotification,
      @NonNull AppCompatTextView txtTimeStateNotification) {
    this.rootView = rootView;
    this.icNextTwo = icNextTwo;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingBlockList = settingBlockList;
    this.settingEnableSeen = settingEnableSeen;
    this.settingEnableSeenToggle = settingEnableSeenToggle;
    this.settingLockApp = settingLockApp;
    this.settingLockAppTv = settingLockAppTv;
    this.settingNotifyNewUser = settingNotifyNewUser;
    this.settingNotifyNewUserToggle = settingNotifyNewUserToggle;
    this.settingRemindFriendBirthday = settingRemindFriendBirthday;
    this.settingRemindFriendBirthdayToggle = settingRemindFriendBirthdayToggle;
    this.settingShowBirthday = settingShowBirthday;
    this.settingShowBirthdayToggle = settingShowBirthdayToggle;
    this.tvQuickReplyDes = tvQuickReplyDes;
    this.tvTitleQuickReply = tvTitleQuickReply;
    this.txtAllowPreviewMessage = txtAllowPreviewMessage;
    this.txtAllowPreviewMessageDes = txtAllowPreviewMessageDes;
    this.txtNotifyNewUser = txtNotifyNewUser;
    this.txtNotifyNewUserDes = txtNotifyNewUserDes;
    this.txtSettingRingtone = txtSettingRingtone;
    this.txtStateNotification = txtStateNotification;
    this.txtTimeStateNotification = txtTimeStateNotification;
  }

  /**
   * getRoot returns the same CoordinatorLayout that bind received. Callers pass it to the host,
   * for example as a fragment's content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching. The root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Passing true would return
    // parent and break the cast in bind.
    View root = inflater.inflate(AppResources.layout.fragment_private_setting_v5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateSettingV5Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The twenty-two lookups run top to bottom, and each failure breaks out at once. For
      // example, if both icNextTwo and txtTimeStateNotification are missing, the message names
      // only icNextTwo.
      id = AppResources.id.icNextTwo;
      AppCompatImageView icNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (icNextTwo == null) {
        break missingId;
      }

      id = AppResources.id.layout_setting_detail_notify;
      LinearLayoutCompat layoutSettingDetailNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDetailNotify == null) {
        break missingId;
      }

      id = AppResources.id.setting_block_list;
      ConstraintLayout settingBlockList = ViewBindings.findChildViewById(rootView, id);
      if (settingBlockList == null) {
        break missingId;
      }

      id = AppResources.id.setting_enable_seen;
      ConstraintLayout settingEnableSeen = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableSeen == null) {
        break missingId;
      }

      id = AppResources.id.setting_enable_seen_toggle;
      // SwitchButton is an app widget class. A view under setting_enable_seen_toggle of another
      // class makes this assignment throw ClassCastException rather than the missing-view error.
      // The same holds for the other three toggles.
      SwitchButton settingEnableSeenToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableSeenToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_lock_app;
      ConstraintLayout settingLockApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLockApp == null) {
        break missingId;
      }

      id = AppResources.id.setting_lock_app_tv;
      // This lookup and its type check follow the TextView rule described at the field.
      TextView settingLockAppTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLockAppTv == null) {
        break missingId;
      }

      id = AppResources.id.setting_notify_new_user;
      ConstraintLayout settingNotifyNewUser = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyNewUser == null) {
        break missingId;
      }

      id = AppResources.id.setting_notify_new_user_toggle;
      SwitchButton settingNotifyNewUserToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyNewUserToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_remind_friend_birthday;
      ConstraintLayout settingRemindFriendBirthday = ViewBindings.findChildViewById(rootView, id);
      if (settingRemindFriendBirthday == null) {
        break missingId;
      }

      id = AppResources.id.setting_remind_friend_birthday_toggle;
      SwitchButton settingRemindFriendBirthdayToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingRemindFriendBirthdayToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_birthday;
      ConstraintLayout settingShowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBirthday == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_birthday_toggle;
      SwitchButton settingShowBirthdayToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingShowBirthdayToggle == null) {
        break missingId;
      }

      id = AppResources.id.tvQuickReplyDes;
      AppCompatTextView tvQuickReplyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReplyDes == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleQuickReply;
      AppCompatTextView tvTitleQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuickReply == null) {
        break missingId;
      }

      id = AppResources.id.txtAllowPreviewMessage;
      AppCompatTextView txtAllowPreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessage == null) {
        break missingId;
      }

      id = AppResources.id.txtAllowPreviewMessageDes;
      AppCompatTextView txtAllowPreviewMessageDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessageDes == null) {
        break missingId;
      }

      id = AppResources.id.txtNotifyNewUser;
      AppCompatTextView txtNotifyNewUser = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUser == null) {
        break missingId;
      }

      id = AppResources.id.txtNotifyNewUserDes;
      AppCompatTextView txtNotifyNewUserDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUserDes == null) {
        break missingId;
      }

      id = AppResources.id.txtSettingRingtone;
      AppCompatTextView txtSettingRingtone = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingRingtone == null) {
        break missingId;
      }

      id = AppResources.id.txtStateNotification;
      AppCompatTextView txtStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtStateNotification == null) {
        break missingId;
      }

      id = AppResources.id.txtTimeStateNotification;
      AppCompatTextView txtTimeStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStateNotification == null) {
        break missingId;
      }

      // Reaching this line means all twenty-two lookups succeeded. The root is cast to
      // CoordinatorLayout, so a root of another type throws here instead.
      return new FragmentPrivateSettingV5Binding((CoordinatorLayout) rootView, icNextTwo,
          layoutSettingDetailNotify, settingBlockList, settingEnableSeen, settingEnableSeenToggle,
          settingLockApp, settingLockAppTv, settingNotifyNewUser, settingNotifyNewUserToggle,
          settingRemindFriendBirthday, settingRemindFriendBirthdayToggle, settingShowBirthday,
          settingShowBirthdayToggle, tvQuickReplyDes, tvTitleQuickReply, txtAllowPreviewMessage,
          txtAllowPreviewMessageDes, txtNotifyNewUser, txtNotifyNewUserDes, txtSettingRingtone,
          txtStateNotification, txtTimeStateNotification);
    }
    // id holds the id of the failed lookup. For example, if only txtSettingRingtone is absent,
    // every earlier block passed and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
