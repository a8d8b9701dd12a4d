/*
 * Stand-in for the HanSong tracker platform (not the real one): the in-memory data every handler
 * shares, the platform's model catalogue and small JSON, time and file helpers.
 * JSON keys are the client's bean field names (bean/*.java); entity fields that the client must not
 * see are transient, so Gson leaves them out.
 */
package com.yw.hansong.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    /** Version of the model catalogue; the client refetches Device/Model when it differs (0 = never fetched). */
    static final int CATALOGUE_VERSION = 1;
    /** A device counts as online while its last side-door report is younger than this. */
    static final long ONLINE_MS = 10 * 60 * 1000L;
    /** Voice messages a device may send before a voice package is bought (never, here). */
    static final int VOICE_QUOTA = 20;

    /*
     * The platform's catalogue (not user data). MessageType ids are the alarm types of the side
     * door's Alarm part (3/4 are also raised by fences). CommandTypeId -1 is the default command
     * (Home/Track locate button; each model has its own, listed first), -2/-3 the chat screen's
     * front/back commands, -11/-12/-13 the Wi-Fi set, scan and alarm commands that the K5WIFI*
     * rows send; negative ids are hidden from the command list. Type 0 = a web page (Command is
     * its URL) or a K5WIFI* row, Type 1 = confirm only, Type 2 = form. Form widths are percent
     * (ParameterFormHelper divides by 100). Commands are shared by every model.
     */
    static final String CATALOGUE = """
        {"MessageType": [
          {"Id": 1, "Name": "SOS alarm"}, {"Id": 2, "Name": "Low battery"},
          {"Id": 3, "Name": "Entered fence"}, {"Id": 4, "Name": "Left fence"},
          {"Id": 5, "Name": "Overspeed"}, {"Id": 6, "Name": "Vibration"}],
         "Commands": [
          {"CommandTypeId": 1, "Name": "Locate now", "Pic": "", "Type": 1, "Command": "DW",
           "Alert": "Ask the device for its position now?", "Request": true, "ParameterLine": []},
          {"CommandTypeId": 2, "Name": "Text message", "Pic": "", "Type": 2, "Command": "TEXT",
           "Alert": "", "Request": true, "ParameterLine": [
            {"Line": 1, "Length": 100, "Left": 0, "Right": 0, "Parameter": [
              {"ParameterId": 1, "Type": 1, "Length": 100, "Left": 0, "Right": 0, "Hint": "Text for the device",
               "Empty": false, "InputType": 0, "Min": 1, "Max": 60, "SelectItem": []}]}]},
          {"CommandTypeId": -2, "Name": "Locate now", "Pic": "", "Type": 1, "Command": "DW",
           "Alert": "Ask the device for its position now?", "Request": true, "ParameterLine": []},
          {"CommandTypeId": -3, "Name": "Text message", "Pic": "", "Type": 2, "Command": "TEXT",
           "Alert": "", "Request": true, "ParameterLine": [
            {"Line": 1, "Length": 100, "Left": 0, "Right": 0, "Parameter": [
              {"ParameterId": 1, "Type": 1, "Length": 100, "Left": 0, "Right": 0, "Hint": "Text for the device",
               "Empty": false, "InputType": 0, "Min": 1, "Max": 60, "SelectItem": []}]}]},
          {"CommandTypeId": 3, "Name": "Wi-Fi set-up", "Pic": "", "Type": 0, "Command": "K5WIFISETLINK",
           "Alert": "", "Request": false, "ParameterLine": []},
          {"CommandTypeId": 4, "Name": "Wi-Fi scan", "Pic": "", "Type": 0, "Command": "K5WIFISEARCHLINK",
           "Alert": "Ask the device to scan for Wi-Fi networks?", "Request": false, "ParameterLine": []},
          {"CommandTypeId": 5, "Name": "Wi-Fi alarm", "Pic": "", "Type": 0, "Command": "K5WIFIWARNLINK",
           "Alert": "", "Request": false, "ParameterLine": []},
          {"CommandTypeId": -11, "Name": "Wi-Fi set-up", "Pic": "", "Type": 2, "Command": "WIFISET",
           "Alert": "", "Request": true, "ParameterLine": []},
          {"CommandTypeId": -12, "Name": "Wi-Fi scan", "Pic": "", "Type": 1, "Command": "WIFISEARCH",
           "Alert": "", "Request": true, "ParameterLine": []},
          {"CommandTypeId": -13, "Name": "Wi-Fi alarm", "Pic": "", "Type": 2, "Command": "WIFIWARN",
           "Alert": "", "Request": true, "ParameterLine": []}],
         "Models": [
          {"Id": 1, "Name": "HS-01 Personal Tracker", "Type": 0, "HidenPopStatus": false, "HidenPopButton": false,
           "MCall": true, "MLocate": true, "MVoice": true, "MVoicePic": true, "MVoiceText": true,
           "MPay": true, "MPayText": "The service of this device is not paid yet.", "RPay": true,
           "RPayText": "Buy a voice package to send more voice messages.",
           "MPayExpired": "The service of this device has expired.",
           "MReport": true, "MReportParking": true, "MReportMileage": true, "MRecord": true, "CommandType": [
            {"CommandTypeId": -1, "Name": "Locate now", "Pic": "", "Type": 1, "Command": "DW",
             "Alert": "Ask the device for its position now?", "Request": true, "ParameterLine": []}]},
          {"Id": 2, "Name": "HS-V2 Vehicle Tracker", "Type": 1, "HidenPopStatus": false, "HidenPopButton": false,
           "MCall": true, "MLocate": true, "MVoice": false, "MVoicePic": false, "MVoiceText": false,
           "MPay": true, "MPayText": "The service of this device is not paid yet.", "RPay": false,
           "RPayText": "", "MPayExpired": "The service of this device has expired.",
           "MReport": true, "MReportParking": true, "MReportMileage": true, "MRecord": false, "CommandType": [
            {"CommandTypeId": -1, "Name": "Instructions", "Pic": "", "Type": 0,
             "Command": "http://www.server.example:7710/Instruction", "Alert": "", "Request": false,
             "ParameterLine": []}]}]}
        """;
    static final JsonArray MESSAGE_TYPES;
    static final JsonArray MODELS;

    static {
        JsonObject c = JsonParser.parseString(CATALOGUE).getAsJsonObject();
        MESSAGE_TYPES = c.getAsJsonArray("MessageType");
        MODELS = c.getAsJsonArray("Models");
        for (JsonElement m : MODELS) {
            m.getAsJsonObject().add("MessageType", MESSAGE_TYPES.deepCopy());
            m.getAsJsonObject().getAsJsonArray("CommandType").addAll(c.getAsJsonArray("Commands").deepCopy());
        }
    }

    interface HasId {
        int id();
    }

    static class User {
        int UserId;
        String Email, Name, Avatar = "", Phone = "", Address = "";
        boolean Notification = true, NotificationSound = true, NotificationVibration = true;
        boolean NotificationSilentModel, NotificationSMS;
        String NotificationSilentModelStartTime = "22:00", NotificationSilentModelEndTime = "08:00";
        transient String password, appId = "";
    }

    static class Device {
        int DeviceId, UserId, GroupId = -1, Model;
        String SerialNumber, Name;
        boolean Enable = true;
        String Avatar = "", Birthday = "", ExpireDate = "", ContactPerson = "", ContactNumber = "";
        String PhoneNumber = "", Remark = "", LicensePlate = "", IMSI = "";
        int Sex, Height, Weight, SMSCount, PhoneCount, IsGlLbs, IsGlWifi;
        int VoiceCount = VOICE_QUOTA;
        transient Set<Integer> supervisors = new LinkedHashSet<>();
        transient String shareCode;
        transient List<Position> track = new ArrayList<>();
        transient long lastReport, statusSince;
        transient Map<String, String> lastParameters = new HashMap<>();
    }

    static class Position {
        int LocationId, DeviceId;
        String Type = "1";
        double Lat, Lng;
        int Course;
        double Speed;
        int Status = 1;
        String CustomerStatus = "", CustomerStatus2 = "";
        int StatusTime, Battery = -100;
        String Time, UpdateTime;
        boolean Charge;
        double Mileage;
        String Address = "";
        transient long t;
    }

    static class Alarm implements HasId {
        int MessageId, DeviceId;
        String Content, Time;
        boolean Detail, Read;
        transient int type;
        transient double lat, lng;
        transient long t;
        transient Set<Integer> hidden = new HashSet<>();

        public int id() {
            return MessageId;
        }
    }

    static class Chat implements HasId {
        int MessageId, DeviceId, Type, Source;
        String Name, Avatar, Content, Time;
        int Length, Network;
        boolean IsRead;
        transient long t;
        transient int userId; // the account that sent it from the app; 0 for the device
        transient Set<Integer> hidden = new HashSet<>();

        public int id() {
            return MessageId;
        }
    }

    static class CommandRecord implements HasId {
        int CommandRecordId;
        String Name;
        boolean Send;
        String SendTime;
        boolean Response;
        String ResponseTime = "", ResponseData = "";
        transient int deviceId;
        transient String command;

        public int id() {
            return CommandRecordId;
        }
    }

    static class Fence implements HasId {
        int ElectricFenceId, ElectricFenceType, UserId;
        String Name = "";
        double Lat, Lng;
        int Radius;
        String Polygon = "";
        boolean Enable, Enter, Exit;
        String Remark = "", CreateTime, UpdateTime;
        transient Map<Integer, String> devices = new LinkedHashMap<>();
        transient Map<Integer, Boolean> inside = new HashMap<>();
        transient String mapType = "";

        public int id() {
            return ElectricFenceId;
        }
    }

    static class Crowd {
        int CrowdId, UserId;
        String Name = "", Avatar = "";
        transient List<Integer> members = new ArrayList<>();
        transient List<CrowdDevice> devices = new ArrayList<>();
        transient String shareCode;
    }

    static class CrowdDevice {
        int DeviceId;
        String Name;
        int CrowdId, Model, Status;
        transient int userId;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Device> devices = new LinkedHashMap<>();
    final List<Alarm> alarms = new ArrayList<>();
    final List<Chat> chats = new ArrayList<>();
    final List<CommandRecord> commands = new ArrayList<>();
    final Map<Integer, Fence> fences = new LinkedHashMap<>();
    final Map<Integer, Crowd> crowds = new LinkedHashMap<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> errors = new ArrayList<>();
    /** The app version Other/CheckUpdate offers and its download address; 0 until a run sets one. */
    int latestVersion = Integer.getInteger("tracker.latestVersion", 0);
    String updateUrl = System.getProperty("tracker.updateUrl", "");
    final Random random = new Random();
    final File uploadDir;
    final int port;
    private int lastId;

    Store(File uploadDir, int port) {
        this.uploadDir = uploadDir;
        this.port = port;
    }

    int newId() {
        return ++lastId;
    }

    // ---- replies and parameters

    static JsonObject reply(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return o;
    }

    /** Code 0 plus key/value pairs; values go through Gson. */
    static JsonObject ok(Object... pairs) {
        JsonObject o = reply(0, "");
        for (int k = 0; k + 1 < pairs.length; k += 2) {
            o.add((String) pairs[k], GSON.toJsonTree(pairs[k + 1]));
        }
        return o;
    }

    static JsonObject err(String message) {
        return reply(-1, message);
    }

    static boolean has(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull();
    }

    static String s(JsonObject p, String key) {
        return has(p, key) ? p.get(key).getAsString() : "";
    }

    static int i(JsonObject p, String key) {
        try {
            return has(p, key) ? (int) p.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject p, String key) {
        try {
            return has(p, key) ? p.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject p, String key, boolean def) {
        return has(p, key) ? p.get(key).getAsBoolean() : def;
    }

    static List<Integer> ids(String commaList) {
        List<Integer> list = new ArrayList<>();
        for (String part : commaList.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // skip empty or odd entries
            }
        }
        return list;
    }

    // ---- time

    static String fmt(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    /** Parses a UTC "yyyy-MM-dd HH:mm:ss"; -1 if it isn't one. */
    static long parse(String s) {
        try {
            return Instant.from(TIME.parse(s.trim())).toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static int minutesSince(long ms) {
        return ms <= 0 ? 0 : (int) Math.max(0, (System.currentTimeMillis() - ms) / 60000);
    }

    // ---- geometry

    /** Haversine distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A stored WGS-84 point in the datum of the client's MapType: BD-09 for "Baidu", GCJ-02 for
     * "AMap" and "Google" (no MapType: WGS-84). Points outside China's box keep WGS-84 for GCJ-02.
     */
    static double[] datum(double lat, double lng, String mapType) {
        if (mapType.isEmpty()) {
            return new double[] {lat, lng};
        }
        double gLat = lat, gLng = lng;
        if (lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271) {
            double x = lng - 105.0, y = lat - 35.0;
            double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                    + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                    + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                    + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            double a = 6378245.0, ee = 0.006693421622965943;
            double rad = lat / 180.0 * Math.PI;
            double magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
            gLat = lat + dLat * 180.0 / (a * (1 - ee) / (magic * Math.sqrt(magic)) * Math.PI);
            gLng = lng + dLng * 180.0 / (a / Math.sqrt(magic) * Math.cos(rad) * Math.PI);
        }
        if (!mapType.equals("Baidu")) {
            return new double[] {gLat, gLng};
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
        return new double[] {z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** The stand-in has no geocoder: an address is the rounded coordinates. */
    static String address(double lat, double lng) {
        return String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
    }

    // ---- accounts and devices

    User auth(JsonObject p) {
        Integer id = sessions.get(s(p, "LoginId"));
        return id == null ? null : users.get(id);
    }

    String newSession(User u) {
        String loginId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(loginId, u.UserId);
        return loginId;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.Email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /** Makes the 4-6 digit code a real platform would mail, and prints it instead. */
    String newCode(String email) {
        int digits = 4 + random.nextInt(3);
        String code = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        codes.put(key(email), code);
        System.out.println("code for " + email.trim() + ": " + code);
        return code;
    }

    boolean codeMatches(String email, String code) {
        String expected = codes.get(key(email));
        return expected != null && expected.equals(code.trim());
    }

    String newShareCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 8; k++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    boolean canSee(User u, Device d) {
        return d.UserId == u.UserId || d.supervisors.contains(u.UserId);
    }

    /** The device named by DeviceId (or DeviceID) if the user may see it. */
    Device device(User u, JsonObject p) {
        Device d = devices.get(has(p, "DeviceId") ? i(p, "DeviceId") : i(p, "DeviceID"));
        return d != null && canSee(u, d) ? d : null;
    }

    List<Device> devicesOf(User u) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (canSee(u, d)) {
                list.add(d);
            }
        }
        return list;
    }

    /** The platform's device for an IMEI; created with a model derived from the IMEI (last digit even: model 1, odd: model 2). */
    Device deviceByImei(String imei, boolean create) {
        for (Device d : devices.values()) {
            if (d.SerialNumber.equals(imei)) {
                return d;
            }
        }
        if (!create) {
            return null;
        }
        Device d = new Device();
        d.DeviceId = newId();
        d.SerialNumber = imei;
        char last = imei.isEmpty() ? '0' : imei.charAt(imei.length() - 1);
        d.Model = Character.isDigit(last) && (last - '0') % 2 == 1 ? 2 : 1;
        d.Name = model(d.Model).get("Name").getAsString().split(" ")[0] + " " + imei.substring(Math.max(0, imei.length() - 4));
        devices.put(d.DeviceId, d);
        return d;
    }

    static JsonObject model(int id) {
        for (JsonElement m : MODELS) {
            if (m.getAsJsonObject().get("Id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return MODELS.get(0).getAsJsonObject();
    }

    boolean online(Device d) {
        return d.lastReport > 0 && System.currentTimeMillis() - d.lastReport < ONLINE_MS;
    }

    /** The device's paid service ended before today (ExpireDate is a UTC yyyy-MM-dd). */
    boolean expired(Device d) {
        return !d.ExpireDate.isEmpty() && d.ExpireDate.compareTo(DATE.format(Instant.now())) < 0;
    }

    Position last(Device d) {
        return d.track.isEmpty() ? null : d.track.get(d.track.size() - 1);
    }

    // ---- beans as the client reads them

    JsonObject userJson(User u, String loginId) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("LoginId", loginId);
        return o;
    }

    JsonObject deviceJson(Device d, User viewer) {
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        JsonObject m = model(d.Model);
        boolean owner = d.UserId == viewer.UserId;
        Position p = last(d);
        o.addProperty("Power", owner ? 1 : 2);
        o.addProperty("MPay", m.get("MPay").getAsBoolean());
        o.addProperty("RPay", m.get("RPay").getAsBoolean());
        o.addProperty("Status", expired(d) ? 4 : online(d) ? 1 : 0);
        o.addProperty("CustomerStatus", p == null ? "" : p.CustomerStatus);
        o.addProperty("StatusTime", minutesSince(online(d) ? d.statusSince : d.lastReport));
        return o;
    }

    JsonArray deviceList(User u) {
        JsonArray list = new JsonArray();
        for (Device d : devicesOf(u)) {
            list.add(deviceJson(d, u));
        }
        return list;
    }

    /** A stored position in the datum of mapType; live adds the device's current status (Monitor, Tracking). */
    JsonObject locationJson(Position p, Device d, boolean live, String mapType) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        double[] at = datum(p.Lat, p.Lng, mapType);
        o.addProperty("Lat", at[0]);
        o.addProperty("Lng", at[1]);
        if (live) {
            boolean on = online(d) && !expired(d);
            o.addProperty("Status", on ? p.Status : 4);
            o.addProperty("StatusTime", minutesSince(on ? d.statusSince : d.lastReport));
        }
        return o;
    }

    JsonObject crowdJson(Crowd c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        JsonArray members = new JsonArray();
        for (int userId : c.members) {
            User u = users.get(userId);
            JsonObject m = new JsonObject();
            m.addProperty("UserId", u.UserId);
            m.addProperty("Name", u.Name);
            m.addProperty("Avatar", u.Avatar);
            m.addProperty("CrowdId", c.CrowdId);
            JsonArray list = new JsonArray();
            for (CrowdDevice cd : c.devices) {
                if (cd.userId == userId) {
                    list.add(GSON.toJsonTree(cd));
                }
            }
            m.add("CrowdDevice", list);
            members.add(m);
        }
        o.add("CrowdUser", members);
        return o;
    }

    /**
     * One page of items sorted by ascending id. older: items below the cursor (0 = from the
     * newest), the newest count of them; otherwise items above the cursor, the oldest count of
     * them. Next tells whether more remain in that direction.
     */
    static JsonObject page(List<? extends HasId> all, int cursor, int count, boolean older, boolean newestFirst) {
        List<HasId> sel = new ArrayList<>();
        for (HasId x : all) {
            if (older ? cursor <= 0 || x.id() < cursor : x.id() > cursor) {
                sel.add(x);
            }
        }
        if (count <= 0) {
            count = 25;
        }
        boolean next = sel.size() > count;
        List<HasId> out = new ArrayList<>(older ? sel.subList(Math.max(0, sel.size() - count), sel.size())
                : sel.subList(0, Math.min(count, sel.size())));
        if (newestFirst) {
            Collections.reverse(out);
        }
        return ok("List", out, "Next", next);
    }

    // ---- files under /Upload/

    /** Stores Base64 (Android's, with line breaks) or, failing that, the text itself; returns the Upload path. */
    String saveUpload(String folder, String name, String encoded) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            bytes = encoded.getBytes(StandardCharsets.UTF_8);
        }
        File dir = new File(uploadDir, folder);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), bytes);
        return folder + "/" + name;
    }

    // ---- what the pay service asks the platform

    /** The device's billing data if the account owns it: SerialNumber, ExpireDate, VoiceCount; null otherwise. */
    public synchronized JsonObject billing(String loginName, String password, int deviceId) {
        User u = userByEmail(loginName);
        Device d = devices.get(deviceId);
        if (u == null || !u.password.equals(password) || d == null || d.UserId != u.UserId) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("SerialNumber", d.SerialNumber);
        o.addProperty("ExpireDate", d.ExpireDate);
        o.addProperty("VoiceCount", d.VoiceCount);
        return o;
    }
}
