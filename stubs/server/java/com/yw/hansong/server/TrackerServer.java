/*
 * Stand-in for the HanSong tracker platform (not the real one). A JDK HttpServer on 127.0.0.1
 * that answers the app's JSON endpoints (POST /<Area>/<Name>, JSON body, plain JSON reply with
 * Code/Message; WebTask reads the JSON variant's body as is), serves uploaded files
 * (GET /Upload/<path>) and the instructions page (GET /Instruction), and takes device reports
 * through its side door (POST /Device/Report, see DeviceSide). Everything lives in memory.
 *
 * Run alone: java -cp <classes>:<gson.jar> com.yw.hansong.server.TrackerServer [port]
 * (port also from -Dtracker.port, default 7710; -Dpay.port=443 starts the pay stand-in too,
 * 0 = off, see pay/PayServer). In tests: TrackerServer.start(port) ... stop().
 * -Dtracker.upload=<dir> keeps uploads there (default: a new temp folder);
 * -Dtracker.verbose=true prints every request; -Dtracker.latestVersion=<n> and
 * -Dtracker.updateUrl=<url> set what the update check offers.
 */
package com.yw.hansong.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yw.hansong.server.pay.PayServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TrackerServer {

    /** One area of the API (User, Device, ...); returns null for a name it doesn't know. */
    interface Api {
        JsonObject handle(String name, Store.User user, JsonObject p) throws Exception;
    }

    /** Endpoints that need no LoginId; Other/AndroidError is stored even from a logged-out app. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("User/Login", "User/Register",
            "User/RegisterCheck", "User/ForgotCheck", "User/ForgotReset", "Other/AndroidError"));

    static volatile TrackerServer current;

    final Store store;
    final DeviceSide side;
    final Map<String, Api> apis = new HashMap<>();
    final HttpServer http;
    final ExecutorService pool;
    final boolean verbose = Boolean.getBoolean("tracker.verbose");

    TrackerServer(int port) throws IOException {
        String dir = System.getProperty("tracker.upload");
        File upload = dir != null ? new File(dir) : Files.createTempDirectory("hansong-upload").toFile();
        upload.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(upload, http.getAddress().getPort());
        side = new DeviceSide(store);
        apis.put("User", new UserApi(store));
        apis.put("Device", new DeviceApi(store));
        apis.put("Location", new LocationApi(store));
        apis.put("Message", new MessageApi(store));
        apis.put("Command", new CommandApi(store));
        apis.put("ElectricFence", new FenceApi(store));
        apis.put("Crowd", new CrowdApi(store));
        apis.put("Report", new ReportApi(store));
        apis.put("Other", new OtherApi(store));
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "tracker-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    public static TrackerServer start(int port) throws IOException {
        TrackerServer server = new TrackerServer(port);
        server.http.start();
        current = server;
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public int port() {
        return store.port;
    }

    /** The last code the running stand-in "mailed" to this account (User/RegisterCheck, User/ForgotCheck). */
    public static String lastCode(String email) {
        TrackerServer server = current;
        if (server == null) {
            return null;
        }
        synchronized (server.store) {
            return server.store.codes.get(Store.key(email));
        }
    }

    /** The side door for tests: same JSON and answer as POST /Device/Report. */
    public JsonObject report(String json) throws IOException {
        synchronized (store) {
            return side.report(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** Joins an account to a group by the text of Crowd/Share (the app's join screen is missing). */
    public JsonObject joinCrowd(String email, String shareText) {
        synchronized (store) {
            return ((CrowdApi) apis.get("Crowd")).join(store.userByEmail(email), shareText);
        }
    }

    /**
     * The app version Other/CheckUpdate answers with, and its download address (also
     * -Dtracker.latestVersion and -Dtracker.updateUrl; 0 means no version is offered).
     */
    public void setLatestVersion(int version, String url) {
        synchronized (store) {
            store.latestVersion = version;
            store.updateUrl = url;
        }
    }

    /** The feedback the platform received (Other/Feedback), one line each with its saved pictures. */
    public List<String> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** The platform's billing view, for the pay stand-in. */
    public Store store() {
        return store;
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.startsWith("/Upload/")) {
                    File root = store.uploadDir.getCanonicalFile();
                    File f = new File(root, path.substring("/Upload/".length())).getCanonicalFile();
                    if (f.isFile() && f.getPath().startsWith(root.getPath())) {
                        send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                        return;
                    }
                } else if (path.equals("/Instruction")) {
                    send(ex, 200, "text/html; charset=utf-8", OtherApi.INSTRUCTION.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply = answer(path.startsWith("/") ? path.substring(1) : path, body);
            if (reply == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (verbose) {
                System.out.println("POST " + path + " " + body + " -> " + reply);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The JSON answer to "Area/Name" with this body; null if there is no such endpoint. */
    JsonObject answer(String endpoint, String body) {
        JsonObject p;
        try {
            p = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Store.err("parameter_error");
        }
        int slash = endpoint.indexOf('/');
        if (slash < 0) {
            return null;
        }
        synchronized (store) {
            try {
                if (endpoint.equals("Device/Report")) {
                    return side.report(p);
                }
                Api api = apis.get(endpoint.substring(0, slash));
                if (api == null) {
                    return null;
                }
                Store.User user = store.auth(p);
                if (user == null && !OPEN.contains(endpoint)) {
                    return Store.reply(-2, "Your session has ended, please log in again");
                }
                return api.handle(endpoint.substring(slash + 1), user, p);
            } catch (Exception e) {
                e.printStackTrace();
                return Store.err("system_error");
            }
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".amr")) {
            return "audio/amr";
        }
        return "application/octet-stream";
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("tracker.port", 7710);
        TrackerServer server = start(port);
        System.out.println("Tracker stand-in on http://127.0.0.1:" + server.port() + " (uploads in " + server.store.uploadDir + ")");
        int payPort = Integer.getInteger("pay.port", 443);
        if (payPort > 0) {
            try {
                PayServer pay = PayServer.start(payPort, server);
                System.out.println("Pay stand-in on https://127.0.0.1:" + pay.port() + "/pay.asmx");
            } catch (Exception e) {
                System.out.println("Pay stand-in not started: " + e);
            }
        }
    }
}
