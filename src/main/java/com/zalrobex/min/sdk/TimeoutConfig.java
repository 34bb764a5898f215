package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.concurrent.TimeUnit;

/**
 * The two longs keep the same order whichever constructor is used. Only the type held in reference
 * differs.
 */
public final class TimeoutConfig
{
    /** Either a {@link TimeUnit} or a {@link ZonedMoment}, depending on the constructor used. */
    public final Object reference;

    public final long first;

    public final long second;

    public TimeoutConfig(long first, long second, TimeUnit timeunit)
    {
        this.first = first;
        this.second = second;
        this.reference = timeunit;
    }

    public TimeoutConfig(ZonedMoment zonedmoment, long first, long second)
    {
        this.reference = zonedmoment;
        this.first = first;
        this.second = second;
    }
}
