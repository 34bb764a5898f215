/*
 * Looks up the confide dialog's cancel text, toolbar title, Done button and recycler view by id
 * and assigns them to its fields. unbind nulls them and throws on a second call. Each lookup
 * throws if its id is missing or has another view type.
 */
package com.tallaren.superapp.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class DialogPostConfide_ViewBinding implements Unbinder {
  private DialogPostConfide target;

  public DialogPostConfide_ViewBinding(DialogPostConfide target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txtTitleToolbar, "field 'tvTitleToolbar'", AppCompatTextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", RoundTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogPostConfide target = this.target;
    // target acts as the bound flag; it is cleared before the fields so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitleToolbar = null;
    target.btnDone = null;
    target.mRecyclerView = null;
  }
}
