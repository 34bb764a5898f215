/*
 * ButterKnife binder for ChangeLanguageDialog that looks up tvTitle and listGroup in the source
 * view and stores them on the dialog. unbind nulls them again and may be called only once.
 */
package com.lordenix.kakoak.fragment.setting.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ChangeLanguageDialog_ViewBinding implements Unbinder {
    private ChangeLanguageDialog target;

    public ChangeLanguageDialog_ViewBinding(ChangeLanguageDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so both
        // views must exist in the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listGroup = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'listGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeLanguageDialog target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listGroup = null;
    }
}
