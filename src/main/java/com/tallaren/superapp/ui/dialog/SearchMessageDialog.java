/*
 * Shows a single-line search input dialog on top of DialogEditText and hands the trimmed text to a
 * DialogResultListener when the positive button is pressed. The listener is cleared after a
 * positive result and on cancel, so later callbacks deliver nothing. Cancelling can also finish
 * the hosting activity when cancelToFinish is set and the listener is a
 * SearchMessageResultsFragment. The positive button's enabled state is set once in onStart and
 * then kept in sync by a text watcher attached in onCreate.
 */
package com.tallaren.superapp.ui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.fragment.message.SearchMessageResultsFragment;

public class SearchMessageDialog extends DialogEditText
{
    public interface DialogResultListener
    {
        void onDialogResult(String value);
    }

    public final static String TAG = "SearchMessageDialog";

    private DialogResultListener mInterface;

    /**
     * When true, and the listener is a SearchMessageResultsFragment, cancelling the dialog also
     * finishes that fragment's activity.
     */
    boolean cancelToFinish;

    public SearchMessageDialog(final BaseSlidingFragmentActivity activity, boolean cancelToFinish, DialogResultListener listener)
    {
        super(activity, true);
        this.cancelToFinish = cancelToFinish;
        mInterface = listener;
        init(activity);
    }

    private void init(final BaseSlidingFragmentActivity activity)
    {
        // Labels and hints need the activity's strings, so a null activity leaves the dialog
        // unconfigured.
        if (activity == null)
        {
            return;
        }

        // Chained setters build a single-line input capped at 30 characters, with localized title,
        // hint and button labels.
        setCheckEnable(true).setMultiLine(false).setSelectAll(true)
                .setLabel(activity.getString(AppResources.string.thread_search_message))
                .setMessage(null).setTextHint (activity.getString(AppResources.string.search_input_here))
                .setMaxLength(30)
                .setNegativeLabel(activity.getString(AppResources.string.cancel))
                .setPositiveLabel(activity.getString(AppResources.string.search))
                .setPositiveListener(new PositiveListener<String>()
                {
                    @Override
                    public void onPositive(String result)
                    {
                        // The result parameter is ignored; the text is read from mEdtInput and
                        // trimmed, so "  foo " is delivered as "foo".
                        if (mInterface != null)
                        {
                            if (mEdtInput != null && mEdtInput.getText() != null)
                            {
                                mInterface.onDialogResult(mEdtInput.getText().toString().trim());
                            }
                        }
                        // Clearing the listener here also means a later cancel no longer finishes
                        // the activity, since cancel checks for a non-null listener.
                        mInterface = null;
                    }
                })
                .setNegativeListener(new NegativeListener()
                {
                    @Override
                    public void onNegative(Object result)
                    {
                        // Routes through the overridden cancel so the finish-activity rule applies
                        // to the negative button too.
                        cancel();
                    }
                }).setDismissListener(new DismissListener()
        {
            @Override
            public void onDismiss ()
            {
                activity.hideKeyboard();
            }
        })
                .setCancelable(true);
    }

    @Override
    public void cancel()
    {
        try
        {
            // Only the results fragment can be finished; any other listener type just lets the
            // dialog close.
            if (cancelToFinish && mInterface != null && mInterface instanceof SearchMessageResultsFragment)
            {
                ((SearchMessageResultsFragment)mInterface).finishActivity();
            }

            // Cleared before the base cancel so no result can reach the listener afterwards.
            mInterface = null;
            super.cancel();
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs after the base onCreate so mEdtInput can exist; if it is still null, no watcher is
        // attached.
        setDialogAttributes();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The watcher only reacts to edits, so the initial text decides the starting state:
        // prefilled "abc" enables the button, while "   " disables it and dims it to 0.3 alpha.
        if (mBtnPositive != null && mEdtInput != null && mEdtInput.getText() != null)
        {
            if (mEdtInput.getText().toString().trim().isEmpty())
            {
                mBtnPositive.setEnabled(false);
                mBtnPositive.setFocusable(false);
                mBtnPositive.setAlpha(0.3f);
            }
            else
            {
                mBtnPositive.setEnabled(true);
                mBtnPositive.setFocusable(true);
                mBtnPositive.setAlpha(1.0f);
            }
        }
    }

    public void setDialogAttributes()
    {
        if (mEdtInput == null)
        {
            return;
        }

        // Enables the positive button only while the input holds non-blank text
        mEdtInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // Trims the whole text on every change, so whitespace-only input counts as empty
                // and gives the same dimmed state as onStart.
                if (mEdtInput != null && mBtnPositive != null)
                {
                    if (mEdtInput.getText().toString().trim().isEmpty())
                    {
                        mBtnPositive.setEnabled(false);
                        mBtnPositive.setAlpha(0.3f);
                        mBtnPositive.setFocusable(false);
                    }
                    else
                    {
                        mBtnPositive.setEnabled(true);
                        mBtnPositive.setAlpha(1.0f);
                        mBtnPositive.setFocusable(true);
                    }
                }
            }

            @Override
            public synchronized void afterTextChanged(Editable editable)
            {

            }
        });
    }
}
