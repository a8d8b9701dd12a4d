/*
 * Stand-in for the HanSong tracker platform (not the real one): Location/* — answers from the
 * positions devices reported through the side door. The WGS-84 fixes are returned in the datum
 * of the request's MapType (Store.datum); location Type codes: 1 GPS, 2 LBS, 3 Wi-Fi.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class LocationApi implements TrackerServer.Api {
    final Store st;

    LocationApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) {
        switch (name) {
            case "Monitor": return monitor(u, p);
            case "Tracking": return tracking(u, p);
            case "History": return history(u, p);
            case "GeocoderSearch": return Store.ok("Address", Store.address(Store.d(p, "Lat"), Store.d(p, "Lng")));
            default: return null;
        }
    }

    JsonObject monitor(Store.User u, JsonObject p) {
        JsonArray list = new JsonArray();
        for (Store.Device d : st.devicesOf(u)) {
            if (st.last(d) != null) {
                list.add(st.locationJson(st.last(d), d, true, Store.s(p, "MapType")));
            }
        }
        return Store.ok("List", list);
    }

    JsonObject tracking(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        if (st.last(d) == null) {
            return Store.err("This device has not reported a position yet");
        }
        return Store.ok("Location", st.locationJson(st.last(d), d, true, Store.s(p, "MapType")));
    }

    /** Positions between StartTime and EndTime, oldest first; LBS/WIFI false leave those fixes out. */
    JsonObject history(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        long from = Store.parse(Store.s(p, "StartTime"));
        long to = Store.parse(Store.s(p, "EndTime"));
        boolean lbs = Store.b(p, "LBS", true);
        boolean wifi = Store.b(p, "WIFI", true);
        JsonArray list = new JsonArray();
        for (Store.Position pos : d.track) {
            if ((from < 0 || pos.t >= from) && (to < 0 || pos.t <= to)
                    && (lbs || !pos.Type.contains("2")) && (wifi || !pos.Type.contains("3"))) {
                list.add(st.locationJson(pos, d, false, Store.s(p, "MapType")));
            }
        }
        return Store.ok("List", list);
    }
}
