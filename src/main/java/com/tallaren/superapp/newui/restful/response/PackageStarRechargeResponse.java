/*
 * Decodes a star-recharge package list into an int code, a message and a list of StarPackage
 * offers. None of the fields carry annotations, so JSON keys must match the field names exactly.
 * Each StarPackage describes a bundle with a star amount, discount and promotion values, separate
 * priceMosan and priceWallet values, an enable flag, an image, a name and a status.
 */
package com.tallaren.superapp.newui.restful.response;

import java.util.ArrayList;
import java.util.List;

public class PackageStarRechargeResponse {

    private int code;
    private String message;
    private List<StarPackage> data;

    public int getCode() {
        return code;
    }

    public List<StarPackage> getData() {
        // Substitutes and stores an empty list when no data was decoded. Callers can loop without
        // a null check, and the same list is returned afterwards.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<StarPackage> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each package belongs to an enclosing response instance.
     */
    public class StarPackage {

        /**
         * All numeric fields are primitive ints, so a missing key reads as 0 rather than null.
         */
        private int amountStar;
        private int discount;
        /**
         * Read through isEnableMosan rather than a get-prefixed accessor; false when absent.
         */
        private boolean enableMosan;
        private int id;
        private String image;
        private String name;
        private int pkgMpsId;
        private int priceMosan;
        private int priceWallet;
        private int promotion;
        /**
         * Free text kept apart from the numeric promotion value.
         */
        private String promotionText;
        private int status;

        public int getAmountStar() {
            return amountStar;
        }

        public int getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getPkgMpsId() {
            return pkgMpsId;
        }

        public int getPriceMosan() {
            return priceMosan;
        }

        public int getPriceWallet() {
            return priceWallet;
        }

        public int getPromotion() {
            return promotion;
        }

        public String getPromotionText() {
            return promotionText;
        }

        public int getStatus() {
            return status;
        }

        public boolean isEnableMosan() {
            return enableMosan;
        }

        public void setAmountStar(int amountStar) {
            this.amountStar = amountStar;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPkgMpsId(int pkgMpsId) {
            this.pkgMpsId = pkgMpsId;
        }

        public void setPriceMosan(int priceMosan) {
            this.priceMosan = priceMosan;
        }

        public void setPriceWallet(int priceWallet) {
            this.priceWallet = priceWallet;
        }

        public void setPromotion(int promotion) {
            this.promotion = promotion;
        }

        public void setPromotionText(String promotionText) {
            this.promotionText = promotionText;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
