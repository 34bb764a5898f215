/*
 * Gives each subclassing entity a generated integer id stored in column _id.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.field.DatabaseField;

public abstract class BaseEntity {
    @DatabaseField(allowGeneratedIdInsert=true, columnName="_id", generatedId=true)
    private int id;
}
