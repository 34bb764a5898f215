/*
 * Base for the plugin tests, playing the Dart side of the plugin and the OS side of its service.
 * Method calls go through the engine's DartExecutor and the plugin's answers are decoded from it,
 * while FlutterXmppConnectionService is started and stopped whenever the plugin asks. attachPlugin
 * gives each test a fresh engine and activity with the plugin attached. detachPlugin disconnects
 * peers, logs out, stops the service and waits for the plugin connection to close. await and poll
 * wait by polling and idle the main looper meanwhile, since work the plugin posts to the main
 * thread runs only then. peer opens a plain Smack connection for a second account.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnectionService;

/**
 * Plays the Dart side of the plugin over the stand-in engine, and the OS side of its service, against the
 * local XMPP server that /work/tools/xmpp-server.sh (.ci) starts: domain localhost, accounts alice, bob and
 * carol with password "<name>-secret". XMPP_HOST / XMPP_PORT point at it.
 */
abstract class XmppTestBase {
    /**
     * XMPP_HOST and XMPP_PORT override the server address; the default is localhost on the
     * standard client port 5222.
     */
    static final String HOST = System.getenv().getOrDefault("XMPP_HOST", "localhost");
    static final int PORT = Integer.parseInt(System.getenv().getOrDefault("XMPP_PORT", "5222"));
    static final String DOMAIN = "localhost";
    /**
     * Returned by reply for a null reply, which a Flutter channel sends for a method it does not
     * handle.
     */
    static final Object NOT_IMPLEMENTED = new Object();

    Application app;
    FlutterEngine engine;
    Activity activity;
    /**
     * Set by startServiceAsOs and cleared by stopServiceAsOs once the service is destroyed.
     */
    ServiceController<FlutterXmppConnectionService> service;
    /**
     * Every connection opened by peer, disconnected after each test.
     */
    final List<XMPPConnection> peers = new ArrayList<>();

    @Before
    public void attachPlugin() {
        app = RuntimeEnvironment.getApplication();
        engine = new FlutterEngine(app);
        engine.getPlugins().add(new FlutterXmppPlugin());
        // The plugin is attached both to the engine and to an activity that Robolectric has taken
        // through its setup.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine.getPlugins().attachToActivity(activity);
    }

    @After
    public void detachPlugin() {
        // logout goes through the engine, so it runs before engine.destroy; the closing wait keeps
        // a live connection from carrying over into the next test through FlutterXmppConnection's
        // static state.
        for (XMPPConnection peer : peers) {
            peer.disconnect();
        }
        call("logout", null);
        stopServiceAsOs();
        engine.destroy();
        await("connection closed", () -> !FlutterXmppConnection.isConnectionReady());
    }

    DartExecutor dart() {
        return engine.getDartExecutor();
    }

    /** Sends a method call as Dart does and waits for the reply; an error reply throws FlutterException. */
    Object call(String method, Object arguments) {
        return call("flutter_xmpp/method", method, arguments);
    }

    /**
     * Blocks until the plugin answers or the 20 seconds of await run out.
     */
    Object call(String channel, String method, Object arguments) {
        return reply(method, send(channel, method, arguments));
    }

