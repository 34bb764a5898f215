/*
 * Binds the seven views of dialog_share_messages to typed fields: a close button, a title, a
 * new-group control, a search view, the toolbar, plus buttonPostOnSocial and layoutOnSocial.
 * inflate creates the tree and passes its root to bind. bind resolves the seven IDs one after
 * another and calls the private constructor only when all were found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class DialogShareMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextDrawableView buttonNewGroup;

  /**
   * An AppCompatTextView here, while the image and text share bindings declare
   * button_post_on_social as a LinearLayout or AppCompatImageView. The same ID therefore yields a
   * different type in each binding.
   */
  @NonNull
  public final AppCompatTextView buttonPostOnSocial;

  @NonNull
  public final LinearLayout layoutOnSocial;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ReengSearchView searchView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; its eight arguments come only from bind and are never null.
   */
  private DialogShareMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull TextDrawableView buttonNewGroup,
      @NonNull AppCompatTextView buttonPostOnSocial, @NonNull LinearLayout layoutOnSocial,
      @NonNull RelativeLayout layoutToolbar, @NonNull ReengSearchView searchView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNewGroup = buttonNewGroup;
    this.buttonPostOnSocial = buttonPostOnSocial;
    this.layoutOnSocial = layoutOnSocial;
    this.layoutToolbar = layoutToolbar;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, the one combination in which the addView
   * step is skipped.
   */
  @NonNull
  public static DialogShareMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; attaching happens by hand below, so bind gets the
    // inflated root and not parent.
    View root = inflater.inflate(AppResources.layout.dialog_share_messages, parent, false);
    // Needs a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMessagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If only
    // search_view is absent, the first five lookups pass and id is AppResources.id.search_view at
    // the throw.
    missingId: {
      id = AppResources.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.button_new_group;
      TextDrawableView buttonNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGroup == null) {
        break missingId;
      }

      id = AppResources.id.button_post_on_social;
      AppCompatTextView buttonPostOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostOnSocial == null) {
        break missingId;
      }

      id = AppResources.id.layout_on_social;
      LinearLayout layoutOnSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnSocial == null) {
        break missingId;
      }

      id = AppResources.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = AppResources.id.search_view;
      ReengSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException follows even
      // though every child was found.
      return new DialogShareMessagesBinding((RelativeLayout) rootView, buttonClose, buttonNewGroup,
          buttonPostOnSocial, layoutOnSocial, layoutToolbar, searchView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
