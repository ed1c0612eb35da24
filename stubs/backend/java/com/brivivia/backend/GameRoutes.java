/*
 * Activities of a game id, paged, without checking that the game exists.
 */
package com.brivivia.backend;

import static com.brivivia.backend.Backend.filter;
import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.page;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * Games and what belongs to a game.
 */
class GameRoutes {

    static void register() {
        route("game/activities", params -> page(filter(table("activities").getAsJsonArray(),
                "game_id", need(params, "id")), params));
    }
}
