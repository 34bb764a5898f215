/*
 * Named value with a timestamp, a persistence flag and an expiry; sent always starts false and is
 * the only mutable field.
 */
package app.analytics;

public final class UserEvent
{
	public final String name;
	public final String value;
	public final long timestamp;
	public boolean sent;
	public final boolean persistent;

	public final long expiry;

	public UserEvent(final String name, final String value, final long timestamp)
	{
		// Defaults to non-persistent with expiry 0.
		this(name, value, timestamp, false, 0L);
	}

	public UserEvent(final String name, final String value, final long timestamp, final boolean persistent, final long expiry)
	{
		this.name = name;
		this.value = value;
		this.timestamp = timestamp;
		this.sent = false;
		this.persistent = persistent;
		this.expiry = expiry;
	}
}
