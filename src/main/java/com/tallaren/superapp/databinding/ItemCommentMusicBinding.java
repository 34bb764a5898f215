/*
 * Binds the item_comment_music layout, a ConstraintLayout root with ten named children: an avatar
 * image, two linear layouts, a RoundLinearLayout and six text views. inflate creates the tree and
 * hands its root to bind. bind looks up each child by id in declaration order and builds the
 * binding only if all ten are found. The first missing child stops the search and is reported by
 * resource name in a NullPointerException. The binding only keeps references; nothing here sets
 * text or listeners.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemCommentMusicBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatarLvl1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linerLikeLvl1;

  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final AppCompatTextView tvAnswerLvl1;

  @NonNull
  public final AppCompatTextView tvContentLvl1;

  @NonNull
  public final AppCompatTextView tvLikeLvl1;

  @NonNull
  public final AppCompatTextView tvLikeQuantityLvl1;

  @NonNull
  public final AppCompatTextView tvTimeLvl1;

  @NonNull
  public final AppCompatTextView tvUsernameLvl1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemCommentMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgAvatarLvl1, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linerLikeLvl1, @NonNull RoundLinearLayout roundLinearLayout,
      @NonNull AppCompatTextView tvAnswerLvl1, @NonNull AppCompatTextView tvContentLvl1,
      @NonNull AppCompatTextView tvLikeLvl1, @NonNull AppCompatTextView tvLikeQuantityLvl1,
      @NonNull AppCompatTextView tvTimeLvl1, @NonNull AppCompatTextView tvUsernameLvl1) {
    this.rootView = rootView;
    this.imgAvatarLvl1 = imgAvatarLvl1;
    this.linearLayout3 = linearLayout3;
    this.linerLikeLvl1 = linerLikeLvl1;
    this.roundLinearLayout = roundLinearLayout;
    this.tvAnswerLvl1 = tvAnswerLvl1;
    this.tvContentLvl1 = tvContentLvl1;
    this.tvLikeLvl1 = tvLikeLvl1;
    this.tvLikeQuantityLvl1 = tvLikeQuantityLvl1;
    this.tvTimeLvl1 = tvTimeLvl1;
    this.tvUsernameLvl1 = tvUsernameLvl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true inflate would return
    // the parent instead of the item root, and bind would receive the parent.
    View root = inflater.inflate(AppResources.layout.item_comment_music, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMusicBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and lands on the error path below,
    // with id left at the lookup that failed.
    missingId: {
      id = AppResources.id.img_avatar_lvl_1;
      // findChildViewById returns null both when no descendant has this id and when rootView is
      // not a ViewGroup. A view with this id but of another class throws ClassCastException on
      // this assignment.
      RoundedImageView imgAvatarLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = AppResources.id.liner_like_lvl_1;
      LinearLayout linerLikeLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (linerLikeLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.roundLinearLayout;
      RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_answer_lvl_1;
      AppCompatTextView tvAnswerLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_content_lvl_1;
      AppCompatTextView tvContentLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_like_lvl_1;
      AppCompatTextView tvLikeLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_like_quantity_lvl_1;
      AppCompatTextView tvLikeQuantityLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeQuantityLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_lvl_1;
      AppCompatTextView tvTimeLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLvl1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_username_lvl_1;
      AppCompatTextView tvUsernameLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLvl1 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ItemCommentMusicBinding((ConstraintLayout) rootView, imgAvatarLvl1, linearLayout3,
          linerLikeLvl1, roundLinearLayout, tvAnswerLvl1, tvContentLvl1, tvLikeLvl1,
          tvLikeQuantityLvl1, tvTimeLvl1, tvUsernameLvl1);
    }
    // Example: if tv_time_lvl_1 is absent, the eight earlier lookups succeed and id holds
    // tv_time_lvl_1. The message then ends with ":id/tv_time_lvl_1", and tv_username_lvl_1 is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
