/*
 * Gives typed access to the views of the call and message settings layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up the 24 required views
 * below the root by id and passes them to the private constructor. The object holds no other
 * state. A missing view stops binding with a NullPointerException naming the id, so the layout
 * file and this lookup list must change together. Nothing here attaches listeners or reads
 * settings; callers do that through the public fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * Final and built only by bind, so every instance has all of its fields non-null.
 */
public final class FragmentCallMessageSettingV5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrowTwo;

  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  @NonNull
  public final ConstraintLayout settingAutoSmsout;

  /**
   * Four fields use SwitchButton from the app's v5.widget package: settingAutoSmsoutToggle,
   * settingKeyboardSendToggle, settingReceiveSmsoutToggle and settingReplySmsToggle.
   */
  @NonNull
  public final SwitchButton settingAutoSmsoutToggle;

  @NonNull
  public final ConstraintLayout settingDeleteData;

  @NonNull
  public final AppCompatTextView settingDeleteDataLabel;

  @NonNull
  public final ConstraintLayout settingFontSize;

  @NonNull
  public final AppCompatTextView settingFontSizeLabel;

  @NonNull
  public final ConstraintLayout settingKeyboardSend;

  @NonNull
  public final SwitchButton settingKeyboardSendToggle;

  @NonNull
  public final ConstraintLayout settingReceiveSmsout;

  @NonNull
  public final SwitchButton settingReceiveSmsoutToggle;

  @NonNull
  public final ConstraintLayout settingReplySms;

  @NonNull
  public final SwitchButton settingReplySmsToggle;

  @NonNull
  public final AppCompatTextView tvFontSizeInfor;

  @NonNull
  public final AppCompatTextView tvQuickReplyDes;

  @NonNull
  public final AppCompatTextView tvTitleQuickReply;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessage;

  @NonNull
  public final AppCompatTextView txtInforDeleteData;

  @NonNull
  public final AppCompatTextView txtInforFontSize;

  @NonNull
  public final AppCompatTextView txtNotifyNewUser;

  @NonNull
  public final AppCompatTextView txtNotifyNewUserDes;

  @NonNull
  public final AppCompatTextView txtStateNotification;

  @NonNull
  public final AppCompatTextView txtTimeStateNotification;

  /**
   * Private so that only bind can create an instance, and only after every view has been found. It
   * stores references and performs no checks of its own.
   */
  private FragmentCallMessageSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView iconArrowTwo,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingAutoSmsout,
      @NonNull SwitchButton settingAutoSmsoutToggle,
      @NonNull ConstraintLayout settingDeleteData,
      @NonNull AppCompatTextView settingDeleteDataLabel,
      @NonNull ConstraintLayout settingFontSize,
      @NonNull AppCompatTextView settingFontSizeLabel,
      @NonNull ConstraintLayout settingKeyboardSend,
      @NonNull SwitchButton settingKeyboardSendToggle,
      @NonNull ConstraintLayout settingReceiveSmsout,
      @NonNull SwitchButton settingReceiveSmsoutToggle,
      @NonNull ConstraintLayout settingReplySms,
      @NonNull SwitchButton settingReplySmsToggle,
      @NonNull AppCompatTextView tvFontSizeInfor,
      @NonNull AppCompatTextView tvQuickReplyDes,
      @NonNull AppCompatTextView tvTitleQuickReply,
      @NonNull AppCompatTextView txtAllowPreviewMessage,
      @NonNull AppCompatTextView txtInforDeleteData,
      @NonNull AppCompatTextView txtInforFontSize,
      @NonNull AppCompatTextView txtNotifyNewUser,
      @NonNull AppCompatTextView txtNotifyNewUserDes,
      @NonNull AppCompatTextView txtStateNotification,
      @NonNull AppCompatTextView txtTimeStateNotification) {
    this.rootView = rootView;
    this.iconArrowTwo = iconArrowTwo;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingAutoSmsout = settingAutoSmsout;
    this.settingAutoSmsoutToggle = settingAutoSmsoutToggle;
    this.settingDeleteData = settingDeleteData;
    this.settingDeleteDataLabel = settingDeleteDataLabel;
    this.settingFontSize = settingFontSize;
    this.settingFontSizeLabel = settingFontSizeLabel;
    this.settingKeyboardSend = settingKeyboardSend;
    this.settingKeyboardSendToggle = settingKeyboardSendToggle;
    this.settingReceiveSmsout = settingReceiveSmsout;
    this.settingReceiveSmsoutToggle = settingReceiveSmsoutToggle;
    this.settingReplySms = settingReplySms;
    this.settingReplySmsToggle = settingReplySmsToggle;
    this.tvFontSizeInfor = tvFontSizeInfor;
    this.tvQuickReplyDes = tvQuickReplyDes;
    this.tvTitleQuickReply = tvTitleQuickReply;
    this.txtAllowPreviewMessage = txtAllowPreviewMessage;
    this.txtInforDeleteData = txtInforDeleteData;
    this.txtInforFontSize = txtInforFontSize;
    this.txtNotifyNewUser = txtNotifyNewUser;
    this.txtNotifyNewUserDes = txtNotifyNewUserDes;
    this.txtStateNotification = txtStateNotification;
    this.txtTimeStateNotification = txtTimeStateNotification;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCallMessageSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallMessageSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent is used only
    // for layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_call_message_setting_v5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCallMessageSettingV5Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it, skipping the
    // return. The variable id then still holds the id that was not found.
    missingId: {
      // Each id is written to the shared variable before its lookup, so the error path can name
      // it.
      id = R.id.iconArrowTwo;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The result type is inferred from the local variable, so a view of another class
      // fails with ClassCastException here rather than taking the null path.
      AppCompatImageView iconArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowTwo == null) {
        break missingId;
      }

      id = R.id.layout_setting_detail_notify;
      LinearLayoutCompat layoutSettingDetailNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDetailNotify == null) {
        break missingId;
      }

      id = R.id.setting_auto_smsout;
      ConstraintLayout settingAutoSmsout = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoSmsout == null) {
        break missingId;
      }

      id = R.id.setting_auto_smsout_toggle;
      // The toggle is looked up separately from its row container, so a row present without its
      // toggle still fails at this point.
      SwitchButton settingAutoSmsoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoSmsoutToggle == null) {
        break missingId;
      }

      id = R.id.setting_delete_data;
      ConstraintLayout settingDeleteData = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteData == null) {
        break missingId;
      }

      id = R.id.setting_delete_data_label;
      AppCompatTextView settingDeleteDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteDataLabel == null) {
        break missingId;
      }

      id = R.id.setting_font_size;
      ConstraintLayout settingFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSize == null) {
        break missingId;
      }

      id = R.id.setting_font_size_label;
      AppCompatTextView settingFontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSizeLabel == null) {
        break missingId;
      }

      id = R.id.setting_keyboard_send;
      ConstraintLayout settingKeyboardSend = ViewBindings.findChildViewById(rootView, id);
      if (settingKeyboardSend == null) {
        break missingId;
      }

      id = R.id.setting_keyboard_send_toggle;
      SwitchButton settingKeyboardSendToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingKeyboardSendToggle == null) {
        break missingId;
      }

      id = R.id.setting_receive_smsout;
      ConstraintLayout settingReceiveSmsout = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiveSmsout == null) {
        break missingId;
      }

      id = R.id.setting_receive_smsout_toggle;
      SwitchButton settingReceiveSmsoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiveSmsoutToggle == null) {
        break missingId;
      }

      id = R.id.setting_reply_sms;
      ConstraintLayout settingReplySms = ViewBindings.findChildViewById(rootView, id);
      if (settingReplySms == null) {
        break missingId;
      }

      id = R.id.setting_reply_sms_toggle;
      SwitchButton settingReplySmsToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingReplySmsToggle == null) {
        break missingId;
      }

      // From here on the lookups are text views. The order follows field declaration order and
      // only decides which missing id is reported first when several are absent.
      id = R.id.tvFontSizeInfor;
      AppCompatTextView tvFontSizeInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeInfor == null) {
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
      AppCompatTextView txtAllowPreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessage == null) {
        break missingId;
      }

      id = R.id.txtInforDeleteData;
      AppCompatTextView txtInforDeleteData = ViewBindings.findChildViewById(rootView, id);
      if (txtInforDeleteData == null) {
        break missingId;
      }

      id = R.id.txtInforFontSize;
      AppCompatTextView txtInforFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtInforFontSize == null) {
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

      id = R.id.txtStateNotification;
      AppCompatTextView txtStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtStateNotification == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 24 views were found.
      id = R.id.txtTimeStateNotification;
      AppCompatTextView txtTimeStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStateNotification == null) {
        break missingId;
      }

      // Casts rootView to CoordinatorLayout. A root of any other type throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentCallMessageSettingV5Binding((CoordinatorLayout) rootView, iconArrowTwo,
          layoutSettingDetailNotify, settingAutoSmsout, settingAutoSmsoutToggle, settingDeleteData,
          settingDeleteDataLabel, settingFontSize, settingFontSizeLabel, settingKeyboardSend,
          settingKeyboardSendToggle, settingReceiveSmsout, settingReceiveSmsoutToggle,
          settingReplySms, settingReplySmsToggle, tvFontSizeInfor, tvQuickReplyDes,
          tvTitleQuickReply, txtAllowPreviewMessage, txtInforDeleteData, txtInforFontSize,
          txtNotifyNewUser, txtNotifyNewUserDes, txtStateNotification, txtTimeStateNotification);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name; for
    // example, a missing layout_setting_detail_notify gives a name ending in
    // id/layout_setting_detail_notify.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled object; this exception is the only outcome when a
    // required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
