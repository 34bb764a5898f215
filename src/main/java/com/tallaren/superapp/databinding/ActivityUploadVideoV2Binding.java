/*
 * Holds typed references to the views of the upload-video layout, so callers don't have to look
 * each one up by id. Control enters through an inflate overload, which builds the view tree and
 * passes it to bind, or through bind directly when the tree already exists. bind resolves each
 * child id in a fixed order. It then either fills the immutable holder through the private
 * constructor or throws, naming the first id it could not find. The root ConstraintLayout is
 * stored twice, as rootView and as main.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityUploadVideoV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as main, because bind casts the one passed view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edDescriptionVideo;

  @NonNull
  public final EditText edTitleVideo;

  @NonNull
  public final Button ivPathVideo;

  @NonNull
  public final LinearLayout llToolBar;

  /**
   * Not looked up by id. bind takes it from the root view itself, so it is always the same
   * instance as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout rePathVideo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLimitDescriptionVideo;

  @NonNull
  public final TextView tvLimitTitleVideo;

  @NonNull
  public final TextView tvPathVideo;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCategory;

  @NonNull
  public final AppCompatTextView tvTitleSelectFile;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  private ActivityUploadVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Button btnUpload,
      @NonNull EditText edDescriptionVideo, @NonNull EditText edTitleVideo,
      @NonNull Button ivPathVideo, @NonNull LinearLayout llToolBar,
      @NonNull ConstraintLayout main, @NonNull LinearLayout rePathVideo,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlDesc,
      @NonNull Spinner spCategory, @NonNull TextView tvDesc,
      @NonNull TextView tvLimitDescriptionVideo, @NonNull TextView tvLimitTitleVideo,
      @NonNull TextView tvPathVideo, @NonNull TextView tvTerm, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleCategory, @NonNull AppCompatTextView tvTitleSelectFile,
      @NonNull AppCompatTextView tvTitleVideo, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpload = btnUpload;
    this.edDescriptionVideo = edDescriptionVideo;
    this.edTitleVideo = edTitleVideo;
    this.ivPathVideo = ivPathVideo;
    this.llToolBar = llToolBar;
    this.main = main;
    this.rePathVideo = rePathVideo;
    this.relativeLayout = relativeLayout;
    this.rlDesc = rlDesc;
    this.spCategory = spCategory;
    this.tvDesc = tvDesc;
    this.tvLimitDescriptionVideo = tvLimitDescriptionVideo;
    this.tvLimitTitleVideo = tvLimitTitleVideo;
    this.tvPathVideo = tvPathVideo;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleSelectFile = tvTitleSelectFile;
    this.tvTitleVideo = tvTitleVideo;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the bound tree. For a tree made by inflate this is the
    // layout's own root, never the parent passed in.
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params.
    // LayoutInflater returns the parent when attaching, so attaching by hand below is what lets
    // bind receive the layout root.
    View root = inflater.inflate(AppResources.layout.activity_upload_video_v2, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception escapes inflate
    // while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed, and
    // only the first missing view in this order is reported. Example: if btn_back is found but
    // btnUpload is not, the block exits with id set to AppResources.id.btnUpload, and
    // edDescriptionVideo is never searched.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = AppResources.id.edDescriptionVideo;
      EditText edDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (edDescriptionVideo == null) {
        break missingId;
      }

      id = AppResources.id.edTitleVideo;
      EditText edTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (edTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.ivPathVideo;
      Button ivPathVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPathVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, and id is not updated here. A
      // root that isn't a ConstraintLayout therefore fails with ClassCastException rather than the
      // missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rePathVideo;
      LinearLayout rePathVideo = ViewBindings.findChildViewById(rootView, id);
      if (rePathVideo == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.rl_desc;
      RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      id = AppResources.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tvLimitDescriptionVideo;
      TextView tvLimitDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDescriptionVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvLimitTitleVideo;
      TextView tvLimitTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvPathVideo;
      TextView tvPathVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPathVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_category;
      AppCompatTextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_select_file;
      AppCompatTextView tvTitleSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectFile == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_video;
      AppCompatTextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The second cast of rootView yields
      // the same object already stored in main.
      return new ActivityUploadVideoV2Binding((ConstraintLayout) rootView, btnBack, btnUpload,
          edDescriptionVideo, edTitleVideo, ivPathVideo, llToolBar, main, rePathVideo,
          relativeLayout, rlDesc, spCategory, tvDesc, tvLimitDescriptionVideo, tvLimitTitleVideo,
          tvPathVideo, tvTerm, tvTitle, tvTitleCategory, tvTitleSelectFile, tvTitleVideo,
          tvToolbarName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
