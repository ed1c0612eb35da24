/*
 * Login returns a copy of the first exactly matching user, minus password, plus a new session
 * token.
 */
package com.brivivia.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.route;
import static com.brivivia.backend.Backend.table;

/**
 * The app's settings and the account server: sign-in against users.json.
 */
class AccountRoutes {

    static void register() {
        route("app/config", params -> table("config"));
        route("user/login", params -> {
            String account = need(params, "account");
            String password = need(params, "password");
            for (JsonElement row : table("users").getAsJsonArray()) {
                JsonObject user = row.getAsJsonObject();
                if (user.get("account").getAsString().equals(account)
                        && user.get("password").getAsString().equals(password)) {
                    JsonObject session = user.deepCopy();
                    session.remove("password");
                    session.addProperty("token", Backend.openSession(user));
                    return session;
                }
            }
            throw new Backend.Failure("账号或密码错误");
        });
    }
}
