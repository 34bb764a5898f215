/*
 * Adds one long value, data, to BaseResponse; it reads 0 until set.
 */
package com.tallaren.superapp.newui.restful.response;

public class ReceiveStarResponse extends BaseResponse {


    public long getData() {
        return data;
    }

    long data;
}
