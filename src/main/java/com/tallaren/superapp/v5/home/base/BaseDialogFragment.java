package com.tallaren.superapp.v5.home.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.R;

/**
 * Views are looked up in onActivityCreated. Before that, and whenever the layout lacks an id,
 * btnLeft, btnRight and tvTitle are null.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected AppCompatButton btnLeft;
    protected AppCompatButton btnRight;
    protected AppCompatTextView tvTitle;

    protected DialogListener selectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.V5DialogRadioButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(getResId(), container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // getView() is set by onCreateView, which runs before this callback.
        initView();
    }

    public void setSelectListener(DialogListener listener) {
        this.selectListener = listener;
    }

    public void setListener(DialogListener listener) {
        setSelectListener(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (selectListener != null) selectListener.onDismiss();
    }

    protected void initView() {

        btnLeft = (AppCompatButton) getView().findViewById(R.id.btnLeft);
        btnRight = (AppCompatButton) getView().findViewById(R.id.btnRight);
        tvTitle = (AppCompatTextView) getView().findViewById(R.id.txtTitle);
        if (btnLeft != null) {
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the listener is told. Only the left button is
                    // wired in this class; subclasses wire the right one.
                    getDialog().cancel();
                    if(selectListener != null)
                        selectListener.dialogLeftClick();
                }
            });
        }
    }

    protected abstract int getResId();

    /**
     * Left and right button of the dialog; some screens name them onPositiveClick and
     * onNegativeClick. The other events are optional.
     */
    public interface DialogListener {
        default void dialogLeftClick() {
            onPositiveClick();
        }

        default void dialogRightClick(int value) {
            onNegativeClick(value);
        }

        default void onPositiveClick() {
        }

        default void onNegativeClick(int which) {
        }

        default void onDismiss() {
            DialogListenerDefaults.handleDismiss(this);
        }

        default void onClickClose() {
            DialogListenerDefaults.handleClickClose(this);
        }

        default void onResend() {
            DialogListenerDefaults.handleResend(this);
        }
    }
}
