/*
 * Wraps another OkHttp RequestBody so an upload listener gets progress while the body is written.
 * The content type and length come from the delegate. writeTo puts a CountingSink between the
 * delegate and the real sink. Each write through it adds to a running byte count and reports total
 * length, bytes sent and percent for the UploadRequest.
 */
package com.tallaren.superapp.network.okhttp;

import com.tallaren.superapp.network.file.UploadQueue;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private static final String TAG = "ProgressRequestBody";
    protected RequestBody mDelegate;
    protected UploadQueue.CallBackDelivery mListener;
    protected CountingSink mCountingSink;
    private UploadRequest mUploadRequest;

    public ProgressRequestBody(RequestBody delegate, UploadRequest uploadRequest, UploadQueue.CallBackDelivery listener) {
        mDelegate = delegate;
        mUploadRequest = uploadRequest;
        mListener = listener;
    }

    @Override
    public long contentLength() {
        try {
            long length = mDelegate.contentLength();
            return length;
        } catch (IOException e) {
            Log.e(TAG, "Exception", e);
            // -1 marks an unknown length, and CountingSink then sends no progress.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink per writeTo means a repeated write counts again from zero.
        mCountingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(mCountingSink);
        mDelegate.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the final update reaches 100 percent.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;
        long time = System.nanoTime();
        long speed = -1;
        long deltaTime;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;

            if (mListener != null) {
                long contentLength = contentLength();
                if (contentLength > 0) {
                    // Multiplying by 100F makes the division floating point, so 2,500 of 10,000
                    // bytes gives 25 rather than 0.
                    mListener.postProgressUpdate(mUploadRequest, contentLength, bytesWritten, (int) (100F * bytesWritten / contentLength), speed);
                }
            }
        }
    }
}
