/*
 * Mutable holder of four Object fields, each null until assigned.
 */
package app.tasks;

public class ConnectionHolder {
    public Object connection;
    public Object codec;
    public Object channelName;
    public Object target;
}
