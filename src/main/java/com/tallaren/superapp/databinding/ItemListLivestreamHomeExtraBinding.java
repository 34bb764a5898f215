/*
 * Binds the item_list_livestream_home_extra layout, a ConstraintLayout root, to four typed child
 * views: two AppCompatTextViews, a RecyclerView and a nested ConstraintLayout. inflate produces
 * the tree, and bind resolves the four ids in order. bind returns a binding only when all four are
 * present; otherwise it throws with the first missing id's name.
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

public final class ItemListLivestreamHomeExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView to match the cast in bind, so the layout must declare
   * image_next_layout with that class.
   */
  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvLiveStreamList;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final ConstraintLayout viewHashtagLiveStream;

  private ItemListLivestreamHomeExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvLiveStreamList,
      @NonNull AppCompatTextView tvCategoryName, @NonNull ConstraintLayout viewHashtagLiveStream) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvLiveStreamList = rcvLiveStreamList;
    this.tvCategoryName = tvCategoryName;
    this.viewHashtagLiveStream = viewHashtagLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLivestreamHomeExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLivestreamHomeExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_list_livestream_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLivestreamHomeExtraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the message: if rcv_live_stream_list and view_hashtag_live_stream are both
    // missing, only rcv_live_stream_list is named.
    missingId: {
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_live_stream_list;
      RecyclerView rcvLiveStreamList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveStreamList == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.view_hashtag_live_stream;
      // A nested ConstraintLayout found by id; it is distinct from rootView, which is cast
      // separately when the binding is constructed.
      ConstraintLayout viewHashtagLiveStream = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagLiveStream == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root has
      // another type, even after all four lookups pass.
      return new ItemListLivestreamHomeExtraBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvLiveStreamList, tvCategoryName, viewHashtagLiveStream);
    }
    // Produces a name such as "com.tallaren.superapp:id/rcv_live_stream_list" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers see a missing view as that exception
    // rather than as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
