/*
 * Wraps a mutable config from q0.f2.v(). copyFrom writes each option of another options object
 * into it, keeping that option's use and value. r returns the config itself, and buildOptions
 * wraps q0.j2_2.u of it in CaptureOptions.
 */
package app.camera;

import java.util.Set;

public final class OptionsHolder implements k0.j0_2 {
    public final q0.f2 config;

    public OptionsHolder() {
        this.config = q0.f2.v();
    }

    @Override
    public final q0.f2 r() {
        return this.config;
    }

    public final CaptureOptions buildOptions() {
        return new CaptureOptions(q0.j2_2.u(this.config));
    }

    public final void copyFrom(q0.d1_2 options) {
        for (q0.g_2 option : (Set<q0.g_2>) options.b()) {
            // getClass acts as a null check on each option before it is read.
            option.getClass();
            q0.c1_2 use = options.a(option);
            Object value = options.f(option);
            this.config.y(option, use, value);
        }
    }
}
