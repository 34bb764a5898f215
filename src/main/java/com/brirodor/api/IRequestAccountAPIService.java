/*
 * Declares two Retrofit JSON calls on an account's devices collection, each putting the account id
 * into the path and sending the request object as the body.
 */
package com.brirodor.api;

import com.brirodor.model.CreateDeviceModel;
import com.brirodor.model.CreateDeviceModelRequestData;
import com.brirodor.model.GetDeviceModel;
import com.brirodor.model.GetDeviceModelRequestData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IRequestAccountAPIService {
    @Headers("Content-Type:application/json")
    @POST("v2/accounts/{accId}/devices/")
    Call<GetDeviceModel> getDeviceId(@Path("accId") String username,
                                     @Body GetDeviceModelRequestData params);

    @Headers("Content-Type:application/json")
    @PUT("/v2/accounts/{accId}/devices/")
    Call<CreateDeviceModel> createDeviceModel(@Path("accId") String accId,
                                              @Body CreateDeviceModelRequestData params);
}
