/*
 * Sends a reply typed into a notification's inline reply field. createReplyIntent builds the
 * intent that carries the notification and thread ids. onReceive pulls the reply text and starts
 * ReplyMessageTask on the thread pool. In the background the task requires a logged-in account,
 * waits for the app's data to be ready and loads the chat thread. Back on the main thread it sends
 * the message, updates the thread and refreshes that thread's notification.
 */
package com.lordenix.kakoak.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.message.ChatMessage;
import com.lordenix.kakoak.notification.NotificationHelper;
import com.lordenix.kakoak.util.Logger;

import java.lang.ref.WeakReference;

public class ReplyNotificationReceiver extends BroadcastReceiver {
  private static final String TAG = ReplyNotificationReceiver.class.getSimpleName();
  /**
   * createReplyIntent writes these extras and onReceive reads them, so both must use the same
   * keys, spelled as they stand.
   */
  private static String keyNotificationId = "noticiation_id";
  private static String keyThreadId = "thread_id";

  public static Intent createReplyIntent(Context context, int notificationId, int threadId) {
    Intent intent = new Intent(context, ReplyNotificationReceiver.class);
    // onReceive checks this action, and intents without it are only logged.
    intent.setAction(NotificationHelper.ACTION_REPLY);
    intent.putExtra(keyNotificationId, notificationId);
    intent.putExtra(keyThreadId, threadId);
    return intent;
  }

  public ReplyNotificationReceiver() {
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (NotificationHelper.ACTION_REPLY.equals(intent.getAction())) {
      CharSequence message = NotificationHelper.getReplyMessage(intent);
      if (message != null) {
        // When the extras are absent, the thread id defaults to 0 and the notification id to -1.
        // The notification id is only logged.
        int threadId = intent.getIntExtra(keyThreadId, 0);
        int notifyId = intent.getIntExtra(keyNotificationId, -1);
        Logger.info(TAG, "onReceive: --- REPLY_ACTION: " + threadId + " notifyId: " + notifyId +
            " message: " + message);

        // THREAD_POOL_EXECUTOR lets a reply load in parallel instead of queuing behind serial
        // AsyncTasks.
        new ReplyMessageTask((ApplicationController) context.getApplicationContext(),
            message.toString(), threadId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        Logger.info(TAG, "onReceive: --- message null");
      }
    } else {
      Logger.info(TAG, "onReceive: --- action: " + intent.getAction());
    }
  }

  /**
   * Async task for sending reply message
   */
  private class ReplyMessageTask extends AsyncTask<Void, Void, ChatThread> {
    private int threadId;
    private String message;
    /**
     * The controller is held weakly so a pending task does not keep it alive, and it is checked
     * for null in both the background and the result step.
     */
    private WeakReference<ApplicationController> controllerRef;

    private ReplyMessageTask(ApplicationController controller, String message, int threadId) {
      controllerRef = new WeakReference<>(controller);
      this.threadId = threadId;
      this.message = message;
    }

    @Override protected ChatThread doInBackground(Void... voids) {
      return loadReplyMessage(voids);
    }

    protected ChatThread loadReplyMessage(Void... voids) {
      Logger.info(TAG, "ReplyMessageAsyncTask: " + threadId + " message: " + message);
      if (TextUtils.isEmpty(message)) {
        return null;
      }
      try {
        ApplicationController controller = controllerRef.get();
        if (controller != null) {
          // Not being logged in returns null, so the result step sends nothing.
          if (!controller.getAccountManager().isLoggedIn()) {
            return null;
          }
          // The loop polls every 200 ms until isDataReady is true. An interrupt is logged and
          // polling continues.
          while (!controller.isDataReady()) {
            try {
              Thread.sleep(200);
            } catch (InterruptedException e) {
              Logger.error(TAG, "Exception", e);
            }
          }
          // A null thread here makes handleReplyResult skip sending and updating.
          return controller.getMessageManager().getThreadById(threadId);
        }
      } catch (Exception ex) {
        Logger.error(TAG, "Exception", ex);
      }
      return null;
    }

    @Override protected void onPostExecute(ChatThread chatThread) {
      handleReplyResult(chatThread);
    }

    protected void handleReplyResult(ChatThread chatThread) {
      super.onPostExecute(chatThread);
      ApplicationController controller = controllerRef.get();
      if (chatThread != null && controller != null) {
        Logger.info(TAG, "ReplyMessageAsyncTask onPostExecute: " + chatThread.getThreadName()
            + " --- "
            + chatThread.getLastMessage());
        // The message is sent first, and only afterwards is the thread updated with its current
        // status and the notification refreshed.
        sendReply(controller, message, chatThread);
        controller.getMessageManager().updateThread(chatThread, chatThread.getStatus());
        NotificationHelper.getInstance(controller).updateNotification(chatThread);
      }
    }

    /**
     * send reply to receiver
     */
    private void sendReply(ApplicationController controller, String message, ChatThread chatThread) {
      String currentNumber = controller.getAccountManager().getPhoneNumber();
      String receiver;
      // Thread type 0 is addressed by peer number, other types by group name
      if (chatThread.getType() == 0) {
        receiver = chatThread.getPeerNumber();
      } else {
        receiver = chatThread.getGroupName();
      }
      if (!TextUtils.isEmpty(receiver)) {
        ChatMessage chatMessage = new ChatMessage(chatThread, currentNumber, receiver, message);
        // The send status is set before updateThreadWithType and the packet id after it, so the
        // thread update sees the status but not the -1 packet id.
        chatMessage.setSendStatus(1);
        controller.getMessageManager()
            .updateThreadWithType(chatThread, chatThread.getType(), chatMessage);
        chatMessage.setPacketId(-1);
        controller.getMessageManager().sendMessage(chatMessage, chatThread);
      } else {
        // With no receiver nothing is sent, yet handleReplyResult still updates the thread and its
        // notification afterwards.
        Logger.error(TAG, "send message receiver is null");
      }
    }
  }
}
