/*
 * Interface with a key, a list of entries, an enabled flag and an identifier; DEFAULT points at
 * the NetworkInfo2Defaults singleton.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface NetworkInfo2 {

    public static final NetworkInfo2Defaults DEFAULT = NetworkInfo2Defaults.INSTANCE;

    public String getKey();

    public List getEntries();

    public boolean isEnabled();

    public String getIdentifier();
}
