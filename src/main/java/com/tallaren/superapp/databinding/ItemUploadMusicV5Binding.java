/*
 * Connects the item_upload_music_v5 layout to typed fields for its button, avatar, name text and
 * singer text. inflate creates the tree from that layout, optionally adds it to a parent, and
 * always finishes by calling bind. bind resolves the four views in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemUploadMusicV5Binding implements ViewBinding {
  /**
   * bind takes this as a plain cast of its argument, so the root of the layout must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RoundTextView btn;

  public final RoundedImageView ivAvatar;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvSinger;

  private ItemUploadMusicV5Binding(ConstraintLayout rootView, RoundTextView btn,
      RoundedImageView ivAvatar, AppCompatTextView tvName,
      AppCompatTextView tvSinger) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvSinger = tvSinger;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemUploadMusicV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUploadMusicV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that addView below does the attaching. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(AppResources.layout.item_upload_music_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadMusicV5Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn;
      // RoundTextView is the app's own view class; a child with this id of any other class fails
      // this cast.
      RoundTextView btn = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvSinger;
      AppCompatTextView tvSinger = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      return new ItemUploadMusicV5Binding((ConstraintLayout) rootView, btn, ivAvatar, tvName,
          tvSinger);
    }
    // The check order decides the message. With btn present and both tvName and tvSinger missing,
    // the exception names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
