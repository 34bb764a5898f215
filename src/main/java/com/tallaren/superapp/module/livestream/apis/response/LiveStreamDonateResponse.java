/*
 * Gson-mapped result of a donation call, where the JSON "data" object is read into returnData as a
 * DonateSuccess next to the fields BaseResponse already carries.
 */
package com.tallaren.superapp.module.livestream.apis.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.livestream.model.DonateSuccess;

public class LiveStreamDonateResponse extends BaseResponse {

  @SerializedName("data")
  private DonateSuccess returnData;

  public LiveStreamDonateResponse() {
    super();
  }

  public DonateSuccess getReturnData() {
    return returnData;
  }

  public void setReturnData(DonateSuccess returnData) {
    this.returnData = returnData;
  }
}
