package com.tallaren.superapp.business;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.Region;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.util.Log;

import org.jivesoftware.smack.XMPPException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Login with the number and the code (OTP or password) over XMPP, and the list of regions offered
 * on the login screens.
 */
public class LoginBusiness {
    private static final String TAG = "LoginBusiness";
    private static final String REVISION = "16187";
    private final ApplicationController mApplication;
    private ArrayList<Region> mRegions;

    public LoginBusiness(ApplicationController application) {
        mApplication = application;
    }

    /**
     * Runs on a worker thread. isCreateAccount: start from a new account for this number (false
     * while an anonymous account is being turned into a real one; the caller updates it then).
     * extraId and extraToken carry the old number and token on a number change. The result code is
     * 200 on success, else the server's error code, 490 for an illegal state and 601 otherwise; on
     * success the account is saved active with the number and region.
     */
    public XMPPResponseCode loginByCode(ApplicationController application, String numberJid, String password,
                                        String regionCode, boolean isCreateAccount, String loginType,
                                        String extraId, String extraToken) {
        XMPPResponseCode responseCode = new XMPPResponseCode();
        ReengAccountBusiness accountBusiness = application.getReengAccountBusiness();
        if (isCreateAccount || accountBusiness.getCurrentAccount() == null) {
            accountBusiness.createReengAccountBeforeLogin(application, numberJid, regionCode);
        }
        try {
            application.getXmppManager().connectByCode(application, numberJid, password, REVISION, regionCode,
                    extraId, extraToken);
            ReengAccount account = accountBusiness.getCurrentAccount();
            if (isCreateAccount) {
                account.setNumberJid(numberJid);
                account.setRegionCode(regionCode);
            }
            account.setActive(true);
            accountBusiness.updateReengAccount(account);
            responseCode.setCode(XMPPCode.E200_OK);
        } catch (XMPPException e) {
            Log.e(TAG, "loginByCode " + loginType, e);
            responseCode.setCode(e.getXMPPError() != null ? e.getXMPPError().getCode() : XMPPCode.E604_ERROR_CONNECT_SERVER);
        } catch (IllegalStateException e) {
            Log.e(TAG, "loginByCode " + loginType, e);
            responseCode.setCode(XMPPCode.E490_ILLEGAL_STATE_EXCEPTION);
        } catch (Exception e) {
            Log.e(TAG, "loginByCode " + loginType, e);
            responseCode.setCode(XMPPCode.E601_ERROR_BUT_UNDEFINED);
        }
        responseCode.setDescription(mApplication.getString(XMPPCode.getResourceOfCode(responseCode.getCode())));
        return responseCode;
    }

    /**
     * Every region the phone number library knows, by name in the current language.
     */
    public synchronized ArrayList<Region> getAllRegions() {
        if (mRegions == null) {
            mRegions = new ArrayList<>();
            for (String code : mApplication.getPhoneUtil().getSupportedRegions()) {
                mRegions.add(new Region(code, new Locale("", code).getDisplayCountry()));
            }
            Collections.sort(mRegions, (a, b) -> a.getRegionName().compareToIgnoreCase(b.getRegionName()));
        }
        for (Region region : mRegions) {
            region.setSelected(false);
        }
        return mRegions;
    }

    /**
     * The index of the region in getAllRegions(); the first region when the code is unknown.
     */
    public int getPositionRegion(String regionCode) {
        ArrayList<Region> regions = getAllRegions();
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getRegionCode().equalsIgnoreCase(regionCode)) {
                return i;
            }
        }
        return 0;
    }
}
