/*
 * Builds a one-line log message about a cell request, naming the request's log tag, whether the
 * executor is internal or external, and, for a ThreadPoolExecutor, its active thread count.
 */
package com.zalrobex.min.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.functions.Function0;

public final class ExecutorStatusSupplier implements Function0 {
    public final CellInfoCollector requestContext;
    public final boolean internalExecutor;
    public final ExecutorService executorService;

    public ExecutorStatusSupplier(CellInfoCollector requestContext, boolean internalExecutor, ExecutorService executorService) {
        this.requestContext = requestContext;
        this.internalExecutor = internalExecutor;
        this.executorService = executorService;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = this.requestContext.logTag;
        // A null tag gives an empty prefix; with a null tag and an external executor that is not a
        // ThreadPoolExecutor, the result is "(external executor service) Request Cells ".
        sb.append(str != null ? MessageFormatter.concat("[", str, "] ") : "");
        sb.append('(');
        sb.append(this.internalExecutor ? "internal" : "external");
        sb.append(" executor service) Request Cells ");
        ExecutorService executorService = this.executorService;
        String str2 = "";
        if (executorService instanceof ThreadPoolExecutor) {
            // Only a ThreadPoolExecutor exposes an active count; other ExecutorService types add
            // nothing after "Request Cells ".
            str2 = "Active: " + ((ThreadPoolExecutor) executorService).getActiveCount();
        }
        sb.append(str2);
        return sb.toString();
    }
}
