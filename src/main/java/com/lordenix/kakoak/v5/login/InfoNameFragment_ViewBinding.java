/*
 * Attaches InfoNameFragment's annotated views and its single click handler to the inflated layout.
 * The constructor finds each view by id, fills the typed fields, and routes clicks on continue,
 * the avatar image, the change-avatar row, the Facebook row and the back icon to onViewClicked.
 * unbind reverses this by clearing the fields and detaching every listener, and it can run only
 * once.
 */
package com.lordenix.kakoak.v5.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class InfoNameFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; its null value then marks the binding as cleared.
     */
    private InfoNameFragment target;

    /**
     * References are kept so that unbind can detach the listeners; three of these views have no
     * field in the fragment.
     */
    private View viewBtnContinue;
    private View viewLlChangeAvatar;
    private View viewLlConnectFb;
    private View viewIvBack;
    private View viewIvAvatar;

    public InfoNameFragment_ViewBinding(final InfoNameFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", RoundTextView.class);
        viewBtnContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name layout is looked up only for its field and gets no click listener.
        target.tilUserName = Utils.findRequiredViewAsType(source, R.id.tilUserName, "field 'tilUserName'", TextInputLayout.class);
        // ivAvatar is both a field, used to draw the avatar, and a click source.
        view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows and the back icon are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.llChangeAvatar, "method 'onViewClicked'");
        viewLlChangeAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConnectFb, "method 'onViewClicked'");
        viewLlConnectFb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoNameFragment target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinue = null;
        target.tilUserName = null;
        target.ivAvatar = null;

        // Removing the listeners ends the views' reference to the fragment through the listener
        // objects.
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewLlChangeAvatar.setOnClickListener(null);
        viewLlChangeAvatar = null;
        viewLlConnectFb.setOnClickListener(null);
        viewLlConnectFb = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
