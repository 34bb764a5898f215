/*
 * Binds the views of the fragment_upload_video_youtube layout, whose root is a ScrollView, to six
 * typed, final fields. inflate loads the layout, optionally adds it to a parent, then calls bind.
 * bind resolves the six ids in order, throwing at the first one missing. Several ids, such as
 * btnUpload, spCategory and tvTerm, are also looked up by the device upload binding, but each
 * binding searches only under its own root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentUploadVideoYoutubeBinding implements ViewBinding {
  /**
   * Root of this layout. bind casts it to ScrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final AppCompatCheckBox checkboxUploadOnmedia;

  @NonNull
  public final EditText edLinkYouTube;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvNotifyCategoryEmpty;

  @NonNull
  public final TextView tvTerm;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FragmentUploadVideoYoutubeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnUpload, @NonNull AppCompatCheckBox checkboxUploadOnmedia,
      @NonNull EditText edLinkYouTube, @NonNull Spinner spCategory,
      @NonNull TextView tvNotifyCategoryEmpty, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.checkboxUploadOnmedia = checkboxUploadOnmedia;
    this.edLinkYouTube = edLinkYouTube;
    this.spCategory = spCategory;
    this.tvNotifyCategoryEmpty = tvNotifyCategoryEmpty;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is decided only by attachToParent below.
    View root = inflater.inflate(AppResources.layout.fragment_upload_video_youtube, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadVideoYoutubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is recorded before each lookup so that the exception after a break names this exact
      // view. For example, a missing edLinkYouTube breaks at the third step with id set to that
      // constant.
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

      id = AppResources.id.edLinkYouTube;
      EditText edLinkYouTube = ViewBindings.findChildViewById(rootView, id);
      if (edLinkYouTube == null) {
        break missingId;
      }

      id = AppResources.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = AppResources.id.tvNotifyCategoryEmpty;
      TextView tvNotifyCategoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCategoryEmpty == null) {
        break missingId;
      }

      id = AppResources.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is another type.
      return new FragmentUploadVideoYoutubeBinding((ScrollView) rootView, btnUpload,
          checkboxUploadOnmedia, edLinkYouTube, spCategory, tvNotifyCategoryEmpty, tvTerm);
    }
    // Only reached through a break. getResourceName gives the readable name of the id that was
    // missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
