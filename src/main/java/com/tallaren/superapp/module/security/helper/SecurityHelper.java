/*
 * Keeps the security module's SMS logs, phone-number lists and device-vulnerability entries in
 * step with each other. Firewall and spam SMS logs are stored as Gson JSON arrays of LogModel
 * under two SharedPref keys. Firewall entries are matched by destination and spam entries by
 * sender. Log-changing methods read the whole array, edit it in memory and write it all back;
 * several of them then post a SecurityDetailEvent (tab 223 for firewall, 224 for spam) so open
 * screens reload. White/black-list methods read the stored list and the firewall mode, edit the
 * list and send it to SecurityApi, showing a loading dialog that the callback's onComplete hides.
 */
package com.tallaren.superapp.module.security.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.module.security.event.SecurityDetailEvent;
import com.tallaren.superapp.module.security.listener.ScanVulnerabilityListener;
import com.tallaren.superapp.module.security.model.LogModel;
import com.tallaren.superapp.module.security.model.PhoneNumberModel;
import com.tallaren.superapp.module.security.model.VulnerabilityModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Has no fields and its own methods are all static, so callers share state only through the
 * SharedPref keys, SecurityApi and the EventBus.
 */
public class SecurityHelper {

    /**
     * Returns every stored firewall log entry whose dest equals the given one and marks them read.
     * The returned list is empty when activity is null, dest is empty, or the stored JSON is
     * missing or cannot be parsed.
     */
    public static ArrayList<LogModel> getFirewallSmsDetail(BaseSlidingFragmentActivity activity, String dest) {
        ArrayList<LogModel> logModels = new ArrayList<>();
        if(activity != null && !TextUtils.isEmpty(dest)) {
            ArrayList<LogModel> listFirewallSms = null;
            // A parse failure is swallowed and leaves the list null, so the method returns an
            // empty result and writes nothing back.
            try {
                String logModelsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_SMS_LIST", "");
                if(!TextUtils.isEmpty(logModelsString)) {
                    Gson gson = new Gson();
                    Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();
                    listFirewallSms = gson.fromJson(logModelsString, arrayListType);
                }
            } catch (Exception e) {
            }
            if(listFirewallSms != null) {
                for (int i = 0; i < listFirewallSms.size(); i++) {
                    LogModel model = listFirewallSms.get(i);
                    // The models added to the result are the same objects held in listFirewallSms,
                    // so setReaded also changes the list that is serialized below.
                    if(model != null && dest.equals(listFirewallSms.get(i).getDest())) {
                        model.setReaded(true);
                        logModels.add(model);
                    }
                }
                // The stored JSON is rewritten only when at least one entry matched, which avoids
                // a write when nothing changed.
                if(!logModels.isEmpty()) {
                    Gson gson = new Gson();
                    SharedPref.newInstance(activity).putString("PREF_SECURITY_FIREWALL_SMS_LIST", gson.toJson(listFirewallSms));
                    SecurityDetailEvent event = new SecurityDetailEvent();
                    event.setReloadData(true);
                    event.setTabId(223);
                }
            }
        }
        return logModels;
    }

    /**
     * Spam counterpart of getFirewallSmsDetail, matching on getSrc instead of getDest. After
     * marking matches read it saves the list and posts a reload event for tab 224.
     */
    public static ArrayList<LogModel> getSpamSmsDetail(BaseSlidingFragmentActivity activity, String src) {
        ArrayList<LogModel> logModels = new ArrayList<>();
        if(activity != null && !TextUtils.isEmpty(src)) {
            ArrayList<LogModel> listSpamSms = null;
            try {
                String logModelsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_SPAM_SMS_LIST", "");
                if(!TextUtils.isEmpty(logModelsString)) {
                    Gson gson = new Gson();
                    Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();
                    listSpamSms = gson.fromJson(logModelsString, arrayListType);
                }
            } catch (Exception e) {
            }
            if(listSpamSms != null) {
                for (int i = 0; i < listSpamSms.size(); i++) {
                    LogModel model = listSpamSms.get(i);
                    // The matched model is the stored object itself, so marking it read here is
                    // what the write below persists.
                    if(model != null && src.equals(listSpamSms.get(i).getSrc())) {
                        model.setReaded(true);
                        logModels.add(model);
                    }
                }
                if(!logModels.isEmpty()) {
                    Gson gson = new Gson();
                    SharedPref.newInstance(activity).putString("PREF_SECURITY_SPAM_SMS_LIST", gson.toJson(listSpamSms));
                    SecurityDetailEvent event = new SecurityDetailEvent();
                    event.setReloadData(true);
                    event.setTabId(224);
                    // Sent only when something matched and was saved, so the spam detail tab
                    // reloads from the updated preference.
                    EventBus.getDefault().post(event);
                }
            }
        }
        return logModels;
    }

