// Part of the backend stand-in (see BackendServer): wallet, vouchers, collections and emergency help. From
// wallet.json: the paid time a user starts with (none: nothing here sells time), the vouchers every user gets
// (copied to a user on their first list) and the emergency numbers. Paid time is a row per user, made on the
// first ask.
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletApi {

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("wallet.json");
        server.route("paylength/loadQTDetail", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            Map<String, Object> row = store.find("paylengths", "user_id", r.get("user_id"));
            if (row == null) {
                row = new LinkedHashMap<>(store.table("paylength_default").get(0));
                row.remove("id");
                row.put("user_id", r.get("user_id"));
                row = store.insert("paylengths", row);
            }
            return BackendServer.data(row);
        });
        server.route("voucher/listData", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            List<Map<String, Object>> mine = store.where("vouchers", "user_id", r.get("user_id"));
            if (mine.isEmpty()) {
                for (Map<String, Object> seed : store.table("voucher_seeds")) {
                    Map<String, Object> voucher = new LinkedHashMap<>(seed);
                    voucher.remove("id");
                    voucher.put("user_id", r.get("user_id"));
                    voucher.put("status", "0");
                    voucher.put("creater_time", Store.now());
                    mine.add(store.insert("vouchers", voucher));
                }
            }
            return BackendServer.rows(mine, r);
        });
        server.route("voucher/update", r -> {
            Map<String, Object> voucher = store.find("vouchers", "id", r.get("id"));
            if (voucher == null || !r.get("user_id").equals(voucher.get("user_id"))) {
                return BackendServer.fail("代金券不存在");
            }
            if ("1".equals(voucher.get("status"))) {
                return BackendServer.fail("该代金券已领取");
            }
            if (!r.get("voucher_pwd").equals(voucher.get("voucher_pwd"))) {
                return BackendServer.fail("代金券密码错误");
            }
            voucher.put("status", "1");
            voucher.put("pay_user_id", r.get("user_id"));
            voucher.put("voucher_get_time", Store.now());
            Map<String, Object> answer = BackendServer.ok("领取成功");
            answer.put("data", voucher);
            return answer;
        });
        server.route("collection/listData", r -> {
            List<Map<String, Object>> mine = store.where("collections", "user_id", r.get("user_id"));
            Collections.reverse(mine); // newest first
            return BackendServer.rows(mine, r);
        });
        server.route("parameter/customerTel", r -> BackendServer.rows(store.table("customer_tels"), r));
        server.route("rescue/save", r -> {
            if (store.find("users", "id", r.get("creater_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            for (String name : r.get("fileNames").split(",")) {
                if (!store.files.containsKey(name)) {
                    return BackendServer.fail("录音文件不存在");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("creater_id", r.get("creater_id"));
            row.put("fileNames", r.get("fileNames"));
            row.put("creater_time", Store.now());
            store.insert("rescues", row);
            return BackendServer.ok("提交成功");
        });
    }
}
