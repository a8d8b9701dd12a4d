/*
 * Stand-in for the HanSong tracker platform (not the real one): the devices' side door. Devices
 * are not rebuilt; a run reports for an IMEI what its device would have sent, and the platform
 * endpoints answer from that. An IMEI the platform hasn't seen becomes a device (not yet added
 * to any account). Any report marks the device online for 10 minutes.
 *
 * POST /Device/Report (or TrackerServer.report(json)), Content-Type application/json, one object:
 * {
 *   "IMEI": "860000000000012",                        required
 *   "PhoneNumber": "13800000000",                      the number of the device's SIM, optional
 *   "ExpireDate": "2024-01-01",                        end of the paid service (UTC), optional; a past
 *                                                      date expires it: Device/List Status 4, Monitor offline
 *   "Position": {"Lat": 22.5431, "Lng": 114.0579,      decimal degrees, WGS-84 as a device's fix
 *                "Time": "2024-05-01 08:00:00",        UTC, default now
 *                "Speed": 0.0, "Course": 0,            km/h, degrees
 *                "Status": 1,                          0 ACC off, 1 ACC on, 2 exception, 3 detecting
 *                "Type": "1",                          1 GPS, 2 LBS, 3 Wi-Fi
 *                "Battery": 80, "Charge": false,       default: the previous values (-100 = none)
 *                "CustomerStatus": "", "CustomerStatus2": ""},
 *   "Alarm":    {"Type": 1,                            MessageType id (also accepted as "MessageType"):
 *                                                      1 SOS, 2 low battery, 3/4 fence in/out, 5 overspeed, 6 vibration
 *                "Text": "",                           added to the alarm's text
 *                "Lat": 22.5, "Lng": 114.0,            WGS-84; default: the last position (none: no map detail)
 *                "Time": "2024-05-01 08:00:00"},       UTC, default now
 *   "Chat":     {"Text": "hello"}                      or {"Voice": "<Base64 .amr>", "Length": 3}
 *                                                      or {"Photo": "<Base64 .jpg>"}; optional "Network": 1..3
 *   "Reply":    {"CommandRecordId": 12,                default: the newest command without a reply
 *                "Data": "OK"}                         the reply text ("Reply"/"Text" accepted too)
 * }
 * Parts may be combined. Answer: {"Code":0,"Message":"","DeviceId":5,"LocationId":..,"MessageId":..,
 * "CommandRecordId":..} (ids of what was stored), or Code -1 with the reason.
 */
package com.yw.hansong.server;

import com.google.gson.JsonObject;

import java.io.IOException;

class DeviceSide {
    final Store st;

    DeviceSide(Store st) {
        this.st = st;
    }

    JsonObject report(JsonObject p) throws IOException {
        String imei = Store.s(p, "IMEI").trim();
        if (imei.isEmpty()) {
            return Store.err("IMEI missing");
        }
        Store.Device d = st.deviceByImei(imei, true);
        long now = System.currentTimeMillis();
        if (!st.online(d)) {
            d.statusSince = now;
        }
        d.lastReport = now;
        if (p.has("PhoneNumber")) {
            d.PhoneNumber = Store.s(p, "PhoneNumber");
        }
        if (p.has("ExpireDate")) {
            d.ExpireDate = Store.s(p, "ExpireDate");
        }
        for (Store.CommandRecord r : st.commands) {
            if (r.deviceId == d.DeviceId) {
                r.Send = true;
            }
        }
        JsonObject answer = Store.ok("DeviceId", d.DeviceId);
        if (p.has("Position")) {
            answer.addProperty("LocationId", position(d, p.getAsJsonObject("Position"), now));
        }
        if (p.has("Alarm")) {
            JsonObject a = p.getAsJsonObject("Alarm");
            Store.Position last = st.last(d);
            boolean at = Store.has(a, "Lat") || last != null;
            long t = Store.parse(Store.s(a, "Time"));
            answer.addProperty("MessageId", alarm(d, Store.has(a, "Type") ? Store.i(a, "Type") : Store.i(a, "MessageType"),
                    Store.s(a, "Text"), at, Store.has(a, "Lat") ? Store.d(a, "Lat") : at ? last.Lat : 0,
                    Store.has(a, "Lat") ? Store.d(a, "Lng") : at ? last.Lng : 0, t < 0 ? now : t).MessageId);
        }
        if (p.has("Chat")) {
            answer.addProperty("MessageId", chat(d, p.getAsJsonObject("Chat"), now));
        }
        if (p.has("Reply")) {
            JsonObject r = p.getAsJsonObject("Reply");
            int id = Store.has(r, "CommandRecordId") ? Store.i(r, "CommandRecordId") : Store.i(r, "CommandId");
            String data = Store.has(r, "Data") ? Store.s(r, "Data") : Store.has(r, "Reply") ? Store.s(r, "Reply") : Store.s(r, "Text");
            Store.CommandRecord found = null;
            for (Store.CommandRecord c : st.commands) {
                if (c.deviceId == d.DeviceId && (id != 0 ? c.CommandRecordId == id : !c.Response)) {
                    found = c;
                }
            }
            if (found == null) {
                return Store.err("No such command for this device");
            }
            found.Response = true;
            found.ResponseTime = Store.fmt(now);
            found.ResponseData = data;
            answer.addProperty("CommandRecordId", found.CommandRecordId);
        }
        return answer;
    }

