/*
 * Views a string list as a name/value pair, with the name at index 0 and the value at index 1; a
 * list shorter than two throws IndexOutOfBoundsException when the missing item is read.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class NameValuePair4 implements NameValuePair3 {

    public final List<String> values;

    public NameValuePair4(List<String> list) {
        this.values = list;
    }

    @Override
    public String getName() {
        return this.values.get(0);
    }

    @Override
    public String getValue() {
        return this.values.get(1);
    }
}
