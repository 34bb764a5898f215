/*
 * Immutable record of one network event that answers vy0 by returning its stored url, counters,
 * connection, network, signal, cell, wifi and location values. d() always returns null. f() and
 * h() build their strings by passing this whole record to outside helpers, so they reflect every
 * field at the time of the call.
 */
package app.telemetry;

import android.graphics.Bitmap;

import com.zalrobex.min.sdk.em0;
import com.zalrobex.min.sdk.qz0;
import com.zalrobex.min.sdk.rk0;
import com.zalrobex.min.sdk.sk0;
import com.zalrobex.min.sdk.uy0;
import com.zalrobex.min.sdk.va0;
import com.zalrobex.min.sdk.vy0;
import com.zalrobex.min.sdk.xe0;
import com.zalrobex.min.sdk.yu0;
import com.zalrobex.min.sdk.zn0;

public final class NetworkEventRecord implements vy0 {
    public final String url;
    public final SessionData counters;
    public final em0 connection;
    public final rk0 network;
    public final sk0 signal;
    public final qz0 cell;
    public final zn0 wifi;
    public final yu0 location;

    /**
     * The locations holder is stored under its yu0 interface and returned unchanged by e();
     * counters must be non-null before a() or c() reads its second and first values.
     */
    public NetworkEventRecord(String url, SessionData counters, em0 connection, rk0 network, sk0 signal, qz0 cell, zn0 wifi, ItemListHolder locations) {
        super();
        this.url = url;
        this.counters = counters;
        this.connection = connection;
        this.network = network;
        this.signal = signal;
        this.cell = cell;
        this.wifi = wifi;
        this.location = locations;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final int a() {
        return this.counters.second;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final String b() {
        return this.url;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final int c() {
        return this.counters.first;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final Bitmap d() {
        return null;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final yu0 e() {
        return this.location;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final String f() {
        // The converter is fetched again on each call through uy0.b.getValue() and is given this
        // record.
        xe0 converter = (xe0)uy0.b.getValue();
        return converter.b(this);
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final sk0 g() {
        return this.signal;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final String h() {
        return va0.n(this);
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final qz0 i() {
        return this.cell;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final rk0 j() {
        return this.network;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final zn0 l() {
        return this.wifi;
    }

    @Override  // com.zalrobex.min.sdk.vy0
    public final em0 y() {
        return this.connection;
    }
}
