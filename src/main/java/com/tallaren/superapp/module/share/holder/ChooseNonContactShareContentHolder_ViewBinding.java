/*
 * Binds the non-contact share row's fields to views in its item layout and sends action button
 * taps to onClickItem. The root and the action button must exist, or construction throws an
 * IllegalStateException naming the field. The title, thread avatar and avatar text may be absent
 * and are then left null, so the holder must check them before use.
 */
package com.tallaren.superapp.module.share.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChooseNonContactShareContentHolder_ViewBinding implements Unbinder {
  private ChooseNonContactShareContentHolder target;

  /**
   * Held here so unbind can remove the listener, which captures the holder, after btnAction is
   * nulled.
   */
  private View btnActionView;

  public ChooseNonContactShareContentHolder_ViewBinding(
      final ChooseNonContactShareContentHolder target, View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivThreadAvatar = Utils.findOptionalViewAsType(source, R.id.thread_avatar, "field 'ivThreadAvatar'", ImageView.class);
    target.tvAvatar = Utils.findOptionalViewAsType(source, R.id.contact_avatar_text, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_action, "field 'btnAction' and method 'onClickItem'");
    target.btnAction = Utils.castView(view, R.id.button_action, "field 'btnAction'", TextView.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNonContactShareContentHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.tvTitle = null;
    target.ivThreadAvatar = null;
    target.tvAvatar = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
