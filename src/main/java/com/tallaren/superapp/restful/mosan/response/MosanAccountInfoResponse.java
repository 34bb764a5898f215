/*
 * Adds account info, parsed from the JSON "result" key, to the status and message of the base
 * wallet response.
 */
package com.tallaren.superapp.restful.mosan.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.restful.mosan.model.AccountInfo;

/**
 * Answer of the wallet account-info request.
 */
public class MosanAccountInfoResponse extends BaseResponse {
    @SerializedName("result")
    private AccountInfo accountInfo;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
