/*
 * Signals that retrying has stopped, either with a fixed maximum-retry message or by wrapping a
 * cause.
 */
package com.tallaren.superapp.network.file;

/**
 * Used in retry process.
 */
public class RetryException extends Exception {

    public RetryException() {
        super("Maximum retry exceeded");
    }

    public RetryException(Throwable throwable) {
        super(throwable);
    }
}
