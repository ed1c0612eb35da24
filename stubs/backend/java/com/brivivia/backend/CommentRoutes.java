/*
 * New comments get id size plus one and are appended; listing walks the table backwards, so later
 * posts come first. A missing score is stored as -1, and pictures are read in index order until
 * the first missing index.
 */
package com.brivivia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * Comments on games and strategies, newest first; a signed-in user posts them, with the pictures
 * (Base64 fields image0, image1, ...) kept on the comment.
 */
class CommentRoutes {

    static void register() {
        route("comment/send", params -> {
            JsonObject user = Backend.user(params);
            JsonArray comments = table("comments").getAsJsonArray();
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(comments.size() + 1));
            comment.addProperty("type", need(params, "type"));
            comment.addProperty("content_id", need(params, "content_id"));
            comment.addProperty("to_comment_id", params.get("to_comment_id"));
            comment.addProperty("content", need(params, "content"));
            comment.addProperty("score", Float.parseFloat(params.getOrDefault("score", "-1")));
            JsonArray images = new JsonArray();
            for (int i = 0; params.containsKey("image" + i); i++) {
                images.add(params.get("image" + i));
            }
            comment.add("images", images);
            comment.addProperty("image_count", images.size());
            comment.addProperty("nickname", user.get("nickname").getAsString());
            comments.add(comment);
            return comment;
        });
        route("comment/list", params -> {
            String type = need(params, "type");
            String contentId = need(params, "content_id");
            JsonArray rows = new JsonArray();
            JsonArray comments = table("comments").getAsJsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject comment = comments.get(i).getAsJsonObject();
                if (comment.get("type").getAsString().equals(type)
                        && comment.get("content_id").getAsString().equals(contentId)) {
                    rows.add(comment);
                }
            }
            return page(rows, params);
        });
    }
}
