/*
 * Shows call and message settings on a BaseSettingFragment. initView finds the views, draws each
 * option from SettingBusiness, sets the title and only then attaches listeners. Keyboard-send
 * changes are saved locally as soon as the toggle changes. Auto SMS out and receive SMS out are
 * first sent through ProfileRequestHelper behind a loading dialog. They are stored locally only
 * when the request succeeds, and the toggle is flipped back when there is no connection or the
 * request fails. onAttach supplies the account and setting business objects that drawing needs, so
 * it must run before initView.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class SettingCallAndMessageFragment extends BaseSettingFragment implements View.OnClickListener {
    private static final String TAG = "SettingCallAndMessageFragment";
    private SettingBusiness mSettingBusiness;
    private ReengAccountBusiness mAccountBusiness;
    private ConstraintLayout mViewDeleteData, mViewReplySms, mViewReceiveSmsOut, mViewAutoSms, mViewKeyboardSend, mViewFontSize;
    private SwitchButton mToggleReplySms, mToggleAutoSms, mToggleReceiveSmsOut, mToggleKeyboardSend;
    private AppCompatTextView mTvwFontSizeLabel, tvFontSizeInfor;


    public SettingCallAndMessageFragment() {
    }

    /**
     * Non-Viettel accounts lose the reply, auto and receive SMS rows. Viettel accounts show the
     * reply row only when SMS-in is enabled.
     */
    private void drawDetail() {
        if (mAccountBusiness.isViettel()) {
            if (mApplication.getReengAccountBusiness().isSmsInEnable()) {
                mViewReplySms.setVisibility(View.VISIBLE);
            } else {
                mViewReplySms.setVisibility(View.GONE);
            }
        } else {
            mViewReplySms.setVisibility(View.GONE);
            mViewAutoSms.setVisibility(View.GONE);
            mViewReceiveSmsOut.setVisibility(View.GONE);
        }
        // These toggles are set before setViewListener runs, so filling them here does not fire
        // the checked-change listeners or send any request.
        mToggleReplySms.setChecked(mSettingBusiness.getPrefReplySms());
        mToggleAutoSms.setChecked(mSettingBusiness.isEnableAutoSmsOut());
        mToggleReceiveSmsOut.setChecked(mSettingBusiness.isEnableReceiveSmsOut());
        mToggleKeyboardSend.setChecked(mSettingBusiness.isSetupKeyboardSend());
        drawSettingFontSize();

        // an
        mViewReplySms.setVisibility(View.GONE);
        // Together with the line above, this leaves the reply and receive rows hidden whichever
        // carrier branch ran, so of the three SMS rows only auto SMS can stay visible.
        mViewReceiveSmsOut.setVisibility(View.GONE);
    }

    private void drawSettingFontSize() {
        String currentFont;
        // Value 1 shows small and 2 shows medium. Any other value, such as 0 or 3, falls through
        // to large.
        if (mSettingBusiness.getFontSize() == 1) {
            currentFont = getString(AppResources.string.setting_font_size_small);
        } else if (mSettingBusiness.getFontSize() == 2) {
            currentFont = getString(AppResources.string.setting_font_size_medium);
        } else {
            currentFont = getString(AppResources.string.setting_font_size_large);
        }
        tvFontSizeInfor.setText(currentFont);
    }

    private void findComponentViews(View rootView) {
        mViewDeleteData = rootView.findViewById(AppResources.id.setting_delete_data);
        mViewReplySms = rootView.findViewById(AppResources.id.setting_reply_sms);
        mViewAutoSms = rootView.findViewById(AppResources.id.setting_auto_smsout);
        mViewReceiveSmsOut = rootView.findViewById(AppResources.id.setting_receive_smsout);
        mViewKeyboardSend = rootView.findViewById(AppResources.id.setting_keyboard_send);
        mViewFontSize = rootView.findViewById(AppResources.id.setting_font_size);

        mToggleReplySms = rootView.findViewById(AppResources.id.setting_reply_sms_toggle);
        mToggleAutoSms = rootView.findViewById(AppResources.id.setting_auto_smsout_toggle);
        mToggleReceiveSmsOut = rootView.findViewById(AppResources.id.setting_receive_smsout_toggle);
        mToggleKeyboardSend = rootView.findViewById(AppResources.id.setting_keyboard_send_toggle);

        mTvwFontSizeLabel = rootView.findViewById(AppResources.id.setting_font_size_label);

        tvFontSizeInfor = rootView.findViewById(AppResources.id.tvFontSizeInfor);
        // Drawing runs here so the state is on screen before initView attaches listeners.
        drawDetail();
    }

    /**
     * Takes no arguments.
     */
    public static SettingCallAndMessageFragment newInstance() {
        return new SettingCallAndMessageFragment();
    }

    private void processSettingAutoSms() {
        // The toggle has already flipped, so its checked state is the requested value. Reverting
        // means setting its opposite.
        boolean newState = mToggleAutoSms.isChecked();
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(getString(AppResources.string.error_internet_disconnect), 0);
            // With no connection, no request is made and the stored preference is left unchanged.
            mToggleAutoSms.setChecked(!newState);
        } else {
            mParentActivity.showLoadingDialog("", AppResources.string.waiting);
            ProfileRequestHelper.onResponseSetAutoSmsOutListener listener = new ProfileRequestHelper.onResponseSetAutoSmsOutListener() {
                @Override
                public void onError(int errorCode) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(getString(AppResources.string.e601_error_but_undefined), 0);
                    mToggleAutoSms.setChecked(!newState);
                }

                @Override
                public void onRequestSuccess() {
                    mParentActivity.showToast(AppResources.string.change_setting_success);
                    mParentActivity.hideLoadingDialog();
                    // Saving only on success keeps the stored preference matching what the server
                    // accepted, and drawDetail reads it back next time.
                    mSettingBusiness.setPrefEnableAutoSmsOut(newState);
                }
            };
            ProfileRequestHelper.getInstance(mApplication).setAutoSmsOut(newState, listener);
        }
    }

    private void processSettingKeyboardSend() {
        boolean newState = mToggleKeyboardSend.isChecked();
        // Stored locally right away, with no network call or rollback.
        mSettingBusiness.setPrefSetupKeyboardSend(newState);
    }

    private void processSettingReceiveSmsOut() {
        // Works like the auto SMS path: the toggle's new state is sent, reverted on offline or
        // error, and stored only on success.
        boolean newState = mToggleReceiveSmsOut.isChecked();
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(getString(AppResources.string.error_internet_disconnect), 0);
            mToggleReceiveSmsOut.setChecked(!newState);
        } else {
            mParentActivity.showLoadingDialog("", AppResources.string.waiting);
            ProfileRequestHelper.onResponseReceiveSmsOutListener listener = new ProfileRequestHelper.onResponseReceiveSmsOutListener() {
                @Override
                public void onError(int errorCode) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(getString(AppResources.string.e601_error_but_undefined), 0);
                    mToggleReceiveSmsOut.setChecked(!newState);
                }

                @Override
                public void onRequestSuccess() {
                    mParentActivity.showToast(AppResources.string.change_setting_success);
                    mParentActivity.hideLoadingDialog();
                    mSettingBusiness.setPrefEnableReceiveSmsOut(newState);
                }
            };
            ProfileRequestHelper.getInstance(mApplication).requestSettingReceiveSmsOut(newState, listener);
        }

    }

    private void processSettingReplySms() {
        boolean newState = mToggleReplySms.isChecked();
        // Stored locally right away, with no network call.
        mSettingBusiness.setPrefReplySms(newState);
    }

    private void setViewListener() {
        // Row and toggle clicks are routed to onClick. The settings themselves change through the
        // checked-change listeners below.
        mViewReplySms.setOnClickListener(this);
        mViewAutoSms.setOnClickListener(this);
        mViewReceiveSmsOut.setOnClickListener(this);
        mViewKeyboardSend.setOnClickListener(this);
        mViewFontSize.setOnClickListener(this);
        mToggleReplySms.setOnClickListener(this);
        mToggleAutoSms.setOnClickListener(this);
        mToggleReceiveSmsOut.setOnClickListener(this);
        mViewDeleteData.setOnClickListener(this);
        mToggleKeyboardSend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingKeyboardSend();
        });
        mToggleAutoSms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingAutoSms();
        });
        mToggleReceiveSmsOut.setOnCheckedChangeListener((buttonView, isChecked) -> {
            processSettingReceiveSmsOut();
        });
    }

    @Override
    public int getResIdView() {
        // Layout that BaseSettingFragment inflates for this screen.
        return AppResources.layout.fragment_call_message_setting_v5;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    protected void initView(View view) {
        findComponentViews(view);
        this.setTitle(AppResources.string.setting_call_and_message);
        setViewListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read from mApplication after super.onAttach. drawDetail and the process methods depend
        // on both fields.
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
    }

    @Override
    public void onClick(View view) {

    }
}
