/*
 * A plain Dialog that only passes the context and theme to the platform constructor.
 */
package facebook.login;

import android.app.Dialog;
import android.content.Context;

public final class LoginDialog extends Dialog {

    public LoginDialog(Context context, int theme) {
        super(context, theme);
    }
}
