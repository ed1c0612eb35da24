/*
 * home/data adds at most eight welfare games, by rec descending, to a copy of home. home/games
 * sorts list "new" by online_date descending, "subscribe" ascending and any other list by rec
 * descending. server/open_list takes day 1 as tomorrow, 2 as yesterday and any other value as
 * today. It keeps rows of that offset whose game exists, sorts them by time and gives open_time as
 * epoch seconds in the system zone.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * The home page (banners, headlines, welfare games, red dots), its game lists and the servers that
 * open on a day.
 */
class HomeRoutes {

    private static final int WELFARE_COUNT = 8;

    static void register() {
        route("home/data", params -> {
            JsonObject home = table("home").getAsJsonObject().deepCopy();
            JsonArray welfare = new JsonArray();
            for (JsonElement game : inList("welfare", "-rec")) {
                if (welfare.size() < WELFARE_COUNT) {
                    welfare.add(game);
                }
            }
            home.add("welfare_games", welfare);
            return home;
        });
        route("home/games", params -> {
            String type = need(params, "type");
            String order = type.equals("new") ? "-online_date" : type.equals("subscribe") ? "online_date" : "-rec";
            JsonArray rows = new JsonArray();
            inList(type, order).forEach(rows::add);
            return page(rows, params);
        });
        route("server/open_list", params -> {
            int day = Backend.number(params, "day", 0);
            int offset = day == 1 ? 1 : day == 2 ? -1 : 0;
            LocalDate date = LocalDate.now().plusDays(offset);
            List<JsonObject> servers = new ArrayList<>();
            for (JsonElement row : table("open_servers").getAsJsonArray()) {
                JsonObject server = row.getAsJsonObject().deepCopy();
                JsonArray game = filter(table("games").getAsJsonArray(), "app_id", server.get("app_id").getAsString());
                if (server.get("day").getAsInt() == offset && game.size() > 0) {
                    server.add("app_name", game.get(0).getAsJsonObject().get("app_name"));
                    server.addProperty("open_time", date.atTime(LocalTime.parse(server.get("time").getAsString()))
                            .atZone(ZoneId.systemDefault()).toEpochSecond());
                    servers.add(server);
                }
            }
            servers.sort(Comparator.comparing(item -> item.get("time").getAsString()));
            JsonArray rows = new JsonArray();
            servers.forEach(rows::add);
            return page(rows, params);
        });
    }

    /** The games in a home list, sorted by a field ("-" first for descending). */
    private static List<JsonObject> inList(String list, String order) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement row : table("games").getAsJsonArray()) {
            JsonObject game = row.getAsJsonObject();
            if (game.has("home_lists") && game.getAsJsonArray("home_lists").contains(new JsonPrimitive(list))) {
                games.add(game);
            }
        }
        boolean descending = order.startsWith("-");
        String field = descending ? order.substring(1) : order;
        Comparator<JsonObject> comparator = Comparator.comparing(game -> game.get(field).getAsString());
        if (field.equals("rec")) {
            comparator = Comparator.comparingLong(game -> game.get(field).getAsLong());
        }
        games.sort(descending ? comparator.reversed() : comparator);
        return games;
    }
}
