/*
 * Checks roster and presence with alice logged in through the plugin and bob as a plain Smack
 * peer. Entries added with create_roster must show up in get_my_rosters as bare JIDs. Bob then
 * subscribes to alice, and once that is granted her away presence reaches him and his dnd presence
 * shows up as a presence event on stream.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: create_roster and get_my_rosters, and a presence change seen by the other account. */
@RunWith(RobolectricTestRunner.class)
public class PresenceRosterTest extends XmppTestBase {

    @Test
    public void rosterAndPresence() throws Exception {
        BlockingQueue<Packet> bob = new LinkedBlockingQueue<>();
        XMPPConnection bobConnection = peer("bob", bob);
        bobConnection.getRoster().setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        login("alice");
        listen("stream");

        // A bare name like bob is completed to bob@localhost, as the check below shows;
        // carol@localhost is given already complete.
        assertEquals("SUCCESS", call("create_roster", args("user_jid", "bob")));
        assertEquals("SUCCESS", call("create_roster", args("user_jid", "carol@localhost")));
        // get_my_rosters is polled until both entries appear, as they may arrive after the create
        // calls return.
        await("roster", () -> {
            List<?> rosters = (List<?>) call("get_my_rosters", null);
            return rosters.contains("bob@localhost") && rosters.contains("carol@localhost");
        });

        // bob asks for alice's presence; the plugin's connection accepts every subscription.
        bobConnection.getRoster().createEntry("alice@localhost", null, null);
        await("subscription", () -> {
            RosterEntry alice = bobConnection.getRoster().getEntry("alice@localhost");
            // Type to or both means bob's subscription to alice was granted, so her presence now
            // reaches him.
            return alice != null && (alice.getType() == RosterPacket.ItemType.to || alice.getType() == RosterPacket.ItemType.both);
        });

        // presenceType and presenceMode set the presence's type and show, so away comes out as a
        // show element with away.
        assertEquals("SUCCESS", call("change_presence_type", args("presenceType", "available", "presenceMode", "away")));
        Presence away = receive(bob, Presence.class, "<show>away</show>");
        assertTrue(away.getFrom().startsWith("alice@localhost"));
        assertEquals(Presence.Mode.away, away.getMode());

        // Sent with no to, this presence goes to bob's subscribers; alice's plugin reports it with
        // its mode as presenceMode.
        Presence back = new Presence(Presence.Type.available);
        back.setMode(Presence.Mode.dnd);
        bobConnection.sendPacket(back);
        awaitEvent("stream", "type", "presence", "from", "bob@localhost/peer", "presenceMode", "dnd");
    }
}
