/*
 * Handles a dialog button in one of two ways, chosen by the kind code. Kind 0 rebuilds the
 * DeviceAuthDialog's view with createView(false), puts it into the dialog if one exists, and
 * restarts the login when a current request is held. Any other kind finishes the activity held by
 * an Engine target.
 */
package facebook.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import barcode.Engine;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                View view = deviceAuthDialog.createView(false);
                Dialog dialog = deviceAuthDialog.dialog;
                // The dialog may be null, in which case the new view is built but not shown.
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginRequest request = deviceAuthDialog.currentRequest;
                // With no stored request there is nothing to restart, so the listener does nothing
                // more.
                if (request != null) {
                    deviceAuthDialog.startLogin(request);
                    return;
                }
                return;
            default:
                ((Engine) this.target).activity.finish();
                return;
        }
    }
}
