/*
 * Binds a NewsDetailHolder's root, cover, title, description, category, date-time and option
 * button from its item view; unbind() nulls those fields and may run only once per binding.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class NewsDetailHolder_ViewBinding implements Unbinder {
  private NewsDetailHolder target;

  public NewsDetailHolder_ViewBinding(NewsDetailHolder target, View source) {
    this.target = target;

    // Only this lookup can fail for a missing view; the category and date-time texts, like the
    // other views, are optional.
    target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCategory = Utils.findOptionalViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    // btnOption gets whatever findViewById returns, which is null when button_option is not in the
    // layout.
    target.btnOption = source.findViewById(R.id.button_option);
  }

  @Override
  public void unbind() {
    NewsDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCategory = null;
    target.tvDatetime = null;
    target.btnOption = null;
  }
}
