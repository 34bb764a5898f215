/*
 * SdkException subclass that passes its message unchanged to the parent.
 */
package com.zalrobex.min.sdk;

public class TextException extends SdkException {
    public TextException(String message) {
        super(message);
    }
}
