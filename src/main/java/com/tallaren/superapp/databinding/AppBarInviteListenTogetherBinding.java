/*
 * Binds the listen-together invite app bar, an AppBarLayout root with a toolbar, title, search
 * field, clear and search icons and a cancel text. Inflation always hands the layout's own root to
 * bind, which resolves the required children by id in order and throws naming the first one
 * absent. appBar is taken from the root before any search, so a wrong root type fails before any
 * missing id is reported.
 */
package com.tallaren.superapp.databinding;

import androidx.viewbinding.ViewBindings;

public final class AppBarInviteListenTogetherBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.google.android.material.appbar.AppBarLayout rootView;

  /**
   * Same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSearch;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView icDeleteSearch;

  /**
   * Plain ImageView rather than an AppCompat one, found under id iv_search.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivSearch;

  /**
   * Container found by its own id; the search field and icons are looked up from the root, not
   * from this layout, so each must still be somewhere under the root.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutSearchView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitleToolbar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AppBarInviteListenTogetherBinding(
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtSearch,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icDeleteSearch,
      @androidx.annotation.NonNull android.widget.ImageView ivSearch,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutSearchView,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvCancel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.edtSearch = edtSearch;
    this.icDeleteSearch = icDeleteSearch;
    this.ivSearch = ivSearch;
    this.layoutSearchView = layoutSearchView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public com.google.android.material.appbar.AppBarLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppBarInviteListenTogetherBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarInviteListenTogetherBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's root, which bind casts to AppBarLayout;
    // with true the parent would be returned instead.
    android.view.View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.app_bar_invite_listen_together, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarInviteListenTogetherBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    // Success returns inside; every null lookup breaks out here, leaving id on the failing view's
    // id.
    missingId: {
      // First step and outside any check: a root that is not an AppBarLayout throws
      // ClassCastException here before id is ever assigned, so that case never reaches the
      // missing-id message.
      com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.edtSearch;
      androidx.appcompat.widget.AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.icDeleteSearch;
      androidx.appcompat.widget.AppCompatImageView icDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteSearch == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.iv_search;
      android.widget.ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.layout_search_view;
      android.widget.RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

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

      id = com.tallaren.superapp.AppResources.id.txtTitleToolbar;
      androidx.appcompat.widget.AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new AppBarInviteListenTogetherBinding((com.google.android.material.appbar.AppBarLayout) rootView,
          appBar, edtSearch, icDeleteSearch, ivSearch, layoutSearchView, toolbar, tvCancel,
          txtTitleToolbar);
    }
    // getResourceName maps the stored id back to its name, so a missing tvCancel is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
