// Stand-in app server, account area: login, registration with an SMS code, profile and passwords.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

final class AccountApi {
    private static final String BASE = "/cloudApp";
    private static final Random RANDOM = new Random();

    static void register(final AppServer s) {
        s.route(BASE + "/user/login", (body, q) -> {
            JsonObject user = s.find("users", "phone", AppServer.str(body, "login"));
            if (user == null || !user.get("password").getAsString().equals(AppServer.str(body, "password"))) {
                return AppServer.fail("登录名或者密码错误");
            }
            return AppServer.ok("result", AppServer.without(user, "password"));
        });
        s.route(BASE + "/code/sms", (body, q) -> {
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            // the code goes to the phone by SMS; the answer carries none, and registration checks it here
            s.state.getAsJsonObject("codes").addProperty(AppServer.str(body, "account"), code);
            return AppServer.ok();
        });
        s.route(BASE + "/code/validate", (body, q) -> codeMatches(s, body)
                ? AppServer.ok("message", "验证成功") : AppServer.fail("验证码错误"));
        s.route(BASE + "/user/register", (body, q) -> {
            String phone = AppServer.str(body, "phone");
            if (!codeMatches(s, body)) {
                return AppServer.fail("验证码错误，请重新输入");
            }
            if (s.find("users", "phone", phone) != null) {
                return AppServer.fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", s.newId("u"));
            user.addProperty("userName", AppServer.str(body, "username"));
            user.addProperty("phone", phone);
            user.addProperty("password", AppServer.str(body, "password"));
            user.addProperty("userEmail", "");
            user.addProperty("userAddress", "");
            user.addProperty("avatar", "");
            s.list("users").add(user);
            s.state.getAsJsonObject("codes").remove(phone);
            return AppServer.ok("message", "注册成功");
        });
        s.route(BASE + "/user/queryUserDetail", (body, q) -> {
            JsonObject user = s.find("users", "userId", AppServer.str(body, "uid"));
            return user == null ? AppServer.fail("用户不存在") : AppServer.ok("result", AppServer.without(user, "password"));
        });
        s.route(BASE + "/user/update", (body, q) -> {
            JsonObject user = s.find("users", "userId", AppServer.str(body, "uid"));
            if (user == null) {
                return AppServer.fail("用户不存在");
            }
            String[][] fields = {{"username", "userName"}, {"email", "userEmail"}, {"addr", "userAddress"}, {"avatar", "avatar"}};
            for (String[] field : fields) {
                if (body.has(field[0])) {
                    user.addProperty(field[1], AppServer.str(body, field[0]));
                }
            }
            return AppServer.ok("result", AppServer.without(user, "password"));
        });
        s.route(BASE + "/user/updatePwd", (body, q) -> {
            JsonObject user = s.find("users", "userId", AppServer.str(body, "uid"));
            if (user == null || !user.get("password").getAsString().equals(AppServer.str(body, "oldPwd"))) {
                return AppServer.fail("原密码错误");
            }
            user.addProperty("password", AppServer.str(body, "newPwd"));
            return AppServer.ok();
        });
        s.route(BASE + "/user/sendEmail", (body, q) -> {
            JsonObject user = s.find("users", "userEmail", AppServer.str(body, "email"));
            if (user == null) {
                return AppServer.fail("该邮箱未绑定账号");
            }
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            // the code goes to the mailbox; the answer carries only the uid, and the reset checks the code
            user.addProperty("resetCode", code);
            JsonObject result = new JsonObject();
            result.addProperty("uid", user.get("userId").getAsString());
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/user/resetPwd", (body, q) -> {
            JsonObject user = s.find("users", "userId", AppServer.str(body, "uid"));
            if (user == null || !user.has("resetCode") || !user.get("resetCode").getAsString().equals(AppServer.str(body, "code"))) {
                return AppServer.fail("重置失败");
            }
            user.remove("resetCode");
            user.addProperty("password", AppServer.str(body, "newPwd"));
            return AppServer.ok();
        });
        s.route(BASE + "/pushMessage/queryMyMessge", (body, q) -> {
            JsonObject counts = new JsonObject();
            for (String kind : new String[]{"information", "official", "group", "notice"}) {
                int unread = 0;
                for (JsonElement message : s.list("pushMessages")) {
                    JsonObject m = message.getAsJsonObject();
                    if (kind.equals(AppServer.str(m, "type")) && AppServer.str(body, "uid") != null
                            && AppServer.str(body, "uid").equals(AppServer.str(m, "uid")) && !m.get("read").getAsBoolean()) {
                        unread++;
                    }
                }
                counts.addProperty(kind, unread);
            }
            return AppServer.ok("result", counts);
        });
    }

    private static boolean codeMatches(AppServer s, JsonObject body) {
        String account = body.has("account") ? AppServer.str(body, "account") : AppServer.str(body, "phone");
        JsonObject codes = s.state.getAsJsonObject("codes");
        return account != null && codes.has(account) && codes.get(account).getAsString().equals(AppServer.str(body, "code"));
    }

    private AccountApi() {
    }
}
