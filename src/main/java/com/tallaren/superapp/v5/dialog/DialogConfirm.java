/*
 * Sets up a confirm dialog from a type int and a Bundle of arguments. newInstance or
 * Builder.create fills the Bundle. The base class calls initView once the view exists; initView
 * reads the arguments back, shows or hides parts of the layout, and wires the right, close and
 * resend clicks to selectListener, while the base class wires the left button. Only Builder writes
 * the shortcut keys, so a dialog made by newInstance alone shows no shortcut.
 */
package com.tallaren.superapp.v5.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

/**
 * Confirm dialog of the v5 screens (layout dialog_confirm_v5). Types: TYPE_TWO_BUTTONS, a left and
 * a right button; TYPE_ONE_BUTTON, the right button only; TYPE_CHOOSE_PACKAGE, two buttons and a
 * choice of package, whose checked radio id the right click reports. Other clicks report the id of
 * the button.
 */
public class DialogConfirm extends BaseDialogFragment {
    /**
     * Any type other than 1 or 2 takes the same path as 0 in initView: the left button shows, the
     * package group is hidden, and the right click reports its own view id and dismisses.
     */
    public static final int TYPE_TWO_BUTTONS = 0;
    public static final int TYPE_ONE_BUTTON = 1;
    public static final int TYPE_CHOOSE_PACKAGE = 2;
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String TYPE = "type";
    private static final String LEFT = "left";
    private static final String RIGHT = "right";
    private static final String ICON_SHORTCUT = "icon_shortcut";
    private static final String TITLE_SHORTCUT = "title_shortcut";

    /**
     * Button titles are string resource ids. A 0 keeps the layout's own text, because initView
     * skips setText for 0.
     */
    public static DialogConfirm newInstance(String title, String message, int type, int titleLeftButton, int titleRightButton) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putInt(TYPE, type);
        args.putInt(LEFT, titleLeftButton);
        args.putInt(RIGHT, titleRightButton);
        DialogConfirm dialog = new DialogConfirm();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getResId() {
        return R.layout.dialog_confirm_v5;
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing arguments give an empty Bundle, where getInt yields 0 and getString null. The
        // dialog then falls back to two buttons, no title and no shortcut.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View view = getView();
        int type = args.getInt(TYPE);
        String title = args.getString(TITLE);
        // A null or empty title hides the title view instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(args.getString(MESSAGE));
        if (args.getInt(LEFT) != 0) btnLeft.setText(args.getInt(LEFT));
        if (args.getInt(RIGHT) != 0) btnRight.setText(args.getInt(RIGHT));
        if (type == TYPE_ONE_BUTTON) {
            btnLeft.setVisibility(View.GONE);
            // The vertical divider goes with the left button, so a one-button dialog loses both.
            view.findViewById(R.id.lineVertical).setVisibility(View.GONE);
        }
        final RadioGroup rgPackage = view.findViewById(R.id.rg_package);
        rgPackage.setVisibility(type == TYPE_CHOOSE_PACKAGE ? View.VISIBLE : View.GONE);
        // The layout_otp block of the shared layout is always hidden in this dialog.
        view.findViewById(R.id.layout_otp).setVisibility(View.GONE);
        // A home-screen shortcut preview (icon and name) shows only when the builder gave an icon.
        int iconShortcut = args.getInt(ICON_SHORTCUT);
        view.findViewById(R.id.icShortcut).setVisibility(iconShortcut != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvShortCut).setVisibility(iconShortcut != 0 ? View.VISIBLE : View.GONE);
        if (iconShortcut != 0) {
            ((android.widget.ImageView) view.findViewById(R.id.icShortcut)).setImageResource(iconShortcut);
            if (args.getInt(TITLE_SHORTCUT) != 0) ((TextView) view.findViewById(R.id.tvShortCut)).setText(args.getInt(TITLE_SHORTCUT));
        }
        btnRight.setOnClickListener(v -> {
            // For the package type the value is the checked radio button's id, or -1 when none is
            // checked. For the other types it is the right button's own id, R.id.btnRight.
            int value = type == TYPE_CHOOSE_PACKAGE ? rgPackage.getCheckedRadioButtonId() : v.getId();
            if (selectListener != null) selectListener.dialogRightClick(value);
            // A package choice leaves the dialog open, so closing it is left to the listener or
            // the close icon.
            if (type != TYPE_CHOOSE_PACKAGE) dismissAllowingStateLoss();
        });
        // Close dismisses before notifying, and unlike the right button it does so for every type.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (selectListener != null) selectListener.onClickClose();
        });
        // Resend only notifies the listener; the dialog stays open.
        view.findViewById(R.id.tv_resend).setOnClickListener(v -> {
            if (selectListener != null) selectListener.onResend();
        });
    }

    public static class Builder {
        private final int type;
        private String title;
        private String message;
        private int titleLeftButton;
        private int titleRightButton;
        private int idIconShortCut;
        private int titleShortcut;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitleLeftButton(int titleLeftButton) {
            this.titleLeftButton = titleLeftButton;
            return this;
        }

        public Builder setTitleRightButton(int titleRightButton) {
            this.titleRightButton = titleRightButton;
            return this;
        }

        public Builder setIdIconShortCut(int idIconShortCut) {
            this.idIconShortCut = idIconShortCut;
            return this;
        }

        public Builder setTitleShortcut(int titleShortcut) {
            this.titleShortcut = titleShortcut;
            return this;
        }

        /**
         * getArguments is non-null here because newInstance has just set it. Both shortcut keys
         * are always written, with 0 when unset, which hides the shortcut views.
         */
        public DialogConfirm create() {
            DialogConfirm dialog = newInstance(title, message, type, titleLeftButton, titleRightButton);
            dialog.getArguments().putInt(ICON_SHORTCUT, idIconShortCut);
            dialog.getArguments().putInt(TITLE_SHORTCUT, titleShortcut);
            return dialog;
        }
    }
}
