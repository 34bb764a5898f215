/*
 * Runs a PIN screen that sets, changes or checks the PIN guarding hidden chat threads, and can
 * accept a fingerprint instead when the user has enabled it. The mode comes from the fragment
 * arguments and decides the labels in onCreateView and the branch taken in onPassCodeInputted. A
 * full entry in ViewPIN, from the text watcher or the Done key, reaches onPassCodeInputted after a
 * 300 ms delay. The PIN is compared and saved as a SHA-256 hash under the preference
 * "PREF_PIN_HIDE_THREAD_CHAT". On success the code posts a HideThreadChatEvent on EventBus and
 * finishes the activity with RESULT_OK, except that a PIN change goes back instead.
 */
package com.tallaren.superapp.fragment.setting.hidethread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.ThreadListFragmentRecycleView;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.ui.WindowShaker;
import com.tallaren.superapp.ui.dialog.BottomSheetFingerPrint;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.v5.utils.ToastUtils;
import com.tallaren.superapp.v5.widget.ViewPIN;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the fingerprint callback so that the BottomSheetFingerPrint created in
 * handleFingerPrintAuth reports its results straight to this fragment.
 */
public class PINSettingFragment extends Fragment implements BottomSheetFingerPrint.FingerPrintCallback {

    private static final String TAG = "PINSettingFragment";
    /**
     * Argument keys shared by both newInstance overloads and read back in onCreateView.
     */
    private static final String TYPE_PIN_SETTING = "type_pin";
    private static final String THREAD_MESSAGE = "thread";

    /**
     * Modes passed as the type argument; each value picks one branch in onPassCodeInputted.
     */
    public static final int TYPE_SET_NEW_PIN = 0;
    public static final int TYPE_CHANGE_PIN = 1;
    public static final int TYPE_SET_HIDE_THREAD = 2;
    public static final int TYPE_OPEN_THREAD = 3;

    AppCompatTextView tvTitleToolbar;

    AppCompatTextView tvTitlePIN;

    CircleImageView ivUseFingerprint;

    AppCompatTextView tvNotePin;

    ViewPIN viewPIN;

    AppCompatImageView icBackToolbar;

    private int typePINSetting;

    /**
     * Holds digits appended by enterCode; each PIN attempt replaces it with an empty builder.
     */
    private StringBuilder sbEnterCode = new StringBuilder();
    private ThreadMessage threadMessage;
    /**
     * The new-PIN flow runs in two passes: the first entry is kept in plain text in
     * PINBeforeReEnter, and the second entry must equal it before the hash is saved.
     */
    private boolean needReEnterPIN = false;
    private String PINBeforeReEnter;
    /**
     * Step of the change-PIN flow: 0 checks the old PIN, 1 takes the new PIN, 2 confirms it.
     */
    private int stateChangePIN = 0;

    private BaseSlidingFragmentActivity mActivity;
    private ApplicationController mApp;
    /**
     * The delayed submissions are posted here, so they run on the looper of the thread that
     * created the fragment.
     */
    private Handler mHandler = new Handler();
    private WindowShaker.Option option;

    private boolean isSupportFingerPrintAuth = false;
    private boolean isFingerPrintEnrolled = false;
    boolean isEnableUseFingerprint;
    /**
     * Counts failed fingerprint reads for this fragment instance; nothing here resets it, so after
     * five failures fingerprint stays blocked until a new instance is created.
     */
    private int mFingerPrintErrorCount = 0;
    private Vibrator mVibrator;
    private BottomSheetFingerPrint mBottomSheetFingerPrint;

