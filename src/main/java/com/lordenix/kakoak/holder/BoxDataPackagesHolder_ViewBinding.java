/*
 * Binds the four views of the data-package box holder, all as optional lookups. A view missing
 * from the layout leaves its field null, and the holder's null checks cover that case. unbind
 * clears the fields and may be called only once. A second call throws because the target has
 * already been dropped.
 */
package com.lordenix.kakoak.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BoxDataPackagesHolder_ViewBinding implements Unbinder {
    private BoxDataPackagesHolder target;

    public BoxDataPackagesHolder_ViewBinding(BoxDataPackagesHolder target, View source) {
        this.target = target;
        // A plain findViewById with no type check, since the field is a generic View.
        target.line = source.findViewById(R.id.line);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLabelEnd = Utils.findOptionalViewAsType(source, R.id.tv_label_end, "field 'tvLabelEnd'", TextView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BoxDataPackagesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.tvTitle = null;
        target.tvLabelEnd = null;
        target.recyclerView = null;
    }
}
