/*
 * Retrofit interface that POSTs a raw string body to a full URL passed on each call. The
 * SOAPACTION, Content-Type and Connection headers are set from the arguments, and the raw response
 * body is returned.
 */
package com.zalrobex.min.sdk;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;


public interface SoapService {
   @POST
   Call<ResponseBody> postSoapRequest(@Url String url, @Header("SOAPACTION") String soapAction, @Header("Content-Type") String contentType, @Header("Connection") String connection, @Body String body);
}
