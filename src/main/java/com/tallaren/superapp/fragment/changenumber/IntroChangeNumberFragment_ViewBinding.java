/*
 * Binds the single backup-info TextView of IntroChangeNumberFragment from the root view and throws
 * if it is absent. unbind nulls it once, and a second call throws IllegalStateException.
 */
package com.tallaren.superapp.fragment.changenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class IntroChangeNumberFragment_ViewBinding implements Unbinder {
    private IntroChangeNumberFragment target;


    public IntroChangeNumberFragment_ViewBinding(IntroChangeNumberFragment target, View source) {
        this.target = target;

        target.tvBackUpChangeNumber =  Utils.findRequiredViewAsType(source, R.id.tvBackUpChangeNumber, "field 'tvBackUpChangeNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroChangeNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackUpChangeNumber = null;

    }
}
