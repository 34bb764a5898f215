/*
 * ButterKnife binding that fills ChooseNonContactShareContentHolder's view fields from the row
 * layout and routes clicks on button_action to onClickItem through a debounced listener.
 * layout_root and button_action are required, and the constructor throws if either is missing; the
 * title and both avatar views are optional and stay null when absent. unbind may run once; it
 * clears every field and detaches the button listener.
 */
package com.lordenix.kakoak.module.share.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChooseNonContactShareContentHolder_ViewBinding implements Unbinder {
  private ChooseNonContactShareContentHolder target;

  private View buttonActionView;

  public ChooseNonContactShareContentHolder_ViewBinding(
      final ChooseNonContactShareContentHolder target, View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    // Optional lookups return null instead of throwing when the id is not in the layout.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivThreadAvatar = Utils.findOptionalViewAsType(source, R.id.thread_avatar, "field 'ivThreadAvatar'", ImageView.class);
    target.tvAvatar = Utils.findOptionalViewAsType(source, R.id.contact_avatar_text, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_action, "field 'btnAction' and method 'onClickItem'");
    target.btnAction = Utils.castView(view, R.id.button_action, "field 'btnAction'", TextView.class);
    buttonActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNonContactShareContentHolder target = this.target;
    // The binding is marked released before the fields are cleared, so a repeated call fails at
    // the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.tvTitle = null;
    target.ivThreadAvatar = null;
    target.tvAvatar = null;
    target.btnAction = null;

    // The anonymous listener captures the holder, so removing it lets the button drop that
    // reference.
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
  }
}
