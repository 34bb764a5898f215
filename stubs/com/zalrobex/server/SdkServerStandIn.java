// Stand-in for the measurement SDK's servers (its backend, IP echo, speed-test API, analytics
// collect and Kinesis Firehose), which can't be had. A small HTTP/1.1 server on this machine's
// loopback that answers each call from the request: the credentials check accepts the one client
// id/secret pair it was started with, the echo returns the caller's address, the Firehose call
// accepts every record it was sent. Point the SDK at it with R.string.sdk_backend_url and the
// system property "sdk.firehose.endpoint".
package com.zalrobex.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SdkServerStandIn implements Closeable {
    private final ServerSocket socket;
    private final String clientId;
    private final String clientSecret;
    /** Records accepted by PutRecordBatch, for tests to read. */
    public final JSONArray records = new JSONArray();

    public SdkServerStandIn(String clientId, String clientSecret) throws IOException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "sdk-server-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // a closed socket ends the loop; a broken client is dropped
            }
        }
    }

    private void handle(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String[] request = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
        for (int read = 0; read < body.length; ) {
            int n = in.read(body, read, body.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String path = request.length > 1 ? request[1] : "/";
        int query = path.indexOf('?');
        String route = query < 0 ? path : path.substring(0, query);
        int status = 200;
        String answer;
        try {
            if (route.endsWith("v4/credentials")) {
                JSONObject credentials = new JSONObject(new String(body, StandardCharsets.UTF_8));
                boolean valid = clientId.equals(credentials.optString("id")) && clientSecret.equals(credentials.optString("secret"));
                status = valid ? 200 : 401;
                answer = new JSONObject().put("valid", valid).toString();
            } else if (route.endsWith("/json")) {
                answer = new JSONObject().put("ip", client.getInetAddress().getHostAddress()).toString();
            } else if (route.endsWith("v1/uploadLinks")) {
                answer = new JSONArray().put(baseUrl() + "upload").toString();
            } else if (route.endsWith("mp/collect")) {
                status = 204;
                answer = "";
            } else if (headers.getOrDefault("x-amz-target", "").endsWith("PutRecordBatch")) {
                JSONArray sent = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("Records");
                JSONArray responses = new JSONArray();
                for (int i = 0; i < sent.length(); i++) {
                    records.put(sent.getJSONObject(i));
                    responses.put(new JSONObject().put("RecordId", "record-" + records.length()));
                }
                answer = new JSONObject().put("FailedPutCount", 0).put("RequestResponses", responses).toString();
            } else {
                status = 404;
                answer = "";
            }
        } catch (Exception e) {
            status = 400;
            answer = "";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + " " + (status < 300 ? "OK" : "Error") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("US-ASCII");
    }
}
