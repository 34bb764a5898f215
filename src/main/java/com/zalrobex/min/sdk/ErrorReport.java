package com.zalrobex.min.sdk;

import com.google.gson.f_2;
import com.google.gson.h_2;
import com.google.gson.k_2;
import java.util.List;

public final class ErrorReport implements ErrorSummary {

    public final int totalCount;
    public final int errorCount;
    public final List errorList;

    /**
     * Nothing here fails on a missing key. Missing counts become 0, and a missing errorList
     * becomes vn.z_2.a.
     */
    public ErrorReport(k_2 jsonObject) {
        h_2 totalCount = jsonObject.x("totalCount");
        int i = 0;
        this.totalCount = totalCount != null ? totalCount.f() : 0;
        h_2 errorCount = jsonObject.x("errorCount");
        if (errorCount != null) {
            i = errorCount.f();
        }
        this.errorCount = i;

        h_2 errorListElement = jsonObject.x("errorList");
        if (errorListElement != null) {
            f_2 gsonArray = errorListElement.g();
            List list = (List) WebPageJsonAdapter.gson.a(gsonArray, WebPageJsonAdapter.errorListType);
            // Gson yields null for a JSON null, and the shared fallback keeps getErrorList
            // non-null.
            if (list == null) {
                list = vn.z_2.a;
            }
            errorList = list;
        } else {
            errorList = vn.z_2.a;
        }
    }

    @Override
    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public final List getErrorList() {
        return errorList;
    }

    @Override
    public final int getErrorCount() {
        return errorCount;
    }
}
