/*
 * Binds the optional cover image of the social image share holder, leaving ivCover null when the
 * layout has no iv_cover view, and clears it again on unbind.
 */
package com.tallaren.superapp.module.share.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ShareImageOnSocialHolder_ViewBinding implements Unbinder {
  private ShareImageOnSocialHolder target;

  public ShareImageOnSocialHolder_ViewBinding(ShareImageOnSocialHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareImageOnSocialHolder target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
  }
}
