/*
 * A BooleanProbe whose mode chooses the check. Mode 0 reads whether the feature at index 12 of the
 * account repository config is enabled. Any other mode reports true only while the user account is
 * not registered.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

public final class UserRegistrationCheck implements BooleanProbe {

    public final int mode;
    public final Context context;

    @Override
    public final boolean isAvailable()
    {
        switch (this.mode)
        {
            // Looks up the repository again on every call, so the result follows config changes.
            case 0:
                return TelephonyUtils.getAccountRepository(this.context)
                        .getConfig()
                        .getFeatures()
                        .get(12)
                        .isEnabled();
            default:
                // Inverted: a registered account gives false, meaning the user cannot register
                // again.
                boolean flag = !TelephonyUtils.getCellRepository(this.context).getUserRepository().getAccount().isRegistered();
                new StringBuilder("Can register user: ").append(flag);
                return flag;
        }
    }

    public UserRegistrationCheck(Context context, final int mode)
    {
        this.mode = mode;
        // Both branches do the same thing. They reject a null context through getClass() and store
        // it, whatever the mode.
        switch (mode)
        {
            case 1:
                context.getClass();
                this.context = context;
                return;
            default:
                context.getClass();
                this.context = context;
                return;
        }
    }
}
