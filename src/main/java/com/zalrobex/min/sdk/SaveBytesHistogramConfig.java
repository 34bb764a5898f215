package com.zalrobex.min.sdk;

public final class SaveBytesHistogramConfig implements Readiness {
    public final boolean saveBytesHistogram;

    public SaveBytesHistogramConfig(com.google.gson.k_2 json) {
        // The key is required. There is no null check, unlike the other parsers here, so JSON
        // without "saveBytesHistogram" fails at this line.
        this.saveBytesHistogram = json.x("saveBytesHistogram").a();
    }

    @Override
    public boolean isReady() {
        return this.saveBytesHistogram;
    }
}
