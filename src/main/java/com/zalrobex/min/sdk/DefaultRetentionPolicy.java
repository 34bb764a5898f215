/*
 * Stateless singleton whose size is the fixed value 720 on every call.
 */
package com.zalrobex.min.sdk;

public final class DefaultRetentionPolicy implements Sized {

    public static final DefaultRetentionPolicy INSTANCE = new DefaultRetentionPolicy();

    @Override
    public int size() {
        return 720;
    }

}
