package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse;

/**
 * Package-private, so only code in com.zalrobex.min.sdk can use it.
 */
interface EchoApi {
    @zq.f_2("/json")
    xq.c_2<EchoResponse> fetchEcho();
}