    /**
     * Builds the fragment for modes that need no thread, such as setting or changing the PIN.
     */
    public static PINSettingFragment newInstance(int typePINCode) {
        PINSettingFragment fragment = new PINSettingFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_PIN_SETTING, typePINCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with the thread to unlock; ThreadMessage must be Serializable to travel
     * in the Bundle.
     */
    public static PINSettingFragment newInstance(int typePINCode, ThreadMessage threadMessage) {
        PINSettingFragment fragment = new PINSettingFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_PIN_SETTING, typePINCode);
        args.putSerializable(THREAD_MESSAGE, threadMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseSlidingFragmentActivity. If
        // there is no activity, mApp stays null and later pref reads would fail.
        mActivity = (BaseSlidingFragmentActivity) getActivity();
        if (mActivity == null) return;
        mApp = (ApplicationController) mActivity.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Opens the keyboard with the screen and stops it from resizing the layout;
            // onDestroyView puts back ADJUST_RESIZE.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pin_setting_v5, container, false);
        tvTitleToolbar = layout.findViewById(R.id.txtTitleToolbar);
        tvTitlePIN = layout.findViewById(R.id.tvTitlePin);
        ivUseFingerprint = layout.findViewById(R.id.ivUseFingerprint);
        tvNotePin = layout.findViewById(R.id.tvNotePin);
        viewPIN = layout.findViewById(R.id.viewPIN);
        icBackToolbar = layout.findViewById(R.id.icBackToolbar);

        // With no arguments the mode stays 0, which is TYPE_SET_NEW_PIN, and threadMessage stays
        // null.
        if (getArguments() != null) {
            typePINSetting = getArguments().getInt(TYPE_PIN_SETTING);
            threadMessage = (ThreadMessage) getArguments().getSerializable(THREAD_MESSAGE);
        }

        // Initial visibility from the feature flag only; onResume sets the final visibility from
        // the mode and the user's preference.
        if (!Config.Features.FLAG_SUPPORT_FINGERPRINT_AUTH) {
            ivUseFingerprint.setVisibility(View.GONE);
        } else ivUseFingerprint.setVisibility(View.VISIBLE);
        InputMethodUtils.showSoftKeyboard(getActivity(), viewPIN);
        // Shake settings used in open-thread mode when a wrong PIN is entered.
        option = new WindowShaker.Option.Builder(mActivity)
                .setOffsetY(0)
                .setVibrate(true)
                .build();
        switch (typePINSetting) {
            case TYPE_SET_NEW_PIN:
                tvTitlePIN.setText(mActivity.getString(R.string.enter_old_pin));
                tvNotePin.setText(mActivity.getString(R.string.des_note_pin));
                break;
            case TYPE_OPEN_THREAD:
            case TYPE_SET_HIDE_THREAD:

                String titlePIN;
                // Only a thread of type 0 shows its own name as the toolbar title; any other
                // thread, or none, gets the generic prompt.
                if (threadMessage != null && threadMessage.getThreadType() == 0) {
                    titlePIN = threadMessage.getThreadName();
                } else titlePIN = mActivity.getString(R.string.enter_pin);
                tvTitleToolbar.setText(titlePIN);
                tvTitlePIN.setText(R.string.enter_pin);
                tvNotePin.setVisibility(View.VISIBLE);
                drawTextResetPin();
                break;
            case TYPE_CHANGE_PIN:
                tvTitlePIN.setText(mActivity.getString(R.string.enter_old_pin));
                break;
        }


        viewPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only once the entry fills every box; with four boxes, the third digit
                // returns here and the fourth schedules the submit.
                if (s == null || s.length() != viewPIN.getItemCount()) return;
                // The 300 ms pause lets the last digit show before the boxes clear. The getView
                // check drops the submit if the view was destroyed during the wait.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        viewPIN.reset();
                        onPassCodeInputted(s.toString());
                    }
                }, 300);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewPIN.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits only a complete entry, using the same delay as the watcher.
                // Returning true consumes every editor action, including ones that are not Done.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (viewPIN.getText().length() == viewPIN.getItemCount()) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) return;
                                viewPIN.reset();
                                onPassCodeInputted(viewPIN.getText().toString());
                            }
                        }, 300);
                    }
                }
                return true;
            }
        });

        // Used by the fingerprint callbacks for haptic feedback; they check it for null before
        // use.
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        icBackToolbar.setOnClickListener(view -> onViewClicked(view));
        ivUseFingerprint.setOnClickListener(view -> onViewClicked(view));
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Hides the keyboard that onCreateView opened, together with the soft input mode reset
        // above.
        InputMethodUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * A tap on the fingerprint icon passes true so that a user with no enrolled finger gets a
     * toast, unlike the silent automatic prompt in onResume.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivUseFingerprint) {
            handleFingerPrintAuth(true);
        } else if (view.getId() == R.id.icBackToolbar) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Any exception from the fingerprint API leaves both flags at their earlier values, false on
     * first use, which turns fingerprint off.
     */
    private void checkSupportFingerPrintAuth() {
        try {
            FingerprintManagerCompat mFingerPrintAuthHelper = FingerprintManagerCompat.from(mActivity);
            isSupportFingerPrintAuth = mFingerPrintAuthHelper.isHardwareDetected();
            isFingerPrintEnrolled = mFingerPrintAuthHelper.hasEnrolledFingerprints();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume so a setting changed elsewhere applies on return. The support check
        // must run first because handleFingerPrintAuth reads its flags.
        isEnableUseFingerprint = mApp.getPref().getBoolean("PREF_PIN_USE_FINGERPRINT", false);
        checkSupportFingerPrintAuth();
        if (typePINSetting == TYPE_OPEN_THREAD || typePINSetting == TYPE_SET_HIDE_THREAD) {
            // Opens the fingerprint prompt automatically in the two thread modes, with no message
            // if no finger is enrolled.
            handleFingerPrintAuth(false);

            if (isEnableUseFingerprint) {
                ivUseFingerprint.setVisibility(View.VISIBLE);
            } else ivUseFingerprint.setVisibility(View.GONE);
        } else ivUseFingerprint.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        // Dismisses and drops the sheet so it does not outlive the pause; the next resume builds a
        // new one.
        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
            mBottomSheetFingerPrint = null;
        }
        super.onPause();
    }

    /**
     * Checks run in order: the device must support fingerprint and the user must have it on, the
     * five-failure limit must not be reached, then a sheet is shown only if a finger is enrolled.
     */
    private void handleFingerPrintAuth(boolean needShowMessage) {
        if (!isSupportFingerPrintAuth || !isEnableUseFingerprint)
            return;
        if (mFingerPrintErrorCount >= 5) {
            mActivity.showToast(R.string.fingerprint_too_many_error);
            return;
        }
        if (isFingerPrintEnrolled) {
            mBottomSheetFingerPrint = new BottomSheetFingerPrint(mActivity, this);
            mBottomSheetFingerPrint.show();
        } else {
            if (needShowMessage) {
                mActivity.showToast(R.string.fingerprint_need_register);
            }
        }
    }

    /**
     * Builds the forgotten-PIN note as des_forget_pin, a space, then forget_pin_reset. Only the
     * second part is coloured, underlined and clickable. For a first part of 10 chars, the span
     * runs from 11 to 11 plus the length of the link text.
     */
    private void drawTextResetPin() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens SettingActivity with the extras "fragment" = 24 and "reset_pin" = true.
                Intent intent = new Intent(mActivity, SettingActivity.class);
                intent.putExtra("fragment", 24);
                intent.putExtra("reset_pin", true);
                mActivity.startActivity(intent, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setUnderlineText(true);
            }
        };
        String errorMesage = mActivity.getString(R.string.des_forget_pin) + " ";
        String expanedMesage = mActivity.getString(R.string.forget_pin_reset);
        String wholeMessage = errorMesage + expanedMesage;
        SpannableString spanString = new SpannableString(wholeMessage);
        int startIndex = errorMesage.length();
        int endIndex = startIndex + expanedMesage.length();
        spanString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.bg_kakoak)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNotePin.setText(spanString);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan; without it the text
        // shows but does nothing.
        tvNotePin.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotePin.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as drawTextResetPin, but it starts with the wrong-PIN message and replaces the
     * note after a failed check.
     */
    private void setTextWrongPIN() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mActivity, SettingActivity.class);
                intent.putExtra("fragment", 24);
                intent.putExtra("reset_pin", true);
                mActivity.startActivity(intent, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setUnderlineText(true);
            }
        };
        String errorMesage = mActivity.getString(R.string.enter_wrong_pin) + " ";
        String expanedMesage = mActivity.getString(R.string.forget_pin_reset);
        String wholeMessage = errorMesage + expanedMesage;
        SpannableString spanString = new SpannableString(wholeMessage);
        int startIndex = errorMesage.length();
        int endIndex = startIndex + expanedMesage.length();
        spanString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.bg_kakoak)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNotePin.setText(spanString);
        tvNotePin.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotePin.setVisibility(View.VISIBLE);
    }


    /**
     * Sends a complete entry to the mode's handler; only open-thread mode also shakes the window
     * on a wrong PIN.
     */
    private void onPassCodeInputted(String code) {
        if (typePINSetting == TYPE_SET_NEW_PIN) {
            // user đã chọn đặt mã PIN mới nếu chưa đặt là chưa đặt mã PIN cũ
            onSetNewPIN(code);
        } else if (typePINSetting == TYPE_SET_HIDE_THREAD) {
            // user có bật mã PIN hoặc sẽ sử dụng vân tay để ẩn các cuộc trò chuyện bí mật
            String codeHash = EncryptUtil.encryptSHA256(code);
            // The isEmpty check stops an empty hash from matching the empty default when no PIN
            // has been stored.
            String pinMD5ForHideThread = mApp.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            if (!TextUtils.isEmpty(codeHash) && codeHash.equals(pinMD5ForHideThread)) {
                // The hide-thread event carries only the mode, while the open-thread event below
                // also carries the thread.
                EventBus.getDefault().post(new ThreadListFragmentRecycleView.HideThreadChatEvent(typePINSetting));
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else {
                setTextWrongPIN();
                sbEnterCode = new StringBuilder();
            }
        } else if (typePINSetting == TYPE_OPEN_THREAD) {
            // thực hiện mở khóa hiển thị 1 thread chat bí mật

            String codeHash = EncryptUtil.encryptSHA256(code);
            String pinMD5ForHideThread = mApp.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            if (!TextUtils.isEmpty(codeHash) && codeHash.equals(pinMD5ForHideThread)) {
                EventBus.getDefault().post(new ThreadListFragmentRecycleView.HideThreadChatEvent(typePINSetting, threadMessage));
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else {
                WindowShaker.shake(this, option);
                setTextWrongPIN();
                sbEnterCode = new StringBuilder();
            }
        } else if (typePINSetting == TYPE_CHANGE_PIN) {
            // Each case handles one entry, and stateChangePIN only advances on a valid entry, so a
            // failed step repeats on the next entry.
            switch (stateChangePIN) {
                case 0: // nhập pin cũ
                    String codeHash = EncryptUtil.encryptSHA256(code);
                    if (TextUtils.isEmpty(codeHash)) {
                        // A hash that comes back empty stops the step with a generic error and
                        // leaves the state unchanged.
                        ToastUtils.showToast(getContext(), getString(R.string.e601_error_but_undefined));
                        return;
                    }
                    String pinCode = mApp.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
                    // A wrong old PIN keeps the state at 0 and shows the retry message in the
                    // note.
                    if (codeHash.equals(pinCode)) {
                        stateChangePIN++;
                        tvTitlePIN.setText(mActivity.getString(R.string.enter_new_pin));
                        tvNotePin.setText(mActivity.getString(R.string.des_note_pin));
                    } else {
                        tvNotePin.setText(mActivity.getString(R.string.incorrect_re_enter_pin));
                    }
                    sbEnterCode = new StringBuilder();
                    break;
                case 1:// nhập pin mới
                    codeHash = EncryptUtil.encryptSHA256(code);
                    if (TextUtils.isEmpty(codeHash)) {
                        ToastUtils.showToast(getContext(), getString(R.string.e601_error_but_undefined));
                        return;
                    }
                    pinCode = mApp.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
                    // A new PIN whose hash equals the current one is rejected and the state stays
                    // at 1.
                    if (codeHash.equals(pinCode)) {
                        ToastUtils.showToast(getContext(), getString(R.string.msg_duplicate_pin));
                    } else {
                        stateChangePIN++;
                        // Sets up onSetNewPIN for the confirm step, so case 2 takes its compare
                        // branch.
                        PINBeforeReEnter = code;
                        needReEnterPIN = true;
                        tvTitlePIN.setText(R.string.reenter_new_pin);
                        tvNotePin.setText("");
                    }
                    sbEnterCode = new StringBuilder();
                    break;
                case 2:// nhập lại pin mới
                    onSetNewPIN(code);
                    break;
            }
        }
    }

    /**
     * On the first call it stores the entry and asks for it again. On a later call it saves the
     * hash only if both entries match. A mismatch keeps the first entry, so each retry is compared
     * against that same value.
     */
    private void onSetNewPIN(String code) {
        if (needReEnterPIN) {
            if (code.equals(PINBeforeReEnter)) {
                String codeHash = EncryptUtil.encryptSHA256(code);
                // apply() writes the preference in the background, so the result does not wait for
                // the disk write.
                mApp.getPref().edit().putString("PREF_PIN_HIDE_THREAD_CHAT", codeHash).apply();
                // After a change the screen just goes back; after a first-time set it posts the
                // event and finishes with RESULT_OK like the unlock paths.
                if (typePINSetting == TYPE_CHANGE_PIN) {
                    ToastUtils.showToastSuccess(getContext(), getString(R.string.msg_change_pin_success));
                    mActivity.onBackPressed();
                } else {
                    EventBus.getDefault().post(new ThreadListFragmentRecycleView.HideThreadChatEvent(typePINSetting));
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            } else {
                tvTitlePIN.setText(mActivity.getString(R.string.incorrect_re_enter_pin));
                sbEnterCode = new StringBuilder();
            }
        } else {
            PINBeforeReEnter = code;
            needReEnterPIN = true;
            tvTitlePIN.setText(mActivity.getString(R.string.reenter_new_pin));
            tvNotePin.setText("");
            sbEnterCode = new StringBuilder();
        }
    }

    /**
     * Removes the last buffered digit; does nothing on an empty buffer.
     */
    private void deleteCode() {
        if (!TextUtils.isEmpty(sbEnterCode)) {
            int length = sbEnterCode.length();
            sbEnterCode.deleteCharAt(length - 1);
        }
    }

    /**
     * Caps the buffer at four characters and submits once it reaches exactly four. For example,
     * "12" then "3" then "4" submits "1234", and more input is ignored until the buffer is
     * replaced.
     */
    private void enterCode(String code) {
        if (sbEnterCode.length() >= 4) {
            return;
        }
        sbEnterCode.append(code);

        if (sbEnterCode.length() == 4) {
            onPassCodeInputted(sbEnterCode.toString());
        }
    }

    /**
     * Closes the sheet and shows the system's error text in the note. tvNotePin is null until
     * onCreateView runs, hence the check.
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
        }
        if (tvNotePin != null) {
            tvNotePin.setText(errString);
        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

    }

    /**
     * The pattern is no delay, 50 ms on, 250 ms off, 50 ms on, then 250 ms off: two short buzzes.
     * The repeat index -1 plays it once.
     */
    @Override
    public void onAuthenticationFailed() {
        if (mVibrator != null) {
            long[] pattern = {0, 50, 250, 50, 250};
            mVibrator.vibrate(pattern, -1);
        }
        mFingerPrintErrorCount++;
        // On the fifth failure the sheet closes; from then on handleFingerPrintAuth shows the
        // too-many-errors toast instead of a sheet.
        if (mFingerPrintErrorCount >= 5) {
            if (mBottomSheetFingerPrint != null) {
                mBottomSheetFingerPrint.dismiss();
            }
            if (tvNotePin != null) {
                tvNotePin.setText(R.string.fingerprint_too_many_error);
            }
        }
    }

    /**
     * One short buzz, then the sheet closes and the activity finishes with RESULT_OK.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (mVibrator != null) {
            long[] pattern = {0, 50, 250};
            mVibrator.vibrate(pattern, -1);
        }
        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
        }
        // Posts the event with the mode alone, like the hide-thread PIN path, whatever the mode.
        EventBus.getDefault().post(new ThreadListFragmentRecycleView.HideThreadChatEvent(typePINSetting));
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
