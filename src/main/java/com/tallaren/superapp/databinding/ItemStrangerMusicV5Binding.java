/*
 * Binds the item_stranger_music_v5 layout, a CardView root holding a ConstraintLayout of avatars,
 * a music icon and a title, plus two sets of avatar, gender icon and name. The inflate overloads
 * inflate the layout without letting LayoutInflater attach it, attach it manually if asked and
 * call bind. bind looks up the nine children in a fixed order. It returns a binding only if all
 * nine exist and otherwise throws naming the first one missing. Fields are final and public, so
 * callers read views straight from the instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStrangerMusicV5Binding implements ViewBinding {

  /**
   * The root is a CardView, unlike the ConstraintLayout roots of the similar item bindings, and
   * bind casts to that type.
   */
  private final CardView rootView;

  /**
   * A nested ConstraintLayout found by id below the CardView root; it is not the root.
   */
  public final ConstraintLayout constraintLayoutAvatar;

  public final AppCompatImageView icMusic;

  /**
   * ivAvatarOne, ivGenOne and tvNameOne form one set, and the Two fields form the other; bind
   * treats all six as required.
   */
  public final RoundedImageView ivAvatarOne;

  public final RoundedImageView ivAvatarTwo;

  public final AppCompatImageView ivGenOne;

  public final AppCompatImageView ivGenTwo;

  public final AppCompatTextView tvMusicTitle;

  public final AppCompatTextView tvNameOne;

  public final AppCompatTextView tvNameTwo;

  private ItemStrangerMusicV5Binding(CardView rootView,
      ConstraintLayout constraintLayoutAvatar, AppCompatImageView icMusic,
      RoundedImageView ivAvatarOne, RoundedImageView ivAvatarTwo,
      AppCompatImageView ivGenOne, AppCompatImageView ivGenTwo,
      AppCompatTextView tvMusicTitle, AppCompatTextView tvNameOne,
      AppCompatTextView tvNameTwo) {
    this.rootView = rootView;
    this.constraintLayoutAvatar = constraintLayoutAvatar;
    this.icMusic = icMusic;
    this.ivAvatarOne = ivAvatarOne;
    this.ivAvatarTwo = ivAvatarTwo;
    this.ivGenOne = ivGenOne;
    this.ivGenTwo = ivGenTwo;
    this.tvMusicTitle = tvMusicTitle;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemStrangerMusicV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStrangerMusicV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return parent instead of the CardView, so attachment is done
    // separately below.
    View root = inflater.inflate(AppResources.layout.item_stranger_music_v5, parent, false);
    // True requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStrangerMusicV5Binding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // Nine lookups run in field order. Example: if ivGenTwo and tvNameOne are both absent, id
    // stops at ivGenTwo, the sixth check, and tvNameOne is never looked up.
    missingId: {
      id = AppResources.id.constraintLayoutAvatar;
      ConstraintLayout constraintLayoutAvatar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.icMusic;
      AppCompatImageView icMusic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMusic == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatarOne;
      RoundedImageView ivAvatarOne = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatarTwo;
      RoundedImageView ivAvatarTwo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTwo == null) {
        break missingId;
      }

      id = AppResources.id.ivGenOne;
      AppCompatImageView ivGenOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenOne == null) {
        break missingId;
      }

      id = AppResources.id.ivGenTwo;
      AppCompatImageView ivGenTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenTwo == null) {
        break missingId;
      }

      id = AppResources.id.tvMusicTitle;
      AppCompatTextView tvMusicTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvNameOne;
      AppCompatTextView tvNameOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = AppResources.id.tvNameTwo;
      AppCompatTextView tvNameTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      // Only the CardView cast can still fail here, with ClassCastException, since every child has
      // passed its null check.
      return new ItemStrangerMusicV5Binding((CardView) rootView, constraintLayoutAvatar, icMusic,
          ivAvatarOne, ivAvatarTwo, ivGenOne, ivGenTwo, tvMusicTitle, tvNameOne, tvNameTwo);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
