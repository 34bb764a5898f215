/*
 * Runs the Http builder against a JDK HttpServer that each test starts on a free loopback port and
 * then stops. The server echoes "query|uuid-header" and answers 500 on /fail. It sleeps 2.5 s on
 * /slow and reports the upload's byte count on /upload. Result records what each callback
 * received. await keeps idling Robolectric's main looper until onCompleted fires, so callbacks
 * posted to the main thread are delivered while the test waits.
 */
package com.tallaren.superapp.common.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; base is built from the bound port once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers computed from the request: the query and the uuid header, or 500 on /fail.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    // The 2500 ms sleep lasts far longer than the timeout of 1 set in
                    // timeoutGoesToFailure, so the client gives up before any answer arrives.
                    Thread.sleep(2500);
                } catch (InterruptedException ignored) {
                }
            }
            // The request body is drained for every path, but only /upload reports its length, in
            // X-Len.
            byte[] upload = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestURI().getPath().equals("/upload")) {
                exchange.getResponseHeaders().set("X-Len", String.valueOf(upload.length));
            }
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            // With no query and no uuid header, both halves print as the text "null", which gives
            // the "null|null" the upload test expects.
            byte[] body = (exchange.getRequestURI().getQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("uuid")).getBytes(StandardCharsets.UTF_8);
            // The length is known up front, so the response is sent with a fixed content length of
            // body.length.
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static class Result extends HttpProgressCallBack {
        /**
         * It stays -1 until the first progress report, so a test can tell whether any report
         * arrived.
         */
        int lastProgress = -1;
        int lastBytes;

        @Override
        public void onProgressUpdate(int bytesWritten, int contentLength, int progress) {
            lastProgress = progress;
            lastBytes = bytesWritten;
        }

        String success;
        String failure;
        boolean completed;

        @Override
        public void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }

        @Override
        public void onCompleted() {
            completed = true;
        }
    }

    private static void await(Result result) throws InterruptedException {
        // At most 500 polls of 10 ms each, about 5 s. If onCompleted never fires, it returns
        // anyway and the assertions fail instead of hanging.
        for (int i = 0; i < 500 && !result.completed; i++) {
            Thread.sleep(10);
            // Callbacks queued to the main thread run only when the paused main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getReachesServerAndCallbackGetsAnswer() throws Exception {
        Result result = new Result();
        // getQuery returns the decoded query, so the expected text shows the parameters in
        // insertion order with their raw values, and the int 2 sent as text.
        Http.get(null, base, "/api").putParameter("msisdn", "+84 1").putParameter("page", 2)
                .putHeader("uuid", "u1").withCallBack(result).execute();
        await(result);
        assertEquals("msisdn=+84 1&page=2|u1", result.success);
    }

    @Test
    public void serverErrorGoesToFailure() throws Exception {
        Result result = new Result();
        Http.post(null, base, "/fail").putParameter("a", "b").withCallBack(result).execute();
        await(result);
        assertEquals(null, result.success);
        // The failure text is passed as the assertion message, so a mismatch shows what actually
        // arrived.
        assertTrue(result.failure, result.failure.startsWith("HTTP 500"));
    }

    @Test
    public void timeoutGoesToFailure() throws Exception {
        Result result = new Result();
        // Whatever its unit, a timeout of 1 must expire before the 2.5 s server sleep ends, so
        // only onFailure carries a result.
        Http.get(null, base, "/slow").setTimeOut(1L).withCallBack(result).execute();
        await(result);
        assertEquals(null, result.success);
        assertTrue(result.failure != null);
    }

    @Test
    public void uploadReportsProgressToTheEnd() throws Exception {
        java.io.File file = java.io.File.createTempFile("upload", ".bin");
        // 200,000 zero bytes, enough to produce several progress reports.
        java.nio.file.Files.write(file.toPath(), new byte[200_000]);
        Result result = new Result();
        Http.upload(null, base, "/upload").setMethod(HttpMethod.FILE).putFile("uploadfile", file.getPath())
                .putParameter("type", "image").withCallBack(result).execute();
        await(result);
        // The query is null, so the type parameter travels in the body rather than the URL, and no
        // uuid header is sent.
        assertEquals("null|null", result.success);
        assertEquals(100, result.lastProgress);
        // The final byte count exceeds the file's 200,000 bytes, so progress counts the whole
        // request body and not only the file.
        assertTrue(result.lastBytes > 200_000);
    }
}
