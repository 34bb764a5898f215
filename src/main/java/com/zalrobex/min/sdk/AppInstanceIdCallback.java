/*
 * Bridges two callback roles through one owner object whose runtime type picks the role, since
 * each method casts it. onComplete treats the owner as an AnalyticsTracker. It saves the task's
 * string result as the session id and runs the actions buffered until then. c treats the owner as
 * a ValueMapper and returns its list for the string.
 */
package com.zalrobex.min.sdk;

import app.camera.ValueMapper;
import tasks.CompletionListener;
import tasks.OperationInput;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class AppInstanceIdCallback implements okhttp3.v_2, CompletionListener {
    public final Object owner;

    public AppInstanceIdCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onComplete(OperationInput operationInput) {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.owner;
        operationInput.getClass();
        analyticsTracker.sessionId = (String) operationInput.getResult();
        StringBuilder sb = new StringBuilder("AppInstance Id available: ");
        sb.append((String) operationInput.getResult());
        ArrayList arrayList = analyticsTracker.buffered;
        // Run the actions queued while the id was pending, then drop them
        int size = arrayList.size();
        int index = 0;
        // Size is read once before the loop, so an action appended while it runs is not invoked
        // and is then removed by the clear.
        while (index < size) {
            Object obj = arrayList.get(index);
            index++;
            Function0 function0 = (Function0) obj;
            // An exception from one action is swallowed so the remaining actions still run.
            try {
                function0.invoke();
            } catch (Exception unused) {
            }
        }
        arrayList.clear();
    }

    @Override
    public List c(String str) {
        ValueMapper mapper = (ValueMapper) this.owner;
        str.getClass();
        return (List) mapper.invoke(str);
    }
}
