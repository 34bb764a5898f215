/*
 * Binds TopMoneyUploadHolder's avatar, name, score and position views. Debounced clicks on the
 * root_item view are forwarded to onViewClicked along with that view. The root view is kept only
 * so unbind can remove its listener; it is not written to any holder field.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TopMoneyUploadHolder_ViewBinding implements Unbinder {
  private TopMoneyUploadHolder target;

  private View rootView;

  public TopMoneyUploadHolder_ViewBinding(final TopMoneyUploadHolder target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView; a different view type under iv_avatar fails with
    // IllegalStateException.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_item, "method 'onViewClicked'");
    rootView = view;
    // The anonymous listener captures target, which is why the constructor parameter is declared
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopMoneyUploadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPosition = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
