package com.zalrobex.min.sdk;

import java.util.List;

/**
 * Has no items but reports complete and ready, so consumers do not wait on it.
 */
public final class EmptyDataSource implements DataSource {
    public static final EmptyDataSource INSTANCE = new EmptyDataSource();

    @Override
    public List getItems() {
        return vn.z_2.a;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
