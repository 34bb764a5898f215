/*
 * Decodes emoticon text into Spanned objects on a single daemon background thread and stores them
 * in the EmoticonManager cache. addTask appends a raw string to a shared linked list and notifies
 * the worker. The worker loop takes tasks from the front in FIFO order, waiting on the list's
 * monitor while it is empty. The constructor starts the thread, so tasks can be added right after
 * construction.
 */
package com.tallaren.superapp.helper.emoticon;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;

public class EmoticonDecodeQueue {
    private final String TAG = EmoticonDecodeQueue.class.getSimpleName();
    private boolean isThreadRunning = false;
    private final LinkedList<Object> queue = new LinkedList<>();
    private Thread thread;
    private Html.ImageGetter imageGetter;
    private EmoticonManager mEmoticonManager;


    public EmoticonDecodeQueue(Context mContext) {
        this.mEmoticonManager = EmoticonManager.getInstance(mContext);
        this.imageGetter = EmoticonManager.getInstance(mContext).getImageGetter();
        start();
    }

    /**
     * Escapes XML in the raw text, converts emoticon codes to image tags, and renders the HTML
     * through the manager's image getter. The unescaped raw text is the cache key. Empty strings
     * are dropped without a cache entry.
     */
    private void decodeEmoticon(Object object) {
        if (object == null) {
            return;
        }
        String rawText = (String) object;
        if(TextUtils.isEmpty(rawText)){
            return;
        }
        String textEmo = EmoticonUtils.emoTextToTag(TextHelper.getInstant().escapeXml(rawText)) ;
        Spanned span = TextHelper.fromHtml(textEmo, imageGetter, null);
        mEmoticonManager.addSpannedToEmoticonCache(rawText, span);
    }

    /**
     * Blocks on the queue's monitor while it is empty, until addTask's notify wakes it.
     */
    private Object getNextTask() {
        synchronized (queue) {
            if (queue.isEmpty()) {
                notifyTaskEmpty();
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "InterruptedException", e);
                    stop();
                }
            }

            return queue.removeFirst();
        }
    }

    private void internalRun() {
        while (isThreadRunning) {
            decodeEmoticon(getNextTask());
        }
    }

    private void notifyTaskEmpty() {
        Log.d(TAG, "notifyTaskEmpty: ");
    }

    public void addTask(Object object) {
        if (object == null) {
            return;
        }
        synchronized (queue) {
            queue.addLast(object);
            queue.notify();
        }
    }

    public void start() {
        // The thread object is created only while the field is null. start calls it only while
        // isThreadRunning is false, and the thread sets that flag itself once it begins running.
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    isThreadRunning = true;
                    internalRun();
                    isThreadRunning = false;
                }
            };
            thread.setName("thread decode emoticon");
            thread.setDaemon(true);
        }
        if (!isThreadRunning) {
            thread.start();
        }
    }

    public void stop() {
        thread = null;
        queue.clear();
    }

}
