/*
 * Fills the dialog's five @BindView fields from the given root view and clears them again on
 * unbind.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NotifyUploadVideoOnMediaDialog_ViewBinding implements Unbinder {
  private NotifyUploadVideoOnMediaDialog target;

  public NotifyUploadVideoOnMediaDialog_ViewBinding(NotifyUploadVideoOnMediaDialog target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has another type. A layout lacking any of these ids therefore fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.checkboxSayAgain = Utils.findRequiredViewAsType(source, R.id.checkbox_say_again, "field 'checkboxSayAgain'", CheckBox.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyUploadVideoOnMediaDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.checkboxSayAgain = null;
    target.tvNegative = null;
    target.tvPositive = null;
  }
}
