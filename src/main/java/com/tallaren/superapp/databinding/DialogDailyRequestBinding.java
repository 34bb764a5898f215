/*
 * Binds the dialog_daily_request layout, whose root is a ConstraintLayout, to 27 typed child
 * views. These are image views, guidelines, nested layouts, a ProgressBar, two RecyclerViews and
 * several text views. Either inflate method creates the tree and hands its root to bind. bind
 * resolves every child by id in a fixed order and throws on the first one that cannot be found, so
 * a returned binding always has all 27 fields set. The binding only holds references; filling
 * lists, text and images is left to the caller, which works through the public fields after bind
 * returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogDailyRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClaimGrand;

  @NonNull
  public final AppCompatImageView btnCloseDaily;

  @NonNull
  public final AppCompatImageView btnDaily;

  @NonNull
  public final AppCompatImageView btnGrand;

  /**
   * The guidelines gl1, gl4, gl5, gl6 and gl7, and the three sub guidelines below, are required
   * like every other child. Removing any of them from the layout makes bind throw, even though
   * guidelines only position other views.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final AppCompatImageView imgLogoDaily;

  @NonNull
  public final AppCompatImageView imgQuestionGrand;

  @NonNull
  public final AppCompatImageView imgStar;

  /**
   * The two nested ConstraintLayouts are bound as containers, but the views inside them are also
   * looked up under the root and held in their own fields.
   */
  @NonNull
  public final ConstraintLayout layoutDaily;

  @NonNull
  public final ConstraintLayout layoutGrand;

  @NonNull
  public final LinearLayout layoutRcv;

  @NonNull
  public final LinearLayout layoutRcvDaily;

  /**
   * Held as declared in the layout; its visibility or progress change only when a caller sets
   * them.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding stores the RecyclerView references only, so a caller must attach an adapter and
   * layout manager before anything is listed.
   */
  @NonNull
  public final RecyclerView rcvDays;

  @NonNull
  public final RecyclerView rvcGrand;

  @NonNull
  public final Guideline subGl1;

  @NonNull
  public final Guideline subGl2;

  @NonNull
  public final Guideline subGlRcvDialy;

  @NonNull
  public final AppCompatTextView tvFinishChallenge;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointDes;

  @NonNull
  public final AppCompatTextView tvTimeDaily;

  /**
   * Parameter order must match the argument order in bind's final return. Several parameters share
   * a type (seven AppCompatImageView, eight Guideline, five AppCompatTextView), so swapping two of
   * the same type still compiles but puts a view in the wrong field.
   */
  private DialogDailyRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClaimGrand, @NonNull AppCompatImageView btnCloseDaily,
      @NonNull AppCompatImageView btnDaily, @NonNull AppCompatImageView btnGrand,
      @NonNull Guideline gl1, @NonNull Guideline gl4, @NonNull Guideline gl5, @NonNull Guideline gl6,
      @NonNull Guideline gl7, @NonNull AppCompatImageView imgLogoDaily,
      @NonNull AppCompatImageView imgQuestionGrand, @NonNull AppCompatImageView imgStar,
      @NonNull ConstraintLayout layoutDaily, @NonNull ConstraintLayout layoutGrand,
      @NonNull LinearLayout layoutRcv, @NonNull LinearLayout layoutRcvDaily,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvDays, @NonNull RecyclerView rvcGrand,
      @NonNull Guideline subGl1, @NonNull Guideline subGl2, @NonNull Guideline subGlRcvDialy,
      @NonNull AppCompatTextView tvFinishChallenge, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvPointDes,
      @NonNull AppCompatTextView tvTimeDaily) {
    this.rootView = rootView;
    this.btnClaimGrand = btnClaimGrand;
    this.btnCloseDaily = btnCloseDaily;
    this.btnDaily = btnDaily;
    this.btnGrand = btnGrand;
    this.gl1 = gl1;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.imgLogoDaily = imgLogoDaily;
    this.imgQuestionGrand = imgQuestionGrand;
    this.imgStar = imgStar;
    this.layoutDaily = layoutDaily;
    this.layoutGrand = layoutGrand;
    this.layoutRcv = layoutRcv;
    this.layoutRcvDaily = layoutRcvDaily;
    this.progressBar = progressBar;
    this.rcvDays = rcvDays;
    this.rvcGrand = rvcGrand;
    this.subGl1 = subGl1;
    this.subGl2 = subGl2;
    this.subGlRcvDialy = subGlRcvDialy;
    this.tvFinishChallenge = tvFinishChallenge;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointDes = tvPointDes;
    this.tvTimeDaily = tvTimeDaily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater returns the layout root that
    // bind expects. Attaching is done in the next step and requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(AppResources.layout.dialog_daily_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup returns null and breaks out of the
    // block, id still holds that lookup's id. For example, if tv_point is missing, the 24 earlier
    // lookups succeed, the last three are skipped, and the exception names tv_point.
    missingId: {
      id = AppResources.id.btn_claim_grand;
      AppCompatImageView btnClaimGrand = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimGrand == null) {
        break missingId;
      }

      id = AppResources.id.btn_close_daily;
      AppCompatImageView btnCloseDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDaily == null) {
        break missingId;
      }

      id = AppResources.id.btn_daily;
      AppCompatImageView btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = AppResources.id.btn_grand;
      AppCompatImageView btnGrand = ViewBindings.findChildViewById(rootView, id);
      if (btnGrand == null) {
        break missingId;
      }

      // Guidelines are found by id under the root just like visible views.
      id = AppResources.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.gl4;
      Guideline gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = AppResources.id.gl5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = AppResources.id.gl6;
      Guideline gl6 = ViewBindings.findChildViewById(rootView, id);
      if (gl6 == null) {
        break missingId;
      }

      id = AppResources.id.gl7;
      Guideline gl7 = ViewBindings.findChildViewById(rootView, id);
      if (gl7 == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_daily;
      AppCompatImageView imgLogoDaily = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoDaily == null) {
        break missingId;
      }

      id = AppResources.id.img_question_grand;
      AppCompatImageView imgQuestionGrand = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionGrand == null) {
        break missingId;
      }

      id = AppResources.id.img_star;
      AppCompatImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = AppResources.id.layout_daily;
      ConstraintLayout layoutDaily = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaily == null) {
        break missingId;
      }

      id = AppResources.id.layout_grand;
      ConstraintLayout layoutGrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrand == null) {
        break missingId;
      }

      id = AppResources.id.layout_rcv;
      LinearLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = AppResources.id.layout_rcv_daily;
      LinearLayout layoutRcvDaily = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcvDaily == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rcv_days and rvc_grand are separate ids; each one must resolve to a RecyclerView, matching
      // its field.
      id = AppResources.id.rcv_days;
      RecyclerView rcvDays = ViewBindings.findChildViewById(rootView, id);
      if (rcvDays == null) {
        break missingId;
      }

      id = AppResources.id.rvc_grand;
      RecyclerView rvcGrand = ViewBindings.findChildViewById(rootView, id);
      if (rvcGrand == null) {
        break missingId;
      }

      id = AppResources.id.sub_gl1;
      Guideline subGl1 = ViewBindings.findChildViewById(rootView, id);
      if (subGl1 == null) {
        break missingId;
      }

      id = AppResources.id.sub_gl2;
      Guideline subGl2 = ViewBindings.findChildViewById(rootView, id);
      if (subGl2 == null) {
        break missingId;
      }

      id = AppResources.id.sub_gl_rcv_dialy;
      Guideline subGlRcvDialy = ViewBindings.findChildViewById(rootView, id);
      if (subGlRcvDialy == null) {
        break missingId;
      }

      id = AppResources.id.tv_finish_challenge;
      AppCompatTextView tvFinishChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishChallenge == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tv_point_des;
      AppCompatTextView tvPointDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_daily;
      AppCompatTextView tvTimeDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDaily == null) {
        break missingId;
      }

      // Only reached after all 27 lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogDailyRequestBinding((ConstraintLayout) rootView, btnClaimGrand, btnCloseDaily,
          btnDaily, btnGrand, gl1, gl4, gl5, gl6, gl7, imgLogoDaily, imgQuestionGrand, imgStar,
          layoutDaily, layoutGrand, layoutRcv, layoutRcvDaily, progressBar, rcvDays, rvcGrand,
          subGl1, subGl2, subGlRcvDialy, tvFinishChallenge, tvName, tvPoint, tvPointDes,
          tvTimeDaily);
    }
    // Runs only after a break; the resource name gives a readable id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
