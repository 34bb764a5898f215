/*
 * Binds a TiinDetailHolder's root, cover, title, description, view count, date-time and option
 * button from its item view, and unbind() nulls all seven fields and the target.
 */
package com.tallaren.superapp.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TiinDetailHolder_ViewBinding implements Unbinder {
    private TiinDetailHolder target;

    public TiinDetailHolder_ViewBinding(TiinDetailHolder target, View source) {
        this.target = target;

        // layout_root is required and throws if absent; the typed optional lookups throw only if a
        // view is present but has the wrong class.
        target.viewRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
        target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTotalView = Utils.findOptionalViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
        target.tvDatetime = Utils.findOptionalViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        target.btnOption = source.findViewById(R.id.button_option);
    }

    @Override
    public void unbind() {
        TiinDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in a different order than they were bound, which has no effect
        // because each assignment is independent.
        target.viewRoot = null;
        target.tvTitle = null;
        target.tvDatetime = null;
        target.ivCover = null;
        target.tvTotalView = null;
        target.tvDesc = null;
        target.btnOption = null;
    }
}
