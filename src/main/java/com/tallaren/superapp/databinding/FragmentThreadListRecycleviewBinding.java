/*
 * Binds the fragment_thread_list_recycleview layout to typed references for its views. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by
 * id, wraps the footer and empty-state includes in their own binding objects, and only then calls
 * the private constructor. A binding therefore always has every field filled; a missing view ends
 * in a NullPointerException that names its id. getRoot returns the RelativeLayout root for the
 * caller to show.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentThreadListRecycleviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a RelativeLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgShareToOnmedia;

  @NonNull
  public final LinearLayout layoutShareOnmedia;

  /**
   * Holds a binding object rather than a view: bind wraps the view found under
   * message_list_footer_action, so the footer's own children are reached through this field.
   */
  @NonNull
  public final FooterThreadListBinding messageListFooterAction;

  @NonNull
  public final ProgressLoading messageListLoadingProgressbar;

  @NonNull
  public final TextView messageListNoteEmpty;

  @NonNull
  public final RecyclerView messageListRecycleview;

  /**
   * Also a nested binding, built from the view found under no_message_layout.
   */
  @NonNull
  public final ViewThreadListEmptyBinding noMessageLayout;

  @NonNull
  public final TextView tvwDisableNotify;

  @NonNull
  public final TextView tvwShareToOnmedia;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it.
   */
  private FragmentThreadListRecycleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgShareToOnmedia, @NonNull LinearLayout layoutShareOnmedia,
      @NonNull FooterThreadListBinding messageListFooterAction,
      @NonNull ProgressLoading messageListLoadingProgressbar,
      @NonNull TextView messageListNoteEmpty, @NonNull RecyclerView messageListRecycleview,
      @NonNull ViewThreadListEmptyBinding noMessageLayout, @NonNull TextView tvwDisableNotify,
      @NonNull TextView tvwShareToOnmedia) {
    this.rootView = rootView;
    this.imgShareToOnmedia = imgShareToOnmedia;
    this.layoutShareOnmedia = layoutShareOnmedia;
    this.messageListFooterAction = messageListFooterAction;
    this.messageListLoadingProgressbar = messageListLoadingProgressbar;
    this.messageListNoteEmpty = messageListNoteEmpty;
    this.messageListRecycleview = messageListRecycleview;
    this.noMessageLayout = noMessageLayout;
    this.tvwDisableNotify = tvwDisableNotify;
    this.tvwShareToOnmedia = tvwShareToOnmedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentThreadListRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets layout params that suit it.
   * Attaching is done separately with addView, so bind always receives the layout's own root.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentThreadListRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_thread_list_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, because the final cast throws
   * ClassCastException for any other type. Lookups run in a fixed order and stop at the first
   * absent id. For example, if img_share_to_onmedia is found but layout_share_onmedia is not, id
   * still holds layout_share_onmedia when the block is left, so the message names that view.
   */
  @NonNull
  public static FragmentThreadListRecycleviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.img_share_to_onmedia;
      AppCompatImageView imgShareToOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (imgShareToOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.layout_share_onmedia;
      LinearLayout layoutShareOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.message_list_footer_action;
      View messageListFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (messageListFooterAction == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never receives null.
      FooterThreadListBinding binding_messageListFooterAction = FooterThreadListBinding.bind(messageListFooterAction);

      id = AppResources.id.message_list_loading_progressbar;
      ProgressLoading messageListLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (messageListLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.message_list_note_empty;
      TextView messageListNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageListNoteEmpty == null) {
        break missingId;
      }

      id = AppResources.id.message_list_recycleview;
      RecyclerView messageListRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (messageListRecycleview == null) {
        break missingId;
      }

      id = AppResources.id.no_message_layout;
      View noMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLayout == null) {
        break missingId;
      }
      ViewThreadListEmptyBinding binding_noMessageLayout = ViewThreadListEmptyBinding.bind(noMessageLayout);

      id = AppResources.id.tvw_disable_notify;
      TextView tvwDisableNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvwDisableNotify == null) {
        break missingId;
      }

      id = AppResources.id.tvw_share_to_onmedia;
      TextView tvwShareToOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (tvwShareToOnmedia == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null.
      return new FragmentThreadListRecycleviewBinding((RelativeLayout) rootView, imgShareToOnmedia,
          layoutShareOnmedia, binding_messageListFooterAction, messageListLoadingProgressbar,
          messageListNoteEmpty, messageListRecycleview, binding_noMessageLayout, tvwDisableNotify,
          tvwShareToOnmedia);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
