/*
 * Shows the app's about screen: the version line, the update status, the about-us text and a
 * hidden debug-code dialog. initView looks up the views and fills in the version and update state,
 * then wires the listeners, sets the title and fills the about text. Tapping the logo
 * COUNT_OPEN_DIALOG times opens a text dialog. The entered code can turn debug logging on or off,
 * start a log upload, show a revision toast, list account and domain settings, or switch between
 * test and production servers. onAttach requires the host context to implement
 * OnFragmentAppInfoListener.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.lordenix.utils.LogDebugHelper;
import com.tallaren.superapp.R;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class AboutFragment extends BaseSettingFragment {
    private static final String TAG = AboutFragment.class.getSimpleName();
    /**
     * The tap counter goes back to zero when it reaches this value, so every seventh tap opens the
     * dialog again.
     */
    private final static int COUNT_OPEN_DIALOG = 7;
    /**
     * Each code is matched by exact String.equals, so extra spaces or different characters match
     * none of them.
     */
    private static final String ENABLE_LOG_DEBUG = "*098#";
    private static final String EXPORT_AND_UPLOAD_LOG_DEBUG = "*097#";
    private static final String DISABLE_LOG_DEBUG = "*096#";
    private static final String SHOW_REVISION = "*101#";
    private static final String SHOW_ALL_INFO = "#MC#0*";
    private static final String SWITCH_SV_TEST = "#MC#dev*";
    private static final String SWITCH_SV_PROD = "#MC#prod*";
    private ImageView ivIcon;
    AppCompatTextView tvVersion;
    AppCompatTextView tvVersionDes;
    RoundTextView btnUpdate;
    View ivCircleRed;
    TextView tv_about_us;

    private OnFragmentAppInfoListener mListener;
    /**
     * Counts logo taps in this fragment instance only, so a recreated fragment starts again from
     * zero.
     */
    private int countClick;

    @Override
    public int getResIdView() {
        return R.layout.fragment_about_app_v5;
    }

    public static AboutFragment newInstance() {
        // The arguments bundle is empty; nothing reads arguments in this class.
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AboutFragment() {
    }

    @Override
    protected void initView(View v) {
        // The views must be found before setListener runs, because the logo and update listeners
        // dereference ivIcon and btnUpdate.
        findComponentViews(v);
        setListener();
        setTitle(R.string.about_us_new);
        setAboutUs();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Casting at attach time makes a wrong host fail at once. The exception is logged and
            // then rethrown, so attaching fails.
            mListener = (OnFragmentAppInfoListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding on to a detached context.
        mListener = null;
    }

    @Override
    public String getName() {
        return "";
    }

    private void findComponentViews(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.imgIconApp);
        tvVersion = (AppCompatTextView) convertView.findViewById(R.id.tvVersionApp);
        tvVersionDes = (AppCompatTextView) convertView.findViewById(R.id.tvVersionDes);
        btnUpdate = (RoundTextView) convertView.findViewById(R.id.btnUpdate);
        ivCircleRed = convertView.findViewById(R.id.ivCircleRed);
        tv_about_us = (TextView) convertView.findViewById(R.id.tv_about_us);
        // Any exception in version formatting or the update check is only logged, and the views
        // keep their layout defaults.
        try {
            // The fixed string "1.3.4" fills the placeholder in the version_name format resource.
            tvVersion.setText(String.format(getString(R.string.version_name), "1.3.4"));
            // When an update is flagged, the update button and the red dot are made visible.
            // Otherwise their visibility is left as the layout sets it.
            if (mApplication.getConfigBusiness().isUpdate()) {
                tvVersionDes.setText(R.string.has_new_version);
                btnUpdate.setVisibility(View.VISIBLE);
                ivCircleRed.setVisibility(View.VISIBLE);
            } else {
                tvVersionDes.setText(R.string.update_status);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    private void setAboutUs() {
        // HTML parsing treats the plain "\n" joins as whitespace, so any visible line breaks must
        // come from markup inside the three string resources.
        tv_about_us.setText(Html.fromHtml(getString(R.string.our_app)
                + "\n" + getString(R.string.our_mission)
                + "\n" + getString(R.string.our_team)));
    }

    private void setListener() {
        setHelpListener();
        setPrivacyListener();
        setUpdateListener();
        setLogoListener();
    }

    private void setLogoListener() {
        /*
         * Tapping the logo COUNT_OPEN_DIALOG times opens a hidden dialog for debug codes.
         */
        ivIcon.setOnClickListener(view -> {
            // For example, taps one to six only raise the counter. The seventh tap equals
            // COUNT_OPEN_DIALOG, which resets the counter to 0 and opens the dialog.
            countClick++;
            if (countClick == COUNT_OPEN_DIALOG) {
                countClick = 0;
                // A new dialog is built for each opening, so no entered text carries over.
                DialogEditText dialogEditText = new DialogEditText(mParentActivity, false);
                dialogEditText.setLabel("Enter code");
                dialogEditText.setNegativeLabel(getString(R.string.exit));
                dialogEditText.setPositiveLabel(getString(R.string.ok));
                // The result is checked against the codes in order. Input that matches none of
                // them closes the dialog with no effect and no message.
                dialogEditText.setPositiveListener(result -> {
                    if (ENABLE_LOG_DEBUG.equals(result)) {
                        Toast.makeText(mApplication, "Enable log debug", Toast.LENGTH_SHORT).show();
                        LogDebugHelper.getInstance(mApplication).setLogEnabled(true);
                    } else if (EXPORT_AND_UPLOAD_LOG_DEBUG.equals(result)) {
                        // The upload is started with true, and unlike the logging codes, no toast
                        // confirms it.
                        mApplication.getTransferFileBusiness().startUploadLog(true);
                    } else if (DISABLE_LOG_DEBUG.equals(result)) {
                        Toast.makeText(mApplication, "Disable log debug", Toast.LENGTH_SHORT).show();
                        LogDebugHelper.getInstance(mApplication).setLogEnabled(false);
                    } else if (SHOW_REVISION.equals(result)) {
                        // The revision text is a fixed literal and is not read from any build
                        // data.
                        Toast.makeText(mApplication, "REVISION: 16187", Toast.LENGTH_SHORT).show();
                    } else if (SHOW_ALL_INFO.equals(result)) {
                        showAllInfo();
                    } else if (SWITCH_SV_TEST.equals(result)) {
                        switchToServerTest(true);
                    } else if (SWITCH_SV_PROD.equals(result)) {
                        switchToServerTest(false);
                    }
                });
                dialogEditText.show();
            }
        });
    }

    private void setHelpListener() {
    }

    private void setPrivacyListener() {
    }

    private void setUpdateListener() {
        // The flag is read once, when the listeners are set. If it turns true later, the button
        // gets no click listener until the view is set up again.
        if (mApplication.getConfigBusiness().isUpdate()) {
            // Opens the store page for the package id passed here.
            btnUpdate.setOnClickListener(view -> NavigateActivityHelper.navigateToPlayStore(mParentActivity, "com.tallaren.superapp"));
        }
    }

    private void showAllInfo() {
        DialogMessage dialogMessage = new DialogMessage(mParentActivity, true);
        // Collects account values and many configured domains into one multi-line message with a
        // single OK button.
        String phoneNumber = mApplication.getReengAccountBusiness().getJidNumber();
        String token = mApplication.getReengAccountBusiness().getToken();
        // The last four characters of the token are removed before it is displayed.
        token = token.substring(0, token.length() - 4);
        // Reads the SSL preference, with -1 returned when it has never been stored.
        int ssl = mApplication.getPref().getInt("PREF_MOCHA_ENABLE_SSL", -1);
        // Each line has the form "label: value". A dashed separator and a blank line set the older
        // file, image and media domains apart at the end.
        dialogMessage.setMessage("Msisdn: " + phoneNumber + "\n"
                + "uuid: " + Utilities.getUuidApp() + "\n"
                + "Token: " + token + "\n"
                + "SSL: " + ssl + "\n"
                + "isDev: " + mApplication.getReengAccountBusiness().isDev() + "\n"
                + "OTP: " + UrlConfigHelper.getInstance(mApplication).getDomainOTP() + "\n"
                + "FileV1: " + ConfigLocalized.DOMAIN_KAKOAK_API + "\n"
                + "Message: " + UrlConfigHelper.getInstance(mApplication).getDomainMessage() + "\n"
                + "ImageV1: " + UrlConfigHelper.getInstance(mApplication).getDomainImage() + "\n"
                + "OnMediaV1: " + UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() + "\n"
                + "MochaVideo: " + UrlConfigHelper.getInstance(mApplication).getDomainLordeNixVideo() + "\n"
                + "KeengMusic: " + UrlConfigHelper.getInstance(mApplication).getDomainKeengMusic() + "\n"
                + "KeengMusicSearch: " + UrlConfigHelper.getInstance(mApplication).getDomainKeengMusicSearch() + "\n"
                + "KeengMovies: " + UrlConfigHelper.getInstance(mApplication).getDomainKeengMovies() + "\n"
                + "NetNews: " + UrlConfigHelper.getInstance(mApplication).getDomainNetnews() + "\n"
                + "Tiin: " + UrlConfigHelper.getInstance(mApplication).getDomainTiin() + "\n"
                + "ServiceKeeng: " + UrlConfigHelper.getInstance(mApplication).getDomainServiceKeeng() + "\n"
                + "MediaKeeng: " + UrlConfigHelper.getInstance(mApplication).getDomainMediaKeeng() + "\n"
                + "ImageKeeng: " + UrlConfigHelper.getInstance(mApplication).getDomainImageKeeng() + "\n"
                + "domainGameIQ: " + mApplication.getConfigBusiness().getContentConfigByKey("domain.game.iq") + "\n"
                + "--------------------" + "\n"
                + "\n"
                + "FileOld: " + UrlConfigHelper.getInstance(mApplication).getDomainFileOld() + "\n"
                + "ImageOld: " + UrlConfigHelper.getInstance(mApplication).getDomainImageOld() + "\n"
                + "OnMediaOld: " + UrlConfigHelper.getInstance(mApplication).getDomainOnMediaOld());
        dialogMessage.setLabelButton("OK");
        dialogMessage.show();
    }

    private void switchToServerTest(boolean isTestServer) {
        // The dev flag is set first, and the success toast appears right away, whatever happens to
        // the later request.
        mApplication.getReengAccountBusiness().setDev(isTestServer);
        Toast.makeText(mApplication, "Switch to server " + (isTestServer ? "dev" : "product") + " success", Toast.LENGTH_SHORT).show();

        // Only anonymous sessions make a further request. For other logins, switching ends with
        // the flag and the toast.
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            // The loading dialog is shown before the request and is hidden only in onComplete.
            mParentActivity.showLoadingDialog("", R.string.loading);
            mApplication.getApplicationComponent().provideUserApi()
                    .getInfoAnonymous("ANONYMOUS_API_KEY_PLACEHOLDER", new ApiCallbackV2<String>() {
                @Override
                public void onSuccess(String msg, String s) {
                    // On success, the configuration is fetched from the server again so it follows
                    // the newly selected server.
                    mApplication.getConfigBusiness().getConfigFromServer(true, true);
                }

                @Override
                public void onError(String s) {

                }

                @Override
                public void onComplete() {
                    // Hiding the dialog here depends on the callback reaching onComplete.
                    // Otherwise the loading dialog stays on screen.
                    mParentActivity.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Host activities must implement this contract, as enforced in onAttach. It declares two
     * web-view navigation methods.
     */
    public interface OnFragmentAppInfoListener {
        void navigateToWebView(String linkWebview);

        void navigateWebViewInApp(String link, int type);

    }
}
