/*
 * Builds the main settings menu. setupViews binds the rows, hides the ones the account flags rule
 * out, and routes each tap in one of two ways: to the host activity through SettingListener, or
 * straight to a screen or dialog. The sync button starts contact sync: a background thread waits
 * for contacts to load, then syncContacts sends the request, and its callback resets the tip text
 * and hands the result to ContactManager. The syncingContacts flag and the fields set in onAttach
 * are shared between the UI thread, that worker thread and the sync callbacks. This is why the
 * callbacks check settingActivity, which onDetach clears, for null.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.common.DimensionUtil;
import com.lordenix.kakoak.manager.ContactManager;
import com.lordenix.kakoak.manager.UserAccount;
import com.lordenix.kakoak.activity.FeedbackActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.setting.dialog.ChangeLanguageDialog;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.animation.NoConnectionTipAnimator;
import com.lordenix.kakoak.v5.widget.LordeNixProgressBarV5;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SettingFragment extends BaseSettingFragment implements View.OnClickListener {
    private static final String TAG = "SettingFragment";

    /**
     * Function id that, when passed to newInstanceWithFunction, makes setupViews open the
     * deactivate confirmation as soon as the rows and listeners are ready.
     */
    private static final int FUNCTION_DEACTIVE = 8;

    private SettingListener listener;

    private ViewGroup accountItem;
    private ViewGroup notificationItem;
    private ViewGroup privacyItem;
    private ViewGroup callAndMessageItem;
    private ViewGroup imageAndSoundItem;
    private ViewGroup syncContactItem;
    private ViewGroup noteMessageItem;
    private ViewGroup feedbackItem;
    private ViewGroup appInfoItem;
    private ViewGroup tabItem;
    private View languageItem;
    private View translateItem;

    /**
     * True from startContactSync until either sync callback runs; while it is set, a tap on the
     * sync button shows the no-connection tip instead of starting a second sync.
     */
    private boolean syncingContacts;
    /**
     * Stays -1 when the fragment comes from newInstance, which sets no arguments; setupViews only
     * overwrites it when arguments exist.
     */
    private int functionId = -1;

    private ContactManager contactManager;
    private UserAccount userSettings;
    private Resources resources;

    private RoundTextView syncContactButton;
    private LordeNixProgressBarV5 syncProgressBar;
    private AppCompatTextView syncContactTipView;
    private AppCompatTextView noConnectionTipView;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Stores the id under "arg_func_id", the key setupViews reads back; Bundle.getInt would give 0
     * if arguments existed without that key.
     */
    public static SettingFragment newInstanceWithFunction(int functionId) {
        SettingFragment fm = new SettingFragment();

        Bundle args = new Bundle();
        args.putInt("arg_func_id", functionId);
        fm.setArguments(args);
        Logger.debug(TAG, "functionId" + functionId);
        return fm;
    }

    @Override
    protected void setupViews(View root) {
        if (getArguments() != null) {
            functionId = getArguments().getInt("arg_func_id");
        }

        bindViews(root);
        refreshItemVisibility();
        bindClickListeners();
        Logger.debug(TAG, "functionId" + functionId);
        // Example: newInstanceWithFunction(8) shows the deactivate dialog right after setup, while
        // any other id is only logged.
        if (functionId == FUNCTION_DEACTIVE) {
            showDeactivateDialog(settingActivity);
        }

        setToolbarTitle(R.string.setting);

        // When an update is flagged on KitKat or newer, the app info icon is resized to 23dp and
        // swapped for the update drawable, and the title's left margin is set to 5dp; otherwise
        // the layout's own icon and spacing stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && application.getStickerManager().hasAppUpdate()) {
            AppCompatImageView iconInfo = root.findViewById(R.id.icAppInformation);
            ViewGroup.LayoutParams layoutParams = iconInfo.getLayoutParams();
            layoutParams.width = DimensionUtil.dpToPx(application, 23);
            layoutParams.height = DimensionUtil.dpToPx(application, 23);
            iconInfo.invalidate();
            iconInfo.setImageResource(R.drawable.ic_infor_has_update);

            AppCompatTextView titleInfo = root.findViewById(R.id.tvTitleInformation);
            // This cast needs the title's layout params to be LinearLayoutCompat ones; any other
            // parent type would throw ClassCastException here.
            LinearLayoutCompat.LayoutParams iconParams = (LinearLayoutCompat.LayoutParams) titleInfo.getLayoutParams();
            iconParams.leftMargin = DimensionUtil.dpToPx(application, 5);
            titleInfo.invalidate();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        contactManager = application.getChatManager();
        userSettings = application.getAccountManager();
        resources = settingActivity.getResources();
        try {
            // The host context must implement SettingListener; otherwise the cast fails and is
            // rethrown with a message naming the context, which stops the attach.
            listener = (SettingListener) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed on every resume, not only at setup, so account or feature flag
        // changes made while the fragment was paused show up when it returns.
        refreshItemVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are cleared here. The sync callbacks test settingActivity, and the
        // translate and deactivate handlers test listener, because those paths can run after
        // detach.
        listener = null;
        settingActivity = null;
    }

    @Override
    public String getScreenName() {
        return "Setting Fragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_setting_v5;
    }

    private void bindViews(@NonNull View rootView) {
        syncContactButton = rootView.findViewById(R.id.btnSyncContact);
        notificationItem = rootView.findViewById(R.id.setting_notification);
        privacyItem = rootView.findViewById(R.id.setting_private);
        syncContactTipView = rootView.findViewById(R.id.tvInforSyncContact);
        callAndMessageItem = rootView.findViewById(R.id.setting_call_and_message);
        imageAndSoundItem = rootView.findViewById(R.id.setting_image_and_sound);
        accountItem = rootView.findViewById(R.id.rl_setting_account);
        noteMessageItem = rootView.findViewById(R.id.setting_note_message);
        syncContactItem = rootView.findViewById(R.id.setting_sync_contact);
        feedbackItem = rootView.findViewById(R.id.setting_feedback);
        appInfoItem = rootView.findViewById(R.id.setting_app_info);
        tabItem = rootView.findViewById(R.id.setting_tab);
        languageItem = rootView.findViewById(R.id.setting_language);
        translateItem = rootView.findViewById(R.id.setting_translate);
        syncProgressBar = rootView.findViewById(R.id.progressBarSyncContact);
        noConnectionTipView = rootView.findViewById(R.id.tvNoConnection);
    }

    /**
     * The language row follows its own flag for every account. An anonymous account hides eight
     * rows, translate among them. For other accounts only the translate row is set here, from its
     * flag, and the rest keep the visibility they already have.
     */
    private void refreshItemVisibility() {
        languageItem.setVisibility(userSettings.isLanguageSettingEnabled() ? View.VISIBLE : View.GONE);

        if (application.getAccountManager().isAnonymous()) {
            privacyItem.setVisibility(View.GONE);
            accountItem.setVisibility(View.GONE);
            syncContactItem.setVisibility(View.GONE);
            noteMessageItem.setVisibility(View.GONE);
            callAndMessageItem.setVisibility(View.GONE);
            imageAndSoundItem.setVisibility(View.GONE);
            translateItem.setVisibility(View.GONE);
            feedbackItem.setVisibility(View.GONE);
        } else {
            if (!userSettings.isTranslateEnabled()) {
                translateItem.setVisibility(View.GONE);
            } else {
                translateItem.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Most rows just forward an action code to the host, e.g. a tap on the notification row
        // calls onFragmentAction(14); feedback, tab, sync and language are handled in this class
        // instead.
        switch (v.getId()) {
            case R.id.ab_back_btn:
                settingActivity.onBackPressed();
                break;
            case R.id.rl_setting_account:
                listener.onFragmentAction(19);
                break;

            case R.id.setting_app_info:
                listener.onFragmentAction(12);
                break;
            case R.id.setting_notification:
                listener.onFragmentAction(14);
                break;
            case R.id.setting_private:
                listener.onFragmentAction(15);
                break;
            case R.id.setting_call_and_message:
                listener.onFragmentAction(16);
                break;
            case R.id.setting_image_and_sound:
                listener.onFragmentAction(17);
                break;
            case R.id.setting_feedback:
                // Anonymous accounts get the login popup instead of the feedback screen.
                if (ApplicationController.getInstance().getAccountManager().isAnonymous()) {
                    settingActivity.showLoginPopup();
                } else {
                    FeedbackActivity.start(settingActivity);
                }
                break;
            case R.id.setting_note_message:
                listener.onFragmentAction(18);
                break;
            case R.id.setting_tab:
                // The tab row opens screen 20 through ChatNavigator directly rather than going
                // through the listener.
                ChatNavigator.openScreen(settingActivity, 20);
                break;
            case R.id.btnSyncContact:
                // No network and a sync already running lead to the same tip. It is shown only
                // when it is not already visible, so repeated taps inside the 2000ms window add no
                // second animation or extra hide callback. The getView check stops here once the
                // view is gone.
                if (!NetworkUtils.isNetworkAvailable(settingActivity) || syncingContacts) {
                    if (noConnectionTipView.getVisibility() != View.VISIBLE) {
                        if (getView() == null) {
                            return;
                        }
                        ViewGroup rootView = getView().findViewById(R.id.rootView);
                        NoConnectionTipAnimator.show(noConnectionTipView, rootView);
                        // hideNoConnectionTip checks getView again, because the view may be
                        // destroyed before the 2000ms delay ends.
                        noConnectionTipView.postDelayed(this::hideNoConnectionTip, 2000L);
                    }
                } else {
                    startContactSync();
                }
                break;
            case R.id.setting_language:
                // The dialog is only built while the activity reference exists and is not
                // finishing; onDetach nulls that reference.
                if (settingActivity != null && !settingActivity.isFinishing()) {
                    ChangeLanguageDialog changeLanguageDialog =
                            new ChangeLanguageDialog(settingActivity);
                    changeLanguageDialog.show();
                }
                break;
            case R.id.setting_translate:
                // The translate row calls onCaptureImage, and does nothing once onDetach has
                // cleared the listener.
                if (listener != null) {
                    listener.onCaptureImage();
                }
                break;
            default:
                break;
        }
    }

    private void hideNoConnectionTip() {
        if (noConnectionTipView != null && getView() != null) {
            ViewGroup rootView = getView().findViewById(R.id.rootView);
            NoConnectionTipAnimator.hide(noConnectionTipView, rootView);
        }
    }

    private void bindClickListeners() {
        accountItem.setOnClickListener(this);
        notificationItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        callAndMessageItem.setOnClickListener(this);
        imageAndSoundItem.setOnClickListener(this);
        syncContactItem.setOnClickListener(this);
        noteMessageItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        appInfoItem.setOnClickListener(this);
        tabItem.setOnClickListener(this);
        syncContactButton.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        translateItem.setOnClickListener(this);
    }

    /*sync contact*/
    private void startContactSync() {
        Logger.debug(TAG, "init info ");
        // Marks the sync as running and shows a fixed 50% on the bar and in the tip text before
        // any work starts; nothing updates the bar between this point and the callback.
        syncingContacts = true;
        syncProgressBar.setVisibility(View.VISIBLE);
        syncProgressBar.setSmoothProgress(50);
        syncContactTipView.setText(application.getString(R.string.sync_contact_progress, "50%"));

        // The waiting runs on a new thread so the polling stays off the UI thread. It checks
        // isContactsLoaded every 200ms, and an interrupt is only logged, so the loop keeps waiting
        // until contacts are loaded. After that, prepareContactSync runs and then syncContacts.
        new Thread() {
            @Override
            public void run() {
                // wait until the contacts have been loaded
                while (!contactManager.isContactsLoaded()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Logger.error(TAG, "InterruptedException", e);
                    }
                }
                contactManager.prepareContactSync();
                syncContacts();
            }
        }.start();
    }

    /**
     * Reads its strings from the activity passed in rather than from the settingActivity field.
     * The dialog's listener leads to onDeactivateConfirmed.
     */
    public void showDeactivateDialog(SettingActivity activity) {
        Resources res = activity.getResources();
        new ConfirmDialog(activity, true).withTitle(res.getString(R.string.warning))
                .withMessage(res.getString(R.string.msg_deactive_account))
                .withNegativeText(res.getString(R.string.cancel))
                .withPositiveText(res.getString(R.string.ok))
                .withListener(this::onDeactivateConfirmed).show();
    }

    /**
     * The dialog's result object is ignored: confirming only calls the listener's
     * onSelectFromGallery, and does nothing once onDetach has cleared the listener.
     */
    private void onDeactivateConfirmed(Object o) {
        if (listener != null) {
            listener.onSelectFromGallery();
        }
    }

    /**
     * Called from the worker thread started by startContactSync. The callbacks below may not run
     * on the UI thread, so tip text changes go through runOnUiThread and toasts through
     * showToastAsync.
     */
    public void syncContacts() {

        CallHelper.BlockApi.getInstance(application).requestSync(
                new CallHelper.BlockApi.ContactLoadCallback2() {
                    @Override
                    public void onContactsLoaded(ArrayList<ContactModel> contacts) {
                        // The flag is cleared first, so the sync button works again even when the
                        // activity is already gone.
                        syncingContacts = false;
                        if (settingActivity != null) {
                            settingActivity.showToastAsync(settingActivity.getString(
                            		R.string.msg_sync_contact_success
                            ), 1);
                        }
                        if (syncProgressBar != null) {
                            syncProgressBar.setVisibility(View.GONE);
                        }
                        if (syncContactTipView != null && settingActivity != null) {
                            settingActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syncContactTipView.setText(R.string.setting_sync_contact_suggest);
                                }
                            });
                        }

                        // Hands the returned contacts to ContactManager after the UI has been
                        // reset.
                        if (contactManager != null) {
                            contactManager.updateSyncedContacts(contacts);
                        }
                    }

                    @Override
                    public void onError(int error) {
                        // On failure the flag and tip text are reset the same way, and no contacts
                        // are passed to ContactManager.
                        syncingContacts = false;
                        if (settingActivity != null) {
                            settingActivity.showToastAsync(
                                    settingActivity.getString(R.string.msg_sync_contact_fail), 1);
                        }
                        if (syncContactTipView != null && settingActivity != null) {
                            settingActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syncContactTipView.setText(R.string.setting_sync_contact_suggest);
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Contract the host activity must meet, checked in onAttach; of its methods this class calls
     * only onFragmentAction, onSelectFromGallery and onCaptureImage.
     */
    public interface SettingListener {
        void onProfileRequested();

        void onLogoutRequested();

        void onThemeRequested();

        void onToggleScreen();

        void onFragmentAction(int action);

        void onSelectFromGallery();

        void onCaptureImage();
    }
}
