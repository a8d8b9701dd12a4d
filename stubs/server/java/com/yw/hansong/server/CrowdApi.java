/*
 * Stand-in for the HanSong tracker platform (not the real one): Crowd/* — groups of accounts that
 * share their devices' positions. A crowd device with Status 1 shares its position, 0 does not.
 * Crowd/Share hands out "hansong-crowd:<code>"; the app's join screen is missing from the client,
 * so joining is TrackerServer.joinCrowd (tests) only.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

class CrowdApi implements TrackerServer.Api {
    static final String SHARE_PREFIX = "hansong-crowd:";
    final Store st;

    CrowdApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) throws Exception {
        if (name.equals("List")) {
            JsonArray list = new JsonArray();
            for (Store.Crowd c : st.crowds.values()) {
                if (c.members.contains(u.UserId)) {
                    list.add(st.crowdJson(c));
                }
            }
            return Store.ok("List", list);
        }
        if (name.equals("Update")) {
            return update(u, p);
        }
        Store.Crowd c = st.crowds.get(Store.i(p, "CrowdId"));
        if (c == null || !c.members.contains(u.UserId)) {
            return Store.err("Group not found");
        }
        switch (name) {
            case "Del": return del(u, p, c);
            case "Quit": return quit(u, c);
            case "DelUser": return delUser(u, p, c);
            case "Share": return share(c);
            case "Monitor": return monitor(c, Store.s(p, "MapType"));
            case "AddDevice": return addDevice(u, p, c);
            case "DelDevice": return delDevice(u, p, c);
            case "UpdateDevice": return updateDevice(u, p, c);
            default: return null;
        }
    }

    /** CrowdId 0 makes a new crowd owned by the account. */
    JsonObject update(Store.User u, JsonObject p) throws Exception {
        Store.Crowd c = st.crowds.get(Store.i(p, "CrowdId"));
        if (c == null) {
            if (Store.i(p, "CrowdId") != 0) {
                return Store.err("Group not found");
            }
            c = new Store.Crowd();
            c.CrowdId = st.newId();
            c.UserId = u.UserId;
            c.members.add(u.UserId);
            st.crowds.put(c.CrowdId, c);
        } else if (c.UserId != u.UserId) {
            return Store.err("Only the group's owner can change it");
        }
        if (Store.has(p, "Name")) {
            c.Name = Store.s(p, "Name");
        }
        if (Store.has(p, "Avatar") && !Store.s(p, "Avatar").isEmpty()) {
            c.Avatar = st.saveUpload("avatar", "crowd" + c.CrowdId + "-" + st.newId() + ".jpg", Store.s(p, "Avatar"));
        }
        return Store.ok("Crowd", st.crowdJson(c));
    }

    JsonObject del(Store.User u, JsonObject p, Store.Crowd c) {
        if (c.UserId != u.UserId) {
            return Store.err("Only the group's owner can delete it");
        }
        if (!u.password.equals(Store.s(p, "Password"))) {
            return Store.err("Wrong password");
        }
        st.crowds.remove(c.CrowdId);
        return Store.ok();
    }

    JsonObject quit(Store.User u, Store.Crowd c) {
        if (c.UserId == u.UserId) {
            return Store.err("The owner cannot leave the group; delete it instead");
        }
        removeMember(c, u.UserId);
        return Store.ok();
    }

    JsonObject delUser(Store.User u, JsonObject p, Store.Crowd c) {
        int userId = Store.i(p, "UserId");
        if (c.UserId != u.UserId || userId == u.UserId) {
            return Store.err("Only the group's owner can remove members");
        }
        removeMember(c, userId);
        return Store.ok("Crowd", st.crowdJson(c));
    }

    void removeMember(Store.Crowd c, int userId) {
        c.members.remove(Integer.valueOf(userId));
        Iterator<Store.CrowdDevice> it = c.devices.iterator();
        while (it.hasNext()) {
            if (it.next().userId == userId) {
                it.remove();
            }
        }
    }

    JsonObject share(Store.Crowd c) {
        if (c.shareCode == null) {
            c.shareCode = st.newShareCode();
        }
        return Store.reply(0, SHARE_PREFIX + c.shareCode);
    }

    /** Adds the account to the crowd whose Crowd/Share text (or bare code) this is. */
    JsonObject join(Store.User u, String shareText) {
        String code = shareText.startsWith(SHARE_PREFIX) ? shareText.substring(SHARE_PREFIX.length()) : shareText;
        for (Store.Crowd c : st.crowds.values()) {
            if (u != null && code.equals(c.shareCode)) {
                if (!c.members.contains(u.UserId)) {
                    c.members.add(u.UserId);
                }
                return Store.ok("Crowd", st.crowdJson(c));
            }
        }
        return Store.err("Group not found");
    }

    /** Last positions of the crowd's devices that share them. */
    JsonObject monitor(Store.Crowd c, String mapType) {
        JsonArray list = new JsonArray();
        for (Store.CrowdDevice cd : c.devices) {
            Store.Device d = st.devices.get(cd.DeviceId);
            Store.Position pos = st.last(d);
            if (cd.Status == 1 && pos != null) {
                JsonObject live = st.locationJson(pos, d, true, mapType);
                JsonObject o = new JsonObject();
                o.addProperty("LocationId", pos.LocationId);
                o.addProperty("DeviceId", d.DeviceId);
                o.addProperty("Type", pos.Type);
                o.add("Lat", live.get("Lat"));
                o.add("Lng", live.get("Lng"));
                o.addProperty("Time", pos.Time);
                o.addProperty("Name", cd.Name);
                o.add("StatusTime", live.get("StatusTime"));
                o.add("Status", live.get("Status"));
                list.add(o);
            }
        }
        return Store.ok("List", list);
    }

    Store.CrowdDevice find(Store.Crowd c, int deviceId) {
        for (Store.CrowdDevice cd : c.devices) {
            if (cd.DeviceId == deviceId) {
                return cd;
            }
        }
        return null;
    }

    JsonObject addDevice(Store.User u, JsonObject p, Store.Crowd c) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        if (find(c, d.DeviceId) != null) {
            return Store.err("This device is already in the group");
        }
        Store.CrowdDevice cd = new Store.CrowdDevice();
        cd.DeviceId = d.DeviceId;
        cd.CrowdId = c.CrowdId;
        cd.Name = Store.s(p, "Name").isEmpty() ? d.Name : Store.s(p, "Name");
        cd.Model = d.UserId == u.UserId ? 0 : 1;
        cd.Status = Store.i(p, "Status");
        cd.userId = u.UserId;
        c.devices.add(cd);
        return Store.ok("Crowd", st.crowdJson(c));
    }

    JsonObject delDevice(Store.User u, JsonObject p, Store.Crowd c) {
        Store.CrowdDevice cd = find(c, Store.i(p, "DeviceId"));
        if (cd == null || (cd.userId != u.UserId && c.UserId != u.UserId)) {
            return Store.err("Device not found");
        }
        c.devices.remove(cd);
        return Store.ok("Crowd", st.crowdJson(c));
    }

    JsonObject updateDevice(Store.User u, JsonObject p, Store.Crowd c) {
        Store.CrowdDevice cd = find(c, Store.i(p, "DeviceId"));
        if (cd == null || cd.userId != u.UserId) {
            return Store.err("Device not found");
        }
        if (!Store.s(p, "Name").isEmpty()) {
            cd.Name = Store.s(p, "Name");
        }
        cd.Status = Store.i(p, "Status");
        return Store.ok("Crowd", st.crowdJson(c));
    }
}
