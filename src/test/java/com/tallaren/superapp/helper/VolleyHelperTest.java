/*
 * Sends one string request through VolleyHelper's shared queue to a local HTTP server and checks
 * that the body reaches the success listener. setUp starts the server before each test and
 * tearDown stops it. The test pumps the main looper until the answer lands or about five seconds
 * pass.
 */
package com.tallaren.superapp.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tallaren.superapp.restful.StringRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Needs org.apache.httpcomponents:httpcore on the test class path (Volley's BasicNetwork refers to it). */
@RunWith(RobolectricTestRunner.class)
public class VolleyHelperTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back into base after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with the request's query.
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing query into the text "null" rather than failing.
            byte[] body = String.valueOf(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response body ends the exchange, so the client gets the full response.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void requestThroughVolleyHelperGetsAnswer() throws Exception {
        // A one-element array lets the listener lambdas, which can only capture effectively final
        // locals, hand back the result.
        String[] answer = new String[1];
        StringRequest request = new StringRequest(base + "/v?id=7", response -> answer[0] = response, error -> answer[0] = "error");
        VolleyHelper.getInstance(RuntimeEnvironment.getApplication()).addRequestToQueue(request, "TAG_TEST", false);
        // Volley delivers results through a main-thread Handler, and Robolectric runs posted
        // main-looper work only when idled. The loop therefore sleeps and idles up to 500 times.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("id=7", answer[0]);
    }
}
