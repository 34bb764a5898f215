/*
 * Shows the call and message settings screen and keeps its switches in step with SettingsManager.
 * onAttach takes the user account and the settings store. setupViews then binds the views and
 * fills them from stored values, and only afterwards registers listeners, so the stored state is
 * applied before any listener exists. Reply-SMS and keyboard-send changes are written straight to
 * local settings. The auto and receive SMS-out switches are first sent to the server through
 * SettingUpdater and stored locally only on success; on failure the switch is flipped back. Font
 * size is picked in a radio dialog and kept as a 1-based value.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.dialog.DialogRadioSelect;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

/**
 * Handles row and switch clicks in a single onClick that dispatches on the view id.
 */
public class SettingCallAndMessageFragment extends BaseSettingFragment implements View.OnClickListener {
    private static final String TAG = "SettingCallAndMessageFragment";

    public static SettingCallAndMessageFragment newInstance() {
        return new SettingCallAndMessageFragment();
    }

    /**
     * Account state that refreshViews reads to decide whether the SMS-out rows are shown; it is
     * null until onAttach runs, so views must be set up after attach.
     */
    private UserAccount appState;
    /**
     * Local settings store that every switch and the font size label read from; each switch's
     * change ends up written here.
     */
    private SettingsManager settings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appState = application.getUserAccount();
        settings = SettingsManager.getInstance(application);
    }

    /**
     * bindViews ends by calling refreshViews, so switches get their stored state before
     * setListeners registers anything.
     */
    @Override
    protected void setupViews(View view) {
        bindViews(view);
        setToolbarTitle(R.string.setting_call_and_message);
        setListeners();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_call_message_setting_v5;
    }

    private ConstraintLayout deleteDataLayout;

    private ConstraintLayout replySmsLayout;
    private ConstraintLayout autoSmsOutLayout;
    private ConstraintLayout receiveSmsOutLayout;
    private ConstraintLayout keyboardSendLayout;
    private ConstraintLayout fontSizeLayout;

    private SwitchButton replySmsSwitch;
    private SwitchButton autoSmsOutSwitch;
    private SwitchButton receiveSmsOutSwitch;
    private SwitchButton keyboardSendSwitch;

    private AppCompatTextView fontSizeLabel;
    private AppCompatTextView fontSizeInfo;

    /**
     * Looks up each row, switch and label in the inflated layout, then applies the stored values
     * through refreshViews.
     */
    private void bindViews(View view) {
        deleteDataLayout = view.findViewById(R.id.setting_delete_data);

        replySmsLayout = view.findViewById(R.id.setting_reply_sms);
        autoSmsOutLayout = view.findViewById(R.id.setting_auto_smsout);
        receiveSmsOutLayout = view.findViewById(R.id.setting_receive_smsout);
        keyboardSendLayout = view.findViewById(R.id.setting_keyboard_send);
        fontSizeLayout = view.findViewById(R.id.setting_font_size);

        replySmsSwitch = view.findViewById(R.id.setting_reply_sms_toggle);
        autoSmsOutSwitch = view.findViewById(R.id.setting_auto_smsout_toggle);
        receiveSmsOutSwitch = view.findViewById(R.id.setting_receive_smsout_toggle);
        keyboardSendSwitch = view.findViewById(R.id.setting_keyboard_send_toggle);
        fontSizeLabel = view.findViewById(R.id.setting_font_size_label);
        fontSizeInfo = view.findViewById(R.id.tvFontSizeInfor);

        refreshViews();
    }

    @Override
    public void onClick(View view) {
        // A row click flips the matching switch. Reply SMS is saved here because its switch has no
        // checked-change listener. Auto SMS-out, receive SMS-out and keyboard-send have no save
        // call here; their saving is done in the checked-change listeners set in setListeners.
        switch (view.getId()) {
            case R.id.setting_delete_data:
                // Builds a confirm dialog from the delete-data title and message strings, with
                // delete and back as the button labels.
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(
                    getString(R.string.delete_data), getString(R.string.msg_confirm_delete_data),
                        0, R.string.delete, R.string.official_action_back
                );

                dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {
                    @Override
                    public void onOptionSelected(int optionId) {

                    }

                    @Override
                    public void onLeftClicked() {

                    }
                });
                dialogConfirm.show(getChildFragmentManager(), "");
                break;

            case R.id.setting_reply_sms:
                replySmsSwitch.setChecked(!replySmsSwitch.isChecked());
                saveReplySms();
                break;

            // A click on the reply switch itself does not flip it here; saveReplySms stores
            // whatever state the switch reports.
            case R.id.setting_reply_sms_toggle:
                saveReplySms();
                break;

            // Only flips the switch; the server update comes from the checked-change listener
            // through updateAutoSmsOut.
            case R.id.setting_auto_smsout:
                autoSmsOutSwitch.setChecked(!autoSmsOutSwitch.isChecked());
                break;

            case R.id.setting_receive_smsout:
                receiveSmsOutSwitch.setChecked(!receiveSmsOutSwitch.isChecked());
                break;

            case R.id.setting_keyboard_send:
                keyboardSendSwitch.setChecked(!keyboardSendSwitch.isChecked());
                break;

            case R.id.setting_font_size:
                // The second argument is the stored size shifted to 0-based, matching the optionId
                // + 1 mapping in the listener below; a stored 2 is passed as 1.
                DialogRadioSelect dialogRadioSelect = DialogRadioSelect.newInstance(
                    4, settings.getFontSize() - 1, R.string.setting_font_title_dialog
                );

                dialogRadioSelect.setListener(new BaseDialogFragment.DialogActionListener() {
                    @Override
                    public void onOptionSelected(int optionId) {
                        // Converts the 0-based option back to the stored 1-based size, so option 0
                        // is saved as 1 and later shown as small. The label is then refreshed.
                        settings.setFontSize(optionId + 1);
                        updateFontSizeLabel();
                    }
                    @Override
                    public void onLeftClicked() {

                    }
                });
                dialogRadioSelect.show(getChildFragmentManager(), "Dialog radio select ");
                break;
            default:
                break;
        }
    }

    /**
     * Rows, the reply switch and the two SMS-out switches report clicks to onClick. Keyboard-send,
     * auto SMS-out and receive SMS-out also get checked-change listeners, and those do the saving.
     * The keyboard-send switch itself has no click listener.
     */
    private void setListeners() {
        replySmsLayout.setOnClickListener(this);
        autoSmsOutLayout.setOnClickListener(this);
        receiveSmsOutLayout.setOnClickListener(this);
        keyboardSendLayout.setOnClickListener(this);
        fontSizeLayout.setOnClickListener(this);

        replySmsSwitch.setOnClickListener(this);
        autoSmsOutSwitch.setOnClickListener(this);
        receiveSmsOutSwitch.setOnClickListener(this);

        deleteDataLayout.setOnClickListener(this);

        keyboardSendSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onKeyboardSendToggled(buttonView, isChecked));
        autoSmsOutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoSmsOutToggled(buttonView, isChecked));
        receiveSmsOutSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onReceiveSmsOutToggled(buttonView, isChecked));
    }

    /**
     * The lambda arguments are ignored because the save reads the switch state directly; the same
     * holds for the two handlers below.
     */
    private void onKeyboardSendToggled(SwitchButton buttonView, boolean isChecked) {
        saveKeyboardSend();
    }

    private void onAutoSmsOutToggled(SwitchButton buttonView, boolean isChecked) {
        updateAutoSmsOut();
    }

    private void onReceiveSmsOutToggled(SwitchButton buttonView, boolean isChecked) {
        updateReceiveSmsOut();
    }

    private void refreshViews() {

        // Only the auto SMS-out row's visibility really depends on these checks, because the reply
        // and receive rows are hidden again at the end. When SMS-out is supported, the auto row
        // keeps the visibility set in the layout.
        if (appState.isSmsOutSupported()) {
            if (application.getUserAccount().isReplySmsSupported()) {
                replySmsLayout.setVisibility(View.VISIBLE);
            } else {
                replySmsLayout.setVisibility(View.GONE);
            }
        } else {
            autoSmsOutLayout.setVisibility(View.GONE);
            replySmsLayout.setVisibility(View.GONE);
            receiveSmsOutLayout.setVisibility(View.GONE);
        }

        // None of this class's listeners are registered yet, so loading the stored values here
        // does not save anything or contact the server.
        replySmsSwitch.setChecked(settings.isReplySmsEnabled());
        autoSmsOutSwitch.setChecked(settings.isAutoSmsOutEnabled());
        receiveSmsOutSwitch.setChecked(settings.isReceiveSmsOutEnabled());
        keyboardSendSwitch.setChecked(settings.isKeyboardSendEnabled());
        updateFontSizeLabel();

        // These rows are always hidden, whatever the checks above decided
        replySmsLayout.setVisibility(View.GONE);
        receiveSmsOutLayout.setVisibility(View.GONE);
    }

    /**
     * Writes the reply-SMS switch state to local settings only; this option makes no server call.
     */
    private void saveReplySms() {
        boolean enabled = replySmsSwitch.isChecked();
        settings.setReplySmsEnabled(enabled);
    }

    /**
     * Reads the switch's new state and asks the server to apply it before storing it locally. With
     * no network it shows a toast and sets the switch to the opposite value, so a switch just
     * turned on is turned off again, and nothing is stored.
     */
    private void updateAutoSmsOut() {
        final boolean enabled = autoSmsOutSwitch.isChecked();
        if (!NetworkUtils.isNetworkAvailable(settingActivity)) {
            settingActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            autoSmsOutSwitch.setChecked(!enabled);
            return;
        }

        // The loading dialog stays up until one of the callbacks below hides it.
        settingActivity.showLoadingDialog("", R.string.waiting);
        // The callbacks capture enabled, so they act on the requested value even if the switch
        // moves meanwhile.
        SettingUpdater.RemoteUpdateListener emailSettingListener = new SettingUpdater.RemoteUpdateListener() {
            @Override
            public void onSuccess() {
                settingActivity.showMessage(R.string.change_setting_success);
                settingActivity.hideLoadingDialog();

                // Save to local
                settings.setAutoSmsOutEnabled(enabled);
            }

            @Override
            public void onError(int code) {
                settingActivity.hideLoadingDialog();
                settingActivity.showToast(getString(R.string.e601_error_but_undefined), 0);
                autoSmsOutSwitch.setChecked(!enabled);
            }
        };
        SettingUpdater.getInstance(application).setAutoSmsOut(enabled, emailSettingListener);
    }

    /**
     * Same flow as updateAutoSmsOut, for receive SMS-out, using a RemoteToggleListener and
     * SettingUpdater.setReceiveSmsOut.
     */
    private void updateReceiveSmsOut() {
        final boolean enabled = receiveSmsOutSwitch.isChecked();
        if (!NetworkUtils.isNetworkAvailable(settingActivity)) {
            settingActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            receiveSmsOutSwitch.setChecked(!enabled);
            return;
        }

        settingActivity.showLoadingDialog("", R.string.waiting);
        SettingUpdater.RemoteToggleListener emailSettingListener = new SettingUpdater.RemoteToggleListener() {
            @Override
            public void onSuccess() {
                settingActivity.showMessage(R.string.change_setting_success);
                settingActivity.hideLoadingDialog();

                // Save to local
                settings.setReceiveSmsOutEnabled(enabled);
            }

            @Override
            public void onError(int code) {
                settingActivity.hideLoadingDialog();
                settingActivity.showToast(getString(R.string.e601_error_but_undefined), 0);
                receiveSmsOutSwitch.setChecked(!enabled);
            }
        };
        SettingUpdater.getInstance(application).setReceiveSmsOut(enabled, emailSettingListener);
    }

    /**
     * Stores keyboard-send locally only; it is called from the switch's checked-change listener.
     */
    private void saveKeyboardSend() {
        boolean enabled = keyboardSendSwitch.isChecked();
        settings.setKeyboardSendEnabled(enabled);
    }

    /**
     * Maps the stored size to a label: 1 is small, 2 is medium, and any other value, such as 3, is
     * shown as large.
     */
    private void updateFontSizeLabel() {
        String fontSizeName = (settings.getFontSize() == 1? getString(R.string.setting_font_size_small):
                ((settings.getFontSize() == 2)? getString(R.string.setting_font_size_medium):
                        getString(R.string.setting_font_size_large)));

        fontSizeInfo.setText(fontSizeName);
    }

    @Override
    public String getScreenName() {
        return "";
    }
}
