package com.yw.hansong;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yw.hansong.server.TrackerServer;
import com.yw.hansong.server.pay.PayServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stand-in tracker platform in the test JVM, once, on the port the app uses, and sets
 * up accounts and devices through its endpoints and side door.
 */
public class TestServer {
    private static TrackerServer server;
    private static PayServer pay;
    private static int count;

    public static synchronized TrackerServer start() throws IOException {
        if (server == null) {
            server = TrackerServer.start(7710);
        }
        return server;
    }

    /** Starts the pay stand-in too, once, on 443: the app's pay URL names no port. */
    public static synchronized void startPay() throws Exception {
        if (pay == null) {
            pay = PayServer.start(443, start());
        }
    }

    public static JsonObject post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:7710/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A new e-mail address for each account a test makes. */
    public static synchronized String newEmail() {
        return "user" + (++count) + "_" + System.nanoTime() + "@test.example";
    }

    /** A new IMEI for each device a test makes. */
    public static synchronized String newImei() {
        return String.valueOf(860000000000000L + (++count));
    }

    /** Registers an account and returns its LoginId. */
    public static String register(String email, String password) throws IOException {
        start();
        post("User/RegisterCheck", "{\"Email\":\"" + email + "\",\"Porject\":\"HanSong\",\"Language\":\"en\"}");
        JsonObject reply = post("User/Register", "{\"Email\":\"" + email + "\",\"Password\":\"" + password
                + "\",\"CheckCode\":\"" + TrackerServer.lastCode(email) + "\",\"Porject\":\"HanSong\",\"Language\":\"en\"}");
        return reply.getAsJsonObject("User").get("LoginId").getAsString();
    }

    public static void addDevice(String loginId, String imei, String name) throws IOException {
        post("Device/Add", "{\"LoginId\":\"" + loginId + "\",\"SerialNumber\":\"" + imei + "\",\"Name\":\"" + name + "\"}");
    }

    public static void reportPosition(String imei, double lat, double lng) throws IOException {
        start().report("{\"IMEI\":\"" + imei + "\",\"Position\":{\"Lat\":" + lat + ",\"Lng\":" + lng + ",\"Speed\":30,\"Status\":1}}");
    }
}
