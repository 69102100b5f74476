package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: content the app reads — app version, home page (index), its pop-up notice,
 * the special tab's strip and the article lists. All of it comes from data.json.
 */
class Content implements Backend.Api {

    @Override
    public void register(Backend b) {
        // data: {"version": "1.0.0", "url": ...}; AppUtil.needUpdate compares the version
        b.route("/api/v1/app_sitting/version_download", r -> b.data("app_version"));
        b.route("/api/v1/index/index", r -> {
            JsonObject d = new JsonObject();
            d.add("banner", wrap(b.table("banners")));
            d.add("banner2", wrap(b.table("banners2")));
            d.add("notice", array(b.table("notices")));
            d.add("article", array(first(byCategory(b.table("articles"), "1"), 4)));
            d.add("comment", array(first(b.table("comments"), 3)));
            return d;
        });
        // data: {"is_pop": 0|1, "notice": {"type": "content"|"image"|"video", "title", "content", "image", "video"}}
        b.route("/api/v1/index/renew_notice", r -> b.data("renew_notice"));
        // data: [SpecialTopBean...]
        b.route("/api/v1/special/index", r -> array(b.table("specials")));
        // data: {"lists": page of the category's articles}
        b.route("/api/v1/article/lists", r -> {
            JsonObject d = new JsonObject();
            d.add("lists", Backend.page(r.has("category") ? byCategory(b.table("articles"), r.str("category")) : b.table("articles"), r));
            return d;
        });
    }

    /** {"banner": [...]}: the shape HomeFragment reads for both banner places. */
    private static JsonObject wrap(List<JsonObject> banners) {
        JsonObject o = new JsonObject();
        o.add("banner", array(banners));
        return o;
    }

    static List<JsonObject> byCategory(List<JsonObject> items, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (Backend.eq(o, "category", category)) {
                out.add(o);
            }
        }
        return out;
    }

    static List<JsonObject> first(List<JsonObject> items, int n) {
        return items.subList(0, Math.min(n, items.size()));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
