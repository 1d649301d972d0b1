// Part of the backend stand-in (see BackendServer): learning resources by age group (type) and category (sub_type),
// trainings with their files, and the collections of any kind of item (collection/save, for every area).
// Seed: learn.json, whose "uploadfile" rows are files (a PDF as text, an audio file as base64) served under /uploadfile/.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LearnApi {

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("learn.json");
        for (Map<String, Object> file : store.table("uploadfile")) {
            Object text = file.get("text");
            store.files.put((String) file.get("id"), text != null ? ((String) text).getBytes(StandardCharsets.ISO_8859_1)
                    : Base64.getDecoder().decode((String) file.get("base64")));
        }
        store.table("uploadfile").clear();

        server.route("learn/listData", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> learn : store.table("learns")) {
                if ((r.get("type").isEmpty() || r.get("type").equals(learn.get("type")))
                        && (r.get("sub_type").isEmpty() || r.get("sub_type").equals(learn.get("sub_type")))) {
                    found.add(learn);
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("learn/listDataSubType", r -> BackendServer.data(store.where("learn_sub_types", "type", r.get("type"))));
        server.route("learn/loadQTDetail", r -> {
            Map<String, Object> learn = store.find("learns", "id", r.get("id"));
            return learn == null ? BackendServer.fail("资料不存在") : BackendServer.data(Collections.singletonList(learn));
        });
        server.route("train/listData", r -> BackendServer.rows(store.table("trains"), r));
        server.route("train/loadQTDetail", r -> {
            Map<String, Object> train = store.find("trains", "id", r.get("id"));
            if (train == null) {
                return BackendServer.fail("培训不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>(train);
            detail.put("trainContentFiles", store.where("train_files", "train_id", r.get("id")));
            return BackendServer.data(Collections.singletonList(detail));
        });
        server.route("collection/save", r -> {
            if (store.find("users", "id", r.get("user_id")) == null) {
                return BackendServer.fail("用户不存在");
            }
            for (Map<String, Object> c : store.where("collections", "user_id", r.get("user_id"))) {
                if (r.get("collection_id").equals(c.get("collection_id")) && r.get("collection_type").equals(c.get("collection_type"))) {
                    return BackendServer.fail("已经收藏过了");
                }
            }
            Map<String, Object> collection = new LinkedHashMap<>();
            collection.put("user_id", r.get("user_id"));
            collection.put("collection_id", r.get("collection_id"));
            collection.put("collection_title", r.get("collection_title"));
            collection.put("collection_type", r.get("collection_type"));
            collection.put("creater_time", Store.now());
            store.insert("collections", collection);
            return BackendServer.ok("收藏成功");
        });
    }
}
