/*
 * Binds the popup_reaction_layout layout, whose root is a LinearLayout, and exposes twelve
 * AppCompatImageView fields. The fields come in six pairs, each an item view and a matching Point
 * view for huh, like, love, sad, smile and surprise; the binding only holds references and ties no
 * pair together. Both inflate overloads end in bind, which looks up all twelve ids in the order
 * the fields are declared. bind returns a binding only if every lookup succeeds, so callers can
 * use any field without null checks.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class PopupReactionLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the RelativeLayout roots of the other popup bindings,
   * and getRoot returns that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each reaction has an item view and a separate Point view; which one is shown or highlighted is
   * left to the caller.
   */
  @NonNull
  public final AppCompatImageView huhItem;

  @NonNull
  public final AppCompatImageView huhItemPoint;

  @NonNull
  public final AppCompatImageView likeItem;

  @NonNull
  public final AppCompatImageView likeItemPoint;

  @NonNull
  public final AppCompatImageView loveItem;

  @NonNull
  public final AppCompatImageView loveItemPoint;

  @NonNull
  public final AppCompatImageView sadItem;

  @NonNull
  public final AppCompatImageView sadItemPoint;

  @NonNull
  public final AppCompatImageView smileItem;

  @NonNull
  public final AppCompatImageView smileItemPoint;

  @NonNull
  public final AppCompatImageView surpriseItem;

  @NonNull
  public final AppCompatImageView surpriseItemPoint;

  /**
   * Private, so bind is the only way to create an instance, and it passes a non-null view for all
   * twelve slots.
   */
  private PopupReactionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView huhItem, @NonNull AppCompatImageView huhItemPoint,
      @NonNull AppCompatImageView likeItem, @NonNull AppCompatImageView likeItemPoint,
      @NonNull AppCompatImageView loveItem, @NonNull AppCompatImageView loveItemPoint,
      @NonNull AppCompatImageView sadItem, @NonNull AppCompatImageView sadItemPoint,
      @NonNull AppCompatImageView smileItem, @NonNull AppCompatImageView smileItemPoint,
      @NonNull AppCompatImageView surpriseItem, @NonNull AppCompatImageView surpriseItemPoint) {
    this.rootView = rootView;
    this.huhItem = huhItem;
    this.huhItemPoint = huhItemPoint;
    this.likeItem = likeItem;
    this.likeItemPoint = likeItemPoint;
    this.loveItem = loveItem;
    this.loveItemPoint = loveItemPoint;
    this.sadItem = sadItem;
    this.sadItemPoint = sadItemPoint;
    this.smileItem = smileItem;
    this.smileItemPoint = smileItemPoint;
    this.surpriseItem = surpriseItem;
    this.surpriseItemPoint = surpriseItemPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is unattached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false sizes the root for that container while
    // deferring the attach; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_reaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReactionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups break to the one failure path below. id is assigned before each search,
    // so the error names the first absent view in declaration order. For example, with
    // like_item_point missing, huh_item and huh_item_point are found, the search stops at
    // like_item_point, and the ten views after it are not searched.
    missingId: {
      id = R.id.huh_item;
      // findChildViewById searches the children of rootView and their descendants, so a view
      // nested at any depth is found, but an id on rootView itself is not matched.
      AppCompatImageView huhItem = ViewBindings.findChildViewById(rootView, id);
      if (huhItem == null) {
        break missingId;
      }

      id = R.id.huh_item_point;
      AppCompatImageView huhItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (huhItemPoint == null) {
        break missingId;
      }

      id = R.id.like_item;
      AppCompatImageView likeItem = ViewBindings.findChildViewById(rootView, id);
      if (likeItem == null) {
        break missingId;
      }

      id = R.id.like_item_point;
      AppCompatImageView likeItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (likeItemPoint == null) {
        break missingId;
      }

      id = R.id.love_item;
      AppCompatImageView loveItem = ViewBindings.findChildViewById(rootView, id);
      if (loveItem == null) {
        break missingId;
      }

      id = R.id.love_item_point;
      AppCompatImageView loveItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (loveItemPoint == null) {
        break missingId;
      }

      id = R.id.sad_item;
      AppCompatImageView sadItem = ViewBindings.findChildViewById(rootView, id);
      if (sadItem == null) {
        break missingId;
      }

      id = R.id.sad_item_point;
      AppCompatImageView sadItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (sadItemPoint == null) {
        break missingId;
      }

      id = R.id.smile_item;
      AppCompatImageView smileItem = ViewBindings.findChildViewById(rootView, id);
      if (smileItem == null) {
        break missingId;
      }

      id = R.id.smile_item_point;
      AppCompatImageView smileItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (smileItemPoint == null) {
        break missingId;
      }

      id = R.id.surprise_item;
      AppCompatImageView surpriseItem = ViewBindings.findChildViewById(rootView, id);
      if (surpriseItem == null) {
        break missingId;
      }

      id = R.id.surprise_item_point;
      AppCompatImageView surpriseItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (surpriseItemPoint == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupReactionLayoutBinding((LinearLayout) rootView, huhItem, huhItemPoint, likeItem,
          likeItemPoint, loveItem, loveItemPoint, sadItem, sadItemPoint, smileItem, smileItemPoint,
          surpriseItem, surpriseItemPoint);
    }
    // The failing id is converted to its resource name so the message shows which reaction view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
