package com.tallaren.superapp.common.api.http;

/**
 * How {@link Http} sends the parameters: GET in the query, POST as a form, POST_BODY as a JSON
 * object, POST_PARAM_BODY as the raw body (the parameter values as given), FILE as multipart.
 */
public enum HttpMethod {
    GET, POST, POST_BODY, POST_PARAM_BODY, FILE
}
