/*
 * Wraps the holder_search_all_box_thread_chat layout with typed fields for its title row, title
 * text, divider line, llAnonymous container, list and see-all view. inflate creates the tree and
 * hands its root to bind, which also works on a root the caller already has. bind casts the root
 * and then finds six children in a fixed order, constructing the holder only if none is missing.
 * The first missing child ends the search and its resource name goes into the thrown exception.
 * The root RelativeLayout is stored twice, as rootView and as layoutRoot.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllBoxThreadChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAnonymous;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextDrawableView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private HolderSearchAllBoxThreadChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutTitle, @NonNull View line,
      @NonNull LinearLayout llAnonymous, @NonNull RecyclerView recyclerView,
      @NonNull TextDrawableView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.llAnonymous = llAnonymous;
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
  public static HolderSearchAllBoxThreadChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllBoxThreadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; attaching happens below so
    // bind still gets that root.
    View root = inflater.inflate(R.layout.holder_search_all_box_thread_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllBoxThreadChatBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id holding the id just tried, so the message below reports
    // the first missing view in this order.
    missingId: {
      // Cast precedes the lookups; a non-RelativeLayout root throws ClassCastException before any
      // missing child is reported.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_title;
      // Searches below rootView only; returns null if the id is absent or rootView is not a
      // ViewGroup.
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_anonymous;
      // Checked after line and before recycler_view, so if both ll_anonymous and recycler_view are
      // absent the message names ll_anonymous.
      LinearLayout llAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymous == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextDrawableView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view.
      return new HolderSearchAllBoxThreadChatBinding((RelativeLayout) rootView, layoutRoot,
          layoutTitle, line, llAnonymous, recyclerView, tvSeeAll, tvTitle);
    }
    // Resolves the int id to its package:type/name form; an id these resources do not know makes
    // this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
