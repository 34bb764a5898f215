/*
 * Binds the fragment_top_money_upload layout, rooted in a LinearLayout, to typed references for
 * its list, swipe-to-refresh container, back icon, and its empty, progress and retry views.
 * inflate creates the view tree and passes its root to bind. bind looks up nine required children
 * by id in a fixed order and only then calls the private constructor. A missing child ends in a
 * NullPointerException naming its id, so an instance never holds a null field. There are no nested
 * bindings; every field is a plain view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentTopMoneyUploadBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final AppCompatImageView emptyRetryButton;

  @NonNull
  public final TextView emptyRetryText1;

  @NonNull
  public final TextView emptyRetryText2;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private FragmentTopMoneyUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar emptyProgress,
      @NonNull AppCompatImageView emptyRetryButton, @NonNull TextView emptyRetryText1,
      @NonNull TextView emptyRetryText2, @NonNull TextView emptyText,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyProgress = emptyProgress;
    this.emptyRetryButton = emptyRetryButton;
    this.emptyRetryText1 = emptyRetryText1;
    this.emptyRetryText2 = emptyRetryText2;
    this.emptyText = emptyText;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to supply layout params and no
   * attachment.
   */
  @NonNull
  public static FragmentTopMoneyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation rather than by the inflater. This way bind always gets the inflated
   * root itself.
   */
  @NonNull
  public static FragmentTopMoneyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_top_money_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before its lookup, so a break leaves id at the first view not found. For
   * example, a layout lacking empty_retry_text2 fails with that name even if later ids are also
   * missing, because the search stops there.
   */
  @NonNull
  public static FragmentTopMoneyUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = AppResources.id.empty_retry_button;
      AppCompatImageView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryButton == null) {
        break missingId;
      }

      id = AppResources.id.empty_retry_text1;
      TextView emptyRetryText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText1 == null) {
        break missingId;
      }

      id = AppResources.id.empty_retry_text2;
      TextView emptyRetryText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText2 == null) {
        break missingId;
      }

      id = AppResources.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, a step reached only after all nine lookups succeed;
      // a root of another type then throws ClassCastException.
      return new FragmentTopMoneyUploadBinding((LinearLayout) rootView, emptyLayout, emptyProgress,
          emptyRetryButton, emptyRetryText1, emptyRetryText2, emptyText, ivBack, recyclerView,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name for the message. If the id is unknown,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
