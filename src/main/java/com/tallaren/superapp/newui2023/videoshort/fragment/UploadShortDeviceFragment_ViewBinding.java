/*
 * Binds the short-video upload fragment's layout views into its fields by view id and routes
 * clicks on three of them (the upload button, the video-path button and the terms text) to the
 * fragment's single onViewClicked handler. The constructor does all lookups and listener wiring
 * against one inflated view hierarchy. unbind later clears every bound field and detaches the
 * three listeners. A second unbind throws, because target is nulled on the first call.
 */
package com.tallaren.superapp.newui2023.videoshort.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class UploadShortDeviceFragment_ViewBinding implements Unbinder {
  private UploadShortDeviceFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view the constructor wired.
   */
  private View btnUploadView;

  private View ivPathVideoView;

  private View tvTermView;

  /**
   * Each required lookup throws if the id is absent from source or the view has another type, so
   * the layout must contain all thirteen ids.
   */
  public UploadShortDeviceFragment_ViewBinding(final UploadShortDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPathVideo = Utils.findRequiredViewAsType(source, R.id.tvPathVideo, "field 'tvPathVideo'", TextView.class);
    target.rePathVideo = Utils.findRequiredViewAsType(source, R.id.rePathVideo, "field 'rePathVideo'", LinearLayout.class);
    target.tvLimitTitleVideo = Utils.findRequiredViewAsType(source, R.id.tvLimitTitleVideo, "field 'tvLimitTitleVideo'", TextView.class);
    target.edTitleVideo = Utils.findRequiredViewAsType(source, R.id.edTitleVideo, "field 'edTitleVideo'", EditText.class);
    target.tvLimitDescriptionVideo = Utils.findRequiredViewAsType(source, R.id.tvLimitDescriptionVideo, "field 'tvLimitDescriptionVideo'", TextView.class);
    target.edDescriptionVideo = Utils.findRequiredViewAsType(source, R.id.edDescriptionVideo, "field 'edDescriptionVideo'", EditText.class);
    target.tvNotifyCategoryEmpty = Utils.findRequiredViewAsType(source, R.id.tvNotifyCategoryEmpty, "field 'tvNotifyCategoryEmpty'", TextView.class);
    // The description string names both the field and the method, so a lookup failure message says
    // what depends on this view.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it to stop the view from holding the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPathVideo, "field 'ivPathVideo' and method 'onViewClicked'");
    // Bound as a Button even though the field name starts with iv; the layout view must therefore
    // be a Button or a subclass of it.
    target.ivPathVideo = Utils.castView(view, R.id.ivPathVideo, "field 'ivPathVideo'", Button.class);
    ivPathVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkboxUploadOnmedia = Utils.findRequiredViewAsType(source, R.id.checkbox_upload_onmedia, "field 'checkboxUploadOnmedia'", CheckBox.class);
    // Field names and view ids differ here: tvTitleVideo comes from tv_title and tvDescVideo from
    // tv_desc.
    target.tvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleVideo'", TextView.class);
    target.tvDescVideo = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDescVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm' and method 'onViewClicked'");
    target.tvTerm = Utils.castView(view, R.id.tvTerm, "field 'tvTerm'", TextView.class);
    tvTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadShortDeviceFragment target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPathVideo = null;
    target.rePathVideo = null;
    target.tvLimitTitleVideo = null;
    target.edTitleVideo = null;
    target.tvLimitDescriptionVideo = null;
    target.edDescriptionVideo = null;
    target.tvNotifyCategoryEmpty = null;
    target.btnUpload = null;
    target.ivPathVideo = null;
    target.checkboxUploadOnmedia = null;
    target.tvTitleVideo = null;
    target.tvDescVideo = null;
    target.tvTerm = null;

    // Listeners are cleared after the fields so the views no longer reference the fragment through
    // the captured target.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    ivPathVideoView.setOnClickListener(null);
    ivPathVideoView = null;
    tvTermView.setOnClickListener(null);
    tvTermView = null;
  }
}
