/*
 * Adapts a WebView resource error to zn0: the bp0 type is mapped from the error code once, at
 * construction, the URL comes from the request, and the description is read from the error again
 * on each c() call.
 */
package app.telemetry;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.zalrobex.min.sdk.ap0;
import com.zalrobex.min.sdk.bp0;
import com.zalrobex.min.sdk.zn0;

public final class WebResourceErrorInfo implements zn0 {
    public final WebResourceError error;
    public final String url;
    public final bp0 errorType;

    public WebResourceErrorInfo(WebResourceRequest request, WebResourceError error) {
        super();
        this.error = error;
        // A null request, or a request with no URL, leaves url null; error must be non-null,
        // because its code is read here.
        String s = null;
        Uri uri = request == null ? null : request.getUrl();
        if(uri != null) {
            s = uri.toString();
        }
        this.url = s;
        this.errorType = ap0.a(error.getErrorCode());
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final bp0 a() {
        return this.errorType;
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final String b() {
        return this.url;
    }

    @Override  // com.zalrobex.min.sdk.zn0
    public final String c() {
        CharSequence description = this.error.getDescription();
        return description == null ? null : description.toString();
    }
}
