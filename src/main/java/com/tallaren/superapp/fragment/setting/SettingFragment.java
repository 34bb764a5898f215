/*
 * A settings screen for the app. The screen's section rows open detail screens, a language dialog,
 * feedback or the tab settings. Section visibility and the language label are refreshed on each
 * resume. A contact sync runs on a worker thread and then reports back through a server request
 * callback. An optional function id passed in the arguments can open a deactivate-account
 * confirmation as soon as the view is built, and that confirmation hands back to the host through
 * OnFragmentSettingListener.
 */
package com.tallaren.superapp.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lordenix.utils.ScreenUtils;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.FeedbackActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.newui.customview.LanguageDialog;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.AnimationUtil;
import com.tallaren.superapp.v5.widget.LordeNixProgressBarV5;

import java.util.ArrayList;

public class SettingFragment extends BaseSettingFragment implements View.OnClickListener {

    private static final String TAG = SettingFragment.class.getSimpleName();
    /**
     * Host callback, set in onAttach and cleared in onDetach; most onClick branches call it
     * without a null check, so they assume the fragment is attached.
     */
    private OnFragmentSettingListener mListener;

    private ViewGroup mViewNotification;
    private ViewGroup mViewCallAndMessage;
    private ViewGroup mViewImageAndSound;
    private ViewGroup mViewSyncContact;
    private ViewGroup mViewNoteMessage;
    private ViewGroup mViewFeedBack;
    private ViewGroup mViewAboutInfo;
    private ViewGroup mViewCustomizeTab;
    private Resources mRes;
    private ContactBusiness mContactBusiness;
    private ReengAccountBusiness mAccountBusiness;

    private LordeNixProgressBarV5 progressBarSyncContact;
    private AppCompatTextView tvInforSyncContact;
    private AppCompatTextView tvNoConnection;
    private AppCompatImageView imageLanguage;
    private AppCompatTextView tvLanguage;

    /**
     * Set just before the worker thread starts and cleared in both server callbacks; while it is
     * true, sync button taps do not start a second sync.
     */
    private boolean isSyncingContact = false; // sync contact to server

    private ViewGroup mViewPrivate;
    private ViewGroup mViewAccount;
    private RoundTextView btnSyncContact;
    /**
     * Bundle key read in initView; newInstance(int) is the only writer shown.
     */
    public static final String ARG_FUNCTION_ID = "arg_func_id";
    /**
     * Stays -1 when the fragment comes from newInstance() with no arguments; any other value is
     * replaced in initView by the stored int.
     */
    private int mFuncId = -1;
    private View viewLanguage, viewTranslate;


