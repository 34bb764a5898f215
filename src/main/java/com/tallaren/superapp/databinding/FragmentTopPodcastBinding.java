/*
 * Binds the fragment_top_podcast layout, rooted in a LinearLayout, to its inner container, a
 * LoadingViewSC, a RecyclerView and a title text. bind finds the four children by id, in order,
 * and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentTopPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerParent;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView rcvTopPodcast;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after checking every view for null.
   */
  private FragmentTopPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerParent, @NonNull LoadingViewSC loadingView,
      @NonNull RecyclerView rcvTopPodcast, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linerParent = linerParent;
    this.loadingView = loadingView;
    this.rcvTopPodcast = rcvTopPodcast;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attachment happens through addView, which
   * needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentTopPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_top_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if liner_parent and loading_view exist but rcv_top_podcast does not, the third
   * step breaks with id set to rcv_top_podcast, and tv_title is never looked up.
   */
  @NonNull
  public static FragmentTopPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.liner_parent;
      LinearLayout linerParent = ViewBindings.findChildViewById(rootView, id);
      if (linerParent == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_top_podcast;
      RecyclerView rcvTopPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopPodcast == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentTopPodcastBinding((LinearLayout) rootView, linerParent, loadingView,
          rcvTopPodcast, tvTitle);
    }
    // If the id has no resource name, Resources.NotFoundException is thrown here instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
