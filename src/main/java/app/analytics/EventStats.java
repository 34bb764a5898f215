/*
 * Mutable byte, event, success and failure totals and timestamps.
 */
package app.analytics;

public final class EventStats
{
	public long totalBytes;
	public long startTime;
	public long endTime;
	public long lastTime;
	public long totalCount;
	public long successCount;
	public long failureCount;
}
