/*
 * Stand-in for the HanSong tracker platform (not the real one): Command/* — commands the app sends
 * to a device are recorded; the device's reply comes through the side door (DeviceSide, "Reply").
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CommandApi implements TrackerServer.Api {
    final Store st;

    CommandApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        switch (name) {
            case "Send": return d == null ? Store.err("Device not found") : send(d, p);
            case "Info": return d == null ? Store.err("Device not found") : info(d);
            case "Result": return d == null ? Store.err("Device not found") : result(d, p);
            case "List": return d == null ? Store.err("Device not found")
                    : Store.page(records(d), Store.i(p, "CommandRecordId"), Store.i(p, "Count"), true, true);
            default: return null;
        }
    }

    JsonObject send(Store.Device d, JsonObject p) {
        String command = Store.s(p, "Command");
        Store.CommandRecord r = new Store.CommandRecord();
        r.CommandRecordId = st.newId();
        r.deviceId = d.DeviceId;
        r.command = command;
        r.Name = command;
        for (JsonElement t : Store.model(d.Model).getAsJsonArray("CommandType")) {
            if (t.getAsJsonObject().get("Command").getAsString().equals(command)) {
                r.Name = t.getAsJsonObject().get("Name").getAsString();
            }
        }
        r.Send = st.online(d);
        r.SendTime = Store.now();
        st.commands.add(r);
        d.lastParameters.put(command, Store.s(p, "Parameter"));
        JsonObject o = Store.ok("CommandRecord", r);
        o.addProperty("Message", r.Send ? "Command sent to the device"
                : "The device is offline; it gets the command when it connects");
        return o;
    }

    /**
     * Every command type of the device's model by its CommandTypeId, with the last parameters sent
     * with its command ("" if none yet); types that share a command share them.
     */
    JsonObject info(Store.Device d) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.model(d.Model).getAsJsonArray("CommandType")) {
            JsonObject t = e.getAsJsonObject();
            String parameter = d.lastParameters.get(t.get("Command").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("CommandTypeId", t.get("CommandTypeId").getAsInt());
            o.addProperty("Parameter", parameter == null ? "" : parameter);
            list.add(o);
        }
        return Store.ok("List", list);
    }

    JsonObject result(Store.Device d, JsonObject p) {
        for (Store.CommandRecord r : records(d)) {
            if (r.CommandRecordId == Store.i(p, "CommandRecordId")) {
                return Store.ok("CommandRecord", r);
            }
        }
        return Store.err("Command not found");
    }

    List<Store.CommandRecord> records(Store.Device d) {
        List<Store.CommandRecord> list = new ArrayList<>();
        for (Store.CommandRecord r : st.commands) {
            if (r.deviceId == d.DeviceId) {
                list.add(r);
            }
        }
        return list;
    }
}
