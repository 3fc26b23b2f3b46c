/*
 * Replacement for the SDK's own gift server, which isn't here: tests and the example start it
 * in-process on a free loopback port. It answers the SDK's verifyExchangeCode and
 * verifyGiftGiveStatus requests from the exchange codes in codes.json beside it.
 */
package com.mt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftServer {

    private final HttpServer server;
    private final JSONArray codes;
    private final Set<String> usedCodes = new HashSet<>();
    private final Set<String> claims = new HashSet<>();

    private GiftServer(HttpServer server, JSONArray codes) {
        this.server = server;
        this.codes = codes;
    }

    public static GiftServer start() throws IOException, JSONException {
        JSONArray codes = new JSONArray(readText(GiftServer.class.getResourceAsStream("codes.json")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GiftServer gifts = new GiftServer(http, codes);
        http.createContext("/", gifts::handle);
        http.start();
        return gifts;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            JSONObject request = new JSONObject(readText(exchange.getRequestBody()));
            if (request.has("verifyExchangeCode")) {
                answer = verifyExchangeCode(request.getJSONObject("verifyExchangeCode")).toString();
            } else if (request.has("verifyGiftGiveStatus")) {
                answer = verifyGiftGiveStatus(request.getJSONObject("verifyGiftGiveStatus")).toString();
            } else {
                status = 400;
                answer = "unknown request";
            }
        } catch (JSONException | ParseException e) {
            status = 400;
            answer = e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * 1 the first time a valid code of the app id is used, 0 once used, -1 past its expiry,
     * -2 for a code unknown for that app id.
     */
    private synchronized JSONObject verifyExchangeCode(JSONObject request) throws JSONException, ParseException {
        String appId = request.optString("appid");
        String code = request.optString("code");
        JSONObject res = new JSONObject();
        res.put("code", -2);
        for (int i = 0; i < codes.length(); i++) {
            JSONObject entry = codes.getJSONObject(i);
            if (entry.getString("code").equals(code) && entry.getString("appid").equals(appId)) {
                long expires = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        .parse(entry.getString("expires")).getTime();
                if (System.currentTimeMillis() > expires) {
                    res.put("code", -1);
                } else if (!usedCodes.add(appId + "/" + code)) {
                    res.put("code", 0);
                } else {
                    res.put("code", 1);
                    res.put("gift", entry.getJSONObject("gift"));
                }
                break;
            }
        }
        return new JSONObject().put("verifyExchangeCodeRes", res);
    }

    /**
     * 1 the first time a SIM claims a known gift of the app id, 0 after that, -1 for an unknown gift.
     */
    private synchronized JSONObject verifyGiftGiveStatus(JSONObject request) throws JSONException {
        String appId = request.optString("appid");
        String giftId = request.optString("giftId");
        int code = -1;
        for (int i = 0; i < codes.length(); i++) {
            JSONObject entry = codes.getJSONObject(i);
            if (entry.getString("appid").equals(appId) && entry.getJSONObject("gift").getString("id").equals(giftId)) {
                code = claims.add(appId + "/" + giftId + "/" + request.optString("imsi")) ? 1 : 0;
                break;
            }
        }
        return new JSONObject().put("verifyGiftGiveStatusRes", new JSONObject().put("code", code));
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            input.transferTo(text);
            return text.toString(StandardCharsets.UTF_8);
        }
    }
}
