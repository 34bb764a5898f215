/*
 * Binds the home_main_game_dash layout: two image views and two text views under a
 * RoundRelativeLayout root are found once and held in final fields. The inflate overloads create
 * the tree and hand it to bind. bind also accepts a tree inflated elsewhere, as long as all four
 * IDs are present under its root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HomeMainGameDashBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnDetail;

  @NonNull
  public final AppCompatImageView ivPriceGame;

  @NonNull
  public final AppCompatTextView tvContentGame;

  @NonNull
  public final AppCompatTextView tvTitleGame;

  private HomeMainGameDashBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull AppCompatImageView btnDetail, @NonNull AppCompatImageView ivPriceGame,
      @NonNull AppCompatTextView tvContentGame, @NonNull AppCompatTextView tvTitleGame) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivPriceGame = ivPriceGame;
    this.tvContentGame = tvContentGame;
    this.tvTitleGame = tvTitleGame;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainGameDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainGameDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. With true, the inflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.home_main_game_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainGameDashBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this labelled block with id still holding the ID just searched, so the
    // constructor is skipped.
    missingId: {
      id = R.id.btn_detail;
      AppCompatImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_price_game;
      AppCompatImageView ivPriceGame = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceGame == null) {
        break missingId;
      }

      id = R.id.tv_content_game;
      AppCompatTextView tvContentGame = ViewBindings.findChildViewById(rootView, id);
      if (tvContentGame == null) {
        break missingId;
      }

      id = R.id.tv_title_game;
      AppCompatTextView tvTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGame == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another type therefore
      // fails with ClassCastException rather than the missing-view error.
      return new HomeMainGameDashBinding((RoundRelativeLayout) rootView, btnDetail, ivPriceGame,
          tvContentGame, tvTitleGame);
    }
    // The message carries the resource name. For example, when btn_detail is the first view that
    // is absent, the name ends in id/btn_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
