/*
 * Declares one Retrofit endpoint that uploads a single multipart file part by POST to call/predict
 * and parses the reply as RestScanOCR.
 */
package com.tallaren.superapp.module.selfcare.network.retrofit;

import com.tallaren.superapp.module.selfcare.network.restpaser.RestScanOCR;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @Multipart
    @POST("call/predict")
    Call<RestScanOCR> scanOCR(@Part MultipartBody.Part file);
}
