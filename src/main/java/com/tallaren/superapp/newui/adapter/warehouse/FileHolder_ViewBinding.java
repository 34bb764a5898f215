/*
 * Looks up the file row's root view, title, cover image, content text and date text in the
 * inflated source by resource id, and stores them in the holder's fields. The constructor must run
 * before those fields are read; unbind nulls them again and may be called only once.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FileHolder_ViewBinding implements Unbinder {
  private FileHolder target;

  public FileHolder_ViewBinding(FileHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, naming the field in the message. The
    // typed lookups also throw if the view is not the stated class.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvContent = null;
    target.tvDatetime = null;
  }
}
