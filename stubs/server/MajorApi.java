// Part of the backend stand-in (see BackendServer): the professional community. Posts share a case (a record
// of ReportApi, sent along as case_info), take likes and comments, can be deleted by their writer, hidden by
// a user for themselves and reported (a collected post goes through LearnApi's collection/save).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MajorApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("major/listData", r -> {
            // Newest first, without the ones the user hid; content filters by text.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : store.table("majors")) {
                if (!hidden(store, r.get("user_id"), row) && String.valueOf(row.get("content")).contains(r.get("content"))) {
                    found.add(0, post(store, row));
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("major/save", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("creater_id"));
            if (user == null || store.find("records", "id", r.get("case_id")) == null) {
                return BackendServer.fail("案例不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", r.get("content"));
            row.put("case_id", r.get("case_id"));
            row.put("creater_id", user.get("id"));
            Store.putCreator(row, user);
            row.put("creater_time", Store.now());
            row.put("edit_time", Store.now());
            store.insert("majors", row);
            return BackendServer.ok("分享成功");
        });
        server.route("major/delete", r -> {
            Map<String, Object> row = store.find("majors", "id", r.get("id"));
            if (row == null || !r.get("user_id").equals(row.get("creater_id"))) {
                return BackendServer.fail("只能删除自己发布的内容");
            }
            store.table("majors").remove(row);
            store.table("major_messages").removeAll(store.where("major_messages", "community_id", r.get("id")));
            return BackendServer.ok("删除成功");
        });
        server.route("major/showNo", r -> {
            if (store.find("majors", "id", r.get("id")) == null) {
                return BackendServer.fail("内容不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", r.get("user_id"));
            row.put("major_id", r.get("id"));
            store.insert("major_hidden", row);
            return BackendServer.ok("屏蔽成功");
        });
        server.route("major/accusation", r -> {
            if (store.find("majors", "id", r.get("source_id")) == null) {
                return BackendServer.fail("内容不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", r.get("user_id"));
            row.put("source_id", r.get("source_id"));
            row.put("creater_time", Store.now());
            store.insert("major_accusations", row);
            return BackendServer.ok("举报成功");
        });
        server.route("major/loadQTDetail", r -> {
            Map<String, Object> row = store.find("majors", "id", r.get("id"));
            if (row == null) {
                return BackendServer.fail("内容不存在");
            }
            Map<String, Object> detail = post(store, row);
            List<Map<String, Object>> messages = messages(store, r.get("id"));
            detail.put("messageList", messages.subList(0, Math.min(messages.size(), r.getInt("pageSize", messages.size()))));
            return BackendServer.data(detail);
        });
        server.route("major/message/listData", r -> BackendServer.rows(messages(store, r.get("community_id")), r));
        server.route("major/message/save", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("creater_id"));
            if (user == null || store.find("majors", "id", r.get("community_id")) == null) {
                return BackendServer.fail("内容不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("community_id", r.get("community_id"));
            row.put("type", r.get("type"));
            row.put("content", r.params.get("content"));
            row.put("creater_id", user.get("id"));
            Store.putCreator(row, user);
            row.put("creater_time", Store.now());
            store.insert("major_messages", row);
            return BackendServer.ok("1".equals(r.get("type")) ? "点赞成功" : "评论成功");
        });
    }

    private static boolean hidden(Store store, String userId, Map<String, Object> post) {
        for (Map<String, Object> row : store.where("major_hidden", "user_id", userId)) {
            if (post.get("id").equals(row.get("major_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A post as the app's Major: its counts from its messages and its case as a ReportDetail. */
    private static Map<String, Object> post(Store store, Map<String, Object> row) {
        Map<String, Object> post = new LinkedHashMap<>(row);
        int liked = 0;
        int messages = 0;
        for (Map<String, Object> message : store.where("major_messages", "community_id", (String) row.get("id"))) {
            if ("1".equals(message.get("type"))) {
                liked++;
            } else {
                messages++;
            }
        }
        post.put("counts_liked", liked);
        post.put("counts_message", messages);
        post.put("case_info", ReportApi.detail(store, (String) row.get("case_id")));
        return post;
    }

    /** A post's likes and comments, newest first. */
    private static List<Map<String, Object>> messages(Store store, String majorId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : store.where("major_messages", "community_id", majorId)) {
            found.add(0, row);
        }
        return found;
    }
}
