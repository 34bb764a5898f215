/*
 * Holds the current account in memory, loaded from the account table by initAccountFromDatabase()
 * and replaced by every save through updateReengAccount(). A login first stores an inactive row
 * with createReengAccountBeforeLogin(); the account only counts as valid once it is active and has
 * both a number and a token, and lockAccount() turns it inactive again. Per-account server values,
 * the anonymous and dev flags, and counters for games, ads and location requests sit in the shared
 * preferences beside it. Feature switches are looked up in the content configuration on each call,
 * where only the value "1" counts as on. deactivateAccount() tells the server first, then drops
 * the XMPP connection, the row, most preference keys and the stored contacts.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.database.datasource.ReengAccountDataSource;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.network.file.UploadListener;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.util.Log;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQInfo;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The logged-in account. The account row (number, token, region, profile) lives in the my_account
 * table; the login state and the per-account server values live in the app preferences. There is
 * no valid account on a first start; one is valid once it is saved active with a number and token.
 */
public class ReengAccountBusiness {
    private static final String TAG = "ReengAccountBusiness";
    /**
     * Used when the account has no region, both when creating it before login and in
     * getRegionCode().
     */
    private static final String DEFAULT_REGION = "TL";
    /**
     * These preference keys do not depend on the number; deactivateAccount() removes most of them
     * but keeps PREF_DEV, PREF_GAME_IQ_PLAYED, the PREF_ADS_VIP_SHOWN counters and
     * PREF_LOCATION_SENT.
     */
    private static final String PREF_ANONYMOUS = "pref_account_anonymous";
    private static final String PREF_DEV = "pref_account_dev";
    private static final String PREF_USING_MOSAN = "pref_account_using_mosan";
    private static final String PREF_KAKOAK_API = "pref_account_kakoak_api";
    private static final String PREF_OPERATOR = "pref_account_operator";
    private static final String PREF_VIP = "pref_account_vip";
    private static final String PREF_CBNV = "pref_account_cbnv";
    private static final String PREF_CALLOUT_STATE = "pref_account_callout_state";
    private static final String PREF_USING_DESKTOP = "pref_account_using_desktop";
    private static final String PREF_LOCATION_ID = "pref_account_location_id";
    private static final String PREF_EMAIL = "pref_account_email";
    private static final String PREF_GAME_IQ_PLAYED = "pref_account_game_iq_played";
    /**
     * A prefix: the video category id is appended, giving one show counter per category.
     */
    private static final String PREF_ADS_VIP_SHOWN = "pref_account_ads_vip_shown";
    /**
     * Holds the last number for which the location request was sent.
     */
    private static final String PREF_LOCATION_SENT = "pref_account_location_sent";

    private final ApplicationController mApplication;
    private final SharedPreferences mPref;
    /**
     * Written under this object's lock but read without it by the getters; null before
     * initAccountFromDatabase(), when loading fails, and after deactivateAccount().
     */
    private ReengAccount mCurrentAccount;
    /**
     * These three flags live only in memory and start as false on each process start.
     */
    private boolean inProgressLoginFromAnonymous = false;
    private boolean processingChangeNumber = false;
    private boolean showForceDialog = false;

    public ReengAccountBusiness(ApplicationController application) {
        mApplication = application;
        mPref = application.getPref();
    }

    private ReengAccountDataSource getDataSource() {
        return ReengAccountDataSource.getInstance(mApplication);
    }

    public synchronized void initAccountFromDatabase() {
        try {
            // A failing read is treated as having no account.
            mCurrentAccount = getDataSource().getAccount();
        } catch (Exception e) {
            Log.e(TAG, "initAccountFromDatabase", e);
            mCurrentAccount = null;
        }
    }

    public ReengAccount getCurrentAccount() {
        return mCurrentAccount;
    }

    /**
     * Saves the account: a new one is inserted (and becomes the current account), a known one is
     * updated.
     */
    public synchronized void updateReengAccount(ReengAccount account) {
        if (account == null) {
            return;
        }
        // An id of zero or below means the row was never stored, so it is inserted.
        if (account.getId() <= 0) {
            getDataSource().createReengAccount(account);
        } else {
            getDataSource().updateReengAccount(account);
        }
        // Whatever object was passed becomes the current account, even if it is a different
        // instance from the one held before.
        mCurrentAccount = account;
    }

