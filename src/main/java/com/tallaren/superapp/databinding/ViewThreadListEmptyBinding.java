/*
 * Binds the empty-thread-list layout to typed fields. The inflate overloads inflate
 * view_thread_list_empty and pass the root to bind. bind finds seven required descendants by id in
 * a fixed order, casts them to their widget types and builds the binding through the private
 * constructor. The first missing id stops the lookups and is reported in a NullPointerException,
 * so a returned binding has no null fields.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ViewThreadListEmptyBinding implements ViewBinding {
  /**
   * The inflated root, cast from the view given to bind; it differs from rlNoThreadRoot, which is
   * a separate descendant found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoThread;

  @NonNull
  public final LinearLayout llNoThread;

  @NonNull
  public final TextView noteContacts;

  @NonNull
  public final TextView noteThereAre;

  @NonNull
  public final TextView numberContact;

  @NonNull
  public final RelativeLayout rlNoThreadRoot;

  @NonNull
  public final TextView tvFromMocha;

  /**
   * Private, so it is reached only from bind after every lookup has succeeded.
   */
  private ViewThreadListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoThread, @NonNull LinearLayout llNoThread,
      @NonNull TextView noteContacts, @NonNull TextView noteThereAre,
      @NonNull TextView numberContact, @NonNull RelativeLayout rlNoThreadRoot,
      @NonNull TextView tvFromMocha) {
    this.rootView = rootView;
    this.ivNoThread = ivNoThread;
    this.llNoThread = llNoThread;
    this.noteContacts = noteContacts;
    this.noteThereAre = noteThereAre;
    this.numberContact = numberContact;
    this.rlNoThreadRoot = rlNoThreadRoot;
    this.tvFromMocha = tvFromMocha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreadListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static ViewThreadListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets inflation size the root's layout params for it without attaching the root
    // yet.
    View root = inflater.inflate(AppResources.layout.view_thread_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; a different root type, or a child of the wrong type, fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ViewThreadListEmptyBinding bind(@NonNull View rootView) {
    // holds the id of the last looked-up child, reported when it is missing
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the break. For example,
      // if only note_there_are were absent, the first three lookups succeed and the message names
      // note_there_are.
      id = AppResources.id.ivNoThread;
      AppCompatImageView ivNoThread = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoThread == null) {
        break missingId;
      }

      id = AppResources.id.llNoThread;
      LinearLayout llNoThread = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoThread == null) {
        break missingId;
      }

      id = AppResources.id.note_contacts;
      TextView noteContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteContacts == null) {
        break missingId;
      }

      id = AppResources.id.note_there_are;
      TextView noteThereAre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteThereAre == null) {
        break missingId;
      }

      id = AppResources.id.number_contact;
      TextView numberContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberContact == null) {
        break missingId;
      }

      id = AppResources.id.rlNoThreadRoot;
      RelativeLayout rlNoThreadRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoThreadRoot == null) {
        break missingId;
      }

      id = AppResources.id.tvFromMocha;
      TextView tvFromMocha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromMocha == null) {
        break missingId;
      }

      return new ViewThreadListEmptyBinding((RelativeLayout) rootView, ivNoThread, llNoThread,
          noteContacts, noteThereAre, numberContact, rlNoThreadRoot, tvFromMocha);
    }
    // Only reached through a break; the message carries the resource name of the first missing id
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
