/*
 * Checked exception with a fixed message saying the maximum retry count was exceeded.
 */
package com.lordenix.kakoak.network.file;

public class RetryException extends Exception{
    public RetryException() {
        super("Maximum retry exceeded");
    }
}
