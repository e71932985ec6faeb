/*
 * Replacement for the app's own server, which can't be had here: the three calls of RetrofitApi
 * (protocol, login, userOpen), answered for real on this machine with the JDK's HTTP server.
 */
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class AppServer {
    private final HttpServer server;
    /** The setting: the channels that userOpen turns ads on for. */
    private final Set<String> adChannels;
    private final Map<String, Map<String, Object>> usersByDevice = new HashMap<>();

    /** Starts on a free port of this machine. */
    public AppServer(String... adChannels) throws IOException {
        this.adChannels = new HashSet<>(Arrays.asList(adChannels));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/protocol", exchange -> handle(exchange, this::protocol));
        server.createContext("/api/login", exchange -> handle(exchange, this::login));
        server.createContext("/api/userOpen", exchange -> handle(exchange, this::userOpen));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, Object> protocol(Map<String, String> form) {
        String query = "?appId=" + form.get("appId") + "&channel=" + form.get("channel");
        Map<String, Object> data = new HashMap<>();
        data.put("userProUrl", url() + "agreement/user" + query);
        data.put("privacyProUrl", url() + "agreement/privacy" + query);
        return answer(200, "ok", data);
    }

    /** Finds or makes the device's user, and issues a new token. */
    private synchronized Map<String, Object> login(Map<String, String> form) {
        String deviceId = form.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return answer(400, "deviceId is required", null);
        }
        Map<String, Object> user = usersByDevice.get(deviceId);
        if (user == null) {
            int id = usersByDevice.size() + 1;
            user = new HashMap<>();
            user.put("id", id);
            user.put("nickname", "用户" + id);
            usersByDevice.put(deviceId, user);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("accessToken", UUID.randomUUID().toString());
        data.put("appUserInfo", user);
        return answer(200, "ok", data);
    }

    private Map<String, Object> userOpen(Map<String, String> form) {
        Map<String, Object> data = new HashMap<>();
        data.put("status", adChannels.contains(form.get("channelName")) ? "1" : "0");
        return answer(200, "ok", data);
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** Reads the posted form; a call without appId is refused. */
    private void handle(HttpExchange exchange, Function<Map<String, String>, Map<String, Object>> call) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String appId = form.get("appId");
        Map<String, Object> answer = appId == null || appId.isEmpty() ? answer(400, "appId is required", null) : call.apply(form);
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
