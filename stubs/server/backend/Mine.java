/**
 * Backend stand-in: the "my" tab's own endpoints — the remaining gift courses (user field "surplus"),
 * account records, the extension articles and posters, feedback, invitations and the maker level page.
 * Tables: "account_records" {user_id, status (account_types id), amount ("+10.00"/"-5.00"),
 * cur_amount, created_at "yyyy-MM-dd HH:mm:ss"}, written by whoever moves money; "feedback"
 * {user_id, type, content, name, mobile, image, createtime, admin_content, admin_time, is_read},
 * admin_content being the staff's reply. An invited user is one whose "recommender" is the
 * inviter's mobile; its "invitation" (0 when absent) is 2 once the inviter opened the course for it
 * with a gift course. The inviter's gift courses end at its "lose_time" ("" = no end).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Mine implements Backend.Api {

    @Override
    public void register(Backend b) {
        // data: {"num": remaining gift courses}
        b.route("/api/v2/course/surplus", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("num", r.needUser().get("surplus").getAsInt());
            return d;
        });
        // feedback_num: replies the user has not read yet
        b.userInfoExtras.add((user, d) -> d.addProperty("feedback_num", unreadReplies(b, user)));

        // data: [{"id","type_name"}]
        b.route("/api/v1/account_records/get_account_type", r -> b.data("account_types"));
        // status, start_time, end_time (yyyy-MM-dd, both days included), current_page;
        // data: {"income","expenses" (sums of the filtered records), "lists": page of records}
        b.route("/api/v1/account_records/lists", r -> {
            String uid = r.needUser().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal expenses = BigDecimal.ZERO;
            for (JsonObject o : b.table("account_records")) {
                String day = o.get("created_at").getAsString().substring(0, 10);
                if (!Backend.eq(o, "user_id", uid) || r.has("status") && !Backend.eq(o, "status", r.str("status"))
                        || r.has("start_time") && day.compareTo(r.str("start_time")) < 0
                        || r.has("end_time") && day.compareTo(r.str("end_time")) > 0) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(o.get("amount").getAsString());
                if (amount.signum() > 0) {
                    income = income.add(amount);
                } else {
                    expenses = expenses.subtract(amount);
                }
                JsonObject row = o.deepCopy();
                for (JsonElement t : b.data("account_types").getAsJsonArray()) {
                    if (Backend.eq(t.getAsJsonObject(), "id", o.get("status").getAsString())) {
                        row.add("status_text2", t.getAsJsonObject().get("type_name"));
                        row.add("icon_text", t.getAsJsonObject().get("icon"));
                    }
                }
                rows.add(0, row);
            }
            JsonObject d = new JsonObject();
            d.addProperty("income", income.setScale(2).toPlainString());
            d.addProperty("expenses", expenses.setScale(2).toPlainString());
            d.add("lists", Backend.page(rows, r));
            return d;
        });

        // data: [{"id","name"}]
        b.route("/api/v1/Articletwo/categoryList", r -> b.data("extension_categories"));
        // category_id (categoryType only says how the app shows them); data: [{"title","image","content","introduction"}]
        b.route("/api/v1/Articletwo/articleList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : b.table("extension_articles")) {
                if (Backend.eq(o, "category_id", r.str("category_id"))) {
                    a.add(o);
                }
            }
            return a;
        });

        // data: {"type": [{"id","name"}]}
        b.route("/api/v1/feedback/page", r -> {
            JsonObject d = new JsonObject();
            d.add("type", b.data("feedback_types"));
            return d;
        });
        // type, content, name, mobile, image ("[url, url]", optional)
        b.route("/api/v1/feedback/add", r -> {
            JsonObject user = r.needUser();
            if (!r.has("content")) {
                throw new Backend.ApiError("请填写反馈内容");
            }
            if (!r.has("name") || !r.has("mobile")) {
                throw new Backend.ApiError("请填写姓名和手机号");
            }
            boolean known = false;
            for (JsonElement t : b.data("feedback_types").getAsJsonArray()) {
                known |= Backend.eq(t.getAsJsonObject(), "id", r.str("type"));
            }
            if (!known) {
                throw new Backend.ApiError("请选择反馈类型");
            }
            JsonObject f = new JsonObject();
            f.add("user_id", user.get("id"));
            for (String k : new String[]{"type", "content", "name", "mobile", "image"}) {
                f.addProperty(k, r.str(k));
            }
            f.addProperty("createtime", now());
            f.addProperty("admin_content", "");
            f.addProperty("admin_time", "");
            f.addProperty("is_read", 0);
            b.insert("feedback", f);
            r.msg = "反馈成功";
            return null;
        });
        // the replied ones: [{"username","avatar","content","admin_content","admin_time"}], newest first
        b.route("/api/v1/feedback/list", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : b.table("feedback")) {
                if (Backend.eq(f, "user_id", user.get("id").getAsString()) && !Backend.eq(f, "admin_content", "")) {
                    JsonObject row = f.deepCopy();
                    row.add("username", user.get("nickname"));
                    row.add("avatar", user.get("avatar"));
                    rows.add(0, row);
                }
            }
            return rows;
        });
        // marks the user's replies read
        b.route("/api/v1/feedback/read", r -> {
            JsonObject user = r.needUser();
            for (JsonObject f : b.table("feedback")) {
                if (Backend.eq(f, "user_id", user.get("id").getAsString()) && !Backend.eq(f, "admin_content", "")) {
                    f.addProperty("is_read", 1);
                }
            }
            return null;
        });

        // page, keywords (name or mobile); data: {"list": [{"id","username","mobile","avatar","invitation"}]}
        b.route("/api/v2/course/invitation", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : b.table("users")) {
                if (Backend.eq(u, "recommender", user.get("mobile").getAsString())
                        && (u.get("nickname").getAsString().contains(r.str("keywords")) || u.get("mobile").getAsString().contains(r.str("keywords")))) {
                    JsonObject row = new JsonObject();
                    row.add("id", u.get("id"));
                    row.add("username", u.get("nickname"));
                    row.add("mobile", u.get("mobile"));
                    row.add("avatar", u.get("avatar"));
                    row.addProperty("invitation", u.has("invitation") ? u.get("invitation").getAsInt() : 0);
                    rows.add(row);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", Backend.page(rows, r).get("data"));
            return d;
        });
        // data: {"manual": rules text}
        b.route("/api/v2/course/manual", r -> {
            JsonObject d = new JsonObject();
            d.add("manual", b.data("invitation_manual"));
            return d;
        });
        // data: {"lose_time": end of the gift courses, "" when none}
        b.route("/api/v2/course/lose_time", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("lose_time", loseTime(r.needUser()));
            return d;
        });
        // user_id: opens the course for an invited user with one of the inviter's gift courses
        b.route("/api/v2/course/open", r -> {
            JsonObject user = r.needUser();
            JsonObject friend = b.find("users", "id", r.str("user_id"));
            if (friend == null || !Backend.eq(friend, "recommender", user.get("mobile").getAsString())) {
                throw new Backend.ApiError("该用户不是您邀请的好友");
            }
            if (friend.has("invitation") && friend.get("invitation").getAsInt() != 0) {
                throw new Backend.ApiError("该好友已开通");
            }
            if (!loseTime(user).isEmpty() && loseTime(user).compareTo(now()) < 0) {
                throw new Backend.ApiError("赠送课程已失效");
            }
            int surplus = user.get("surplus").getAsInt();
            if (surplus <= 0) {
                throw new Backend.ApiError("您的赠送课程已用完");
            }
            user.addProperty("surplus", surplus - 1);
            friend.addProperty("invitation", 2);
            r.msg = "开通成功";
            return null;
        });

        // id; data: {"id","name","price","icon": [{"content","image"}]} — buying it goes through payment
        b.route("/api/v1/level/page", r -> {
            JsonObject page = b.find("level_pages", "id", r.str("id"));
            if (page == null) {
                throw new Backend.ApiError("等级不存在");
            }
            return page;
        });
    }

    private static int unreadReplies(Backend b, JsonObject user) {
        int n = 0;
        for (JsonObject f : b.table("feedback")) {
            if (Backend.eq(f, "user_id", user.get("id").getAsString()) && !Backend.eq(f, "admin_content", "") && Backend.eq(f, "is_read", "0")) {
                n++;
            }
        }
        return n;
    }

    private static String loseTime(JsonObject user) {
        return user.has("lose_time") ? user.get("lose_time").getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
