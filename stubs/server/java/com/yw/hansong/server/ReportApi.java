/*
 * Stand-in for the HanSong tracker platform (not the real one): Report/* computed from the stored
 * positions. A stop starts at a point with Speed <= 5 km/h and lasts, while later points stay
 * slow and within 100 m of it, until the first point that moved (or the last point); stops of
 * 3 minutes or more are reported, at their WGS-84 fix (the client converts it to the map's datum).
 * Mileage is the haversine distance per UTC day, in km.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class ReportApi implements TrackerServer.Api {
    static final double STOP_SPEED = 5;
    static final double STOP_RADIUS = 100;
    static final long STOP_MIN_MS = 3 * 60 * 1000L;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    final Store st;

    ReportApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (!name.equals("Parking") && !name.equals("Mileage")) {
            return null;
        }
        if (d == null) {
            return Store.err("Device not found");
        }
        long from = Store.parse(Store.s(p, "StartTime"));
        long to = Store.parse(Store.s(p, "EndTime"));
        if (to < 0) {
            to = System.currentTimeMillis();
        }
        if (from < 0 || from > to) {
            from = to - 7 * 86400000L;
        }
        List<Store.Position> points = new ArrayList<>();
        for (Store.Position pos : d.track) {
            if (pos.t >= from && pos.t <= to) {
                points.add(pos);
            }
        }
        return name.equals("Parking") ? Store.ok("List", stops(points)) : mileage(d, points, from, to);
    }

    static JsonArray stops(List<Store.Position> pts) {
        JsonArray list = new JsonArray();
        int i = 0;
        while (i < pts.size()) {
            Store.Position a = pts.get(i);
            if (a.Speed > STOP_SPEED) {
                i++;
                continue;
            }
            int j = i + 1;
            while (j < pts.size() && pts.get(j).Speed <= STOP_SPEED
                    && Store.distance(a.Lat, a.Lng, pts.get(j).Lat, pts.get(j).Lng) <= STOP_RADIUS) {
                j++;
            }
            long end = j < pts.size() ? pts.get(j).t : pts.get(j - 1).t;
            if (end - a.t >= STOP_MIN_MS) {
                JsonObject o = new JsonObject();
                o.addProperty("ReportId", list.size() + 1);
                o.addProperty("StartTime", a.Time);
                o.addProperty("EndTime", Store.fmt(end));
                o.addProperty("Lat", a.Lat);
                o.addProperty("Lng", a.Lng);
                o.addProperty("Duration", (int) ((end - a.t) / 60000));
                o.addProperty("Address", Store.address(a.Lat, a.Lng));
                list.add(o);
            }
            i = j;
        }
        return list;
    }

    /** One entry per UTC day from StartTime to EndTime; Parking = stops begun that day, Speeding = overspeed alarms. */
    JsonObject mileage(Store.Device d, List<Store.Position> points, long from, long to) {
        JsonArray stops = stops(points);
        JsonArray list = new JsonArray();
        LocalDate first = Instant.ofEpochMilli(from).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate lastDay = Instant.ofEpochMilli(to).atZone(ZoneOffset.UTC).toLocalDate();
        for (LocalDate day = first; !day.isAfter(lastDay) && list.size() < 366; day = day.plusDays(1)) {
            String prefix = day.toString();
            double metres = 0;
            for (int k = 1; k < points.size(); k++) {
                Store.Position a = points.get(k - 1);
                Store.Position b = points.get(k);
                if (b.Time.startsWith(prefix)) {
                    metres += Store.distance(a.Lat, a.Lng, b.Lat, b.Lng);
                }
            }
            int parking = 0;
            for (int k = 0; k < stops.size(); k++) {
                if (stops.get(k).getAsJsonObject().get("StartTime").getAsString().startsWith(prefix)) {
                    parking++;
                }
            }
            int speeding = 0;
            for (Store.Alarm a : st.alarms) {
                if (a.DeviceId == d.DeviceId && a.type == 5 && a.Time.startsWith(prefix)) {
                    speeding++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("ReportId", list.size() + 1);
            o.addProperty("DeviceId", d.DeviceId);
            o.addProperty("Mileage", Math.round(metres / 10) / 100.0);
            o.addProperty("Parking", parking);
            o.addProperty("Speeding", speeding);
            o.addProperty("Date", DAY.format(day));
            list.add(o);
        }
        return Store.ok("List", list);
    }
}
