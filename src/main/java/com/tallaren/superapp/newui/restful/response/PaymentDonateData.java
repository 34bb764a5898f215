/*
 * Holds a single requestIdCp string, unannotated so it binds to a JSON key of the same name.
 */
package com.tallaren.superapp.newui.restful.response;

public final class PaymentDonateData {

    private String requestIdCp;

    public final String getRequestIdCp() {
        return requestIdCp;
    }

    public final void setRequestIdCp(String requestIdCp) {
        this.requestIdCp = requestIdCp;
    }
}
