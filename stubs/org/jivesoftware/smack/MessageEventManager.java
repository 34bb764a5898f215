// Stand-in for a class of the Android Smack 3.x fork the project used (not served; Smack 3.2.1 lacks it):
// the manager of message events on a connection.
package org.jivesoftware.smack;

public class MessageEventManager {
    private final Connection connection;

    public MessageEventManager(Connection connection) {
        this.connection = connection;
    }
}
