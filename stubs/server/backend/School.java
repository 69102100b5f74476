/**
 * Backend stand-in: the school tab — the team's users (data.json "school_users") counted per
 * level ("levels"), listed by level, registration date and user, and searched by username.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class School implements Backend.Api {

    @Override
    public void register(Backend b) {
        // data: [{"level", "name", "icon", "count"}...], one per level
        b.route("/api/v1/market/statistics", r -> {
            List<JsonObject> team = team(b, r);
            JsonArray d = new JsonArray();
            for (JsonObject lv : b.table("levels")) {
                JsonObject level = lv.deepCopy();
                int count = 0;
                for (JsonObject u : team) {
                    count += Backend.eq(u, "level", level.get("level").getAsString()) ? 1 : 0;
                }
                level.addProperty("count", count);
                d.add(level);
            }
            return d;
        });
        // data: page of MakerUserBean, filtered by "level" when sent
        b.route("/api/v1/market/lists", r -> {
            List<JsonObject> team = new ArrayList<>();
            for (JsonObject u : team(b, r)) {
                if (!r.has("level") || Backend.eq(u, "level", r.str("level"))) {
                    team.add(u);
                }
            }
            return Backend.page(team, r);
        });
        // data: page of MakerUserBean whose username contains "username"
        b.route("/api/v1/market/search", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : b.table("school_users")) {
                if (u.get("username").getAsString().contains(r.str("username"))) {
                    found.add(u);
                }
            }
            return Backend.page(found, r);
        });
    }

    /** The team within start_time..end_time ("yyyy-MM-dd", either may be empty); only user_id when sent. */
    static List<JsonObject> team(Backend b, Backend.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : b.table("school_users")) {
            String day = u.get("createtime_text").getAsString().substring(0, 10);
            if ((!r.has("start_time") || day.compareTo(r.str("start_time")) >= 0)
                    && (!r.has("end_time") || day.compareTo(r.str("end_time")) <= 0)
                    && (!r.has("user_id") || Backend.eq(u, "id", r.str("user_id")))) {
                out.add(u);
            }
        }
        return out;
    }
}
