/*
 * Fills the two view fields of a DisableCommentLiveStreamFragment by id from the source view and
 * clears them in unbind, which throws if called a second time.
 */
package com.lordenix.kakoak.module.livestream.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class DisableCommentLiveStreamFragment_ViewBinding implements Unbinder {
  private DisableCommentLiveStreamFragment target;

  public DisableCommentLiveStreamFragment_ViewBinding(
      DisableCommentLiveStreamFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // The layout id layout_content is bound to the field named viewContent.
    target.viewContent = Utils.findRequiredView(source, R.id.layout_content, "field 'viewContent'");
  }

  @Override
  public void unbind() {
    DisableCommentLiveStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.viewContent = null;
  }
}
