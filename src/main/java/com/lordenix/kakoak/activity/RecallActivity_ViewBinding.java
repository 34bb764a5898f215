/*
 * Connects RecallActivity's annotated fields and click handler to the views of an inflated layout,
 * in the pattern ButterKnife uses. The constructor looks up each required view by id and casts it
 * to the field's type. For the three clickable views it also installs a debouncing listener that
 * forwards to onViewClicked. Those three views are kept here so that unbind can detach their
 * listeners after clearing every bound field.
 */
package com.lordenix.kakoak.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class RecallActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private RecallActivity target;

    /**
     * These three are kept only so that unbind can remove the click listeners installed on them.
     */
    private View backButtonView;
    private View cancelButtonView;
    private View callBackButtonView;

    public RecallActivity_ViewBinding(RecallActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, for use in the error raised when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ab_back_btn, "field 'abBackBtn' and method 'onViewClicked'");
        target.abBackBtn = Utils.castView(view, R.id.ab_back_btn, "field 'abBackBtn'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on call back does not start two calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.abTitle = Utils.findRequiredViewAsType(source, R.id.ab_title, "field 'abTitle'", EllipsisTextView.class);
        target.abMoreBtn = Utils.findRequiredViewAsType(source, R.id.ab_more_btn, "field 'abMoreBtn'", ImageView.class);
        target.ivCallAvatar = Utils.findRequiredViewAsType(source, R.id.ivCallAvatar, "field 'ivCallAvatar'", RoundedImageView.class);
        target.tvCallName = Utils.findRequiredViewAsType(source, R.id.tvCallName, "field 'tvCallName'", TextView.class);
        target.tvCallLost = Utils.findRequiredViewAsType(source, R.id.tvCallLost, "field 'tvCallLost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", RoundTextView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCallBack, "field 'tvCallBack' and method 'onViewClicked'");
        target.tvCallBack = Utils.castView(view, R.id.tvCallBack, "field 'tvCallBack'", RoundTextView.class);
        callBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call hits the null check and
        // throws instead of clearing twice.
        RecallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abBackBtn = null;
        target.abTitle = null;
        target.abMoreBtn = null;
        target.ivCallAvatar = null;
        target.tvCallName = null;
        target.tvCallLost = null;
        target.tvCancel = null;
        target.tvCallBack = null;

        // Removing the listeners means the views no longer hold callbacks into the activity after
        // unbinding.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        callBackButtonView.setOnClickListener(null);
        callBackButtonView = null;
    }
}
