/*
 * Builds signed requests to the live game API and hands their replies to an APICallBack. The
 * constructor reads the base URL and an RSA public key from content config and derives the domain
 * parameter from the URL. Each public method then takes a fresh timestamp and the account token,
 * signs them with encryptDataToSecurity, and enqueues the ApiService call asynchronously. The
 * Retrofit object and baseUrl are static and shared by all instances, while the key and domain
 * belong to each instance. An instance must be constructed before any request, because
 * getRetrofitInstance reads the static baseUrl that the constructor sets.
 */
package com.tallaren.superapp.module.gameLive.network;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.common.api.BaseApi;

import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.helper.encrypt.RSAEncrypt;
import com.tallaren.superapp.module.gameLive.network.parse.AbsResultData;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameInfo;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameResult;
import com.tallaren.superapp.module.gameLive.network.parse.RestWinner;
import com.tallaren.superapp.util.Log;

import java.security.PublicKey;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    /**
     * Built on the first request and reused by every instance afterwards, so it keeps the base URL
     * that was set at that moment.
     */
    private static Retrofit retrofit;
    private static String baseUrl;
    private PublicKey publicKey;
    private String domain;

    public RetrofitClientInstance() {
        // Both values are looked up in the app's content config by key. The same base URL feeds
        // Retrofit and the domain query parameter.
        ContentConfigBusiness contentConfigBusiness = ApplicationController.self().getConfigBusiness();
        baseUrl = contentConfigBusiness.getContentConfigByKey("domain.video.game.streaming.api");
        String strPublicKey = contentConfigBusiness.getContentConfigByKey("public.key.video.game.streaming");
        domain = BaseApi.convertDomainToDomainParam(baseUrl);
        try {
            publicKey = RSAEncrypt.getPublicKeyFromString(strPublicKey);
        } catch (Exception e) {
        }
    }

    /**
     * Produces the security parameter. It takes the MD5 of msisdn, token and timestamp
     * concatenated as text, puts that hash next to the token in a JSON object, and RSA-encrypts
     * the JSON with the configured public key. It returns an empty string if hashing or encryption
     * throws, and null if the JSON cannot be built.
     */
    private String encryptDataToSecurity(String msisdn, String token, long timestamp) {
        String md5Encrypted;
        String encrypted = "";
        try {
            Log.d("GameLiveStream", "msisdn: " + msisdn);
            Log.d("GameLiveStream", "timestamp: " + timestamp);
            // The three parts are joined with no separators and the long becomes its decimal
            // digits, so the order msisdn, token, timestamp is part of the format. For example,
            // msisdn 123, token abc and timestamp 1000 hash the string 123abc1000.
            md5Encrypted = EncryptUtil.encryptMD5(msisdn+token+timestamp);
            Log.d("GameLiveStream", "md5Encrypt: " + md5Encrypted);
        } catch (Exception e) {
            return encrypted;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("md5", md5Encrypted);
        } catch (Exception e) {
            return null;
        }
        try {
            encrypted = RSAEncrypt.encrypt(object.toString(), publicKey);
        } catch (Exception e) {
            return encrypted;
        }
        return encrypted;
    }

    /**
     * The client uses 60 second connect, read and write timeouts, and Gson turns response bodies
     * into the parse classes.
     */
    private static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    /**
     * Each request method follows the same steps: create the service, read the time in
     * milliseconds, read the account token, sign, then enqueue so the network work runs off the
     * calling thread. The timestamp and token are read once per request because the same values
     * must go into both the signature and the query.
     */
    public void checkResult(String msisdn, String questionId, String gameId, APICallBack<RestGameResult> callBack) {
        ApiService service = getRetrofitInstance().create(ApiService.class);
        long timestamp = System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        String token = app.getReengAccountBusiness().getToken();
        String security = encryptDataToSecurity(msisdn, token, timestamp);
        // The sec-api header value is read from the account business on every call and is not
        // cached.
        Call<RestGameResult> call = service.checkResult(app.getReengAccountBusiness().getKakoakApi(),
                msisdn, domain, questionId, gameId, timestamp, token, security);
        // Retrofit calls onResponse for any HTTP reply, including error status codes, so the
        // callback must check isSuccessful() and handle a possibly null body. onFailure only
        // covers network or conversion failures.
        call.enqueue(new Callback<RestGameResult>() {
            @Override
            public void onFailure(Call<RestGameResult> call, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onResponse(Call<RestGameResult> call, Response<RestGameResult> response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Loads the current game for the given msisdn. The reply carries the server time, the game
     * link, the lucky number and the game details.
     */
    public void getGameInfo(String msisdn, APICallBack<RestGameInfo> callBack) {
        ApiService service = getRetrofitInstance().create(ApiService.class);
        long timestamp = System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        String token = app.getReengAccountBusiness().getToken();
        String security = encryptDataToSecurity(msisdn, token, timestamp);
        Call<RestGameInfo> call = service.getGameInfo(app.getReengAccountBusiness().getKakoakApi(),
                msisdn, domain, timestamp, token, security);
        call.enqueue(new Callback<RestGameInfo>() {
            @Override
            public void onFailure(Call<RestGameInfo> call, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onResponse(Call<RestGameInfo> call, Response<RestGameInfo> response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Unlike the other methods, this one takes the msisdn from the account's JID number and not
     * from a parameter.
     */
    public void getListWinners(String questionId, String questionNumber, String gameId, APICallBack<RestWinner> callBack) {
        ApiService service = getRetrofitInstance().create(ApiService.class);
        long timestamp = System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        String token = app.getReengAccountBusiness().getToken();
        String msisdn = app.getReengAccountBusiness().getJidNumber();
        String security = encryptDataToSecurity(msisdn, token, timestamp);
        Call<RestWinner> call = service.getListWinners(app.getReengAccountBusiness().getKakoakApi(),
                msisdn, domain, questionId, questionNumber, gameId, timestamp, token, security);
        call.enqueue(new Callback<RestWinner>() {
            @Override
            public void onFailure(Call<RestWinner> call, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onResponse(Call<RestWinner> call, Response<RestWinner> response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * isTrue and answer are forwarded unchanged as the is_true and answer query parameters.
     */
    public void postAnswer(String msisdn, String questionId, int isTrue,
                           String answer, String gameId, APICallBack<AbsResultData> callBack) {
        ApiService service = getRetrofitInstance().create(ApiService.class);
        long timestamp = System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        String token = app.getReengAccountBusiness().getToken();
        String security = encryptDataToSecurity(msisdn, token, timestamp);
        Call<AbsResultData> call = service.postAnswer(app.getReengAccountBusiness().getKakoakApi(),
                msisdn, domain, questionId, isTrue, answer, gameId, timestamp, token, security);
        call.enqueue(new Callback<AbsResultData>() {
            @Override
            public void onFailure(Call<AbsResultData> call, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onResponse(Call<AbsResultData> call, Response<AbsResultData> response) {
                callBack.onResponse(response);
            }
        });
    }

    /**
     * Sends the lucky number string for gameId. The reply is the plain AbsResultData.
     */
    public void postNumberLucky(String msisdn, String numberLucky, String gameId, APICallBack<AbsResultData> callBack) {
        ApiService service = getRetrofitInstance().create(ApiService.class);
        long timestamp = System.currentTimeMillis();
        ApplicationController app = ApplicationController.self();
        String token = app.getReengAccountBusiness().getToken();
        String security = encryptDataToSecurity(msisdn, token, timestamp);
        Call<AbsResultData> call = service.postNumberLucky(app.getReengAccountBusiness().getKakoakApi(),
                msisdn, domain, numberLucky, gameId, timestamp, token, security);
        call.enqueue(new Callback<AbsResultData>() {
            @Override
            public void onFailure(Call<AbsResultData> call, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onResponse(Call<AbsResultData> call, Response<AbsResultData> response) {
                callBack.onResponse(response);
            }
        });
    }

}
