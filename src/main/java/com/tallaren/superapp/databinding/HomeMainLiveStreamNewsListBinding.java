/*
 * Gives typed access to the home_main_live_stream_news_list layout, whose four bound views use the
 * same IDs as the live stream list layout. inflate creates the tree and hands it to bind. bind
 * fills the final fields through the private constructor, or throws for the first missing view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HomeMainLiveStreamNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvLiveStreamList;

  /**
   * tv_hashtag_name is shared with other list layouts. Because bind searches only under this root,
   * the view found always belongs to this layout.
   */
  @NonNull
  public final AppCompatTextView tvHashtagName;

  @NonNull
  public final ConstraintLayout viewHashtagLiveStream;

  private HomeMainLiveStreamNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvLiveStreamList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagLiveStream) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvLiveStreamList = rcvLiveStreamList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagLiveStream = viewHashtagLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainLiveStreamNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainLiveStreamNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the news list root itself. Attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_live_stream_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainLiveStreamNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and each one records its ID in id first. After a break, id
      // identifies exactly which view the layout lacks.
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_live_stream_list;
      RecyclerView rcvLiveStreamList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveStreamList == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = R.id.view_hashtag_live_stream;
      ConstraintLayout viewHashtagLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagLiveStream == null) {
        break missingId;
      }

      // The casted root is stored as rootView. A root of any other type makes this cast throw
      // ClassCastException instead of building the binding.
      return new HomeMainLiveStreamNewsListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvLiveStreamList, tvHashtagName, viewHashtagLiveStream);
    }
    // Reached only after a break. The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
