/*
 * Covers the session methods. One test logs in, watches CONNECTED and AUTHENTICATED on
 * connection_event_stream, and logs out, stopping the service as the OS would; it then logs in a
 * second user on the same plugin. Another uses a wrong password and expects not-authorized on the
 * connection and error streams and in get_last_connection_error. The third runs login_by_code,
 * whose reply comes only after the service has been started and has logged in.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: login, logout, the connection state, a wrong password and login_by_code. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends XmppTestBase {

    @Test
    public void loginReportsStateAndLogoutDisconnects() {
        login("alice");
        awaitEvent("connection_event_stream", "type", "CONNECTED");
        awaitEvent("connection_event_stream", "type", "AUTHENTICATED");
        assertEquals("AUTHENTICATED", call("current_state", null));

        assertEquals("SUCCESS", call("logout", null));
        // logout asks for the service to stop; destroying it, the OS part of that, is played here
        // before the status is read.
        stopServiceAsOs();
        assertEquals("DISCONNECTED", call("get_connection_status", null));
        // Waits until the connection also reports not ready, not just the status.
        await("closed", () -> !org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection.isConnectionReady());

        // A second login after logout has to work on the same plugin instance.
        login("bob");
        assertEquals("AUTHENTICATED", call("current_state", null));
    }

    @Test
    public void wrongPasswordIsReported() {
        listen("connection_event_stream");
        listen("error_event_stream");
        // login returns SUCCESS even with a wrong password; the failure shows up only once the
        // service tries to connect.
        assertEquals("SUCCESS", call("login", loginArgs("alice", "not-her-password")));
        startServiceAsOs();

        Map<String, Object> failed = awaitEvent("connection_event_stream", "type", "FAILED");
        assertTrue(String.valueOf(failed.get("error")).contains("not-authorized"));
        Map<String, Object> error = awaitEvent("error_event_stream", "type", "LOGIN_FAILED");
        // from is the full JID whose login failed.
        assertEquals("alice@localhost/Android", error.get("from"));
        assertTrue(String.valueOf(call("get_last_connection_error", null)).contains("not-authorized"));
        assertEquals("FAILED", call("get_connection_status", null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginByCodeAnswersWithTheSession() {
        // Without otp, login_by_code fails with the MISSING error code.
        assertEquals("MISSING", errorCode(() -> call("login_by_code", args("phone", "carol"))));
        // send rather than call, because this reply stays pending until the service started below
        // has logged in.
        BlockingQueue<Object[]> reply = send("flutter_xmpp/method", "login_by_code", args("phone", "carol",
                "otp", "carol-secret", "host", HOST, "port", PORT, "service_domain", DOMAIN, "requireSSLConnection", false));
        // The plugin starts the service after a short delay; the OS then runs it while Dart waits.
        await("service start", () -> shadowOf(app).peekNextStartedService());
        startServiceAsOs();

        // The reply is a map telling success, plus the session's username and domain.
        Map<String, Object> result = (Map<String, Object>) reply("login_by_code", reply);
        assertEquals(true, result.get("success"));
        assertEquals("carol", result.get("username"));
        assertEquals(DOMAIN, result.get("domain"));
        assertEquals("AUTHENTICATED", call("get_connection_status", null));
    }
}
