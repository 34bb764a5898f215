/*
 * Builds a log message string only when invoke is called, assembling the text lazily from a kind
 * code, a number and a source object. The kind picks the template and fixes the type that source
 * is cast to. A source of any other type makes invoke throw ClassCastException. Kinds 0 to 5 each
 * have their own template, and any other kind, negative ones included, uses the fallback.
 */
package com.zalrobex.min.sdk;

import android.webkit.WebView;

import org.joda.time.format.DateTimeFormat;

import app.share.SharePlusHolder;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class LogMessage implements Function0 {
    /**
     * Selects the template in invoke. The WebView constructor fixes it at 5.
     */
    public final int kind;
    /**
     * Holds a byte count, milliseconds, seconds or a timestamp, depending on kind.
     */
    public final long value;
    public final Object source;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "Kpi " + ((FirehoseUploader) source).config.kpi + " synced " + value + " bytes";
            case 1:
                final StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Scheduling next alarm ");
                stringBuilder2.append(((RepeatingScheduler) source).settings.name());
                stringBuilder2.append(" in ");
                // value is a delay in milliseconds, split into whole minutes and leftover seconds.
                // For example, 125000 gives 125000/1000/60 = 2 minutes and (125000 % 60000)/1000 =
                // 5 seconds. Sub-second remainders are dropped.
                final long value3 = value;
                stringBuilder2.append(((value3 / 1000L) / 60L));
                stringBuilder2.append(" minutes and ");
                stringBuilder2.append(((value3 % 60000L) / 1000L));
                stringBuilder2.append(" seconds. Expected Date: ");
                final ZonedMoment pendingRequest = ((RepeatingScheduler) source).pendingRequest;
                String print;
                // With no pending request the expected time reads N/A. Otherwise its millis are
                // printed as HH:mm:ss in the default zone, with no date.
                if (pendingRequest != null) {
                    print = DateTimeFormat.forPattern("HH:mm:ss").print(pendingRequest.withDefaultZone().millis);
                } else {
                    print = "N/A";
                }
                stringBuilder2.append(print);
                return stringBuilder2.toString();
            case 2:
                final StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("Kpi ");
                // The source is a SharePlusHolder whose callback must be an SdkDataProvider. Its
                // configuration is appended in its string form.
                stringBuilder3.append(((SdkDataProvider)((SharePlusHolder)source).callback).getConfiguration());
                stringBuilder3.append(" add ");
                stringBuilder3.append(value);
                stringBuilder3.append(" bytes to bytesGen");
                return stringBuilder3.toString();
            case 3:
                final StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append("Downloader [");
                stringBuilder4.append(((DownloadTask)source).taskId);
                stringBuilder4.append("], Chunk ");
                stringBuilder4.append(((DownloadTask)source).sentBlocks);
                stringBuilder4.append(". Time to first byte: ");
                stringBuilder4.append(value);
                stringBuilder4.append(" ms");
                return stringBuilder4.toString();
            case 4:
                final StringBuilder stringBuilder5 = new StringBuilder();
                stringBuilder5.append("Adding duration to calls to ");
                // The radio technology chain is dereferenced without null checks, and value is
                // appended as seconds.
                stringBuilder5.append(((CallSession)source).radioTechnology.getCurrent().getType().name());
                stringBuilder5.append("-> ");
                stringBuilder5.append(value);
                stringBuilder5.append('s');
                return stringBuilder5.toString();
            case 5:
                final StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append("Web loaded in ");
                stringBuilder6.append(value);
                stringBuilder6.append("ms. Progress: ");
                stringBuilder6.append(((WebView)source).getProgress());
                return stringBuilder6.toString();
            default:
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Error getting usage of ");
                stringBuilder.append((String)source);
                stringBuilder.append(" of ");
                // Here source must be a String, and value is the millisecond value handed to
                // ZonedMoment. Every kind from 6 up lands in this branch.
                stringBuilder.append(new ZonedMoment(Long.valueOf(value), null, 2).withDefaultZone());
                return stringBuilder.toString();
        }
    }

    /**
     * Arguments come in the order source, value, kind, unlike the WebView constructor, which takes
     * value first.
     */
    public LogMessage(final Object o, final long value, final int kind) {
        this.kind = kind;
        this.value = value;
        this.source = o;
    }

    /**
     * Shortcut for kind 5, where value is the page load time in milliseconds.
     */
    public LogMessage(final long value, final WebView source) {
        this.kind = 5;
        this.value = value;
        this.source = source;
    }
}
