/*
 * Stand-in for the HanSong tracker platform (not the real one): Device/* — the account's devices
 * (added by IMEI or by a share code), their details, sharing and the model catalogue.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;

class DeviceApi implements TrackerServer.Api {
    final Store st;

    DeviceApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) throws Exception {
        switch (name) {
            case "List": return Store.ok("Version", Store.CATALOGUE_VERSION, "List", st.deviceList(u));
            case "GroupList": return groupList(u);
            case "Model": return Store.ok("Version", Store.CATALOGUE_VERSION, "List", Store.MODELS,
                    "MessageType", Store.MESSAGE_TYPES);
            case "Info": return info(u, p);
            case "Update": return update(u, p);
            case "Add": return add(u, p);
            case "AddShare": return addShare(u, p);
            case "Del": return del(u, p);
            case "Share": return share(u, p);
            case "SupervisorList": return supervisorList(u, p);
            case "DelSupervisor": return delSupervisor(u, p);
            default: return null;
        }
    }

    /** The platform has no way to make device groups, so every device is in the app's default group (-1). */
    JsonObject groupList(Store.User u) {
        return Store.ok("Version", Store.CATALOGUE_VERSION, "List", new JsonArray());
    }

    JsonObject info(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        return d == null ? Store.err("Device not found") : Store.ok("Device", st.deviceJson(d, u));
    }

    JsonObject update(Store.User u, JsonObject p) throws Exception {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        if (Store.has(p, "Avatar")) {
            d.Avatar = st.saveUpload("avatar", "device" + d.DeviceId + "-" + st.newId() + ".jpg", Store.s(p, "Avatar"));
        }
        if (Store.has(p, "Name")) {
            d.Name = Store.s(p, "Name");
        }
        if (Store.has(p, "IsGlWifi")) {
            d.IsGlWifi = Store.i(p, "IsGlWifi");
        }
        if (Store.has(p, "IsGlLbs")) {
            d.IsGlLbs = Store.i(p, "IsGlLbs");
        }
        if (Store.has(p, "Remark")) {
            d.Remark = Store.s(p, "Remark");
        }
        return Store.ok("Device", st.deviceJson(d, u));
    }

    JsonObject add(Store.User u, JsonObject p) {
        String imei = Store.s(p, "SerialNumber").trim();
        if (imei.isEmpty()) {
            return Store.err("Please enter the device's IMEI");
        }
        Store.Device d = st.deviceByImei(imei, true);
        if (st.canSee(u, d)) {
            return Store.err("This device is already in your list");
        }
        if (d.UserId != 0) {
            return Store.err("This device belongs to another account; ask its owner to share it");
        }
        d.UserId = u.UserId;
        if (!Store.s(p, "Name").trim().isEmpty()) {
            d.Name = Store.s(p, "Name").trim();
        }
        d.ExpireDate = Store.DATE.format(Instant.now().atOffset(ZoneOffset.UTC).plusYears(1));
        return Store.ok();
    }

    JsonObject addShare(Store.User u, JsonObject p) {
        String code = Store.s(p, "Share").trim().toUpperCase();
        for (Store.Device d : st.devices.values()) {
            if (code.equals(d.shareCode)) {
                if (st.canSee(u, d)) {
                    return Store.err("This device is already in your list");
                }
                d.supervisors.add(u.UserId);
                return Store.ok();
            }
        }
        return Store.err("This share code is not valid");
    }

    /** The owner gives the device up (it keeps its history on the platform); a user it was shared with only leaves. */
    JsonObject del(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        if (!u.password.equals(Store.s(p, "Password"))) {
            return Store.err("Wrong password");
        }
        if (d.UserId == u.UserId) {
            d.UserId = 0;
            d.supervisors.clear();
            d.shareCode = null;
        } else {
            d.supervisors.remove(u.UserId);
        }
        return Store.ok();
    }

    JsonObject share(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null || d.UserId != u.UserId) {
            return Store.err("Only the device's owner can share it");
        }
        if (d.shareCode == null) {
            d.shareCode = st.newShareCode();
        }
        return Store.reply(0, d.shareCode);
    }

    JsonObject supervisorList(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        JsonArray list = new JsonArray();
        for (int userId : d.supervisors) {
            Store.User s = st.users.get(userId);
            JsonObject o = new JsonObject();
            o.addProperty("UserId", s.UserId);
            o.addProperty("Name", s.Name);
            o.addProperty("Avatar", s.Avatar);
            o.addProperty("Email", s.Email);
            o.addProperty("Power", 2);
            o.addProperty("Status", 1);
            list.add(o);
        }
        return Store.ok("List", list);
    }

    JsonObject delSupervisor(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null || d.UserId != u.UserId) {
            return Store.err("Only the device's owner can do this");
        }
        d.supervisors.remove(Store.i(p, "UserId"));
        return Store.ok();
    }
}
