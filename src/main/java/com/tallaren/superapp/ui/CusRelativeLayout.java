package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Root layout of the chat screens that reports the soft keyboard: when the layout loses more than
 * 100 dp of the tallest height it had, the keyboard is taken as shown with that height; when it
 * comes back, as hidden.
 */
public class CusRelativeLayout extends RelativeLayout {
    private final ArrayList<IKeyboardChanged> listeners = new ArrayList<>();
    private int maxHeight;
    private boolean keyboardShown;

    public CusRelativeLayout(Context context) {
        super(context);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addKeyboardStateChangedListener(IKeyboardChanged listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeKeyboardStateChangedListener(IKeyboardChanged listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) maxHeight = 0;
        maxHeight = Math.max(maxHeight, h);
        int keyboardHeight = maxHeight - h;
        boolean shown = keyboardHeight > 100 * getResources().getDisplayMetrics().density;
        if (shown == keyboardShown) return;
        keyboardShown = shown;
        for (IKeyboardChanged listener : new ArrayList<>(listeners)) {
            if (shown) listener.onSystemKeyboardShown(keyboardHeight, getId());
            else listener.onSystemKeyboardHidden();
        }
    }

    public interface IKeyboardChanged {
        void onSystemKeyboardShown(int keyboardHeight, int viewId);

        void onSystemKeyboardHidden();
    }
}
