/*
 * Wraps the settings screen layout so callers get typed, non-null references to its rows, icons,
 * labels and progress bar instead of looking views up by id. Control runs from either inflate
 * overload into bind, which resolves every required child in a fixed order and builds the object
 * only when all of them exist. The fields are final and set once in the private constructor, so a
 * binding never changes which views it points at. If any child is absent, bind throws with that
 * child's resource name and no partial binding escapes.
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
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.v5.widget.LordeNixProgressBarV5;

public final class FragmentMainSettingV5Binding implements ViewBinding {
  /**
   * The outermost view handed to bind, returned by getRoot. The trailing underscore keeps it apart
   * from the public rootView field, which is a different view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final RoundTextView btnSyncContact;

  @NonNull
  public final AppCompatImageView icAppInformation;

  @NonNull
  public final AppCompatImageView icSyncContactSetting;

  @NonNull
  public final AppCompatImageView imageLanguage;

  /**
   * Holds the app's own progress bar type, so the view under this id in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final LordeNixProgressBarV5 progressBarSyncContact;

  @NonNull
  public final LinearLayoutCompat rlSettingAccount;

  /**
   * A child layout whose id happens to be rootView, found by lookup like every other field. It is
   * not the binding's root; getRoot returns the coordinator instead.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat settingAppInfo;

  @NonNull
  public final LinearLayoutCompat settingCallAndMessage;

  @NonNull
  public final LinearLayoutCompat settingFeedback;

  @NonNull
  public final LinearLayoutCompat settingImageAndSound;

  @NonNull
  public final LinearLayoutCompat settingLanguage;

  @NonNull
  public final LinearLayoutCompat settingNoteMessage;

  @NonNull
  public final LinearLayoutCompat settingNotification;

  @NonNull
  public final LinearLayoutCompat settingPrivate;

  /**
   * Unlike the other setting rows, which are LinearLayoutCompat, this row is a ConstraintLayout,
   * and the layout element must match that type.
   */
  @NonNull
  public final ConstraintLayout settingSyncContact;

  @NonNull
  public final LinearLayoutCompat settingTab;

  @NonNull
  public final LinearLayoutCompat settingTranslate;

  @NonNull
  public final AppCompatTextView tvInforSyncContact;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleInformation;

  @NonNull
  public final AppCompatTextView tvTitleSyncContact;

  /**
   * Private, so bind is the only way to get an instance, and by then every lookup has succeeded.
   */
  private FragmentMainSettingV5Binding(@NonNull CoordinatorLayout rootView_,
      @NonNull RoundTextView btnSyncContact, @NonNull AppCompatImageView icAppInformation,
      @NonNull AppCompatImageView icSyncContactSetting,
      @NonNull AppCompatImageView imageLanguage,
      @NonNull LordeNixProgressBarV5 progressBarSyncContact,
      @NonNull LinearLayoutCompat rlSettingAccount, @NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat settingAppInfo,
      @NonNull LinearLayoutCompat settingCallAndMessage,
      @NonNull LinearLayoutCompat settingFeedback,
      @NonNull LinearLayoutCompat settingImageAndSound,
      @NonNull LinearLayoutCompat settingLanguage, @NonNull LinearLayoutCompat settingNoteMessage,
      @NonNull LinearLayoutCompat settingNotification, @NonNull LinearLayoutCompat settingPrivate,
      @NonNull ConstraintLayout settingSyncContact, @NonNull LinearLayoutCompat settingTab,
      @NonNull LinearLayoutCompat settingTranslate,
      @NonNull AppCompatTextView tvInforSyncContact, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvNoConnection,
      @NonNull AppCompatTextView tvTitleInformation,
      @NonNull AppCompatTextView tvTitleSyncContact) {
    // Many parameters share a type, so swapping two LinearLayoutCompat arguments at the call in
    // bind would still compile but silently bind the wrong rows. The argument order there must
    // follow this parameter order.
    this.rootView_ = rootView_;
    this.btnSyncContact = btnSyncContact;
    this.icAppInformation = icAppInformation;
    this.icSyncContactSetting = icSyncContactSetting;
    this.imageLanguage = imageLanguage;
    this.progressBarSyncContact = progressBarSyncContact;
    this.rlSettingAccount = rlSettingAccount;
    this.rootView = rootView;
    this.settingAppInfo = settingAppInfo;
    this.settingCallAndMessage = settingCallAndMessage;
    this.settingFeedback = settingFeedback;
    this.settingImageAndSound = settingImageAndSound;
    this.settingLanguage = settingLanguage;
    this.settingNoteMessage = settingNoteMessage;
    this.settingNotification = settingNotification;
    this.settingPrivate = settingPrivate;
    this.settingSyncContact = settingSyncContact;
    this.settingTab = settingTab;
    this.settingTranslate = settingTranslate;
    this.tvInforSyncContact = tvInforSyncContact;
    this.tvLanguage = tvLanguage;
    this.tvNoConnection = tvNoConnection;
    this.tvTitleInformation = tvTitleInformation;
    this.tvTitleSyncContact = tvTitleSyncContact;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until some container adds it.
   */
  @NonNull
  public static FragmentMainSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent, not the new
    // view, when it attaches. bind must receive the inflated root itself.
    View root = inflater.inflate(AppResources.layout.fragment_main_setting_v5, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingV5Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below. Because lookups run top to bottom, only the first missing id is reported even if
    // several are absent.
    missingId: {
      id = AppResources.id.btnSyncContact;
      // findChildViewById returns null when no view below rootView has the id. The result type
      // comes from the assignment target, so a view of the wrong class under the right id fails
      // with ClassCastException rather than the missing-id error.
      RoundTextView btnSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncContact == null) {
        break missingId;
      }

      id = AppResources.id.icAppInformation;
      AppCompatImageView icAppInformation = ViewBindings.findChildViewById(rootView, id);
      if (icAppInformation == null) {
        break missingId;
      }

      id = AppResources.id.icSyncContactSetting;
      AppCompatImageView icSyncContactSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSyncContactSetting == null) {
        break missingId;
      }

      // Layout ids do not match field names one to one: image_language feeds imageLanguage.
      // Renaming an id in the layout therefore means editing the matching constant here.
      id = AppResources.id.image_language;
      AppCompatImageView imageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguage == null) {
        break missingId;
      }

      id = AppResources.id.progressBarSyncContact;
      LordeNixProgressBarV5 progressBarSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSyncContact == null) {
        break missingId;
      }

      id = AppResources.id.rl_setting_account;
      LinearLayoutCompat rlSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      // Named rootViewLayout because the parameter already uses rootView. It is later passed as
      // the constructor's rootView argument.
      id = AppResources.id.rootView;
      LinearLayoutCompat rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = AppResources.id.setting_app_info;
      LinearLayoutCompat settingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingAppInfo == null) {
        break missingId;
      }

      id = AppResources.id.setting_call_and_message;
      LinearLayoutCompat settingCallAndMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingCallAndMessage == null) {
        break missingId;
      }

      id = AppResources.id.setting_feedback;
      LinearLayoutCompat settingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedback == null) {
        break missingId;
      }

      id = AppResources.id.setting_image_and_sound;
      LinearLayoutCompat settingImageAndSound = ViewBindings.findChildViewById(rootView, id);
      if (settingImageAndSound == null) {
        break missingId;
      }

      id = AppResources.id.setting_language;
      LinearLayoutCompat settingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguage == null) {
        break missingId;
      }

      id = AppResources.id.setting_note_message;
      LinearLayoutCompat settingNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingNoteMessage == null) {
        break missingId;
      }

      id = AppResources.id.setting_notification;
      LinearLayoutCompat settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = AppResources.id.setting_private;
      LinearLayoutCompat settingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivate == null) {
        break missingId;
      }

      id = AppResources.id.setting_sync_contact;
      ConstraintLayout settingSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (settingSyncContact == null) {
        break missingId;
      }

      id = AppResources.id.setting_tab;
      LinearLayoutCompat settingTab = ViewBindings.findChildViewById(rootView, id);
      if (settingTab == null) {
        break missingId;
      }

      id = AppResources.id.setting_translate;
      LinearLayoutCompat settingTranslate = ViewBindings.findChildViewById(rootView, id);
      if (settingTranslate == null) {
        break missingId;
      }

      id = AppResources.id.tvInforSyncContact;
      AppCompatTextView tvInforSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (tvInforSyncContact == null) {
        break missingId;
      }

      id = AppResources.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tvNoConnection;
      AppCompatTextView tvNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnection == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleInformation;
      AppCompatTextView tvTitleInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInformation == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleSyncContact;
      AppCompatTextView tvTitleSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSyncContact == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a CoordinatorLayout; any other root
      // type throws ClassCastException here.
      return new FragmentMainSettingV5Binding((CoordinatorLayout) rootView, btnSyncContact,
          icAppInformation, icSyncContactSetting, imageLanguage, progressBarSyncContact,
          rlSettingAccount, rootViewLayout, settingAppInfo, settingCallAndMessage, settingFeedback,
          settingImageAndSound, settingLanguage, settingNoteMessage, settingNotification,
          settingPrivate, settingSyncContact, settingTab, settingTranslate, tvInforSyncContact,
          tvLanguage, tvNoConnection, tvTitleInformation, tvTitleSyncContact);
    }
    // getResourceName turns the stored integer into the package:type/entry form. For example, a
    // missing tv_language yields a message ending in id/tv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
