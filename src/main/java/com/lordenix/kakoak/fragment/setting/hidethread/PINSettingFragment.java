/*
 * Collects a PIN through a ViewPIN and, depending on the "type_pin" argument, sets a new
 * hidden-thread PIN (0), changes it (1) or checks it (2 and 3). Once the widget is full, the entry
 * is handed after a 300 ms delay to onPinEntered, which dispatches on pinType and, for type 1, on
 * step. handleNewPin does the enter-twice-and-compare part shared by setting and changing. Only a
 * hash of the PIN is stored, under "PREF_PIN_HIDE_THREAD_CHAT", and every check compares hashes.
 * For types 2 and 3, onResume may start fingerprint authentication, whose callbacks finish the
 * activity on success or count failures up to five.
 */
package com.lordenix.kakoak.fragment.setting.hidethread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.fragment.message.ThreadListFragmentRecycleView;
import com.lordenix.kakoak.helper.AppLockState;
import com.lordenix.kakoak.helper.CryptoHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.dialog.FingerprintDialog;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.DialogUtils;
import com.lordenix.kakoak.v5.utils.ToastUtils;
import com.lordenix.kakoak.v5.widget.ViewPIN;
import com.tallaren.superapp.R;

/**
 * Implements FingerprintDialog's callback, so the dialog reports help, failure, error and success
 * back to this fragment.
 */
public class PINSettingFragment extends Fragment implements FingerprintDialog.FingerprintCallback {
    private static final String TAG = "PINSettingFragment";
    Unbinder unbinder;
    @BindView(R.id.txtTitleToolbar)
    AppCompatTextView tvTitleToolbar;
    @BindView(R.id.tvTitlePin)
    AppCompatTextView tvTitlePIN;
    @BindView(R.id.tvNotePin)
    AppCompatTextView tvNotePin;
    @BindView(R.id.viewPIN)
    ViewPIN viewPIN;
    @BindView(R.id.icBackToolbar)
    AppCompatImageView icBackToolbar;
    /**
     * Copied from the "PREF_PIN_USE_FINGERPRINT" preference on each onResume; startFingerprintAuth
     * does nothing while it is false.
     */
    boolean usingFingerprint;
    @BindView(R.id.ivUseFingerprint)
    CircleImageView ivUseFingerprint;
    private BaseSlidingFragmentActivity activity;
    private ApplicationController appController;
    private Handler handler;
    /**
     * Progress through the change-PIN flow (pinType 1): 0 expects the old PIN, 1 a new PIN, 2 the
     * repeat of the new PIN.
     */
    private int step;
    /**
     * First entry of the new PIN in plain text, compared with the second entry by handleNewPin and
     * never written to preferences.
     */
    private String firstPin;
    /**
     * Selects the flow: 0 sets a PIN, 1 changes it, 2 and 3 verify it, and 3 also sends the thread
     * with the event.
     */
    private int pinType;
    private StringBuilder pinBuffer;

    private Vibrator vibrator;
    private FingerprintDialog fingerprintDialog;
    private DialogUtils.DialogOptions dialogOptions;
    /**
     * Once true, handleNewPin treats the next entry as the confirmation instead of the first
     * entry.
     */
    private boolean firstPinEntered;
    private boolean fingerprintHardwareAvailable;
    private boolean fingerprintEnrolled;
    /**
     * Counts fingerprint failures for this fragment instance; at 5, startFingerprintAuth refuses
     * to start and onFingerprintFailed stops listening.
     */
    private int failedFingerprintAttempts;
    private ChatThread thread;

    public PINSettingFragment() {
        // Required empty public constructor
        pinBuffer = new StringBuilder();
        firstPinEntered = false;
        step = 0;
        // Created in the constructor, on the thread that instantiates the fragment; the delayed
        // PIN submissions are posted to it.
        handler = new Handler();
        fingerprintHardwareAvailable = false;
        fingerprintEnrolled = false;
        failedFingerprintAttempts = 0;
    }

