/*
 * Checks the plugin's IQ methods against the local server with alice logged in. send_raw_iq and
 * send_call_config_iq return the answering IQ's XML as a string, which is checked for its id and
 * type or sender. send_call_in_progress_iq only returns SUCCESS, so its error answer is caught by
 * a listener on the plugin connection. group_iq_with_response reports failures as a map with a
 * code.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;

/** Job 5: raw IQs answered by the server, the call signalling IQs and group_iq_with_response. */
@RunWith(RobolectricTestRunner.class)
public class IqTest extends XmppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void iqsAreSentAndAnswered() throws Exception {
        // Before login, send_raw_iq fails with the NOT_CONNECTED error code.
        assertEquals("NOT_CONNECTED", errorCode(() -> call("send_raw_iq", args("iq_xml", "<iq/>", "id", "x"))));
        login("alice");

        String version = (String) call("send_raw_iq", args("id", "v1",
                "iq_xml", "<iq type='get' to='localhost' id='v1'><query xmlns='jabber:iq:version'/></iq>"));
        assertTrue(version, version.contains("id=\"v1\"") && version.contains("type=\"result\""));
        // With no to attribute the ping is addressed to alice's own server, which answers it with
        // a result.
        String ping = (String) call("send_raw_iq", args("id", "p1",
                "iq_xml", "<iq type='get' id='p1'><ping xmlns='urn:xmpp:ping'/></iq>", "timeout_ms", 5000));
        assertTrue(ping, ping.contains("id=\"p1\"") && ping.contains("type=\"result\""));

        // caller_name holds an ampersand, which has to reach the server escaped for the IQ to stay
        // well-formed XML.
        String config = (String) call("send_call_config_iq", args("to_domain", "alice@localhost/Android", "session", "s-1",
                "id", "cc1", "caller_username", "alice", "caller_name", "Alice & co", "callee_username", "bob", "callee_name", "Bob"));
        // The answer is expected from localhost even though the IQ went to alice's own full JID.
        assertTrue(config, config.contains("id=\"cc1\"") && config.contains("from=\"localhost\""));

        BlockingQueue<Packet> replies = new LinkedBlockingQueue<>();
        FlutterXmppConnection.getConnection().addPacketListener(replies::add, new PacketTypeFilter(IQ.class));
        // Only SUCCESS comes back here; the server's answer, an error IQ with the same id cp1, is
        // picked up by the listener.
        assertEquals("SUCCESS", call("send_call_in_progress_iq", args("to_domain", "localhost", "session", "s-1", "id", "cp1")));
        assertEquals(IQ.Type.ERROR, receive(replies, IQ.class, "id=\"cp1\"").getType());

        Map<String, Object> kick = (Map<String, Object>) call("group_iq_with_response",
                args("group_action", "kick", "group_id", "room1@muc.localhost", "members_jid", Arrays.asList("bob")));
        // A known action on a real room gets 500 because the server has no handler for it; an
        // unknown action such as shout gets 400.
        assertEquals(500, kick.get("code"));
        Map<String, Object> unknown = (Map<String, Object>) call("group_iq_with_response",
                args("group_action", "shout", "group_id", "room1"));
        assertEquals(400, unknown.get("code"));
    }
}
