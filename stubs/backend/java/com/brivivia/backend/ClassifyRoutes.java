/*
 * game/list keeps games whose types hold the asked type (0 keeps all) and sorts descending: sort 1
 * by online_date, 2 by downloads, else by rec. game/ranking sorts all games by sales for kind 1
 * and by downloads for kind 2.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.number;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * Game categories, the games of a category (GM games are type -100, quicken games -101) in the
 * asked order, and the rankings.
 */
class ClassifyRoutes {

    static void register() {
        route("game/classifies", params -> table("classifies"));
        route("game/list", params -> {
            int type = number(params, "type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement game : table("games").getAsJsonArray()) {
                if (type == 0 || hasType(game.getAsJsonObject(), type)) {
                    rows.add(game.getAsJsonObject());
                }
            }
            int sort = number(params, "sort", 0);
            String field = sort == 1 ? "online_date" : sort == 2 ? "downloads" : "rec";
            return page(sorted(rows, field), params);
        });
        route("game/ranking", params -> {
            String kind = need(params, "kind");
            if (!kind.equals("1") && !kind.equals("2")) {
                throw new Backend.Failure("没有这个榜单");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement game : table("games").getAsJsonArray()) {
                rows.add(game.getAsJsonObject());
            }
            return page(sorted(rows, kind.equals("1") ? "sales" : "downloads"), params);
        });
    }

    private static boolean hasType(JsonObject game, int type) {
        for (JsonElement each : game.getAsJsonArray("types")) {
            if (each.getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    /** The rows by the field, highest (or latest) first. */
    private static JsonArray sorted(List<JsonObject> rows, String field) {
        Comparator<JsonObject> order = field.equals("online_date")
                ? Comparator.comparing(row -> row.get(field).getAsString())
                : Comparator.comparingLong(row -> row.get(field).getAsLong());
        rows.sort(order.reversed());
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
    }
}
