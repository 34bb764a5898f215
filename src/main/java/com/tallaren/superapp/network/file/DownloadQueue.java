/*
 * Accepts DownloadRequests from any thread and runs them one after another on a single background
 * daemon thread. addRequest gives each request a sequence id, records it in mCurrentRequests, puts
 * it in a bounded fair queue and wakes the worker. processQueue takes requests through nextRequest
 * and hands each to the shared DownloadHandler while holding its monitor. Results come back
 * through CallBackDelivery, which posts listener calls to the main looper and drops finished or
 * failed requests from mCurrentRequests. The cancel methods only flag requests; DownloadHandler
 * checks that flag before each HTTP request.
 */
package com.tallaren.superapp.network.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.lordenix.utils.LogUtils;
import com.tallaren.superapp.app.ApplicationController;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadQueue {

	private final static String TAG = "DownloadQueue";
	/** total size of queue **/
	private static final int QUEUE_SIZE = 1000;
	/**
	 * One handler shared by every request; processQueue locks on it, so two downloads never
	 * overlap.
	 */
	private DownloadHandler downloadHandler;
	/** the queue of posted requests. **/
	private final BlockingQueue<DownloadRequest> mQueue;
	/** delivers callbacks on the main thread. **/
	private CallBackDelivery mDelivery;
	/** the queue of current request. **/
	private final Set<DownloadRequest> mCurrentRequests = new HashSet<DownloadRequest>();
	/** The download sequence number generator. **/
	private AtomicInteger mSequenceGenerator = new AtomicInteger();
	/** set when the queue is shut down; stops the queue thread. */
	private boolean done;

	/* Thread for queue */
	private Thread threadQueue;

	private ApplicationController mApplication;

	public DownloadQueue(ApplicationController application) {
		this.mApplication = application;
		// Fair queue holding QUEUE_SIZE requests; addRequest's put blocks the caller while it is
		// full.
		mQueue = new ArrayBlockingQueue<>(QUEUE_SIZE, true);

		// init builds the delivery, the handler and the worker thread and starts the thread, so
		// the queue is running when the constructor returns.
		init();
	}

	protected void init() {
		done = false;
		// Bound to the main looper, so listeners run on the main thread whatever thread the
		// download runs on.
		mDelivery = new CallBackDelivery(new Handler(Looper.getMainLooper()));
		downloadHandler = new DownloadHandler(mApplication, mDelivery);
		threadQueue = new Thread() {
			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				processQueue(this);
			}
		};
		threadQueue.setName("Download queue");
		// Daemon, so the worker does not keep the process alive by itself.
		threadQueue.setDaemon(true);
		startup();
	}

	/**
	 * Returns early while the worker is running, since Thread.start may be called only once on a
	 * thread.
	 */
	public void startup() {
		if (threadQueue.isAlive()) {
			LogUtils.i(TAG, "Return by writeThread existed");
			return;
		}
		threadQueue.start();
	}

	/**
	 * done is set before the wake-up so the woken worker leaves its loops; nulling threadQueue
	 * also fails processQueue's identity check.
	 */
	public void shutdown() {
		done = true;
		synchronized (mQueue) {
			mQueue.notifyAll();
		}
		threadQueue = null;
		mQueue.clear();
	}

	private void processQueue(Thread t) {
		try {
			// The identity check ties the loop to the thread currently stored in threadQueue.
			while (!done && threadQueue != null && threadQueue == t) {
				DownloadRequest request = nextRequest();
				if (request != null) {
					synchronized (downloadHandler) {
						downloadHandler.download(request);
					}
				}
			}
			LogUtils.i(TAG, "download thread is died");
			mQueue.clear();
		} catch (Exception e) {
			LogUtils.e(TAG, "Exception", e);
		}
	}

	/**
	 * Polls the queue and, when it is empty, waits on mQueue's monitor until addRequest or
	 * shutdown notifies it. An interrupt is ignored and the loop checks done again, so null is
	 * returned only after shutdown.
	 */
	private DownloadRequest nextRequest() {
		DownloadRequest request = null;
		while (!done) {
			request = mQueue.poll();
			if (request != null) {
				return request;
			}
			try {
				synchronized (mQueue) {
					mQueue.wait();
				}
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	private int getDownloadId() {
		return mSequenceGenerator.incrementAndGet();
	}

	public void addRequest(DownloadRequest request) {
		if (request == null) {
			return;
		}
		if (!done) {
			try {
				// Ids come from an AtomicInteger, starting at 1 and rising by one for each added
				// request.
				request.setDownloadId(getDownloadId());
				synchronized (mCurrentRequests) {
					mCurrentRequests.add(request);
				}
				// put and notifyAll run under the same monitor that nextRequest waits on, so a
				// waiting worker is woken.
				synchronized (mQueue) {
					mQueue.put(request);
					mQueue.notifyAll();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, "Exception", e);
			}
		}
	}

	/**
	 * Only sets each request's cancel flag. A running download sees it at its next isCancelled
	 * check, before an HTTP call or redirect, and a queued request fails with 1008 when it is
	 * reached.
	 */
	public void cancelAll() {
		synchronized (mCurrentRequests) {
			for (DownloadRequest request : mCurrentRequests) {
				request.cancel();
			}
			mCurrentRequests.clear();
		}
	}

	public void cancelRequest(DownloadRequest request) {
			synchronized (mCurrentRequests) {
				for (DownloadRequest r : mCurrentRequests) {
					if (r == request) {
						request.cancel();
						break;
					}
				}
				mCurrentRequests.remove(request);
			}
	}

	/**
	 * Wraps the main-thread Handler in an Executor; each post method queues a Runnable, and the
	 * listener null check happens on the main thread when that Runnable runs.
	 */
	class CallBackDelivery {
		private final Executor mCallBackExecutor;

		public CallBackDelivery(final Handler handler) {
			mCallBackExecutor = new Executor() {
				@Override
				public void execute(Runnable command) {
					handler.post(command);
				}
			};
		}

		public void postDownloadComplete(final DownloadRequest request) {
			mCallBackExecutor.execute(new Runnable() {
				@Override
				public void run() {
					// Completion and failure remove the request from mCurrentRequests, so
					// cancelAll no longer reaches it; started and progress events leave the set
					// unchanged.
					synchronized (mCurrentRequests) {
						mCurrentRequests.remove(request);
					}
					if (request.getDownloadListener() != null) {
						request.getDownloadListener().onDownloadComplete(request);
					}
				}
			});
		}

		public void postDownloadFailed(final DownloadRequest request, final int errorCode, final String errorMsg) {
			mCallBackExecutor.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (mCurrentRequests) {
						mCurrentRequests.remove(request);
					}
					if (request.getDownloadListener() != null) {
						request.getDownloadListener().onDownloadFailed(request, errorCode, errorMsg);
					}
				}
			});
		}

		public void postDownloadStarted(final DownloadRequest request) {
			mCallBackExecutor.execute(new Runnable() {
				@Override
				public void run() {
					if (request.getDownloadListener() != null) {
						request.getDownloadListener().onDownloadStarted(request);
					}
				}
			});
		}

		public void postProgressUpdate(final DownloadRequest request, final long totalBytes, final long downloadedBytes, final int progress) {
			mCallBackExecutor.execute(new Runnable() {
				@Override
				public void run() {
					if (request.getDownloadListener() != null) {
						request.getDownloadListener().onProgress(request, totalBytes, downloadedBytes, progress);
					}
				}
			});
		}
	}
}
