/*
 * Gives typed access to the short-video upload form, whose root is a ScrollView. It holds an
 * upload button, a checkbox, title and description EditTexts, a path picker button inside a
 * LinearLayout, and eleven TextViews. inflate builds the layout and passes its root to bind. bind
 * resolves sixteen child ids in a fixed order and passes them to the private constructor only when
 * all exist; otherwise it reports the first id it could not find. Each field keeps the view found
 * at bind time.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentUploadShortDeviceBinding implements ViewBinding {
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
   * Declared as a Button, so the view under the ivPathVideo id must be a Button or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final Button ivPathVideo;

  @NonNull
  public final LinearLayout rePathVideo;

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
   * Private, with bind as the only caller, so every argument has been checked for null before it
   * arrives.
   */
  private FragmentUploadShortDeviceBinding(@NonNull ScrollView rootView, @NonNull Button btnUpload,
      @NonNull AppCompatCheckBox checkboxUploadOnmedia, @NonNull EditText edDescriptionVideo,
      @NonNull EditText edTitleVideo, @NonNull Button ivPathVideo,
      @NonNull LinearLayout rePathVideo, @NonNull TextView tvDesc, @NonNull TextView tvInfoVideo,
      @NonNull TextView tvLimitDescriptionVideo, @NonNull TextView tvLimitTitleVideo,
      @NonNull TextView tvNotifyCategoryEmpty, @NonNull TextView tvPathVideo,
      @NonNull TextView tvSelectVideo, @NonNull TextView tvTerm, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeVideo) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.checkboxUploadOnmedia = checkboxUploadOnmedia;
    this.edDescriptionVideo = edDescriptionVideo;
    this.edTitleVideo = edTitleVideo;
    this.ivPathVideo = ivPathVideo;
    this.rePathVideo = rePathVideo;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadShortDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadShortDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the form's ScrollView root and never
    // the parent. The parent only supplies layout params, and attachment happens in the following
    // addView. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_upload_short_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadShortDeviceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // A break from this label skips the return, and id keeps the value of the lookup that failed.
    // The ids mix camelCase and snake_case names, such as btnUpload and checkbox_upload_onmedia,
    // and each lookup must use the exact name in AppResources.id. For example, if tv_info_video is
    // missing, the seven lookups before it succeed and the exception names tv_info_video.
    missingId: {
      id = AppResources.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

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
      // If the view under this id is not a Button, the typed assignment throws ClassCastException
      // rather than reaching the missing-id report.
      Button ivPathVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPathVideo == null) {
        break missingId;
      }

      id = AppResources.id.rePathVideo;
      LinearLayout rePathVideo = ViewBindings.findChildViewById(rootView, id);
      if (rePathVideo == null) {
        break missingId;
      }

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

      // Runs only when all sixteen lookups found a view. The cast requires the view passed to bind
      // to be a ScrollView.
      return new FragmentUploadShortDeviceBinding((ScrollView) rootView, btnUpload,
          checkboxUploadOnmedia, edDescriptionVideo, edTitleVideo, ivPathVideo, rePathVideo, tvDesc,
          tvInfoVideo, tvLimitDescriptionVideo, tvLimitTitleVideo, tvNotifyCategoryEmpty,
          tvPathVideo, tvSelectVideo, tvTerm, tvTitle, tvTypeVideo);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
