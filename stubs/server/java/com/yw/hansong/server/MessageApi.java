/*
 * Stand-in for the HanSong tracker platform (not the real one): Message/* — device alarms
 * (from the side door and from fences) and the chat ("dialog") between the app and a device.
 * Alarms and chat messages share one id space; deleting or clearing hides them for that account only.
 * Paging: *Last = older than MessageId (0 = newest), newest first; UserNext/DeviceNext = newer,
 * newest first; DialogNext and DialogHistory = newer, oldest first (as the client reads them).
 * DialogNext leaves out what the account itself sent: the app has those from the Send answers.
 */
package com.yw.hansong.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageApi implements TrackerServer.Api {
    final Store st;

    MessageApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) throws Exception {
        switch (name) {
            case "UserLast": return alarmPage(u, null, p, true);
            case "UserNext": return alarmPage(u, null, p, false);
            case "UserClear": return clearAlarms(u, null);
            case "DeviceLast": return deviceAlarms(u, p, true);
            case "DeviceNext": return deviceAlarms(u, p, false);
            case "DeviceClear": return st.device(u, p) == null ? Store.err("Device not found") : clearAlarms(u, st.device(u, p));
            case "Detail": return detail(u, p);
            case "Del": return delete(u, String.valueOf(Store.i(p, "MessageId")));
            case "BatchDel": return delete(u, Store.s(p, "MessageId"));
            case "SetRead": return setRead(u, p);
            case "DialogLast": return dialogPage(u, p, true);
            case "DialogNext": return dialogPage(u, p, false);
            case "DialogClear": return clearDialog(u, p);
            case "DialogHistory": return dialogHistory(u, p);
            case "SendText": return send(u, p, 3);
            case "SendVoice": return send(u, p, 1);
            case "SendPhoto": return send(u, p, 2);
            default: return null;
        }
    }

    /** Alarms the account sees (of one device, or of all its devices), filtered by MessageType ("3,7"; empty = all). */
    List<Store.Alarm> alarms(Store.User u, Store.Device only, JsonObject p) {
        List<Integer> types = Store.ids(Store.s(p, "MessageType"));
        List<Store.Alarm> list = new ArrayList<>();
        for (Store.Alarm a : st.alarms) {
            Store.Device d = st.devices.get(a.DeviceId);
            if (!a.hidden.contains(u.UserId) && st.canSee(u, d) && (only == null || only == d)
                    && (types.isEmpty() || types.contains(a.type))) {
                list.add(a);
            }
        }
        return list;
    }

    JsonObject alarmPage(Store.User u, Store.Device only, JsonObject p, boolean older) {
        return Store.page(alarms(u, only, p), Store.i(p, "MessageId"), Store.i(p, "Count"), older, true);
    }

    JsonObject deviceAlarms(Store.User u, JsonObject p, boolean older) {
        Store.Device d = st.device(u, p);
        return d == null ? Store.err("Device not found") : alarmPage(u, d, p, older);
    }

    JsonObject clearAlarms(Store.User u, Store.Device only) {
        for (Store.Alarm a : alarms(u, only, new JsonObject())) {
            a.hidden.add(u.UserId);
        }
        return Store.ok();
    }

    JsonObject detail(Store.User u, JsonObject p) {
        int id = Store.i(p, "MessageId");
        for (Store.Alarm a : alarms(u, null, new JsonObject())) {
            if (a.MessageId == id) {
                a.Read = true;
                JsonObject o = Store.GSON.toJsonTree(a).getAsJsonObject();
                double[] at = Store.datum(a.lat, a.lng, Store.s(p, "MapType"));
                o.addProperty("Lat", at[0]);
                o.addProperty("Lng", at[1]);
                o.addProperty("Address", a.Detail ? Store.address(at[0], at[1]) : "");
                return Store.ok("MessageDetail", o);
            }
        }
        return Store.err("Message not found");
    }

    /** Hides alarms or chat messages (comma list of ids) for this account. */
    JsonObject delete(Store.User u, String idList) {
        List<Integer> ids = Store.ids(idList);
        for (Store.Alarm a : st.alarms) {
            if (ids.contains(a.MessageId) && st.canSee(u, st.devices.get(a.DeviceId))) {
                a.hidden.add(u.UserId);
            }
        }
        for (Store.Chat c : st.chats) {
            if (ids.contains(c.MessageId) && st.canSee(u, st.devices.get(c.DeviceId))) {
                c.hidden.add(u.UserId);
            }
        }
        return Store.ok();
    }

    JsonObject setRead(Store.User u, JsonObject p) {
        for (Store.Chat c : st.chats) {
            if (c.MessageId == Store.i(p, "MessageId") && st.canSee(u, st.devices.get(c.DeviceId))) {
                c.IsRead = true;
            }
        }
        return Store.ok();
    }

    /** The device's chat for this account, between from and to (ms, -1 = open). */
    List<Store.Chat> chats(Store.User u, Store.Device d, long from, long to) {
        List<Store.Chat> list = new ArrayList<>();
        for (Store.Chat c : st.chats) {
            if (c.DeviceId == d.DeviceId && !c.hidden.contains(u.UserId)
                    && (from < 0 || c.t >= from) && (to < 0 || c.t <= to)) {
                list.add(c);
            }
        }
        return list;
    }

    JsonObject dialogPage(Store.User u, JsonObject p, boolean older) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        List<Store.Chat> list = chats(u, d, -1, -1);
        if (!older) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).userId == u.UserId) {
                    list.remove(i);
                }
            }
        }
        return Store.page(list, Store.i(p, "MessageId"), Store.i(p, "Count"), older, older);
    }

    JsonObject dialogHistory(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        List<Store.Chat> list = chats(u, d, Store.parse(Store.s(p, "StartTime")), Store.parse(Store.s(p, "EndTime")));
        return Store.page(list, Store.i(p, "MessageId"), Store.i(p, "Count"), false, false);
    }

    JsonObject clearDialog(Store.User u, JsonObject p) {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        for (Store.Chat c : chats(u, d, -1, -1)) {
            c.hidden.add(u.UserId);
        }
        return Store.ok();
    }

    /** A message from the app to the device; voice and photo arrive Base64-encoded and are kept under /Upload/chat/. */
    JsonObject send(Store.User u, JsonObject p, int type) throws Exception {
        Store.Device d = st.device(u, p);
        if (d == null) {
            return Store.err("Device not found");
        }
        String content = Store.s(p, "Content");
        if (content.isEmpty()) {
            return Store.err("parameter_error");
        }
        if (type == 1 && d.VoiceCount <= 0) {
            return Store.err("No voice messages left for this device");
        }
        Store.Chat c = new Store.Chat();
        c.MessageId = st.newId();
        c.DeviceId = d.DeviceId;
        c.Type = type;
        c.Source = 1;
        c.Name = u.Name;
        c.Avatar = u.Avatar;
        c.userId = u.UserId;
        c.Content = type == 3 ? content
                : st.saveUpload("chat", c.MessageId + (type == 1 ? ".amr" : ".jpg"), content);
        c.Length = Store.i(p, "Length");
        c.IsRead = true;
        c.t = System.currentTimeMillis();
        c.Time = Store.fmt(c.t);
        st.chats.add(c);
        if (type == 1) {
            d.VoiceCount--;
        }
        return Store.ok("Dialog", c);
    }
}
