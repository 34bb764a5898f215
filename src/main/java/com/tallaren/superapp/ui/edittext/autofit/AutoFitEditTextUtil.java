/*
 * Hides the soft keyboard when the user touches any view that is not an AutoFitEditText. It walks
 * a view tree recursively and gives each such view a touch listener. The same touch also removes
 * line breaks from the given AutoFitEditText when its text size has dropped below its minimum.
 */
package com.tallaren.superapp.ui.edittext.autofit;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class AutoFitEditTextUtil
{
    public static void hideSoftKeyboard(Activity activity)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide from, so the call does nothing.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Each non-AutoFitEditText view, containers included, gets a new touch listener that replaces
     * any it already had.
     */
    public static void setNormalization(final Activity activity, View view, final AutoFitEditText aText)
    {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof AutoFitEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);

                    // Runs only when a minimum size is set; below it, "a\nb" becomes "ab",
                    // flattening the text to one line.
                    if (aText.get_minTextSize() != null)
                        if (aText.getTextSize() < aText.get_minTextSize())
                            aText.setText(aText.getText().toString().replace("\n", ""));
                    // Returning false leaves the touch unconsumed, so the view's normal handling
                    // still runs.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup)
        {
            // Depth-first recursion covers every descendant of the starting view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setNormalization(activity, innerView, aText);
            }
        }
    }
}
