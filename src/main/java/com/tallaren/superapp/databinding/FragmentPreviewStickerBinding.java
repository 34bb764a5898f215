/*
 * Wraps the sticker preview layout, which has a RelativeLayout root and eleven required children:
 * two Buttons, two AppCompatImageViews, a RelativeLayout, two LinearLayouts, three TextViews and a
 * ProgressLoading. Callers either inflate the layout or call bind on a view they already have.
 * Both paths end in bind, which checks each id in turn and constructs the binding only after all
 * of them are found. As a result, every public field of a returned binding holds a view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentPreviewStickerBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, which narrows ViewBinding's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final RelativeLayout layoutCollectionInfo;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final TextView moreStickerAmount;

  @NonNull
  public final AppCompatImageView moreStickerAvatar;

  @NonNull
  public final LinearLayout moreStickerDownload;

  @NonNull
  public final Button moreStickerDownloadButton;

  @NonNull
  public final TextView moreStickerName;

  @NonNull
  public final ProgressLoading progressLoading;

  @NonNull
  public final TextView textMessage;

  private FragmentPreviewStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull AppCompatImageView imgPreview,
      @NonNull RelativeLayout layoutCollectionInfo, @NonNull LinearLayout layoutRetry,
      @NonNull TextView moreStickerAmount, @NonNull AppCompatImageView moreStickerAvatar,
      @NonNull LinearLayout moreStickerDownload, @NonNull Button moreStickerDownloadButton,
      @NonNull TextView moreStickerName, @NonNull ProgressLoading progressLoading,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgPreview = imgPreview;
    this.layoutCollectionInfo = layoutCollectionInfo;
    this.layoutRetry = layoutRetry;
    this.moreStickerAmount = moreStickerAmount;
    this.moreStickerAvatar = moreStickerAvatar;
    this.moreStickerDownload = moreStickerDownload;
    this.moreStickerDownloadButton = moreStickerDownloadButton;
    this.moreStickerName = moreStickerName;
    this.progressLoading = progressLoading;
    this.textMessage = textMessage;
  }

  /**
   * The covariant return lets callers use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the caller decides later
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. That root is what bind must receive.
    View root = inflater.inflate(AppResources.layout.fragment_preview_sticker, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewStickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The order of these blocks sets which id the exception reports. If btn_retry and
      // text_message are both missing, only btn_retry is named, because the first break ends the
      // search.
      id = AppResources.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = AppResources.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = AppResources.id.layout_collection_info;
      RelativeLayout layoutCollectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectionInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_retry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_amount;
      TextView moreStickerAmount = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerAmount == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_avatar;
      AppCompatImageView moreStickerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_download;
      LinearLayout moreStickerDownload = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerDownload == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_download_button;
      Button moreStickerDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerDownloadButton == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_name;
      TextView moreStickerName = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerName == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      // ProgressLoading is an app view class. The assignment checks the found view against that
      // class, so a different view type under progress_loading throws ClassCastException here
      // rather than the missing-view error.
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // All eleven children were found. The root must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentPreviewStickerBinding((RelativeLayout) rootView, btnRetry, imgPreview,
          layoutCollectionInfo, layoutRetry, moreStickerAmount, moreStickerAvatar,
          moreStickerDownload, moreStickerDownloadButton, moreStickerName, progressLoading,
          textMessage);
    }
    // Control arrives here only through a break. id then holds the id whose lookup returned null,
    // and it is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
