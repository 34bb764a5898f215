/*
 * Inflates or binds the item_parent_list_song layout: a ConstraintLayout root holding a
 * RecyclerView, a title, and see-more controls built from the app's round view classes. The
 * inflate overloads create the root without attaching, optionally add it to the parent, and hand
 * it to bind. bind finds the five child views in order and either returns a binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemParentListSongBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts it to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RoundLinearLayout btnSeeMoreCollection1;

  public final AppCompatImageView imgSeeMoreCollection1;

  public final RecyclerView rcvCollection1;

  public final RoundTextView tvSeeMore;

  public final TextView tvTitleCollection1;

  private ItemParentListSongBinding(ConstraintLayout rootView,
      RoundLinearLayout btnSeeMoreCollection1,
      AppCompatImageView imgSeeMoreCollection1,
      RecyclerView rcvCollection1,
      RoundTextView tvSeeMore,
      TextView tvTitleCollection1) {
    this.rootView = rootView;
    this.btnSeeMoreCollection1 = btnSeeMoreCollection1;
    this.imgSeeMoreCollection1 = imgSeeMoreCollection1;
    this.rcvCollection1 = rcvCollection1;
    this.tvSeeMore = tvSeeMore;
    this.tvTitleCollection1 = tvTitleCollection1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemParentListSongBinding inflate(
      LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static ItemParentListSongBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, so bind receives the
    // root and not the parent.
    View root = inflater.inflate(AppResources.layout.item_parent_list_song, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast happens only after all five lookups succeed.
   */
  public static ItemParentListSongBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing each id before its lookup lets the error below name the first view that was not
      // found, here checked in the order button, image, list, see-more text, title.
      id = AppResources.id.btn_see_more_collection_1;
      RoundLinearLayout btnSeeMoreCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreCollection1 == null) {
        break missingId;
      }

      id = AppResources.id.img_see_more_collection_1;
      AppCompatImageView imgSeeMoreCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSeeMoreCollection1 == null) {
        break missingId;
      }

      id = AppResources.id.rcv_collection_1;
      RecyclerView rcvCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvCollection1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_more;
      RoundTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_collection_1;
      TextView tvTitleCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection1 == null) {
        break missingId;
      }

      // rcvCollection1 comes back without an adapter or layout manager; configuring the list is
      // left to the caller.
      return new ItemParentListSongBinding((ConstraintLayout) rootView, btnSeeMoreCollection1,
          imgSeeMoreCollection1, rcvCollection1, tvSeeMore, tvTitleCollection1);
    }
    // Turns the numeric id into its full resource name, such as id/tv_see_more, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
