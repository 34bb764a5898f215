/*
 * Wraps a layout of a LinearLayout, image and text views, a FrameLayout, a nested RelativeLayout
 * and a ViewStub in a holder with typed fields. inflate loads the tree, attaches it if asked, and
 * hands the root to bind. bind finds the eight children in a fixed order and returns a holder that
 * cannot be changed. If any child is missing, bind throws instead of returning, and names the
 * first id not found in that order.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentOnmediaHotBinding implements ViewBinding {
  /**
   * Reached only through getRoot. No public field refers to the same object in this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerController;

  @NonNull
  public final AppCompatTextView homeAbTitle;

  @NonNull
  public final FrameLayout itemNumberDiscover;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFriend;

  @NonNull
  public final RelativeLayout layoutDiscover;

  @NonNull
  public final TextView tvwNumberFriend;

  /**
   * Taken when bind runs. Once the stub is inflated, Android takes it out of the hierarchy, so
   * this reference then points to a stub that is no longer attached, not to the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private, so bind is the only caller, and it calls this only after all eight lookups returned
   * views.
   */
  private FragmentOnmediaHotBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerController, @NonNull AppCompatTextView homeAbTitle,
      @NonNull FrameLayout itemNumberDiscover, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFriend, @NonNull RelativeLayout layoutDiscover,
      @NonNull TextView tvwNumberFriend, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.headerController = headerController;
    this.homeAbTitle = homeAbTitle;
    this.itemNumberDiscover = itemNumberDiscover;
    this.ivBack = ivBack;
    this.ivFriend = ivFriend;
    this.layoutDiscover = layoutDiscover;
    this.tvwNumberFriend = tvwNumberFriend;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnmediaHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnmediaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onmedia_hot, parent, false);
    // Attaches by hand. Passing true with a null parent throws at addView, so true must come with
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnmediaHotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is updated before each one, so a break leaves id
      // naming the first child not found. For example, a tree lacking both ivBack and viewStub
      // reports ivBack.
      id = R.id.headerController;
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = R.id.home_ab_title;
      AppCompatTextView homeAbTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeAbTitle == null) {
        break missingId;
      }

      id = R.id.item_number_discover;
      FrameLayout itemNumberDiscover = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberDiscover == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFriend;
      AppCompatImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.layout_discover;
      RelativeLayout layoutDiscover = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscover == null) {
        break missingId;
      }

      id = R.id.tvw_number_friend;
      TextView tvwNumberFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberFriend == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of the wrong type therefore
      // throws ClassCastException, not the missing-view message.
      return new FragmentOnmediaHotBinding((RelativeLayout) rootView, headerController, homeAbTitle,
          itemNumberDiscover, ivBack, ivFriend, layoutDiscover, tvwNumberFriend, viewStub);
    }
    // Turns the numeric id back into its package:type/entry name, so the exception names the
    // layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
