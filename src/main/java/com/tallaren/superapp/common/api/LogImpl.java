/*
 * Sends analytics logs to the file-domain server as two POST requests: logAction reports a tab
 * action with its data, and logBanner reports a banner deep link with its service type and the
 * current day. Each request builds its signature from account fields, the token and a fresh
 * timestamp. It passes the token again as the key to HttpHelper.encryptDataV2.
 */
package com.tallaren.superapp.common.api;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogImpl extends BaseApi implements LogApi {
    public LogImpl(ApplicationController application) {
        super(application);
    }

    @Override
    public void logAction(LogType typeService, TabType source, String data, ApiCallback apiCallback) {
        Log.d("LogImpl", "logAction: "+data);
        // Null or empty data stops here, so no signature is computed and nothing is sent.
        if(TextUtils.isEmpty(data)){
            return;
        }
        // The same timestamp string goes into both the signed input and the timestamp parameter,
        // so both must come from this one read.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed input is phone number, data, client type, token and timestamp, concatenated
        // in that order.
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber()
                + data + "Android"
                + getReengAccountBusiness().getToken() + timestamp, getReengAccountBusiness().getToken());

        post(getDomainFile(), "/LordeNixAPI/bannerClick/saveloghomemocha")
                .putParameter("data", data)
                .putParameter("source", source.VALUE)
                .putParameter("logType", typeService.VALUE)
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .putParameter("countryCode", getReengAccountBusiness().getRegionCode())
                .putParameter("revision", "16187")
                .putParameter("clientType", "Android")
                .putParameter("timestamp", timestamp)
                .putParameter("security", security)
                .execute();
    }

    @Override
    public void logBanner(String deepLink, TypeService typeService, ApiCallback apiCallback) {

        long currentTimeMillis = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTimeMillis);
        // Formats the same instant as timestamp into an eight-digit year-month-day string in the
        // device's default time zone, so date and timestamp describe one moment.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(currentTimeMillis));
        // The signed input is phone number, service type value, token and timestamp in that order.
        // Each piece matches a value sent below except the token, which is never sent as a
        // parameter.
        String dataEncrypt = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber()
                + typeService.VALUE + getReengAccountBusiness().getToken() + timestamp,
                getReengAccountBusiness().getToken());

        post(getDomainFile(), "/LordeNixAPI/bannerClick/savelog")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("serviceType", typeService.VALUE)
                .putParameter("revision", "16187")
                .putParameter("deepLink", deepLink)
                .putParameter("clientType", "Android")
                .putParameter("timestamp", timestamp)
                .putParameter("date", date)
                .putParameter("dataEncrypt", dataEncrypt)
                .execute();
    }
}
