/*
 * Binds the fragment_list_number_avno layout, a RelativeLayout root with a RecyclerView and a
 * TextView, to final public fields. Inflate builds the tree and passes its root to bind. Bind
 * requires both children to be found under the root. If either is absent, no binding is created
 * and a NullPointerException names the first id that was not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentListNumberAvnoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewListNumberAvno;

  @NonNull
  public final TextView tvwLordenixSuggest;

  private FragmentListNumberAvnoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewListNumberAvno, @NonNull TextView tvwLordenixSuggest) {
    this.rootView = rootView;
    this.recyclerViewListNumberAvno = recyclerViewListNumberAvno;
    this.tvwLordenixSuggest = tvwLordenixSuggest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNumberAvnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNumberAvnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but left detached; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_list_number_avno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNumberAvnoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The RecyclerView is searched first. If it is missing, the TextView is never looked up and
    // the error names recycler_view_list_number_avno even when both are absent.
    missingId: {
      id = AppResources.id.recycler_view_list_number_avno;
      RecyclerView recyclerViewListNumberAvno = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListNumberAvno == null) {
        break missingId;
      }

      id = AppResources.id.tvw_lordenix_suggest;
      TextView tvwLordenixSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvwLordenixSuggest == null) {
        break missingId;
      }

      return new FragmentListNumberAvnoBinding((RelativeLayout) rootView,
          recyclerViewListNumberAvno, tvwLordenixSuggest);
    }
    // getResourceName turns the integer id into its full package, type and entry name so the
    // message is readable; it throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
