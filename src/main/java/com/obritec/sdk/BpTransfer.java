package com.obritec.sdk;

import android.support.annotation.Keep;

import com.obritec.sdk.text.StringUtils;

/**
 * A transfer to either a phone number or a bank pay target. orderId, price and content are
 * package-visible so BpGift can set them directly.
 */
@Keep
public class BpTransfer {
    String orderId;
    String price;
    private BpPayTarget bankAccount;
    String content;
    private String phone;

    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền mỗi đơn vị (VND)
     * @param quantity  Số lượng
     * @param bpTarget  Tài khoản người nhận
     * @param partnerId Mã đơn hàng
     */
    public BpTransfer(String content, long price, int quantity, BpPayTarget bpTarget, String partnerId) {
        // The total is the unit price times the quantity. For example, 10000 × 5 = 50000.
        this(content, price * quantity, bpTarget, partnerId);
    }

    /**
     * @param content  Nội dung gửi
     * @param price    Tổng số tiền muốn gửi (VND)
     * @param bpTarget Tài khoản người nhận
     * @param orderId  Mã đơn hàng
     */
    public BpTransfer(String content, long price, BpPayTarget bpTarget, String orderId) {
        // A bank transfer, so phone is null.
        this(content, Long.toString(price), null, bpTarget, orderId);
    }

    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền mỗi đơn vị (VND)
     * @param quantity  Số lượng
     * @param phone     Số điện thoại người nhận
     * @param partnerId Mã đơn hàng
     */
    public BpTransfer(String content, long price, int quantity, String phone, String partnerId) {
        this(content, price * quantity, phone, partnerId);
    }

    /**
     * @param content  Nội dung gửi
     * @param price    Tổng số tiền muốn gửi (VND)
     * @param phone    Số điện thoại người nhận
     * @param orderId  Mã đơn hàng
     */
    public BpTransfer(String content, long price, String phone, String orderId) {
        // A phone transfer, so the pay target is null.
        this(content, Long.toString(price), phone, null, orderId);
    }

    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền (VND)
     * @param isThousands    Tính số tiền theo ngàn đồng, ngược lại tính bằng đồng
     * @param bpTarget  Tài khoản người nhận
     * @param partnerId Mã đơn hàng
     */
    public BpTransfer(String content, long price, boolean isThousands, BpPayTarget bpTarget, String partnerId) {
        this(content, isThousands ? price * 1000 : price, bpTarget, partnerId);
    }

    /**
     * @param content     Nội dung gửi
     * @param price       Số tiền (VND)
     * @param thousands   Tính số tiền theo ngàn đồng, ngược lại tính bằng đồng
     * @param phone       Số điện thoại người nhận
     * @param partnerId   Mã đơn hàng
     */
    public BpTransfer(String content, long price, boolean thousands, String phone, String partnerId) {
        this(content, thousands ? price * 1000 : price, phone, partnerId);
    }

    /**
     * No checks are made here. BpGift uses this constructor implicitly.
     */
    public BpTransfer() {}

    private BpTransfer(String content, String price, String phone, BpPayTarget bankAccount, String orderId) {
        this.content = content;
        this.price = price;
        this.phone = phone;
        this.bankAccount = bankAccount;
        this.orderId = orderId;
        // Either a phone or a target with a non-empty account is required. If both are given, both
        // are kept.
        if (StringUtils.isEmpty(phone) && (bankAccount == null || StringUtils.isEmpty(bankAccount.getBankAccount()))) {
            throw new RuntimeException("Phone or PayTarget cannot be empty");
        } else if (!StringUtils.isEmpty(phone) && !StringUtils.isValidPhone(phone)) {
            throw new RuntimeException("Invalidated phone number");
        } else if (price.equals("0")) {
            throw new RuntimeException("Price cannot be 0");
        } else if (StringUtils.isEmpty(orderId)) {
            throw new RuntimeException("OrderId cannot be empty");
        } else {
            // The default content is set only after every check has passed.
            if (StringUtils.isEmpty(this.content)) {
                this.content = "Chuyển tiền qua ViettelPay";
            }
        }
    }

    /**
     * Valid only when a pay target was given. Phone transfers have a null target, and this call
     * throws NullPointerException.
     */
    public String getBankAccount() {
        return this.bankAccount.getBankAccount();
    }

    /**
     * Same as above: this needs a pay target.
     */
    public String getBankCode() {
        return this.bankAccount.getBankCode();
    }

    public String getContent() {
        return this.content;
    }

    public String getFormattedAmount() {
        return StringUtils.formatMoney(this.price) + "đ";
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPrice() {
        return this.price;
    }

    public BpPayTarget getTarget() {
        return this.bankAccount;
    }
}
