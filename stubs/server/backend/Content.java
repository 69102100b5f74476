/**
 * Backend stand-in: content the app reads — app version, home page (index), its pop-up notice,
 * the special tab's strip, the article lists and pages, search, the course (table "courses" with
 * its catalogue) and its comments ("comments"), the share page; and what users keep: favourites
 * (table "hides": user_id, goods_id). A course counts as bought when its id is in the user's
 * "paid_goods" array (kept by the orders area; none by default).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
            d.add("comment", commentRows(b, first(b.table("comments"), 3)));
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
        // keyWord -> {"service": [FunctionBean], "case": [articles of category 1], "article": [category 2]}
        b.route("/api/v1/index/search", r -> {
            String kw = r.str("keyWord").trim();
            JsonObject d = new JsonObject();
            d.add("service", array(matching(b.table("services"), "name", kw)));
            d.add("case", array(matching(byCategory(b.table("articles"), "1"), "title", kw)));
            d.add("article", array(matching(byCategory(b.table("articles"), "2"), "title", kw)));
            return d;
        });
        // data: {"data": article}; image paths in its HTML become full URLs
        b.route("/api/v1/article/detail", r -> {
            JsonObject a = b.find("articles", "id", r.str("id"));
            if (a == null) {
                throw new Backend.ApiError("文章不存在");
            }
            a = a.deepCopy();
            a.addProperty("content", a.get("content").getAsString().replace("\"/static/", "\"" + b.baseUrl() + "/static/"));
            JsonObject d = new JsonObject();
            d.add("data", a);
            return d;
        });
        // data: {"banner": BannerBean} of the ad position
        b.route("/api/v1/position/details", r -> {
            JsonObject p = b.find("positions", "id", r.str("id"));
            if (p == null) {
                throw new Backend.ApiError("广告位不存在");
            }
            return p;
        });
        // The course page: the course "id" (the first course without one) with the user's state (favourite, bought, shares)
        b.route("/api/v1/goods/info", r -> {
            JsonObject c = r.has("id") ? b.find("courses", "id", r.str("id")) : b.table("courses").get(0);
            if (c == null) {
                throw new Backend.ApiError("课程不存在");
            }
            JsonObject d = c.deepCopy();
            String id = c.get("id").getAsString();
            d.addProperty("num", lessons(c));
            d.addProperty("HowMany", c.get("num").getAsInt());
            d.addProperty("hide_type", r.user != null && hide(b, r.user, id) != null ? "1" : "0");
            d.addProperty("purchase_type", r.user != null && bought(r.user, id) ? 1 : 0);
            d.addProperty("share_record", r.user == null ? 0 : shareRecord(b, r.user));
            d.addProperty("comment_total", byGoods(b, id).size());
            return d;
        });
        // data: page of ClasssCommentBean of the course "id"
        b.route("/api/v1/goods/comment", r -> {
            JsonObject p = Backend.page(byGoods(b, r.str("id")), r);
            JsonArray rows = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("data")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("image", c.remove("images"));
                c.addProperty("day", c.get("createtime").getAsString().substring(0, 10));
                rows.add(c);
            }
            p.add("data", rows);
            return p;
        });
        // type 1 keeps the course as a favourite, type 2 drops it
        b.route("/api/v1/goods/hide", r -> {
            JsonObject u = r.needUser();
            if (b.find("courses", "id", r.str("goods_id")) == null) {
                throw new Backend.ApiError("课程不存在");
            }
            JsonObject h = hide(b, u, r.str("goods_id"));
            if (r.num("type", 0) == 1 && h == null) {
                h = new JsonObject();
                h.add("user_id", u.get("id"));
                h.addProperty("goods_id", r.str("goods_id"));
                b.insert("hides", h);
            } else if (r.num("type", 0) == 2 && h != null) {
                b.table("hides").remove(h);
            }
            r.msg = r.num("type", 0) == 1 ? "收藏成功" : "已取消收藏";
            return null;
        });
        // data: page of CommentBean (comment with its course)
        b.route("/api/v1/comment/list", r -> {
            JsonObject p = Backend.page(b.table("comments"), r);
            List<JsonObject> rows = new ArrayList<>();
            p.getAsJsonArray("data").forEach(e -> rows.add(e.getAsJsonObject()));
            p.add("data", commentRows(b, rows));
            return p;
        });
        // data: the user's favourites, a page of CollectionBean
        b.route("/api/v1/hide/index", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : b.table("hides")) {
                JsonObject c = b.find("courses", "id", h.get("goods_id").getAsString());
                if (Backend.eq(h, "user_id", u.get("id").getAsString()) && c != null) {
                    rows.add(courseRow(c));
                }
            }
            return Backend.page(rows, r);
        });
        // data: the user's bought courses, a page of CurriculumBean
        b.route("/api/v1/course/list", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.table("courses")) {
                if (bought(u, c.get("id").getAsString())) {
                    rows.add(courseRow(c));
                }
            }
            return Backend.page(rows, r);
        });
        // data: the link a friend registers by, with this user as recommender
        b.route("/api/v1/index/recomLoginUrl", r -> b.data("recom_login_url").getAsString() + r.needUser().get("mobile").getAsString());
        b.route("/api/v1/share/info", r -> b.data("share_info"));
        // data: {"image": the user's poster}
        b.route("/api/v1/share/page", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("image", b.baseUrl() + "/static/poster" + r.needUser().get("id").getAsString() + ".png");
            return d;
        });
        b.userInfoExtras.add((u, d) -> {
            int hides = 0;
            for (JsonObject h : b.table("hides")) {
                hides += Backend.eq(h, "user_id", u.get("id").getAsString()) ? 1 : 0;
            }
            d.addProperty("hide_num", hides);
            d.addProperty("course_num", u.has("paid_goods") ? u.getAsJsonArray("paid_goods").size() : 0);
            d.addProperty("share_record", shareRecord(b, u));
        });
    }

    /** Whether the course is in the user's "paid_goods". */
    static boolean bought(JsonObject user, String goodsId) {
        if (user.has("paid_goods")) {
            for (JsonElement e : user.getAsJsonArray("paid_goods")) {
                if (e.getAsString().equals(goodsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The users who registered with this user as recommender. */
    static int shareRecord(Backend b, JsonObject user) {
        int n = 0;
        for (JsonObject o : b.table("users")) {
            n += Backend.eq(o, "recommender", user.get("mobile").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject hide(Backend b, JsonObject user, String goodsId) {
        for (JsonObject h : b.table("hides")) {
            if (Backend.eq(h, "user_id", user.get("id").getAsString()) && Backend.eq(h, "goods_id", goodsId)) {
                return h;
            }
        }
        return null;
    }

    static int lessons(JsonObject course) {
        int n = 0;
        for (JsonElement chapter : course.getAsJsonArray("catalogue")) {
            n += chapter.getAsJsonObject().getAsJsonArray("catalogue").size();
        }
        return n;
    }

    /** A course as the lists show it: name, introduction, image, prices, count (lessons), num (buyers). */
    private static JsonObject courseRow(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "introduction", "image", "price", "discount_price", "num"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("count", lessons(c));
        return o;
    }

    private static List<JsonObject> byGoods(Backend b, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.table("comments")) {
            if (Backend.eq(c, "goods_id", goodsId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Comments as the home tab and the comment list show them: each with its course. */
    private static JsonArray commentRows(Backend b, List<JsonObject> comments) {
        JsonArray a = new JsonArray();
        for (JsonObject c : comments) {
            JsonObject course = b.find("courses", "id", c.get("goods_id").getAsString());
            JsonObject o = course == null ? new JsonObject() : courseRow(course);
            for (String k : new String[]{"id", "goods_id", "nickname", "avatar", "content", "score", "createtime"}) {
                o.add(k, c.get(k));
            }
            a.add(o);
        }
        return a;
    }

    /** The items whose field contains the keyword (none for an empty keyword). */
    private static List<JsonObject> matching(List<JsonObject> items, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (!keyword.isEmpty() && o.get(field).getAsString().contains(keyword)) {
                out.add(o);
            }
        }
        return out;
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
