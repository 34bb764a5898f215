/*
 * Turns connection-state broadcasts into maps for a Flutter event stream. onReceive reads the type
 * and error extras and saves a non-blank, trimmed error as the plugin's shared last error. It then
 * logs the map to storage and posts delivery to the main looper, where a sink that throws is only
 * logged.
 */
package org.veldazo.xmpp.flutter_xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel.EventSink;

import java.util.HashMap;
import java.util.Map;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

class ConnectionStateBroadcastReceiver extends BroadcastReceiver {
  final EventSink connectionEvents;

  public ConnectionStateBroadcastReceiver(EventSink connectionEvents) {
    this.connectionEvents = connectionEvents;
  }

  private static void deliverConnectionEvent(EventSink connectionEvents, Map payload) {
    try {
      connectionEvents.success(payload);
    } catch (Exception e) {
      if (FlutterXmppPlugin.DEBUG) {
        Utils.printLog(" connectionEvents.success failed: " + e.getMessage());
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals("org.veldazo.xmpp.flutter_xmpp.connectionstatemessage")) {
      String type = intent.getStringExtra("b_connection_type");
      String error = intent.getStringExtra("b_connection_error");
      // A blank or whitespace-only error leaves the earlier stored error in place, so an event
      // that only carries a new type does not erase the last reason.
      if (error != null && !error.trim().isEmpty()) {
        FlutterXmppPlugin.sLastConnectionError = error.trim();
      }
      HashMap connectionMap = new HashMap();
      connectionMap.put("type", type);
      connectionMap.put("error", error);
      Utils.addLogInStorage("Action: sentConnectionMessageToFlutter, Content: " + connectionMap.toString());
      // Posting puts the sink call on the main thread, which is the thread Flutter's EventSink
      // expects.
      new Handler(Looper.getMainLooper()).post(() -> deliverConnectionEvent(connectionEvents, connectionMap));
    }
  }
}