    /**
     * Collapses the firewall log to one entry per dest, keeping the entry with the largest
     * getTimeInt. For example, entries A@100, A@200 and B@50 give A@200 and B@50.
     */
    public static ArrayList<LogModel> getShortListFirewallSms(BaseSlidingFragmentActivity activity) {
        ArrayList<LogModel> logModelsNew = null;
        try {
            String logsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_SMS_LIST", "");
            if (!TextUtils.isEmpty(logsString)) {
                Gson gson = new Gson();
                Type arrayListType = new TypeToken<ArrayList<LogModel>>() {
                }.getType();
                logModelsNew = gson.fromJson(logsString, arrayListType);
            }
        } catch (Exception e) {
        }
        if (logModelsNew != null && !logModelsNew.isEmpty()) {
            HashMap<String, LogModel> hashMap = new HashMap<>();
            for (int i = 0; i < logModelsNew.size(); i++) {
                LogModel logModel = logModelsNew.get(i);
                if (logModel != null) {
                    // Only non-null models are ever put, so itemMap is non-null whenever the key
                    // exists. A null dest is still a valid HashMap key and groups all such entries
                    // together.
                    if (hashMap.containsKey(logModel.getDest())) {
                        LogModel itemMap = hashMap.get(logModel.getDest());
                        if (itemMap != null) {
                            long intTime = itemMap.getTimeInt();
                            // Strict comparison: when two entries share a dest and the same time,
                            // the one met first in the stored order is kept.
                            if (intTime < logModel.getTimeInt()) {
                                hashMap.put(logModel.getDest(), logModel);
                            }
                        }
                    } else {
                        hashMap.put(logModel.getDest(), logModel);
                    }
                }
            }
            // The result follows HashMap iteration order, not time order. Callers that need
            // newest-first must sort it themselves.
            Collection<LogModel> logModels = hashMap.values();
            return new ArrayList<>(logModels);
        } else {
            // A missing, empty or unparsable store yields a new empty list, so callers never
            // receive null.
            logModelsNew = new ArrayList<>();
        }
        return logModelsNew;
    }

    /**
     * Same per-key reduction as getShortListFirewallSms, applied to the spam log and grouped by
     * sender. With entries S@10, S@30 and T@20 it returns S@30 and T@20.
     */
    public static ArrayList<LogModel> getShortListSpamSms(BaseSlidingFragmentActivity activity) {
        ArrayList<LogModel> logModels = null;
        try {
            String logsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_SPAM_SMS_LIST", "");
            if (!TextUtils.isEmpty(logsString)) {
                Gson gson = new Gson();
                Type arrayListType = new TypeToken<ArrayList<LogModel>>() {
                }.getType();
                logModels = gson.fromJson(logsString, arrayListType);
            }
        } catch (Exception e) {
        }
        if (logModels != null && !logModels.isEmpty()) {
            HashMap<String, LogModel> hashMap = new HashMap<>();
            for (int i = 0; i < logModels.size(); i++) {
                LogModel logModel = logModels.get(i);
                if (logModel != null) {
                    if (hashMap.containsKey(logModel.getSrc())) {
                        LogModel itemMap = hashMap.get(logModel.getSrc());
                        if (itemMap != null) {
                            long intTime = itemMap.getTimeInt();
                            // Only a strictly newer entry replaces the stored one, so for equal
                            // times the first occurrence wins.
                            if (intTime < logModel.getTimeInt()) {
                                hashMap.put(logModel.getSrc(), logModel);
                            }
                        }
                    } else {
                        hashMap.put(logModel.getSrc(), logModel);
                    }
                }
            }
            Collection<LogModel> values = hashMap.values();
            return new ArrayList<>(values);
        } else {
            logModels = new ArrayList<>();
        }
        // Reached only when the stored list was missing or empty. It returns the fresh empty list
        // created just above.
        return logModels;
    }

    /**
     * Builds display models from the string list saved under prefName and skips empty entries.
     * getPhoneNumber keeps the bare number, while getName gets a label that includes the contact
     * name when one is known.
     */
    public static ArrayList<PhoneNumberModel> getPhoneNumbersFromCache(BaseSlidingFragmentActivity activity, String prefName) {
        ArrayList<PhoneNumberModel> phoneNumberModels = new ArrayList<>();
        ArrayList<String> listPhoneNumbers = SharedPref.newInstance(activity).getListString(prefName);
        if(listPhoneNumbers != null && !listPhoneNumbers.isEmpty()) {
            for (int i = 0; i < listPhoneNumbers.size(); i++) {
                String number = listPhoneNumbers.get(i);
                if(!TextUtils.isEmpty(number)) {
                    PhoneNumberModel phoneNumberModel = new PhoneNumberModel();
                    phoneNumberModel.setPhoneNumber(number);
                    // getName is asked not to fall back to the number, so it returns an empty
                    // string when no contact matches and the label stays the bare number. For
                    // example, "0912345678" with contact "Home" becomes "0912345678 (Home)".
                    String name = getName(number, false);
                    if(!TextUtils.isEmpty(name)) {
                        number = number + " (" + name + ")";
                    }
                    phoneNumberModel.setName(number);

                    phoneNumberModels.add(phoneNumberModel);
                }
            }
        }
        return phoneNumberModels;
    }