    public SettingFragment() {
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * Stores the id so that initView can act on it after the view exists, for example 8 opens the
     * deactivate popup.
     */
    public static SettingFragment newInstance(int functionId) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FUNCTION_ID, functionId);
        fragment.setArguments(bundle);
        Log.d(TAG, "functionId" + functionId);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_main_setting_v5;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            mFuncId = getArguments().getInt(ARG_FUNCTION_ID);
        }
        findComponentViews(rootView);
        drawDetail();
        setViewListener();
        Log.d(TAG, "functionId" + mFuncId);
        // function id 8: deactivate account
        if (mFuncId == 8) {
            showDeactiveAccountPopup(mParentActivity);
        }
        setTitle(R.string.setting);
        // When the config reports an update, the info icon is resized to a 23 dp square, swapped
        // for the update drawable, and its title gets a 5 dp left margin; the layout params
        // objects are edited in place.
        if(mApplication.getConfigBusiness().isUpdate()){
            AppCompatImageView icAppInformation = rootView.findViewById(R.id.icAppInformation);
            ViewGroup.LayoutParams layoutParams = icAppInformation.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(mApplication, 23);
            layoutParams.height = ScreenUtils.dpToPx(mApplication, 23);
            icAppInformation.invalidate();
            icAppInformation.setImageResource(R.drawable.ic_infor_has_update);

            AppCompatTextView tvTitleInformation = rootView.findViewById(R.id.tvTitleInformation);
            // The cast requires the title's parent to be a LinearLayoutCompat, otherwise a
            // ClassCastException is thrown here.
            LinearLayoutCompat.LayoutParams layoutParamsTvTitle = (LinearLayoutCompat.LayoutParams) tvTitleInformation.getLayoutParams();
            layoutParamsTvTitle.leftMargin = ScreenUtils.dpToPx(mApplication, 5);
            tvTitleInformation.invalidate();
        }
    }

    /**
     * Anonymous logins hide the account-related rows, including feedback and translate; other
     * logins show translate only when isCBNV is true. Runs from both initView and onResume, so the
     * rows and the label follow any change made on another screen.
     */
    private void drawDetail() {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mViewPrivate.setVisibility(View.GONE);
            mViewAccount.setVisibility(View.GONE);
            mViewSyncContact.setVisibility(View.GONE);
            mViewNoteMessage.setVisibility(View.GONE);
            mViewCallAndMessage.setVisibility(View.GONE);
            mViewImageAndSound.setVisibility(View.GONE);
            viewTranslate.setVisibility(View.GONE);
            mViewFeedBack.setVisibility(View.GONE);
        } else {
            if (mAccountBusiness.isCBNV())
                viewTranslate.setVisibility(View.VISIBLE);
            else
                viewTranslate.setVisibility(View.GONE);
        }
        // Only "en" and "tet" have their own label and flag; any other code, including null, falls
        // through to the Chinese label and icon.
        String currentLang = LocaleManager.getLanguage(mParentActivity);
        if ("en".equals(currentLang)) {
            tvLanguage.setText(getString(R.string.language_en));
            imageLanguage.setImageResource(R.drawable.icon_en);
        } else if ("tet".equals(currentLang)) {
            tvLanguage.setText(getString(R.string.language_tetum));
            imageLanguage.setImageResource(R.drawable.icon_tetum);
        } else {
            tvLanguage.setText(getString(R.string.language_china));
            imageLanguage.setImageResource(R.drawable.icon_chinese);
        }
    }

    /**
     * Plain id lookups; each later use assumes the layout from getResIdView contains every one of
     * these ids.
     */
    private void findComponentViews(View rootView) {
        btnSyncContact = rootView.findViewById(R.id.btnSyncContact);
        mViewNotification = rootView.findViewById(R.id.setting_notification);
        mViewPrivate = rootView.findViewById(R.id.setting_private);
        tvInforSyncContact = rootView.findViewById(R.id.tvInforSyncContact);
        tvLanguage = rootView.findViewById(R.id.tv_language);
        imageLanguage = rootView.findViewById(R.id.image_language);
        mViewCallAndMessage = rootView.findViewById(R.id.setting_call_and_message);
        mViewImageAndSound = rootView.findViewById(R.id.setting_image_and_sound);
        mViewAccount = rootView.findViewById(R.id.rl_setting_account);
        mViewNoteMessage = rootView.findViewById(R.id.setting_note_message);
        mViewSyncContact = rootView.findViewById(R.id.setting_sync_contact);
        mViewFeedBack = rootView.findViewById(R.id.setting_feedback);
        mViewAboutInfo = rootView.findViewById(R.id.setting_app_info);
        mViewCustomizeTab = rootView.findViewById(R.id.setting_tab);
        viewLanguage = rootView.findViewById(R.id.setting_language);
        viewTranslate = rootView.findViewById(R.id.setting_translate);
        progressBarSyncContact = rootView.findViewById(R.id.progressBarSyncContact);
        tvNoConnection = rootView.findViewById(R.id.tvNoConnection);
    }

    /**
     * One handler for every row; onClick dispatches on the view id, so a new row needs both a
     * listener here and a branch there.
     */
    private void setViewListener() {
        mViewAccount.setOnClickListener(this);
        mViewNotification.setOnClickListener(this);
        mViewPrivate.setOnClickListener(this);
        mViewCallAndMessage.setOnClickListener(this);
        mViewImageAndSound.setOnClickListener(this);
        mViewSyncContact.setOnClickListener(this);
        mViewNoteMessage.setOnClickListener(this);
        mViewFeedBack.setOnClickListener(this);
        mViewAboutInfo.setOnClickListener(this);
        mViewCustomizeTab.setOnClickListener(this);
        btnSyncContact.setOnClickListener(this);
        viewLanguage.setOnClickListener(this);
        viewTranslate.setOnClickListener(this);
    }


    @Override
    public String getName() {
        return "Setting Fragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContactBusiness = mApplication.getContactBusiness();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mRes = mParentActivity.getResources();
        try {
            // The host context must implement OnFragmentSettingListener; if it does not, the cast
            // failure is logged and rethrown with the context's name, so attaching fails at once.
            mListener = (OnFragmentSettingListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing these lets the async sync callbacks and the popup listener detect a detached
        // fragment through their null checks.
        mListener = null;
        mParentActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints visibility and the language label when returning, for example after the
        // language dialog or a login.
        drawDetail();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (v.getId() == R.id.setting_notification) {
            // The numeric actions are passed to the host unchanged; each row maps to a fixed id.
            mListener.navigateToSettingDetail(11);
        } else if (v.getId() == R.id.setting_private) {
            mListener.navigateToSettingDetail(15);
        } else if (v.getId() == R.id.setting_call_and_message) {
            mListener.navigateToSettingDetail(16);
        } else if (v.getId() == R.id.setting_image_and_sound) {
            mListener.navigateToSettingDetail(17);
        } else if (v.getId() == R.id.setting_translate) {
            if (mListener != null)
                mListener.navigateToTranslation();
        } else if (v.getId() == R.id.btnSyncContact) {
            // A sync starts only when online and none is running; the else branch runs when
            // offline or while a sync is in progress.
            if (NetworkHelper.isConnectInternet(mParentActivity) && !isSyncingContact) {
                synContactToServer();
            } else if (tvNoConnection.getVisibility() != View.VISIBLE) {
                if (getView() == null) {
                    return;
                }

                AnimationUtil.slideDownShow(tvNoConnection,
                        getView().findViewById(R.id.rootView));
                // Hides the banner after 2000 ms; the view is re-checked because the fragment's
                // view may have been destroyed during the delay.
                tvNoConnection.postDelayed(() -> {
                    if (getView() == null) {
                        return;
                    }

                    if (null != tvNoConnection) {
                        AnimationUtil.slideUpHide(tvNoConnection,
                                getView().findViewById(R.id.rootView));
                    }
                }, 2000);
            }
        } else if (v.getId() == R.id.setting_note_message) {
            mListener.navigateToSettingDetail(18);
        } else if (v.getId() == R.id.setting_feedback) {
            // Anonymous users get the login dialog instead of the feedback screen.
            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                mParentActivity.showDialogLogin();
            } else {
                FeedbackActivity.start(mParentActivity);
            }
        } else if (v.getId() == R.id.setting_app_info) {
            mListener.navigateToSettingDetail(12);
        } else if (v.getId() == R.id.setting_language) {
            // Avoids showing a dialog on a detached or finishing activity, where the fragment
            // transaction could fail.
            if (mParentActivity == null || mParentActivity.isFinishing()) return;
            LanguageDialog dialog = new LanguageDialog(mParentActivity);
            dialog.show(mParentActivity.getSupportFragmentManager(), "");
        } else if (v.getId() == R.id.rl_setting_account) {
            mListener.navigateToSettingDetail(19);
        } else if (v.getId() == R.id.setting_tab) {
            NavigateActivityHelper.navigateToSettingActivity(mParentActivity, 20);
        }
    }

    private void synContactToServer() {
        Log.d(TAG, "init info " + "");
        // The progress bar is set to a fixed 50 and the text to "50%" before any work is done; the
        // callbacks later hide or reset them.
        isSyncingContact = true;
        progressBarSyncContact.setVisibility(View.VISIBLE);
        progressBarSyncContact.setSmoothProgress(50);
        tvInforSyncContact.setText(mApplication.getString(R.string.sync_contact_progress, "50%"));
        // Contact loading may still be in progress, so a separate thread polls readiness instead
        // of blocking the UI thread.
        Thread threadSyncContact = new Thread() {
            @Override
            public void run() {
                // wait until contacts are loaded before syncing
                while (mContactBusiness.isContactReady() == false) {
                    try {
                        // Polls every 200 ms; an interrupt is only logged and the loop keeps
                        // waiting, so this thread ends only once contacts are ready.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "InterruptedException", e);
                    }
                }
                // The phone number list is rebuilt before the request so the server call works
                // from the loaded contacts.
                mContactBusiness.initArrayListPhoneNumber();
                setInfoAllPhoneNumber();
            }
        };
        threadSyncContact.start();
    }

    /**
     * Runs on the worker thread from synContactToServer; label text changes go through
     * runOnUiThread because the thread the callbacks arrive on is not fixed here.
     */
    public void setInfoAllPhoneNumber() {
        ContactRequestHelper.getInstance(mApplication).setInfoAllPhoneNumber(new ContactRequestHelper.onResponseSetContactListener() {
            @Override
            public void onResponse(ArrayList<PhoneNumber> arrayList) {
                // The flag is cleared before anything else so a later tap can start a new sync
                // even if the fragment has detached.
                isSyncingContact = false;
                if (mParentActivity != null) {
                    mParentActivity.showToast(mParentActivity.getString(R.string.msg_sync_contact_success), Toast.LENGTH_LONG);
                }
                if (progressBarSyncContact != null)
                    progressBarSyncContact.setVisibility(View.GONE);
                if (tvInforSyncContact != null && mParentActivity != null)
                    mParentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvInforSyncContact.setText(R.string.setting_sync_contact_suggest);
                        }
                    });
                // Merges the server's returned numbers into local contact data; skipped only when
                // the business object is null.
                if (mContactBusiness != null)
                    mContactBusiness.updateContactInfo(arrayList);
            }

            @Override
            public void onError(int errorCode) {
                // Failure clears the flag, shows the failure toast and restores the suggestion
                // text.
                isSyncingContact = false;
                if (mParentActivity != null) {
                    mParentActivity.showToast(mParentActivity.getString(R.string.msg_sync_contact_fail), Toast.LENGTH_LONG);
                }
                if (tvInforSyncContact != null)
                    if (mParentActivity != null) {
                        mParentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvInforSyncContact
                                        .setText(R.string.setting_sync_contact_suggest);
                            }
                        });
                    }
            }
        });
    }

    /**
     * Builds a confirm dialog whose positive button asks the host to deactivate the account;
     * cancel just closes it.
     */
    public void showDeactiveAccountPopup(SettingActivity activity) {

        Resources res = activity.getResources();
        DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
        dialogConfirm.setLabel(res.getString(R.string.warning)).
                setMessage(res.getString(R.string.msg_deactive_account)).
                setNegativeLabel(res.getString(R.string.cancel)).
                setPositiveLabel(res.getString(R.string.ok)).setPositiveListener(result -> {
            // Re-checked because the dialog can outlive the attachment and onDetach nulls the
            // listener.
            if (mListener != null)
                mListener.deactiveAccount();
        }).show();
    }

    /**
     * Contract the host activity must implement, enforced by the cast in onAttach; this fragment
     * calls only navigateToSettingDetail, navigateToTranslation and deactiveAccount.
     */
    public interface OnFragmentSettingListener {
        void inviteFriend();

        void addNewContact();

        void deactiveAccount();

        void navigateToLockApp();

        void updatePassword();

        void navigateToBlockList();

        void navigateToHideThread();

        void navigateToBackup();

        void navigateToSettingDetail(int action);

        void navigateToTranslation();
    }
}
