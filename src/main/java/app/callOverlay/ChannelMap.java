/*
 * A HashMap from any key to a RegisteredChannel that adds no behaviour.
 */
package app.callOverlay;

import app.callOverlay.RegisteredChannel;
import java.util.HashMap;

public class ChannelMap
extends HashMap<Object, RegisteredChannel> {
}
