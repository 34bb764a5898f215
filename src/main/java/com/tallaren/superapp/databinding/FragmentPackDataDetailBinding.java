/*
 * Wraps a layout with a Button, a ProgressLoading indicator, a TextView and a WebView in a holder
 * with typed fields. inflate loads the tree and attaches it to a parent if asked. bind then finds
 * the four children in order and returns a holder that cannot be changed, or throws naming the
 * first id not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentPackDataDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUnVip;

  @NonNull
  public final ProgressLoading progressbarLoading;

  @NonNull
  public final TextView textDetail;

  /**
   * Only located here. This class applies no settings, client or content to the WebView.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private. bind calls it only after all four lookups returned non-null views, so every field is
   * set.
   */
  private FragmentPackDataDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUnVip, @NonNull ProgressLoading progressbarLoading,
      @NonNull TextView textDetail, @NonNull WebView webview) {
    this.rootView = rootView;
    this.buttonUnVip = buttonUnVip;
    this.progressbarLoading = progressbarLoading;
    this.textDetail = textDetail;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and not the parent. A parent
    // that is given still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_pack_data_detail, parent, false);
    // Attaches by hand afterwards. Passing true with a null parent fails at addView, so true must
    // come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackDataDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in a fixed order, and id is updated before each one. For example, if only
      // webview is absent, the first three lookups succeed and the message names the webview id.
      id = R.id.button_un_vip;
      Button buttonUnVip = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnVip == null) {
        break missingId;
      }

      id = R.id.progressbar_loading;
      ProgressLoading progressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of the wrong type throws
      // ClassCastException, not the missing-view exception.
      return new FragmentPackDataDetailBinding((RelativeLayout) rootView, buttonUnVip,
          progressbarLoading, textDetail, webview);
    }
    // Turns the id left over from the break into its package:type/entry name, so the exception
    // names the layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
