/*
 * Binds the news layout, a LinearLayout root with a back button, a poster image, a toolbar row and
 * five text views, among them the toolbar name. Both inflate overloads funnel into bind, which
 * looks up the eight children in a fixed order and passes them to the private constructor. Every
 * field is required: a layout lacking any of them yields no binding at all, only an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView imvPoster;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final TextView tvAuthorTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView imvPoster,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull TextView tvAuthorTime,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvPoster = imvPoster;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvAuthorTime = tvAuthorTime;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created but not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; parent is still
    // passed so the root gets layout params suited to it, and must be non-null when attaching.
    View root = inflater.inflate(AppResources.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view just searched, so with imv_poster and
    // tv_content both missing, the break happens at imv_poster and the message names only it.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.imv_poster;
      AppCompatImageView imvPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvPoster == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tv_author_time;
      TextView tvAuthorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityNewsBinding((LinearLayout) rootView, btnBack, imvPoster, toolBarHomeExtra,
          tvAuthorTime, tvCategory, tvContent, tvTitle, tvToolbarName);
    }
    // Runs only after a break, converting the stored numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
