/*
 * Captures what a device-auth login needs to finish and, on click, passes it unchanged to the
 * dialog's completeLogin. The dialog interface and button index are ignored, so every button wired
 * to this listener does the same thing.
 */
package facebook.login;

import android.content.DialogInterface;

import java.util.Date;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final String appId;
    public final MessageFormatter formatter;
    public final String message;
    public final Date sinceDate;
    public final Date untilDate;
    public final DeviceAuthDialog dialogFragment;

    /**
     * All values are taken when the listener is built, not when it is clicked.
     */
    public ShareDialogClickListener(DeviceAuthDialog dialogFragment, String appId, MessageFormatter formatter, String message, Date sinceDate, Date untilDate) {
        this.dialogFragment = dialogFragment;
        this.appId = appId;
        this.formatter = formatter;
        this.message = message;
        this.sinceDate = sinceDate;
        this.untilDate = untilDate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        Date date = this.sinceDate;
        Date date2 = this.untilDate;
        dialogFragment.completeLogin(this.appId, this.formatter, this.message, date, date2);
    }
}
