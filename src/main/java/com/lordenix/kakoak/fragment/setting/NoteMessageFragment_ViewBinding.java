/*
 * Binds NoteMessageFragment's recycler view from the inflated layout after the base class
 * bindings, and clears it again on unbind.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NoteMessageFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private NoteMessageFragment target;

  public NoteMessageFragment_ViewBinding(NoteMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_setting, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoteMessageFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
