/*
 * game/servers lists a game's servers, latest open_time first. It adds to a copy of the game the
 * server count, the file URL and whether the caller reserved it, dropping reserved_by.
 * game/reserve needs a signed-in user and app_status 1, and adds the user id to reserved_by on the
 * stored row at most once, always answering true. Served files are generated bytes, file_size
 * long.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * Games' files (under /files/, as many bytes as the game's file_size), game server lists and
 * reservations of games not yet open for download.
 */
class DownloadRoutes {

    static void register() {
        route("game/servers", params -> {
            JsonObject game = game(need(params, "id")).deepCopy();
            List<JsonElement> servers = new ArrayList<>();
            filter(table("servers").getAsJsonArray(), "app_id", params.get("id")).forEach(servers::add);
            servers.sort((a, b) -> Long.compare(b.getAsJsonObject().get("open_time").getAsLong(),
                    a.getAsJsonObject().get("open_time").getAsLong()));
            JsonArray rows = new JsonArray();
            servers.forEach(rows::add);
            game.addProperty("server_count", rows.size());
            if (game.has("file")) {
                game.addProperty("download_url", Backend.address() + "files/" + game.get("file").getAsString());
            }
            game.addProperty("is_reserved", isReserved(game, params));
            game.remove("reserved_by");
            JsonObject result = page(rows, params);
            result.add("game", game);
            result.addProperty("server_time", System.currentTimeMillis());
            return result;
        });
        route("game/reserve", params -> {
            JsonObject user = Backend.user(params);
            JsonObject game = game(need(params, "id"));
            if (game.get("app_status").getAsInt() != 1) {
                throw new Backend.Failure("该游戏不可预约");
            }
            if (!game.has("reserved_by")) {
                game.add("reserved_by", new JsonArray());
            }
            if (!isReserved(game, params)) {
                game.getAsJsonArray("reserved_by").add(user.get("user_id"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("is_reserved", true);
            return result;
        });
    }

    /** The games table's row of a game. */
    static JsonObject game(String id) throws Backend.Failure {
        JsonArray games = filter(table("games").getAsJsonArray(), "app_id", id);
        if (games.size() == 0) {
            throw new Backend.Failure("游戏不存在");
        }
        return games.get(0).getAsJsonObject();
    }

    static boolean isReserved(JsonObject game, Map<String, String> params) {
        try {
            return game.has("reserved_by") && game.getAsJsonArray("reserved_by").contains(Backend.user(params).get("user_id"));
        } catch (Backend.Failure notSignedIn) {
            return false;
        }
    }

    /** A game's file: 404 when no game names it or it has no size. */
    static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        JsonArray games;
        synchronized (Backend.class) {
            games = filter(table("games").getAsJsonArray(), "file", name);
        }
        if (games.size() == 0 || !games.get(0).getAsJsonObject().has("file_size")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = new byte[games.get(0).getAsJsonObject().get("file_size").getAsInt()];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i % 251);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
