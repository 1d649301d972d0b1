// Part of the backend stand-in (see BackendServer): its in-memory data. Tables of rows (maps that Gson turns
// into the app's response models), seeded from the server/*.json files, plus the files uploaded to it.
package server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Verification codes the server issued, by account. */
    public final Map<String, String> codes = new HashMap<>();
    private long lastId = 1000;

    /** Adds the rows of a seed file (server/NAME on the class path: {"table": [rows]}). */
    public void load(String name) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/server/" + name), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = BackendServer.GSON.fromJson(reader,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                for (Map<String, Object> row : e.getValue()) {
                    insert(e.getKey(), row);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row with a new numeric id (kept when the seed gives one) and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        Object id = copy.get("id");
        if (id == null) {
            copy.put("id", String.valueOf(++lastId));
        } else {
            String text = id instanceof Double ? String.valueOf(((Double) id).longValue()) : id.toString();
            copy.put("id", text);
            try {
                lastId = Math.max(lastId, Long.parseLong(text));
            } catch (NumberFormatException ignored) {
                // a seeded id that is not a number keeps its text
            }
        }
        table(table).add(copy);
        return copy;
    }

    public Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> where(String table, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(String.valueOf(row.get(field)))) {
                found.add(row);
            }
        }
        return found;
    }

    public String saveFile(String name, byte[] bytes) {
        String fileName = (++lastId) + "_" + name;
        files.put(fileName, bytes);
        return fileName;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A user as answers show it: without the password. */
    public static Map<String, Object> withoutPassword(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        return copy;
    }

    /** The creater_* fields the app's models read, from the user who wrote the row. */
    public static void putCreator(Map<String, Object> row, Map<String, Object> user) {
        row.put("creater_name", user.get("username"));
        row.put("creater_real_name", user.get("name"));
        row.put("creater_type", user.get("user_type"));
        row.put("creater_pic", user.get("pic_url"));
    }
}
