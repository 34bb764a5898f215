/*
 * Builds one WebViewProviderFactory in a static initializer during class initialization and
 * publishes it in providerFactory.
 */
package app.webview;

import app.camera.ProviderReflector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import app.util2.ObjectWrapper;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import app.reflection.ProxyFactory;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory providerFactory;

    static {
        WebViewProviderFactory webViewProviderFactory = null;
        try {
            // A reflected invocation handler is wrapped in a dynamic proxy of the boundary
            // interface, and that proxy is then wrapped in ObjectWrapper.
            InvocationHandler handler = ProviderReflector.loadProviderFactory();
            webViewProviderFactory = new ObjectWrapper((WebViewProviderFactoryBoundaryInterface)ProxyFactory.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        catch(ClassNotFoundException e) {
            webViewProviderFactory = new NoOpProviderFactory();
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e2) {
            // Reports the reflection failure; the factory stays null if this returns
            okhttp3.b_2.f(e2);
        }

        providerFactory = webViewProviderFactory;
    }

}
