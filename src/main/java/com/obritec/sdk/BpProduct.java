package com.obritec.sdk;

import android.support.annotation.Keep;

import com.obritec.sdk.text.StringUtils;

/**
 * A product purchase with no recipient. The total must be at least 1000.
 */
@Keep
public class BpProduct {
    private String content;
    private String name;
    private String orderId;
    private String price;

    /**
     * @param name      Tên sản phẩm hiển thị
     * @param content   Nội dung gửi
     * @param price     Số tiền mỗi đơn vị
     * @param quantity  Số lượng
     * @param partnerId Mã đơn hàng
     */
    public BpProduct(String name, String content, long price, int quantity, String partnerId) {
        // The minimum applies to the total, not the unit price. For example, 500 × 3 = 1500
        // passes.
        this(name, content, price * quantity, partnerId);
    }

    /**
     * @param name      Tên sản phẩm hiển thị
     * @param content   Nội dung gửi
     * @param price     Số tiền
     * @param partnerId Mã đơn hàng
     */
    public BpProduct(String name, String content, long price, String partnerId) {
        this.name = name;
        this.content = content;
        this.orderId = partnerId;
        // Checks run in order: name, then price, then order id. Content may be empty and gets no
        // default.
        if (StringUtils.isEmpty(name)) {
            throw new RuntimeException("Name must not be null or empty");
        } else if (price < 1000) {
            throw new RuntimeException("Price must not be lower than 1000");
        } else if (StringUtils.isEmpty(partnerId)) {
            throw new RuntimeException("Order ID must not be null or empty");
        } else {
            this.price = Long.toString(price);
        }
    }

    /**
     * @param name        Tên sản phẩm hiển thị
     * @param content     Nội dung gửi
     * @param price       Số tiền
     * @param isThousands Nếu true, số tiền được tính bằng nghìn đồng, ngược lại tính bằng đồng
     * @param partnerId   Mã đơn hàng
     */
    public BpProduct(String name, String content, long price, boolean isThousands, String partnerId) {
        // Scaling happens before the minimum check, so 1 with isThousands set becomes 1000 and
        // passes.
        this(name, content, isThousands ? price * 1000 : price, partnerId);
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Uses the stored string. setPrice replaces it without the minimum check.
     */
    public String getFormattedPrice() {
        return StringUtils.formatMoney(this.price) + "đ";
    }

    public String getName() {
        return this.name;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPrice() {
        return this.price;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
