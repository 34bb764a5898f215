/*
 * Callback for a result with optional code and Bundle, plus its status type.
 */
package com.zalrobex.min.sdk;

import android.os.Bundle;

public interface SdkResultListener {
    void onResult(Object obj, Integer code, Bundle bundle);

    SdkStatusCode getType();
}
