/*
 * Fills the link row holder's views from the row's layout by id: its title, cover, content, domain
 * and description text, and an expand control. Unbind releases them again. Binding happens in the
 * constructor, so the holder's view fields are null until it runs and null again after unbind.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class LinkHolder_ViewBinding implements Unbinder {
  private LinkHolder target;

  public LinkHolder_ViewBinding(LinkHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", AppCompatTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    // btnExpand is bound as a plain View, and no click listener is attached to it in this binding.
    target.btnExpand = Utils.findRequiredView(source, R.id.btn_expand, "field 'btnExpand'");
  }

  @Override
  public void unbind() {
    LinkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check and throws,
    // instead of running again.
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvContent = null;
    target.tvDomain = null;
    target.tvDesc = null;
    target.btnExpand = null;
  }
}
