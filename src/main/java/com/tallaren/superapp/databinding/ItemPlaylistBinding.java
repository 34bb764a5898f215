/*
 * Binds the item_playlist layout, a LinearLayout root with a more-options icon, a RoundedImageView
 * avatar, and two TextViews for a name and a username. The inflate overloads create the tree and
 * delegate to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first missing id. A binding is built only when all four are
 * found and the root is a LinearLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlaylistBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imgMore;

  public final RoundedImageView ivAvatar;

  public final TextView tvName;

  public final TextView tvUsername;

  private ItemPlaylistBinding(LinearLayout rootView,
      AppCompatImageView imgMore, RoundedImageView ivAvatar,
      TextView tvName, TextView tvUsername) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPlaylistBinding inflate(LayoutInflater inflater) {
    // With no parent, the row's XML layout_ attributes produce no layout parameters until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemPlaylistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the playlist row, and the manual addView below does the
    // attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlaylistBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so the catch-all code after the block can name exactly
    // which view was absent.
    missingId: {
      id = AppResources.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_name and tv_username are both absent, only tv_name is reported, because the first
      // failure ends the search.
      id = AppResources.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemPlaylistBinding((LinearLayout) rootView, imgMore, ivAvatar, tvName,
          tvUsername);
    }
    // getResourceName expands the numeric id to a package:id/name string for the message. It
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
