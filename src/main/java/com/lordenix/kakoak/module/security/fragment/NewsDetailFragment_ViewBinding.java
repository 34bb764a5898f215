/*
 * Looks up NewsDetailFragment's WebView and progress bar in source and stores them in its fields;
 * unbind nulls them and throws if called twice. Neither view gets a listener.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The progress bar id is taken from com.facebook.share.R, matching the fragment's own binding
    // annotation.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.share.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
