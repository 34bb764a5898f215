/*
 * Describes one file upload: target URL, extra headers, form parameters, and the local file path
 * with an optional part name, file name and content type. It also holds a priority, retry policy,
 * listener, an opaque container, a state code and a cancel flag. Setters chain by returning this,
 * and UploadHandler reads these values to build the multipart body, filling in defaults for an
 * empty part name, file name or content type. compareTo orders requests by priority, higher first,
 * then by ascending id.
 */
package com.tallaren.superapp.network.file;

import android.text.TextUtils;

import com.tallaren.superapp.util.Log;

import java.util.HashMap;

public class UploadRequest implements Comparable<UploadRequest> {
    private final static String TAG = UploadRequest.class.getSimpleName();
    private String mUrl;
    private int mUploadState;
    private boolean mCancelled = false;
    private int mUploadId;
    private Priority mPriority = Priority.HIGH;
    private RetryPolicy mRetryPolicy;

    private String formData;
    private String fileName;
    private String contentType;
    private String filePath;

    private HashMap<String, String> mCustomHeader;
    private HashMap<String, String> mCustomParams;

    private Object container;
    private UploadListener mUploadListener;

    /**
     * Empty or null URLs throw NullPointerException, and URLs not starting with "http" throw
     * IllegalArgumentException. Accepted ones start with state 1, empty header and param maps, and
     * a new RetryPolicy.
     */
    public UploadRequest(String url) throws NullPointerException, IllegalArgumentException {
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException();
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            Log.e(TAG, "exception");
            throw new IllegalArgumentException("Can only upload HTTP/HTTPS URIs: " + url);
        }

        mCustomHeader = new HashMap<>();
        mCustomParams = new HashMap<>();
        mUploadState = 1;
        mRetryPolicy = new RetryPolicy();
        mUrl = url;
    }

    public UploadRequest addCustomHeader(String key, String value) {
        mCustomHeader.put(key, value);
        return this;
    }

    /**
     * Params go into a HashMap, so a repeated key keeps the last value. UploadHandler adds them to
     * the form in the map's iteration order, not in insertion order.
     */
    public UploadRequest addParams(String key, String value) {
        mCustomParams.put(key, value);
        return this;
    }

    public void cancel() {
        mCancelled = true;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public Object getContainer() {
        return container;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Both map getters return the live maps, so changes made outside affect this request.
     */
    public HashMap<String, String> getCustomHeaders() {
        return mCustomHeader;
    }

    public HashMap<String, String> getCustomParams() {
        return mCustomParams;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFormData() {
        return formData;
    }

    public Priority getPriority() {
        return mPriority;
    }

    /**
     * Creates a default policy if setRetryPolicy was given null, so UploadHandler always has a
     * policy to call retry on.
     */
    public RetryPolicy getRetryPolicy() {
        if (mRetryPolicy == null) {
            mRetryPolicy = new RetryPolicy();
        }
        return mRetryPolicy;
    }

    public final int getUploadId() {
        return mUploadId;
    }

    public UploadListener getUploadListener() {
        return mUploadListener;
    }

    public int getUploadState() {
        return mUploadState;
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

    public UploadRequest setContainer(Object container) {
        this.container = container;
        return this;
    }

    /**
     * If this is left unset, UploadHandler detects the type from the file extension.
     */
    public UploadRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * If this is left unset, the uploaded part uses the name of the file actually sent.
     */
    public UploadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UploadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * If this is left unset, the file part is sent under the field name "data".
     */
    public UploadRequest setFormData(String formData) {
        this.formData = formData;
        return this;
    }

    public UploadRequest setPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public UploadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    /**
     * Package-private, so only code in this package assigns ids; the id breaks ties in compareTo.
     */
    final void setUploadId(int UploadId) {
        mUploadId = UploadId;
    }

    public UploadRequest setUploadListener(UploadListener listener) {
        mUploadListener = listener;
        return this;
    }

    /**
     * Public, because UploadHandler writes the state through it at each stage.
     */
    public void setUploadState(int state) {
        mUploadState = state;
    }

    public UploadRequest setUrl(String url) {
        mUrl = url;
        return this;
    }

    /**
     * IMMEDIATE (3) against NORMAL (1) gives 1 - 3 = -2, so IMMEDIATE sorts first. Equal
     * priorities fall back to the id: 5 and 2 give 3, putting id 2 first.
     */
    @Override
    public int compareTo(UploadRequest other) {
        Priority left = this.getPriority();
        Priority right = other.getPriority();
        return left == right ?
                this.mUploadId - other.mUploadId :
                right.ordinal() - left.ordinal();
    }
}
