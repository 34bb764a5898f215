/*
 * Contract for a WebView provider factory that supplies statics, a WebView-to-compat converter and
 * the array of supported feature names.
 */
package app.webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getFeatureNames();
}
