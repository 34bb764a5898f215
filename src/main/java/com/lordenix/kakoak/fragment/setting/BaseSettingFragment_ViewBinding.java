/*
 * Binds the toolbar views shared by all setting screens: the back icon, the title, the option icon
 * and the app bar. Every lookup is optional, so a missing view leaves its field null instead of
 * throwing. Only the back icon gets a click handler, which routes to onClickView. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BaseSettingFragment_ViewBinding implements Unbinder {
  private BaseSettingFragment target;

  private View viewIcBackToolbar;

  public BaseSettingFragment_ViewBinding(final BaseSettingFragment target, View source) {
    this.target = target;

    View view;
    // findViewById is used instead of the required lookup, so layouts without a back icon are
    // accepted.
    view = source.findViewById(R.id.icBackToolbar);
    target.icBackToolbar = Utils.castView(view, R.id.icBackToolbar, "field 'icBackToolbar'", AppCompatImageView.class);
    // The listener and the stored view exist only when the icon was found; unbind checks for this.
    if (view != null) {
      viewIcBackToolbar = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }
    // Each field is null if its id is missing from the layout.
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitleToolbar, "field 'txtTitle'", AppCompatTextView.class);
    target.icOptionToolbar = Utils.findOptionalViewAsType(source, R.id.icOption, "field 'icOptionToolbar'", AppCompatImageView.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    BaseSettingFragment target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBackToolbar = null;
    target.txtTitle = null;
    target.icOptionToolbar = null;
    target.appBarLayout = null;

    // Only detaches the listener if one was attached in the constructor.
    if (viewIcBackToolbar != null) {
      viewIcBackToolbar.setOnClickListener(null);
      viewIcBackToolbar = null;
    }
  }
}
