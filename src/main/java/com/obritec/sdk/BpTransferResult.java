/*
 * Holds a transfer outcome, built either from the original request id and fee or from an error
 * code and message passed to BaseResponse.
 */
package com.obritec.sdk;

import android.support.annotation.Keep;

@Keep
public class BpTransferResult extends BaseResponse {
    public Long fee;
    public String originalRequestId;

    public BpTransferResult() {
    }

    public BpTransferResult(String originalRequestId, Long fee) {
        this();
        this.originalRequestId = originalRequestId;
        this.fee = fee;
    }

    public BpTransferResult(int errorCode, String message) {
        super(errorCode, message);
    }
}
