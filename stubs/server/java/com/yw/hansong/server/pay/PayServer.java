/*
 * Stand-in for the HanSong pay service (billing; not the real one): an HTTPS server for
 * https://pay.example/pay.asmx/<Method>, the URL the app posts its forms to (PayPlatform,
 * PayRecord). The URL has no port, so a run must serve it on 443 (TrackerServer.main does, or
 * PayServer.start(443, tracker)). Replies are ASMX-style XML whose only element holds a JSON text,
 * which is what WebTask's form mode reads (the text of the first element). It sells from its own
 * price list and makes orders that are never paid, so a device's expiry date never changes.
 *
 * Certificate (password "changeit" for both files), made from /work/main with the JDK's keytool:
 *   keytool -genkeypair -alias pay -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=pay.example" \
 *       -ext san=dns:pay.example -storetype PKCS12 -keystore stubs/server/pay.p12 -storepass changeit -keypass changeit
 *   keytool -exportcert -rfc -alias pay -keystore stubs/server/pay.p12 -storepass changeit -file /tmp/pay.pem
 *   keytool -importcert -noprompt -alias pay.example -file /tmp/pay.pem -storetype PKCS12 \
 *       -keystore stubs/server/trust.p12 -storepass changeit
 * Clients trust it with -Djavax.net.ssl.trustStore=stubs/server/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
 * (and reach it with -Djdk.net.hosts.file=stubs/hosts). The server reads -Dpay.keystore
 * (default stubs/server/pay.p12) and -Dpay.keystorePassword (default changeit).
 */
package com.yw.hansong.server.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.yw.hansong.server.TrackerServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PayServer {
    /** Price lists by PayType: "0" service renewal, "1" voice messages. val/val2 in yuan, val1 != "0" shows val2 struck out. */
    static final String PRICES = "{\"0\": ["
            + "{\"val\": \"30\", \"val1\": \"0\", \"val2\": \"30\", \"objType\": \"1\", \"title\": \"1 year\","
            + " \"text\": \"One more year of platform service for this device\"},"
            + "{\"val\": \"50\", \"val1\": \"1\", \"val2\": \"60\", \"objType\": \"2\", \"title\": \"2 years\","
            + " \"text\": \"Two more years of platform service for this device\"}],"
            + " \"1\": ["
            + "{\"val\": \"5\", \"val1\": \"0\", \"val2\": \"5\", \"objType\": \"11\", \"title\": \"50 voice messages\","
            + " \"text\": \"50 more voice messages for this device\"},"
            + "{\"val\": \"9\", \"val1\": \"1\", \"val2\": \"10\", \"objType\": \"12\", \"title\": \"100 voice messages\","
            + " \"text\": \"100 more voice messages for this device\"}]}";

    final JsonObject prices = JsonParser.parseString(PRICES).getAsJsonObject();
    final Random random = new Random();
    final TrackerServer tracker;
    final HttpsServer https;
    final ExecutorService pool;

    PayServer(int port, TrackerServer tracker) throws Exception {
        this.tracker = tracker;
        char[] password = System.getProperty("pay.keystorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(System.getProperty("pay.keystore", "stubs/server/pay.p12"));
        try {
            keys.load(in, password);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newFixedThreadPool(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "pay-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        https.setExecutor(pool);
        https.createContext("/pay.asmx/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** Starts the pay stand-in on 127.0.0.1:port, selling for the tracker stand-in's accounts and devices. */
    public static PayServer start(int port, TrackerServer tracker) throws Exception {
        PayServer server = new PayServer(port, tracker);
        server.https.start();
        return server;
    }

    public void stop() {
        https.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return https.getAddress().getPort();
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> form = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String method = ex.getRequestURI().getPath().substring("/pay.asmx/".length());
            JsonObject reply;
            if (method.equals("GetPayType")) {
                reply = getPayType(form);
            } else if (method.equals("WxPay")) {
                reply = wxPay(form);
            } else {
                send(ex, 404, "text/plain", "no such method".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
                    + reply.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</string>";
            send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    JsonObject billing(Map<String, String> form) {
        try {
            return tracker.store().billing(String.valueOf(form.get("LoginName")), String.valueOf(form.get("Password")),
                    Integer.parseInt(String.valueOf(form.get("DeviceId"))));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject state(String state, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("Message", message);
        return o;
    }

    synchronized JsonObject getPayType(Map<String, String> form) {
        JsonObject device = billing(form);
        if (device == null) {
            return state("1", "Wrong account, password or device");
        }
        JsonObject o = state("0", "");
        o.addProperty("sn", device.get("SerialNumber").getAsString());
        o.addProperty("hireExpireDate", device.get("ExpireDate").getAsString());
        o.addProperty("voiceCount", device.get("VoiceCount").getAsString());
        JsonArray packages = prices.getAsJsonArray("1".equals(form.get("PayType")) ? "1" : "0");
        o.add("packages", packages.deepCopy());
        return o;
    }

    /** Makes an order for WeChat to pay; nothing ever pays it. */
    synchronized JsonObject wxPay(Map<String, String> form) {
        if (billing(form) == null) {
            return state("1", "Wrong account, password or device");
        }
        JsonObject o = state("0", "");
        o.addProperty("partnerid", "1900000000");
        o.addProperty("prepay_id", "wx" + System.currentTimeMillis());
        o.addProperty("nonce_str", Long.toHexString(random.nextLong()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("sign", "unsigned");
        return o;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
