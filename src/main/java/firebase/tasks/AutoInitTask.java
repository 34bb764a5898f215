/*
 * Runs one of two setting changes on a named app and settles a kf.k_2 callback: b(null) on
 * success, a(e) with the caught exception on failure. Kind 0 flips the app's atomic flag e and,
 * only when the flip happens and a global atomic flag is set, calls l with the new value. Any
 * other kind passes the value straight to m.
 */
package firebase.tasks;

import java.util.HashMap;

public final class AutoInitTask implements Runnable {
    public final int kind;
    public final kf.k_2 callback;
    public final Boolean enabled;
    public final String name;

    public AutoInitTask(String name, Boolean enabled, kf.k_2 callback, int kind) {
        this.kind = kind;
        this.name = name;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                kf.k_2 source = this.callback;
                HashMap registry = FirebaseApiHandler.registry;
                try {
                    sf.g_2 app = sf.g_2.f(this.name);
                    boolean enabledValue = this.enabled;
                    app.a();
                    // compareAndSet succeeds only when the stored value differs from the requested
                    // one, so asking for the value already set skips the l call.
                    if (app.e.compareAndSet(!enabledValue, enabledValue)) {
                        boolean active = ge.d_2.e.a.get();
                        if (enabledValue && active) {
                            app.l(true);
                        } else if (!enabledValue && active) {
                            app.l(false);
                        }
                    }
                    source.b(null);
                } catch (Exception e) {
                    source.a(e);
                }
                return;
            }
            default: {
                kf.k_2 source = this.callback;
                HashMap registry = FirebaseApiHandler.registry;
                try {
                    sf.g_2.f(this.name).m(this.enabled);
                    source.b(null);
                } catch (Exception e) {
                    source.a(e);
                }
                return;
            }
        }
    }
}