    /**
     * Handles firewall log entries the user chooses to let through. With isAdd, every stored entry
     * for each selected dest is dropped and the dests are sent to the firewall whitelist. Without
     * isAdd, only the given entries are removed from the log.
     */
    public static void allowToSendMessage(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels, boolean isAdd) {
        if(activity != null && logModels != null && !logModels.isEmpty()) {
            ArrayList<LogModel> listFirewallSms = null;
            try {
                String logModelsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_SMS_LIST", "");
                if(!TextUtils.isEmpty(logModelsString)) {
                    Gson gson = new Gson();
                    Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();
                    listFirewallSms = gson.fromJson(logModelsString, arrayListType);
                }
            } catch (Exception e) {
            }
            // If the stored log is missing or unparsable, nothing is done at all: no server call,
            // no write and no event.
            if(listFirewallSms != null) {
                ArrayList<String> listWhiteList = new ArrayList<>();
                Gson gson = new Gson();
                for (LogModel logModel : logModels) {
                    String dest = logModel.getDest();
                    if (!TextUtils.isEmpty(dest)) {
                        // Collects each distinct dest once, so selecting several messages from the
                        // same number sends that number to the whitelist only once.
                        if(isAdd && !listWhiteList.contains(dest)) {
                            listWhiteList.add(dest);
                        }
                        if (isAdd) {
                            // Iterates backwards so that removing index i does not shift entries
                            // that have not been checked yet.
                            for (int i = listFirewallSms.size() - 1; i >= 0; i--) {
                                if (listFirewallSms.get(i) != null && dest.equals(listFirewallSms.get(i).getDest())) {
                                    listFirewallSms.remove(i);
                                }
                            }
                        } else {
                            // Removes only the first stored entry that LogModel's equals considers
                            // equal to logModel. Other entries for the same dest stay in the log.
                            listFirewallSms.remove(logModel);
                        }
                    }
                }
                if (isAdd) {
                    ApiCallbackV2<String> callback = new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String msg, String data) throws JSONException {
                            // The toast on success tells the user the number now bypasses the
                            // firewall. onComplete below is what closes the loading dialog opened
                            // by updateFirewallWhiteList.
                            activity.showToast(R.string.security_toast_add_exists_number_firewall);
                        }

                        @Override
                        public void onError(String error) {
                            activity.showToast(error);
                        }

                        @Override
                        public void onComplete() {
                            activity.hideLoadingDialog();
                        }
                    };
                    // The whitelist update is asynchronous. The trimmed log is saved and the
                    // reload event is posted below without waiting for the server's answer.
                    updateFirewallWhiteList(activity, listWhiteList, true, callback);
                }
                // Writes back the edited list and posts tab 223's reload whether isAdd was true or
                // false.
                String dataString = gson.toJson(listFirewallSms);
                SharedPref.newInstance(activity).putString("PREF_SECURITY_FIREWALL_SMS_LIST", dataString);
                SecurityDetailEvent event = new SecurityDetailEvent();
                event.setReloadData(true);
                event.setTabId(223);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Spam counterpart of allowToSendMessage, keyed by sender. With isAdd, every stored entry from
     * each selected sender is dropped and those senders are removed from the spam blacklist.
     * Without isAdd, only the given entries leave the log.
     */
    public static void reportNotSpam(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels, boolean isAdd) {
        if(activity != null && logModels != null && !logModels.isEmpty()) {
            ArrayList<LogModel> listSpamSms = null;
            try {
                String logModelsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_SPAM_SMS_LIST", "");
                if(!TextUtils.isEmpty(logModelsString)) {
                    Gson gson = new Gson();
                    Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();
                    listSpamSms = gson.fromJson(logModelsString, arrayListType);
                }
            } catch (Exception e) {
            }
            // A missing or unparsable spam log makes the whole call a no-op.
            if(listSpamSms != null) {
                ArrayList<String> listWhiteList = new ArrayList<>();
                Gson gson = new Gson();
                for (LogModel logModel : logModels) {
                    String src = logModel.getSrc();
                    if (!TextUtils.isEmpty(src)) {
                        if(isAdd && !listWhiteList.contains(src)) {
                            listWhiteList.add(src);
                        }
                        if (isAdd) {
                            // Backward iteration keeps indices valid while matching entries are
                            // removed.
                            for (int i = listSpamSms.size() - 1; i >= 0; i--) {
                                if (listSpamSms.get(i) != null && src.equals(listSpamSms.get(i).getSrc())) {
                                    listSpamSms.remove(i);
                                }
                            }
                        } else {
                            // Relies on LogModel's equals and removes at most one stored entry per
                            // given model.
                            listSpamSms.remove(logModel);
                        }
                    }
                }
                // The collected senders go to updateSpamBlackList with isAdd false, which removes
                // them from the blacklist. Its callback hides the loading dialog in onComplete.
                if (isAdd) {
                    activity.showLoadingDialog("", R.string.processing);
                    ApiCallbackV2 callback = new ApiCallbackV2() {
                        @Override
                        public void onSuccess(String msg, Object data) throws JSONException {
                            activity.showToast(R.string.security_toast_delete_phone_number_block);
                        }

                        @Override
                        public void onError(String errorCode) {
                            activity.showToast(errorCode);
                        }

                        @Override
                        public void onComplete() {
                            activity.hideLoadingDialog();
                        }
                    };
                    updateSpamBlackList(activity, listWhiteList, false, callback);
                }
                // Saved and announced on tab 224 right away, independent of the server call's
                // outcome.
                String dataString = gson.toJson(listSpamSms);
                SharedPref.newInstance(activity).putString("PREF_SECURITY_SPAM_SMS_LIST", dataString);
                SecurityDetailEvent event = new SecurityDetailEvent();
                event.setReloadData(true);
                event.setTabId(224);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Marks read every stored firewall entry whose dest matches any given model, not only the
     * given objects. logModels is iterated directly, so it must be non-null. No reload event is
     * posted.
     */
    public static void markAsReadFirewallSms(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels) {
        Gson gson = new Gson();
        Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();

        ArrayList<LogModel> listFirewallSms = null;
        try {
            String listFirewallSMSString = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_SMS_LIST", "");
            if(!TextUtils.isEmpty(listFirewallSMSString)) {
                listFirewallSms = gson.fromJson(listFirewallSMSString, arrayListType);
            }
        } catch (Exception e) {
        }

        // When the stored list is missing or unparsable, nothing is written, so an empty store
        // never becomes an empty JSON array here.
        if(listFirewallSms != null) {
            for (LogModel logModel : logModels) {
                String dest = logModel.getDest();
                if (!TextUtils.isEmpty(dest)) {
                    for (int i = listFirewallSms.size() - 1; i >= 0; i--) {
                        if (listFirewallSms.get(i) != null && dest.equals(listFirewallSms.get(i).getDest())) {
                            listFirewallSms.get(i).setReaded(true);
                        }
                    }
                }
            }
            String subString = gson.toJson(listFirewallSms);
            SharedPref.newInstance(activity).putString("PREF_SECURITY_FIREWALL_SMS_LIST", subString);
        }
    }

    /**
     * Removes every stored firewall entry whose dest matches any given model, so deleting one
     * message deletes that whole conversation. The list is saved without posting an event.
     */
    public static void deleteFirewallSms(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels) {
        Gson gson = new Gson();
        Type arrayListType = new TypeToken<ArrayList<LogModel>>() {
        }.getType();

        ArrayList<LogModel> listFirewallSms = null;
        try {
            String listFirewallSMSString = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_SMS_LIST", "");
            if (!TextUtils.isEmpty(listFirewallSMSString)) {
                listFirewallSms = gson.fromJson(listFirewallSMSString, arrayListType);
            }
        } catch (Exception e) {
        }

        if (listFirewallSms != null) {
            for (LogModel logModel : logModels) {
                String dest = logModel.getDest();
                if (!TextUtils.isEmpty(dest)) {
                    // Walks from the end so consecutive matches are all removed.
                    for (int i = listFirewallSms.size() - 1; i >= 0; i--) {
                        if (listFirewallSms.get(i) != null && dest.equals(listFirewallSms.get(i).getDest())) {
                            listFirewallSms.remove(i);
                        }
                    }
                }
            }
            String subString = gson.toJson(listFirewallSms);
            SharedPref.newInstance(activity).putString("PREF_SECURITY_FIREWALL_SMS_LIST", subString);
        }
    }

    /**
     * Spam version of markAsReadFirewallSms: marks read every stored entry from any sender in
     * logModels and saves the list without posting an event.
     */
    public static void markAsReadSpamSms(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels) {
        Gson gson = new Gson();
        Type arrayListType = new TypeToken<ArrayList<LogModel>>() {}.getType();

        ArrayList<LogModel> listSpamSms = null;
        try {
            String listSpamSmsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_SPAM_SMS_LIST", "");
            if(!TextUtils.isEmpty(listSpamSmsString)) {
                listSpamSms = gson.fromJson(listSpamSmsString, arrayListType);
            }
        } catch (Exception e) {
        }

        if(listSpamSms != null) {
            for (LogModel logModel : logModels) {
                String src = logModel.getSrc();
                if (!TextUtils.isEmpty(src)) {
                    for (int i = listSpamSms.size() - 1; i >= 0; i--) {
                        if (listSpamSms.get(i) != null && src.equals(listSpamSms.get(i).getSrc())) {
                            listSpamSms.get(i).setReaded(true);
                        }
                    }
                }
            }
            String subString = gson.toJson(listSpamSms);
            SharedPref.newInstance(activity).putString("PREF_SECURITY_SPAM_SMS_LIST", subString);
        }
    }

    /**
     * Deletes every stored spam entry from any sender in logModels and saves the result. As with
     * the firewall version, the caller is responsible for refreshing the screen.
     */
    public static void deleteSpamSms(BaseSlidingFragmentActivity activity, ArrayList<LogModel> logModels) {
        Gson gson = new Gson();
        Type arrayListType = new TypeToken<ArrayList<LogModel>>() {
        }.getType();

        ArrayList<LogModel> listSpamSms = null;
        try {
            String listSpamSmsString = SharedPref.newInstance(activity).getString("PREF_SECURITY_SPAM_SMS_LIST", "");
            if (!TextUtils.isEmpty(listSpamSmsString)) {
                listSpamSms = gson.fromJson(listSpamSmsString, arrayListType);
            }
        } catch (Exception e) {
        }

        if (listSpamSms != null) {
            for (LogModel logModel : logModels) {
                String src = logModel.getSrc();
                if (!TextUtils.isEmpty(src)) {
                    for (int i = listSpamSms.size() - 1; i >= 0; i--) {
                        if (listSpamSms.get(i) != null && src.equals(listSpamSms.get(i).getSrc())) {
                            listSpamSms.remove(i);
                        }
                    }
                }
            }
            String subString = gson.toJson(listSpamSms);
            SharedPref.newInstance(activity).putString("PREF_SECURITY_SPAM_SMS_LIST", subString);
        }
    }

    /**
     * Prefixes the account region's country calling code to a local number. It takes the region
     * from the account business and the code from the shared PhoneNumberUtil.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        try {
            ApplicationController application = ApplicationController.self();
            String regionCode = application.getReengAccountBusiness().getRegionCode();
            int countryCode = application.getPhoneUtil().getCountryCodeForRegion(regionCode);
            String strCountryCode = String.valueOf(countryCode);
            // libphonenumber returns 0 for an unknown region, which leaves the number untouched. A
            // number already starting with the code digits is also left alone, even if those
            // digits were local.
            if (countryCode > 0 && !phoneNumber.startsWith(strCountryCode)) {
                // A leading trunk zero is replaced rather than kept. With country code 84,
                // "0912345678" becomes "84912345678" and "912345678" also becomes "84912345678".
                if (phoneNumber.startsWith("0")) {
                    String number = phoneNumber.substring(1, phoneNumber.length());
                    phoneNumber = strCountryCode + number;
                } else {
                    phoneNumber = strCountryCode + phoneNumber;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Adds or removes one number in the spam blacklist and sends the whole list to the server with
     * the current firewall mode. The number is first normalized with formatPhoneNumber so it
     * matches stored entries.
     */
    public static void updateSpamBlackList(BaseSlidingFragmentActivity activity, String phoneNumber, boolean isAdd) {
        if(activity != null && !TextUtils.isEmpty(phoneNumber)) {
            activity.showLoadingDialog("", R.string.processing);
            phoneNumber = formatPhoneNumber(phoneNumber);
            Log.i("SecurityHelper", "updateSpamBlackList phoneNumber: " + phoneNumber);
            ArrayList<String> listBlackList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_SPAM_BLACK_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            // An unset firewall mode is sent as "0".
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            // removeIf only exists from API 24 (N); older devices strip empty entries with a
            // backward loop instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listBlackList.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String item) {
                        return TextUtils.isEmpty(item);
                    }
                });
            } else {
                for (int i = listBlackList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(listBlackList.get(i))) {
                        listBlackList.remove(i);
                    }
                }
            }
            // Adding moves the number to the front without duplicating it. For example, [a, b, c]
            // plus b becomes [b, a, c], and plus d becomes [d, a, b, c].
            if(isAdd) {
                if (listBlackList.contains(phoneNumber)) {
                    listBlackList.remove(phoneNumber);
                }
                listBlackList.add(0, phoneNumber);
            } else {
                listBlackList.remove(phoneNumber);
            }
            // The edited list is only sent to SecurityApi. It is not written back to preferences
            // here. The toast text depends on isAdd, and onComplete closes the dialog opened
            // above.
            SecurityApi.getInstance().setupSpamSmsBlacklist(curFirewallMode, listBlackList, new ApiCallbackV2<String>() {
                @Override
                public void onSuccess(String msg, String data) throws JSONException {
                    if(isAdd) {
                        activity.showToast(R.string.security_toast_add_phone_number_block);
                    } else {
                        activity.showToast(R.string.security_toast_delete_phone_number_block);
                    }
                }

                @Override
                public void onError(String errorCode) {
                    activity.showToast(errorCode);
                }

                @Override
                public void onComplete() {
                    activity.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Adds or removes one normalized number in the spam whitelist and sends the full list with the
     * firewall mode. It shows "ignore" toasts rather than "block" ones.
     */
    public static void updateSpamWhiteList(BaseSlidingFragmentActivity activity, String phoneNumber, boolean isAdd) {
        if(activity != null && !TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = formatPhoneNumber(phoneNumber);
            Log.i("SecurityHelper", "updateSpamWhiteList phoneNumber: " + phoneNumber);

            ArrayList<String> listWhiteList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_SPAM_WHITE_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            // Moves an existing number to the front instead of adding it twice.
            if(isAdd) {
                if (listWhiteList.contains(phoneNumber)) {
                    listWhiteList.remove(phoneNumber);
                }
                listWhiteList.add(0, phoneNumber);
            } else {
                listWhiteList.remove(phoneNumber);
            }
            // The loading dialog opens only after the list has been edited. The callback's
            // onComplete closes it.
            activity.showLoadingDialog("", R.string.processing);
            SecurityApi.getInstance().setupSpamSmsWhitelist(curFirewallMode, listWhiteList, new ApiCallbackV2<String>() {
                @Override
                public void onSuccess(String msg, String data) throws JSONException {
                    if(isAdd) {
                        activity.showToast(R.string.security_toast_add_phone_number_ignore);
                    } else {
                        activity.showToast(R.string.security_toast_delete_phone_number_ignore);
                    }
                }

                @Override
                public void onError(String errorCode) {
                    activity.showToast(errorCode);
                }

                @Override
                public void onComplete() {
                    activity.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Batch variant for the spam whitelist. The numbers are used as given, without
     * formatPhoneNumber. The loading dialog opens only when a callback is supplied, because only
     * the caller's callback can close it.
     */
    public static void updateSpamWhiteList(BaseSlidingFragmentActivity activity, ArrayList<String> phoneNumbers, boolean isAdd, ApiCallbackV2 callback) {
        if(activity != null && phoneNumbers != null && !phoneNumbers.isEmpty()) {
            if(callback != null) {
                activity.showLoadingDialog("", R.string.processing);
            }
            ArrayList<String> listWhiteList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_SPAM_WHITE_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listWhiteList.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String item) {
                        return TextUtils.isEmpty(item);
                    }
                });
            } else {
                for (int i = listWhiteList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(listWhiteList.get(i))) {
                        listWhiteList.remove(i);
                    }
                }
            }
            // removeAll then addAll(0, …) puts the batch at the front in its own order with no
            // duplicates. For example, [a, b, c] plus [c, d] becomes [c, d, a, b].
            if(isAdd) {
                listWhiteList.removeAll(phoneNumbers);
                listWhiteList.addAll(0, phoneNumbers);
            } else {
                listWhiteList.removeAll(phoneNumbers);
            }
            // Result handling belongs to the caller's callback, which should hide the loading
            // dialog in onComplete.
            SecurityApi.getInstance().setupSpamSmsWhitelist(curFirewallMode, listWhiteList, callback);
        }
    }

    /**
     * Adds or removes one number in the firewall whitelist and sends the full list with the
     * firewall mode. Unlike the spam single-number methods, it uses the number as given, without
     * formatPhoneNumber.
     */
    public static void updateFirewallWhiteList(BaseSlidingFragmentActivity activity, String phoneNumber, boolean isAdd) {
        if(activity != null && !TextUtils.isEmpty(phoneNumber)) {
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> listWhiteList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_FIREWALL_WHITE_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listWhiteList.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String item) {
                        return TextUtils.isEmpty(item);
                    }
                });
            } else {
                for (int i = listWhiteList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(listWhiteList.get(i))) {
                        listWhiteList.remove(i);
                    }
                }
            }
            // Adding moves the number to the front without duplicating it; removing drops its
            // first occurrence.
            if(isAdd) {
                if (listWhiteList.contains(phoneNumber)) {
                    listWhiteList.remove(phoneNumber);
                }
                listWhiteList.add(0, phoneNumber);
            } else {
                listWhiteList.remove(phoneNumber);
            }
            // The edited list goes only to the server. Toasts report add or remove, and onComplete
            // closes the loading dialog.
            SecurityApi.getInstance().setupFirewallSmsWhitelist(curFirewallMode, listWhiteList, new ApiCallbackV2<String>() {
                @Override
                public void onSuccess(String msg, String data) throws JSONException {
                    if(isAdd) {
                        activity.showToast(R.string.security_toast_add_phone_number_ignore);
                    } else {
                        activity.showToast(R.string.security_toast_delete_phone_number_ignore);
                    }
                }

                @Override
                public void onError(String errorCode) {
                    activity.showToast(errorCode);
                }

                @Override
                public void onComplete() {
                    activity.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Batch firewall whitelist update used by allowToSendMessage. It always opens the loading
     * dialog, so the supplied callback must close it.
     */
    public static void updateFirewallWhiteList(BaseSlidingFragmentActivity activity, ArrayList<String> phoneNumbers, boolean isAdd, ApiCallbackV2 callback) {
        if(activity != null && phoneNumbers != null && !phoneNumbers.isEmpty()) {
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> listWhiteList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_FIREWALL_WHITE_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listWhiteList.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String item) {
                        return TextUtils.isEmpty(item);
                    }
                });
            } else {
                for (int i = listWhiteList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(listWhiteList.get(i))) {
                        listWhiteList.remove(i);
                    }
                }
            }
            // Keeps the batch at the front in its given order and drops earlier copies of the same
            // numbers.
            if(isAdd) {
                listWhiteList.removeAll(phoneNumbers);
                listWhiteList.addAll(0, phoneNumbers);
            } else {
                listWhiteList.removeAll(phoneNumbers);
            }
            // The list is not saved locally here. Whatever the server result, only the callback
            // reacts.
            SecurityApi.getInstance().setupFirewallSmsWhitelist(curFirewallMode, listWhiteList, callback);
        }
    }

    /**
     * Batch spam blacklist update used by reportNotSpam with isAdd false. It always opens the
     * loading dialog and relies on the caller's callback to close it.
     */
    public static void updateSpamBlackList(BaseSlidingFragmentActivity activity, ArrayList<String> phoneNumbers, boolean isAdd, ApiCallbackV2 callback) {
        if(activity != null && phoneNumbers != null && !phoneNumbers.isEmpty()) {
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> listBlackList = SharedPref.newInstance(activity).getListString("PREF_SECURITY_SPAM_BLACK_LIST");
            String curFirewallMode = SharedPref.newInstance(activity).getString("PREF_SECURITY_FIREWALL_MODE", "");
            if (TextUtils.isEmpty(curFirewallMode)) {
                curFirewallMode = "0";
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listBlackList.removeIf(new Predicate<String>() {
                    @Override
                    public boolean test(String item) {
                        return TextUtils.isEmpty(item);
                    }
                });
            } else {
                for (int i = listBlackList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(listBlackList.get(i))) {
                        listBlackList.remove(i);
                    }
                }
            }
            // For removal, removeAll drops every copy of each given number.
            if(isAdd) {
                listBlackList.removeAll(phoneNumbers);
                listBlackList.addAll(0, phoneNumbers);
            } else {
                listBlackList.removeAll(phoneNumbers);
            }
            SecurityApi.getInstance().setupSpamSmsBlacklist(curFirewallMode, listBlackList, callback);
        }
    }

    /**
     * Maps a vulnerability key to its display resources: name, hint, description, suggestion, icon
     * and button label. An unknown key returns null, so callers must check.
     */
    public static VulnerabilityModel getVulnerability(String key) {
        VulnerabilityModel item = null;
        if ("ADB_ENABLE".equals(key)) {
            item = new VulnerabilityModel(key);
            item.setResName(R.string.security_usb_debug);
            item.setResHint(R.string.security_usb_debug_hint);
            item.setResDescription(R.string.security_usb_debug_description);
            item.setResSuggestion(R.string.security_usb_debug_suggestion);
            item.setResIcon(R.drawable.ic_security_usb_debug_enable);
            item.setResButtonName(R.string.security_open_setting);
        } else if ("HIDDEN_APP".equals(key)) {
            item = new VulnerabilityModel(key);
            item.setResName(R.string.security_hidden_app);
            item.setResHint(R.string.security_hidden_app_hint);
            item.setResDescription(R.string.security_hidden_app_description);
            item.setResSuggestion(R.string.security_hidden_app_suggestion);
            item.setResIcon(R.drawable.ic_security_hidden_app);
            item.setResButtonName(R.string.security_view_apps);
        } else if ("INSTALL_NON_MARKET".equals(key)) {
            item = new VulnerabilityModel(key);
            item.setResName(R.string.security_unknown_app);
            item.setResHint(R.string.security_unknown_app_hint);
            item.setResDescription(R.string.security_unknown_app_description);
            item.setResSuggestion(R.string.security_unknown_app_suggestion);
            item.setResIcon(R.drawable.ic_security_unknown_app);
            item.setResButtonName(R.string.security_open_setting);
        } else if ("ROOTED".equals(key)) {
            item = new VulnerabilityModel(key);
            item.setResName(R.string.security_rooted_device);
            item.setResHint(R.string.security_rooted_device_hint);
            item.setResDescription(R.string.security_rooted_device_description);
            item.setResSuggestion(R.string.security_rooted_device_suggestion);
            item.setResIcon(R.drawable.ic_security_rooted);
            item.setResButtonName(R.string.security_open_setting);
        } else if ("UNSAFE_WIFI".equals(key)) {
            item = new VulnerabilityModel(key);
            item.setResName(R.string.security_unsecured_wifi);
            item.setResHint(R.string.security_unsecured_wifi_hint);
            item.setResDescription(R.string.security_unsecured_wifi_description);
            item.setResSuggestion(R.string.security_unsecured_wifi_suggestion);
            item.setResIcon(R.drawable.ic_security_wifi_unsafe);
            item.setResButtonName(R.string.security_open_setting);
        }
        return item;
    }

    /**
     * Dispatches on the item's key to the matching resolver. The result is true only when a
     * settings screen was started; null input and unknown keys give false.
     */
    public static boolean resolveVulnerability(Context context, VulnerabilityModel item) {
        if (context == null) return false;
        if (item == null) return false;
        String key = item.getKey();
        if ("ADB_ENABLE".equals(key)) {
            return resolveAdb(context);
        } else if ("HIDDEN_APP".equals(key)) {
            return resolveHiddenApp(context);
        } else if ("INSTALL_NON_MARKET".equals(key)) {
            return resolveUnknownApp(context);
        } else if ("ROOTED".equals(key)) {
            return resolveRooted(context);
        } else if ("UNSAFE_WIFI".equals(key)) {
            return resolveUnsafeWifi(context);
        }
        return false;
    }

    /**
     * Opens developer options so the user can turn off USB debugging.
     */
    private static boolean resolveAdb(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
            // A failed launch is caught and reported as false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * No screen is opened for hidden apps, so this always reports false.
     */
    private static boolean resolveHiddenApp(Context context) {
        return false;
    }

    /**
     * Opens the security settings screen, where installs from unknown sources were controlled. It
     * reports true once the intent is started.
     */
    private static boolean resolveUnknownApp(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * There is no settings action for a rooted device, so this always reports false.
     */
    private static boolean resolveRooted(Context context) {
        return false;
    }

    /**
     * Opens Wi-Fi settings but reports false whether or not the screen opened. The intent has no
     * FLAG_ACTIVITY_NEW_TASK, so it relies on the context being able to start activities directly.
     */
    private static boolean resolveUnsafeWifi(Context context) {
        Intent intent;
        try {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses the number against the account's region with PhoneNumberHelper, then asks the same
     * helper whether it is valid. Any exception, for example a null number or missing account
     * business, yields false.
     */
    public static boolean isValidPhoneNumber(String e164Number) {
        try {
            ApplicationController application = ApplicationController.self();
            String region = application.getReengAccountBusiness().getRegionCode();
            PhoneNumberUtil phoneNumberUtil = application.getPhoneUtil();
            Phonenumber.PhoneNumber mPhoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(phoneNumberUtil, e164Number, region);
            return PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneNumberUtil, mPhoneNumberProtocol);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Looks up the contact name for a number. If none is found, it returns the number itself when
     * isReturnNumberNull is true, otherwise an empty string.
     */
    public static String getName(String phoneNumber, boolean isReturnNumberNull) {
        String name = "";
        if (!TextUtils.isEmpty(phoneNumber)) {
            String number = PhoneNumberHelper.getInstant().getRawNumber(ApplicationController.self(), phoneNumber);
            // Contacts are looked up by the 0-prefixed local form, so a raw number such as
            // "912345678" is queried as "0912345678".
            if (!TextUtils.isEmpty(number) && !number.startsWith("0")) {
                number = "0" + number;
            }
            PhoneNumber phone = ApplicationController.self().getContactBusiness().getPhoneNumberFromNumber(number);
            if (phone != null) {
                name = phone.getName();
            }
        }
        // A found name is returned as is; the fallback applies only when the name is empty.
        if (!TextUtils.isEmpty(name)) {
        } else if (isReturnNumberNull) {
            name = phoneNumber;
        }
        return name;
    }

    /**
     * Background scan whose result is delivered to a ScanVulnerabilityListener on the main thread.
     * setContext and setListener must be called before execution, because doInBackground and
     * onPostExecute read those fields.
     */
    public static class ScanVulnerabilityTask extends AsyncTask<Void, Void, ArrayList<VulnerabilityModel>> {

        /**
         * Held weakly so a running scan does not keep the Context alive.
         */
        private WeakReference<Context> context;
        private ScanVulnerabilityListener listener;

        /**
         * Convenience overload that runs the task with no parameters.
         */
        public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task) {
            execute(task, (P[]) null);
        }

        public void setContext(Context context) {
            this.context = new WeakReference<>(context);
        }

        public void setListener(ScanVulnerabilityListener listener) {
            this.listener = listener;
        }

        @SuppressLint("NewApi")
        public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task, P... params) {
            if (task.getStatus() != AsyncTask.Status.RUNNING) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                Log.e("ScanVulnerabilityTask.execute()", "task is running");
            }
        }

        @Override
        protected ArrayList<VulnerabilityModel> doInBackground(Void... voids) {
            ArrayList<VulnerabilityModel> items = new ArrayList<>();
            Context localContext;
            if (context == null) return items;
            localContext = context.get();

            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<VulnerabilityModel> vulnerabilityModels) {
            super.onPostExecute(vulnerabilityModels);
            if (listener != null) {
                listener.scanCompleted(vulnerabilityModels);
            }
        }
    }
}
