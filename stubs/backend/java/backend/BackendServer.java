/*
 * Stand-in for the restaurant backend, which can't be had. Written for this app's tests and start
 * command, which run it in the same process as the app. This file holds the HTTP server, the
 * request parsing and the reply envelope.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP server on 127.0.0.1 that answers the app's ApiService calls from a {@link Store}.
 * GET parameters come from the query, POST ones from an application/x-www-form-urlencoded body.
 * Success is HTTP 200 with {"status":"200","message":…,"payload":…}; an error is HTTP 4xx with
 * {"status":"<code>","message":…}, the message in the language of the request's "code".
 */
public final class BackendServer {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        new Endpoints(store).register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port with a fresh state loaded from the seed files. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    // ---- request handling ----

    private void handle(HttpExchange exchange) throws IOException {
        int httpStatus = 200;
        String text;
        String language = "en";
        try {
            Request request = new Request(parseParams(exchange));
            language = store.messageLanguage(request.params.get("code"));
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "UNKNOWN_PATH");
            }
            if (!route.method.equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "METHOD_NOT_ALLOWED");
            }
            synchronized (store) {
                JsonElement payload = route.handler.handle(request);
                JsonObject body = envelope(200, store.message(language, "OK", null));
                body.add("payload", payload);
                text = gson.toJson(body);
            }
        } catch (ApiError e) {
            httpStatus = e.httpStatus;
            text = gson.toJson(envelope(e.httpStatus, store.message(language, e.key, e.arg)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            text = gson.toJson(envelope(500, store.message(language, "SERVER_ERROR", null)));
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", String.valueOf(status));
        body.addProperty("message", message);
        return body;
    }

    /** Query parameters, then (for a POST) the form fields of the body, which win. */
    private static Map<String, String> parseParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeInto(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            decodeInto(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decodeInto(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- small types shared with Endpoints ----

    interface Handler {
        /** Returns the payload, or throws ApiError. Called while holding the store's lock. */
        JsonElement handle(Request request);
    }

    static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    static final class Request {
        final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        /** The trimmed value, or null when absent or blank. */
        String opt(String name) {
            String value = params.get(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        /** The trimmed value; a 400 error when absent or blank. */
        String need(String name) {
            String value = opt(name);
            if (value == null) {
                throw new ApiError(400, "MISSING_FIELD", name);
            }
            return value;
        }

        /** The value exactly as sent (for passwords); a 400 error when absent or empty. */
        String needRaw(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "MISSING_FIELD", name);
            }
            return value;
        }
    }

    /** An error reply: the HTTP status and the key of its text in the seed's "messages". */
    static final class ApiError extends RuntimeException {
        final int httpStatus;
        final String key;
        final String arg;

        ApiError(int httpStatus, String key) {
            this(httpStatus, key, null);
        }

        ApiError(int httpStatus, String key, String arg) {
            super(key, null, false, false);
            this.httpStatus = httpStatus;
            this.key = key;
            this.arg = arg;
        }
    }
}
