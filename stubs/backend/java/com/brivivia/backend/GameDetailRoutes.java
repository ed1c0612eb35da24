/*
 * game/detail merges the game's games row with its game_details row into a copy, where detail
 * fields win. It adds the average of scored type-1 comments rounded to one decimal (4, 5 and 4
 * give 130/3, rounded 43, so 4.3), then activities, servers and other games of its category. Its
 * gifts are split by kind into gifts and coupons, each marked for the caller. serverTime is in
 * seconds, unlike server_time of game/servers, which is in milliseconds. game/trades sorts newest
 * time first.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * A game's detail page: the game with its score from the stored reviews, its activities, servers,
 * related games of its category, gift packs and share text; its coupons and trade listings.
 */
class GameDetailRoutes {

    static void register() {
        route("game/detail", params -> {
            JsonObject game = game(need(params, "id"));
            String id = game.get("app_id").getAsString();
            JsonObject detail = game.deepCopy();
            if (game.has("file")) {
                detail.addProperty("download_url", Backend.address() + "files/" + game.get("file").getAsString());
            }
            detail.addProperty("is_reserved", DownloadRoutes.isReserved(game, params));
            detail.remove("reserved_by");
            detail.add("score_info", score(id));
            detail.add("activity_list", filter(table("activities").getAsJsonArray(), "game_id", id));
            detail.add("server_list", filter(table("servers").getAsJsonArray(), "app_id", id));
            JsonArray links = new JsonArray();
            for (JsonElement row : filter(table("game_details").getAsJsonArray(), "category", game.get("category").getAsString())) {
                String linkId = row.getAsJsonObject().get("app_id").getAsString();
                if (!linkId.equals(id)) {
                    links.add(game(linkId));
                }
            }
            JsonArray gifts = GiftRoutes.marked(filter(table("gifts").getAsJsonArray(), "game_id", id), GiftRoutes.userId(params));
            JsonObject share = new JsonObject();
            share.addProperty("title", game.get("app_name").getAsString());
            share.addProperty("content", game.get("intro").getAsString());
            share.addProperty("url", game.get("share_url").getAsString());
            JsonObject result = new JsonObject();
            result.add("detail", detail);
            result.add("linkGames", links);
            result.add("gifts", filter(gifts, "kind", "gift"));
            result.add("coupons", filter(gifts, "kind", "coupon"));
            result.add("share", share);
            result.addProperty("serverTime", System.currentTimeMillis() / 1000);
            return result;
        });
        route("game/coupons", params -> filter(table("coupons").getAsJsonArray(), "game_id", game(need(params, "id")).get("app_id").getAsString()));
        route("game/trades", params -> page(sorted(filter(table("trades").getAsJsonArray(), "game_id",
                need(params, "id"))), params));
    }

    /** The game's row with its detail page's fields. */
    private static JsonObject game(String id) throws Backend.Failure {
        JsonObject game = DownloadRoutes.game(id).deepCopy();
        JsonArray details = filter(table("game_details").getAsJsonArray(), "app_id", id);
        if (details.size() == 0) {
            throw new Backend.Failure("游戏不存在");
        }
        details.get(0).getAsJsonObject().entrySet().forEach(field -> game.add(field.getKey(), field.getValue()));
        return game;
    }

    /** The average of the game's scored reviews (a score below 0 is none) and their count; none without any. */
    private static JsonObject score(String id) {
        float sum = 0;
        int count = 0;
        for (JsonElement row : filter(filter(table("comments").getAsJsonArray(), "type", "1"), "content_id", id)) {
            float score = row.getAsJsonObject().get("score").getAsFloat();
            if (score >= 0) {
                sum += score;
                count++;
            }
        }
        if (count == 0) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("score", Math.round(sum * 10 / count) / 10f);
        info.addProperty("count", count);
        return info;
    }

    /** Newest listings first. */
    private static JsonArray sorted(JsonArray rows) {
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        result.asList().sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(),
                a.getAsJsonObject().get("time").getAsLong()));
        return result;
    }
}
