/*
 * Search result block with no data; getSize always returns 0.
 */
package com.tallaren.superapp.module.search.model;

public class TiinProvisional extends Provisional {

    public TiinProvisional() {
    }

    @Override
    public int getSize() {
        return 0;
    }
}
