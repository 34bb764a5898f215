/*
 * Describes one page of a history query for an msisdn, with page and size as ints alongside
 * tokenMd5. Unlike GetListLivestreamRequest, which keeps paging values as Strings, these are
 * primitives that cannot be null, and the only constructor requires all four values.
 */
package com.tallaren.superapp.newui.restful.request;

public class HistoryRechargeRequest {
    private String msisdn;
    private int page;
    private int size;
    private String tokenMd5;

    public HistoryRechargeRequest(String msisdn, int page, int size, String tokenMd5) {
        this.msisdn = msisdn;
        this.page = page;
        this.size = size;
        this.tokenMd5 = tokenMd5;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getTokenMd5() {
        return tokenMd5;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTokenMd5(String tokenMd5) {
        this.tokenMd5 = tokenMd5;
    }
}
