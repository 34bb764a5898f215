/*
 * Binds the views of the activity_crop_image layout to typed fields, so callers reach them without
 * doing their own lookups. Each inflate overload builds the layout and hands its root to bind.
 * bind can also be called on a hierarchy that already exists. bind looks up each required child by
 * id in a fixed order and creates an instance only when every lookup finds a view. The first id
 * that finds nothing is turned into its resource name and thrown in a NullPointerException. Every
 * field is final and is set once by the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.CropImageNew.CropView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * This is the root exactly as bind received it. It is not one of the looked-up children, so it
   * gets no id check and is only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final CropView cropViewFullScreen;

  @NonNull
  public final Button discard;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final RelativeLayout layoutPreviewCover;

  @NonNull
  public final FrameLayout profileAvatarFrame;

  @NonNull
  public final CircleImageView profileAvatarImage;

  @NonNull
  public final AppCompatImageView rotateLeft;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textAvatarDefault;

  @NonNull
  public final View viewOval;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull CropView cropView,
      @NonNull CropView cropViewFullScreen, @NonNull Button discard,
      @NonNull AppCompatImageView imgCover, @NonNull RelativeLayout layoutPreviewCover,
      @NonNull FrameLayout profileAvatarFrame, @NonNull CircleImageView profileAvatarImage,
      @NonNull AppCompatImageView rotateLeft, @NonNull Button save,
      @NonNull TextView textAvatarDefault, @NonNull View viewOval) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.cropView = cropView;
    this.cropViewFullScreen = cropViewFullScreen;
    this.discard = discard;
    this.imgCover = imgCover;
    this.layoutPreviewCover = layoutPreviewCover;
    this.profileAvatarFrame = profileAvatarFrame;
    this.profileAvatarImage = profileAvatarImage;
    this.rotateLeft = rotateLeft;
    this.save = save;
    this.textAvatarDefault = textAvatarDefault;
    this.viewOval = viewOval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached to
    // nothing. Placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach set to true returns the parent
    // rather than the layout root, and bind needs the root. The parent is still passed so the root
    // gets layout parameters that match it.
    View root = inflater.inflate(AppResources.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each lookup below searches the descendants of rootView. The order decides which id is
    // reported when several are missing: with both crop_view and save absent, the message names
    // crop_view, and no lookup after the first failure runs.
    missingId: {
      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = AppResources.id.crop_view_full_screen;
      CropView cropViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cropViewFullScreen == null) {
        break missingId;
      }

      id = AppResources.id.discard;
      Button discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = AppResources.id.img_cover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_preview_cover;
      RelativeLayout layoutPreviewCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewCover == null) {
        break missingId;
      }

      id = AppResources.id.profile_avatar_frame;
      FrameLayout profileAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarFrame == null) {
        break missingId;
      }

      id = AppResources.id.profile_avatar_image;
      CircleImageView profileAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarImage == null) {
        break missingId;
      }

      id = AppResources.id.rotateLeft;
      AppCompatImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = AppResources.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = AppResources.id.text_avatar_default;
      TextView textAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (textAvatarDefault == null) {
        break missingId;
      }

      id = AppResources.id.view_oval;
      View viewOval = ViewBindings.findChildViewById(rootView, id);
      if (viewOval == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. A root of any other
      // type fails here with ClassCastException, not with the missing-view error.
      return new ActivityCropImageBinding((RelativeLayout) rootView, contactAvatarText, cropView,
          cropViewFullScreen, discard, imgCover, layoutPreviewCover, profileAvatarFrame,
          profileAvatarImage, rotateLeft, save, textAvatarDefault, viewOval);
    }
    // getResourceName returns the full package:type/entry form, so a missing discard view gives a
    // message ending in id/discard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
