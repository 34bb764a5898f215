/*
 * Binds the deeplink layout, a FrameLayout root holding a RoundTextView and two
 * AppCompatTextViews. inflate produces the tree, and bind resolves the three children in order and
 * returns a holder in which layoutRefDeeplinkOnmedia is the root itself. If any child is missing,
 * bind stops at it and throws a NullPointerException carrying that id's resource name. Otherwise
 * all four public fields and the root are non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class LayoutRefDeeplinkOnmediaBinding implements ViewBinding {
  
  private final FrameLayout rootView;

  
  /**
   * Same object as rootView, because bind assigns it by casting the root.
   */
  public final FrameLayout layoutRefDeeplinkOnmedia;
  
  public final RoundTextView tvwDeeplinkOnmedia;
  
  public final AppCompatTextView tvwDesDeeplink;
  
  public final AppCompatTextView tvwSubDesDeeplink;
  
  private LayoutRefDeeplinkOnmediaBinding(FrameLayout rootView,
      FrameLayout layoutRefDeeplinkOnmedia, RoundTextView tvwDeeplinkOnmedia,
      AppCompatTextView tvwDesDeeplink, AppCompatTextView tvwSubDesDeeplink) {
    this.rootView = rootView;
    this.layoutRefDeeplinkOnmedia = layoutRefDeeplinkOnmedia;
    this.tvwDeeplinkOnmedia = tvwDeeplinkOnmedia;
    this.tvwDesDeeplink = tvwDesDeeplink;
    this.tvwSubDesDeeplink = tvwSubDesDeeplink;
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutRefDeeplinkOnmediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutRefDeeplinkOnmediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. When attachToParent
    // is true, addView then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_ref_deeplink_onmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRefDeeplinkOnmediaBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast instead of searched because findChildViewById looks only below the root.
      // This cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout layoutRefDeeplinkOnmedia = (FrameLayout) rootView;

      id = AppResources.id.tvw_deeplink_onmedia;
      RoundTextView tvwDeeplinkOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (tvwDeeplinkOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.tvw_des_deeplink;
      AppCompatTextView tvwDesDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (tvwDesDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.tvw_sub_des_deeplink;
      AppCompatTextView tvwSubDesDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubDesDeeplink == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field, so both references point at the same
      // view.
      return new LayoutRefDeeplinkOnmediaBinding((FrameLayout) rootView,
          layoutRefDeeplinkOnmedia, tvwDeeplinkOnmedia, tvwDesDeeplink, tvwSubDesDeeplink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
