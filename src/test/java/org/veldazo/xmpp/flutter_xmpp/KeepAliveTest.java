/*
 * Checks that moving the process to the background and back changes alice's presence and the ping
 * alarm. The test drives ProcessLifecycleOwner by hand. ON_STOP should send a presence with
 * subtype background, reach bob as an update and schedule an alarm, and ON_START should send
 * subtype foreground and leave no alarm scheduled. In between it fires the alarm receiver directly
 * and expects a ping. Reflection on the connection's last-received timestamp is used both to force
 * that ping and to see the answer recorded.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Ping;
import org.jivesoftware.smack.packet.Presence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Connection.XmppNativePing;
import org.veldazo.xmpp.flutter_xmpp.Connection.XmppPingAlarmReceiver;

/** Job 6: presence follows the app to the background and back; meanwhile the ping alarm pings the server. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest extends XmppTestBase {

    @Test
    public void backgroundPresenceAndPingAlarm() throws Exception {
        // Under the test runner the process lifecycle is a LifecycleRegistry, so lifecycle events
        // can be pushed into it by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        BlockingQueue<Packet> bob = new LinkedBlockingQueue<>();
        XMPPConnection bobConnection = peer("bob", bob);
        // accept_all makes bob's connection accept any subscription request it receives without
        // code.
        bobConnection.getRoster().setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        login("alice");
        BlockingQueue<Packet> sent = new LinkedBlockingQueue<>();
        // A sending listener sees every packet the plugin's connection puts out, which is how the
        // presences and the ping are observed.
        FlutterXmppConnection.getConnection().addPacketSendingListener(sent::add, new PacketTypeFilter(Packet.class));
        bobConnection.getRoster().createEntry("alice@localhost", null, null);
        // Once bob sees alice available his subscription is in place; his queue is then cleared so
        // only later presences are checked.
        await("alice seen online", () -> bobConnection.getRoster().getPresence("alice@localhost").isAvailable());
        bob.clear();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // No alarm is scheduled while the app is in the foreground.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Advances the main looper by one second so work the plugin posts there for later gets
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        receive(sent, Presence.class, "subtype=\"background\"");
        receive(bob, Presence.class, "from=\"alice@localhost/Android\"");
        // Going to the background has scheduled the ping alarm.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        // No packet from the server lately: the next alarm tick pings it, and the answer counts as activity.
        // (A packet that still arrives, e.g. the echo of the background presence, postpones the ping to a later tick.)
        Field lastReceived = FlutterXmppConnection.class.getDeclaredField("sLastReceivedPacketMs");
        // sLastReceivedPacketMs is a static field that can't be reached directly, so it is read
        // and written by reflection with a null instance.
        lastReceived.setAccessible(true);
        Ping ping = null;
        // Up to five ticks: each sets the timestamp to 0 so the last packet looks long ago, fires
        // the receiver as the alarm would, and waits up to one second for a ping on the sending
        // listener.
        for (int tick = 0; ping == null && tick < 5; tick++) {
            lastReceived.setLong(null, 0L);
            new XmppPingAlarmReceiver().onReceive(app, new Intent(XmppNativePing.ACTION_PING_ALARM));
            ping = poll(sent, Ping.class, "urn:xmpp:ping", 1_000);
        }
        assertNotNull("no ping sent", ping);
        // The server's answer to the ping sets the timestamp above 0 again; the reflective read
        // throws a checked exception, which the lambda turns into an AssertionError.
        await("ping answered", () -> {
            try {
                return lastReceived.getLong(null) > 0L;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        bob.clear();
        // Back in the foreground, a foreground presence goes out, bob sees it, and the alarm is no
        // longer scheduled.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        receive(sent, Presence.class, "subtype=\"foreground\"");
        receive(bob, Presence.class, "from=\"alice@localhost/Android\"");
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
