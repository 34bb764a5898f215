/*
 * Gives typed access to a search result section laid out as a RelativeLayout with a title row, a
 * divider view, a RecyclerView and a see-all text. inflate inflates the layout and passes it to
 * bind, which looks up five child views by id and builds the binding only if all are present.
 * Unlike the lookups, layoutRoot is not searched for: it is the root view itself, so layoutRoot
 * and getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllBoxChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, set by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Declared as a plain View, so any view type carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Found here like the other children; what adapter or layout manager it uses is set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextDrawableView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private HolderSearchAllBoxChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutTitle, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextDrawableView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllBoxChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllBoxChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned and the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(AppResources.layout.holder_search_all_box_channel, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllBoxChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById only searches descendants, so the root cannot be found by id; it is cast
      // directly, and a root that is not a RelativeLayout throws ClassCastException here before
      // any lookup.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // If layout_title and tv_title are both missing, the break happens here first, so
      // layout_title is the one named in the message.
      id = AppResources.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      TextDrawableView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderSearchAllBoxChannelBinding((RelativeLayout) rootView, layoutRoot,
          layoutTitle, line, recyclerView, tvSeeAll, tvTitle);
    }
    // Reached only through a break, with id holding the first missing child's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
