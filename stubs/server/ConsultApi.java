// Part of the backend stand-in (see BackendServer): consulting. The evaluators (users of user_type "3" with
// their evaluator_field / evaluator_way label values, comma-separated) and the two label lists come from
// consult.json; reservations between users are made, listed and cancelled here.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConsultApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.store.load("consult.json");
        server.route("login/listEvaluatorField", r -> BackendServer.data(store.table("evaluator_fields")));
        server.route("login/listEvaluatorWay", r -> BackendServer.data(store.table("evaluator_ways")));
        server.route("login/listEvaluator", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : store.where("users", "user_type", "3")) {
                if (hasLabel(user, "evaluator_way", r.get("evaluator_way"))
                        && hasLabel(user, "evaluator_field", r.get("evaluator_field"))) {
                    found.add(Store.withoutPassword(user));
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("reservation/save", r -> {
            Map<String, Object> customer = store.find("users", "id", r.get("user_id"));
            Map<String, Object> evaluator = store.find("users", "id", r.get("evaluator_id"));
            if (customer == null || evaluator == null || !"3".equals(evaluator.get("user_type"))) {
                return BackendServer.fail("预约对象不存在");
            }
            String begin = r.get("reservation_begin_time");
            String end = r.get("evaluation_end_time");
            if (begin.isEmpty() || end.isEmpty() || end.compareTo(begin) < 0) {
                return BackendServer.fail("预约时间有误");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("reservation_name", r.get("reservation_name"));
            row.put("reservation_content", r.get("reservation_content"));
            row.put("reservation_begin_time", begin);
            row.put("reservation_end_time", end);
            row.put("customer_id", customer.get("id"));
            row.put("customer_name", customer.get("username"));
            row.put("customer_real_name", customer.get("name"));
            row.put("customer_pic", customer.get("pic_url"));
            row.put("evaluator_id", evaluator.get("id"));
            row.put("evaluator_name", evaluator.get("username"));
            row.put("evaluator_real_name", evaluator.get("name"));
            row.put("evaluator_pic", evaluator.get("pic_url"));
            row.put("creater_id", customer.get("id"));
            row.put("creater_name", customer.get("name"));
            row.put("creater_time", Store.now());
            store.insert("reservations", row);
            return BackendServer.ok("预约成功");
        });
        server.route("reservation/listData", r -> {
            // The user's reservations as customer or evaluator, by begin time; begin_time..end_time
            // (days or date-times) bound the begin time, the end exclusive.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : store.table("reservations")) {
                String begin = String.valueOf(row.get("reservation_begin_time"));
                if (isParty(row, r.get("user_id"))
                        && (r.get("begin_time").isEmpty() || begin.compareTo(r.get("begin_time")) >= 0)
                        && (r.get("end_time").isEmpty() || begin.compareTo(r.get("end_time")) < 0)) {
                    found.add(row);
                }
            }
            found.sort((a, b) -> String.valueOf(a.get("reservation_begin_time"))
                    .compareTo(String.valueOf(b.get("reservation_begin_time"))));
            return BackendServer.rows(found, r);
        });
        server.route("reservation/delete", r -> {
            Map<String, Object> row = store.find("reservations", "id", r.get("id"));
            if (row == null || !isParty(row, r.get("user_id"))) {
                return BackendServer.fail("预约不存在");
            }
            store.table("reservations").remove(row);
            return BackendServer.ok("预约已取消");
        });
    }

    /** No filter value, or the value among the user's comma-separated ones. */
    private static boolean hasLabel(Map<String, Object> user, String field, String value) {
        return value.isEmpty() || Arrays.asList(String.valueOf(user.get(field)).split(",")).contains(value);
    }

    private static boolean isParty(Map<String, Object> reservation, String userId) {
        return userId.equals(reservation.get("customer_id")) || userId.equals(reservation.get("evaluator_id"));
    }
}
