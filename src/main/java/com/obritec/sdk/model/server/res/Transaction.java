/*
 * Transaction status response; the boxed Integer and Long fields stay null when the server omits
 * them.
 */
package com.obritec.sdk.model.server.res;

import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName(value = "payment_trans_status")
    public Integer status;
    public String originalRequestId;
    public Long transFee;
}
