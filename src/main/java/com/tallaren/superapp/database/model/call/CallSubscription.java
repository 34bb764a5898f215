/*
 * Serializable call subscription data: confirmation and price text for changing the subscription,
 * the remaining time, a list of free numbers and an optional CallSubscriptionFakeMo action. No
 * setter or explicit constructor assigns these fields, and getters return them unchanged;
 * getFreeNumbers hands back the stored list itself.
 */
package com.tallaren.superapp.database.model.call;

import java.io.Serializable;
import java.util.ArrayList;

public class CallSubscription implements Serializable {
    private String changeSubConfirm;
    private String changeSubPrice;
    private CallSubscriptionFakeMo fakeMo;
    private ArrayList<String> freeNumbers;
    private String remainTime;

    public String getChangeSubConfirm() {
        return changeSubConfirm;
    }

    public String getChangeSubPrice() {
        return changeSubPrice;
    }

    public CallSubscriptionFakeMo getFakeMo() {
        return fakeMo;
    }

    public ArrayList<String> getFreeNumbers() {
        return freeNumbers;
    }

    public String getRemainTime() {
        return remainTime;
    }
}
