package com.zalrobex.sdk.core.service;

import app.service.SdkService;

/**
 * The SDK's service, declared in the manifest to run in the SDK's own process; all its work is
 * done by SdkService.
 */
public final class TardisService extends SdkService {
    /** Always 0. Reading it has no effect. */
    public static final int SERVICE_FLAG = 0;
}
