/*
 * A claim takes the first code from the gift's codes array in the table and records it under the
 * user and gift. Repeating a claim returns the same code without using another, and claims live
 * only in memory. mark copies a gift without its codes for replies. welfare/gifts groups vip gifts
 * by game_id in table order, and last_vip_gift_id is the id of the last vip gift in the table.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * Gifts and coupons of games and the welfare page's 648 and VIP gifts. A signed-in user claims a
 * gift once: the next unused code of its pool is handed out and kept for that user.
 * Status in replies: 2 the user holds a code, 1 codes left, 0 none left.
 */
class GiftRoutes {

    /** user id + ":" + gift id -> the code handed out. */
    private static final Map<String, String> CLAIMS = new HashMap<>();

    static void register() {
        route("gift/list", params -> {
            JsonArray rows = filter(filter(gifts(), "game_id", need(params, "game_id")), "kind", need(params, "kind"));
            return page(marked(rows, userId(params)), params);
        });
        route("gift/claim", params -> {
            String userId = Backend.user(params).get("user_id").getAsString();
            JsonArray found = filter(gifts(), "gift_id", need(params, "gift_id"));
            if (found.size() == 0) {
                throw new Backend.Failure("礼包不存在");
            }
            JsonObject gift = found.get(0).getAsJsonObject();
            String key = userId + ":" + gift.get("gift_id").getAsString();
            if (!CLAIMS.containsKey(key)) {
                JsonArray codes = gift.getAsJsonArray("codes");
                if (codes.size() == 0) {
                    throw new Backend.Failure("礼包已领完");
                }
                CLAIMS.put(key, codes.remove(0).getAsString());
            }
            return mark(gift, userId);
        });
        route("welfare/gifts", params -> {
            String userId = userId(params);
            Map<String, JsonObject> vipApps = new LinkedHashMap<>();
            String lastVipGiftId = "";
            for (JsonElement row : filter(gifts(), "kind", "vip")) {
                JsonObject gift = row.getAsJsonObject();
                JsonObject app = vipApps.get(gift.get("game_id").getAsString());
                if (app == null) {
                    app = new JsonObject();
                    app.add("app_info", gift.get("app_info"));
                    app.add("gifts", new JsonArray());
                    vipApps.put(gift.get("game_id").getAsString(), app);
                }
                app.getAsJsonArray("gifts").add(mark(gift, userId));
                lastVipGiftId = gift.get("gift_id").getAsString();
            }
            JsonObject result = new JsonObject();
            result.add("gifts_648", marked(filter(gifts(), "kind", "648"), userId));
            JsonArray apps = new JsonArray();
            vipApps.values().forEach(apps::add);
            result.add("vip_apps", apps);
            result.addProperty("last_vip_gift_id", lastVipGiftId);
            return result;
        });
    }

    private static JsonArray gifts() {
        return table("gifts").getAsJsonArray();
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    static String userId(Map<String, String> params) {
        try {
            return Backend.user(params).get("user_id").getAsString();
        } catch (Backend.Failure e) {
            return null;
        }
    }

    static JsonArray marked(JsonArray rows, String userId) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            result.add(mark(row.getAsJsonObject(), userId));
        }
        return result;
    }

    /** The gift as the user sees it: its status and the user's code, without the code pool. */
    private static JsonObject mark(JsonObject gift, String userId) {
        JsonObject result = gift.deepCopy();
        result.remove("codes");
        String code = userId == null ? null : CLAIMS.get(userId + ":" + gift.get("gift_id").getAsString());
        result.addProperty("status", code != null ? 2 : gift.getAsJsonArray("codes").size() > 0 ? 1 : 0);
        result.addProperty("code", code);
        return result;
    }
}
