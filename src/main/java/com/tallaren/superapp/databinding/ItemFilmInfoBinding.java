/*
 * Binds a LinearLayout-rooted layout with two required text children: tvInfo, of the app's
 * LinkTextView type, and a plain TextView, tvName. bind resolves tv_info first, then tv_name, and
 * throws on the first one absent. Callers get a binding either through inflate or by passing an
 * already inflated view to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.LinkTextView;

public final class ItemFilmInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinkTextView tvInfo;

  public final TextView tvName;

  private ItemFilmInfoBinding(LinearLayout rootView, LinkTextView tvInfo,
      TextView tvName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilmInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; attaching is the separate addView step,
   * which needs a non-null parent.
   */
  public static ItemFilmInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_film_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilmInfoBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.tv_info;
      // findChildViewById is generic in its return type, so the view under tv_info must really be
      // a LinkTextView. Otherwise the implicit cast on this assignment throws ClassCastException.
      LinkTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilmInfoBinding((LinearLayout) rootView, tvInfo, tvName);
    }
    // Reached only on a break, and id then names tv_info or tv_name, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
