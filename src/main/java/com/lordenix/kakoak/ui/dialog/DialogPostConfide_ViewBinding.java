/*
 * Connects DialogPostConfide's four annotated fields to views inside the inflated layout by
 * looking each one up by id and casting it to the field's type; ButterKnife.bind creates this
 * object and unbind releases the references again.
 */
package com.lordenix.kakoak.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class DialogPostConfide_ViewBinding implements Unbinder {
  private DialogPostConfide target;

  @UiThread
  public DialogPostConfide_ViewBinding(DialogPostConfide target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or of another type, naming the
    // field in the message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txtTitleToolbar, "field 'tvTitleToolbar'", AppCompatTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", RoundTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogPostConfide target = this.target;
    // Clearing target makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitleToolbar = null;
    target.btnDone = null;
    target.mRecyclerView = null;
  }
}
