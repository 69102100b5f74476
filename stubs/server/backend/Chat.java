/**
 * Backend stand-in: customer-service chat. Staff come from data.json "chat_admins" {id, username,
 * avatar} (admin_id 0 = the first), the questions they offer from "chat_questions" {id, title,
 * answer}. Messages are kept in table "chat_messages": {id, type "message", user_id, admin_id,
 * itemType (1 staff, 0 the user), msg_type (0 text, 1 image, 3 question), content, content_app, qid,
 * createtime}.
 * WebSocket /websocket (JSON text frames, as im/SendMsg sends them): "login" ties the connection to
 * user_id; "service" is answered with the staff member (type "service": admin_id, username, avatar)
 * and the question list (msg_type 3, content the JSON list [{id, title}]); "message" is kept and
 * sent back to the user's connections, and a question (qid) gets the staff's answer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Chat implements Backend.Api {
    /** Open connection -> logged-in user id (guarded by the Backend). */
    private final Map<Session, String> users = new HashMap<>();

    @Override
    public void register(Backend b) {
        // data: [{admin_id, username, avatar, message, date}], one per staff member talked to, newest first
        b.route("/api/v1/chat/get-friend-list", r -> {
            String uid = r.needUser().get("id").getAsString();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : b.table("chat_messages")) {
                if (Backend.eq(m, "user_id", uid)) {
                    last.remove(m.get("admin_id").getAsString());
                    last.put(m.get("admin_id").getAsString(), m);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : last.values()) {
                JsonObject admin = admin(b, m.get("admin_id").getAsInt());
                JsonObject c = new JsonObject();
                c.add("admin_id", admin.get("id"));
                c.add("username", admin.get("username"));
                c.add("avatar", admin.get("avatar"));
                c.addProperty("message", m.get("msg_type").getAsInt() == 1 ? "[图片]" : m.get("content").getAsString());
                c.addProperty("date", m.get("createtime").getAsString());
                list.add(c);
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newest.add(list.get(i));
            }
            return newest;
        });
        // data: {"list": [...]}: page 1 is the newest 10 messages with admin_id, each page oldest first
        b.route("/api/v1/chat/index", r -> {
            String uid = r.needUser().get("id").getAsString();
            String adminId = admin(b, r.num("admin_id", 0)).get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : b.table("chat_messages")) {
                if (Backend.eq(m, "user_id", uid) && Backend.eq(m, "admin_id", adminId)) {
                    mine.add(0, m);
                }
            }
            JsonArray rows = Backend.page(mine, r).getAsJsonArray("data");
            JsonArray oldest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                oldest.add(rows.get(i));
            }
            JsonObject d = new JsonObject();
            d.add("list", oldest);
            return d;
        });
        b.context().addServlet(new ServletHolder(new WebSocketServlet() {
            @Override
            public void configure(WebSocketServletFactory factory) {
                factory.setCreator((req, resp) -> new WebSocketAdapter() {
                    @Override
                    public void onWebSocketText(String text) {
                        synchronized (b) {
                            receive(b, getSession(), JsonParser.parseString(text).getAsJsonObject());
                        }
                    }

                    @Override
                    public void onWebSocketClose(int statusCode, String reason) {
                        synchronized (b) {
                            users.remove(getSession());
                        }
                        super.onWebSocketClose(statusCode, reason);
                    }
                });
            }
        }), "/websocket");
    }

    private void receive(Backend b, Session s, JsonObject m) {
        String type = str(m, "type");
        if (type.equals("login")) {
            if (b.find("users", "id", str(m, "user_id")) != null) {
                users.put(s, str(m, "user_id"));
            }
            return;
        }
        String uid = users.get(s);
        if (uid == null) {
            return; // not logged in
        }
        JsonObject admin = admin(b, m.has("admin_id") ? m.get("admin_id").getAsInt() : 0);
        if (type.equals("service")) {
            JsonObject service = new JsonObject();
            service.addProperty("type", "service");
            service.add("admin_id", admin.get("id"));
            service.add("username", admin.get("username"));
            service.add("avatar", admin.get("avatar"));
            send(s, service);
            JsonArray questions = new JsonArray();
            for (JsonObject q : b.table("chat_questions")) {
                JsonObject t = new JsonObject();
                t.add("id", q.get("id"));
                t.add("title", q.get("title"));
                questions.add(t);
            }
            send(s, message(uid, admin, 1, 3, questions.toString(), ""));
        } else if (type.equals("message")) {
            JsonObject kept = b.insert("chat_messages", message(uid, admin, 0, m.get("msg_type").getAsInt(), str(m, "content"), str(m, "content_app")));
            kept.addProperty("qid", str(m, "qid"));
            toUser(uid, kept);
            JsonObject q = kept.get("msg_type").getAsInt() == 3 ? b.find("chat_questions", "id", str(m, "qid")) : null;
            if (q != null) {
                toUser(uid, b.insert("chat_messages", message(uid, admin, 1, 0, q.get("answer").getAsString(), "")));
            }
        }
    }

    /** The staff member with that id; 0 or unknown: the first. */
    private static JsonObject admin(Backend b, int id) {
        JsonObject a = b.find("chat_admins", "id", String.valueOf(id));
        return a != null ? a : b.table("chat_admins").get(0);
    }

    private static JsonObject message(String uid, JsonObject admin, int itemType, int msgType, String content, String contentApp) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "message");
        m.addProperty("user_id", Integer.parseInt(uid));
        m.add("admin_id", admin.get("id"));
        m.addProperty("itemType", itemType);
        m.addProperty("msg_type", msgType);
        m.addProperty("content", content);
        m.addProperty("content_app", contentApp);
        m.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return m;
    }

    private void toUser(String uid, JsonObject m) {
        for (Map.Entry<Session, String> e : users.entrySet()) {
            if (e.getValue().equals(uid)) {
                send(e.getKey(), m);
            }
        }
    }

    private static void send(Session s, JsonObject m) {
        try {
            s.getRemote().sendString(m.toString());
        } catch (IOException e) {
            System.err.println("chat: send failed: " + e);
        }
    }

    private static String str(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
