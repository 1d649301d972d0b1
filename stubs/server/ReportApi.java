// Part of the backend stand-in (see BackendServer): report templates (seeded from reports.json), the records
// written from them (record, info, contents, grid cells, annotations), an evaluator's customers.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class ReportApi {
    /** The record's fields the app reads as Report; the others of a saved record are its ReportInfo. */
    private static final List<String> REPORT_FIELDS = Arrays.asList("id", "template_type", "template_name", "status",
            "template_id", "creater_time", "creater_id", "creater_name", "creater_real_name", "editor_id",
            "editor_name", "edit_time", "remark");
    /** What a record content / cell takes over from its template node / cell (the form, not the value). */
    private static final List<String> CONTENT_FORM = Arrays.asList("content_is_display", "content_input_type",
            "content_is_line", "content_remark", "content_relation", "content_input_dict", "child_is_grid",
            "child_is_annotation", "chilid_is_custom", "child_column_ratio", "child_grid_row", "child_grid_column",
            "parent_content_id");
    private static final List<String> ADDED_FORM = Arrays.asList("content_is_display", "content_input_type",
            "content_is_line");
    private static final List<String> CELL_FORM = Arrays.asList("cell_is_name", "cell_is_bold", "cell_input_type",
            "cell_name", "remark", "cell_position", "cell_line", "cell_column", "cell_input_dict", "parent_content_id",
            "template_id");

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("reports.json");
        server.route("template/listData", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : store.table("templates")) {
                if (r.get("template_type").isEmpty() || r.get("template_type").equals(t.get("template_type"))) {
                    found.add(t);
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("template/loadQTDetail", r -> {
            Map<String, Object> template = store.find("templates", "id", r.get("id"));
            if (template == null) {
                return BackendServer.fail("模板不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("template", template);
            detail.put("contentList", store.where("template_contents", "template_id", r.get("id")));
            detail.put("contentListGrid", store.where("template_cells", "template_id", r.get("id")));
            return BackendServer.data(detail);
        });
        server.route("record/listCustomer", r -> {
            // An evaluator's customers: the users who booked with them or have reports written by them.
            List<Map<String, Object>> found = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> row : store.where("reservations", "evaluator_id", r.get("user_id"))) {
                ids.add(String.valueOf(row.get("customer_id")));
            }
            for (Map<String, Object> row : store.where("records", "creater_id", r.get("user_id"))) {
                ids.add(String.valueOf(row.get("customer_id")));
            }
            for (String id : new LinkedHashSet<>(ids)) {
                Map<String, Object> user = store.find("users", "id", id);
                if (user != null && "4".equals(user.get("user_type"))) {
                    found.add(Store.withoutPassword(user));
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("record/listData", r -> {
            // A user's records: those they wrote, and those written for them (customer) once uploaded.
            String userId = r.get("user_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : store.table("records")) {
                boolean mine = userId.equals(row.get("creater_id"))
                        || userId.equals(row.get("customer_id")) && !"1".equals(row.get("status"));
                if (mine && (r.get("template_type").isEmpty() || r.get("template_type").equals(row.get("template_type")))
                        && String.valueOf(row.get("template_name")).contains(r.get("template_name"))
                        && (r.get("status").isEmpty() || r.get("status").equals(row.get("status")))) {
                    found.add(0, report(row));
                }
            }
            return BackendServer.rows(found, r);
        });
        server.route("record/saveRecord", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            Map<String, Object> template = store.find("templates", "id", r.get("template_id"));
            if (user == null || template == null) {
                return BackendServer.fail("参数错误");
            }
            Map<String, Object> row;
            if (r.get("id").isEmpty()) {
                row = new LinkedHashMap<>();
                row.put("template_id", template.get("id"));
                row.put("template_type", template.get("template_type"));
                row.put("creater_id", user.get("id"));
                row.put("creater_name", user.get("username"));
                row.put("creater_real_name", user.get("name"));
                row.put("creater_time", Store.now());
                row.put("evaluator_id", "3".equals(user.get("user_type")) ? user.get("id") : null);
                row.put("evaluator_name", "3".equals(user.get("user_type")) ? user.get("username") : null);
                row = store.insert("records", row);
            } else {
                row = store.find("records", "id", r.get("id"));
                if (row == null) {
                    return BackendServer.fail("报告不存在");
                }
            }
            row.put("template_name", r.get("template_name"));
            row.put("status", r.get("status"));
            row.put("editor_id", user.get("id"));
            row.put("editor_name", user.get("username"));
            row.put("edit_time", Store.now());
            if ("2".equals(r.get("status"))) {
                row.put("upload_time", Store.now());
            }
            Map<String, Object> customer = store.find("users", "id", r.get("customer_id"));
            row.put("customer_id", customer == null ? null : customer.get("id"));
            row.put("customer_name", customer == null ? null : customer.get("name"));
            for (String field : new String[]{"evaluation_begin_time", "evaluation_end_time", "is_share_customer",
                    "is_share_guardian"}) {
                row.put(field, r.params.get(field));
            }
            row.put("evaluation_length", r.params.containsKey("evaluation_length")
                    ? Float.parseFloat(r.get("evaluation_length")) : 0f);
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("record", report(row));
            saved.put("info", info(row));
            return BackendServer.data(saved);
        });
        server.route("record/saveContent", r -> {
            Map<String, Object> row = r.get("id").isEmpty() ? null : store.find("record_contents", "id", r.get("id"));
            if (row == null) {
                if (store.find("records", "id", r.get("record_id")) == null) {
                    return BackendServer.fail("报告不存在");
                }
                row = new LinkedHashMap<>();
                row.put("record_id", r.get("record_id"));
                row.put("template_id", r.get("template_id"));
                row.put("template_content_id", r.params.get("template_content_id"));
                row.put("record_parent_content_id", r.params.get("record_parent_content_id"));
                row = store.insert("record_contents", row);
            }
            row.put("content_title", r.params.get("content_title"));
            row.put("content_value", r.params.get("content_value"));
            if (r.params.containsKey("content_sort")) {
                row.put("content_sort", r.get("content_sort"));
            }
            row.put("content_is_display_guardian", r.params.get("content_is_display_guardian"));
            return BackendServer.data(row);
        });
        server.route("record/saveContentGrid", r -> {
            Map<String, Object> row = r.get("id").isEmpty() ? null : store.find("record_cells", "id", r.get("id"));
            if (row == null) {
                Map<String, Object> parent = store.find("record_contents", "id", r.get("record_parent_content_id"));
                if (parent == null) {
                    return BackendServer.fail("报告内容不存在");
                }
                row = new LinkedHashMap<>();
                row.put("record_id", parent.get("record_id"));
                row.put("record_parent_content_id", parent.get("id"));
                row.put("template_cell_id", r.params.get("template_cell_id"));
                row = store.insert("record_cells", row);
            }
            row.put("cell_value", r.params.get("cell_value"));
            return BackendServer.data(row);
        });
        server.route("record/loadQTDetail", r -> {
            Map<String, Object> detail = detail(store, r.get("id"));
            return detail == null ? BackendServer.fail("报告不存在") : BackendServer.data(detail);
        });
        server.route("record/delete", r -> {
            Map<String, Object> row = store.find("records", "id", r.get("id"));
            if (row == null || !r.get("user_id").equals(row.get("creater_id"))) {
                return BackendServer.fail("无法删除该报告");
            }
            store.table("records").remove(row);
            for (String table : new String[]{"record_contents", "record_cells", "record_annotations"}) {
                store.table(table).removeAll(store.where(table, "record_id", r.get("id")));
            }
            return BackendServer.ok("删除成功");
        });
        server.route("record/saveContentAnnotation", r -> {
            Map<String, Object> user = store.find("users", "id", r.get("user_id"));
            Map<String, Object> content = store.find("record_contents", "id", r.get("record_content_id"));
            if (user == null || content == null) {
                return BackendServer.fail("批注对象不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("record_id", content.get("record_id"));
            row.put("record_content_id", content.get("id"));
            row.put("record_grid_id", r.params.get("record_grid_id"));
            row.put("annotation_value", r.get("annotation_value"));
            row.put("template_id", content.get("template_id"));
            row.put("creater_id", user.get("id"));
            row.put("creater_name", user.get("username"));
            row.put("creater_time", Store.now());
            return BackendServer.data(store.insert("record_annotations", row));
        });
    }

    /** A record as the app's ReportDetail: the record, its contents and cells with their form, annotations, info. */
    static Map<String, Object> detail(Store store, String recordId) {
        Map<String, Object> row = store.find("records", "id", recordId);
        if (row == null) {
            return null;
        }
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Map<String, Object> c : store.where("record_contents", "record_id", recordId)) {
            Map<String, Object> form = store.find("template_contents", "id", (String) c.get("template_content_id"));
            contents.add(form != null ? withForm(c, form, CONTENT_FORM) : withForm(c, addedForm(store, c), ADDED_FORM));
        }
        List<Map<String, Object>> cells = new ArrayList<>();
        for (Map<String, Object> c : store.where("record_cells", "record_id", recordId)) {
            cells.add(withForm(c, store.find("template_cells", "id", (String) c.get("template_cell_id")), CELL_FORM));
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("record", report(row));
        detail.put("contentList", contents);
        detail.put("contentListGrid", cells);
        detail.put("contentGridAnnotationList", store.where("record_annotations", "record_id", recordId));
        detail.put("info", info(row));
        return detail;
    }

    /** An item the user added to a group takes its form from the group's last template item, as the editor did. */
    private static Map<String, Object> addedForm(Store store, Map<String, Object> content) {
        Map<String, Object> last = null;
        int lastSort = Integer.MIN_VALUE;
        for (Map<String, Object> c : store.where("record_contents", "record_id", (String) content.get("record_id"))) {
            Map<String, Object> form = store.find("template_contents", "id", (String) c.get("template_content_id"));
            int sort = c.get("content_sort") == null ? 0 : Integer.parseInt((String) c.get("content_sort"));
            if (form != null && sort > lastSort && String.valueOf(content.get("record_parent_content_id"))
                    .equals(String.valueOf(c.get("record_parent_content_id")))) {
                last = form;
                lastSort = sort;
            }
        }
        return last;
    }

    private static Map<String, Object> withForm(Map<String, Object> row, Map<String, Object> form, List<String> fields) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        if (form != null) {
            for (String field : fields) {
                copy.put(field, form.get(field));
            }
        }
        return copy;
    }

    private static Map<String, Object> report(Map<String, Object> row) {
        Map<String, Object> report = new LinkedHashMap<>();
        for (String field : REPORT_FIELDS) {
            report.put(field, row.get(field));
        }
        return report;
    }

    private static Map<String, Object> info(Map<String, Object> row) {
        Map<String, Object> info = new LinkedHashMap<>(row);
        info.keySet().removeAll(REPORT_FIELDS);
        info.put("record_id", row.get("id"));
        info.put("template_id", row.get("template_id"));
        info.put("creater_time", row.get("creater_time"));
        return info;
    }
}
