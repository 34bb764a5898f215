/*
 * Binds the views of the fragment_call_message_setting_v6 layout to typed final fields, so callers
 * reach each child without their own lookups. A caller either inflates through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up thirty-four children by id and casts each to its declared type. It builds an
 * instance only when all of them are present, and otherwise throws, naming the first missing id.
 * An instance holds nothing beyond these references, which the private constructor sets once.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * Implements ViewBinding, so code that takes any binding can reach the top view through getRoot;
 * the public fields below are the only way this class exposes the layout's children.
 */
public final class FragmentCallMessageSettingV6Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the passed view to CoordinatorLayout, so the
   * layout's top element has to be that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are public and final: assigned once in the constructor and never reassigned, so each
   * reference stays the same view object for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView iconArrowTwo;

  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  @NonNull
  public final ConstraintLayout settingAutoSmsout;

  /**
   * Typed as the app's SwitchButton rather than a platform switch; the view carrying this id must
   * be castable to it, or bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SwitchButton settingAutoSmsoutToggle;

  /**
   * Unlike most setting rows, which are ConstraintLayout, this one and settingNoteMessage are
   * LinearLayoutCompat; changing the element type in the layout means changing this field and its
   * cast in bind together.
   */
  @NonNull
  public final LinearLayoutCompat settingBackup;

  @NonNull
  public final ConstraintLayout settingDeleteData;

  @NonNull
  public final AppCompatTextView settingDeleteDataLabel;

  @NonNull
  public final ConstraintLayout settingFontSize;

  @NonNull
  public final AppCompatTextView settingFontSizeLabel;

  @NonNull
  public final ConstraintLayout settingImageQuality;

  @NonNull
  public final SwitchButton settingImageQualityToggle;

  @NonNull
  public final ConstraintLayout settingKeyboardSend;

  @NonNull
  public final SwitchButton settingKeyboardSendToggle;

  @NonNull
  public final LinearLayoutCompat settingNoteMessage;

  @NonNull
  public final ConstraintLayout settingReceiveSmsout;

  @NonNull
  public final SwitchButton settingReceiveSmsoutToggle;

  @NonNull
  public final ConstraintLayout settingReplySms;

  @NonNull
  public final SwitchButton settingReplySmsToggle;

  @NonNull
  public final ConstraintLayout settingShowMedia;

  @NonNull
  public final SwitchButton settingShowMediaToggle;

  @NonNull
  public final AppCompatTextView tvFontSizeInfor;

  @NonNull
  public final AppCompatTextView tvImageQuality;

  @NonNull
  public final AppCompatTextView tvInforImageQuality;

  @NonNull
  public final AppCompatTextView tvQuickReplyDes;

  @NonNull
  public final AppCompatTextView tvTitleQuickReply;

  @NonNull
  public final AppCompatTextView tvTitleSaveImage;

  @NonNull
  public final AppCompatTextView txtAllowPreviewMessage;

  @NonNull
  public final AppCompatTextView txtInforDeleteData;

  @NonNull
  public final AppCompatTextView txtInforFontSize;

  @NonNull
  public final AppCompatTextView txtInforSaveImage;

  @NonNull
  public final AppCompatTextView txtNotifyNewUser;

  @NonNull
  public final AppCompatTextView txtNotifyNewUserDes;

  @NonNull
  public final AppCompatTextView txtStateNotification;

  @NonNull
  public final AppCompatTextView txtTimeStateNotification;

  /**
   * Private, so bind is the only path to an instance; because bind checks every lookup for null
   * before calling this, no field can be null, which is what the NonNull marks promise.
   */
  private FragmentCallMessageSettingV6Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView iconArrowTwo,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingAutoSmsout,
      @NonNull SwitchButton settingAutoSmsoutToggle,
      @NonNull LinearLayoutCompat settingBackup,
      @NonNull ConstraintLayout settingDeleteData,
      @NonNull AppCompatTextView settingDeleteDataLabel,
      @NonNull ConstraintLayout settingFontSize,
      @NonNull AppCompatTextView settingFontSizeLabel,
      @NonNull ConstraintLayout settingImageQuality,
      @NonNull SwitchButton settingImageQualityToggle,
      @NonNull ConstraintLayout settingKeyboardSend,
      @NonNull SwitchButton settingKeyboardSendToggle,
      @NonNull LinearLayoutCompat settingNoteMessage,
      @NonNull ConstraintLayout settingReceiveSmsout,
      @NonNull SwitchButton settingReceiveSmsoutToggle,
      @NonNull ConstraintLayout settingReplySms,
      @NonNull SwitchButton settingReplySmsToggle,
      @NonNull ConstraintLayout settingShowMedia,
      @NonNull SwitchButton settingShowMediaToggle,
      @NonNull AppCompatTextView tvFontSizeInfor,
      @NonNull AppCompatTextView tvImageQuality,
      @NonNull AppCompatTextView tvInforImageQuality,
      @NonNull AppCompatTextView tvQuickReplyDes,
      @NonNull AppCompatTextView tvTitleQuickReply,
      @NonNull AppCompatTextView tvTitleSaveImage,
      @NonNull AppCompatTextView txtAllowPreviewMessage,
      @NonNull AppCompatTextView txtInforDeleteData,
      @NonNull AppCompatTextView txtInforFontSize,
      @NonNull AppCompatTextView txtInforSaveImage,
      @NonNull AppCompatTextView txtNotifyNewUser,
      @NonNull AppCompatTextView txtNotifyNewUserDes,
      @NonNull AppCompatTextView txtStateNotification,
      @NonNull AppCompatTextView txtTimeStateNotification) {
    // Plain assignments in parameter order; the parameter list here and the argument list in bind
    // must stay in the same order, since many adjacent parameters share a type and a swap would
    // still compile.
    this.rootView = rootView;
    this.iconArrowTwo = iconArrowTwo;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingAutoSmsout = settingAutoSmsout;
    this.settingAutoSmsoutToggle = settingAutoSmsoutToggle;
    this.settingBackup = settingBackup;
    this.settingDeleteData = settingDeleteData;
    this.settingDeleteDataLabel = settingDeleteDataLabel;
    this.settingFontSize = settingFontSize;
    this.settingFontSizeLabel = settingFontSizeLabel;
    this.settingImageQuality = settingImageQuality;
    this.settingImageQualityToggle = settingImageQualityToggle;
    this.settingKeyboardSend = settingKeyboardSend;
    this.settingKeyboardSendToggle = settingKeyboardSendToggle;
    this.settingNoteMessage = settingNoteMessage;
    this.settingReceiveSmsout = settingReceiveSmsout;
    this.settingReceiveSmsoutToggle = settingReceiveSmsoutToggle;
    this.settingReplySms = settingReplySms;
    this.settingReplySmsToggle = settingReplySmsToggle;
    this.settingShowMedia = settingShowMedia;
    this.settingShowMediaToggle = settingShowMediaToggle;
    this.tvFontSizeInfor = tvFontSizeInfor;
    this.tvImageQuality = tvImageQuality;
    this.tvInforImageQuality = tvInforImageQuality;
    this.tvQuickReplyDes = tvQuickReplyDes;
    this.tvTitleQuickReply = tvTitleQuickReply;
    this.tvTitleSaveImage = tvTitleSaveImage;
    this.txtAllowPreviewMessage = txtAllowPreviewMessage;
    this.txtInforDeleteData = txtInforDeleteData;
    this.txtInforFontSize = txtInforFontSize;
    this.txtInforSaveImage = txtInforSaveImage;
    this.txtNotifyNewUser = txtNotifyNewUser;
    this.txtNotifyNewUserDes = txtNotifyNewUserDes;
    this.txtStateNotification = txtStateNotification;
    this.txtTimeStateNotification = txtTimeStateNotification;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind; this is the view a caller adds to
   * a hierarchy or uses as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: the root is inflated without layout params from a parent and
   * is left unattached, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentCallMessageSettingV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false, since
   * the attach step calls addView on it.
   */
  @NonNull
  public static FragmentCallMessageSettingV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but attaching is false
    // here; attaching happens separately below, which keeps the returned view the layout root
    // rather than the parent.
    View root = inflater.inflate(AppResources.layout.fragment_call_message_setting_v6, parent, false);
    if (attachToParent) {
      // addView uses the layout params set during inflation; the view is attached before bind
      // runs, so a failing bind still leaves it inside parent.
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing a required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; rootView must be a CoordinatorLayout and must hold
   * every listed id among its descendants.
   */
  @NonNull
  public static FragmentCallMessageSettingV6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A labeled block: a break jumps straight to the error path after the block, while a full pass
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is written before each lookup, so that after a break it still names exactly the view
      // that was not found.
      id = AppResources.id.iconArrowTwo;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; a view of the wrong class throws ClassCastException at this
      // cast rather than breaking out.
      AppCompatImageView iconArrowTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // Null means the id is not in the hierarchy; the remaining lookups are skipped, so only the
      // first missing id is ever reported, never all of them.
      if (iconArrowTwo == null) {
        break missingId;
      }

      id = AppResources.id.layout_setting_detail_notify;
      LinearLayoutCompat layoutSettingDetailNotify = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDetailNotify == null) {
        break missingId;
      }

      id = AppResources.id.setting_auto_smsout;
      ConstraintLayout settingAutoSmsout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingAutoSmsout == null) {
        break missingId;
      }

      id = AppResources.id.setting_auto_smsout_toggle;
      SwitchButton settingAutoSmsoutToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingAutoSmsoutToggle == null) {
        break missingId;
      }

      // Example: if only setting_backup is absent from the layout, the first four lookups succeed,
      // id is set to setting_backup, this lookup returns null, and the exception message names
      // that resource while later ids go unchecked.
      id = AppResources.id.setting_backup;
      LinearLayoutCompat settingBackup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingBackup == null) {
        break missingId;
      }

      id = AppResources.id.setting_delete_data;
      ConstraintLayout settingDeleteData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteData == null) {
        break missingId;
      }

      id = AppResources.id.setting_delete_data_label;
      AppCompatTextView settingDeleteDataLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteDataLabel == null) {
        break missingId;
      }

      id = AppResources.id.setting_font_size;
      ConstraintLayout settingFontSize = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingFontSize == null) {
        break missingId;
      }

      id = AppResources.id.setting_font_size_label;
      AppCompatTextView settingFontSizeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingFontSizeLabel == null) {
        break missingId;
      }

      id = AppResources.id.setting_image_quality;
      ConstraintLayout settingImageQuality = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.setting_image_quality_toggle;
      SwitchButton settingImageQualityToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingImageQualityToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_keyboard_send;
      ConstraintLayout settingKeyboardSend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingKeyboardSend == null) {
        break missingId;
      }

      id = AppResources.id.setting_keyboard_send_toggle;
      SwitchButton settingKeyboardSendToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingKeyboardSendToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_note_message;
      LinearLayoutCompat settingNoteMessage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingNoteMessage == null) {
        break missingId;
      }

      id = AppResources.id.setting_receive_smsout;
      ConstraintLayout settingReceiveSmsout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingReceiveSmsout == null) {
        break missingId;
      }

      id = AppResources.id.setting_receive_smsout_toggle;
      SwitchButton settingReceiveSmsoutToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingReceiveSmsoutToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_reply_sms;
      ConstraintLayout settingReplySms = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingReplySms == null) {
        break missingId;
      }

      id = AppResources.id.setting_reply_sms_toggle;
      SwitchButton settingReplySmsToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingReplySmsToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_media;
      ConstraintLayout settingShowMedia = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingShowMedia == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_media_toggle;
      SwitchButton settingShowMediaToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (settingShowMediaToggle == null) {
        break missingId;
      }

      // From here on the lookups are text views; their order in this sequence, not their place in
      // the layout, decides which one is reported when several are missing.
      id = AppResources.id.tvFontSizeInfor;
      AppCompatTextView tvFontSizeInfor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeInfor == null) {
        break missingId;
      }

      id = AppResources.id.tvImageQuality;
      AppCompatTextView tvImageQuality = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.tvInforImageQuality;
      AppCompatTextView tvInforImageQuality = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInforImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.tvQuickReplyDes;
      AppCompatTextView tvQuickReplyDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReplyDes == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleQuickReply;
      AppCompatTextView tvTitleQuickReply = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuickReply == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleSaveImage;
      AppCompatTextView tvTitleSaveImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSaveImage == null) {
        break missingId;
      }

      id = AppResources.id.txtAllowPreviewMessage;
      AppCompatTextView txtAllowPreviewMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPreviewMessage == null) {
        break missingId;
      }

      id = AppResources.id.txtInforDeleteData;
      AppCompatTextView txtInforDeleteData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInforDeleteData == null) {
        break missingId;
      }

      id = AppResources.id.txtInforFontSize;
      AppCompatTextView txtInforFontSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInforFontSize == null) {
        break missingId;
      }

      id = AppResources.id.txtInforSaveImage;
      AppCompatTextView txtInforSaveImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInforSaveImage == null) {
        break missingId;
      }

      id = AppResources.id.txtNotifyNewUser;
      AppCompatTextView txtNotifyNewUser = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUser == null) {
        break missingId;
      }

      id = AppResources.id.txtNotifyNewUserDes;
      AppCompatTextView txtNotifyNewUserDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNewUserDes == null) {
        break missingId;
      }

      id = AppResources.id.txtStateNotification;
      AppCompatTextView txtStateNotification = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStateNotification == null) {
        break missingId;
      }

      id = AppResources.id.txtTimeStateNotification;
      AppCompatTextView txtTimeStateNotification = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimeStateNotification == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed; the root cast comes last, so a root of
      // the wrong type is detected only after every child is present.
      return new FragmentCallMessageSettingV6Binding((CoordinatorLayout) rootView, iconArrowTwo,
          layoutSettingDetailNotify, settingAutoSmsout, settingAutoSmsoutToggle, settingBackup,
          settingDeleteData, settingDeleteDataLabel, settingFontSize, settingFontSizeLabel,
          settingImageQuality, settingImageQualityToggle, settingKeyboardSend,
          settingKeyboardSendToggle, settingNoteMessage, settingReceiveSmsout,
          settingReceiveSmsoutToggle, settingReplySms, settingReplySmsToggle, settingShowMedia,
          settingShowMediaToggle, tvFontSizeInfor, tvImageQuality, tvInforImageQuality, tvQuickReplyDes,
          tvTitleQuickReply, tvTitleSaveImage, txtAllowPreviewMessage,
          txtInforDeleteData, txtInforFontSize, txtInforSaveImage,
          txtNotifyNewUser, txtNotifyNewUserDes,
          txtStateNotification, txtTimeStateNotification);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package-qualified
    // name, and throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view fails at bind time with its resource name in the message, rather than later
    // as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
