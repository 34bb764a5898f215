/*
 * Wraps item_package_for_you_main, a LinearLayout holding an image, a RecyclerView, a
 * RelativeLayout and a text view, in a holder with a typed field for each. inflate creates the
 * layout and calls bind. bind finds each child by id in a fixed order and either builds the holder
 * or throws, naming the first missing one. Nothing here fills the list or sets text; callers do
 * that through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPackageForYouMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPackageForYou;

  /**
   * Only the view is bound here. An adapter and a layout manager must still be set on it by the
   * caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcvPackageList;

  /**
   * Found by its rl_title id like the other children; the root itself is not exposed under a
   * separate field in this binding.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView text;

  private ItemPackageForYouMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPackageForYou, @NonNull RecyclerView rcvPackageList,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.ivPackageForYou = ivPackageForYou;
    this.rcvPackageList = rcvPackageList;
    this.rlTitle = rlTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageForYouMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root keeps no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageForYouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below does the attaching and requires
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(AppResources.layout.item_package_for_you_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageForYouMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Checked in the order iv_package_for_you, rcv_package_list, rl_title, text. If rl_title and
    // text are both absent, rl_title is the one named.
    missingId: {
      id = AppResources.id.iv_package_for_you;
      AppCompatImageView ivPackageForYou = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageForYou == null) {
        break missingId;
      }

      id = AppResources.id.rcv_package_list;
      RecyclerView rcvPackageList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPackageList == null) {
        break missingId;
      }

      id = AppResources.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = AppResources.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout, or a ClassCastException is
      // thrown.
      return new ItemPackageForYouMainBinding((LinearLayout) rootView, ivPackageForYou,
          rcvPackageList, rlTitle, text);
    }
    // The resource name of the last id tried is what the message carries, since the block left id
    // set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
