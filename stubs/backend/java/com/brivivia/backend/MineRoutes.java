package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;
import static com.brivivia.backend.Backend.user;

/**
 * The mine tab: its content with the signed-in user's part, rankings, message counts, nickname.
 */
class MineRoutes {

    static void register() {
        route("user/mine", params -> {
            JsonObject mine = table("mine").getAsJsonObject().deepCopy();
            JsonArray players = table("ranking_players").getAsJsonArray();
            mine.add("money_ranking", ranking(players, "money"));
            mine.add("integral_ranking", ranking(players, "points"));
            mine.add("sign_ranking", ranking(players, "sign_days"));
            if (params.containsKey("token")) {
                String userId = user(params).get("user_id").getAsString();
                for (JsonElement row : filter(table("mine_users").getAsJsonArray(), "user_id", userId)) {
                    for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                        mine.add(field.getKey(), field.getValue());
                    }
                }
            }
            return mine;
        });
        route("msg/count", params -> filter(table("msg_counts").getAsJsonArray(), "user_id",
                user(params).get("user_id").getAsString()));
        route("user/nickname", params -> {
            JsonObject user = user(params);
            String nickname = need(params, "nickname").trim();
            user.addProperty("nickname", nickname);
            JsonObject result = new JsonObject();
            result.addProperty("nickname", nickname);
            return result;
        });
    }

    /** The players with some of the field, most first, at most ten. */
    private static JsonArray ranking(JsonArray players, String field) {
        JsonArray result = new JsonArray();
        players.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(player -> player.get(field).getAsInt() > 0)
                .sorted((a, b) -> b.get(field).getAsInt() - a.get(field).getAsInt())
                .limit(10).forEach(result::add);
        return result;
    }
}
