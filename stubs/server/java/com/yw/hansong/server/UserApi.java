/*
 * Stand-in for the HanSong tracker platform (not the real one): User/* — accounts, sessions
 * (LoginId), the mailed codes (printed instead, see Store.newCode) and notification settings.
 */
package com.yw.hansong.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class UserApi implements TrackerServer.Api {
    final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) throws Exception {
        switch (name) {
            case "Login": return login(p);
            case "Logout": return logout(p);
            case "RegisterCheck": return registerCheck(p);
            case "Register": return register(p);
            case "ForgotCheck": return forgotCheck(p);
            case "ForgotReset": return forgotReset(p);
            case "ChangePassword": return changePassword(u, p);
            case "Update": return update(u, p);
            case "NotificationSet": return notificationSet(u, p);
            case "UpdatePush": return updatePush(u, p);
            default: return null;
        }
    }

    JsonObject login(JsonObject p) {
        Store.User u = st.userByEmail(Store.s(p, "Email"));
        if (u == null) {
            return Store.err("This account does not exist");
        }
        if (!u.password.equals(Store.s(p, "Password"))) {
            return Store.err("Wrong password");
        }
        u.appId = Store.s(p, "AppID");
        String loginId = st.newSession(u);
        return Store.ok("ModelVersion", Store.CATALOGUE_VERSION, "User", st.userJson(u, loginId),
                "Device", st.deviceList(u));
    }

    JsonObject logout(JsonObject p) {
        st.sessions.remove(Store.s(p, "LoginId"));
        return Store.ok();
    }

    JsonObject registerCheck(JsonObject p) {
        String email = Store.s(p, "Email").trim();
        if (email.isEmpty()) {
            return Store.err("parameter_error");
        }
        if (st.userByEmail(email) != null) {
            return Store.err("This account is already registered");
        }
        st.newCode(email);
        return Store.ok();
    }

    JsonObject register(JsonObject p) {
        String email = Store.s(p, "Email").trim();
        if (st.userByEmail(email) != null) {
            return Store.err("This account is already registered");
        }
        if (!st.codeMatches(email, Store.s(p, "CheckCode"))) {
            return Store.err("Wrong verification code");
        }
        st.codes.remove(Store.key(email));
        Store.User u = new Store.User();
        u.UserId = st.newId();
        u.Email = email;
        u.Name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.password = Store.s(p, "Password");
        st.users.put(u.UserId, u);
        return Store.ok("User", st.userJson(u, st.newSession(u)), "Device", new JsonArray());
    }

    JsonObject forgotCheck(JsonObject p) {
        String email = Store.s(p, "Email").trim();
        if (st.userByEmail(email) == null) {
            return Store.err("This account does not exist");
        }
        st.newCode(email);
        return Store.ok();
    }

    JsonObject forgotReset(JsonObject p) {
        String email = Store.s(p, "Email").trim();
        Store.User u = st.userByEmail(email);
        if (u == null) {
            return Store.err("This account does not exist");
        }
        if (!st.codeMatches(email, Store.s(p, "CheckCode"))) {
            return Store.err("Wrong verification code");
        }
        st.codes.remove(Store.key(email));
        u.password = Store.s(p, "Password");
        return Store.ok();
    }

    JsonObject changePassword(Store.User u, JsonObject p) {
        if (!u.password.equals(Store.s(p, "Password"))) {
            return Store.err("Wrong password");
        }
        u.password = Store.s(p, "NewPassword");
        return Store.ok();
    }

    JsonObject update(Store.User u, JsonObject p) throws Exception {
        if (Store.has(p, "Avatar")) {
            u.Avatar = st.saveUpload("avatar", "user" + u.UserId + "-" + st.newId() + ".jpg", Store.s(p, "Avatar"));
        }
        if (Store.has(p, "Name")) {
            u.Name = Store.s(p, "Name");
        }
        if (Store.has(p, "Phone")) {
            u.Phone = Store.s(p, "Phone");
        }
        if (Store.has(p, "Address")) {
            u.Address = Store.s(p, "Address");
        }
        return Store.ok("User", st.userJson(u, Store.s(p, "LoginId")));
    }

    JsonObject notificationSet(Store.User u, JsonObject p) {
        u.Notification = Store.b(p, "Notification", u.Notification);
        u.NotificationSound = Store.b(p, "NotificationSound", u.NotificationSound);
        u.NotificationVibration = Store.b(p, "NotificationVibration", u.NotificationVibration);
        u.NotificationSMS = Store.b(p, "NotificationSMS", u.NotificationSMS);
        u.NotificationSilentModel = Store.b(p, "NotificationSilentModel", u.NotificationSilentModel);
        if (Store.has(p, "NotificationSilentModelStartTime")) {
            u.NotificationSilentModelStartTime = Store.s(p, "NotificationSilentModelStartTime");
        }
        if (Store.has(p, "NotificationSilentModelEndTime")) {
            u.NotificationSilentModelEndTime = Store.s(p, "NotificationSilentModelEndTime");
        }
        return Store.ok();
    }

    JsonObject updatePush(Store.User u, JsonObject p) {
        u.appId = Store.s(p, "AppID");
        return Store.ok();
    }
}
