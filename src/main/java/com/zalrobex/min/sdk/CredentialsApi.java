package com.zalrobex.min.sdk;

interface CredentialsApi {
    /**
     * Sends client credentials to v4/credentials, and the response type is untyped Object.
     */
    @zq.o_2("v4/credentials")
    xq.c_2<Object> postCredentials(@zq.a_2 ClientCredentials clientCredentials);
}
