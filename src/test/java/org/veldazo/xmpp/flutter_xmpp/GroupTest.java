/*
 * Drives the plugin's group methods as Dart would, with alice logged in through the plugin and bob
 * as a plain Smack peer whose received packets collect in a queue. The single test first joins
 * rooms and checks each GROUP_JOINED_SUCCESS event. Bob then joins one room with a MUC presence,
 * so that a groupchat message from alice reaches him with her room nickname as sender. A listener
 * on alice's plugin connection then sees the room answer creation and every affiliation change,
 * and the project's group IQs come back with code 500, or 400 for blank names.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;

/**
 * Job 4: joining rooms on the server's MUC service, group messages, and the group IQs (create, members,
 * info). The local server has no handler for the project's group IQs, so those are answered with an error,
 * which the plugin reports with code 500.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends XmppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void roomsAndGroupIqs() throws Exception {
        BlockingQueue<Packet> bob = new LinkedBlockingQueue<>();
        XMPPConnection bobConnection = peer("bob", bob);
        login("alice");
        listen("stream");
        listen("success_event_stream");
        // The nanoTime suffix gives each run its own room names, so rooms left on the server by an
        // earlier run are not reused.
        String room = "room" + System.nanoTime();

        assertEquals(true, call("join_muc_group", args("group_id", room)));
        awaitEvent("success_event_stream", "type", "GROUP_JOINED_SUCCESS", "from", room + "@muc.localhost/alice");
        assertEquals(true, call("join_muc_groups", args("all_groups_ids", Arrays.asList(room + "b", room + "c"))));
        awaitEvent("success_event_stream", "type", "GROUP_JOINED_SUCCESS", "from", room + "b@muc.localhost/alice");
        awaitEvent("success_event_stream", "type", "GROUP_JOINED_SUCCESS", "from", room + "c@muc.localhost/alice");
        // An empty group id is answered with false, not with an error reply.
        assertEquals(false, call("join_muc_group", args("group_id", "")));

        Presence join = new Presence(Presence.Type.available);
        join.setTo(room + "@muc.localhost/bob");
        // The empty x element in the MUC namespace marks this presence as a room join rather than
        // a plain presence update.
        join.addExtension(new DefaultPacketExtension("x", "http://jabber.org/protocol/muc"));
        bobConnection.sendPacket(join);
        // Waiting for bob's own occupant presence from the room means the message below is sent
        // only once he is an occupant.
        receive(bob, Presence.class, "from=\"" + room + "@muc.localhost/bob\"");
        // to_jid is a bare room name; it reaches the room on muc.localhost, as the from check
        // below shows.
        assertEquals("SUCCESS", call("send_group_message", args("to_jid", room, "body", "hello room", "id", "g1")));
        Message groupMessage = receive(bob, Message.class, "hello room");
        assertEquals(room + "@muc.localhost/alice", groupMessage.getFrom());
        assertEquals(Message.Type.groupchat, groupMessage.getType());

        BlockingQueue<Packet> alice = new LinkedBlockingQueue<>();
        // Collects IQs arriving at the plugin's own connection; it is registered here, so only IQs
        // from the later steps are caught.
        FlutterXmppConnection.getConnection().addPacketListener(alice::add, new PacketTypeFilter(IQ.class));
        assertEquals(true, call("create_muc", args("group_name", room + "x", "persistent", "true")));
        // The answer to create_muc comes from the new room's JID, the room name plus x at
        // muc.localhost.
        receive(alice, IQ.class, "from=\"" + room + "x@muc.localhost\"");
        for (String method : Arrays.asList("add_owners_in_group", "add_admins_in_group", "add_members_in_group",
                "remove_owners_from_group", "remove_admins_from_group", "remove_members_from_group")) {
            // Each affiliation change returns SUCCESS at once and is then answered by an IQ from
            // the room; members are given as bare names.
            assertEquals("SUCCESS", call(method, args("group_name", room, "members_jid", Arrays.asList("bob", "carol"))));
            receive(alice, IQ.class, "from=\"" + room + "@muc.localhost\"");
        }
        // create_group and get_group_info use the project's own IQs, which the server rejects, so
        // the reply is a map with code 500 rather than an error reply.
        Map<String, Object> created = (Map<String, Object>) call("create_group", args("group_name", "team", "members_jid", Arrays.asList("bob")));
        assertEquals(500, created.get("code"));
        Map<String, Object> info = (Map<String, Object>) call("get_group_info", args("group_id", room));
        assertEquals(500, info.get("code"));
        // Blank input, even a single space, gives 400 where a real room gives 500.
        assertEquals(400, ((Map<String, Object>) call("get_group_info", args("group_id", " "))).get("code"));
        assertEquals(400, ((Map<String, Object>) call("create_group", args("group_name", ""))).get("code"));
    }
}
