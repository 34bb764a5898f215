package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_view_all_news.xml}.
 */
public final class ItemViewAllNewsBinding implements ViewBinding {
  /**
   * Gốc của viewbinding này có chế độ xem rễ.
   */
  private final ConstraintLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code imv_poster}.
   */
  public final AppCompatImageView imvPoster;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_author_time}.
   */
  public final TextView tvAuthorTime;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_title}.
   */
  public final TextView tvTitle;

  /**
   * Private; bind() is the only caller and passes three non-null views.
   */
  private ItemViewAllNewsBinding(ConstraintLayout rootView,
      AppCompatImageView imvPoster, TextView tvAuthorTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.imvPoster = imvPoster;
    this.tvAuthorTime = tvAuthorTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewAllNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the item root is returned; when attachToParent is true, parent
   * must be non-null for addView.
   */
  public static ItemViewAllNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_view_all_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the three views is required. id tracks the current lookup so a failure reports the
   * first missing one in this order.
   */
  public static ItemViewAllNewsBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.imv_poster;
      AppCompatImageView imvPoster = ViewBindings.findChildViewById(rootView, id);
      if (imvPoster == null) {
        break missingId;
      }

      id = AppResources.id.tv_author_time;
      TextView tvAuthorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTime == null) {
        break missingId;
      }

      // Shares the tv_title ID with the livestream item; the search only covers this root's
      // descendants.
      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws otherwise, but only after all
      // children are found.
      return new ItemViewAllNewsBinding((ConstraintLayout) rootView, imvPoster, tvAuthorTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
