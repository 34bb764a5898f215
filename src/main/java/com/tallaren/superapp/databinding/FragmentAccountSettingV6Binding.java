/*
 * Gives typed, direct references to the views of the layout fragment_account_setting_v6, so
 * callers reach them without repeated lookups. Both inflate overloads inflate that layout and hand
 * its root to bind. Bind finds each of the 28 child views by id, casts the root to
 * CoordinatorLayout and passes everything to the private constructor. A binding therefore exists
 * only when every required view was found, and one missing id aborts with a NullPointerException
 * naming that id. The references never change after construction, and getRoot returns the view the
 * caller attaches or displays.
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

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this layout's concrete type.
 */
public final class FragmentAccountSettingV6Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its type is fixed
   * by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPassword;

  @NonNull
  public final AppCompatImageView icNextPassword;

  @NonNull
  public final AppCompatImageView icNextTwo;

  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  @NonNull
  public final ConstraintLayout settingBlockList;

  @NonNull
  public final LinearLayoutCompat settingDeactiveAccount;

  @NonNull
  public final ConstraintLayout settingEnableSeen;

  /**
   * The four toggle fields are typed to the app's SwitchButton, so the layout must declare that
   * class or a subclass at these ids, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton settingEnableSeenToggle;

  @NonNull
  public final LinearLayoutCompat settingHideThreadChat;

  /**
   * Bound from the id setting_lock_app.
   */
  @NonNull
  public final ConstraintLayout settingLockApp;

  /**
   * Bound from the separate id settingLockApp, which differs from setting_lock_app only in
   * spelling; swapping the two lookups would fail on the type check, since one is a
   * ConstraintLayout and the other a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat settingLockApp1;

  /**
   * Declared as plain TextView, so any TextView subclass at this id is accepted, unlike the
   * AppCompatTextView fields.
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

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessage;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessageDes;

  @NonNull
  public final AppCompatTextView txtNotifyNewUser;

  @NonNull
  public final AppCompatTextView txtNotifyNewUserDes;

  @NonNull
  public final AppCompatTextView txtPassword;

  @NonNull
  public final AppCompatTextView txtSettingRingtone;

  @NonNull
  public final AppCompatTextView txtStateNotification;

  @NonNull
  public final AppCompatTextView txtTimeStateNotification;

  /**
   * Private, so instances come only from bind, which passes only non-null views; many parameters
   * share a type, so swapping two AppCompatTextView arguments here or in bind would compile and
   * silently mix up views.
   */
  private FragmentAccountSettingV6Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout ctlPassword, @NonNull AppCompatImageView icNextPassword,
      @NonNull AppCompatImageView icNextTwo,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingBlockList,
      @NonNull LinearLayoutCompat settingDeactiveAccount,
      @NonNull ConstraintLayout settingEnableSeen, @NonNull SwitchButton settingEnableSeenToggle,
      @NonNull LinearLayoutCompat settingHideThreadChat, @NonNull ConstraintLayout settingLockApp,
      @NonNull LinearLayoutCompat settingLockApp1, @NonNull TextView settingLockAppTv,
      @NonNull ConstraintLayout settingNotifyNewUser,
      @NonNull SwitchButton settingNotifyNewUserToggle,
      @NonNull ConstraintLayout settingRemindFriendBirthday,
      @NonNull SwitchButton settingRemindFriendBirthdayToggle,
      @NonNull ConstraintLayout settingShowBirthday, @NonNull SwitchButton settingShowBirthdayToggle,
      @NonNull AppCompatTextView tvQuickReplyDes, @NonNull AppCompatTextView tvTitleQuickReply,
      @NonNull AppCompatTextView txtAllowPreviewMessage,
      @NonNull AppCompatTextView txtAllowPreviewMessageDes,
      @NonNull AppCompatTextView txtNotifyNewUser,
      @NonNull AppCompatTextView txtNotifyNewUserDes, @NonNull AppCompatTextView txtPassword,
      @NonNull AppCompatTextView txtSettingRingtone,
      @NonNull AppCompatTextView txtStateNotification,
      @NonNull AppCompatTextView txtTimeStateNotification) {
    this.rootView = rootView;
    this.ctlPassword = ctlPassword;
    this.icNextPassword = icNextPassword;
    this.icNextTwo = icNextTwo;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingBlockList = settingBlockList;
    this.settingDeactiveAccount = settingDeactiveAccount;
    this.settingEnableSeen = settingEnableSeen;
    this.settingEnableSeenToggle = settingEnableSeenToggle;
    this.settingHideThreadChat = settingHideThreadChat;
    this.settingLockApp = settingLockApp;
    this.settingLockApp1 = settingLockApp1;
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
    this.txtPassword = txtPassword;
    this.txtSettingRingtone = txtSettingRingtone;
    this.txtStateNotification = txtStateNotification;
    this.txtTimeStateNotification = txtTimeStateNotification;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes from the XML
   * are not turned into LayoutParams until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentAccountSettingV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while the
    // parent, when given, still supplies matching LayoutParams.
    View root = inflater.inflate(AppResources.layout.fragment_account_setting_v6, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the inflated layout root, never on the parent, so lookups are limited to this
    // layout.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it is a CoordinatorLayout and contains
   * every id looked up below.
   */
  @NonNull
  public static FragmentAccountSettingV6Binding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it without a
    // flag; the block can only end by return or break.
    missingId: {
      // Assigning id before each lookup means that after a break it still holds the id that
      // failed, which the error message reports.
      id = AppResources.id.ctlPassword;
      // The generic return type is cast on assignment, so a view of the wrong class at this id
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout ctlPassword = ViewBindings.findChildViewById(rootView, id);
      if (ctlPassword == null) {
        break missingId;
      }

      id = AppResources.id.icNextPassword;
      AppCompatImageView icNextPassword = ViewBindings.findChildViewById(rootView, id);
      if (icNextPassword == null) {
        break missingId;
      }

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

      id = AppResources.id.setting_deactive_account;
      LinearLayoutCompat settingDeactiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingDeactiveAccount == null) {
        break missingId;
      }

      id = AppResources.id.setting_enable_seen;
      ConstraintLayout settingEnableSeen = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableSeen == null) {
        break missingId;
      }

      id = AppResources.id.setting_enable_seen_toggle;
      SwitchButton settingEnableSeenToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableSeenToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_hide_thread_chat;
      LinearLayoutCompat settingHideThreadChat = ViewBindings.findChildViewById(rootView, id);
      if (settingHideThreadChat == null) {
        break missingId;
      }

      id = AppResources.id.setting_lock_app;
      ConstraintLayout settingLockApp = ViewBindings.findChildViewById(rootView, id);
      if (settingLockApp == null) {
        break missingId;
      }

      // This id is the camel-case settingLockApp, not setting_lock_app from the previous lookup;
      // its view fills the field settingLockApp1.
      id = AppResources.id.settingLockApp;
      LinearLayoutCompat settingLockApp1 = ViewBindings.findChildViewById(rootView, id);
      if (settingLockApp1 == null) {
        break missingId;
      }

      id = AppResources.id.setting_lock_app_tv;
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

      // Lookups run in field order, so when several views are missing only the first one in this
      // order is reported.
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

      id = AppResources.id.txtPassword;
      AppCompatTextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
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

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout; the
      // arguments follow the constructor's parameter order exactly.
      return new FragmentAccountSettingV6Binding((CoordinatorLayout) rootView, ctlPassword,
          icNextPassword, icNextTwo, layoutSettingDetailNotify, settingBlockList,
          settingDeactiveAccount, settingEnableSeen, settingEnableSeenToggle, settingHideThreadChat,
          settingLockApp, settingLockApp1, settingLockAppTv, settingNotifyNewUser,
          settingNotifyNewUserToggle, settingRemindFriendBirthday, settingRemindFriendBirthdayToggle,
          settingShowBirthday, settingShowBirthdayToggle, tvQuickReplyDes, tvTitleQuickReply,
          txtAllowPreviewMessage, txtAllowPreviewMessageDes, txtNotifyNewUser, txtNotifyNewUserDes,
          txtPassword, txtSettingRingtone, txtStateNotification, txtTimeStateNotification);
    }
    // Reached only through a break; getResourceName turns the failing id into its full name, such
    // as <package>:id/txtPassword when txtPassword was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; a caller sees this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
