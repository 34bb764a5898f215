/*
 * Binds the views of the fragment_upload_video_device layout, whose root is a ScrollView, to
 * seventeen typed, final fields. Both inflate methods inflate that layout and hand the root to
 * bind. A caller can also call bind directly on a root it inflated itself. bind looks up each
 * child id in a fixed order, stops at the first id with no matching view, and throws with that
 * id's resource name. An instance is built only when all seventeen lookups succeed, so every
 * public field is non-null for the life of the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentUploadVideoDeviceBinding implements ViewBinding {
  /**
   * Root of the layout as a ScrollView. bind casts it, and only getRoot exposes it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final AppCompatCheckBox checkboxUploadOnmedia;

  @NonNull
  public final EditText edDescriptionVideo;

  @NonNull
  public final EditText edTitleVideo;

  /**
   * Declared as a Button, so the layout view with id ivPathVideo must be a Button or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button ivPathVideo;

  /**
   * A LinearLayout, so the layout view with id rePathVideo must be one.
   */
  @NonNull
  public final LinearLayout rePathVideo;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoVideo;

  @NonNull
  public final TextView tvLimitDescriptionVideo;

  @NonNull
  public final TextView tvLimitTitleVideo;

  @NonNull
  public final TextView tvNotifyCategoryEmpty;

  @NonNull
  public final TextView tvPathVideo;

  @NonNull
  public final TextView tvSelectVideo;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeVideo;

  /**
   * Private, and called only from bind once every view has been found. It stores the arguments
   * unchanged.
   */
  private FragmentUploadVideoDeviceBinding(@NonNull ScrollView rootView, @NonNull Button btnUpload,
      @NonNull AppCompatCheckBox checkboxUploadOnmedia, @NonNull EditText edDescriptionVideo,
      @NonNull EditText edTitleVideo, @NonNull Button ivPathVideo,
      @NonNull LinearLayout rePathVideo, @NonNull Spinner spCategory, @NonNull TextView tvDesc,
      @NonNull TextView tvInfoVideo, @NonNull TextView tvLimitDescriptionVideo,
      @NonNull TextView tvLimitTitleVideo, @NonNull TextView tvNotifyCategoryEmpty,
      @NonNull TextView tvPathVideo, @NonNull TextView tvSelectVideo, @NonNull TextView tvTerm,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeVideo) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.checkboxUploadOnmedia = checkboxUploadOnmedia;
    this.edDescriptionVideo = edDescriptionVideo;
    this.edTitleVideo = edTitleVideo;
    this.ivPathVideo = ivPathVideo;
    this.rePathVideo = rePathVideo;
    this.spCategory = spCategory;
    this.tvDesc = tvDesc;
    this.tvInfoVideo = tvInfoVideo;
    this.tvLimitDescriptionVideo = tvLimitDescriptionVideo;
    this.tvLimitTitleVideo = tvLimitTitleVideo;
    this.tvNotifyCategoryEmpty = tvNotifyCategoryEmpty;
    this.tvPathVideo = tvPathVideo;
    this.tvSelectVideo = tvSelectVideo;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.tvTypeVideo = tvTypeVideo;
  }

  /**
   * Same object as passed to bind, typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentUploadVideoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadVideoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches. Attaching is done only by
    // the explicit addView below.
    View root = inflater.inflate(AppResources.layout.fragment_upload_video_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching. A missing view therefore throws after root may already be a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadVideoDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step first records the id, then looks it up, so a break leaves id naming the first
      // view not found. For example, if only tvTypeVideo is absent, all sixteen earlier lookups
      // pass and id ends as AppResources.id.tv_type_video.
      id = AppResources.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The resource id is checkbox_upload_onmedia while the field is checkboxUploadOnmedia.
      // Renaming the layout id means changing this constant, not the field.
      id = AppResources.id.checkbox_upload_onmedia;
      AppCompatCheckBox checkboxUploadOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUploadOnmedia == null) {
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

      id = AppResources.id.rePathVideo;
      LinearLayout rePathVideo = ViewBindings.findChildViewById(rootView, id);
      if (rePathVideo == null) {
        break missingId;
      }

      id = AppResources.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      // The constant is tv_desc while the field is tvDesc, so the field name cannot be used to
      // find the layout id.
      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_info_video;
      TextView tvInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoVideo == null) {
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

      id = AppResources.id.tvNotifyCategoryEmpty;
      TextView tvNotifyCategoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCategoryEmpty == null) {
        break missingId;
      }

      id = AppResources.id.tvPathVideo;
      TextView tvPathVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPathVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_select_video;
      TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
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

      id = AppResources.id.tv_type_video;
      TextView tvTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVideo == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded. The cast fails if the layout root is not a
      // ScrollView.
      return new FragmentUploadVideoDeviceBinding((ScrollView) rootView, btnUpload,
          checkboxUploadOnmedia, edDescriptionVideo, edTitleVideo, ivPathVideo, rePathVideo,
          spCategory, tvDesc, tvInfoVideo, tvLimitDescriptionVideo, tvLimitTitleVideo,
          tvNotifyCategoryEmpty, tvPathVideo, tvSelectVideo, tvTerm, tvTitle, tvTypeVideo);
    }
    // Reached only by a break. The id left in id is turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
