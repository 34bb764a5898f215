/*
 * Wraps one layout in a holder whose fields point at its views. inflate loads the tree, attaches
 * it to a parent if asked, and passes the root to bind. bind finds every required child by id and
 * builds a holder that cannot be changed. bind can also be called on its own for a tree that was
 * inflated elsewhere. If any child is missing, bind throws a NullPointerException, so a holder
 * never exists with only some of its views.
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
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentOnmediaCommentStatusBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. In this layout the same object is also
   * exposed as fragmentOnmediaCommentStatus.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentOnmediaCommentStatus;

  @NonNull
  public final RelativeLayout layoutMedia;

  @NonNull
  public final RecyclerView listCommentOnmedia;

  @NonNull
  public final LinearLayout llContentNotFound;

  @NonNull
  public final LinearLayout personChatDetailFooter;

  @NonNull
  public final ProgressLoading progressComment;

  @NonNull
  public final TextView tvwBackToPrevious;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView viewFeed;

  /**
   * Private, so bind is the only way to build a holder, and every argument has already been
   * checked for null by then.
   */
  private FragmentOnmediaCommentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentOnmediaCommentStatus, @NonNull RelativeLayout layoutMedia,
      @NonNull RecyclerView listCommentOnmedia, @NonNull LinearLayout llContentNotFound,
      @NonNull LinearLayout personChatDetailFooter, @NonNull ProgressLoading progressComment,
      @NonNull TextView tvwBackToPrevious, @NonNull View viewDivider, @NonNull TextView viewFeed) {
    this.rootView = rootView;
    this.fragmentOnmediaCommentStatus = fragmentOnmediaCommentStatus;
    this.layoutMedia = layoutMedia;
    this.listCommentOnmedia = listCommentOnmedia;
    this.llContentNotFound = llContentNotFound;
    this.personChatDetailFooter = personChatDetailFooter;
    this.progressComment = progressComment;
    this.tvwBackToPrevious = tvwBackToPrevious;
    this.viewDivider = viewDivider;
    this.viewFeed = viewFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not resolved against any container. Use the
   * three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentOnmediaCommentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnmediaCommentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters, but inflate then returns this layout's own root instead of the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_onmedia_comment_status, parent, false);
    // The view is attached by hand afterwards. Passing true with a null parent fails at addView,
    // so attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnmediaCommentStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is the first required view and is taken by cast, not by lookup. A root that is
      // not a RelativeLayout throws ClassCastException here, before any child is searched.
      RelativeLayout fragmentOnmediaCommentStatus = (RelativeLayout) rootView;

      // id is set before each search so that, after a break, it still names the view that was not
      // found. For example, if both layout_media and view_feed are absent, the message names
      // layout_media because it is checked first.
      id = R.id.layout_media;
      RelativeLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.list_comment_onmedia;
      RecyclerView listCommentOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (listCommentOnmedia == null) {
        break missingId;
      }

      id = R.id.ll_content_not_found;
      LinearLayout llContentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llContentNotFound == null) {
        break missingId;
      }

      id = R.id.person_chat_detail_footer;
      LinearLayout personChatDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooter == null) {
        break missingId;
      }

      id = R.id.progress_comment;
      ProgressLoading progressComment = ViewBindings.findChildViewById(rootView, id);
      if (progressComment == null) {
        break missingId;
      }

      id = R.id.tvw_back_to_previous;
      TextView tvwBackToPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvwBackToPrevious == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_feed;
      TextView viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeed. The root goes in twice: once as the
      // private root and once as the public field.
      return new FragmentOnmediaCommentStatusBinding((RelativeLayout) rootView,
          fragmentOnmediaCommentStatus, layoutMedia, listCommentOnmedia, llContentNotFound,
          personChatDetailFooter, progressComment, tvwBackToPrevious, viewDivider, viewFeed);
    }
    // The label and this local variable are both named missingId without clashing, because Java
    // keeps labels and variables in separate namespaces. getResourceName returns the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
