/*
 * Network error preset with the SDK_TIMEOUT type and shared through INSTANCE.
 */
package app.telemetry;

import com.zalrobex.min.sdk.bp0;

public final class TimeoutError extends NetworkError {
    public static final TimeoutError INSTANCE = new TimeoutError(bp0.SDK_TIMEOUT);

    public TimeoutError(bp0 errorType) {
        super(errorType);
    }
}
