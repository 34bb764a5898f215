/*
 * Base for zn0 errors that carry only a bp0 type: a() returns the type given at construction,
 * while b() and c() always return null.
 */
package app.telemetry;

import com.zalrobex.min.sdk.bp0;
import com.zalrobex.min.sdk.zn0;

public abstract class NetworkError implements zn0 {
    public final bp0 errorType;

    public NetworkError(bp0 errorType) {
        super();
        this.errorType = errorType;
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final bp0 a() {
        return this.errorType;
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final String b() {
        return null;
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final String c() {
        return null;
    }
}
