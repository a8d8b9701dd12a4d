/*
 * Stand-in for the HanSong tracker platform (not the real one): Other/* — update check (the latest
 * version a run set, see TrackerServer.setLatestVersion; 0 until then), the instructions page
 * (its URL comes back in Message, the page is GET /Instruction), feedback and the app's error logs
 * (kept in memory; logs are also printed).
 */
package com.yw.hansong.server;

import com.google.gson.JsonObject;

class OtherApi implements TrackerServer.Api {
    static final String INSTRUCTION = "<html><body><h3>HanSong</h3>"
            + "<p>Add your tracker with its IMEI, then follow it on the map, play back its route,"
            + " set fences and read its alarms.</p></body></html>";
    final Store st;

    OtherApi(Store st) {
        this.st = st;
    }

    @Override
    public JsonObject handle(String name, Store.User u, JsonObject p) throws Exception {
        switch (name) {
            case "CheckUpdate": return Store.ok("Version", st.latestVersion, "Url", st.updateUrl);
            case "Instruction": return Store.reply(0, "http://www.server.example:" + st.port + "/Instruction");
            case "Feedback": return feedback(u, p);
            case "AndroidError": return androidError(u, p);
            default: return null;
        }
    }

    /** Pic is a comma list of Base64 images; they are kept under /Upload/feedback/. */
    JsonObject feedback(Store.User u, JsonObject p) throws Exception {
        int id = st.newId();
        StringBuilder pics = new StringBuilder();
        String[] images = Store.s(p, "Pic").split(",");
        for (int k = 0; k < images.length; k++) {
            if (!images[k].trim().isEmpty()) {
                pics.append(' ').append(st.saveUpload("feedback", id + "-" + k + ".jpg", images[k]));
            }
        }
        st.feedback.add("#" + id + " user " + u.UserId + " " + Store.s(p, "Sender") + " <" + Store.s(p, "Email")
                + ">: " + Store.s(p, "Content") + pics);
        return Store.ok();
    }

    JsonObject androidError(Store.User u, JsonObject p) {
        String log = "AndroidError from " + (u == null ? "a logged-out app" : "user " + u.UserId) + ", "
                + Store.s(p, "Version") + ", " + Store.s(p, "PhoneModel") + ", Android " + Store.s(p, "AndroidVersion")
                + ":\n" + Store.s(p, "Content");
        st.errors.add(log);
        System.out.println(log);
        return Store.ok();
    }
}
