/*
 * Binds the fragment_album_info_detail layout to an object exposing its FrameLayout root and
 * twelve child views: two AppCompatImageViews, a nested LinearLayout, three AppCompatTextViews and
 * six plain TextViews in title and name pairs. Callers get an instance from one of the inflate
 * methods or by passing an inflated root to bind. bind checks each child in a fixed order and
 * constructs the object only when all twelve are present. The first absent id ends the search and
 * is reported in a NullPointerException, so every field of a returned object is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentAlbumInfoDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout; linerRoot below is a separate
   * child, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final LinearLayout linerRoot;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final TextView tvNameCategory;

  @NonNull
  public final TextView tvNameUpdate;

  @NonNull
  public final TextView tvTitleArtist;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleUpdate;

  @NonNull
  public final AppCompatTextView tvTotalLike;

  @NonNull
  public final AppCompatTextView tvTotalListen;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null, which
   * is what makes the NonNull annotations on the fields hold.
   */
  private FragmentAlbumInfoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivListen,
      @NonNull LinearLayout linerRoot, @NonNull AppCompatTextView tvAlbumName,
      @NonNull TextView tvNameArtist, @NonNull TextView tvNameCategory,
      @NonNull TextView tvNameUpdate, @NonNull TextView tvTitleArtist,
      @NonNull TextView tvTitleCategory, @NonNull TextView tvTitleUpdate,
      @NonNull AppCompatTextView tvTotalLike, @NonNull AppCompatTextView tvTotalListen) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivListen = ivListen;
    this.linerRoot = linerRoot;
    this.tvAlbumName = tvAlbumName;
    this.tvNameArtist = tvNameArtist;
    this.tvNameCategory = tvNameCategory;
    this.tvNameUpdate = tvNameUpdate;
    this.tvTitleArtist = tvTitleArtist;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleUpdate = tvTitleUpdate;
    this.tvTotalLike = tvTotalLike;
    this.tvTotalListen = tvTotalListen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_album_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumInfoDetailBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup target so that after a break the exception code knows which
    // one failed.
    int id;
    missingId: {
      // Lookups run in the listed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with this id of another type would fail the assignment
      // with a ClassCastException rather than taking the missing-view path.
      id = R.id.liner_root;
      LinearLayout linerRoot = ViewBindings.findChildViewById(rootView, id);
      if (linerRoot == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_name_artist;
      TextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = R.id.tv_name_category;
      TextView tvNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategory == null) {
        break missingId;
      }

      id = R.id.tv_name_update;
      TextView tvNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title_artist;
      TextView tvTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArtist == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_update;
      TextView tvTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpdate == null) {
        break missingId;
      }

      // The two counter views are typed AppCompatTextView, unlike the six TextViews above, so the
      // layout must declare views compatible with that class.
      id = R.id.tv_total_like;
      AppCompatTextView tvTotalLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLike == null) {
        break missingId;
      }

      id = R.id.tv_total_listen;
      AppCompatTextView tvTotalListen = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalListen == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentAlbumInfoDetailBinding((FrameLayout) rootView, ivLike, ivListen, linerRoot,
          tvAlbumName, tvNameArtist, tvNameCategory, tvNameUpdate, tvTitleArtist, tvTitleCategory,
          tvTitleUpdate, tvTotalLike, tvTotalListen);
    }
    // getResourceName turns the stored integer into a readable name such as the tv_total_listen
    // entry, which is concatenated into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
