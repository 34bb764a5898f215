/*
 * Describes one file download: the source URL, extra request headers, priority, retry policy,
 * destination path, a listener, an opaque container object, and a state code with a cancel flag.
 * Setters return the same instance, so a request can be built in one chained expression, while the
 * id can only be set from inside the package. compareTo lets a sorted queue order requests by
 * priority first and then by id.
 */
package com.tallaren.superapp.network.file;

import android.text.TextUtils;

import com.tallaren.superapp.util.Log;

import java.util.HashMap;

public class DownloadRequest implements Comparable<DownloadRequest> {
    private final static String TAG = DownloadRequest.class.getSimpleName();
    private String mUrl;

    private int mDownloadState;
    private boolean mCancelled = false;
    private boolean mDeleteDestinationFileOnFailure = true;
    private int mDownloadId;
    private Priority mPriority = Priority.HIGH;
    private RetryPolicy mRetryPolicy;
    private HashMap<String, String> mCustomHeader;
    private String filePath;
    private Object container;
    private DownloadListener mDownloadListener;

    /**
     * Rejects an empty or null URL with NullPointerException and any URL not starting with "http"
     * with IllegalArgumentException. An accepted URL gets an empty header map, state 1 and a fresh
     * RetryPolicy.
     */
    public DownloadRequest(String url) throws NullPointerException, IllegalArgumentException {
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException();
        }

        if (!url.startsWith("http") && !url.startsWith("https")) {
            Log.e(TAG, "exception");
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + url);
        }
        mCustomHeader = new HashMap<>();
        mDownloadState = 1;
        mRetryPolicy = new RetryPolicy();
        mUrl = url;
    }

    /**
     * Headers go into a HashMap, so adding the same key twice keeps only the last value.
     */
    public DownloadRequest addCustomHeader(String key, String value) {
        mCustomHeader.put(key, value);
        return this;
    }

    /**
     * This only sets the flag and stops nothing already running, so the code that runs the request
     * must poll isCancelled.
     */
    public void cancel() {
        mCancelled = true;
    }

    /**
     * Equality and hashing stay identity-based, so two requests for the same URL are still
     * distinct entries in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public Object getContainer() {
        return container;
    }

    /**
     * Returns the live map, so changes the caller makes reach this request.
     */
    HashMap<String, String> getCustomHeaders() {
        return mCustomHeader;
    }

    public boolean getDeleteDestinationFileOnFailure() {
        return mDeleteDestinationFileOnFailure;
    }

    public final int getDownloadId() {
        return mDownloadId;
    }

    public DownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public int getDownloadState() {
        return mDownloadState;
    }

    public String getFilePath() {
        return filePath;
    }

    public Priority getPriority() {
        return mPriority;
    }

    /**
     * Creates a default policy if setRetryPolicy was given null, so callers never get null here.
     */
    public RetryPolicy getRetryPolicy() {
        if (mRetryPolicy == null) {
            mRetryPolicy = new RetryPolicy();
        }
        return mRetryPolicy;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public DownloadRequest setContainer(Object container) {
        this.container = container;
        return this;
    }

    public DownloadRequest setDeleteDestinationFileOnFailure(boolean didDeleteDestinationFileOnFailure) {
        mDeleteDestinationFileOnFailure = didDeleteDestinationFileOnFailure;
        return this;
    }

    final void setDownloadId(int downloadId) {
        mDownloadId = downloadId;
    }

    public DownloadRequest setDownloadListener(DownloadListener listener) {
        mDownloadListener = listener;
        return this;
    }

    public void setDownloadState(int state) {
        mDownloadState = state;
    }

    public DownloadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    /**
     * Unlike the constructor, this does not check the new URL for emptiness or scheme.
     */
    public DownloadRequest setUrl(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Higher priority sorts first. HIGH (ordinal 2) against LOW (ordinal 0) gives 0 - 2 = -2, so
     * HIGH comes before LOW. With equal priority the lower id comes first: ids 3 and 7 give -4.
     */
    @Override
    public int compareTo(DownloadRequest other) {
        Priority left = this.getPriority();
        Priority right = other.getPriority();
        return left == right ?
                this.mDownloadId - other.mDownloadId :
                right.ordinal() - left.ordinal();
    }
}
