/*
 * Picks notification title text by kind: kind 0 reads a fixed resource string, kind 1 formats a
 * resource string with the coverage text, and kind 2 formats a template from a CustomCoverageState
 * in the default locale. The int constructor stores a Context as source, while the
 * CustomCoverageState constructor stores that state and fixes kind at 2. Only kind 2 replaces the
 * parent's content title.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.tallaren.superapp.R;

import java.util.Arrays;
import java.util.Locale;

public final class NotificationTextProvider extends CoverageNotification2 {
    public final int kind;
    // A Context for kinds 0 and 1, a CustomCoverageState for kind 2
    public final Object source;

    public NotificationTextProvider(Context context, int state) {
        // Kind 1 gets InfoCoverageState; every other int, 0 included, gets DefaultCoverageState.
        super(context,
                state == 1
                        ? InfoCoverageState.INSTANCE
                        : DefaultCoverageState.INSTANCE);
        this.kind = state;
        this.source = context;
    }

    @Override
    public java.lang.String getTitle(ReportContext context) {
        int kindValue = this.kind;
        Object sourceValue = this.source;
        java.lang.String string;
        switch (kindValue) {
            case 0:
                string = ((Context) sourceValue).getResources().getString(R.string.notification_coverage_default_title);
                return string;
            case 1:
                string = ((Context) sourceValue).getResources().getString(R.string.notification_coverage_title, getCoverageText(context));
                return string;
            // Any kind other than 0 or 1 lands here and casts source to CustomCoverageState, which
            // holds when the second constructor built the object.
            default:
                java.lang.String title = ((CustomCoverageState) sourceValue).info.texts.title;
                Object[] formatArgs = {getCoverageText(context)};
                // The stored title is the format pattern: a title of "Coverage: %s" with coverage
                // text "4G" gives "Coverage: 4G".
                java.lang.String format = String.format(Locale.getDefault(), title, Arrays.copyOf(formatArgs, formatArgs.length));
                return format;
        }
    }

    @Override
    public java.lang.String getContentTitle() {
        switch (this.kind) {
            case 2:
                java.lang.String title = ((CustomCoverageState) this.source).info.texts.contentTitle;
                return title;
        }
        java.lang.String defaultTitle = super.getContentTitle();
        return defaultTitle;
    }

    public NotificationTextProvider(Context context, CustomCoverageState state) {
        super(context, state);
        this.kind = 2;
        this.source = state;
    }
}