    public static PINSettingFragment newInstance(int type) {
        PINSettingFragment fragment = new PINSettingFragment();
        Bundle args = new Bundle();
        args.putInt("type_pin", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The thread is stored as a Serializable argument so it survives re-creation; onCreateView
     * reads it back and gets null when the one-argument factory was used.
     */
    public static PINSettingFragment newInstance(int type,ChatThread thread) {
        PINSettingFragment fragment = new PINSettingFragment();
        Bundle args = new Bundle();
        args.putInt("type_pin", type);
        args.putSerializable("thread", thread);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseSlidingFragmentActivity; if getActivity returns
        // null, activity and appController stay unset, and later methods rely on both.
        activity = (BaseSlidingFragmentActivity) getActivity();
        if (activity == null) return;
        appController = (ApplicationController) activity.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Shows the keyboard on entry and stops the layout from resizing or panning while the
            // keyboard is up; onDestroyView switches the window back to adjust-resize.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pin_setting_v5, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so missing arguments behave like pinType 0.
            pinType = getArguments().getInt("type_pin");
            thread = (ChatThread) getArguments().getSerializable("thread");
        }
        // Initial visibility comes from a global flag; onResume then overrides it from the
        // fingerprint preference and the pin type.
        if (!AppLockState.Flags.fingerprintAvailable) {
            ivUseFingerprint.setVisibility(View.GONE);
        } else {
            ivUseFingerprint.setVisibility(View.VISIBLE);
        }
        KeyboardHelper.showKeyboard(getActivity(), viewPIN);

        dialogOptions = new DialogUtils.DialogOptions.DialogOptionsBuilder(activity).setStyle(0).setCancelable(true).build();

        if (pinType == 0) {   //register pin
            tvTitlePIN.setText(activity.getString(R.string.enter_old_pin));
            tvNotePin.setText(activity.getString(R.string.des_note_pin));
        } else if (pinType == 2 || pinType == 3) {   //confirm pin
            String titleThread;
            // Only a thread whose type is 0 shows its own name in the toolbar; otherwise the
            // generic enter-PIN text is used.
            if (thread!=null&&thread.getThreadType()==0){
                titleThread = thread.getThreadName();
            }else
                titleThread = activity.getString(R.string.enter_pin);
            tvTitleToolbar.setText(titleThread);
            tvTitlePIN.setText(R.string.enter_pin);
            tvNotePin.setVisibility(View.VISIBLE);
            showForgotPinLink();
        } else if (pinType == 1) {   //change pin
            tvTitlePIN.setText(activity.getString(R.string.enter_old_pin));
        }

        viewPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Acts only once the entered length equals the widget's item count, e.g. on the
                // fourth digit of a four-cell view; shorter or null text is ignored.
                if (s == null || s.length() != viewPIN.getItemCount()) {
                    return;
                }

                // Waits 300 ms so the last digit stays visible briefly; the getView check drops
                // the callback if the view was destroyed in the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        viewPIN.reset();
                        onPinEntered(s.toString());
                    }
                }, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewPIN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Lets the Done key submit as well, but only with a full entry; the listener
                // consumes every editor action, whether Done or not.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (viewPIN.getText().length() == viewPIN.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                viewPIN.reset();
                                onPinEntered(viewPIN.getText().toString());
                            }
                        }, 300);

                    }
                }
                return true;
            }
        });

        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        return rootView;
    }

    /**
     * Builds the note as a sentence followed by a clickable reset link; the styling covers only
     * the second string.
     */
    private void showForgotPinLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SettingActivity.class);
                // Opens SettingActivity with "fragment" 24 and "reset_pin" set to true, the same
                // extras that showWrongPinMessage uses.
                intent.putExtra("fragment", 24);
                intent.putExtra("reset_pin", true);
                activity.openActivity(intent, true);
            }
        };

        String firstPart = activity.getString(R.string.des_forget_pin) + " ";
        String secondPart = activity.getString(R.string.forget_pin_reset);
        String plainText = firstPart + secondPart;

        SpannableString span = new SpannableString(plainText);
        // Example: with a 12-character firstPart (including the added space) and a 5-character
        // secondPart, both spans cover 12 to 17; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge unstyled.
        int start = firstPart.length();
        int end = firstPart.length() + secondPart.length();
        span.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.bg_kakoak)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvNotePin.setText(span);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text only
        // looks like a link.
        tvNotePin.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotePin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; after this, callbacks that touch views must check for
        // null, as the fingerprint callbacks do for tvNotePin.
        unbinder.unbind();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        KeyboardHelper.hideKeyboard(getActivity());
    }

    @OnClick({R.id.icBackToolbar, R.id.ivUseFingerprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icBackToolbar:
                getActivity().onBackPressed();
                break;
            case R.id.ivUseFingerprint:
                // A tap passes true, so the user is told when no fingerprint is enrolled; the
                // automatic start from onResume passes false.
                startFingerprintAuth(true);
                break;
        }
    }

    /**
     * Handles one complete PIN according to pinType. An empty hash never matches: types 2 and 3
     * test isEmpty before equals, and type 1 shows an error and returns.
     */
    private void onPinEntered(String pin) {
        if (pinType == 0) {   //register pin
            handleNewPin(pin);
        } else if (pinType == 2) {
            String hashPin = CryptoHelper.HashUtils.hash(pin);
            String pinHideThreads = appController.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            if (!TextUtils.isEmpty(hashPin) && hashPin.equals(pinHideThreads)) {
                // On a match, a HideThreadEvent with pinType is handed to EventBus, RESULT_OK is
                // set and the host activity closes.
                EventBus.a().d(new ThreadListFragmentRecycleView.HideThreadEvent(pinType));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                showWrongPinMessage();
                pinBuffer = new StringBuilder();
            }
        } else if (pinType == 3) {
            String hashPin = CryptoHelper.HashUtils.hash(pin);
            String pinHideThreads = appController.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            if (!TextUtils.isEmpty(hashPin) && hashPin.equals(pinHideThreads)) {
                // Type 3 also passes the thread from the arguments, which is null if the
                // one-argument factory was used.
                EventBus.a().d(new ThreadListFragmentRecycleView.HideThreadEvent(pinType,thread));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // Type 3 also shows a dialog built from dialogOptions before the wrong-PIN note.
                DialogUtils.show(PINSettingFragment.this, dialogOptions);
                showWrongPinMessage();
                pinBuffer = new StringBuilder();
            }
        } else if (pinType == 1) {
            // The old PIN must match the stored hash to move to step 1; a mismatch stays at step 0
            // and only changes the note.
            if (step == 0) {  //enter old pin   input pin
                String hashPin = CryptoHelper.HashUtils.hash(pin);
                if (TextUtils.isEmpty(hashPin)) {
                    // An empty hash shows an error toast and returns with step unchanged.
                    ToastUtils.showError(getContext(), getString(R.string.e601_error_but_undefined));
                    return;
                }
                String pinHide = appController.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
                if (hashPin.equals(pinHide)) {
                    ++step;
                    tvTitlePIN.setText(activity.getString(R.string.enter_new_pin));
                    tvNotePin.setText(activity.getString(R.string.des_note_pin));
                } else {
                    tvNotePin.setText(activity.getString(R.string.incorrect_re_enter_pin));
                }
                pinBuffer = new StringBuilder();
            } else if (step == 1) {   //enter new pin     input pin
                String hashPin = CryptoHelper.HashUtils.hash(pin);
                if (TextUtils.isEmpty(hashPin)) {
                    ToastUtils.showError(getContext(), getString(R.string.e601_error_but_undefined));
                    return;
                }
                String pinHide = appController.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
                // A new PIN whose hash equals the stored one is refused and step stays at 1, so
                // the new PIN must differ from the old one.
                if (hashPin.equals(pinHide)) {
                    ToastUtils.showError(getContext(), getString(R.string.msg_duplicate_pin));
                } else {
                    ++step;
                    // Records the first entry here rather than in handleNewPin, so at step 2
                    // handleNewPin goes straight to its comparison branch.
                    firstPin = pin;
                    firstPinEntered = true;
                    tvTitlePIN.setText(R.string.reenter_new_pin);
                    tvNotePin.setText("");
                }
                pinBuffer = new StringBuilder();

            } else if (step == 2) {
                // Step 2 only confirms. On a mismatch handleNewPin keeps step at 2 and keeps
                // firstPin, so the user retries the repeat without re-entering the old PIN.
                handleNewPin(pin);
            }
        }
    }

    /**
     * Same link layout as showForgotPinLink, but led by the wrong-PIN text; tapping the link opens
     * the same reset screen.
     */
    private void showWrongPinMessage() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SettingActivity.class);
                intent.putExtra("fragment", 24);
                intent.putExtra("reset_pin", true);
                activity.openActivity(intent, true);
            }
        };

        String firstPart = activity.getString(R.string.enter_wrong_pin) + " ";
        String secondPart = activity.getString(R.string.forget_pin_reset);
        String plainText = firstPart + secondPart;

        SpannableString span = new SpannableString(plainText);
        int start = firstPart.length();
        int end = firstPart.length() + secondPart.length();
        span.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.bg_kakoak)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvNotePin.setText(span);
        tvNotePin.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotePin.setVisibility(View.VISIBLE);
    }

    /**
     * Two-entry confirmation shared by setting a PIN (type 0) and changing it (type 1, step 2).
     * The hash is written only after a matching second entry, using apply(), which saves
     * asynchronously and returns at once.
     */
    private void handleNewPin(String pin) {
        if (!firstPinEntered) {  //set pin first time    input pin
            firstPin = pin;
            firstPinEntered = true;
            tvTitlePIN.setText(activity.getString(R.string.reenter_new_pin));
            tvNotePin.setText("");
            pinBuffer = new StringBuilder();
        } else {    //input pin second time
            // Compares the plain PINs. On a mismatch, firstPin and firstPinEntered are kept, so
            // every later entry is checked against the same first PIN.
            if (pin.equals(firstPin)) {
                //new pin is ok, save its hash
                String hashPin = CryptoHelper.HashUtils.hash(pin);
                appController.getPreferences().edit().putString("PREF_PIN_HIDE_THREAD_CHAT", hashPin).apply();

                // A change returns to the previous screen with a success toast; setting a PIN
                // instead hands a HideThreadEvent to EventBus, sets RESULT_OK and finishes.
                if (pinType == 1) {  //change pin
                    ToastUtils.showSuccess(getContext(), getString(R.string.msg_change_pin_success));
                    activity.onBackPressed();
                } else {    //register pin: notify and finish
                    EventBus.a().d(new ThreadListFragmentRecycleView.HideThreadEvent(pinType));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } else {   //two pin not equal
                tvTitlePIN.setText(activity.getString(R.string.incorrect_re_enter_pin));
                pinBuffer = new StringBuilder();
            }
        }
    }

    /**
     * Stores the two FingerprintManagerCompat results in the flags that startFingerprintAuth
     * reads; any exception leaves the earlier values, which start as false in the constructor.
     */
    private void detectFingerprint() {
        try {
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);

            fingerprintHardwareAvailable = fingerprintManager.b();

            fingerprintEnrolled = fingerprintManager.a();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a preference changed while the fragment was paused takes
        // effect on return.
        usingFingerprint =
                appController.getPreferences().getBoolean("PREF_PIN_USE_FINGERPRINT", false);
        // Must run before startFingerprintAuth, which returns early while
        // fingerprintHardwareAvailable is false.
        detectFingerprint();
        if (pinType == 2 || pinType == 3) {
            // Starts quietly, with no toast when nothing is enrolled, each time a verify screen
            // resumes; onPause stops it, so each resume gets a new dialog.
            startFingerprintAuth(false);
            if (usingFingerprint) {
                ivUseFingerprint.setVisibility(View.VISIBLE);
            } else {
                ivUseFingerprint.setVisibility(View.GONE);
            }
        } else {
            ivUseFingerprint.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {

        // Stops listening before the fragment pauses and drops the dialog, so the next onResume
        // creates a fresh one.
        if (fingerprintDialog != null) {
            fingerprintDialog.stopListening();
            fingerprintDialog = null;
        }
        super.onPause();
    }

    private void startFingerprintAuth(boolean showErrorMessage) {

        // Requires both the hardware flag and the user preference; if either is missing, even a
        // tap on the icon does nothing.
        if (!fingerprintHardwareAvailable || !usingFingerprint) {
            return;
        }

        // Below 5 failures a new FingerprintDialog is created and started; from 5 on, only the
        // too-many-errors toast is shown, whatever showErrorMessage is.
        if (failedFingerprintAttempts < 5) {
            if (fingerprintEnrolled) {

                fingerprintDialog = new FingerprintDialog(activity, this);
                fingerprintDialog.startListening();
            } else {
                if (showErrorMessage) {
                    activity.showToast(R.string.fingerprint_need_register);
                }
            }
        } else {
            activity.showToast(R.string.fingerprint_too_many_error);
        }
    }

    @Override
    public void onFingerprintHelp(int helpMsgId, CharSequence helpString) {
        // A help message stops listening and shows the help text in the note; the null check
        // covers a view that is already unbound.
        if (fingerprintDialog != null) {
            fingerprintDialog.stopListening();
        }

        if (tvNotePin != null)
            tvNotePin.setText(helpString);
    }

    @Override
    public void onFingerprintFailed() {
        // Vibrate phone
        if (vibrator != null) {
            // Vibrator pattern: start at once, buzz 50 ms, pause 250 ms, buzz 50 ms, pause 250 ms;
            // -1 plays it once without repeating.
            long[] pattern = {0, 50, 250, 50, 250};
            vibrator.vibrate(pattern, -1);
        }

        failedFingerprintAttempts++;
        // The fifth failure stops listening and shows the limit message; the counter is not reset
        // within this fragment instance.
        if (failedFingerprintAttempts >= 5) {
            if (fingerprintDialog != null) {
                fingerprintDialog.stopListening();
            }
            if (tvNotePin != null) {
                tvNotePin.setText(R.string.fingerprint_too_many_error);
            }
        }
    }

    @Override
    public void onFingerprintError(int errMsgId, CharSequence errString) {

    }

    @Override
    public void onFingerprintSucceeded(FingerprintManagerCompat.AuthenticationResult successResult) {
        // Vibrate phone
        if (vibrator != null) {
            // A single 50 ms buzz followed by a 250 ms pause, played once, unlike the double buzz
            // for failures.
            long[] pattern = {0, 50, 250};
            vibrator.vibrate(pattern, -1);
        }

        if (fingerprintDialog != null) {
            fingerprintDialog.stopListening();
        }
        // Ends the screen the way a correct PIN does, with a HideThreadEvent built from pinType
        // alone, RESULT_OK, and finish.
        EventBus.a().d(new ThreadListFragmentRecycleView.HideThreadEvent(pinType));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
