/*
 * Binds the image-browser app bar layout, whose root is an AppBarLayout, to typed fields for its
 * child views. inflate produces the root and passes it to bind; bind resolves each child by id in
 * field order and throws naming the first id it cannot find. The appBar field is the root itself,
 * so it and getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class AppBarActivityImageBrowserV5Binding implements androidx.viewbinding.ViewBinding {
  /**
   * Also exposed as appBar; both are set from the same root in bind.
   */
  @androidx.annotation.NonNull
  private final com.google.android.material.appbar.AppBarLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView abBackBtn;

  /**
   * A plain TextView, unlike the AppCompat text views below, so only the TextView API is available
   * through it without a cast.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView abTitle;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDownSwitchAlbum;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDone;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSwitchAlbum;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @androidx.annotation.NonNull
  public final android.view.View viewDivider;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private AppBarActivityImageBrowserV5Binding(
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView abBackBtn,
      @androidx.annotation.NonNull android.widget.TextView abTitle,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgDownSwitchAlbum,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvCancel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvDone,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvSwitchAlbum,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvTitle,
      @androidx.annotation.NonNull android.view.View viewDivider) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abTitle = abTitle;
    this.appBar = appBar;
    this.imgDownSwitchAlbum = imgDownSwitchAlbum;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvSwitchAlbum = tvSwitchAlbum;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @androidx.annotation.NonNull
  public com.google.android.material.appbar.AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot itself.
   */
  @androidx.annotation.NonNull
  public static AppBarActivityImageBrowserV5Binding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarActivityImageBrowserV5Binding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true the inflater would return the parent, and bind would
    // cast and search the wrong view. The parent still supplies layout parameters.
    android.view.View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.app_bar_activity_image_browser_v5, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarActivityImageBrowserV5Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    // Each check below breaks out of this block on a null result; success returns inside, so the
    // code after the block runs only on a failed lookup.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.ab_back_btn;
      androidx.appcompat.widget.AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.ab_title;
      android.widget.TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // Not looked up, because the root is the app bar itself. The cast comes after two lookups,
      // so if either of them fails the missing-id error is thrown before the root's type is
      // checked.
      com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.imgDownSwitchAlbum;
      androidx.appcompat.widget.AppCompatImageView imgDownSwitchAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgDownSwitchAlbum == null) {
        break missingId;
      }

      // The toolbar id is searched only under this root, so a view with the same id elsewhere in
      // the window is not picked up.
      id = com.tallaren.superapp.AppResources.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvCancel;
      androidx.appcompat.widget.AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvDone;
      androidx.appcompat.widget.AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvSwitchAlbum;
      androidx.appcompat.widget.AppCompatTextView tvSwitchAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAlbum == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvTitle;
      androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; id now holds viewDivider's id, which is what the error reports if this one
      // fails.
      id = com.tallaren.superapp.AppResources.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AppBarActivityImageBrowserV5Binding((com.google.android.material.appbar.AppBarLayout) rootView,
          abBackBtn, abTitle, appBar, imgDownSwitchAlbum, toolbar, tvCancel, tvDone, tvSwitchAlbum,
          tvTitle, viewDivider);
    }
    // id keeps the id of the lookup that broke out, so the message names exactly the first missing
    // view, for example tvDone when the first five lookups succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
