/*
 * Binds the fragment_image_sound_setting_v5 layout to one object holding a CoordinatorLayout root
 * and twenty-one required child views. Most of them fall into ConstraintLayout containers,
 * SwitchButton toggles and AppCompatTextView labels. Five containers have a toggle whose field
 * name ends in Toggle, while settingSelectSound has none. inflate builds the tree and forwards it
 * to bind, which resolves each id in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Every field is set once in the constructor and never reassigned, so
 * a new tree needs a new binding.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class FragmentImageSoundSettingV5Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its CoordinatorLayout type kept, so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutSettingDetailNotify;

  /**
   * Each container here is paired by name with a SwitchButton field. Both are looked up separately
   * from the root, so binding succeeds even if the toggle is not inside this container.
   */
  @NonNull
  public final ConstraintLayout settingAutoPlaySticker;

  @NonNull
  public final SwitchButton settingAutoPlayStickerToggle;

  /**
   * A label field with no toggle or container partner, looked up like every other view.
   */
  @NonNull
  public final AppCompatTextView settingFontSizeLabel;

  @NonNull
  public final ConstraintLayout settingImageQuality;

  @NonNull
  public final SwitchButton settingImageQualityToggle;

  @NonNull
  public final ConstraintLayout settingPlaymusicInRoom;

  @NonNull
  public final SwitchButton settingPlaymusicInRoomToggle;

  /**
   * A container with no matching toggle field, unlike the five other containers.
   */
  @NonNull
  public final ConstraintLayout settingSelectSound;

  @NonNull
  public final ConstraintLayout settingShowMedia;

  @NonNull
  public final SwitchButton settingShowMediaToggle;

  @NonNull
  public final ConstraintLayout settingSystemSound;

  @NonNull
  public final SwitchButton settingSystemSoundToggle;

  @NonNull
  public final AppCompatTextView tvImageQuality;

  @NonNull
  public final AppCompatTextView tvInforAutoPlaySicker;

  @NonNull
  public final AppCompatTextView tvInforImageQuality;

  @NonNull
  public final AppCompatTextView tvTitleAutoPlaySicker;

  @NonNull
  public final AppCompatTextView tvTitleSaveImage;

  @NonNull
  public final AppCompatTextView tvTitleSelectSound;

  @NonNull
  public final AppCompatTextView txtInforSaveImage;

  @NonNull
  public final AppCompatTextView txtStateNotification;

  /**
   * Private, so instances are created only inside bind once all twenty-one lookups have succeeded.
   * The argument order must match the field order used at the call site below.
   */
  private FragmentImageSoundSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat layoutSettingDetailNotify,
      @NonNull ConstraintLayout settingAutoPlaySticker,
      @NonNull SwitchButton settingAutoPlayStickerToggle,
      @NonNull AppCompatTextView settingFontSizeLabel,
      @NonNull ConstraintLayout settingImageQuality, @NonNull SwitchButton settingImageQualityToggle,
      @NonNull ConstraintLayout settingPlaymusicInRoom,
      @NonNull SwitchButton settingPlaymusicInRoomToggle,
      @NonNull ConstraintLayout settingSelectSound,
      @NonNull ConstraintLayout settingShowMedia, @NonNull SwitchButton settingShowMediaToggle,
      @NonNull ConstraintLayout settingSystemSound, @NonNull SwitchButton settingSystemSoundToggle,
      @NonNull AppCompatTextView tvImageQuality, @NonNull AppCompatTextView tvInforAutoPlaySicker,
      @NonNull AppCompatTextView tvInforImageQuality,
      @NonNull AppCompatTextView tvTitleAutoPlaySicker,
      @NonNull AppCompatTextView tvTitleSaveImage, @NonNull AppCompatTextView tvTitleSelectSound,
      @NonNull AppCompatTextView txtInforSaveImage, @NonNull AppCompatTextView txtStateNotification) {
    this.rootView = rootView;
    this.layoutSettingDetailNotify = layoutSettingDetailNotify;
    this.settingAutoPlaySticker = settingAutoPlaySticker;
    this.settingAutoPlayStickerToggle = settingAutoPlayStickerToggle;
    this.settingFontSizeLabel = settingFontSizeLabel;
    this.settingImageQuality = settingImageQuality;
    this.settingImageQualityToggle = settingImageQualityToggle;
    this.settingPlaymusicInRoom = settingPlaymusicInRoom;
    this.settingPlaymusicInRoomToggle = settingPlaymusicInRoomToggle;
    this.settingSelectSound = settingSelectSound;
    this.settingShowMedia = settingShowMedia;
    this.settingShowMediaToggle = settingShowMediaToggle;
    this.settingSystemSound = settingSystemSound;
    this.settingSystemSoundToggle = settingSystemSoundToggle;
    this.tvImageQuality = tvImageQuality;
    this.tvInforAutoPlaySicker = tvInforAutoPlaySicker;
    this.tvInforImageQuality = tvInforImageQuality;
    this.tvTitleAutoPlaySicker = tvTitleAutoPlaySicker;
    this.tvTitleSaveImage = tvTitleSaveImage;
    this.tvTitleSelectSound = tvTitleSelectSound;
    this.txtInforSaveImage = txtInforSaveImage;
    this.txtStateNotification = txtStateNotification;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSoundSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not applied
    // until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSoundSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout parameters be resolved from parent while
    // the returned view stays the layout's own root.
    View root = inflater.inflate(AppResources.layout.fragment_image_sound_setting_v5, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSoundSettingV5Binding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block through break. That skips the return, and id is left
    // holding the id that failed for the message built after the block.
    missingId: {
      // findChildViewById searches the views under rootView, excluding rootView itself, so each id
      // can match a view at any depth beneath the root.
      id = AppResources.id.layout_setting_detail_notify;
      LinearLayoutCompat layoutSettingDetailNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDetailNotify == null) {
        break missingId;
      }

      id = AppResources.id.setting_auto_play_sticker;
      ConstraintLayout settingAutoPlaySticker = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoPlaySticker == null) {
        break missingId;
      }

      // The generic lookup casts to SwitchButton on assignment. A view with this id of another
      // class fails with ClassCastException instead of the missing-view exception.
      id = AppResources.id.setting_auto_play_sticker_toggle;
      SwitchButton settingAutoPlayStickerToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoPlayStickerToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_font_size_label;
      AppCompatTextView settingFontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingFontSizeLabel == null) {
        break missingId;
      }

      id = AppResources.id.setting_image_quality;
      ConstraintLayout settingImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (settingImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.setting_image_quality_toggle;
      SwitchButton settingImageQualityToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingImageQualityToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_playmusic_in_room;
      ConstraintLayout settingPlaymusicInRoom = ViewBindings.findChildViewById(rootView, id);
      if (settingPlaymusicInRoom == null) {
        break missingId;
      }

      id = AppResources.id.setting_playmusic_in_room_toggle;
      SwitchButton settingPlaymusicInRoomToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingPlaymusicInRoomToggle == null) {
        break missingId;
      }

      // From here on, a failure means every earlier lookup in this block succeeded, because they
      // run strictly in this order.
      id = AppResources.id.setting_select_sound;
      ConstraintLayout settingSelectSound = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectSound == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_media;
      ConstraintLayout settingShowMedia = ViewBindings.findChildViewById(rootView, id);
      if (settingShowMedia == null) {
        break missingId;
      }

      id = AppResources.id.setting_show_media_toggle;
      SwitchButton settingShowMediaToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingShowMediaToggle == null) {
        break missingId;
      }

      id = AppResources.id.setting_system_sound;
      ConstraintLayout settingSystemSound = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemSound == null) {
        break missingId;
      }

      id = AppResources.id.setting_system_sound_toggle;
      SwitchButton settingSystemSoundToggle = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemSoundToggle == null) {
        break missingId;
      }

      // The remaining lookups are AppCompatTextView fields. Like the others, each must be present,
      // or the binding is not created.
      id = AppResources.id.tvImageQuality;
      AppCompatTextView tvImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.tvInforAutoPlaySicker;
      AppCompatTextView tvInforAutoPlaySicker = ViewBindings.findChildViewById(rootView, id);
      if (tvInforAutoPlaySicker == null) {
        break missingId;
      }

      id = AppResources.id.tvInforImageQuality;
      AppCompatTextView tvInforImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvInforImageQuality == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleAutoPlaySicker;
      AppCompatTextView tvTitleAutoPlaySicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAutoPlaySicker == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleSaveImage;
      AppCompatTextView tvTitleSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSaveImage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleSelectSound;
      AppCompatTextView tvTitleSelectSound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectSound == null) {
        break missingId;
      }

      id = AppResources.id.txtInforSaveImage;
      AppCompatTextView txtInforSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (txtInforSaveImage == null) {
        break missingId;
      }

      id = AppResources.id.txtStateNotification;
      AppCompatTextView txtStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtStateNotification == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found. The cast requires the layout's root to
      // be a CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentImageSoundSettingV5Binding((CoordinatorLayout) rootView,
          layoutSettingDetailNotify, settingAutoPlaySticker, settingAutoPlayStickerToggle,
          settingFontSizeLabel, settingImageQuality, settingImageQualityToggle,
          settingPlaymusicInRoom, settingPlaymusicInRoomToggle, settingSelectSound,
          settingShowMedia, settingShowMediaToggle, settingSystemSound, settingSystemSoundToggle,
          tvImageQuality, tvInforAutoPlaySicker, tvInforImageQuality, tvTitleAutoPlaySicker,
          tvTitleSaveImage, tvTitleSelectSound, txtInforSaveImage, txtStateNotification);
    }
    // Example: if every lookup through tvTitleSelectSound succeeds but txtInforSaveImage is
    // absent, id holds that view's id. The name resolved here is then in
    // package:id/txtInforSaveImage form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
