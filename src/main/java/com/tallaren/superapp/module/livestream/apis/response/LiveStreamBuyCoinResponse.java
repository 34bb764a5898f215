/*
 * Response type for a coin purchase call that adds nothing to BaseResponse.
 */
package com.tallaren.superapp.module.livestream.apis.response;

public class LiveStreamBuyCoinResponse extends BaseResponse {

  public LiveStreamBuyCoinResponse() {
    super();
  }


}
