// Part of the backend stand-in (see BackendServer): the user's own data. The avatar upload keeps the file and
// sets the user's pic_url; the student and guardian forms update the user's row.
package server;

import java.util.Map;

class ProfileApi {
    private static final String[] STUDENT_FIELDS = {"name", "sex", "idcard", "mobile", "occupation", "parent_mobile", "parent_occupation"};
    private static final String[] GUARDIAN_FIELDS = {"name", "sex", "birth", "mobile"};

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("login/uploadFile", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            if (user == null) {
                return BackendServer.fail("用户不存在");
            }
            BackendServer.Upload file = r.files.get("file");
            if (file == null || file.bytes.length == 0) {
                return BackendServer.fail("请选择文件");
            }
            String id = store.saveFile(file.fileName, file.bytes);
            user.put("pic_url", id);
            user.put("updateDate", Store.now());
            return BackendServer.data(id);
        });
        server.route("login/updateInfoStuden", r -> {
            Map<String, Object> user = update(store, r, STUDENT_FIELDS);
            return user == null ? BackendServer.fail("用户不存在") : BackendServer.ok("保存成功");
        });
        server.route("login/updateInfoGuardian", r -> {
            Map<String, Object> user = update(store, r, GUARDIAN_FIELDS);
            // The app copies data into its stored login, so data is the whole updated user (as a login answers it).
            return user == null ? BackendServer.fail("用户不存在") : AccountApi.login(user, "保存成功");
        });
    }

    private static Map<String, Object> update(Store store, BackendServer.Request r, String[] fields) {
        Map<String, Object> user = store.find("users", "id", r.get("user_id"));
        if (user != null) {
            for (String field : fields) {
                user.put(field, r.get(field));
            }
            user.put("updateDate", Store.now());
        }
        return user;
    }
}
