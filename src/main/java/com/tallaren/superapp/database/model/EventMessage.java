/*
 * Holds the fields of one event tied to a message: sender, row id, message id, time, status,
 * packet id, thread id and reaction. Equality and hashing use only sender and status. Two events
 * from the same sender with the same status are therefore treated as equal whatever their ids,
 * times or reactions.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class EventMessage implements Serializable {
	private static final String TAG = EventMessage.class.getSimpleName();
	private String sender;
	private long id;
	private long messageId;
	private long time;
	private int status;
	private String packetId;
	private int threadId;
	private int reaction;

	/**
	 * Requires both senders to be non-null, so two events with null senders are never equal even
	 * when their status matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (EventMessage.class != obj.getClass()) {
			return false;
		}
		EventMessage item = (EventMessage) obj;
		String senderOther = item.getSender();
		int statusOther = item.getStatus();
		if (statusOther == this.status && senderOther != null
				&& this.sender != null
				&& senderOther.equals(this.sender)) {
			return true;
		}
		return false;
	}

	public long getId() {
		return id;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getPacketId() {
		return packetId;
	}

	public int getReaction() {
		return reaction;
	}

	public String getSender() {
		return sender;
	}

	public int getStatus() {
		return status;
	}

	public int getThreadId() {
		return threadId;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Computes 31 plus the sender's hash (0 for null) plus status, so status 2 adds 2; equal
	 * events share sender and status and therefore get this same value.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((sender == null) ? 0 : sender.hashCode());
		result += status;
		return result;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setPacketId(String packetId) {
		this.packetId = packetId;
	}

	public void setReaction(int emotion) {
		this.reaction = emotion;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * Writes each field on its own line, after the class name.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(TAG);
		sb.append(" id: ");
		sb.append(id);
		sb.append("\n");
		sb.append(" message_id: ");
		sb.append(messageId);
		sb.append("\n");
		sb.append(" sender: ");
		sb.append(sender);
		sb.append("\n");
		sb.append(" time: ");
		sb.append(time);
		sb.append("\n");
		sb.append(" status: ");
		sb.append(status);
		sb.append("\n");
		sb.append(" packetId: ");
		sb.append(packetId);
		sb.append("\n");
		sb.append(" threadId: ");
		sb.append(threadId);
		sb.append("\n");
		sb.append(" reaction: ");
		sb.append(reaction);
		sb.append("\n");
		return sb.toString();
	}
}
