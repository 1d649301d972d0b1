// Part of the backend stand-in (see BackendServer): verification codes, registration, password reset and the
// two logins. A code is made per account and logged on the console; nothing is sent.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("shortmessage/sendShortMessage", r -> issueCode(store, r.get("mobile")));
        server.route("mail/sendMail", r -> issueCode(store, r.get("email")));
        server.route("login/doReg", r -> {
            String username = r.get("username");
            if (!r.get("verification_code").equals(store.codes.get(username))) {
                return BackendServer.fail("验证码错误");
            }
            if (store.find("users", "username", username) != null) {
                return BackendServer.fail("该账号已注册");
            }
            store.codes.remove(username);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("username", username);
            user.put("password", r.get("password"));
            user.put("name", username);
            user.put("user_type", r.get("user_type"));
            user.put("mobile", "1".equals(r.get("msg_type")) ? username : "");
            user.put("email", "2".equals(r.get("msg_type")) ? username : "");
            user.put("createDate", Store.now());
            return login(store.insert("users", user), "注册成功");
        });
        server.route("login/doModifyPwdByVerifi", r -> {
            Map<String, Object> user = store.find("users", "username", r.get("username"));
            if (user == null) {
                return BackendServer.fail("账号不存在");
            }
            if (!r.get("verification_code").equals(store.codes.get(r.get("username")))) {
                return BackendServer.fail("验证码错误");
            }
            store.codes.remove(r.get("username"));
            user.put("password", r.get("password"));
            return login(user, "密码已重置");
        });
        server.route("login/doCustomerLogin", r -> login(store, r, "4"));
        server.route("login/doEvaluatorLogin", r -> login(store, r, "3"));
    }

    private static Object issueCode(Store store, String account) {
        if (account.isEmpty()) {
            return BackendServer.fail("账号为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(account, code);
        System.out.println("verification code for " + account + ": " + code);
        return BackendServer.ok("验证码已发送");
    }

    private static Object login(Store store, BackendServer.Request r, String userType) {
        Map<String, Object> user = store.find("users", "username", r.get("username"));
        if (user == null || !r.get("password").equals(user.get("password")) || !userType.equals(user.get("user_type"))) {
            return BackendServer.fail("用户名或密码错误");
        }
        return login(user, "登录成功");
    }

    /** The user as the app's LoginData, without the password. */
    static Map<String, Object> login(Map<String, Object> user, String message) {
        Map<String, Object> answer = BackendServer.ok(message);
        answer.put("data", Store.withoutPassword(user));
        return answer;
    }
}
