/*
 * ListeningSource whose data is always NoopNetworkState.INSTANCE and whose listener hooks do
 * nothing.
 */
package com.zalrobex.min.sdk;

public final class NoOpTask2 extends ListeningSource
{

    public NoOpTask2()
    {
    }

    public final Object getData()
    {
        return NoopNetworkState.INSTANCE;
    }

    public final void onFirstListener()
    {
    }

    public final void onLastListener()
    {
    }
}
