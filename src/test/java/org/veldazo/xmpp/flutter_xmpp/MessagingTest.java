/*
 * Exchanges messages between an account logged in through the plugin and a plain Smack peer. The
 * first test sends a chat message and checks its id, its receipt request and the Ack event on
 * stream. It then sends a custom message and has bob reply, expecting an incoming event with his
 * full JID. The second test has bob as the plugin's user and carol as the peer, and covers sending
 * and receiving delivery receipts, a composing chat state, and send_raw_stanza with and without
 * its argument.
 */
package org.veldazo.xmpp.flutter_xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: messages between the plugin's account and another, custom messages, receipts, typing, raw stanzas. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest extends XmppTestBase {

    @Test
    public void messagesGoBothWays() throws Exception {
        BlockingQueue<Packet> bob = new LinkedBlockingQueue<>();
        XMPPConnection bobConnection = peer("bob", bob);
        login("alice");
        listen("stream");

        assertEquals("SUCCESS", call("send_message", args("to_jid", "bob@localhost", "body", "hello bob", "id", "m1", "time", "42")));
        Message m1 = receive(bob, Message.class, "hello bob");
        assertEquals("m1", m1.getPacketID());
        // A receipts element on the sent message asks bob's side for a delivery receipt.
        assertTrue(m1.toXML().contains("urn:xmpp:receipts"));
        awaitEvent("stream", "type", "Ack", "id", "m1");

        assertEquals("SUCCESS", call("send_custom_message",
                args("to_jid", "bob@localhost", "body", "card", "id", "m2", "customText", "{\"kind\":\"card\"}")));
        // customText travels in an extension in the urn:xmpp:custom namespace.
        assertTrue(receive(bob, Message.class, "card").toXML().contains("urn:xmpp:custom"));

        // The reply goes to alice's full JID with the Android resource that loginArgs uses.
        Message reply = new Message("alice@localhost/Android", Message.Type.chat);
        reply.setPacketID("b1");
        reply.setBody("hi alice");
        bobConnection.sendPacket(reply);
        // The sender appears with the resource peer, which peer() gives every plain Smack account.
        awaitEvent("stream", "type", "incoming", "id", "b1", "body", "hi alice", "from", "bob@localhost/peer");
    }

    @Test
    public void receiptsTypingAndRawStanzas() throws Exception {
        BlockingQueue<Packet> carol = new LinkedBlockingQueue<>();
        XMPPConnection carolConnection = peer("carol", carol);
        login("bob");
        listen("stream");

        // A bare name is enough for toJid: the receipt reaches carol@localhost and carries the
        // message id c7.
        assertEquals("SUCCESS", call("send_delivery_receipt", args("toJid", "carol", "msgId", "c7", "receiptId", "r7")));
        assertTrue(receive(carol, Message.class, "urn:xmpp:receipts").toXML().contains("id=\"c7\""));

        Message receipt = new Message("bob@localhost/Android", Message.Type.chat);
        // A received element with an id is a delivery receipt for message b9, reported on stream
        // as Delivery-Ack.
        receipt.addExtension(new org.veldazo.xmpp.flutter_xmpp.packet.EmptyPacketExtension("received", "urn:xmpp:receipts")
                .withAttribute("id", "b9"));
        carolConnection.sendPacket(receipt);
        awaitEvent("stream", "type", "Delivery-Ack", "id", "b9");

        assertEquals("SUCCESS", call("change_typing_status", args("userJid", "carol", "typingStatus", "Composing")));
        // Composing goes out as a chat-state element, matched here by its start tag.
        receive(carol, Message.class, "<composing xmlns=\"http://jabber.org/protocol/chatstates\"");

        assertEquals("SUCCESS", call("send_raw_stanza",
                args("stanza_xml", "<message to='carol@localhost' type='chat' id='raw1'><body>raw hello</body></message>")));
        assertEquals("raw1", receive(carol, Message.class, "raw hello").getPacketID());
        // Without stanza_xml the call fails with the MISSING error code.
        assertEquals("MISSING", errorCode(() -> call("send_raw_stanza", args())));
    }
}
