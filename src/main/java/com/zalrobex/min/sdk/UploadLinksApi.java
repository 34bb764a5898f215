package com.zalrobex.min.sdk;

import httpapi.HttpGet;
import httpapi.HttpHeader;
import httpapi.HttpQuery;
import httpcall.ApiCall;
import uploads.UploadLinksResponse;

interface UploadLinksApi {
    /**
     * The token goes into the Authorization header exactly as passed. The other arguments are sent
     * as query parameters.
     */
    @HttpGet("v1/uploadLinks")
    ApiCall<UploadLinksResponse> requestUploadLinks(@HttpHeader("Authorization") String token, @HttpQuery("endpointProvider") String provider, @HttpQuery("region") String region, @HttpQuery("filesNumber") int filesNumber);
}
