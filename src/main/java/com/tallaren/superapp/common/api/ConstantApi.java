package com.tallaren.superapp.common.api;

/**
 * Names shared by the REST APIs that extend {@link BaseApi}.
 */
public interface ConstantApi {
}
