/*
 * ORMLite entity for the account_info table that stores one user account id and its creation time
 * in epoch milliseconds. Values come in through copyFrom, setUserAccountId or invoke, and go out
 * through the AccountInfo getters, which rebuild a ZonedMoment from the stored millis.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model;

import app.datetime.ZonedMoment;

import com.zalrobex.min.sdk.AccountInfo;
import com.zalrobex.min.sdk.SdkCredentials;
import com.zalrobex.min.sdk.SdkUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import kotlin.jvm.functions.Function1;


@DatabaseTable(tableName = "account_info")
public final class AccountInfoEntity implements AccountInfo, Function1 {
    /**
     * Row key generated by the database; allowGeneratedIdInsert also lets an explicit id be
     * written.
     */
    @DatabaseField(allowGeneratedIdInsert = true, columnName = "_id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "creation_timestamp")
    private long creationTimestamp;
    @DatabaseField(columnName = "user_account")
    private String weplanAccountId = "";

    @Override
    public String getUserAccountId() {
        return this.weplanAccountId;
    }

    @Override
    public ZonedMoment getTimestamp() {
        return new ZonedMoment(Long.valueOf(this.creationTimestamp), null, 2);
    }

    public final void setCreationTimestamp(ZonedMoment timestamp) {
        this.creationTimestamp = timestamp.millis;
    }

    /**
     * Only the account id and the timestamp millis are copied; the row id stays as it is.
     */
    public final void copyFrom(AccountInfo accountInfo) {
        this.weplanAccountId = accountInfo.getUserAccountId();
        this.creationTimestamp = accountInfo.getTimestamp().millis;
    }

    /**
     * Stores the credentials' API key in the user_account column, the same column getUserAccountId
     * reads.
     */
    public final void setUserAccountId(SdkCredentials credentials) {
        this.weplanAccountId = credentials.getApiKey();
    }

    @Override
    public boolean isValid() {
        return SdkUtils.isNotEmpty(this);
    }

    // Applies the given timestamp and returns this entity.
    @Override
    public Object invoke(Object obj) {
        setCreationTimestamp((ZonedMoment) obj);
        return this;
    }
}
