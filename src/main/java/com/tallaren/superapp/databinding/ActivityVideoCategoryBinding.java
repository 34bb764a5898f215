/*
 * Binds the video-category layout to typed fields. inflate builds the RelativeLayout tree and
 * hands it to bind. bind resolves six child ids in a fixed order and fills an immutable holder, or
 * throws NullPointerException naming the first id it cannot find. The root is exposed both through
 * getRoot and as rootTabFragment.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFixed;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutActionBar;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rootTabFragment;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityVideoCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonFixed, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutActionBar, @NonNull View line,
      @NonNull RelativeLayout rootTabFragment, @NonNull FrameLayout tabContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonFixed = buttonFixed;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.line = line;
    this.rootTabFragment = rootTabFragment;
    this.tabContent = tabContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done below, so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(AppResources.layout.activity_video_category, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCategoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the first missing id in this
    // order. Later ids are not checked.
    missingId: {
      id = AppResources.id.button_fixed;
      AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // There is no lookup and no id update here. A root that isn't a RelativeLayout fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout rootTabFragment = (RelativeLayout) rootView;

      id = AppResources.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVideoCategoryBinding((RelativeLayout) rootView, buttonFixed, ivBack,
          layoutActionBar, line, rootTabFragment, tabContent, tvTitle);
    }
    // Converts the failing numeric id into its full resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