    /**
     * A new, not yet active account for the number about to log in; it replaces any stored one.
     */
    public synchronized void createReengAccountBeforeLogin(Context context, String numberJid, String regionCode) {
        ReengAccount account = new ReengAccount();
        account.setNumberJid(numberJid);
        // An empty region falls back to DEFAULT_REGION.
        account.setRegionCode(TextUtils.isEmpty(regionCode) ? DEFAULT_REGION : regionCode);
        account.setActive(false);
        // The current account becomes the object the data source returns from the insert.
        mCurrentAccount = getDataSource().createReengAccount(account);
    }

    public boolean isValidAccount() {
        // Read once into a local so that all four checks see the same object even if another
        // thread replaces the field.
        ReengAccount account = mCurrentAccount;
        return account != null && account.isActive() && !TextUtils.isEmpty(account.getJidNumber())
                && !TextUtils.isEmpty(account.getToken());
    }

    /**
     * The server refused the token (401/409) or the user logs out: the account stays but is no
     * longer active, so the next start shows the login.
     */
    public synchronized void lockAccount(ApplicationController application, boolean isDeleteToken) {
        if (mCurrentAccount == null) {
            return;
        }
        // Either way isValidAccount() now returns false because the account is inactive;
        // isDeleteToken also clears the stored token.
        mCurrentAccount.setActive(false);
        if (isDeleteToken) {
            mCurrentAccount.setToken(null);
        }
        getDataSource().updateReengAccount(mCurrentAccount);
    }

    /**
     * Tells the server the account is deactivated, then logs out here: the account row and the
     * account preferences are removed.
     */
    public void deactivateAccount(Context context) throws XMPPException {
        IQInfo iq = new IQInfo("deactive_account");
        iq.setType(IQ.Type.SET);
        // Sent before destroyXmpp() because it needs the live connection; if sending throws, the
        // exception leaves here and nothing local is deleted.
        mApplication.getXmppManager().sendPacketNoWaitResponse(iq);
        mApplication.getXmppManager().destroyXmpp();
        synchronized (this) {
            // The row, the field and the preferences are cleared together under the lock; the
            // contact tables are cleared after it is released.
            getDataSource().deleteReengAccount();
            mCurrentAccount = null;
            mPref.edit().remove(PREF_ANONYMOUS).remove(PREF_KAKOAK_API).remove(PREF_OPERATOR).remove(PREF_VIP)
                    .remove(PREF_CBNV).remove(PREF_CALLOUT_STATE).remove(PREF_USING_DESKTOP).remove(PREF_LOCATION_ID)
                    .remove(PREF_EMAIL).remove(PREF_USING_MOSAN).apply();
        }
        clearContactData(mApplication);
    }

    /**
     * Removes the contacts of the previous number (after a change of number or region).
     */
    public void clearContactData(ApplicationController application) {
        // The in-memory contacts are cleared before the contact and number tables are emptied.
        application.getContactBusiness().clearMemoryDataContact();
        com.tallaren.superapp.database.datasource.ContactDataSource.getInstance(application).deleteAllTable();
        com.tallaren.superapp.database.datasource.NumberDataSource.getInstance(application).deleteAllTable();
    }

    // ---- identity ----

    public String getJidNumber() {
        // These getters return null while there is no account.
        return mCurrentAccount == null ? null : mCurrentAccount.getJidNumber();
    }

    public String getMsisdn() {
        return getJidNumber();
    }

    public String getToken() {
        return mCurrentAccount == null ? null : mCurrentAccount.getToken();
    }

    public String getUserName() {
        return mCurrentAccount == null ? null : mCurrentAccount.getName();
    }

    public String getName() {
        return getUserName();
    }

    public String getLastChangeAvatar() {
        return mCurrentAccount == null ? null : mCurrentAccount.getLastChangeAvatar();
    }

    public String getEmail(Context context) {
        // The context is not used; an email that was never stored gives the empty string.
        return mPref.getString(PREF_EMAIL, "");
    }

