/*
 * Shows a full-screen dialpad dialog that builds a phone number, looks it up among the contacts
 * and starts a call or video call with it. Each pad press sends a synthetic key event into the
 * input field. The field's text watcher copies the text into inputString, turns a leading "00"
 * into "+", and starts a background lookup that cancels any earlier one. The lookup normalizes the
 * number through E.164 and shows either the matching contact's name or an add-contact link. The
 * call and video buttons send whatever inputString holds at that moment.
 */
package com.tallaren.superapp.fragment.call;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.ui.edittext.autofit.AutoFitEditText;
import com.tallaren.superapp.util.Log;

/**
 * Views and key events are only assigned in onCreate, so the click handlers and checkInput rely on
 * onCreate having run first.
 */
public class KeyBoardDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "KeyBoardDialog";
    private final Resources mRes;
    private final BaseSlidingFragmentActivity mParentActivity;
    private final ApplicationController mApplication;
    private View parent;
    private TextView mTvwContact;
    private TextView mTvwAddContact;
    private AutoFitEditText mTvwInputNumber;
    private LinearLayout mPad0, mPad1, mPad2, mPad3, mPad4, mPad5, mPad6, mPad7, mPad8, mPad9,
            mPadStar, mPadPound, mPadCall, mPadDelete, mPadVideo;
    private TextView mTvwClose;
    private KeyEvent keyDel, keyStar, keyPound, keyAdd, key0, key1, key2, key3, key4, key5,
            key6, key7, key8, key9;

    private float downY;
    private float moveY;
    /**
     * Swipe threshold in pixels, read from a dimension resource so it scales with screen density.
     */
    private final int minDistance;
    /**
     * Latest field text after the "00" rewrite; the call, video and add-contact actions read it
     * rather than the field itself.
     */
    private String inputString = "";
    /**
     * Result of the most recent lookup that finished: null means no contact was found for the
     * number.
     */
    private PhoneNumber currentPhoneNumber;
    private CheckInputAsyncTask checkInputAsyncTask;

    public KeyBoardDialog(BaseSlidingFragmentActivity context, String inputString) {
        super(context, R.style.DialogFullscreenDim);
        this.mParentActivity = context;
        mRes = mParentActivity.getResources();
        minDistance = mRes.getDimensionPixelSize(R.dimen.margin_more_content_30);
        mApplication = (ApplicationController) mParentActivity.getApplication();
        this.inputString = inputString;
        setCancelable(true);
    }

    /**
     * Cancelling the previous task stops its onPostExecute from running, so a slow lookup for an
     * older prefix cannot overwrite the result for newer text.
     */
    private void checkInput(String number) {
        if (checkInputAsyncTask != null) {
            checkInputAsyncTask.cancel(true);
        }
        // For empty input no lookup runs and both labels are hidden, so neither a contact name nor
        // the add-contact link shows for an empty field.
        if (TextUtils.isEmpty(number)) {
            mTvwAddContact.setVisibility(View.INVISIBLE);
            mTvwContact.setVisibility(View.INVISIBLE);
        } else {
            // A new AsyncTask is made for each change because an AsyncTask can be executed only
            // once; the thread pool executor lets it run without queueing behind other serial
            // tasks.
            checkInputAsyncTask = new CheckInputAsyncTask();
            checkInputAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, number);
        }
    }

    /**
     * Opens the add-contact screen only while the last finished lookup found no contact; otherwise
     * the click does nothing.
     */
    private void checkNumberAndAddContact(String number) {
        if (currentPhoneNumber == null) {
            mApplication.getContactBusiness().navigateToAddContact(mParentActivity, number, null);
        }
    }

    private void findComponentsView() {
        parent = findViewById(R.id.dialog_keyboard_parent);
        mTvwInputNumber = (AutoFitEditText) findViewById(R.id.dialog_keyboard_input_number);
        // The cursor stays hidden until the field is tapped (see setItemClickListener), so the
        // field reads as a display that is filled by the pad.
        mTvwInputNumber.setCursorVisible(false);
        mTvwInputNumber.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mTvwInputNumber.setTextIsSelectable(true);
        mTvwAddContact = (TextView) findViewById(R.id.dialog_keyboard_add_contact);
        mTvwContact = (TextView) findViewById(R.id.dialog_keyboard_contact_number);
        mPad0 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_0);
        mPad1 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_1);
        mPad2 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_2);
        mPad3 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_3);
        mPad4 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_4);
        mPad5 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_5);
        mPad6 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_6);
        mPad7 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_7);
        mPad8 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_8);
        mPad9 = (LinearLayout) findViewById(R.id.dialog_keyboard_number_9);
        mPadStar = (LinearLayout) findViewById(R.id.dialog_keyboard_number_star);
        mPadVideo = (LinearLayout) findViewById(R.id.dialog_keyboard_number_video);
        mPadCall = (LinearLayout) findViewById(R.id.dialog_keyboard_number_call);
        mPadDelete = (LinearLayout) findViewById(R.id.dialog_keyboard_number_delete);
        mTvwClose = (TextView) findViewById(R.id.dialog_keyboard_close);
        // OR-ing the flag adds the underline while keeping the paint flags already set.
        mTvwClose.setPaintFlags(mTvwClose.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both labels start hidden; only a finished lookup or an empty-input check changes them.
        mTvwAddContact.setVisibility(View.INVISIBLE);
        mTvwAddContact.setPaintFlags(mTvwAddContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTvwContact.setVisibility(View.INVISIBLE);
    }

    /**
     * The events are built once and reused on every press; each is an ACTION_DOWN, which the edit
     * text handles as typing that character or, for KEYCODE_DEL, deleting one.
     */
    private void initKeyEvent() {
        keyDel = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        keyStar = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_STAR);
        keyPound = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POUND);
        keyAdd = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_ADD);
        key0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0);
        key1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
        key2 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2);
        key3 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3);
        key4 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4);
        key5 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
        key6 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6);
        key7 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7);
        key8 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8);
        key9 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9);
    }

    /**
     * Sending through the edit text's own key handling means digits go in at the cursor and
     * deletion follows the cursor or selection, instead of only appending to the end.
     */
    private void keyClick(KeyEvent event) {
        mTvwInputNumber.dispatchKeyEvent(event);
    }

    /**
     * Reached from onTouchEvent on a long enough downward drag; it only logs.
     */
    private void onTopToBottomSwipe() {
        Log.i(TAG, "onTopToBottomSwipe!");
    }

    private void setItemClickListener() {
        mTvwAddContact.setOnClickListener(this);
        mPad0.setOnClickListener(this);
        mPad1.setOnClickListener(this);
        mPad2.setOnClickListener(this);
        mPad3.setOnClickListener(this);
        mPad4.setOnClickListener(this);
        mPad5.setOnClickListener(this);
        mPad6.setOnClickListener(this);
        mPad7.setOnClickListener(this);
        mPad8.setOnClickListener(this);
        mPad9.setOnClickListener(this);
        mPadStar.setOnClickListener(this);
        mPadVideo.setOnClickListener(this);
        mPadCall.setOnClickListener(this);
        mPadDelete.setOnClickListener(this);
        mTvwClose.setOnClickListener(this);
        // A long press on 0 types "+" through the numpad-add key code, the usual way to enter an
        // international prefix on a dialpad; returning true stops the normal click from also
        // typing "0".
        mPad0.setOnLongClickListener(view -> {
            keyClick(keyAdd);
            return true;
        });
        mTvwInputNumber.setOnClickListener(view -> {
            mTvwInputNumber.setCursorVisible(true);
        });
        mTvwInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the copied string is rewritten; the field still shows "00". For example
                // "0084123" becomes "+84123" for lookup and calling.
                inputString = mTvwInputNumber.getText().toString();
                // a leading international prefix "00" is replaced by "+"
                if (inputString.startsWith("00")) {
                    inputString = inputString.replaceFirst("00", "+");
                }
                checkInput(inputString);
            }
        });
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        // Cancelling here keeps a lookup that finishes after dismissal from updating the dismissed
        // dialog's views.
        if (checkInputAsyncTask != null) {
            checkInputAsyncTask.cancel(true);
            checkInputAsyncTask = null;
        }
        super.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_keyboard_number_0) {
            keyClick(key0);
        } else if (view.getId() == R.id.dialog_keyboard_number_1) {
            keyClick(key1);
        } else if (view.getId() == R.id.dialog_keyboard_number_2) {
            keyClick(key2);
        } else if (view.getId() == R.id.dialog_keyboard_number_3) {
            keyClick(key3);
        } else if (view.getId() == R.id.dialog_keyboard_number_4) {
            keyClick(key4);
        } else if (view.getId() == R.id.dialog_keyboard_number_5) {
            keyClick(key5);
        } else if (view.getId() == R.id.dialog_keyboard_number_6) {
            keyClick(key6);
        } else if (view.getId() == R.id.dialog_keyboard_number_7) {
            keyClick(key7);
        } else if (view.getId() == R.id.dialog_keyboard_number_8) {
            keyClick(key8);
        } else if (view.getId() == R.id.dialog_keyboard_number_9) {
            keyClick(key9);
        } else if (view.getId() == R.id.dialog_keyboard_number_star) {
            keyClick(keyStar);
        } else if (view.getId() == R.id.dialog_keyboard_number_delete) {
            keyClick(keyDel);
        } else if (view.getId() == R.id.dialog_keyboard_number_video) {
            // The third argument is true here and false for the call button, which is the only
            // difference between the two actions.
            mApplication.getCallBusiness().checkAndStartCallUnknownNumber(mParentActivity, inputString, true, false);
        } else if (view.getId() == R.id.dialog_keyboard_number_call) {
            mApplication.getCallBusiness().checkAndStartCallUnknownNumber(mParentActivity, inputString, false, false);
        } else if (view.getId() == R.id.dialog_keyboard_close) {
            dismiss();
        } else if (view.getId() == R.id.dialog_keyboard_add_contact) {
            checkNumberAndAddContact(inputString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_keyboard);
        Window window = getWindow();
        if (window != null) {
            // Makes the window fill the screen instead of wrapping its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Views must be found before listeners are attached, and the watcher must be attached
        // before setText so that the initial text also triggers a lookup.
        findComponentsView();
        setItemClickListener();
        initKeyEvent();
        // The constructor accepts null; it is turned into an empty string here so setText and the
        // later string checks never see null.
        if (inputString == null) {
            inputString = "";
        }
        mTvwInputNumber.setText(inputString);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dialog gets only touches that no child view consumed, such as drags on empty space.
        Log.d(TAG, "onTouch: " + event.getAction() + " getX: " + event.getX() + " getY: " + event.getY());
        // Masking with ACTION_MASK removes the pointer index bits, so multi-touch down and up
        // events do not match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getY();
                // Screen Y grows downward, so a positive delta means the finger moved down. For
                // example, with a threshold of 40 px, a press at y=100 and a move to y=150 gives
                // 50 and counts as a swipe; moving to y=120 gives 20 and is only logged.
                float deltaMoveY = (moveY - downY);
                if (deltaMoveY >= minDistance) {
                    onTopToBottomSwipe();
                } else {
                    Log.i(TAG, "Swipe was only " + Math.abs(moveY - downY));
                }
                break;
        }
        // The event is always passed on to Dialog, so swipe detection never changes the default
        // touch handling.
        return super.onTouchEvent(event);
    }

    /**
     * Runs the contact lookup off the main thread; its result is applied to the views in
     * onPostExecute on the main thread.
     */
    private class CheckInputAsyncTask extends AsyncTask<String, Void, PhoneNumber> {

        @Override
        protected PhoneNumber doInBackground(String... numbers) {
            String input = numbers[0];
            // The account's region lets numbers typed without a country code be parsed as national
            // numbers of that region.
            String region = mApplication.getReengAccountBusiness().getRegionCode();
            Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mApplication.getPhoneUtil(),
                    input, region);
            // If the input cannot be parsed, the raw text is looked up unchanged; otherwise it is
            // converted from E.164 to the identifier form the contact lookup expects.
            if (phoneNumberProtocol != null) {
                String numberE164 = mApplication.getPhoneUtil().format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164);
                input = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(numberE164);
            }
            return mApplication.getContactBusiness().getPhoneNumberFromNumber(input);
        }

        @Override
        protected void onPostExecute(PhoneNumber phoneNumber) {
            super.onPostExecute(phoneNumber);
            // Stored even when null, so the add-contact action always reflects the last finished
            // lookup.
            currentPhoneNumber = phoneNumber;
            // Exactly one label is visible after each lookup: the add-contact link when there is
            // no match, or the contact's name when there is.
            if (phoneNumber == null) {
                mTvwAddContact.setVisibility(View.VISIBLE);
                mTvwContact.setVisibility(View.INVISIBLE);
            } else {
                mTvwAddContact.setVisibility(View.INVISIBLE);
                mTvwContact.setVisibility(View.VISIBLE);
                mTvwContact.setText(phoneNumber.getName());
            }
        }
    }
}
