/*
 * Binds the holder_layout_1 layout, a LinearLayout root holding a RecyclerView and two
 * AppCompatTextViews, to typed fields. inflate creates the tree and passes the root to bind. bind
 * looks up the three children in order and throws naming the first one missing. Otherwise, it
 * wraps them with the root. Unlike the large holders, this class has no layoutRoot field, so the
 * root is reachable only through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * The root is a LinearLayout here, so getRoot returns that type.
 */
public final class HolderLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvListVideo;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the sole constructor caller, and it passes only views it has found.
   */
  private HolderLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvListVideo, @NonNull AppCompatTextView tvSeeAll,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rcvListVideo = rcvListVideo;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match parent; attaching with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.holder_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLayout1Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = AppResources.id.rcv_list_video;
      RecyclerView rcvListVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvListVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout; it is
      // checked only after all three lookups succeed.
      return new HolderLayout1Binding((LinearLayout) rootView, rcvListVideo, tvSeeAll, tvTitle);
    }
    // id holds the ID that failed; if only tv_see_all is absent, the message ends in
    // id/tv_see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