    public String getRegionCode() {
        String region = mCurrentAccount == null ? null : mCurrentAccount.getRegionCode();
        // Example: with no account, or one with an empty region, this returns DEFAULT_REGION, so
        // isTimorLeste() is true and the other two region checks are false.
        return TextUtils.isEmpty(region) ? DEFAULT_REGION : region;
    }

    public String getCountryCode() {
        return getRegionCode();
    }

    public boolean isVietnam() {
        return "VN".equalsIgnoreCase(getRegionCode());
    }

    public boolean isCambodia() {
        return "KH".equalsIgnoreCase(getRegionCode());
    }

    public boolean isTimorLeste() {
        return "TL".equalsIgnoreCase(getRegionCode());
    }

    public String getCurrentLanguage() {
        // The app's chosen language from LocaleManager, which can differ from the device language
        // below.
        return LocaleManager.getLanguage(mApplication);
    }

    public String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // ---- login state ----

    public boolean isAnonymousLogin() {
        return mPref.getBoolean(PREF_ANONYMOUS, false);
    }

    public boolean isAnonymous() {
        return isAnonymousLogin();
    }

    public void setAnonymous(boolean anonymous) {
        mPref.edit().putBoolean(PREF_ANONYMOUS, anonymous).apply();
    }

    public boolean isInProgressLoginFromAnonymous() {
        return inProgressLoginFromAnonymous;
    }

    public void setInProgressLoginFromAnonymous(boolean inProgress) {
        inProgressLoginFromAnonymous = inProgress;
        // The listener fires only when progress ends and the anonymous flag is already false, so
        // setAnonymous(false) has to come before setInProgressLoginFromAnonymous(false).
        if (!inProgress && !isAnonymousLogin()) {
            ListenerHelper.getInstance().onLoginFromAnonymous();
        }
    }

    public boolean isDev() {
        return mPref.getBoolean(PREF_DEV, false);
    }

    public void setDev(boolean dev) {
        mPref.edit().putBoolean(PREF_DEV, dev).apply();
    }

    /**
     * The app may connect unless the server has asked for a forced update.
     */
    public boolean isValidRevision() {
        // A missing or empty "force.update.url" means valid, so the revision counts as valid until
        // the configuration holds that key.
        return TextUtils.isEmpty(getUrlForceUpdate());
    }

    public String getMsgForceUpdate() {
        return mApplication.getConfigBusiness().getContentConfigByKey("force.update.msg");
    }

    public String getUrlForceUpdate() {
        return mApplication.getConfigBusiness().getContentConfigByKey("force.update.url");
    }

    public boolean isShowForceDialog() {
        return showForceDialog;
    }

    public void setShowForceDialog(boolean show) {
        showForceDialog = show;
    }

    public boolean isProcessingChangeNumber() {
        return processingChangeNumber;
    }

    public void setProcessingChangeNumber(boolean processing) {
        processingChangeNumber = processing;
    }

    /**
     * After a reconnect: a finished number change is over, so the flag is cleared.
     */
    public void processChangeNumber() {
        // The flag is cleared only while XMPP is authenticated; otherwise it stays set for the
        // next call.
        if (processingChangeNumber && mApplication.getXmppManager().isAuthenticated()) {
            processingChangeNumber = false;
        }
    }

    // ---- values the server sends for this account ----

    public String getKakoakApi() {
        return mPref.getString(PREF_KAKOAK_API, "");
    }

    public String getOperator() {
        return mPref.getString(PREF_OPERATOR, null);
    }

    public boolean isViettel() {
        String operator = getOperator();
        // True when the stored operator name contains the fixed word, ignoring case; no stored
        // operator gives false.
        return operator != null && operator.toLowerCase(Locale.US).contains("viettel");
    }

    public boolean isOperatorViettel() {
        return isViettel();
    }

    public boolean isVip() {
        return mPref.getBoolean(PREF_VIP, false);
    }

    public boolean isCBNV() {
        return mPref.getBoolean(PREF_CBNV, false);
    }

    public int getCallOutState() {
        return mPref.getInt(PREF_CALLOUT_STATE, 0);
    }

    public int getUsingDesktop() {
        return mPref.getInt(PREF_USING_DESKTOP, 0);
    }

    public String getLocationId() {
        return mPref.getString(PREF_LOCATION_ID, "");
    }

