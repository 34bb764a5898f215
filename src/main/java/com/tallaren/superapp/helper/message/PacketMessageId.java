package com.tallaren.superapp.helper.message;

import org.jivesoftware.smack.packet.ReengMessagePacket;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of the XMPP packets and messages this device sends: unique on the device (a random prefix
 * made at start, a counter and the time), with the packet's kind in front for the logs.
 */
public class PacketMessageId {
    private static final PacketMessageId INSTANCE = new PacketMessageId();
    private final String prefix;
    private final AtomicLong counter = new AtomicLong();

    private PacketMessageId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        prefix = sb.toString();
    }

    public static PacketMessageId getInstance() {
        return INSTANCE;
    }

    private String next() {
        return prefix + "-" + counter.incrementAndGet() + "-" + System.currentTimeMillis();
    }

    public String genPacketId(String type, String subType) {
        return type + "_" + subType + "_" + next();
    }

    public String genMessagePacketId(int threadType, String messageType) {
        return threadType + "_" + messageType + "_" + next();
    }

    public String genMessagePacketIdDefault() {
        return next();
    }

    public String genShareMusicPacketId(int threadType, ReengMessagePacket.SubType subType) {
        return threadType + "_" + (subType == null ? "music" : subType.toString()) + "_" + next();
    }
}
