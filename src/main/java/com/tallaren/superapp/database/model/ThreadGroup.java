/*
 * Extends ThreadMessage with a last-active timestamp string and orders groups by parsing that
 * string.
 */
package com.tallaren.superapp.database.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ThreadGroup extends ThreadMessage implements Comparable<ThreadGroup>{
    /**
     * lastActive must follow this exact pattern for compareTo to work; each instance has its own
     * formatter.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String lastActive;
    
    public String getLastActive() {
		return lastActive;
	}

	public void setLastActive(String lastActive) {
		this.lastActive = lastActive;
	}

	@Override
	public int compareTo(ThreadGroup another) {
		try {
            Date d1 = dateFormat.parse(this.getLastActive());
            Date d2 = dateFormat.parse(another.getLastActive());
            return d1.compareTo(d2);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
	}

}
