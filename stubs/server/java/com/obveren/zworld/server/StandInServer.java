// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver and Gson) that answers the app's Retrofit calls
// (reposition/*Reposition) from the state in Store. Not the real backend.
package com.obveren.zworld.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves POST {base}{path} for each path the app calls, the body as JSON (or multipart for the
 * uploads), and answers {"flag":1,"message":…,"data":…} (flag 0 and a message that the app can
 * toast on failure). GET {base}images/{name} answers a small plain PNG: an upload's bytes, or one
 * solid colour a name. Paths under "test/" are the test-only calls: most in {@link TestCalls},
 * test/acceptFriend in AgentEndpoints, test/table in HomeEndpoints and test/handOver in MeEndpoints.
 */
public final class StandInServer {

    /** What an endpoint does with a call: answers the JSON to send. */
    interface Endpoint {
        JsonObject answer(Request request) throws Exception;
    }

    static final String CONTEXT = "/Yb_ZeroWorld/";
    private static StandInServer running;

    private final HttpServer http;
    final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + CONTEXT);
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        MeEndpoints.register(this);
        AgentEndpoints.register(this);
        ChatEndpoints.register(this);
        MsgEndpoints.register(this);
        PublishEndpoints.register(this);
        QuestionEndpoints.register(this);
        TestCalls.register(this);
        http.createContext(CONTEXT, this::handle);
        http.start();
    }

    /**
     * Starts the server once for this JVM on a port chosen now, and points the app's setting
     * (the system property zworld.server) at it. Answers the base URL.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StandInServer(0);
            System.setProperty("zworld.server", running.store.base());
            System.out.println("stand-in server: " + running.store.base());
        }
        return running.store.base();
    }

    /** Runs the server alone: java ... StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server: " + server.store.base());
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    // ---- answers ----

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", 1);
        answer.addProperty("message", "成功");
        if (data instanceof JsonElement) {
            answer.add("data", (JsonElement) data);
        } else if (data != null) {
            answer.add("data", new Gson().toJsonTree(data));
        }
        return answer;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", 0);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** The page (from 1) of the rows, size rows a page. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- the HTTP side ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        try {
            if (path.startsWith("images/")) {
                sendImage(exchange, path.substring("images/".length()));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request;
            if (type != null && type.startsWith("multipart/")) {
                request = new Request(store, new JsonObject());
                readParts(raw, type, request.parts);
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                request = new Request(store, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
            JsonObject answer;
            synchronized (store) {
                answer = endpoint.answer(request);
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 200, "application/json; charset=utf-8",
                    fail("服务器异常：" + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        byte[] png = store.images.get(name);
        if (png == null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, colour.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        send(exchange, 200, "image/png", png);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final Pattern PART_NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");

    /** Splits a multipart body into its parts, by the name in each Content-Disposition. */
    private static void readParts(byte[] raw, String type, Map<String, byte[]> parts) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char a byte, so indexes in the text are indexes in the bytes
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int next = text.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                Matcher name = PART_NAME.matcher(part.substring(0, split));
                if (name.find()) {
                    String content = part.substring(split + 4);
                    if (content.endsWith("\r\n")) {
                        content = content.substring(0, content.length() - 2);
                    }
                    parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            at = next;
        }
    }
}
