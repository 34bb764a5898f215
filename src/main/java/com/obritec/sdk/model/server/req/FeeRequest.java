/*
 * Builds the fee request with cmd GET_FEE_LIXI, the amount and the sender number.
 */
package com.obritec.sdk.model.server.req;

import com.obritec.sdk.model.server.res.Fee;
import com.obritec.sdk.text.StringUtils;

import java.util.List;

public class FeeRequest extends BaseReq {
    public String listBank;
    public String trans_amount;
    public String sender_msisdn;
    @Deprecated
    public String receiver_msisdn;

    public FeeRequest(List<Fee> listBank, String trans_amount,
                      String sender_msisdn) {
        cmd = "GET_FEE_LIXI";

        // The fee list goes out as one JSON text field in listBank rather than as a nested list.
        String json = StringUtils.jsonMapper().toJson(listBank);
        this.listBank = json;
        this.trans_amount = trans_amount;
        this.sender_msisdn = sender_msisdn;
    }

}
