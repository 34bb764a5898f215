/*
 * Response model that pairs BaseResponse's error code and description with an AccountInfo parsed
 * from the "result" JSON key.
 */
package com.lordenix.kakoak.restful.mosan.response;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.restful.mosan.model.AccountInfo;

import java.io.Serializable;

public class MosanAccountInfoResponse extends BaseResponse implements Serializable {
    @SerializedName("result")
    private AccountInfo accountInfo;

    /**
     * The error fields are left to BaseResponse's no-argument constructor.
     */
    public MosanAccountInfoResponse(
            AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public MosanAccountInfoResponse(int errorCode, String errorDesc, AccountInfo accountInfo) {
        super(errorCode, errorDesc);
        this.accountInfo = accountInfo;
    }

    /**
     * Error-only form: accountInfo stays null, so callers must check it before use.
     */
    public MosanAccountInfoResponse(int errorCode, String errorDesc) {
        super(errorCode, errorDesc);
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
}
