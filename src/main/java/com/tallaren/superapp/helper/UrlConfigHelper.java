/*
 * Holds the app's server base domains and endpoint paths, and builds full request, web-view and
 * video URLs from them. One lazily created instance loads domains from shared preferences, falling
 * back to hard-coded defaults. Its update methods overwrite those fields and write the new value
 * back through a single shared preferences editor. Endpoint paths come from a map that is filled
 * on first lookup by decrypting each entry of HttpHelper.getPlmTye() and parsing it as JSON, and
 * most getUrlConfigOf methods join a domain getter with such a path. Static helpers check their
 * arguments and then open WebViewNewActivity or an external view for a URL.
 */
package com.tallaren.superapp.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.WebViewNewActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.encrypt.AESCrypt;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UrlConfigHelper {
    private static final String TAG = UrlConfigHelper.class.getSimpleName();
    /**
     * The single shared instance. The constructor keeps the context of whichever caller reaches
     * getInstance first, and later callers' contexts are ignored.
     */
    private static UrlConfigHelper mInstance;

    private String fullDomainFile;
    private String fullDomainImage;
    private String fullDomainMsg;
    private String fullDomainOnMedia;
    private String fullDomainGenOtp;
    //keeng menu
    private String fullDomainServiceKeeng;
    private String fullDomainImageKeeng;
    private String fullDomainMediaKeeng;

    /**
     * Every V1 and service domain below is assigned in initDomain only from getDomainDefault.
     * Running initDomain again therefore resets all of them, including values set through the
     * update methods.
     */
    private String domainFileV1;
    private String domainImageV1;
    private String domainOnMediaV1;
    private String domainLordeNixVideo;
    private String domainKeengMusic;
    private String domainKeengMusicSearch;
    private String domainKeengMovies;
    private String domainNetnews;
    private String domainTiin;

    private SharedPreferences mPref;
    /**
     * Created once in the constructor and shared by every update method, each of which calls
     * apply() after its single put.
     */
    private SharedPreferences.Editor editor;
    private AESCrypt mAESCrypt;
    public static final String RSA_KEY = "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgF3g82nB1ImzAwSN7JXeOC7wChDA4Nbzun/2B60sB04LCxBt88yRQTK734ugqAJ9cnYYNjwYfzcoTmubiMygsdtoNf1HTmezAL+ppsJxZ/TlfomXz6zUS2HxNUdNcgX0NdHpq5OR9713p6tiq5Z4TdYjja9P7FEG8p4xf8snDEjhAgMBAAE=";
    public static final String RSA_LIVESTREAM_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPqLrEtOnUkWh1TMSAWrlhrUzdeOgBJn4QOai7kWr2OJlLYyRjIN5eLCoME6nnvdDsvWWKZtnvkIU4zjNwu0XpfYsomW2LF1NI3JQzNHPbZdCOyVkyAbyiP0UeoI1iN1DOCQ+ly4qTZso1LT13qlcOMUrsdsboLwdRbXexQU0ChQIDAQAB";
    public static final String KEY = "YOUR_KEY_HERE";
    private Context mContext;
    /**
     * Maps a Config.UrlEnum name to its endpoint path. An empty map means "not loaded yet", and
     * each load replaces the whole map.
     */
    private HashMap<String, String> hashMapUrl = new HashMap<>();

    /**
     * Order matters here: mPref has to be set before the editor is taken from it and before
     * initDomain and initDomainKeeng read from it.
     */
    private UrlConfigHelper(Context context) {
        mContext = context;
        mPref = ApplicationController.self().getPref();
        // Not started; the URL map is loaded lazily by getUrlByKey.
        new Thread(this::initHashMapUrl);
        editor = mPref.edit();
        initDomain();
        initDomainKeeng();
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance and overwrite
     * mInstance.
     */
    public static synchronized UrlConfigHelper getInstance(Context context) {
        if (mInstance == null)
            mInstance = new UrlConfigHelper(context);
        return mInstance;
    }

    /**
     * Returns silently when there is no app or activity, or when the activity is finishing. An
     * empty URL shows a generic error toast instead of opening a page.
     */
    public static void gotoWebViewFullScreenPayment(ApplicationController app, BaseSlidingFragmentActivity activity, String url) {
        if (app == null || activity == null || activity.isFinishing()) return;
        if (TextUtils.isEmpty(url)) {
            activity.showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        Intent intent = new Intent(app, WebViewNewActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("webview_fullscreen", true);
        intent.putExtra("webview_confirm_back", true);
        intent.putExtra("webview_payment", true);
        activity.startActivity(intent, true);
    }

    /**
     * The same as gotoWebViewOnLordeNix, except that "1" is passed as the fifth argument, which
     * that method leaves empty.
     */
    public static void gotoWebViewOnMedia(ApplicationController app, BaseSlidingFragmentActivity activity, String detailUrl) {
        Utilities.gotoWebView(app, activity, detailUrl, "", "", "", "1", "", "");
    }

    public static void gotoWebViewOnLordeNix(ApplicationController app, BaseSlidingFragmentActivity activity, String detailUrl) {
        Utilities.gotoWebView(app, activity, detailUrl, "", "", "", "", "", "");
    }

    /**
     * Every argument is required. A zero or negative timeOut or adsPosition gets the error toast.
     * nationId is sent as "sponsor_id" and adsPosition as "sponsor_amount".
     */
    public static void gotoWebViewSponsor(ApplicationController app, BaseSlidingFragmentActivity activity,
                                          String url, String nationId, int timeOut, int adsPosition) {
        if (app == null || activity == null || activity.isFinishing()) return;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(nationId) || timeOut <= 0 || adsPosition <= 0) {
            activity.showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        Intent intent = new Intent(app, WebViewNewActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("webview_sponsor", true);
        intent.putExtra("sponsor_id", nationId);
        intent.putExtra("sponsor_time_out", timeOut);
        intent.putExtra("sponsor_amount", adsPosition);
        activity.startActivity(intent, true);
    }

    /**
     * dev stays false when the application or its account business is null. In getDomainDefault,
     * dev only changes the port of the portal keys, from 8080 to 8088.
     */
    private void initDomain() {
        boolean dev = false;
        if (ApplicationController.self() != null && ApplicationController.self().getReengAccountBusiness() != null) {
            dev = ApplicationController.self().getReengAccountBusiness().isDev();
        }
        // These four preference keys are the ones updateDomainLordeNix writes, so a saved domain
        // survives a restart. Without a saved value, each uses the default shown here.
        fullDomainFile = mPref.getString("pref_domain_file", "https://gateway.example");
        fullDomainOnMedia = mPref.getString("pref_domain_on_media", "https://gateway.example");
        fullDomainImage = mPref.getString("pref_domain_image", "https://gateway.example");
        fullDomainMsg = mPref.getString("pref_domain_message", ConfigLocalized.DOMAIN_MSG);
        fullDomainGenOtp = getDomainDefault("OTP", dev);
        domainFileV1 = getDomainDefault("FILE", dev);
        domainImageV1 = getDomainDefault("IMAGE", dev);
        domainOnMediaV1 = getDomainDefault("ON_MEDIA", dev);
        domainLordeNixVideo = getDomainDefault("MC_VIDEO", dev);
        domainKeengMusic = getDomainDefault("KMUSIC", dev);
        domainKeengMusicSearch = getDomainDefault("KMUSIC_SEARCH", dev);
        domainKeengMovies = getDomainDefault("KMOVIES", dev);
        domainNetnews = getDomainDefault("NETNEWS", dev);
        domainTiin = getDomainDefault("TIIN", dev);
        Log.d(TAG, "initDomain" +
                "\nfullDomainFile: " + fullDomainFile +
                "\nfullDomainOnMedia: " + fullDomainOnMedia +
                "\nfullDomainImage: " + fullDomainImage +
                "\nfullDomainMsg: " + fullDomainMsg +
                "\n--------------------" +
                "\nfullDomainGenOtp: " + fullDomainGenOtp +
                "\ndomainFileV1: " + domainFileV1 +
                "\ndomainImageV1: " + domainImageV1 +
                "\ndomainOnMediaV1: " + domainOnMediaV1 +
                "\ndomainLordeNixVideo: " + domainLordeNixVideo +
                "\ndomainKeengMusic: " + domainKeengMusic +
                "\ndomainKeengMusicSearch: " + domainKeengMusicSearch +
                "\ndomainKeengMovies: " + domainKeengMovies +
                "\ndomainNetnews: " + domainNetnews +
                "\ndomainTiin: " + domainTiin);
    }

    private void initDomainKeeng() {
        fullDomainServiceKeeng = "http://" + mPref.getString("domain.service.keeng_v2", "catalog.example:8080");
        fullDomainMediaKeeng = "http://" + mPref.getString("domain.media2.keeng_v2", "stream.example:8081");
        fullDomainImageKeeng = "http://" + mPref.getString("domain.image.keeng_v2", "pictures.example");
        Log.d(TAG, "initDomainKeeng" +
                "\nfullDomainServiceKeeng: " + fullDomainServiceKeeng +
                "\nfullDomainMediaKeeng: " + fullDomainMediaKeeng +
                "\nfullDomainImageKeeng: " + fullDomainImageKeeng);
    }

    /**
     * Each array entry is decrypted and parsed on its own. A failed decrypt or JSON parse is
     * logged and the loop moves on to the next entry, so one bad entry loses only its own keys.
     * When two entries share a key, the later entry wins. Inside a value, the substring
     * ReengBackendBiz is swapped for LordeNixAPI, so "/ReengBackendBiz/x" is stored as
     * "/LordeNixAPI/x".
     */
    private void initHashMapUrl() {
        long time = System.currentTimeMillis();
        mAESCrypt = AESCrypt.getInStance();
        int arrSize = HttpHelper.getPlmTye().length;
        hashMapUrl = new HashMap<>();
        for (int i = 0; i < arrSize; i++) {
            try {
                String urls = mAESCrypt.decrypt(HttpHelper.getPlmTye()[i]);
                JSONObject jsonObject = new JSONObject(urls);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Stays null when getString throws, and the finally block then logs the key
                    // with "null".
                    String values = null;
                    try {
                        values = jsonObject.getString(key);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    } finally {
                        Log.i(TAG, key + " - " + values);
                    }
                    // An unreadable value fails here and skips the rest of this block
                    if (values.contains("ReengBackendBiz")) {
                        values = values.replace("ReengBackendBiz", "LordeNixAPI");
                    }
                    hashMapUrl.put(key, values);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        Log.d(TAG, "[perform] initHashMapUrl take: " + (System.currentTimeMillis() - time));
    }

    /**
     * Fills the same hashMapUrl as initHashMapUrl, but performs no ReengBackendBiz substitution.
     * It also stores the key from the finally block even when its value is null. Both loaders
     * share one map, so whichever of getUrlByKey or getUrlByKeyGame runs first decides which form
     * every path takes.
     */
    private void initHashMapUrl2() {
        long time = System.currentTimeMillis();
        mAESCrypt = AESCrypt.getInStance();
        int arrSize = HttpHelper.getPlmTye().length;
        hashMapUrl = new HashMap<>();
        for (int i = 0; i < arrSize; i++) {
            try {
                String urls = mAESCrypt.decrypt(HttpHelper.getPlmTye()[i]);
                JSONObject jsonObject = new JSONObject(urls);
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String values = null;
                    try {
                        values = jsonObject.getString(key);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    } finally {
                        Log.i(TAG, key + " - " + values);
                        hashMapUrl.put(key, values);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        Log.d(TAG, "[perform] initHashMapUrl take: " + (System.currentTimeMillis() - time));
    }

    /**
     * Returns null for a null or empty path. Otherwise it joins the file domain and the path with
     * one slash: "guest/a" becomes domainFile + "/guest/a".
     */
    public String getConfigGuestBookUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getDomainFile());
        builder.append("/");
        builder.append(url);
        return builder.toString();
    }

    /**
     * A null key or an unknown key returns "". Only the five portal keys depend on dev.
     * KMUSIC_SEARCH and the four gateway keys return the same value either way.
     */
    public String getDomainDefault(String key, boolean dev) {
        if (key != null) {
            switch (key) {
                case "KMUSIC":
                case "NETNEWS":
                case "MC_VIDEO":
                case "TIIN":
                case "KMOVIES":
                    return dev ? "http://portal.example:8088" : "http://portal.example:8080";
                case "KMUSIC_SEARCH":
                    return "http://lookup.example:80";
                case "ON_MEDIA":
                case "FILE":
                case "IMAGE":
                case "OTP":
                    return "https://gateway.example";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * This getter re-runs the full initDomain whenever its field is empty. That resets every
     * domain field at once, not only domainFileV1.
     */
    public String getDomainFile() {
        if (TextUtils.isEmpty(domainFileV1))
            initDomain();
        return domainFileV1;
    }

    /**
     * The Old getters return their field directly, with no empty check. They rely on the
     * constructor having already run initDomain.
     */
    public String getDomainFileOld() {
        return fullDomainFile;
    }

    public String getDomainImage() {
        if (TextUtils.isEmpty(domainImageV1))
            initDomain();
        return domainImageV1;
    }

    /**
     * Returns the same field as getDomainKeengMusicImage.
     */
    public String getDomainImageKeeng() {
        if (TextUtils.isEmpty(fullDomainImageKeeng)) {
            initDomainKeeng();
        }
        return fullDomainImageKeeng;
    }

    public String getDomainImageOld() {
        return fullDomainImage;
    }

    /**
     * Appends a fixed thumbnail path to the file domain, so the result ends with "/".
     */
    public String getDomainImageSearch() {
        return getDomainFile() + "/api/keeng_thumb/";
    }

    public String getDomainKeengMovies() {
        if (TextUtils.isEmpty(domainKeengMovies))
            initDomain();
        return domainKeengMovies;
    }

    public String getDomainKeengMusic() {
        if (TextUtils.isEmpty(domainKeengMusic))
            initDomain();
        return domainKeengMusic;
    }

    public String getDomainKeengMusicImage() {
        if (TextUtils.isEmpty(fullDomainImageKeeng)) {
            initDomainKeeng();
        }
        return fullDomainImageKeeng;
    }

    public String getDomainKeengMusicSearch() {
        if (TextUtils.isEmpty(domainKeengMusicSearch))
            initDomain();
        return domainKeengMusicSearch;
    }

    public String getDomainMediaKeeng() {
        if (TextUtils.isEmpty(fullDomainMediaKeeng)) {
            initDomainKeeng();
        }
        return fullDomainMediaKeeng;
    }

    /**
     * Replaces one fixed host inside the message domain with another, and otherwise returns the
     * stored value as it is. getUrlConfigOfMsg applies the same rule.
     */
    public String getDomainMessage() {
        if (TextUtils.isEmpty(fullDomainMsg))
            initDomain();
        if (fullDomainMsg.contains("203.0.113.10")) {
            return fullDomainMsg.replace("203.0.113.10", "203.0.113.20");
        }
        return fullDomainMsg;
    }

    public String getDomainNetnews() {
        if (TextUtils.isEmpty(domainNetnews))
            initDomain();
        return domainNetnews;
    }

    /**
     * Unlike getUrlGenOTP, this getter has no empty check and no re-initialisation.
     */
    public String getDomainOTP() {
        return fullDomainGenOtp;
    }

    public String getDomainOnMedia() {
        if (TextUtils.isEmpty(domainOnMediaV1))
            initDomain();
        return domainOnMediaV1;
    }

    public String getDomainOnMediaOld() {
        return fullDomainOnMedia;
    }

    public String getDomainLordeNixVideo() {
        if (TextUtils.isEmpty(domainLordeNixVideo))
            initDomain();
        return domainLordeNixVideo;
    }

    public String getDomainServiceKeeng() {
        if (TextUtils.isEmpty(fullDomainServiceKeeng)) {
            initDomainKeeng();
        }
        return fullDomainServiceKeeng;
    }

    public String getDomainTiin() {
        if (TextUtils.isEmpty(domainTiin))
            initDomain();
        return domainTiin;
    }

    public Uri getUriWebView(String url) {
        Uri uri = null;
        try {
            if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("mocha:")) {
                String urlParser = parserUrl(url);
                if (!TextUtils.isEmpty(urlParser))
                    uri = Uri.parse(urlParser);
                else
                    uri = Uri.parse("http://" + url);
            } else {
                uri = Uri.parse(url);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return uri;
    }

    /**
     * The map is loaded on the calling thread the first time it is found empty. A key the
     * decrypted JSON lacks returns null.
     */
    public String getUrlByKey(Config.UrlEnum key) {
        if (hashMapUrl.isEmpty()) {
            initHashMapUrl();
        }
        return hashMapUrl.get(key.name());
    }

    public String getUrlByKeyGame(Config.UrlEnum key) {
        if (hashMapUrl.isEmpty()) {
            initHashMapUrl2();
        }
        return hashMapUrl.get(key.name());
    }

    /**
     * The base here is the constant ConfigLocalized.DOMAIN_KAKOAK_API, not getDomainFile().
     */
    public String getUrlConfigOfFile(Config.UrlEnum urlEnum) {
        return ConfigLocalized.DOMAIN_KAKOAK_API + getUrlByKey(urlEnum);
    }

    /**
     * The path comes through getUrlByKeyGame, so it is the unsubstituted form if that method
     * loaded the map first.
     */
    public String getUrlConfigOfFileGameWheel(Config.UrlEnum urlEnum) {
        return getDomainFile() + getUrlByKeyGame(urlEnum);
    }

    public String getUrlConfigOfImage(Config.UrlEnum urlEnum) {
        return getDomainImage() + getUrlByKey(urlEnum);
    }

    /**
     * MEDIA_UPLOAD_SONG already defaults to an absolute URL, so it is returned alone. Every other
     * path is prefixed with the Keeng service domain.
     */
    public String getUrlConfigOfMedia2Keeng(Config.UrlKeengEnum urlEnum) {
        String url = getUrlKeengByKey(urlEnum);
        if (urlEnum == Config.UrlKeengEnum.MEDIA_UPLOAD_SONG) {
            return url;
        }
        if (TextUtils.isEmpty(fullDomainServiceKeeng)) {
            initDomainKeeng();
        }
        return fullDomainServiceKeeng + url;
    }

    /**
     * Follows the same rule as getUrlConfigOfMedia2Keeng, but prefixes the Keeng media domain
     * instead.
     */
    public String getUrlConfigOfMediaSearchKeeng(Config.UrlKeengEnum urlEnum) {
        String url = getUrlKeengByKey(urlEnum);
        if (urlEnum == Config.UrlKeengEnum.MEDIA_UPLOAD_SONG) {
            return url;
        }
        if (TextUtils.isEmpty(fullDomainMediaKeeng)) {
            initDomainKeeng();
        }
        return fullDomainMediaKeeng + url;
    }

    public String getUrlConfigOfMsg() {
        if (TextUtils.isEmpty(fullDomainMsg))
            initDomain();
        if (fullDomainMsg.contains("203.0.113.10")) {
            return fullDomainMsg.replace("203.0.113.10", "203.0.113.20");
        }
        return fullDomainMsg;
    }

    public String getUrlConfigOfOnMedia(Config.UrlEnum urlEnum) {
        return getDomainOnMedia() + getUrlByKey(urlEnum);
    }

    public String getUrlConfigOfServiceKeeng(Config.UrlKeengEnum urlEnum) {
        String url = getUrlKeengByKey(urlEnum);
        if (TextUtils.isEmpty(fullDomainServiceKeeng)) {
            initDomain();
        }
        return fullDomainServiceKeeng + url;
    }

    /**
     * The path is fetched before the domain check, so the map may be loaded here first. The domain
     * is the OTP default from getDomainDefault.
     */
    public String getUrlGenOTP(Config.UrlEnum urlEnum) {
        String value = getUrlByKey(urlEnum);
        if (TextUtils.isEmpty(fullDomainGenOtp)) {
            initDomain();
        }
        return fullDomainGenOtp + value;
    }

    /**
     * For each case, the preference is read under the enum constant's own name, with a default
     * path as the fallback. Any constant not listed returns "". A null key throws from the switch.
     */
    public String getUrlKeengByKey(Config.UrlKeengEnum key) {
        String value = "";
        switch (key) {
            case SERVICE_GET_SONG:
                value = mPref.getString("SERVICE_GET_SONG", "/KeengWSRestful/ws/common/getSong");
                break;
            case SERVICE_GET_TOP_SONG:
                value = mPref.getString("SERVICE_GET_TOP_SONG", "/KeengWSRestful/ws/internal/mocha/getSongMocha");
                break;
            case SERVICE_GET_ALBUM:
                value = mPref.getString("SERVICE_GET_ALBUM", "/KeengWSRestful/ws/common/getAlbum");
                break;
            case SERVICE_GET_SONG_UPLOAD:
                value = mPref.getString("SERVICE_GET_SONG_UPLOAD", "/KeengWSRestful/ws/internal/mocha/getSongUpload");
                break;
            case MEDIA2_SEARCH_SUGGESTION:
                value = mPref.getString("MEDIA2_SEARCH_SUGGESTION", "/solr/mbartists/select/");
                break;
            case MEDIA_UPLOAD_SONG:
                value = mPref.getString("MEDIA_UPLOAD_SONG", "http://storage.example:8089/uploadv4.php");
                break;
        }
        return value;
    }

    public void detectSubscription(String previousVideoId) {
    }

    /**
     * Returns the URL as normalised by java.net.URL, or null, after logging, when the string
     * cannot be parsed.
     */
    private String parserUrl(String url) {
        try {
            URL normalUrl = new URL(url);
            return normalUrl.toString();
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException", e);
            return null;
        }
    }

    /**
     * app and its account business must be non-null, because getJidNumber is called on them. With
     * no number, the URL is returned parsed and unchanged. With no query, "?mocha_msisdn=<encoded
     * number>&mocha_type=android" is appended. If a query exists and neither parameter is present,
     * the same pair is appended after "&". If either parameter is already there, the URL is
     * returned unchanged.
     */
    public Uri formatUrlBeforeWatchVideo(ApplicationController app, String originWatchVideoUrl) {
        Log.i(TAG, "watch video originUrl: " + originWatchVideoUrl);
        String url = originWatchVideoUrl;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String number = app.getReengAccountBusiness().getJidNumber();
        StringBuilder stringBuilder = new StringBuilder(url);
        Uri videoUri = Uri.parse(url);
        if (TextUtils.isEmpty(number)) {
            return videoUri;
        }
        if (TextUtils.isEmpty(videoUri.getQuery())) {
            stringBuilder.append("?");
            stringBuilder.append("mocha_msisdn").append("=").append(HttpHelper.EncoderUrl(number))
                    .append("&").append("mocha_type").append("=").append("android");
            Log.i(TAG, "watch video after ?:" + stringBuilder.toString());
            return Uri.parse(stringBuilder.toString());
        } else if (TextUtils.isEmpty(videoUri.getQueryParameter("mocha_msisdn")) &&
                TextUtils.isEmpty(videoUri.getQueryParameter("mocha_type"))) {
            stringBuilder.append("&").append("mocha_msisdn").append("=").append(HttpHelper.EncoderUrl(number))
                    .append("&").append("mocha_type").append("=").append("android");
            Log.i(TAG, "watch video after &:" + stringBuilder.toString());
            return Uri.parse(stringBuilder.toString());
        } else {
            return videoUri;
        }
    }

    /**
     * The URL is normalised by Utilities.formatUrl and then turned into a Uri by getUriWebView.
     * The activity only becomes the singleton's context when no instance exists yet.
     */
    public static void openBrowser(BaseSlidingFragmentActivity activity, String url) {
        if (activity == null || activity.isFinishing()) return;
        if (TextUtils.isEmpty(url)) {
            activity.showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        String newUrl = Utilities.formatUrl(url);
        NavigateActivityHelper.navigateToActionView(activity, UrlConfigHelper.getInstance(activity).getUriWebView(newUrl));
    }

    /**
     * Returns false for an empty value or one equal to the current field. Otherwise it sets the
     * field, saves the value under "pref_domain_file_v1" and returns true, so callers can use the
     * result to tell whether anything changed. The later single-domain update methods follow the
     * same pattern, each with its own preference key.
     */
    public boolean updateDomainFileV1(String domainFileV1) {
        if (TextUtils.isEmpty(domainFileV1) || domainFileV1.equals(this.domainFileV1)) {
            return false;
        }
        this.domainFileV1 = domainFileV1;
        if (editor != null) {
            editor.putString("pref_domain_file_v1", domainFileV1).apply();
        }
        return true;
    }

    public boolean updateDomainImageV1(String domainImageV1) {
        if (TextUtils.isEmpty(domainImageV1) || domainImageV1.equals(this.domainImageV1)) {
            return false;
        }
        this.domainImageV1 = domainImageV1;
        if (editor != null) {
            editor.putString("pref_domain_image_v1", domainImageV1).apply();
        }
        return true;
    }

    public void updateDomainKeeng(String domainServiceKeeng, String domainMediaKeeng, String domainImageKeeng) {
        if (!TextUtils.isEmpty(domainServiceKeeng)) {
            String fullDomain = "http://" + domainServiceKeeng;
            if (!fullDomain.equals(fullDomainServiceKeeng)) {
                this.fullDomainServiceKeeng = fullDomain;
                editor.putString("domain.service.keeng_v2", domainServiceKeeng).apply();
            }
        }
        if (!TextUtils.isEmpty(domainMediaKeeng)) {
            String fullDomain = "http://" + domainMediaKeeng;
            if (!fullDomain.equals(fullDomainMediaKeeng)) {
                this.fullDomainMediaKeeng = fullDomain;
                editor.putString("domain.media2.keeng_v2", domainMediaKeeng).apply();
            }
        }
        if (!TextUtils.isEmpty(domainImageKeeng)) {
            String fullDomain = "http://" + domainImageKeeng;
            if (!fullDomain.equals(fullDomainImageKeeng)) {
                this.fullDomainImageKeeng = fullDomain;
                editor.putString("domain.image.keeng_v2", domainImageKeeng).apply();
            }
        }
    }

    /**
     * Saved under "pref_domain_kmovies". An empty or unchanged value returns false.
     */
    public boolean updateDomainKeengMovies(String domainKeengMovies) {
        if (TextUtils.isEmpty(domainKeengMovies) || domainKeengMovies.equals(this.domainKeengMovies)) {
            return false;
        }
        this.domainKeengMovies = domainKeengMovies;
        if (editor != null) {
            editor.putString("pref_domain_kmovies", domainKeengMovies).apply();
        }
        return true;
    }

    /**
     * Saved under "pref_domain_kmusic". The return value follows the same rule as
     * updateDomainFileV1.
     */
    public boolean updateDomainKeengMusic(String domainKeengMusic) {
        if (TextUtils.isEmpty(domainKeengMusic) || domainKeengMusic.equals(this.domainKeengMusic)) {
            return false;
        }
        this.domainKeengMusic = domainKeengMusic;
        if (editor != null) {
            editor.putString("pref_domain_kmusic", domainKeengMusic).apply();
        }
        return true;
    }

    /**
     * Saved under "pref_domain_kmusic_search". An empty or unchanged value returns false.
     */
    public boolean updateDomainKeengMusicSearch(String domainKeengMusicSearch) {
        if (TextUtils.isEmpty(domainKeengMusicSearch) || domainKeengMusicSearch.equals(this.domainKeengMusicSearch)) {
            return false;
        }
        this.domainKeengMusicSearch = domainKeengMusicSearch;
        if (editor != null) {
            editor.putString("pref_domain_kmusic_search", domainKeengMusicSearch).apply();
        }
        return true;
    }

    /**
     * The parameter spelling differs from the field domainNetnews, but both refer to the same
     * domain. It is saved under "pref_domain_netnews".
     */
    public boolean updateDomainNetNews(String domainNetNews) {
        if (TextUtils.isEmpty(domainNetNews) || domainNetNews.equals(this.domainNetnews)) {
            return false;
        }
        this.domainNetnews = domainNetNews;
        if (editor != null) {
            editor.putString("pref_domain_netnews", domainNetNews).apply();
        }
        return true;
    }

    /**
     * Saved under "pref_domain_on_media_v1", which is separate from the "pref_domain_on_media" key
     * used by updateDomainLordeNix.
     */
    public boolean updateDomainOnMediaV1(String domainOnMediaV1) {
        if (TextUtils.isEmpty(domainOnMediaV1) || domainOnMediaV1.equals(this.domainOnMediaV1)) {
            return false;
        }
        this.domainOnMediaV1 = domainOnMediaV1;
        if (editor != null) {
            editor.putString("pref_domain_on_media_v1", domainOnMediaV1).apply();
        }
        return true;
    }

    public boolean updateDomainLordeNix(String domainFile, String domainMsg, String domainOnMedia, String domainImage,
                                      String publicRsaKey) {
        if (!TextUtils.isEmpty(publicRsaKey)) {
            editor.putString("PREF_PUBLIC_RSA_KEY", publicRsaKey).apply();
        }
        if (!TextUtils.isEmpty(domainFile)) {
            String fullDomain = "http://" + domainFile;
            if (!fullDomain.equals(fullDomainFile)) {
                this.fullDomainFile = fullDomain;
                editor.putString("pref_domain_file", domainFile).apply();
            }
        }
        boolean isChangeMsg = false;
        boolean isChangeMedia = false;
        if (!TextUtils.isEmpty(domainMsg)) {
            if (!domainMsg.equals(fullDomainMsg)) {
                isChangeMsg = true;
                this.fullDomainMsg = domainMsg;
                editor.putString("pref_domain_message", domainMsg).apply();
            }
        }
        if (!TextUtils.isEmpty(domainOnMedia)) {
            String fullDomain = "http://" + domainOnMedia;
            if (!fullDomain.equals(fullDomainOnMedia)) {
                isChangeMedia = true;
                this.fullDomainOnMedia = fullDomain;
                editor.putString("pref_domain_on_media", domainOnMedia).apply();
            }
        }
        if (!TextUtils.isEmpty(domainImage)) {
            String fullDomain = "http://" + domainImage;
            if (!fullDomain.equals(fullDomainImage)) {
                this.fullDomainImage = fullDomain;
                editor.putString("pref_domain_image", domainImage).apply();
            }
        }
        return isChangeMsg || isChangeMedia;
    }

    /**
     * Saved under "pref_domain_mcvideo". An empty or unchanged value returns false.
     */
    public boolean updateDomainLordeNixVideo(String domainLordeNixVideo) {
        if (TextUtils.isEmpty(domainLordeNixVideo) || domainLordeNixVideo.equals(this.domainLordeNixVideo)) {
            return false;
        }
        this.domainLordeNixVideo = domainLordeNixVideo;
        if (editor != null) {
            editor.putString("pref_domain_mcvideo", domainLordeNixVideo).apply();
        }
        return true;
    }

    /**
     * Saved under "pref_domain_tiin". It returns true only when a new, non-empty value replaced
     * the old one.
     */
    public boolean updateDomainTiin(String domainTiin) {
        if (TextUtils.isEmpty(domainTiin) || domainTiin.equals(this.domainTiin)) {
            return false;
        }
        this.domainTiin = domainTiin;
        if (editor != null) {
            editor.putString("pref_domain_tiin", domainTiin).apply();
        }
        return true;
    }
}
