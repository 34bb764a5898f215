/*
 * Binds the fragment_auto_play_list layout, a RelativeLayout root, to an object with four non-null
 * child fields: a nested RelativeLayout, an image view inside it by id, a plain View and a
 * RecyclerView. The inflate methods inflate the layout and then call bind, which looks up the four
 * ids in order and builds the object only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentAutoPlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout must use that class for this id or the lookup fails
   * with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout autoPlayListAb;

  @NonNull
  public final AppCompatImageView autoPlayListAbClose;

  /**
   * Kept as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View autoPlayListFakeStatusbar;

  @NonNull
  public final RecyclerView autoPlayListRecycler;

  private FragmentAutoPlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout autoPlayListAb, @NonNull AppCompatImageView autoPlayListAbClose,
      @NonNull View autoPlayListFakeStatusbar, @NonNull RecyclerView autoPlayListRecycler) {
    this.rootView = rootView;
    this.autoPlayListAb = autoPlayListAb;
    this.autoPlayListAbClose = autoPlayListAbClose;
    this.autoPlayListFakeStatusbar = autoPlayListFakeStatusbar;
    this.autoPlayListRecycler = autoPlayListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the root is attached by
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_auto_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlayListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup; if auto_play_list_recycler alone were absent, the first
    // three checks pass and id holds that recycler's id at the break.
    missingId: {
      id = R.id.auto_play_list_ab;
      RelativeLayout autoPlayListAb = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayListAb == null) {
        break missingId;
      }

      id = R.id.auto_play_list_ab_close;
      AppCompatImageView autoPlayListAbClose = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayListAbClose == null) {
        break missingId;
      }

      id = R.id.auto_play_list_fake_statusbar;
      View autoPlayListFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayListFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.auto_play_list_recycler;
      RecyclerView autoPlayListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayListRecycler == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout, matching getRoot.
      return new FragmentAutoPlayListBinding((RelativeLayout) rootView, autoPlayListAb,
          autoPlayListAbClose, autoPlayListFakeStatusbar, autoPlayListRecycler);
    }
    // Turns the stored id into its full resource name for the message, making a failure point at a
    // named view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