    BlockingQueue<Object[]> send(String channel, String method, Object arguments) {
        BlockingQueue<Object[]> reply = new LinkedBlockingQueue<>();
        // Encodes the call with StandardMethodCodec and hands it to the DartExecutor as if from
        // Dart; each reply is wrapped in an array because a null reply can't go into a
        // BlockingQueue.
        dart().handleMessageFromDart(channel,
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)),
                r -> reply.add(new Object[] {r}));
        return reply;
    }

    /** Waits for a reply; an error reply throws FlutterException. */
    static Object reply(String method, BlockingQueue<Object[]> reply) {
        // decodeEnvelope returns the result of a success envelope and throws FlutterException for
        // an error envelope.
        Object[] r = await(method + " reply", reply::poll);
        return r[0] == null ? NOT_IMPLEMENTED : StandardMethodCodec.INSTANCE.decodeEnvelope((ByteBuffer) r[0]);
    }

    /**
     * Runs a call that should fail and returns its error code; a call that succeeds fails the
     * test.
     */
    static String errorCode(Runnable call) {
        try {
            call.run();
        } catch (FlutterException e) {
            return e.code;
        }
        throw new AssertionError("no error reply");
    }

    void listen(String stream) {
        // Event channels start their stream on a listen method call, which tests send before
        // expecting events on it.
        call("flutter_xmpp/" + stream, "listen", null);
    }

    /** The events sent to Dart on flutter_xmpp/<stream>, in order. */
    List<Object> events(String stream) {
        List<Object> events = new ArrayList<>();
        // A snapshot list is iterated, so messages added while looping don't affect it, and each
        // one is decoded from a duplicate so the recorded buffer keeps its position and can be
        // decoded again on the next poll.
        for (DartExecutor.DartMessage message : new ArrayList<>(dart().sentToDart)) {
            if (message.channel.equals("flutter_xmpp/" + stream)) {
                events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message.message.duplicate()));
            }
        }
        return events;
    }

    /** Waits (running the main looper) for the first event on stream that has all the given entries. */
    @SuppressWarnings("unchecked")
    Map<String, Object> awaitEvent(String stream, Object... entries) {
        try {
            return awaitMatching(stream, entries);
        } catch (AssertionError e) {
            // On timeout the error also lists every event that did arrive on the stream.
            throw new AssertionError(e.getMessage() + "; events: " + events(stream));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> awaitMatching(String stream, Object[] entries) {
        // Each poll rescans all events from the start, so the first match in order wins, even one
        // sent before the step the test expects it from.
        return await("event " + java.util.Arrays.toString(entries) + " on " + stream, () -> {
            for (Object event : events(stream)) {
                if (event instanceof Map && matches((Map<String, Object>) event, entries)) {
                    return (Map<String, Object>) event;
                }
            }
            return null;
        });
    }

    private static boolean matches(Map<String, Object> event, Object[] entries) {
        // entries alternate key and value and must have even length; both sides go through
        // String.valueOf, so 500 matches "500" and a missing key matches only the text "null".
        for (int i = 0; i < entries.length; i += 2) {
            if (!String.valueOf(entries[i + 1]).equals(String.valueOf(event.get((String) entries[i])))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Idles the main looper, then asks for the value, about every 25 ms for up to 20 seconds. null
     * and Boolean.FALSE count as not ready and any other value is returned, so the supplier can
     * give a boolean or the object it waited for.
     */
    static <T> T await(String what, Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Builds a map from alternating keys and values, e.g. args("id", "m1") gives {id=m1}; no
     * arguments give an empty map.
     */
    static Map<String, Object> args(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    Map<String, Object> loginArgs(String user, String password) {
        // The JID carries the Android resource, e.g. alice@localhost/Android, and TLS is not
        // required by the local server.
        return args("user_jid", user + "@" + DOMAIN + "/Android", "password", password, "host", HOST, "port", PORT,
                "requireSSLConnection", false, "autoDeliveryReceipt", true);
    }

    /** The OS runs the service that login asked for. */
    void startServiceAsOs() {
        // getNextStartedService takes the intent off the list of started services, so each login's
        // request is used only once.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("login started no service", intent);
        assertEquals(FlutterXmppConnectionService.class.getName(), intent.getComponent().getClassName());
        // Runs create and then onStartCommand with flags 0 and start id 1, as the system would.
        service = Robolectric.buildService(FlutterXmppConnectionService.class, intent).create().startCommand(0, 1);
    }

    void stopServiceAsOs() {
        // Destroys only when the plugin asked for a stop; getNextStoppedService also takes that
        // request off the list.
        if (service != null && shadowOf(app).getNextStoppedService() != null) {
            service.destroy();
            service = null;
        }
    }

    /** Logs user in through the plugin and waits for AUTHENTICATED. */
    void login(String user) {
        listen("connection_event_stream");
        assertEquals("SUCCESS", call("login", loginArgs(user, user + "-secret")));
        startServiceAsOs();
        // login itself returns before the service connects, so the status is polled until it reads
        // AUTHENTICATED.
        await("authenticated", () -> "AUTHENTICATED".equals(call("get_connection_status", null)));
    }

    /** Another account, logged in with plain Smack, that collects what it receives. */
    XMPPConnection peer(String user, BlockingQueue<Packet> received) throws Exception {
        ConnectionConfiguration config = new ConnectionConfiguration(HOST, PORT, DOMAIN);
        // No TLS and no SASL, so the peer logs in over plain TCP without SASL authentication.
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        config.setSASLAuthenticationEnabled(false);
        XMPPConnection peer = new XMPPConnection(config);
        peer.connect();
        // The listener is added before login so nothing sent right after login is missed.
        peer.addPacketListener(received::add, new PacketTypeFilter(Packet.class));
        // The resource peer makes the account's JID read like bob@localhost/peer.
        peer.login(user, user + "-secret", "peer");
        peers.add(peer);
        return peer;
    }

    /** The next packet of the given class that contains text in its XML. */
    static <T extends Packet> T receive(BlockingQueue<Packet> received, Class<T> type, String text) throws InterruptedException {
        // Gives up after 15 seconds with an AssertionError naming the packet class and text.
        T packet = poll(received, type, text, 15_000);
        if (packet == null) {
            throw new AssertionError("no " + type.getSimpleName() + " with " + text);
        }
        return packet;
    }

    /** Like receive, but gives null when none came within timeoutMs. */
    @SuppressWarnings("unchecked")
    static <T extends Packet> T poll(BlockingQueue<Packet> received, Class<T> type, String text, long timeoutMs)
            throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        // Packets that don't match are taken off the queue and dropped, so a later receive won't
        // see them; a timed-out queue poll gives null, which isInstance rejects.
        for (long left; (left = deadline - System.currentTimeMillis()) > 0; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Packet packet = received.poll(Math.min(left, 25), TimeUnit.MILLISECONDS);
            if (type.isInstance(packet) && packet.toXML().contains(text)) {
                return (T) packet;
            }
        }
        return null;
    }
}
