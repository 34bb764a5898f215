/*
 * Shows and edits the call-and-message settings screen. initView first finds the rows and
 * switches, fills them from SettingBusiness, and only then wires their listeners. onAttach must
 * run before that, because it sets the account business, the settings business and the host
 * listener that drawing and navigation read. Most switches (reply SMS, keyboard send, HD image,
 * show media) and the font size are saved straight to SettingBusiness. The auto SMS-out and
 * receive SMS-out switches are saved only after a server request succeeds, and are set back to
 * their old state if it fails or there is no connection.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.dialog.DialogRadioSelect;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.widget.SwitchButton;

/**
 * Serves as the SwitchButton checked-change listener for the two image switches, which
 * onCheckedChanged tells apart by view id, and as the click listener for the two SMS-out switches.
 */
public class SettingCallAndMessageFragmentV2 extends BaseSettingFragment implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    private static final String TAG = SettingCallAndMessageFragmentV2.class.getSimpleName();
    /**
     * Row containers; tapping most rows flips the matching switch, and that switch's
     * checked-change listener then saves the new value.
     */
    private ConstraintLayout mViewKeyboardSend, mViewReplySms, mViewAutoSms, mViewReceiveSmsOut, mViewFontSize;
    private ConstraintLayout mViewDeleteData;
    private ViewGroup mViewNoteMessage;
    private SwitchButton mToggleKeyboardSend, mToggleReplySms, mToggleAutoSms, mToggleReceiveSmsOut;
    private AppCompatTextView mTvwFontSizeLabel;
    private ReengAccountBusiness mAccountBusiness;
    private SettingBusiness mSettingBusiness;
    private AppCompatTextView tvFontSizeInfor;
    /**
     * Host activity cast in onAttach; used to open the note-message detail and backup screens.
     */
    private SettingFragment.OnFragmentSettingListener mListener;
    private ConstraintLayout  mViewQualityImage, mViewAutoSaveImage;
    private SwitchButton mToggleQualityImage, mToggleAutoSaveImage;
    private LinearLayoutCompat settingBackup;
    public static SettingCallAndMessageFragmentV2 newInstance() {
        return new SettingCallAndMessageFragmentV2();
    }
    /**
     * Sets row visibility from the account type, then loads every switch from stored preferences.
     * It runs inside findComponentViews, before setViewListener, so these setChecked calls happen
     * before any checked-change listener is registered and cannot trigger saves or network
     * requests.
     */
    private void drawDetail() {
        if (mAccountBusiness.isViettel()) {
            if (mApplication.getReengAccountBusiness().isSmsInEnable()) {
                mViewReplySms.setVisibility(View.VISIBLE);
            } else {
                mViewReplySms.setVisibility(View.GONE);
            }
        } else {
            mViewAutoSms.setVisibility(View.GONE);
            mViewReplySms.setVisibility(View.GONE);
            mViewReceiveSmsOut.setVisibility(View.GONE);
        }
        mToggleReplySms.setChecked(mSettingBusiness.getPrefReplySms());
        mToggleAutoSms.setChecked(mSettingBusiness.isEnableAutoSmsOut());
        mToggleReceiveSmsOut.setChecked(mSettingBusiness.isEnableReceiveSmsOut());
        mToggleKeyboardSend.setChecked(mSettingBusiness.isSetupKeyboardSend());

        // font size
        drawSettingFontSize();
        // Whatever the branch above chose, the reply-SMS and receive-SMS-out rows end hidden here.
        mViewReplySms.setVisibility(View.GONE);
        mViewReceiveSmsOut.setVisibility(View.GONE);
        // Anonymous logins also lose the note-message row.
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mViewNoteMessage.setVisibility(View.GONE);
        }
        mToggleQualityImage.setChecked(mSettingBusiness.getPrefEnableHDImage());
        mToggleAutoSaveImage.setChecked(mSettingBusiness.getPrefShowMedia());
        settingBackup.setVisibility(View.VISIBLE);
    }
    /**
     * Turns the stored font size into a label: 1 gives small, 2 gives medium, and any other value
     * (3, but also 0 or 5) gives large.
     */
    private void drawSettingFontSize() {
        String fontTitle = "";
        if (mSettingBusiness.getFontSize() == 1) {
            fontTitle = getString(R.string.setting_font_size_small);
        } else if (mSettingBusiness.getFontSize() == 2) {
            fontTitle = getString(R.string.setting_font_size_medium);
        } else {
            fontTitle = getString(R.string.setting_font_size_large);
        }
        tvFontSizeInfor.setText(fontTitle);
    }
    @Override
    protected void initView(View view) {
        // Finding the views must come before setViewListener, because drawing happens inside
        // findComponentViews and the listeners need the fields it fills.
        findComponentViews(view);
        setTitle(R.string.setting_call_and_message);
        setViewListener();
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_call_message_setting_v6;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * Binds every field to its layout view, then draws the stored state, so drawDetail never sees
     * null views.
     */
    private void findComponentViews(View view) {
        mViewDeleteData = view.findViewById(R.id.setting_delete_data);
        mViewReplySms = view.findViewById(R.id.setting_reply_sms);
        mViewAutoSms = view.findViewById(R.id.setting_auto_smsout);
        mViewReceiveSmsOut = view.findViewById(R.id.setting_receive_smsout);
        mViewKeyboardSend = view.findViewById(R.id.setting_keyboard_send);
        mViewFontSize = view.findViewById(R.id.setting_font_size);
        mToggleReplySms = view.findViewById(R.id.setting_reply_sms_toggle);
        mToggleAutoSms = view.findViewById(R.id.setting_auto_smsout_toggle);
        mToggleReceiveSmsOut = view.findViewById(R.id.setting_receive_smsout_toggle);
        mToggleKeyboardSend = view.findViewById(R.id.setting_keyboard_send_toggle);
        mTvwFontSizeLabel = view.findViewById(R.id.setting_font_size_label);
        tvFontSizeInfor = view.findViewById(R.id.tvFontSizeInfor);
        mViewNoteMessage = view.findViewById(R.id.setting_note_message);
        mViewQualityImage = view.findViewById(R.id.setting_image_quality);
        mViewAutoSaveImage = view.findViewById(R.id.setting_show_media);
        mToggleQualityImage = view.findViewById(R.id.setting_image_quality_toggle);
        mToggleAutoSaveImage = view.findViewById(R.id.setting_show_media_toggle);
        settingBackup = view.findViewById(R.id.setting_backup);
        drawDetail();
    }
    /**
     * Reply-SMS is a local preference only: the switch's current state is stored with no server
     * call.
     */
    private void processSettingReplySms()  {
        boolean replySms = mToggleReplySms.isChecked();
        mSettingBusiness.setPrefReplySms(replySms);
    }
    /**
     * Reads the state the switch now shows. Offline, it shows a toast and flips the switch back.
     * Online, it shows a waiting dialog and sends the state to the server; the preference is
     * stored only when the request succeeds.
     */
    private void processSettingAutoSms()  {
        final boolean state = mToggleAutoSms.isChecked();
        if (NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showLoadingDialog("", R.string.waiting);
            ProfileRequestHelper.onResponseSetAutoSmsOutListener listener = new ProfileRequestHelper.onResponseSetAutoSmsOutListener() {
                @Override
                public void onError(int errorCode) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(getString(R.string.e601_error_but_undefined), 0);
                    // On failure the switch goes back to the opposite of the requested state, so
                    // the screen matches the stored value again.
                    getToggleAutoSms(SettingCallAndMessageFragmentV2.this).setChecked(!state);
                }

                @Override
                public void onRequestSuccess() {
                    mParentActivity.showToast(R.string.change_setting_success);
                    mParentActivity.hideLoadingDialog();
                    // The local preference changes only after the server confirms, so a failed
                    // request leaves the stored value as it was.
                    getSettingBusiness(SettingCallAndMessageFragmentV2.this).setPrefEnableAutoSmsOut(state);
                }
            };
            ProfileRequestHelper.getInstance(mApplication).setAutoSmsOut(state, listener);
        } else {
            mParentActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            mToggleAutoSms.setChecked(!state);
        }
    }
    /**
     * Static accessors let the anonymous listeners reach this fragment's private fields through an
     * explicit instance.
     */
    static SettingBusiness getSettingBusiness(SettingCallAndMessageFragmentV2 view)
    {
        return view.mSettingBusiness;
    }
    static SwitchButton getToggleAutoSms(SettingCallAndMessageFragmentV2 view)
    {
        return view.mToggleAutoSms;
    }

    static void refreshFontSize(SettingCallAndMessageFragmentV2 view)
    {
        view.drawSettingFontSize();
    }

    /**
     * Same flow as processSettingAutoSms for receiving SMS-out: toast and revert when offline;
     * otherwise send to the server, revert on error and store only on success.
     */
    private void processSettingReceiveSmsOut() {
        final boolean state = mToggleReceiveSmsOut.isChecked();
        if (NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showLoadingDialog("", R.string.waiting);
            ProfileRequestHelper.onResponseReceiveSmsOutListener listener = new ProfileRequestHelper.onResponseReceiveSmsOutListener(){
                @Override
                public void onError(int errorCode) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(getString(R.string.e601_error_but_undefined), 0);
                    getToggleReceiveSmsOut(SettingCallAndMessageFragmentV2.this).setChecked(!state);
                }

                @Override
                public void onRequestSuccess() {
                    mParentActivity.showToast(R.string.change_setting_success);
                    mParentActivity.hideLoadingDialog();
                    getSettingBusiness(SettingCallAndMessageFragmentV2.this).setPrefEnableReceiveSmsOut(state);
                }
            };
            ProfileRequestHelper.getInstance(mApplication).requestSettingReceiveSmsOut(
                    state, listener);
        } else {
            mParentActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            mToggleReceiveSmsOut.setChecked(!state);
        }
    }
    static SwitchButton getToggleReceiveSmsOut(SettingCallAndMessageFragmentV2 v)
    {
        return v.mToggleReceiveSmsOut;
    }
    /**
     * Wires row taps, dialogs, navigation and switch listeners. It must run after
     * findComponentViews so that every field is set.
     */
    private void setViewListener() {
        mViewReplySms.setOnClickListener(view -> {
            mToggleReplySms.setChecked(!mToggleReplySms.isChecked());
            processSettingReplySms();
        });
        mViewFontSize.setOnClickListener(view -> {
            // The dialog's selected position is zero-based and the stored size is one-based. A
            // stored 2 preselects position 1, and choosing position 0 stores 1 (small).
            DialogRadioSelect mDialogRadioSelect = DialogRadioSelect.newInstance(4, mSettingBusiness.getFontSize() - 1,R.string.setting_font_title_dialog);
            mDialogRadioSelect.setSelectListener(new BaseDialogFragment.DialogListener() {

                @Override
                public void dialogLeftClick() {
                }

                @Override
                public void dialogRightClick(int position) {
                    // Saves the choice first, then redraws the label from the stored value.
                    getSettingBusiness(SettingCallAndMessageFragmentV2.this).setFontSize(position + 1);
                    refreshFontSize(SettingCallAndMessageFragmentV2.this);
                }
            });
            mDialogRadioSelect.show(getChildFragmentManager(), "Dialog radio select ");
        });
        // Tapping the row only flips the switch; the checked-change listener set further down runs
        // the server request.
        mViewAutoSms.setOnClickListener(view -> mToggleAutoSms.setChecked(!mToggleAutoSms.isChecked()));

        mViewReceiveSmsOut.setOnClickListener(view -> mToggleReceiveSmsOut.setChecked(!mToggleReceiveSmsOut.isChecked()));
        mViewKeyboardSend.setOnClickListener(view -> mToggleKeyboardSend.setChecked(!mToggleKeyboardSend.isChecked()));
        // The reply-SMS switch saves on click rather than on checked change, and its row calls
        // processSettingReplySms directly after flipping it.
        mToggleReplySms.setOnClickListener(v -> processSettingReplySms());
        mToggleAutoSms.setOnClickListener(this);
        mToggleReceiveSmsOut.setOnClickListener(this);
        mViewDeleteData.setOnClickListener(view -> {
            // Shows a confirmation dialog with delete and back buttons; both callbacks return
            // without doing anything.
            DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.delete_data), getString(R.string.msg_confirm_delete_data), 0, R.string.delete, R.string.official_action_back);
            dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void dialogRightClick(int status) {

                }

                @Override
                public void dialogLeftClick() {

                }
            });
            dialogConfirm.show(getChildFragmentManager(), "");
        });
        mViewNoteMessage.setOnClickListener(view -> mListener.navigateToSettingDetail(18));
        // Checks for a null listener before navigating to backup.
        settingBackup.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.navigateToBackup();
            }
        });
        // Both image switches go to onCheckedChanged, which dispatches by view id.
        mToggleQualityImage.setOnCheckedChangeListener(this);
        mToggleAutoSaveImage.setOnCheckedChangeListener(this);

        // Keyboard send, auto SMS-out and receive SMS-out save through their own lambdas whenever
        // the checked state changes, whether from a row tap or a direct toggle.
        mToggleKeyboardSend.setOnCheckedChangeListener((buttonView, isChecked) -> processSettingKeyboardSend());
        mToggleAutoSms.setOnCheckedChangeListener((buttonView, isChecked) -> processSettingAutoSms());
        mToggleReceiveSmsOut.setOnCheckedChangeListener((buttonView, isChecked) -> processSettingReceiveSmsOut());
    }

    /**
     * Stores the keyboard-send state locally with no server call.
     */
    private void processSettingKeyboardSend() {

        final boolean state = mToggleKeyboardSend.isChecked();
        mSettingBusiness.setPrefSetupKeyboardSend(state);
    }
    /**
     * Stores the show-media preference from the switch's current state.
     */
    private void processSettingAutoSaveImage( ) {
        final boolean prefShowMedia = mToggleAutoSaveImage.isChecked();
        mSettingBusiness.setPrefShowMedia(prefShowMedia);
    }
    /**
     * Stores the HD image preference from the switch's current state.
     */
    private void processSettingQualityImage() {
        final boolean quality = mToggleQualityImage.isChecked();
        mSettingBusiness.setPrefEnableHDImage(quality);
    }
    /**
     * Caches the account and settings business objects that drawDetail and the handlers use. It
     * also requires the host to implement OnFragmentSettingListener: any other host is logged and
     * rethrown as a ClassCastException naming the host, so the fragment cannot attach there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        try {
            mListener = (SettingFragment.OnFragmentSettingListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Ignores a null sender. Otherwise it routes by id to the show-media or image-quality save;
     * ids of other switches fall through and do nothing.
     */
    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }
        final int id = buttonView.getId();
        if (id == R.id.setting_show_media_toggle){
            processSettingAutoSaveImage();
        }else if (id == R.id.setting_image_quality_toggle){
            processSettingQualityImage();
        }
    }
}
