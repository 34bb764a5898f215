/*
 * Holds two process-importance values, one for the app and one for the SDK, built either directly
 * from enum values or from a JSON object. The JSON constructor reads the integer fields
 * "appImportance" and "sdkImportance" and looks up each one among the ProcessImportance constants
 * by its importance value, falling back to UNKNOWN. The mode field records which constructor ran,
 * and every getter switches on it. getId serialises the whole object to JSON through the shared
 * converter held by SdkHolder.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ImportanceStatus implements ConnectionInfo8 {
    public final ProcessImportance appImportance;
    public final ProcessImportance sdkImportance;
    /**
     * Set to 0 by the enum constructor and to 1 by the JSON constructor.
     */
    public final int mode;

    public ImportanceStatus(JsonObject json) {
        this.mode = 1;
        // Throws NullPointerException for a null object before any key is read.
        json.getClass();
        JsonElement parameterValue = json.get("appImportance");
        ProcessImportance processImportance;
        if (parameterValue != null) {
            // Gson's getAsInt throws when the element cannot be read as an int, so a malformed
            // value makes the constructor fail instead of yielding UNKNOWN.
            int importanceValue = parameterValue.getAsInt();
            ProcessImportance.Companion.getClass();

            ProcessImportance candidate;
            ProcessImportance[] importances = ProcessImportance.values();
            int count = importances.length;
            int index = 0;
            // This linear search stops at the first constant whose getImportance equals the JSON
            // value, or sets candidate to null after checking all of them; a value that matches no
            // constant thus leaves null, which becomes UNKNOWN below.
            while (true) {
                if (index >= count) {
                    candidate = null;
                    break;
                }
                candidate = importances[index];
                if (candidate.getImportance() == importanceValue) {
                    break;
                }
                ++index;
            }
            processImportance = candidate;
        } else {
            processImportance = null;
        }

        // A missing key and an unmatched value both end here, so appImportance is never null.
        if (processImportance == null) {
            processImportance = ProcessImportance.UNKNOWN;
        }

        this.appImportance = processImportance;
        // Same lookup and UNKNOWN fallback as above, applied to the SDK importance.
        JsonElement parameterValue2 = json.get("sdkImportance");
        ProcessImportance processImportance2;
        if (parameterValue2 != null) {
            int importanceValue = parameterValue2.getAsInt();
            ProcessImportance.Companion.getClass();

            ProcessImportance candidate;
            ProcessImportance[] importances = ProcessImportance.values();
            int count = importances.length;
            int index = 0;
            while (true) {
                if (index >= count) {
                    candidate = null;
                    break;
                }
                candidate = importances[index];
                if (candidate.getImportance() == importanceValue) {
                    break;
                }
                ++index;
            }
            processImportance2 = candidate;
        } else {
            processImportance2 = null;
        }

        if (processImportance2 == null) {
            processImportance2 = ProcessImportance.UNKNOWN;
        }

        this.sdkImportance = processImportance2;
    }

    public ImportanceStatus(ProcessImportance appImportance, ProcessImportance sdkImportance) {
        this.mode = 0;
        // Null arguments are rejected here with NullPointerException, so both fields are non-null
        // whichever constructor runs.
        appImportance.getClass();
        sdkImportance.getClass();
        this.appImportance = appImportance;
        this.sdkImportance = sdkImportance;
    }

    @Override
    public final boolean isEnabled() {
        switch (this.mode) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final ProcessImportance getFirstCell() {
        // getFirstCell yields the SDK importance and getSecondCell the app importance, in both
        // modes.
        switch (this.mode) {
            case 0: {
                return this.sdkImportance;
            }
            default: {
                return this.sdkImportance;
            }
        }
    }

    @Override
    public final ProcessImportance getSecondCell() {
        switch (this.mode) {
            case 0: {
                return this.appImportance;
            }
            default: {
                return this.appImportance;
            }
        }
    }

    @Override
    public final String getId() {
        switch (this.mode) {
            case 0: {
                ConnectionInfo8.DEFAULT.getClass();
                // The id is this object's JSON text, produced by a converter that is created
                // lazily on first use and then shared.
                return ((JsonConverter) SdkHolder.lazyValue.getValue()).toJson(this);
            }
            default: {
                ConnectionInfo8.DEFAULT.getClass();
                return ((JsonConverter) SdkHolder.lazyValue.getValue()).toJson(this);
            }
        }
    }
}
