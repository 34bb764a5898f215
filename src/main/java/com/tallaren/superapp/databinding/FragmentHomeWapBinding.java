/*
 * Holds typed references to the fifteen required child views of the fragment_home_wap layout,
 * including a WebView, a SwipyRefreshLayout and three plain View instances, together with the
 * RelativeLayout that roots the tree. Either inflate method creates the tree and passes it to
 * bind, and bind may also be called directly on a tree built elsewhere. bind resolves each id in a
 * fixed order and throws a NullPointerException naming the first one that is missing. A caller
 * therefore gets every field non-null or no binding at all.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class FragmentHomeWapBinding implements ViewBinding {
  /**
   * Root of the tree. It is a different object from rlParent, which is found by a lookup beneath
   * this root and so cannot be the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final AppCompatImageView fabBack;

  @NonNull
  public final AppCompatImageView fabForward;

  @NonNull
  public final LinearLayout headerController;

  @NonNull
  public final TextView homeAbTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutProgress;

  /**
   * radius, statusBarHeight and viewDivider are typed as plain View, so a view of any class with
   * the matching id satisfies their lookups.
   */
  @NonNull
  public final View radius;

  @NonNull
  public final RelativeLayout rlContentView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webview;

  @NonNull
  public final SwipyRefreshLayout webviewSwipyLayout;

  /**
   * Private, so the only way to obtain an instance is through bind. All sixteen references are
   * stored as given, with no checks.
   */
  private FragmentHomeWapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout customViewContainer, @NonNull AppCompatImageView fabBack,
      @NonNull AppCompatImageView fabForward, @NonNull LinearLayout headerController,
      @NonNull TextView homeAbTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogo, @NonNull RelativeLayout layoutProgress,
      @NonNull View radius, @NonNull RelativeLayout rlContentView, @NonNull RelativeLayout rlParent,
      @NonNull View statusBarHeight, @NonNull View viewDivider, @NonNull WebView webview,
      @NonNull SwipyRefreshLayout webviewSwipyLayout) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
    this.fabBack = fabBack;
    this.fabForward = fabForward;
    this.headerController = headerController;
    this.homeAbTitle = homeAbTitle;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutProgress = layoutProgress;
    this.radius = radius;
    this.rlContentView = rlContentView;
    this.rlParent = rlParent;
    this.statusBarHeight = statusBarHeight;
    this.viewDivider = viewDivider;
    this.webview = webview;
    this.webviewSwipyLayout = webviewSwipyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_* attributes are not turned
    // into layout parameters until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout's own root while still
    // taking layout parameters from parent. The optional attachment happens in the next step.
    View root = inflater.inflate(AppResources.layout.fragment_home_wap, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWapBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below. At that point id still names
    // the view that was not found.
    missingId: {
      id = AppResources.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = AppResources.id.fabBack;
      AppCompatImageView fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = AppResources.id.fabForward;
      AppCompatImageView fabForward = ViewBindings.findChildViewById(rootView, id);
      if (fabForward == null) {
        break missingId;
      }

      // Another binding class also looks up an id named headerController. Each binding searches
      // only beneath its own root, so the two lookups do not interfere.
      id = AppResources.id.headerController;
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = AppResources.id.home_ab_title;
      TextView homeAbTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeAbTitle == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = AppResources.id.radius;
      View radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = AppResources.id.rlContentView;
      RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentView == null) {
        break missingId;
      }

      id = AppResources.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = AppResources.id.statusBarHeight;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = AppResources.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = AppResources.id.webview;
      // The generic lookup casts to the declared type on assignment. A view with this id that is
      // not a WebView raises ClassCastException rather than the missing-view exception.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = AppResources.id.webview_swipy_layout;
      SwipyRefreshLayout webviewSwipyLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewSwipyLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The cast requires the layout's
      // root to be a RelativeLayout.
      return new FragmentHomeWapBinding((RelativeLayout) rootView, customViewContainer, fabBack,
          fabForward, headerController, homeAbTitle, ivBack, ivLogo, layoutProgress, radius,
          rlContentView, rlParent, statusBarHeight, viewDivider, webview, webviewSwipyLayout);
    }
    // Example: if fabBack is found but fabForward is not, id holds fabForward's id here. The
    // message then ends with that id's full resource name in package:id/fabForward form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
