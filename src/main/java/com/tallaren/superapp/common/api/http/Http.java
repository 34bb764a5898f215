/*
 * Builds and runs one OkHttp request for each Builder#execute call and hands the result to an
 * HttpCallBack on the main thread. A static factory fills a Builder with base URL, path and
 * HttpMethod. execute wraps the Builder in an Http, buildRequest turns the method and parameter
 * maps into a Request, and start enqueues it on a shared client. Running requests that have a tag
 * are kept in a static map so cancel(tag) can stop them, and each request unregisters itself when
 * it ends. Each result that gets delivered ends with onCompleted on the callback.
 */
package com.tallaren.superapp.common.api.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One request of the app's REST layer on OkHttp. Built with {@link Builder} (from the static
 * factories), started by {@link Builder#execute()}; the answer goes to the {@link HttpCallBack}
 * on the main thread. Requests with a tag can be cancelled by {@link #cancel(String)}.
 */
public class Http {
    private static final String TAG = "Http";
    /**
     * Content type of the two JSON body methods, POST_BODY and POST_PARAM_BODY.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * In seconds; requests left at this value reuse CLIENT instead of building their own client.
     */
    private static final long DEFAULT_TIMEOUT = 30L;
    /**
     * Built once and shared; a request with another timeout gets a copy from newBuilder, which
     * keeps sharing this client's connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = HttpsTrustManager.getUnsafeOkHttpClient(DEFAULT_TIMEOUT, false);
    /**
     * Maps each tag to the requests still running with it; guarded by synchronizing on the map
     * itself, because entries are added on the caller's thread and removed on OkHttp's threads.
     */
    private static final Map<String, List<Http>> RUNNING = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder builder;
    /**
     * Null until start has built a request, and stays null when building fails.
     */
    private Call call;

    private Http(Builder builder) {
        this.builder = builder;
    }

    public static Builder create(Context context) {
        return new Builder().setContext(context);
    }

    public static Builder get(Context context, String domain, String api) {
        return create(context).setBaseUrl(domain).setUrl(api).setMethod(HttpMethod.GET);
    }

    public static Builder get(String url) {
        return new Builder().setUrl(url).setMethod(HttpMethod.GET);
    }

    public static Builder post(Context context, String domain, String api) {
        return create(context).setBaseUrl(domain).setUrl(api).setMethod(HttpMethod.POST);
    }

    public static Builder post(String url) {
        return new Builder().setUrl(url).setMethod(HttpMethod.POST);
    }

    public static Builder postByRequestBody(Context context, String domain, String api) {
        return create(context).setBaseUrl(domain).setUrl(api).setMethod(HttpMethod.POST_BODY);
    }

    public static Builder postByParamRequestBody(Context context, String domain, String api) {
        return create(context).setBaseUrl(domain).setUrl(api).setMethod(HttpMethod.POST_PARAM_BODY);
    }

    public static Builder upload(Context context, String domain, String api) {
        return create(context).setBaseUrl(domain).setUrl(api).setMethod(HttpMethod.FILE);
    }

    public static Builder upload(String url) {
        return new Builder().setUrl(url).setMethod(HttpMethod.FILE);
    }

    /** Cancels every running request with this tag; their callbacks are not called. */
    public static void cancel(String tag) {
        // The list is taken out under the lock and its calls are cancelled outside it; each cancel
        // then finds no list for the tag in unregister, so nothing is removed twice.
        List<Http> list;
        synchronized (RUNNING) {
            list = RUNNING.remove(tag);
        }
        if (list != null) {
            for (Http http : list) {
                http.cancel();
            }
        }
    }

    /**
     * With no call yet, only the tag entry is removed; a cancelled call is seen by the OkHttp
     * callbacks below, which then hold back the failure or the posted success.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        unregister();
    }

    public boolean isCanceled() {
        return call != null && call.isCanceled();
    }

    private void unregister() {
        if (builder.tag == null) {
            return;
        }
        synchronized (RUNNING) {
            List<Http> list = RUNNING.get(builder.tag);
            if (list != null) {
                list.remove(this);
                // Empty lists are dropped so the map holds only tags with running requests.
                if (list.isEmpty()) RUNNING.remove(builder.tag);
            }
        }
    }

    Request buildRequest() throws Exception {
        String url = builder.getFullUrl();
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Map<String, String> params = builder.params;
        // Chooses how params are sent: as a query string, a JSON object, a raw body, a multipart
        // form, or by default form-encoded, which POST uses.
        switch (builder.method) {
            case GET: {
                // HttpUrl.get throws on a malformed URL; start catches that and reports it as a
                // failure.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    urlBuilder.addQueryParameter(p.getKey(), p.getValue());
                }
                return request.url(urlBuilder.build()).get().build();
            }
            case POST_BODY:
                // Values are all strings after putParameter, so id 5 is sent as {"id":"5"}, not as
                // a number.
                return request.url(url).post(RequestBody.create(new JSONObject((Map) params).toString(), JSON)).build();
            case POST_PARAM_BODY: {
                StringBuilder body = new StringBuilder();
                // Keys are dropped and values are joined in insertion order with nothing between
                // them; a single parameter holding a JSON string is sent as exactly that string.
                for (String value : params.values()) body.append(value);
                return request.url(url).post(RequestBody.create(body.toString(), JSON)).build();
            }
            case FILE: {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> p : params.entrySet()) {
                    // Text parts come first, then one part for each file, named after the file and
                    // sent with a generic binary type.
                    multipart.addFormDataPart(p.getKey(), p.getValue());
                }
                for (Map.Entry<String, String> f : builder.files.entrySet()) {
                    File file = new File(f.getValue());
                    multipart.addFormDataPart(f.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                }
                RequestBody body = multipart.build();
                if (builder.callBack instanceof HttpProgressCallBack) {
                    body = new ProgressBody(body, (HttpProgressCallBack) builder.callBack);
                }
                return request.url(url).post(body).build();
            }
            default: {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    form.add(p.getKey(), p.getValue());
                }
                return request.url(url).post(form.build()).build();
            }
        }
    }

    private Http start() {
        final HttpCallBack callBack = builder.callBack;
        Request request;
        try {
            // Any exception from building, such as a bad URL, goes to the callback as a failure,
            // and nothing is enqueued.
            request = buildRequest();
        } catch (Exception e) {
            deliverFailure(callBack, String.valueOf(e.getMessage()));
            return this;
        }
        OkHttpClient client = builder.timeout == DEFAULT_TIMEOUT ? CLIENT : CLIENT.newBuilder()
                .connectTimeout(builder.timeout, TimeUnit.SECONDS)
                .readTimeout(builder.timeout, TimeUnit.SECONDS)
                .writeTimeout(builder.timeout, TimeUnit.SECONDS).build();
        // call is set before the request is registered under its tag, so cancel(tag) finds a call
        // to cancel.
        call = client.newCall(request);
        if (builder.tag != null) {
            synchronized (RUNNING) {
                List<Http> list = RUNNING.get(builder.tag);
                if (list == null) RUNNING.put(builder.tag, list = new ArrayList<>());
                list.add(this);
            }
        }
        // Disposing the composite cancels this request.
        if (builder.compositeDisposable != null) {
            builder.compositeDisposable.add(Disposables.fromAction(this::cancel));
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                unregister();
                // A cancelled call also ends here, and that failure is not reported.
                if (!c.isCanceled()) deliverFailure(callBack, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                unregister();
                String body;
                // The body is read on OkHttp's thread, since string() blocks, and
                // try-with-resources closes it before anything is posted.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverFailure(callBack, String.valueOf(e.getMessage()));
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx answer becomes a failure carrying the code and the body, e.g. HTTP
                    // 404: followed by the body text.
                    deliverFailure(callBack, "HTTP " + response.code() + ": " + body);
                    return;
                }
                MAIN.post(() -> {
                    // Checked again on the main thread, because cancel may run between the
                    // response and this post.
                    if (callBack == null || c.isCanceled()) return;
                    try {
                        callBack.onSuccess(body);
                    } catch (Exception e) {
                        // An exception thrown by onSuccess is passed to onFailure, so the callback
                        // can see onSuccess and then onFailure; onCompleted follows either way.
                        callBack.onFailure(String.valueOf(e.getMessage()));
                    }
                    callBack.onCompleted();
                });
            }
        });
        return this;
    }

    private static void deliverFailure(HttpCallBack callBack, String message) {
        if (callBack == null) return;
        MAIN.post(() -> {
            callBack.onFailure(message);
            callBack.onCompleted();
        });
    }

    /** Counts the bytes of an upload as OkHttp writes them and reports them on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final HttpProgressCallBack callBack;

        ProgressBody(RequestBody body, HttpProgressCallBack callBack) {
            this.body = body;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // contentLength may be -1 when the length is not known; total is then not positive,
            // and progress stays 0.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Example: a total of 2000 written in four writes of 500 gives 25, 50, 75 and
                    // 100; a write that leaves the whole percent unchanged posts nothing.
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final int bytes = (int) written;
                        MAIN.post(() -> callBack.onProgressUpdate(bytes, (int) total, progress));
                    }
                }
            });
            // The counting sink is a new buffer over the real sink, so it must be flushed, or its
            // last bytes stay in it and are never sent.
            body.writeTo(counting);
            counting.flush();
        }
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private final Map<String, String> headers = new LinkedHashMap<>();
        /**
         * Insertion order matters: it sets the query order for GET and the joined body for
         * POST_PARAM_BODY.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> files = new LinkedHashMap<>();
        private String tag;
        private long timeout = DEFAULT_TIMEOUT;
        private HttpCallBack callBack;
        private CompositeDisposable compositeDisposable;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** In seconds. */
        public Builder setTimeOut(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setCompositeDisposable(CompositeDisposable compositeDisposable) {
            this.compositeDisposable = compositeDisposable;
            return this;
        }

        public Builder putHeader(String key, String value) {
            // Null keys or values are skipped; putting the same key again replaces its value.
            if (key != null && value != null) headers.put(key, value);
            return this;
        }

        /** Numbers and other values are sent as their String.valueOf text; null is left out. */
        public Builder putParameter(String key, Object value) {
            if (key != null && value != null) params.put(key, String.valueOf(value));
            return this;
        }

        public Builder putFile(String key, String filePath) {
            if (key != null && filePath != null) files.put(key, filePath);
            return this;
        }

        public Builder withCallBack(HttpCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        String getFullUrl() {
            String path = url == null ? "" : url;
            if (baseUrl == null || path.startsWith("http://") || path.startsWith("https://")) return path;
            if (baseUrl.endsWith("/") && path.startsWith("/")) return baseUrl + path.substring(1);
            return baseUrl + path;
        }

        public Http execute() {
            // Each call builds a new Http on the same Builder, so calling it twice sends the
            // request twice.
            return new Http(this).start();
        }
    }
}
