/*
 * start() binds a free loopback port once, registers every route and then serves each request on a
 * pooled thread. serve() merges query and form-body parameters, where a body value replaces a
 * query value of the same name. It looks up the route by the path without its leading slash and
 * runs it while holding the Backend class lock, so handlers never run at the same time and can
 * change the tables freely. Tables load lazily and changes are never written back to the files;
 * sessions too live only in memory. Every route reply, refused or not, has HTTP status 200.
 */
package com.brivivia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: a small HTTP server on 127.0.0.1 that serves the endpoints the
 * app calls from the data files in stubs/backend/data, keeping what the app stores in memory.
 * Replies are {"code":0,"msg":"","data":...}; a refused request has a non-zero code and a message.
 */
public class Backend {

    public interface Route {
        Object handle(Map<String, String> params) throws Failure;
    }

    public static class Failure extends Exception {
        public Failure(String msg) {
            super(msg);
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, JsonElement> TABLES = new HashMap<>();
    private static final Map<String, JsonObject> SESSIONS = new HashMap<>();
    private static String baseUrl;

    /** Starts the server once and returns its base address. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", Backend::serve);
            server.createContext("/files/", DownloadRoutes::serveFile);
            Routes.register();
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    static String address() {
        return baseUrl;
    }

    static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** A data file's content, read once and then kept (and changed) in memory. */
    static synchronized JsonElement table(String name) {
        JsonElement table = TABLES.get(name);
        if (table == null) {
            try {
                table = JsonParser.parseString(new String(Files.readAllBytes(
                        Paths.get("stubs/backend/data", name + ".json")), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            TABLES.put(name, table);
        }
        return table;
    }

    static synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        SESSIONS.put(token, user);
        return token;
    }

    /** The user the request's token belongs to. */
    static synchronized JsonObject user(Map<String, String> params) throws Failure {
        JsonObject user = SESSIONS.get(params.get("token"));
        if (user == null) {
            throw new Failure("请先登录");
        }
        return user;
    }

    static String need(Map<String, String> params, String name) throws Failure {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure("缺少参数 " + name);
        }
        return value;
    }

    static int number(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The rows whose field holds the value. */
    static JsonArray filter(JsonArray rows, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && cell.getAsString().equals(value)) {
                result.add(row);
            }
        }
        return result;
    }

    /** One page ("page" from 1, "size" rows, 10 by default) of a list. */
    static JsonObject page(JsonArray rows, Map<String, String> params) {
        int page = Math.max(1, number(params, "page", 1));
        int size = Math.max(1, number(params, "size", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("has_more", page * size < rows.size());
        return result;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(read(exchange.getRequestBody()), params);
        JsonObject reply = new JsonObject();
        Route route = ROUTES.get(exchange.getRequestURI().getPath().substring(1));
        try {
            if (route == null) {
                throw new Failure("接口不存在");
            }
            Object data;
            synchronized (Backend.class) {
                data = route.handle(params);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Failure failure) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", failure.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
