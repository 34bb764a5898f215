/*
 * Loads voucher data from SelfcareApi and hands each result to a public MutableLiveData field that
 * the UI can observe. Every public method starts one asynchronous request. Its callback either
 * parses the reply with Gson into a response object or, on failure, passes null to the matching
 * field through l. Each request kind has its own field, so the four voucher-list calls and the
 * by-merchant call never feed one another's observers. Nothing here orders or cancels overlapping
 * calls, so repeated calls for one field deliver results in whatever order the callbacks run.
 */
package com.tallaren.superapp.newui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.newui.restful.response.ExchangeVoucherResponse;
import com.tallaren.superapp.newui.restful.response.UseVoucherResponse;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;

public class VoucherViewModel extends ViewModel {
    /**
     * Receives the result of getVoucherList: a VoucherListResponse after success, or null after
     * failure. The type is raw, so observers must cast the value themselves, and null is the only
     * failure signal they get.
     */
    public MutableLiveData voucherList = new MutableLiveData<>();
    public MutableLiveData voucherListAvailable = new MutableLiveData<>();
    public MutableLiveData voucherListUse = new MutableLiveData<>();
    public MutableLiveData voucherListExpire = new MutableLiveData<>();
    public MutableLiveData voucherListByMerchant = new MutableLiveData<>();

    /**
     * This field shares its name with the exchangeVoucher(int) method. Java keeps fields and
     * methods apart, so inside the callback the bare name refers to this field.
     */
    public MutableLiveData exchangeVoucher = new MutableLiveData<>();
    public MutableLiveData useVoucher = new MutableLiveData<>();

    /**
     * page and size go to the API exactly as given; no range check is made here.
     */
    public void getVoucherList(int page, int size) {
        SelfcareApi.getInstance().getVoucherListAll(page, size, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                // The base HttpCallBack failure handling runs first, and only then is null
                // published, so observers see null only after that handling is done.
                super.onFailure(message);
                voucherList.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                // If Gson throws while parsing, onSuccess exits before l is called, and
                // voucherList gets no value for this request. The exception then leaves through
                // the declared throws clause.
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                voucherList.l(response);
            }
        });
    }

    public void getVoucherListAvailable(int page, int size) {
        SelfcareApi.getInstance().getVoucherListAvailable(page, size, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                voucherListAvailable.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                voucherListAvailable.l(response);
            }
        });
    }

    /**
     * Same flow as getVoucherList, but the result goes to voucherListUse.
     */
    public void getVoucherUse(int page, int size) {
        SelfcareApi.getInstance().getVoucherListUse(page, size, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                voucherListUse.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                voucherListUse.l(response);
            }
        });
    }

    /**
     * Same flow as getVoucherList, but the result goes to voucherListExpire.
     */
    public void getVoucherExpire(int page, int size) {
        SelfcareApi.getInstance().getVoucherListExpire(page, size, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                voucherListExpire.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                voucherListExpire.l(response);
            }
        });
    }

    /**
     * idVoucher is passed to the API unchanged; the parsed ExchangeVoucherResponse or null goes to
     * the exchangeVoucher field.
     */
    public void exchangeVoucher(int idVoucher) {
        SelfcareApi.getInstance().exchangeVoucher(idVoucher, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                exchangeVoucher.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                ExchangeVoucherResponse response = new Gson().fromJson(data, ExchangeVoucherResponse.class);
                exchangeVoucher.l(response);
            }
        });
    }

    /**
     * code is forwarded as is, with no null or empty check; the reply is parsed as
     * UseVoucherResponse.
     */
    public void useVoucher(String code) {
        SelfcareApi.getInstance().useVoucher(code, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                useVoucher.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                UseVoucherResponse response = new Gson().fromJson(data, UseVoucherResponse.class);
                useVoucher.l(response);
            }
        });
    }

    /**
     * Results go to voucherListByMerchant, which is kept apart from the other lists, so a merchant
     * page does not replace the general list.
     */
    public void getVoucherByMerchant(int idMerchant, int page, int size) {
        SelfcareApi.getInstance().getVoucherListByMerchant(idMerchant, page, size, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                voucherListByMerchant.l(null);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                VoucherListResponse response = new Gson().fromJson(data, VoucherListResponse.class);
                voucherListByMerchant.l(response);
            }
        });
    }

}
