package com.brivivia.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static com.brivivia.backend.Backend.need;
import static com.brivivia.backend.Backend.route;

/**
 * The signed-in user's account: bind a phone, real name, password. Codes go to a phone through
 * the SMS stand-in below: kept here and printed, nothing is sent. Each change replies with the
 * changed user, as sign-in does.
 */
public class UserCenterRoutes {

    private static final Map<String, String> SENT_CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    /** The last code sent to a phone and not used yet (the SMS stand-in's outbox). */
    public static synchronized String sentCode(String phone) {
        return SENT_CODES.get(phone);
    }

    static void register() {
        route("user/send_code", params -> {
            Backend.user(params);
            String phone = need(params, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Failure("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (UserCenterRoutes.class) {
                SENT_CODES.put(phone, code);
            }
            System.out.println("[sms] " + phone + " " + code);
            return new JsonObject();
        });
        route("user/bind_phone", params -> {
            JsonObject user = Backend.user(params);
            String phone = need(params, "phone");
            checkCode(phone, need(params, "code"));
            user.addProperty("phone", phone);
            user.addProperty("bind_phone_flag", 1);
            user.addProperty("phone_tip", "已绑定手机，可用手机找回密码");
            return session(user, params);
        });
        route("user/real_name", params -> {
            JsonObject user = Backend.user(params);
            String name = need(params, "real_name");
            String idNumber = need(params, "id_number");
            if (!idNumber.matches("\\d{17}[\\dXx]")) {
                throw new Backend.Failure("身份证号格式不正确");
            }
            user.addProperty("real_name", name);
            user.addProperty("id_number", idNumber);
            user.addProperty("real_name_status", 1);
            return session(user, params);
        });
        route("user/modify_pwd", params -> {
            JsonObject user = Backend.user(params);
            if (!user.get("password").getAsString().equals(need(params, "old_password"))) {
                throw new Backend.Failure("原密码错误");
            }
            user.addProperty("password", need(params, "new_password"));
            return session(user, params);
        });
        route("user/modify_pwd_by_phone", params -> {
            JsonObject user = Backend.user(params);
            if (!user.has("phone")) {
                throw new Backend.Failure("请先绑定手机");
            }
            checkCode(user.get("phone").getAsString(), need(params, "code"));
            user.addProperty("password", need(params, "new_password"));
            return session(user, params);
        });
    }

    private static synchronized void checkCode(String phone, String code) throws Backend.Failure {
        if (!code.equals(SENT_CODES.get(phone))) {
            throw new Backend.Failure("验证码错误");
        }
        SENT_CODES.remove(phone);
    }

    private static JsonObject session(JsonObject user, Map<String, String> params) {
        JsonObject session = user.deepCopy();
        session.remove("password");
        session.addProperty("token", params.get("token"));
        return session;
    }
}