    public boolean isUsingMosan() {
        return mPref.getBoolean(PREF_USING_MOSAN, false);
    }

    public void setUsingMosan(boolean usingMosan) {
        mPref.edit().putBoolean(PREF_USING_MOSAN, usingMosan).apply();
    }

    public boolean isPermissionShowBirthday() {
        // Any non-zero permission counts as shown; updatePermissionBirthday() writes only 1 or 0.
        return mCurrentAccount != null && mCurrentAccount.getPermission() != 0;
    }

    public void updatePermissionBirthday(boolean show) {
        if (mCurrentAccount != null) {
            mCurrentAccount.setPermission(show ? 1 : 0);
            updateReengAccount(mCurrentAccount);
        }
    }

    // ---- features switched by the content configuration ----

    private boolean isConfigOn(String key) {
        // Only the exact value "1" is on, so a missing key means off, unlike the switches in
        // ContentConfigBusiness, which are on when missing.
        return "1".equals(mApplication.getConfigBusiness().getContentConfigByKey(key));
    }

    public boolean isVipSupported() {
        return isConfigOn("vip.enable");
    }

    public boolean isShowVipOption() {
        // Example: "vip.enable" set to "1" with the stored VIP flag false gives true; once the
        // flag is true the option is hidden.
        return isVipSupported() && !isVip();
    }

    public boolean isAvnoEnable() {
        return isConfigOn("avno.enable");
    }

    public boolean isEnableCallOut() {
        return isConfigOn("callout.enable");
    }

    public boolean isCalloutGlobalEnable() {
        return isConfigOn("callout.global.enable");
    }

    public boolean isCallEnable() {
        return isConfigOn("call.enable");
    }

    public boolean isSmsInEnable() {
        return isConfigOn("smsin.enable");
    }

    public boolean isE2eEnable() {
        return isConfigOn("e2e.enable");
    }

    public boolean isTranslatable() {
        return isConfigOn("translate.enable");
    }

    public boolean isEnableUploadLog() {
        return isConfigOn("upload.log.enable");
    }

    public boolean isEnableChangeNumber() {
        return isConfigOn("change.number.enable");
    }

    // ---- AVNO (virtual number) ----

    public String getAVNONumber() {
        return mCurrentAccount == null ? null : mCurrentAccount.getAvnoNumber();
    }

    public void updateAVNONumber(String number) {
        if (mCurrentAccount != null) {
            // Each of these setters saves the whole row at once through updateReengAccount(); with
            // no account the value is dropped.
            mCurrentAccount.setAvnoNumber(number);
            updateReengAccount(mCurrentAccount);
        }
    }

    public void updateAVNOIdenfityCardFront(String path) {
        if (mCurrentAccount != null) {
            mCurrentAccount.setAvnoICFront(path);
            updateReengAccount(mCurrentAccount);
        }
    }

    public void updateAVNOIdenfityCardBack(String path) {
        if (mCurrentAccount != null) {
            mCurrentAccount.setAvnoICBack(path);
            updateReengAccount(mCurrentAccount);
        }
    }

    // ---- avatar ----

    /**
     * Keeps the new avatar's path, marks it to upload and uploads it; the server's avatar id is
     * saved when the upload is done.
     */
    public void processUploadAvatarTask(final String filePath) {
        if (mCurrentAccount == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // The path and needUpload are saved before the upload starts, so after a restart
        // uploadDataIfNeeded() can try again.
        mCurrentAccount.setAvatarPath(filePath);
        mCurrentAccount.setNeedUpload(true);
        updateReengAccount(mCurrentAccount);
        mApplication.getTransferFileBusiness().uploadAvatar(filePath, new UploadListener() {
            @Override
            public void onUploadComplete(UploadRequest request, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // errorCode is read first and code is the fallback; any other result changes
                    // nothing and needUpload stays true.
                    if (object.optInt("errorCode", object.optInt("code")) == 200) {
                        // Without "lavatar" in the reply, the current time in milliseconds is
                        // stored as text instead.
                        mCurrentAccount.setLastChangeAvatar(object.optString("lavatar", String.valueOf(System.currentTimeMillis())));
                        mCurrentAccount.setNeedUpload(false);
                        updateReengAccount(mCurrentAccount);
                        ListenerHelper.getInstance().onAvatarChange(filePath);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "processUploadAvatarTask", e);
                }
            }

            @Override
            public void onUploadFailed(UploadRequest request, int errorCode, String message) {
                // A failure is only logged; needUpload stays true, so a later uploadDataIfNeeded()
                // retries.
                Log.e(TAG, "upload avatar failed " + errorCode + " " + message);
            }

            @Override
            public void onProgress(UploadRequest request, long totalBytes, long downloadedBytes, int progress, long timeRemaining) {
            }

            @Override
            public void onUploadStarted(UploadRequest request) {
            }
        });
    }

