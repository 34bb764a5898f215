/*
 * Ties one camera connection to a counted lease and to the session currently using it. acquire
 * hands out handles on the lease, switchSession moves the current session slot to a new session
 * and gives it a handle, and release ends the lease before closing the connection.
 */
package app.dispatch2;

import java.util.Set;

public final class ActiveCamera {
    /**
     * Replaced without a lock in switchSession; the previous session is cancelled only after the
     * field already points at the new one.
     */
    public DelayedPauseRunnable activeSession;
    public final Set<String> allowedIds;
    public final CameraConnection camera;
    public final g0.r_2 lease;

    public ActiveCamera(CameraConnection cameraSession, Set<String> ids, vo.a0_2 scope, a0.d3_2 callbackDispatcher) {
        // The getClass calls throw NullPointerException on a null session or scope before any
        // field is stored.
        cameraSession.getClass();
        scope.getClass();
        this.camera = cameraSession;
        this.allowedIds = ids;
        // Opcode 0 of DispatchTask calls callbackDispatcher with this instance, so the lease
        // carries a deferred action bound to this camera.
        this.lease = new g0.r_2(scope, new DispatchTask(0, callbackDispatcher, this));
        vo.e0_2.t(scope, null, null, new a0.c1_2(this, null, 3), 3);
    }

    public final g0.i_2 acquire() {
        g0.r_2 lease = this.lease;
        synchronized (lease.a) {
            if (lease.c) {
                return null;
            }
            // Count b rises on each successful acquire, and only the step from 0 to 1 calls
            // a(null) on f and clears it. A second holder leaves f as it is. Once c is set,
            // acquire yields null instead of a handle.
            if (++lease.b == 1) {
                vo.q1_2 job = (vo.y1_2) lease.f;
                if (job != null) {
                    job.a(null);
                }
                lease.f = null;
            }
        }
        return new g0.i_2(lease);
    }

    public final Object awaitIdle(ao.c_2 continuation) {
        // yo.n0_2.k is given the camera's dispatcher and di.d_2. If it returns the suspension
        // marker, that marker is passed up so the caller suspends; any other value becomes Unit.
        Object k = yo.n0_2.k(this.camera.dispatcher, new di.d_2(2, null, 2), continuation);
        return k == zn.a_2.COROUTINE_SUSPENDED ? k : un.u_2.a;
    }

    public final void release() {
        this.lease.d();
        this.camera.close();
    }

    public final un.u_2 switchSession(DelayedPauseRunnable nextSession, g0.i_2 lease2) {
        DelayedPauseRunnable previousSession = this.activeSession;
        this.activeSession = nextSession;
        if (previousSession != null) {
            previousSession.cancel(null);
        }
        yo.y0_2 dispatcher = this.camera.dispatcher;
        // closed is read, and job and lease are set, under one lock. A session that is already
        // closed gets no job, and its handle goes to lease2.b() instead.
        synchronized (nextSession.lock) {
            if (nextSession.closed) {
                lease2.b();
            } else {
                nextSession.job = vo.e0_2.t(nextSession.scope, null, null, new a0.d1_2(dispatcher, nextSession, null, 12), 3);
                nextSession.lease = lease2;
            }
        }
        zn.a_2 suspended = zn.a_2.COROUTINE_SUSPENDED;
        return un.u_2.a;
    }

    @Override
    public final String toString() {
        String cameraId = String.valueOf(d0.x_2.b(this.camera.cameraId));
        int hashCode = hashCode();
        so.a_2.a(16);
        // The hash prints in hex, so a hashCode of 255 ends the string with "@ff".
        String num = Integer.toString(hashCode, 16);
        return "ActiveCamera(cameraId=" + cameraId + ")@" + num;
    }
}
