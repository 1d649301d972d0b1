// Part of the backend stand-in (see BackendServer): the trends (dynamic) feed with its pictures, likes and
// comments, per-user hiding and reports.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TrendApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("dynamic/listData", r -> {
            String keyword = r.get("content");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> trend : store.table("trends")) {
                if (String.valueOf(trend.get("content")).contains(keyword) && !hidden(store, r.get("user_id"), trend)) {
                    found.add(shown(store, trend));
                }
            }
            Collections.reverse(found); // newest first
            return BackendServer.rows(found, r);
        });
        server.route("dynamic/uploadFiles", r -> {
            List<String> names = new ArrayList<>();
            for (BackendServer.Upload upload : r.files.values()) {
                names.add(store.saveFile(upload.fileName, upload.bytes));
            }
            return BackendServer.data(names);
        });
        server.route("dynamic/save", r -> {
            if (store.find("users", "id", r.get("creater_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            Map<String, Object> trend = new LinkedHashMap<>();
            trend.put("creater_id", r.get("creater_id"));
            trend.put("content", r.get("content"));
            trend.put("filePath", r.get("fileNames"));
            trend.put("creater_time", Store.now());
            store.insert("trends", trend);
            return BackendServer.ok("发布成功");
        });
        server.route("dynamic/delete", r -> {
            Map<String, Object> trend = store.find("trends", "id", r.get("id"));
            if (trend == null) {
                return BackendServer.fail("动态不存在");
            }
            if (!r.get("user_id").equals(trend.get("creater_id"))) {
                return BackendServer.fail("只能删除自己的动态");
            }
            store.table("trends").remove(trend);
            store.table("trend_messages").removeAll(store.where("trend_messages", "community_id", r.get("id")));
            return BackendServer.ok("删除成功");
        });
        server.route("dynamic/showNo", r -> {
            Map<String, Object> trend = store.find("trends", "id", r.get("id"));
            if (trend == null) {
                return BackendServer.fail("动态不存在");
            }
            if (!hidden(store, r.get("user_id"), trend)) {
                Map<String, Object> hide = new LinkedHashMap<>();
                hide.put("user_id", r.get("user_id"));
                hide.put("trend_id", r.get("id"));
                store.insert("trend_hidden", hide);
            }
            return BackendServer.ok("屏蔽成功");
        });
        server.route("dynamic/accusation", r -> {
            if (store.find("trends", "id", r.get("source_id")) == null) {
                return BackendServer.fail("动态不存在");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("user_id", r.get("user_id"));
            report.put("source_id", r.get("source_id"));
            report.put("creater_time", Store.now());
            store.insert("trend_reports", report);
            return BackendServer.ok("举报成功");
        });
        server.route("dynamic/message/save", r -> {
            if (store.find("trends", "id", r.get("community_id")) == null) {
                return BackendServer.fail("动态不存在");
            }
            if (store.find("users", "id", r.get("creater_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("community_id", r.get("community_id"));
            message.put("creater_id", r.get("creater_id"));
            message.put("content", r.get("content"));
            message.put("type", r.get("type"));
            message.put("creater_time", Store.now());
            store.insert("trend_messages", message);
            return BackendServer.ok("1".equals(r.get("type")) ? "点赞成功" : "评论成功");
        });
        server.route("dynamic/message/listData", r -> BackendServer.rows(messages(store, r.get("community_id")), r));
        server.route("dynamic/loadQTDetail", r -> {
            Map<String, Object> trend = store.find("trends", "id", r.get("id"));
            if (trend == null) {
                return BackendServer.fail("动态不存在");
            }
            Map<String, Object> detail = shown(store, trend);
            List<Map<String, Object>> messages = messages(store, r.get("id"));
            int size = r.getInt("pageSize", messages.size());
            detail.put("messageList", new ArrayList<>(messages.subList(0, Math.min(size, messages.size()))));
            return BackendServer.data(detail);
        });
    }

    private static boolean hidden(Store store, String userId, Map<String, Object> trend) {
        for (Map<String, Object> hide : store.where("trend_hidden", "user_id", userId)) {
            if (trend.get("id").equals(hide.get("trend_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The row with its creator's fields from the users table and its like and comment counts. */
    private static Map<String, Object> shown(Store store, Map<String, Object> row) {
        Map<String, Object> shown = withCreator(store, row);
        int liked = 0;
        int commented = 0;
        for (Map<String, Object> message : store.where("trend_messages", "community_id", String.valueOf(row.get("id")))) {
            if ("1".equals(message.get("type"))) {
                liked++;
            } else {
                commented++;
            }
        }
        shown.put("counts_liked", liked);
        shown.put("counts_message", commented);
        return shown;
    }

    /** Likes and comments of a trend, newest first. */
    private static List<Map<String, Object>> messages(Store store, String trendId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> message : store.where("trend_messages", "community_id", trendId)) {
            found.add(withCreator(store, message));
        }
        Collections.reverse(found);
        return found;
    }

    private static Map<String, Object> withCreator(Store store, Map<String, Object> row) {
        Map<String, Object> shown = new LinkedHashMap<>(row);
        Map<String, Object> user = store.find("users", "id", String.valueOf(row.get("creater_id")));
        if (user != null) {
            Store.putCreator(shown, user);
        }
        return shown;
    }
}
