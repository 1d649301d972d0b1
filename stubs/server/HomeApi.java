// Part of the backend stand-in (see BackendServer): the home content that no screen of the app creates
// (adverts, dailies, lectures, cooperating units), seeded from home.json. Lists come newest first.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi {

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("home.json");
        server.route("parameter/advertRollingPlay", r -> BackendServer.rows(store.table("adverts"), r));
        server.route("daily/listData", r -> BackendServer.rows(newestFirst(store.table("dailies")), r));
        server.route("daily/loadQTDetail", r -> BackendServer.data(store.where("dailies", "id", r.get("id"))));
        server.route("lecture/listData", r -> BackendServer.rows(newestFirst(store.table("lectures")), r));
        server.route("cooper/listData", r -> BackendServer.rows(newestFirst(store.table("coopers")), r));
    }

    /** The rows by updateDate ("yyyy-MM-dd HH:mm:ss"), latest first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("updateDate"))).reversed());
        return sorted;
    }
}
