/*
 * Reads a score and its maximum from JSON and reports them as a NetworkIdentity2 level and
 * quality; its label is the object's own JSON form.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

public final class UserScore implements NetworkIdentity2 {
    public final int userScore;

    public final int maxScore;

    public UserScore(final JsonObject jsonObject) {
        int userScore;
        // A missing userScore counts as 0 and a missing maxScore as 5, so {} yields a score of 0
        // out of 5.
        if (jsonObject.get("userScore") == null) {
            userScore = 0;
        } else {
            userScore = jsonObject.get("userScore").getAsInt();
        }
        this.userScore = userScore;
        int maxScore;
        if (jsonObject.get("maxScore") == null) {
            maxScore = 5;
        } else {
            maxScore = jsonObject.get("maxScore").getAsInt();
        }
        this.maxScore = maxScore;
    }

    @Override
    public int getLevel() {
        return this.userScore;
    }

    @Override
    public int getQuality() {
        return this.maxScore;
    }

    /**
     * The serializer is fetched from UserScoreSerializerHolder through getValue on each call.
     */
    @Override
    public String getLabel() {
        return ((ObjectSerializer) UserScoreSerializerHolder.serializer.getValue()).toJson(this);
    }
}
