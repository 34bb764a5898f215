/*
 * Wires a ThreadMessageDetailHolder to the views of its item layout and later releases them, in
 * the ButterKnife binder form. The constructor looks up the root row view, which must exist, and
 * attaches a debounced click listener that forwards to the holder's onClickItem. Every other view
 * is looked up optionally and stored straight into the holder's fields, and a field is null when
 * the layout lacks that view. unbind undoes both steps and may run only once per binding.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.tallaren.superapp.R;

public class ThreadMessageDetailHolder_ViewBinding implements Unbinder {
  private ThreadMessageDetailHolder target;

  private View viewLayoutRoot;

  public ThreadMessageDetailHolder_ViewBinding(final ThreadMessageDetailHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if layout_root is absent, so every layout used
    // with this holder must contain it.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLastTime = Utils.findOptionalViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.ivThreadAvatar = Utils.findOptionalViewAsType(source, R.id.thread_avatar, "field 'ivThreadAvatar'", RoundedImageView.class);
    // Plain findViewById gives no type check and leaves the field null when the id is missing.
    target.viewAvatarGroup = source.findViewById(R.id.rlAvatarGroup);
    target.tvAvatar = Utils.findOptionalViewAsType(source, R.id.contact_avatar_text, "field 'tvAvatar'", TextView.class);
    target.btnActionVideo = source.findViewById(R.id.button_action_video);
    target.btnActionCall = source.findViewById(R.id.button_action_call);
    target.btnActionLabel = Utils.findOptionalViewAsType(source, R.id.button_action_label, "field 'btnActionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreadMessageDetailHolder target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLastTime = null;
    target.ivThreadAvatar = null;
    target.viewAvatarGroup = null;
    target.tvAvatar = null;
    target.btnActionVideo = null;
    target.btnActionCall = null;
    target.btnActionLabel = null;

    // The root keeps its listener until this line; removing it drops the anonymous class's
    // reference to the holder.
    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
  }
}
