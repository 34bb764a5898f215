package com.obritec.sdk;

import android.support.annotation.Keep;

import com.obritec.sdk.text.StringUtils;

/**
 * A gift has no phone or pay target. It sets the inherited fields itself and skips the BpTransfer
 * checks. Only an amount of exactly zero and an empty order id are rejected.
 */
@Keep
public class BpGift extends BpTransfer {
    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền mỗi đơn vị
     * @param quantity  Số lượng
     * @param partnerId Mã đơn hàng
     */
    public BpGift(String content, long price, int quantity, String partnerId) {
        // The amount is the unit price times the quantity. For example, 20000 × 3 = 60000.
        this(content, price * quantity, partnerId);
    }

    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền
     * @param partnerId Mã đơn hàng
     */
    public BpGift(String content, long price, String partnerId) {
        this.content = content;
        this.price = Long.toString(price);
        this.orderId = partnerId;
        if (this.price.equals("0")) {
            throw new RuntimeException("Price cannot be 0");
        } else if (StringUtils.isEmpty(partnerId)) {
            throw new RuntimeException("OrderId cannot be empty");
        } else {
            // The default content is applied only after the price and order id checks pass.
            if (StringUtils.isEmpty(this.content)) {
                this.content = "Tặng quà ViettelPay";
            }
        }
    }

    /**
     * @param content   Nội dung gửi
     * @param price     Số tiền
     * @param thousands Nếu true, số tiền được tính bằng nghìn đồng, ngược lại tính bằng đồng
     * @param partnerId Mã đơn hàng
     */
    public BpGift(String content, long price, boolean thousands, String partnerId) {
        // With thousands set, 50 becomes 50000.
        this(content, thousands ? price * 1000 : price, partnerId);
    }
}
