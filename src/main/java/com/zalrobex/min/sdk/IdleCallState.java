/*
 * Shared idle call state, exposed as IDLE, built from CallState2.Idle and CallType.None.
 */
package com.zalrobex.min.sdk;

public final class IdleCallState extends CallState
{

    public IdleCallState(CallState2 callstate2, CallType calltype, int value)
    {
        super(callstate2, calltype, value);
    }

    public static final IdleCallState IDLE = new IdleCallState(CallState2.Idle, CallType.None, 8);
}
