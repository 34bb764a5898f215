/*
 * Measures wall-clock time between start and stop using System.currentTimeMillis, and formats
 * durations as minutes and seconds. While running, elapsed values are taken against the current
 * time. After stop they are fixed to the stop time minus the start time. Calling start again moves
 * the start point, and before any start or stop both times are zero, so elapsed is zero.
 */
package com.tallaren.superapp.helper;

public class StopWatch {
	private long startTime = 0;
	private long stopTime = 0;
	private boolean running = false;

	/**
	 * Example: 125 seconds gives 02:05 when onlyMutis is true and 2:05 when false. Minutes are not
	 * capped at 59, so 3725 gives 62:05.
	 */
	public static String convertSecondInMMSSForm(boolean onlyMutis, int secondsParam) {
		long minutes = secondsParam / 60;
		long seconds = secondsParam % 60;
		StringBuilder time = new StringBuilder();
		if (minutes < 10 && onlyMutis) time.append("0");

		time.append(minutes);
		time.append(":");
		if (seconds < 10) time.append("0");
		time.append(seconds);
		return time.toString();
	}

	public long getElapsedTime() {
		if (running) {
			return ((System.currentTimeMillis() - startTime));
		} else {
			return (stopTime - startTime);
		}
	}

	public String getElapsedTimeInMMSSForm() {
		// Milliseconds are truncated to whole seconds before splitting, so 59999 ms shows as
		// 00:59.
		long seconds = getElapsedTimeSecs();
		long minutes = seconds / 60;
		seconds = seconds % 60;
		StringBuilder time = new StringBuilder();
		if (minutes < 10)
			time.append("0");
		time.append(minutes);
		time.append(":");
		if (seconds < 10)
			time.append("0");
		time.append(seconds);
		return time.toString();
	}

	/**
	 * The stopwatch returns the elapsed seconds since it's been started.
	 */
	public long getElapsedTimeSecs() {
		long elapsed;
		if (running) {
			elapsed = ((System.currentTimeMillis() - startTime) / 1000);
		} else {
			// If we're already stopped return the difference between the start and stop times
			elapsed = ((stopTime - startTime) / 1000);
		}
		return elapsed;
	}

	/* Starts the stopwatch. */
	public void start() {
		this.startTime = System.currentTimeMillis();
		this.running = true;
	}

	/* Stops the stopwatch. */
	public void stop() {
		this.stopTime = System.currentTimeMillis();
		this.running = false;
	}
}
