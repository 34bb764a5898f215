/*
 * Binds InfoHolder's label and value views from its item view, and nulls them again on unbind.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.LinkTextView;
import com.tallaren.superapp.R;

public class InfoHolder_ViewBinding implements Unbinder {
  private InfoHolder target;

  public InfoHolder_ViewBinding(InfoHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type makes construction throw
    // and names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    InfoHolder target = this.target;
    // Target is cleared before the fields are nulled, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
  }
}
