// Stand-in for the app's backend server (http://203.0.113.10:8080, which can't be had here): a small HTTP
// server on 127.0.0.1 that serves the ApiService paths under /advint/mobile/ with in-memory data computed from
// the requests, seeded with the content no screen creates (server/*.json), and keeps uploaded files under
// /uploadfile/. Start it on its own with `BackendServer.main(port)`; the app finds it through the system
// properties consult.server and consult.file.server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final String API = "/advint/mobile/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its parameters (query and form fields) and its uploaded files. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store;
    /** Every address asked for, path and query, as an access log keeps it. */
    public final List<String> addresses = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public BackendServer() {
        store = new Store();
        AccountApi.register(this);
        TrendApi.register(this);
        HomeApi.register(this);
        ProfileApi.register(this);
        LearnApi.register(this);
        ConsultApi.register(this);
        WalletApi.register(this);
        ReportApi.register(this);
        MajorApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the base address, e.g. http://127.0.0.1:8080. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            addresses.add(String.valueOf(exchange.getRequestURI()));
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploadfile/")) {
                byte[] file = store.files.get(path.substring("/uploadfile/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Handler handler = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
            if (handler == null) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Request request = parse(exchange);
            Object answer;
            synchronized (store) {
                answer = handler.handle(request);
            }
            send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers in the shape of the app's response models (success is the text "true" or "false") ----

    public static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", "true");
        m.put("message", message);
        return m;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", "false");
        m.put("message", message);
        return m;
    }

    public static Map<String, Object> data(Object data) {
        Map<String, Object> m = ok("成功");
        m.put("data", data);
        return m;
    }

    /** A page of rows, pageNumber counted from 1. */
    public static Map<String, Object> rows(List<?> all, Request request) {
        int size = request.getInt("pageSize", all.size());
        int page = request.getInt("pageNumber", 1);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> m = ok("成功");
        m.put("total", all.size());
        m.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("backend at " + new BackendServer().start(port));
    }
}
