/*
 * Tries once, at construction, to get the OptionalService instance. available becomes true only if
 * getInstance returns without a ClassNotFoundException. After that exception, instance stays null
 * and available stays false. Other throwables propagate.
 */
package com.zalrobex.min.sdk;

import optional.OptionalService;

public final class ServiceLoader {

    public OptionalService instance;

    public boolean available;

    public ServiceLoader() {
        try {
            // Lets the ClassNotFoundException thrown at runtime be caught below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            this.instance = OptionalService.getInstance();
            this.available = true;
        } catch (ClassNotFoundException unused) {
        }
    }
}