    /**
     * After a login: uploads an avatar whose upload did not finish.
     */
    public void uploadDataIfNeeded() {
        ReengAccount account = mCurrentAccount;
        // Skipped when the saved file no longer exists, so a deleted photo is not uploaded.
        if (account != null && account.getNeedUpload() && !TextUtils.isEmpty(account.getAvatarPath())
                && new File(account.getAvatarPath()).exists()) {
            processUploadAvatarTask(account.getAvatarPath());
        }
    }

    /**
     * Deletes the temporary photos of the profile folder.
     */
    public void removeFileFromProfileDir() {
        File dir = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.Profile");
        // listFiles() gives null when the folder is missing or is not a folder; only files are
        // deleted, and subfolders stay.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) file.delete();
            }
        }
    }

    // ---- location, games and ads ----

    /**
     * Asks the server once per number for the location of the account (its id comes back in the
     * server's answer).
     */
    public void checkAndSendIqGetLocation() {
        String number = getJidNumber();
        // The request goes once per number: a different number sends it again, and the same number
        // does not.
        if (TextUtils.isEmpty(number) || number.equals(mPref.getString(PREF_LOCATION_SENT, null))) {
            return;
        }
        try {
            IQInfo iq = new IQInfo("get_location");
            iq.setType(IQ.Type.GET);
            mApplication.getXmppManager().sendPacketNoWaitResponse(iq);
            // The number is stored only after the send succeeded, so a throwing send is retried on
            // the next call.
            mPref.edit().putString(PREF_LOCATION_SENT, number).apply();
        } catch (Exception e) {
            Log.e(TAG, "checkAndSendIqGetLocation", e);
        }
    }

    /**
     * True the first time the game is played by this account; the game is remembered.
     */
    public boolean isFirstTimePlayGameIQ(String gameId) {
        // Copied because the set returned by getStringSet must not be modified in place.
        Set<String> played = new HashSet<>(mPref.getStringSet(PREF_GAME_IQ_PLAYED, new HashSet<>()));
        // add() returns false for an id already stored, and then nothing is written.
        boolean first = played.add(gameId);
        if (first) {
            mPref.edit().putStringSet(PREF_GAME_IQ_PLAYED, played).apply();
        }
        return first;
    }

    /**
     * The VIP offer configured for the video category, for a non-VIP user, within the number of
     * times it may be shown; each call that returns it counts one showing.
     */
    public AdsRegisterVip showDialogAdsRegisterVip(String categoryId) {
        if (isVip() || TextUtils.isEmpty(categoryId)) {
            return null;
        }
        String json = mApplication.getConfigBusiness().getContentConfigByKey("ads.register.vip");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            ArrayList<AdsRegisterVip> list = mApplication.getGson().fromJson(json, new TypeToken<ArrayList<AdsRegisterVip>>() {
            }.getType());
            // The first entry with a matching category decides; later entries for the same
            // category are never read.
            for (AdsRegisterVip ads : list) {
                if (categoryId.equals(ads.getCategoryId())) {
                    String key = PREF_ADS_VIP_SHOWN + categoryId;
                    int shown = mPref.getInt(key, 0);
                    // Example: with numberShowDialog 2 the first two calls return the offer and
                    // the third returns null; a limit of 0 or below never shows it.
                    if (shown >= ads.getNumberShowDialog()) {
                        return null;
                    }
                    mPref.edit().putInt(key, shown + 1).apply();
                    return ads;
                }
            }
        } catch (Exception e) {
            // Malformed JSON is logged and the offer is not shown.
            Log.e(TAG, "showDialogAdsRegisterVip", e);
        }
        return null;
    }
}
