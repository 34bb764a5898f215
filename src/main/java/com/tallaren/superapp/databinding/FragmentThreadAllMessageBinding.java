/*
 * Holds typed, non-null references to the views of the fragment_thread_all_message layout, so
 * callers need no lookups by ID. Both inflate methods build the view tree from that layout and
 * hand its root to bind. bind finds each required child in a fixed order and wraps two of them in
 * their own binding objects. It then passes everything to the private constructor, or throws as
 * soon as one child is absent. Every field is final and set once, so a binding never changes after
 * it is made.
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

public final class FragmentThreadAllMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it was given to RelativeLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgShareToOnmedia;

  @NonNull
  public final LinearLayout layoutShareOnmedia;

  /**
   * Not a raw view: bind wraps the child with ID message_list_footer_action in a
   * FooterThreadListBinding, so that child's own views are reached through this object.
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
   * Also a nested binding, built by ViewThreadListEmptyBinding.bind from the child with ID
   * no_message_layout.
   */
  @NonNull
  public final ViewThreadListEmptyBinding noMessageLayout;

  @NonNull
  public final TextView tvwShareToOnmedia;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private FragmentThreadAllMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgShareToOnmedia, @NonNull LinearLayout layoutShareOnmedia,
      @NonNull FooterThreadListBinding messageListFooterAction,
      @NonNull ProgressLoading messageListLoadingProgressbar,
      @NonNull TextView messageListNoteEmpty, @NonNull RecyclerView messageListRecycleview,
      @NonNull ViewThreadListEmptyBinding noMessageLayout, @NonNull TextView tvwShareToOnmedia) {
    this.rootView = rootView;
    this.imgShareToOnmedia = imgShareToOnmedia;
    this.layoutShareOnmedia = layoutShareOnmedia;
    this.messageListFooterAction = messageListFooterAction;
    this.messageListLoadingProgressbar = messageListLoadingProgressbar;
    this.messageListNoteEmpty = messageListNoteEmpty;
    this.messageListRecycleview = messageListRecycleview;
    this.noMessageLayout = noMessageLayout;
    this.tvwShareToOnmedia = tvwShareToOnmedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadAllMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below, so the returned view
    // is the layout root, not parent, which is what bind needs; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_thread_all_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups run inside the labeled block missingId. A failed lookup breaks out with id still
   * naming that view, while full success returns from inside the block, so the code after it runs
   * only on failure. Lookups follow field order, so when two views are absent the earlier one in
   * that order is reported.
   */
  @NonNull
  public static FragmentThreadAllMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = AppResources.id.img_share_to_onmedia;
      // The cast is checked only at run time: a view with this ID but another class throws
      // ClassCastException instead of reaching the missing-view message.
      AppCompatImageView imgShareToOnmedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareToOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.layout_share_onmedia;
      LinearLayout layoutShareOnmedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.message_list_footer_action;
      View messageListFooterAction = ViewBindings.findChildViewById(rootView, id);
      if (messageListFooterAction == null) {
        break missingId;
      }
      // The nested bind runs only once its child was found, and anything it throws passes straight
      // out of this method.
      FooterThreadListBinding binding_messageListFooterAction = FooterThreadListBinding.bind(messageListFooterAction);

      id = AppResources.id.message_list_loading_progressbar;
      ProgressLoading messageListLoadingProgressbar = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (messageListLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.message_list_note_empty;
      TextView messageListNoteEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageListNoteEmpty == null) {
        break missingId;
      }

      id = AppResources.id.message_list_recycleview;
      RecyclerView messageListRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageListRecycleview == null) {
        break missingId;
      }

      id = AppResources.id.no_message_layout;
      View noMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLayout == null) {
        break missingId;
      }
      ViewThreadListEmptyBinding binding_noMessageLayout = ViewThreadListEmptyBinding.bind(noMessageLayout);

      id = AppResources.id.tvw_share_to_onmedia;
      TextView tvwShareToOnmedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwShareToOnmedia == null) {
        break missingId;
      }

      return new FragmentThreadAllMessageBinding((RelativeLayout) rootView, imgShareToOnmedia,
          layoutShareOnmedia, binding_messageListFooterAction, messageListLoadingProgressbar,
          messageListNoteEmpty, messageListRecycleview, binding_noMessageLayout, tvwShareToOnmedia);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // for example the name of img_share_to_onmedia rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