    int position(Store.Device d, JsonObject j, long now) {
        Store.Position last = st.last(d);
        Store.Position pos = new Store.Position();
        pos.LocationId = st.newId();
        pos.DeviceId = d.DeviceId;
        pos.Lat = Store.d(j, "Lat");
        pos.Lng = Store.d(j, "Lng");
        pos.t = Store.parse(Store.s(j, "Time"));
        if (pos.t < 0) {
            pos.t = now;
        }
        pos.Time = Store.fmt(pos.t);
        pos.UpdateTime = Store.fmt(now);
        pos.Speed = Store.d(j, "Speed");
        pos.Course = Store.i(j, "Course");
        pos.Status = Store.has(j, "Status") ? Store.i(j, "Status") : 1;
        pos.Type = Store.has(j, "Type") ? Store.s(j, "Type") : "1";
        pos.Battery = Store.has(j, "Battery") ? Store.i(j, "Battery") : last != null ? last.Battery : -100;
        pos.Charge = Store.b(j, "Charge", last != null && last.Charge);
        pos.CustomerStatus = Store.s(j, "CustomerStatus");
        pos.CustomerStatus2 = Store.s(j, "CustomerStatus2");
        if (last != null && last.Status != pos.Status) {
            d.statusSince = now;
        }
        // keep the track in time order and its running mileage (metres) right
        int at = d.track.size();
        while (at > 0 && d.track.get(at - 1).t > pos.t) {
            at--;
        }
        d.track.add(at, pos);
        for (int k = Math.max(at, 1); k < d.track.size(); k++) {
            Store.Position a = d.track.get(k - 1);
            Store.Position b = d.track.get(k);
            b.Mileage = a.Mileage + Store.distance(a.Lat, a.Lng, b.Lat, b.Lng);
        }
        checkFences(d, pos);
        return pos.LocationId;
    }

    /** Raises "Entered fence"/"Left fence" when the device crosses a fence bound to it. */
    void checkFences(Store.Device d, Store.Position pos) {
        for (Store.Fence f : st.fences.values()) {
            if (!f.Enable || !f.devices.containsKey(d.DeviceId)) {
                continue;
            }
            double[] at = Store.datum(pos.Lat, pos.Lng, f.mapType);
            boolean in = FenceApi.contains(f, at[0], at[1]);
            Boolean was = f.inside.put(d.DeviceId, in);
            if (was != null && was != in && (in ? f.Enter : f.Exit)) {
                alarm(d, in ? 3 : 4, f.Name, true, pos.Lat, pos.Lng, pos.t);
            }
        }
    }

    Store.Alarm alarm(Store.Device d, int type, String text, boolean detail, double lat, double lng, long t) {
        Store.Alarm a = new Store.Alarm();
        a.MessageId = st.newId();
        a.DeviceId = d.DeviceId;
        a.type = type;
        String name = "Alarm";
        for (int k = 0; k < Store.MESSAGE_TYPES.size(); k++) {
            JsonObject m = Store.MESSAGE_TYPES.get(k).getAsJsonObject();
            if (m.get("Id").getAsInt() == type) {
                name = m.get("Name").getAsString();
            }
        }
        a.Content = text.isEmpty() ? name : name + ": " + text;
        a.Detail = detail;
        a.lat = lat;
        a.lng = lng;
        a.t = t;
        a.Time = Store.fmt(t);
        st.alarms.add(a);
        return a;
    }

    int chat(Store.Device d, JsonObject j, long now) throws IOException {
        Store.Chat c = new Store.Chat();
        c.MessageId = st.newId();
        c.DeviceId = d.DeviceId;
        c.Source = 2;
        c.Name = d.Name;
        c.Avatar = d.Avatar;
        if (Store.has(j, "Voice")) {
            c.Type = 1;
            c.Content = st.saveUpload("chat", c.MessageId + ".amr", Store.s(j, "Voice"));
            c.Length = Store.i(j, "Length");
        } else if (Store.has(j, "Photo")) {
            c.Type = 2;
            c.Content = st.saveUpload("chat", c.MessageId + ".jpg", Store.s(j, "Photo"));
        } else {
            c.Type = 3;
            c.Content = Store.s(j, "Text");
        }
        c.Network = Store.i(j, "Network");
        c.IsRead = c.Type != 1;
        c.t = now;
        c.Time = Store.fmt(now);
        st.chats.add(c);
        return c.MessageId;
    }
}
