/*
 * Runs one of two setup jobs for a FirebaseApiHandler and settles a kf.k_2 callback with a result
 * or the caught exception. Kind 0 reads options from the handler's Android context and returns
 * them serialized. Any other kind marks the handler initialized, snapshots every registered app,
 * and runs a SessionData job for each on Flutter's cached thread pool. It collects the ConfigKeys
 * results in snapshot order.
 */
package firebase.tasks;

import app.camera.i0_2;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public final class InitializeTask implements Runnable {
    public final int kind;
    public final kf.k_2 callback;
    public final FirebaseApiHandler plugin;

    public InitializeTask(FirebaseApiHandler firebaseApiHandler, kf.k_2 callback, int kind) {
        this.kind = kind;
        this.plugin = firebaseApiHandler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FirebaseApiHandler firebaseApiHandler = this.plugin;
                kf.k_2 source = this.callback;
                HashMap registry = FirebaseApiHandler.registry;
                firebaseApiHandler.getClass();
                try {
                    sf.i_2 options = sf.i_2.a(firebaseApiHandler.context);
                    if (options == null) {
                        // A null options object is reported as an error rather than as an empty
                        // result.
                        source.a(new Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
                    } else {
                        source.b(FirebaseApiHandler.serializeOptions(options));
                    }
                } catch (Exception e) {
                    source.a(e);
                }
                return;
            }
            default: {
                FirebaseApiHandler firebaseApiHandler = this.plugin;
                kf.k_2 source = this.callback;
                HashMap registry = FirebaseApiHandler.registry;
                firebaseApiHandler.getClass();
                try {
                    // Only the first run sets the flag. Later runs first pass the registry's
                    // reinitialize result to i0_2.b and then list the apps.
                    if (!firebaseApiHandler.initialized) {
                        firebaseApiHandler.initialized = true;
                    } else {
                        i0_2.b(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
                    }
                    ArrayList apps;
                    // The copy is taken under the sf.g_2.k lock, so the loop below works on a
                    // fixed list even if apps are added or removed meanwhile.
                    synchronized (sf.g_2.k) {
                        apps = new ArrayList(sf.g_2.l.values());
                    }
                    ArrayList results = new ArrayList(apps.size());
                    int size = apps.size();
                    int index = 0;
                    while (index < size) {
                        Object item = apps.get(index);
                        index++;
                        sf.g_2 app = (sf.g_2) item;
                        kf.k_2 appSource = new kf.k_2();
                        FlutterFirebasePlugin.cachedThreadPool.execute(new SessionData(firebaseApiHandler, app, appSource));
                        // Each app's result is read before the next app is handled. Any exception
                        // in this loop sends the whole run to source.a, and results gathered so
                        // far are dropped.
                        results.add((ConfigKeys) i0_2.b(appSource.a));
                    }
                    source.b(results);
                } catch (Exception e) {
                    source.a(e);
                }
                return;
            }
        }
    }
}
