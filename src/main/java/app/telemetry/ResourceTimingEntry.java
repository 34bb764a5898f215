/*
 * One resource timing entry read from a JSON object at construction and exposed read-only through
 * k7_2.
 */
package app.telemetry;

import com.zalrobex.min.sdk.k7_2;

public final class ResourceTimingEntry implements k7_2 {

    public final long encodedBodySize;
    public final String initiatorType;
    public final double requestStart;
    public final double responseEnd;
    public final long transferSize;

    /**
     * Each value is taken by its key from the given object; both sizes are stored as long fields
     * and both times as double fields.
     */
    public ResourceTimingEntry(com.google.gson.k_2 resource) {
        // The name is read but not kept
        resource.x("name").j();
        String s = resource.x("initiatorType").j();
        this.initiatorType = s;
        this.encodedBodySize = resource.x("encodedBodySize").i();
        this.transferSize = resource.x("transferSize").i();
        this.requestStart = resource.x("requestStart").c();
        this.responseEnd = resource.x("responseEnd").c();
    }

    @Override  // com.zalrobex.min.sdk.k7_2
    public final long a() {
        return this.encodedBodySize;
    }

    @Override  // com.zalrobex.min.sdk.k7_2
    public final String b() {
        return this.initiatorType;
    }

    /**
     * Returns responseEnd, the value ResourceTimingComparator sorts by; e() returns requestStart
     * instead.
     */
    @Override  // com.zalrobex.min.sdk.k7_2
    public final double c() {
        return this.responseEnd;
    }

    @Override  // com.zalrobex.min.sdk.k7_2
    public final long d() {
        return this.transferSize;
    }

    @Override  // com.zalrobex.min.sdk.k7_2
    public final double e() {
        return this.requestStart;
    }
}
