/*
 * Stand-in for the app's back-end (HTTP side), on the JDK's com.sun.net.httpserver:
 *   GET  rest/where                       -> {"b_rest": this server's base URL}
 *   GET  .../driverAppConfig.json         -> the driver-app config (ntpEndpoint, emulators)
 *   GET  legacy/list, GET/POST legacy/object  (procedure in the __pr header, see BackendState)
 *   POST legacy/file/{container} (multipart part "file") -> the stored hash as a JSON string
 *   GET / DELETE legacy/file/{container}/{hash} (GET legacy/file/apk/{name}: the update's APK)
 *   POST legacy/address (JSON {"search_text"}), POST legacy/savedriversafety (multipart)
 *   GET  [api/rider/]edcVidoRecomend      -> the safety-video list for a place
 * Every reply is computed from BackendState.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

final class BackendHttp {
    private final BackendState state;
    private final HttpServer server;
    private final Gson gson = new Gson();

    BackendHttp(BackendState state, String host, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Headers h = ex.getRequestHeaders();
            boolean list = path.equals("/legacy/list");
            try {
                if (path.equals("/rest/where") && method.equals("GET")) {
                    if (q.getOrDefault("uak", "").isEmpty()) throw new BackendState.Failure(-9, 0, "uak 값이 없습니다.");
                    JsonObject o = new JsonObject();
                    o.addProperty("b_rest", baseUrl(ex));
                    send(ex, 200, o);
                } else if (path.endsWith("/driverAppConfig.json") && method.equals("GET")) {
                    send(ex, 200, state.driverAppConfig(hostOf(ex)));
                } else if (path.endsWith("/edcVidoRecomend") && method.equals("GET")) {
                    send(ex, 200, state.safetyVideos(q.get("crtfcky"), q.getOrDefault("la", ""), q.getOrDefault("lo", "")));
                } else if ((list || path.equals("/legacy/object")) && (method.equals("GET") || method.equals("POST"))) {
                    String pr = h.getFirst("__pr");
                    if (pr == null || pr.isEmpty()) throw new BackendState.Failure(-1, 0, "__pr 헤더가 없습니다.");
                    BackendState.Caller caller = state.authenticate(h.getFirst("__ak"), h.getFirst("__et"),
                            h.getFirst("__lk"), BackendState.LOGIN_PHASE.contains(pr));
                    send(ex, 200, state.call(pr, caller, q));
                } else if (path.startsWith("/legacy/attaches/") && method.equals("GET")) {
                    attachment(ex, path.substring("/legacy/attaches/".length()), h);
                } else if (path.startsWith("/legacy/file/")) {
                    files(ex, path.substring("/legacy/file/".length()), method, h);
                } else if (path.equals("/legacy/address") && method.equals("POST")) {
                    session(h);
                    JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                    send(ex, 200, state.searchAddress(BackendState.str(body, "search_text"),
                            number(h.getFirst("___x")), number(h.getFirst("___y"))));
                } else if (path.equals("/legacy/savedriversafety") && method.equals("POST")) {
                    BackendState.Caller caller = session(h);
                    send(ex, 200, state.saveDriverSafety(caller, multipart(ex)));
                } else {
                    JsonObject o = BackendState.command(0, "없는 주소입니다: " + method + " " + path);
                    o.addProperty("ret_cd", -404);
                    send(ex, 404, o);
                }
            } catch (BackendState.Failure f) {
                JsonObject o = new JsonObject();
                o.addProperty("ret_cd", f.code);
                o.addProperty("ret_val", f.value);
                o.addProperty("ret_msg", f.getMessage());
                if (list) {
                    JsonArray a = new JsonArray();
                    a.add(o);
                    send(ex, 200, a);
                } else send(ex, 200, o);
            } catch (RuntimeException e) {
                JsonObject o = new JsonObject();
                o.addProperty("ret_cd", -500);
                o.addProperty("ret_val", 0);
                o.addProperty("ret_msg", "요청을 처리할 수 없습니다: " + e);
                send(ex, 400, o);
            }
        } finally {
            ex.close();
        }
    }

    private BackendState.Caller session(Headers h) {
        return state.authenticate(h.getFirst("__ak"), h.getFirst("__et"), h.getFirst("__lk"), false);
    }

    private void files(HttpExchange ex, String rest, String method, Headers h) throws IOException {
        String[] parts = rest.split("/", 2);
        String container = parts[0];
        if (container.isEmpty()) throw new BackendState.Failure(-1, 0, "컨테이너 이름이 없습니다.");
        if (method.equals("POST") && parts.length == 1) {
            session(h);
            Map<String, BackendState.StoredFile> form = multipart(ex);
            BackendState.StoredFile file = form.get("file");
            if (file == null) throw new BackendState.Failure(0, 0, "file 파트가 없습니다.");
            // the answer is a bare JSON string: the hash
            send(ex, 200, new JsonPrimitive(state.storeFile(container, file.name(), file.contentType(), file.bytes())));
        } else if (method.equals("GET") && parts.length == 2) {
            String ak = h.getFirst("__ak");
            // the app key, or (an image loader's request: __lk and __tp only) a live session's login key
            // the update's APK (legacy/file/apk/{name}, DownloadApk) is a plain download by name, without headers
            BackendState.StoredFile apk = container.equals("apk") ? state.namedFile(container, parts[1]) : null;
            if (apk == null && (ak == null || !ak.equals(state.appKey)) && !state.hasSession(h.getFirst("__lk"))) throw new BackendState.Failure(-9, 0, "앱 인증키가 올바르지 않습니다.");
            BackendState.StoredFile file = apk != null ? apk : state.file(container, parts[1]);
            if (file == null) {
                send(ex, 404, BackendState.command(0, "없는 파일입니다."));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", file.contentType());
            ex.sendResponseHeaders(200, file.bytes().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file.bytes());
            }
        } else if (method.equals("DELETE") && parts.length == 2) {
            session(h);
            if (!state.deleteFile(container, parts[1])) throw new BackendState.Failure(0, 0, "없는 파일입니다.");
            send(ex, 200, BackendState.command(1, "삭제되었습니다."));
        } else {
            throw new BackendState.Failure(-1, 0, "지원하지 않는 요청입니다.");
        }
    }

    /** legacy/attaches/{code}: a stored file by its hash, whatever its container (the safety photos). */
    private void attachment(HttpExchange ex, String code, Headers h) throws IOException {
        String ak = h.getFirst("__ak");
        if (ak == null || !ak.equals(state.appKey)) throw new BackendState.Failure(-9, 0, "앱 인증키가 올바르지 않습니다.");
        BackendState.StoredFile file = state.anyFile(code);
        if (file == null) {
            send(ex, 404, BackendState.command(0, "없는 파일입니다."));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", file.contentType());
        ex.sendResponseHeaders(200, file.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file.bytes());
        }
    }

    private static double number(String v) {
        if (v == null || v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BackendState.Failure(-1, 0, "좌표 값이 올바르지 않습니다.");
        }
    }

    /** This server's base as the client reached it (the Host header), e.g. http://127.0.0.1:8080/. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
        return "http://" + host + "/";
    }

    private String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) return "127.0.0.1";
        return host.startsWith("[") ? host.substring(0, host.indexOf(']') + 1) : host.split(":")[0];
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] b = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    /** multipart/form-data: each part by its name, with its file name and content type. */
    static Map<String, BackendState.StoredFile> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) throw new BackendState.Failure(-1, 0, "multipart 요청이 아닙니다.");
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new BackendState.Failure(-1, 0, "boundary 가 없습니다.");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, BackendState.StoredFile> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2; // the CRLF before the delimiter
            String name = null, fileName = "", contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    String f = param(line, "filename");
                    if (f != null) fileName = f;
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null && dataEnd >= dataStart) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                parts.put(name, new BackendState.StoredFile(contentType, data, fileName));
            }
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
