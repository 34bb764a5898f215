/*
 * A web dialog that catches one configured redirect URL. When a loaded URL starts with it, the URL
 * goes to an external VIEW activity and the dialog closes instead of parsing it. Other URLs, or an
 * empty redirect, fall back to WebDialog's own parsing.
 */
package facebook.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import errors.DialogError;

import text.LocaleStrings;

import web.WebDialog;

public final class RedirectWebDialog extends WebDialog {

    public static final int flags = 0;
    public final String redirectUrl;

    public RedirectWebDialog(FragmentActivity context, String url, String redirectUrl) {
        super(context, url);

        this.redirectUrl = redirectUrl;
        // Also stored in the superclass's expectedRedirect field.
        this.expectedRedirect = redirectUrl;
    }

    @Override
    public final Bundle parseRedirect(String url) {

        Bundle result;
        // An empty redirect skips matching entirely, so every URL goes to the superclass.
        if (redirectUrl.length() > 0) {
            boolean match = false;
            if (LocaleStrings.startsWith(url, redirectUrl, false)) {
                match = true;
            }
            if (match) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    browserIntent.addFlags(268435456);
                    getContext().startActivity(browserIntent);
                    dismiss();
                } catch (Exception error) {

                    DialogError error2 = new DialogError("Failed to launch custom redirect: " + error.getMessage(), -1, url);
                    deliverError(error2);
                }
                // A matched URL always yields an empty Bundle, whether or not the launch worked.
                result = new Bundle();
                return result;
            }
        }
        result = super.parseRedirect(url);
        return result;
    }
}
