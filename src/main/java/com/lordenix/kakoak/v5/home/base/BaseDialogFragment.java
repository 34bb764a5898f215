/*
 * Base for no-title dialogs in the V5DialogRadioButton style whose layout comes from getLayoutId.
 * Once the activity exists, it looks up the optional left, right and title views. Only the left
 * button is wired: it cancels the dialog, then tells the DialogActionListener.
 */
package com.lordenix.kakoak.v5.home.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected AppCompatButton leftButton;
    protected AppCompatButton rightButton;
    protected AppCompatTextView titleView;

    protected DialogActionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.V5DialogRadioButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Runs after onCreateView, so getView() inside bindViews is not null here.
        bindViews();
    }

   public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    protected void bindViews() {

        // A lookup gives null when the layout lacks that id, and a view of another class under
        // that id throws ClassCastException.
        leftButton = (AppCompatButton) getView().findViewById(R.id.btnLeft);
        rightButton = (AppCompatButton) getView().findViewById(R.id.btnRight);
        titleView = (AppCompatTextView) getView().findViewById(R.id.txtTitle);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel happens whether or not a listener is set; onLeftClicked runs only
                    // afterwards.
                    getDialog().cancel();
                    if(listener != null)
                        listener.onLeftClicked();
                }
            });
        }
    }

    protected abstract int getLayoutId();

    public interface DialogActionListener {
        void onLeftClicked();
        void onOptionSelected(int position);
    }
}
