/*
 * Builds and sends signed requests for the UMoney endpoints: three GET lookups that need only the
 * current account, and two POST calls that also take a request object. Each method reads the
 * current account and takes one millisecond timestamp. It concatenates account fields, request
 * fields, the token and the timestamp into a security string, encrypts that with
 * HttpHelper.encryptDataV2 keyed by the token, and sends it beside the plain values. Every request
 * is built through the get and post overrides, so each one carries the sec-api header, and results
 * arrive only through the supplied HttpCallBack.
 */
package com.tallaren.superapp.module.sc_umoney.network;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.sc_umoney.network.request.RegisterRequest;
import com.tallaren.superapp.module.sc_umoney.network.request.TopUpRequest;

/**
 * Client for the endpoints under /LordeNixAPI/umoney. Every request goes to the domain from
 * getDomainFile() and carries the sec-api header added by the get and post overrides below.
 */
public class UMoneyApi extends BaseApi {
    /**
     * Routes appended to the domain field; each is used by exactly one request method below.
     */
    private static final String GET_TELECOM_INFO = "/LordeNixAPI/umoney/bccs/info";
    private static final String GET_UMONEY_INFO = "/LordeNixAPI/umoney/info";
    private static final String GET_UMONEY_BALANCE = "/LordeNixAPI/umoney/balance";
    private static final String POST_REGISTER = "/LordeNixAPI/umoney/reg";
    private static final String POST_TOPUP = "/LordeNixAPI/umoney/topup";

    /**
     * Evaluated once per instance, right after the BaseApi constructor returns, so a later change
     * in what getDomainFile() returns is not seen by an existing instance.
     */
    private String domain = getDomainFile();
    /**
     * Used only for the header lookup in the get and post overrides; the request methods read the
     * inherited application field instead.
     */
    private ApplicationController app;

    public UMoneyApi(ApplicationController app) {
        super(app);
        this.app = app;
    }

    /**
     * The sec-api value is read from the account business on every call, so a refreshed value
     * applies to the next request without rebuilding this object.
     */
    @Override
    protected Http.Builder get(String url, String route) {
        Http.Builder builder = super.get(url, route);
        builder.putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi());
        return builder;
    }

    /**
     * Same as get, for the register and top-up calls.
     */
    @Override
    protected Http.Builder post(String url, String route) {
        Http.Builder builder = super.post(url, route);
        builder.putHeader("sec-api", app.getReengAccountBusiness().getKakoakApi());
        return builder;
    }

    /**
     * Example: msisdn 123, token abc and timestamp 5000 give the security string
     * 123Android16187abc5000, which is then encrypted with abc as the key. The literal
     * Android16187 equals the clientType plus revision sent below, so changing one without the
     * other makes them disagree.
     */
    public void getTelecomInfo(HttpCallBack httpCallBack) {
        // No null check: without a current account, the getJidNumber call below throws
        // NullPointerException and no request is sent.
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();
        // Taken once and reused in both the security string and the timestamp parameter, so the
        // two always match; it is epoch milliseconds as a decimal string.
        String timeStamp = System.currentTimeMillis() + "";
        String security = currentAccount.getJidNumber() + "Android16187" + currentAccount.getToken() + timeStamp;
        get(domain, GET_TELECOM_INFO)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", HttpHelper.encryptDataV2(application, security, currentAccount.getToken()))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(httpCallBack)
                .execute();
    }

    /**
     * Same signing scheme as getTelecomInfo; only the route differs.
     */
    public void getInfoUmoney(HttpCallBack httpCallBack) {
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();
        String timeStamp = System.currentTimeMillis() + "";
        String security = currentAccount.getJidNumber() + "Android16187" + currentAccount.getToken() + timeStamp;
        get(domain, GET_UMONEY_INFO)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", HttpHelper.encryptDataV2(application, security, currentAccount.getToken()))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(httpCallBack)
                .execute();
    }

    public void getUmoneyBalance(HttpCallBack httpCallBack) {
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();
        String timeStamp = System.currentTimeMillis() + "";
        String security = currentAccount.getJidNumber() + "Android16187" + currentAccount.getToken() + timeStamp;
        get(domain, GET_UMONEY_BALANCE)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", HttpHelper.encryptDataV2(application, security, currentAccount.getToken()))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(httpCallBack)
                .execute();
    }

    public void registerUmoney(HttpCallBack httpCallBack, RegisterRequest registerRequest) {
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();
        String timeStamp = System.currentTimeMillis() + "";
        // Inserts serviceCode, birthday, gender, paperType and paperNum, in that order, between
        // the client literal and the token; reordering changes the encrypted value. The name and
        // transDesc values are sent but not signed, and countryCode is fixed to LA.
        String security = currentAccount.getJidNumber() + "Android16187"
                + registerRequest.getServiceCode() + registerRequest.getBirthday() + registerRequest.getGender()
                + registerRequest.getPaperType() + registerRequest.getPaperNum()
                + currentAccount.getToken() + timeStamp;
        post(domain, POST_REGISTER)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", HttpHelper.encryptDataV2(application, security, currentAccount.getToken()))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("serviceCode", registerRequest.getServiceCode() + "")
                .putParameter("name", registerRequest.getName())
                .putParameter("birthday", registerRequest.getBirthday())
                .putParameter("gender", registerRequest.getGender() + "")
                .putParameter("paperType", registerRequest.getPaperType())
                .putParameter("paperNum", registerRequest.getPaperNum())
                .putParameter("transDesc", registerRequest.getTransDesc())
                .putParameter("countryCode", "LA")
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .withCallBack(httpCallBack)
                .execute();
    }

    public void postTopup(HttpCallBack httpCallBack, TopUpRequest topUpRequest) {
        ReengAccount currentAccount = application.getReengAccountBusiness().getCurrentAccount();
        String timeStamp = System.currentTimeMillis() + "";
        // Signs amount, roleId, actionNote, panCode, pinCode, msisdnReceiv and accountId, in that
        // order. The serviceType and subType values are sent but not signed, and the parameter
        // names pancode and pincode are lower-case, unlike their getters.
        String security = currentAccount.getJidNumber() + "Android16187" + topUpRequest.getAmount() + topUpRequest.getRoleId() + topUpRequest.getActionNote()
                + topUpRequest.getPanCode() + topUpRequest.getPinCode() + topUpRequest.getMsisdnReceiv() +topUpRequest.getAccountId()
                + currentAccount.getToken() + timeStamp;
        post(domain, POST_TOPUP)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("timestamp", timeStamp)
                .putParameter("security", HttpHelper.encryptDataV2(application, security, currentAccount.getToken()))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("amount", topUpRequest.getAmount())
                .putParameter("roleId", topUpRequest.getRoleId())
                .putParameter("actionNote", topUpRequest.getActionNote())
                .putParameter("pancode", topUpRequest.getPanCode())
                .putParameter("pincode", topUpRequest.getPinCode())
                .putParameter("msisdnReceiv", topUpRequest.getMsisdnReceiv())
                .putParameter("accountId", topUpRequest.getAccountId())
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .putParameter("serviceType", topUpRequest.getServiceType())
                .putParameter("subType", topUpRequest.getSubType())
                .withCallBack(httpCallBack)
                .execute();
    }
}
