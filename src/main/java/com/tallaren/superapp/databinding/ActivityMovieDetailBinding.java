/*
 * Binds the activity_movie_detail layout, exposing twenty-one child views plus the
 * ConstraintLayout root as public final typed fields. The inflate overloads create the tree from
 * the layout and delegate to bind, which resolves each child by id in a fixed order. The first
 * child that cannot be found ends the lookup, and the exception names that id. Because the
 * constructor is private and reached only from bind, every field of a returned binding refers to a
 * view that was present when bind ran. No state is shared between instances.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

/**
 * Callers read the views straight from the public fields; nothing here updates them after
 * construction.
 */
public final class ActivityMovieDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final FrameLayout frController;

  @NonNull
  public final FrameLayout frVideo;

  @NonNull
  public final LinearLayout imgComment;

  @NonNull
  public final LinearLayout imgShareMovie;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout llMovie;

  @NonNull
  public final RecyclerView rcvListEp;

  @NonNull
  public final RecyclerView rcvMovieList;

  @NonNull
  public final RelativeLayout revealView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  @NonNull
  public final AppCompatTextView tvViewNumber;

  @NonNull
  public final AppCompatTextView txtContentMovie;

  @NonNull
  public final AppCompatTextView txtDirectorsMovie;

  @NonNull
  public final AppCompatTextView txtNameMovie;

  @NonNull
  public final TextView txtSeeMore;

  @NonNull
  public final AppCompatTextView txtShareMovie;

  @NonNull
  public final ShimmerFrameLayout videoShimmerFrameLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so the only way in is bind, which passes a constructor argument only after its lookup
   * succeeded.
   */
  private ActivityMovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commentContainer, @NonNull FrameLayout frController,
      @NonNull FrameLayout frVideo, @NonNull LinearLayout imgComment,
      @NonNull LinearLayout imgShareMovie, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout llMovie, @NonNull RecyclerView rcvListEp,
      @NonNull RecyclerView rcvMovieList, @NonNull RelativeLayout revealView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvEpisode,
      @NonNull AppCompatTextView tvHashtagName, @NonNull AppCompatTextView tvViewNumber,
      @NonNull AppCompatTextView txtContentMovie, @NonNull AppCompatTextView txtDirectorsMovie,
      @NonNull AppCompatTextView txtNameMovie, @NonNull TextView txtSeeMore,
      @NonNull AppCompatTextView txtShareMovie,
      @NonNull ShimmerFrameLayout videoShimmerFrameLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.frController = frController;
    this.frVideo = frVideo;
    this.imgComment = imgComment;
    this.imgShareMovie = imgShareMovie;
    this.ivVideo = ivVideo;
    this.llMovie = llMovie;
    this.rcvListEp = rcvListEp;
    this.rcvMovieList = rcvMovieList;
    this.revealView = revealView;
    this.tabLayout = tabLayout;
    this.tvEpisode = tvEpisode;
    this.tvHashtagName = tvHashtagName;
    this.tvViewNumber = tvViewNumber;
    this.txtContentMovie = txtContentMovie;
    this.txtDirectorsMovie = txtDirectorsMovie;
    this.txtNameMovie = txtNameMovie;
    this.txtSeeMore = txtSeeMore;
    this.txtShareMovie = txtShareMovie;
    this.videoShimmerFrameLayout = videoShimmerFrameLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below does the attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing any required id fails here rather than later in
    // the activity.
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the throw knows which view was
    // absent.
    int id;
    // Any break leaves this block past the return and falls through to the throw; normal
    // completion always returns.
    missingId: {
      id = AppResources.id.comment_container;
      // findChildViewById searches beneath rootView by id, and the assignment casts the result to
      // the field's type, so a view of another class with this id raises ClassCastException.
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // Each step repeats the pattern: set id, look it up, break on null. The order fixes which id
      // is reported when several are absent.
      id = AppResources.id.frController;
      FrameLayout frController = ViewBindings.findChildViewById(rootView, id);
      if (frController == null) {
        break missingId;
      }

      id = AppResources.id.frVideo;
      FrameLayout frVideo = ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = AppResources.id.img_comment;
      LinearLayout imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = AppResources.id.img_share_movie;
      LinearLayout imgShareMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMovie == null) {
        break missingId;
      }

      id = AppResources.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_movie;
      LinearLayout llMovie = ViewBindings.findChildViewById(rootView, id);
      if (llMovie == null) {
        break missingId;
      }

      id = AppResources.id.rcvListEp;
      RecyclerView rcvListEp = ViewBindings.findChildViewById(rootView, id);
      if (rcvListEp == null) {
        break missingId;
      }

      id = AppResources.id.rcv_movie_list;
      RecyclerView rcvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMovieList == null) {
        break missingId;
      }

      // revealView is looked up as a RelativeLayout even though the root is a ConstraintLayout;
      // the two types are independent.
      id = AppResources.id.reveal_view;
      RelativeLayout revealView = ViewBindings.findChildViewById(rootView, id);
      if (revealView == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvEpisode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = AppResources.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = AppResources.id.tvViewNumber;
      AppCompatTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      id = AppResources.id.txt_content_movie;
      AppCompatTextView txtContentMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtContentMovie == null) {
        break missingId;
      }

      id = AppResources.id.txt_directors_movie;
      AppCompatTextView txtDirectorsMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtDirectorsMovie == null) {
        break missingId;
      }

      id = AppResources.id.txt_name_movie;
      AppCompatTextView txtNameMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtNameMovie == null) {
        break missingId;
      }

      id = AppResources.id.txt_see_more;
      TextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = AppResources.id.txt_share_movie;
      AppCompatTextView txtShareMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtShareMovie == null) {
        break missingId;
      }

      // The shimmer container comes from the Facebook shimmer library and is checked the same way
      // as the platform views.
      id = AppResources.id.videoShimmerFrameLayout;
      ShimmerFrameLayout videoShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMovieDetailBinding((ConstraintLayout) rootView, commentContainer,
          frController, frVideo, imgComment, imgShareMovie, ivVideo, llMovie, rcvListEp,
          rcvMovieList, revealView, tabLayout, tvEpisode, tvHashtagName, tvViewNumber,
          txtContentMovie, txtDirectorsMovie, txtNameMovie, txtSeeMore, txtShareMovie,
          videoShimmerFrameLayout, viewpager);
    }
    // For example, if comment_container and frController are found but frVideo is not, id still
    // holds frVideo's value and the message ends with the package:id/frVideo name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
