/*
 * Shows the app's about screen: the version text, an update button when the config reports a newer
 * version, and help and privacy rows whose links are passed to the host activity through
 * OnSettingLinkListener. setupViews fills the version area before wiring click handlers, because
 * updateVersionInfo is where appIcon is looked up and setupIconClick needs it. Every seventh tap
 * on the icon opens a code prompt. The entered code picks a debug action: turning analytics
 * logging on or off, enabling the debug helper, showing account and server-domain details, or
 * switching between dev and production servers and then requesting config again. The host listener
 * is set in onAttach and cleared in onDetach.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.lordenix.core.Analytics;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.ui.dialog.InputDialog2;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class AboutFragment extends BaseSettingFragment {

  private static final String TAG = "AboutFragment";

  @BindView(R.id.viewGroupAppInfor) ConstraintLayout viewAppVersion;
  @BindView(R.id.tvVersionApp) AppCompatTextView tvVersion;
  @BindView(R.id.tvVersionDes) AppCompatTextView tvVersionDes;
  @BindView(R.id.btnUpdate) RoundTextView btnUpdate;
  /**
   * Red dot that updateVersionInfo makes visible only when a new version is reported.
   */
  @BindView(R.id.ivCircleRed) View ivCircleRed;
  /**
   * Not bound by Butter Knife; updateVersionInfo assigns it with findViewById.
   */
  private ImageView appIcon;

  /**
   * The host activity, cast in onAttach; help and privacy clicks call it without a null check.
   */
  private OnSettingLinkListener listener;

  /**
   * Taps on the app icon since the last time the code prompt opened; it goes back to 0 on the
   * seventh tap.
   */
  private int clickCount;

  /**
   * The host activity must implement this to open a URL under a toolbar title given as a string
   * resource.
   */
  public interface OnSettingLinkListener {
    void onOpenLink(String url, int titleResId);
  }

  public AboutFragment() {

  }

  /**
   * Attaches an empty arguments bundle; the fragment reads no arguments.
   */
  public static AboutFragment newInstance() {
    AboutFragment fragment = new AboutFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // Throws ClassCastException when the host activity does not implement OnSettingLinkListener,
      // so the screen cannot attach to an unsuitable activity.
      listener = (OnSettingLinkListener) context;
    } catch (ClassCastException e) {
      Logger.error(TAG, "ClassCastException", e);
      throw new ClassCastException(context.toString()
          + " must implement OnFragmentSettingListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the reference to the activity so the fragment does not hold it after it detaches.
    listener = null;
  }

  @Override
  public String getScreenName() {
    return "";
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_about_app_v5;
  }

  @BindView(R.id.setting_help_view) LinearLayoutCompat mViewHelp;
  @BindView(R.id.setting_privacy_view) LinearLayoutCompat mViewPrivacy;

  @Override
  protected void setupViews(View view) {
    // Must come before setupListeners, because setupIconClick uses the appIcon field that this
    // call assigns.
    updateVersionInfo(view);
    setupListeners();
    setToolbarTitle(R.string.setting_about);
  }

  private void updateVersionInfo(View view) {
    appIcon = (ImageView) view.findViewById(R.id.imgIconApp);
    try {
      // Fills the version_name format string with the fixed literal "1.0.8" rather than a value
      // read from the package.
      tvVersion.setText(String.format(getString(R.string.version_name), "1.0.8"));

      // Below API 19 (KITKAT) the new-version check is skipped and only a fixed status text is
      // shown. The button and red dot then keep their layout visibility.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        if (application.getConfigBusiness().hasNewVersion()) {
          tvVersionDes.setText(R.string.has_new_version);
          btnUpdate.setVisibility(View.VISIBLE);
          ivCircleRed.setVisibility(View.VISIBLE);
        } else {
          tvVersionDes.setText(R.string.update_status);
        }
      } else {
        tvVersionDes.setText(R.string.update_status_sdk_less_than_19);
      }
    } catch (Exception e) {
      // Any failure here is logged and swallowed, so the screen still opens; text that was not yet
      // set keeps its layout default.
      Logger.error(TAG, "Exception", e);
    }
  }

  private void setupListeners() {
    setupHelpClick();
    setupPrivacyClick();
    setupUpdateButton();
    setupIconClick();
  }

  private void setupIconClick() {
    appIcon.setOnClickListener(v -> onIconClicked(v));
  }

  // Seven taps on the app icon open a hidden prompt for service codes.
  private void onIconClicked(View v) {
    // Uses an equality check with a reset. Taps 1 to 6 only count; the 7th makes the count 7,
    // resets it to 0 and opens the dialog, and the 14th tap opens it again.
    clickCount++;
    if (clickCount == 7) {
      clickCount = 0;
      InputDialog2 inputDialog = new InputDialog2(settingActivity, false);
      inputDialog.setLabel("Enter code");
      inputDialog.setNegativeLabel(getString(R.string.exit));
      inputDialog.setPositiveLabel(getString(R.string.ok));
      // The cast fixes the lambda's target type so the entered text reaches handleSecretCode as a
      // String.
      inputDialog.setPositiveListener((DialogCallback2<String>) s -> handleSecretCode(s));
      inputDialog.show();
    }
  }

  /**
   * Compares the exact entered text against a fixed list of codes. Input that matches none of
   * them, including an empty string, does nothing.
   */
  private void handleSecretCode(String s) {
    if ("*098#".equals(s)) {
      Toast.makeText(application, "Enable log debug", Toast.LENGTH_SHORT).show();
      Analytics.getInstance(application).setDebugLog(true);
    } else if ("*097#".equals(s)) {
      application.getDebugHelper().setEnabled(true);
    } else if ("*096#".equals(s)) {
      Toast.makeText(application, "Disable log debug", Toast.LENGTH_SHORT).show();
      Analytics.getInstance(application).setDebugLog(false);
    } else if ("*101#".equals(s)) {
      Toast.makeText(application, "REVISION: 15548", Toast.LENGTH_SHORT).show();
    } else if ("#MC#0*".equals(s)) {
      showDebugInfo();
    } else if ("#MC#dev*".equals(s)) {
      switchServer(true);
    } else if ("#MC#prod*".equals(s)) {
      switchServer(false);
    }
  }

  /**
   * Stores the server choice first. Only a valid account then triggers a keyed request behind a
   * loading dialog; without one, only the stored flag and the toast change.
   */
  private void switchServer(boolean isDev) {
    application.getAccountBusiness().setDevServer(isDev);
    String message = "Switch to server " + (isDev ? "dev":"product") + " success";
    Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    if (application.getAccountBusiness().isValidAccount()) {
      settingActivity.showDialogWithMessageRes("", R.string.loading);
      application.getApiManager().getAccountApi().requestWithKey("YOUR_CLIENT_KEY", new ApiCallback2<String>() {
        @Override
        public void onSuccess(String response, String rawData) {
          // A successful keyed request leads to a fresh config request, so the config is fetched
          // again after the switch.
          application.getConfigBusiness().requestConfig(true, true);
        }

        @Override
        public void onComplete() {
          // Closes the loading dialog that was opened just before this request.
          settingActivity.dismissLoadingDialog();
        }

        @Override
        public void onError(String s) {

        }
      });
    }
  }

  private void showDebugInfo() {
    MessageDialog messageDialog = new MessageDialog(settingActivity, true);
    String msisdn = application.getAccountBusiness().getMsisdn();
    String token = application.getAccountBusiness().getToken();
    // Cuts the last four characters from the token before it is shown. This needs a non-null token
    // of at least four characters; for example "abcdefgh" becomes "abcd".
    token = token.substring(0, token.length() - 4);
    // Shows -1 when the SSL preference has never been stored.
    int sslEnable = application.getPreferences().getInt("PREF_MOCHA_ENABLE_SSL", -1);
    String isDev = String.valueOf(application.getAccountBusiness().isDev());
    String message = "Msisdn: " + msisdn
        + "\nuuid: " + ListUtils.getDeviceUuid()
        + "\nToken: " + token
        + "\nSSL: " + sslEnable
        + "\nisDev: " + isDev
        + "\nOTP: " + ServerConfig.getInstance(application).getOtpDomain()
        + "\nFileV1: " + ServerConfig.getInstance(application).getFileDomainV1()
        + "\nMessage: " + ServerConfig.getInstance(application).getMessageDomain()
        + "\nImageV1: " + ServerConfig.getInstance(application).getImageDomainV1()
        + "\nOnMediaV1: " + ServerConfig.getInstance(application).getOnMediaDomainV1()
        + "\nMochaVideo: " + ServerConfig.getInstance(application).getMochaVideoDomain()
        + "\nKeengMusic: " + ServerConfig.getInstance(application).getKeengMusicDomain()
        + "\nKeengMusicSearch: " + ServerConfig.getInstance(application).getKeengMusicSearchDomain()
        + "\nKeengMovies: " + ServerConfig.getInstance(application).getKeengMoviesDomain()
        + "\nNetNews: " + ServerConfig.getInstance(application).getNetNewsDomain()
        + "\nTiin: " + ServerConfig.getInstance(application).getTiinDomain()
        + "\nServiceKeeng: " + ServerConfig.getInstance(application).getServiceKeengDomain()
        + "\nMediaKeeng: " + ServerConfig.getInstance(application).getMediaKeengDomain()
        + "\nImageKeeng: " + ServerConfig.getInstance(application).getImageKeengDomain()
        + "\ndomainGameIQ: " + application.getConfigBusiness().getConfig("domain.game.iq")
        + "\n--------------------"
        + "\n\nFileOld: " + ServerConfig.getInstance(application).getFileDomainOld()
        + "\nImageOld: " + ServerConfig.getInstance(application).getImageDomainOld()
        + "\nOnMediaOld: " + ServerConfig.getInstance(application).getOnMediaDomainOld();
    messageDialog.setMessage(message);
    messageDialog.setPositiveLabel("OK");
    messageDialog.show();
  }

  private void setupUpdateButton() {
    // The click handler is attached only when a new version is reported, which matches the case in
    // which updateVersionInfo shows the button.
    if (application.getConfigBusiness().hasNewVersion()) {
      btnUpdate.setOnClickListener(v -> onUpdateClicked(v));
    }
  }

  private void onUpdateClicked(View v) {
    // Sends the user to the store listing for this package name.
    ChatNavigator.openStore(settingActivity, "com.tallaren.superapp");
  }

  private void onHelpClicked(View v) {
    String url = getString(R.string.help_link);
    // The host activity opens the help URL from resources, with setting_help as the title.
    listener.onOpenLink(url, R.string.setting_help);
  }

  private void setupHelpClick() {
    mViewHelp.setOnClickListener(v -> onHelpClicked(v));
  }

  private void onPrivacyClicked(View v) {
    String url = getString(R.string.privacy_link);
    // The same flow as help, using the privacy URL and title.
    listener.onOpenLink(url, R.string.setting_privacy);
  }

  private void setupPrivacyClick() {
    mViewPrivacy.setOnClickListener(v -> onPrivacyClicked(v));
  }
}
