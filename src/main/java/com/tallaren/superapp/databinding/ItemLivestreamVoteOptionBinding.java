/*
 * Wraps one vote option item whose root is a CardView, holding five children found by id plus a
 * field that is the root itself. Either inflate overload inflates the option layout and passes it
 * to bind, which checks the children in order and casts the root, building the instance only when
 * everything is found. A missing child ends binding with a NullPointerException naming its
 * resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemLivestreamVoteOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as CardView because the option's root is a card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icRadio;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the very same object as rootView, so root and getRoot() return the same card; bind sets
   * it by casting, without any id lookup.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final AppCompatTextView tvVoteOptionName;

  /**
   * Private; only bind calls it, passing the root view twice, once as rootView and once as root.
   */
  private ItemLivestreamVoteOptionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icRadio, @NonNull LinearLayout ll, @NonNull CardView root,
      @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull AppCompatTextView tvVoteOptionName) {
    this.rootView = rootView;
    this.icRadio = icRadio;
    this.ll = ll;
    this.root = root;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvVoteOptionName = tvVoteOptionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card's layout parameters from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so the result stays the card rather than the parent.
    View root = inflater.inflate(AppResources.layout.item_livestream_vote_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamVoteOptionBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.id.icRadio;
      AppCompatImageView icRadio = ViewBindings.findChildViewById(rootView, id);
      if (icRadio == null) {
        break missingId;
      }

      id = AppResources.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Placed between the lookups: a missing icRadio or ll is reported before this cast runs, but
      // a root that is not a CardView throws a ClassCastException here before textView5 is
      // checked.
      CardView root = (CardView) rootView;

      id = AppResources.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = AppResources.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = AppResources.id.tvVoteOptionName;
      AppCompatTextView tvVoteOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteOptionName == null) {
        break missingId;
      }

      // Same cast as above, so it succeeds whenever the earlier one did.
      return new ItemLivestreamVoteOptionBinding((CardView) rootView, icRadio, ll, root, textView5,
          textView6, tvVoteOptionName);
    }
    // Example: with icRadio, ll and textView5 present but textView6 absent, the fourth lookup
    // breaks out and the message names textView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
