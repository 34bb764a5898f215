/*
 * Gives typed access to the nineteen child views of the include_film_detail layout: four
 * LinearLayouts, four AppCompatImageViews, text views of three kinds, a RecyclerView and a plain
 * View. Either inflate overload ends in bind, which resolves the nineteen ids one by one in a
 * fixed order and only then casts the root to LinearLayout and builds the binding. Every public
 * field is a child found by id, so the root is reachable only through getRoot. Only bind
 * constructs instances, so a returned binding never has a null field, and removing or renaming any
 * of these ids in the layout makes bind throw instead of returning.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.LinkTextView;

public final class IncludeFilmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llControllerComment;

  @NonNull
  public final LinearLayout llControllerHear;

  @NonNull
  public final LinearLayout llControllerSave;

  @NonNull
  public final LinearLayout llControllerShare;

  @NonNull
  public final RecyclerView recFilmInfo;

  @NonNull
  public final LinkTextView tvDescription;

  @NonNull
  public final TextDrawableView tvImdb;

  @NonNull
  public final AppCompatTextView tvNumberComment;

  @NonNull
  public final AppCompatTextView tvNumberHear;

  @NonNull
  public final AppCompatTextView tvNumberSeen;

  @NonNull
  public final AppCompatTextView tvNumberShare;

  @NonNull
  public final TextDrawableView tvPublish;

  @NonNull
  public final AppCompatTextView tvSaveStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A plain View with no widget type, so it offers only View methods; code that needs more has to
   * cast it.
   */
  @NonNull
  public final View vLine;

  /**
   * Argument order must match the new call in bind; many parameters share a type, such as the six
   * AppCompatTextView ones, so swapping two still compiles but wires fields to the wrong views.
   */
  private IncludeFilmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivHear,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llControllerComment, @NonNull LinearLayout llControllerHear,
      @NonNull LinearLayout llControllerSave, @NonNull LinearLayout llControllerShare,
      @NonNull RecyclerView recFilmInfo, @NonNull LinkTextView tvDescription,
      @NonNull TextDrawableView tvImdb, @NonNull AppCompatTextView tvNumberComment,
      @NonNull AppCompatTextView tvNumberHear, @NonNull AppCompatTextView tvNumberSeen,
      @NonNull AppCompatTextView tvNumberShare, @NonNull TextDrawableView tvPublish,
      @NonNull AppCompatTextView tvSaveStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivHear = ivHear;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llControllerComment = llControllerComment;
    this.llControllerHear = llControllerHear;
    this.llControllerSave = llControllerSave;
    this.llControllerShare = llControllerShare;
    this.recFilmInfo = recFilmInfo;
    this.tvDescription = tvDescription;
    this.tvImdb = tvImdb;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberSeen = tvNumberSeen;
    this.tvNumberShare = tvNumberShare;
    this.tvPublish = tvPublish;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the LinearLayout root, which no public field refers to, so this is the only way to
   * reach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is created detached; the caller must attach getRoot to a hierarchy
   * before it can be shown.
   */
  @NonNull
  public static IncludeFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root; inflating with
    // attachment would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.include_film_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFilmDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // When every lookup succeeds the block ends at its return; any break skips that return and
    // continues with the code below the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one id is ever
      // reported: if both tvTitle and vLine are missing, tvTitle is named because it is checked
      // first.
      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivHear;
      AppCompatImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llControllerComment;
      LinearLayout llControllerComment = ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = R.id.llControllerHear;
      LinearLayout llControllerHear = ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = R.id.llControllerSave;
      LinearLayout llControllerSave = ViewBindings.findChildViewById(rootView, id);
      if (llControllerSave == null) {
        break missingId;
      }

      id = R.id.llControllerShare;
      LinearLayout llControllerShare = ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      // R.id names must match the layout XML exactly, which mixes styles here (rec_film_info,
      // tv_imdb beside ivComment), while the Java variable names are camelCase in every case.
      id = R.id.rec_film_info;
      RecyclerView recFilmInfo = ViewBindings.findChildViewById(rootView, id);
      if (recFilmInfo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LinkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_imdb;
      TextDrawableView tvImdb = ViewBindings.findChildViewById(rootView, id);
      if (tvImdb == null) {
        break missingId;
      }

      id = R.id.tvNumberComment;
      AppCompatTextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = R.id.tvNumberHear;
      AppCompatTextView tvNumberHear = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = R.id.tvNumberSeen;
      AppCompatTextView tvNumberSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSeen == null) {
        break missingId;
      }

      id = R.id.tvNumberShare;
      AppCompatTextView tvNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextDrawableView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      AppCompatTextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups, so a root that is not a LinearLayout
      // shows up as ClassCastException only once every child exists.
      return new IncludeFilmDetailBinding((LinearLayout) rootView, ivComment, ivHear, ivSave,
          ivShare, llControllerComment, llControllerHear, llControllerSave, llControllerShare,
          recFilmInfo, tvDescription, tvImdb, tvNumberComment, tvNumberHear, tvNumberSeen,
          tvNumberShare, tvPublish, tvSaveStatus, tvTitle, vLine);
    }
    // Turns the int id into a readable name such as "com.tallaren.superapp:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to react to a bad layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
