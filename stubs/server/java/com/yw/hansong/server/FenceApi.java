/*
 * Stand-in for the HanSong tracker platform (not the real one): ElectricFence/* — an account's
 * fences (circle: Lat/Lng/Radius, polygon: "lat,lng|lat,lng|...") and the devices bound to them.
 * Fences are kept in the datum of the MapType they were saved with, and answered as saved.
 * DeviceSide raises "Entered fence"/"Left fence" alarms when a bound device crosses one.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FenceApi implements TrackerServer.Api {
    final Store st;

    FenceApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) {
        Store.Fence f = st.fences.get(Store.i(p, "ElectricFenceId"));
        if (f != null && f.UserId != u.UserId) {
            f = null;
        }
        switch (name) {
            case "List": return list(u, p, null);
            case "ListByDevice": return st.device(u, p) == null ? Store.err("Device not found") : list(u, p, st.device(u, p));
            case "Update": return update(u, p, f);
            case "Del":
                if (f == null) {
                    return Store.err("Fence not found");
                }
                st.fences.remove(f.ElectricFenceId);
                return Store.ok();
            case "DelByDevice":
                if (f == null) {
                    return Store.err("Fence not found");
                }
                f.devices.remove(Store.i(p, "DeviceId"));
                return Store.ok();
            case "DeviceList": return f == null ? Store.err("Fence not found") : deviceList(f);
            case "UpdateDeviceList": return f == null ? Store.err("Fence not found") : updateDeviceList(u, p, f);
            default: return null;
        }
    }

    /** The account's fences (optionally those bound to one device) after ElectricFenceId, oldest first. */
    JsonObject list(Store.User u, JsonObject p, Store.Device d) {
        List<Store.Fence> list = new ArrayList<>();
        for (Store.Fence f : st.fences.values()) {
            if (f.UserId == u.UserId && (d == null || f.devices.containsKey(d.DeviceId))) {
                list.add(f);
            }
        }
        return Store.page(list, Store.i(p, "ElectricFenceId"), Store.i(p, "Count"), false, false);
    }

    /** ElectricFenceId 0 makes a new fence. */
    JsonObject update(Store.User u, JsonObject p, Store.Fence f) {
        if (f == null) {
            if (Store.i(p, "ElectricFenceId") != 0) {
                return Store.err("Fence not found");
            }
            f = new Store.Fence();
            f.ElectricFenceId = st.newId();
            f.UserId = u.UserId;
            f.CreateTime = Store.now();
            st.fences.put(f.ElectricFenceId, f);
        }
        f.ElectricFenceType = Store.i(p, "ElectricFenceType");
        f.Name = Store.s(p, "Name");
        f.Lat = Store.d(p, "Lat");
        f.Lng = Store.d(p, "Lng");
        f.Radius = Store.i(p, "Radius");
        f.Polygon = Store.s(p, "Polygon");
        f.mapType = Store.s(p, "MapType");
        f.Enable = Store.b(p, "Enable", true);
        f.Enter = Store.b(p, "Enter", false);
        f.Exit = Store.b(p, "Exit", false);
        f.Remark = Store.s(p, "Remark");
        f.UpdateTime = Store.now();
        f.inside.clear();
        return Store.ok("ElectricFence", f);
    }

    JsonObject deviceList(Store.Fence f) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : f.devices.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("DeviceId", e.getKey());
            o.addProperty("ElectricFenceId", f.ElectricFenceId);
            o.addProperty("CreateTime", e.getValue());
            o.addProperty("UpdateTime", e.getValue());
            list.add(o);
        }
        return Store.ok("List", list);
    }

    /** DeviceId is a comma list ("3,7") that replaces the fence's devices. */
    JsonObject updateDeviceList(Store.User u, JsonObject p, Store.Fence f) {
        Map<Integer, String> devices = new LinkedHashMap<>();
        for (int id : Store.ids(Store.s(p, "DeviceId"))) {
            Store.Device d = st.devices.get(id);
            if (d != null && st.canSee(u, d)) {
                devices.put(id, f.devices.containsKey(id) ? f.devices.get(id) : Store.now());
            }
        }
        f.devices.clear();
        f.devices.putAll(devices);
        return Store.ok();
    }

    /** Whether a point lies in the fence (circle by distance, polygon by ray casting). */
    static boolean contains(Store.Fence f, double lat, double lng) {
        if (f.ElectricFenceType == 0) {
            return Store.distance(f.Lat, f.Lng, lat, lng) <= f.Radius;
        }
        List<double[]> pts = new ArrayList<>();
        for (String pair : f.Polygon.split("\\|")) {
            String[] ll = pair.split(",");
            if (ll.length == 2) {
                pts.add(new double[] {Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())});
            }
        }
        boolean in = false;
        for (int a = 0, b = pts.size() - 1; a < pts.size(); b = a++) {
            double[] pa = pts.get(a);
            double[] pb = pts.get(b);
            if ((pa[0] > lat) != (pb[0] > lat)
                    && lng < (pb[1] - pa[1]) * (lat - pa[0]) / (pb[0] - pa[0]) + pa[1]) {
                in = !in;
            }
        }
        return in;
    }
}
