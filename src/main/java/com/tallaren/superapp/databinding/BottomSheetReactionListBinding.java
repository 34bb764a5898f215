/*
 * Binds the views of the bottom_sheet_reaction_list layout to typed fields: six image pairs, each
 * with a plain item and a matching Point item, plus a TabIndicator, a LinearLayout holding tabs,
 * and a ViewPager. Callers obtain an instance through inflate or bind. Both inflate methods
 * delegate to bind, which alone calls the private constructor. bind looks up fifteen children in a
 * fixed order and throws a NullPointerException naming the first absent one. The root view must be
 * a LinearLayout, because bind casts it to that type.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.TabIndicator;

public final class BottomSheetReactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image field such as huhItem has a companion with the Point suffix. bind requires both
   * views of every pair, so the layout cannot omit either one without bind failing.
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

  @NonNull
  public final TabIndicator tabIndicatorLine;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private BottomSheetReactionListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView huhItem, @NonNull AppCompatImageView huhItemPoint,
      @NonNull AppCompatImageView likeItem, @NonNull AppCompatImageView likeItemPoint,
      @NonNull AppCompatImageView loveItem, @NonNull AppCompatImageView loveItemPoint,
      @NonNull AppCompatImageView sadItem, @NonNull AppCompatImageView sadItemPoint,
      @NonNull AppCompatImageView smileItem, @NonNull AppCompatImageView smileItemPoint,
      @NonNull AppCompatImageView surpriseItem, @NonNull AppCompatImageView surpriseItemPoint,
      @NonNull TabIndicator tabIndicatorLine, @NonNull LinearLayout tabLayout,
      @NonNull ViewPager viewpager) {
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
    this.tabIndicatorLine = tabIndicatorLine;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Declared with the LinearLayout return type rather than View, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in BottomSheetPlaylistBinding, the attach flag is false even when attachToParent is true.
    // The manual addView below attaches the root while inflate still returns the sheet's own root
    // for bind.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReactionListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw with id set to that lookup's resource id. For example,
    // if huh_item through sad_item_point all resolve but smile_item does not, the message names
    // smile_item and the six lookups after it never run.
    missingId: {
      id = AppResources.id.huh_item;
      AppCompatImageView huhItem = ViewBindings.findChildViewById(rootView, id);
      if (huhItem == null) {
        break missingId;
      }

      id = AppResources.id.huh_item_point;
      AppCompatImageView huhItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (huhItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.like_item;
      AppCompatImageView likeItem = ViewBindings.findChildViewById(rootView, id);
      if (likeItem == null) {
        break missingId;
      }

      id = AppResources.id.like_item_point;
      AppCompatImageView likeItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (likeItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.love_item;
      AppCompatImageView loveItem = ViewBindings.findChildViewById(rootView, id);
      if (loveItem == null) {
        break missingId;
      }

      id = AppResources.id.love_item_point;
      AppCompatImageView loveItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (loveItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.sad_item;
      AppCompatImageView sadItem = ViewBindings.findChildViewById(rootView, id);
      if (sadItem == null) {
        break missingId;
      }

      id = AppResources.id.sad_item_point;
      AppCompatImageView sadItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (sadItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.smile_item;
      AppCompatImageView smileItem = ViewBindings.findChildViewById(rootView, id);
      if (smileItem == null) {
        break missingId;
      }

      id = AppResources.id.smile_item_point;
      AppCompatImageView smileItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (smileItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.surprise_item;
      AppCompatImageView surpriseItem = ViewBindings.findChildViewById(rootView, id);
      if (surpriseItem == null) {
        break missingId;
      }

      id = AppResources.id.surprise_item_point;
      AppCompatImageView surpriseItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (surpriseItemPoint == null) {
        break missingId;
      }

      id = AppResources.id.tab_indicator_line;
      TabIndicator tabIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLine == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Twelve of them share the
      // type AppCompatImageView, so swapping two, for example likeItem and likeItemPoint, would
      // still compile but would bind each field to the other view.
      return new BottomSheetReactionListBinding((LinearLayout) rootView, huhItem, huhItemPoint,
          likeItem, likeItemPoint, loveItem, loveItemPoint, sadItem, sadItemPoint, smileItem,
          smileItemPoint, surpriseItem, surpriseItemPoint, tabIndicatorLine, tabLayout, viewpager);
    }
    // Converts the failing integer id into its full resource name, so the exception message shows
    // a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
