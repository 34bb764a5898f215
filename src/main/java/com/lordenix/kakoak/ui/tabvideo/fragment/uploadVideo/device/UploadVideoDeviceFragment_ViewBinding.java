/*
 * Wires UploadVideoDeviceFragment's fourteen @BindView fields and its onViewClicked handler to the
 * views under the given root, and undoes all of it in unbind. ButterKnife.bind(this, view) in the
 * fragment's onCreateView constructs this class, and the fragment's onDestroyView calls unbind.
 * The fields are therefore set only between those two calls, and the click targets are held here
 * so their listeners can be removed.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo.device;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class UploadVideoDeviceFragment_ViewBinding implements Unbinder {
  private UploadVideoDeviceFragment target;

  private View uploadClickTarget;
  private View pathClickTarget;
  private View termClickTarget;

  public UploadVideoDeviceFragment_ViewBinding(final UploadVideoDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has the wrong type. A layout missing any of these ids fails when the fragment's view is
    // created.
    target.tvPathVideo = Utils.findRequiredViewAsType(source, R.id.tvPathVideo, "field 'tvPathVideo'", TextView.class);
    target.rePathVideo = Utils.findRequiredViewAsType(source, R.id.rePathVideo, "field 'rePathVideo'", LinearLayout.class);
    target.tvLimitTitleVideo = Utils.findRequiredViewAsType(source, R.id.tvLimitTitleVideo, "field 'tvLimitTitleVideo'", TextView.class);
    target.edTitleVideo = Utils.findRequiredViewAsType(source, R.id.edTitleVideo, "field 'edTitleVideo'", EditText.class);
    target.tvLimitDescriptionVideo = Utils.findRequiredViewAsType(source, R.id.tvLimitDescriptionVideo, "field 'tvLimitDescriptionVideo'", TextView.class);
    target.edDescriptionVideo = Utils.findRequiredViewAsType(source, R.id.edDescriptionVideo, "field 'edDescriptionVideo'", EditText.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.tvNotifyCategoryEmpty = Utils.findRequiredViewAsType(source, R.id.tvNotifyCategoryEmpty, "field 'tvNotifyCategoryEmpty'", TextView.class);
    // Views that are both fields and click sources are looked up once and cast separately, so the
    // same instance gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    uploadClickTarget = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once. onViewClicked then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPathVideo, "field 'ivPathVideo' and method 'onViewClicked'");
    target.ivPathVideo = Utils.castView(view, R.id.ivPathVideo, "field 'ivPathVideo'", Button.class);
    pathClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxUploadOnmedia = Utils.findRequiredViewAsType(source, R.id.checkbox_upload_onmedia, "field 'checkboxUploadOnmedia'", CheckBox.class);
    target.tvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleVideo'", TextView.class);
    target.tvDescVideo = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDescVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = Utils.castView(view, R.id.tvTerm, "field 'tvTerm'", TextView.class);
    termClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoDeviceFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPathVideo = null;
    target.rePathVideo = null;
    target.tvLimitTitleVideo = null;
    target.edTitleVideo = null;
    target.tvLimitDescriptionVideo = null;
    target.edDescriptionVideo = null;
    target.spCategory = null;
    target.tvNotifyCategoryEmpty = null;
    target.btnUpload = null;
    target.ivPathVideo = null;
    target.checkboxUploadOnmedia = null;
    target.tvTitleVideo = null;
    target.tvDescVideo = null;
    target.tvTerm = null;

    // Each anonymous listener captures the fragment, so removing them stops clicks from reaching a
    // fragment whose bound fields are now null.
    uploadClickTarget.setOnClickListener(null);
    uploadClickTarget = null;
    pathClickTarget.setOnClickListener(null);
    pathClickTarget = null;
    termClickTarget.setOnClickListener(null);
    termClickTarget = null;
  }
}
