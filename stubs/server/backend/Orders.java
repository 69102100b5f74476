/**
 * Backend stand-in: orders, coupons and paying. Courses come from data.json "courses", levels from
 * "level_pages", the coupons each user gets on first use from "coupons"; the user's coupons live in
 * table "coupon_user", orders in "orders" (type 0 course, 1 level; status 0 unpaid, 1 paid,
 * 3 cancelled), bank-card payments in "quick_payments", comments in "comments".
 * Paying is a billing service: WeChat gets a signed request, Alipay a checkout page
 * (/pay/checkout), a bank card an SMS code then confirm_pay, which is refused unless a test has
 * set the stand-in paid (Backend.setPaid).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the order and coupon routes from the tables that Backend holds. Paying for a course or a
 * level reuses the user's one unpaid order of that item, or makes a new one. For a course, that
 * order first gives back the coupons it held, then marks the newly chosen ones used, before pay
 * starts the chosen method. In this file, only confirm_pay sets an order to paid and grants the
 * course or level to the user.
 */
class Orders implements Backend.Api {
    private static final Random RANDOM = new Random();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Backend b) {
        b.userInfoExtras.add((user, info) -> info.addProperty("order_num", b.mine("orders", user).size()));

        // data: {"coupon_user": page of RedbaoBean}; "type" 10 red packets, 20 coupons, empty all
        b.route("/api/v1/coupon/userlist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : coupons(b, r.needUser())) {
                if (!r.has("type") || Backend.eq(c, "type", r.str("type"))) {
                    list.add(c);
                }
            }
            list.sort((x, y) -> x.get("status").getAsInt() != y.get("status").getAsInt()
                    ? x.get("status").getAsInt() - y.get("status").getAsInt() : x.get("id").getAsInt() - y.get("id").getAsInt());
            JsonObject d = new JsonObject();
            d.add("coupon_user", Backend.page(list, r));
            return d;
        });

        // data: the course and what it costs with the chosen coupon_id / hongbao_id
        b.route("/api/v1/order/confirm", r -> {
            JsonObject user = r.needUser();
            JsonObject d = price(b, user, goods(b, r.str("goods_id")), r.str("coupon_id"), r.str("hongbao_id"));
            d.addProperty("coupon_num", usable(b, user, "20").size());
            d.addProperty("hongbao_num", usable(b, user, "10").size());
            return d;
        });
        // makes (or renews) the user's unpaid order of the course, then starts paying it
        b.route("/api/v1/order/payment", r -> {
            JsonObject user = r.needUser();
            JsonObject goods = goods(b, r.str("goods_id"));
            JsonObject order = unpaid(b, user, 0, goods);
            release(b, order);
            JsonObject price = price(b, user, goods, r.str("coupon_id"), r.str("hongbao_id"));
            for (String k : new String[]{"price", "coupon_price", "hongbao_price", "actual_price", "coupon_id", "hongbao_id"}) {
                order.add(k, price.get(k));
            }
            for (String k : new String[]{"coupon_id", "hongbao_id"}) {
                JsonObject c = b.find("coupon_user", "id", order.get(k).getAsString());
                if (c != null) {
                    c.addProperty("status", 1);
                }
            }
            return pay(b, r, user, order);
        });

        // data: {"id", "name", "price", "actual_price"} of the level
        b.route("/api/v1/level/confirm", r -> {
            JsonObject level = level(b, r.str("id"));
            JsonObject d = new JsonObject();
            d.add("id", level.get("id"));
            d.add("name", level.get("name"));
            d.add("price", level.get("price"));
            d.add("actual_price", level.get("price"));
            return d;
        });
        b.route("/api/v1/level/payment", r -> {
            JsonObject user = r.needUser();
            JsonObject level = level(b, r.str("id"));
            JsonObject order = unpaid(b, user, 1, level);
            order.add("level", level.get("level"));
            order.add("price", level.get("price"));
            order.add("actual_price", level.get("price"));
            return pay(b, r, user, order);
        });

        // data: page of OrderBean, newest first
        b.route("/api/v1/order/list", r -> {
            List<JsonObject> list = b.mine("orders", r.needUser());
            list.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
            return Backend.page(list, r);
        });
        b.route("/api/v1/order/details", r -> order(b, r));
        b.route("/api/v1/order/pay", r -> {
            JsonObject order = order(b, r);
            if (order.get("status").getAsInt() != 0) {
                throw new Backend.ApiError("该订单不能支付");
            }
            return pay(b, r, r.user, order);
        });
        b.route("/api/v1/order/cancel", r -> {
            JsonObject order = order(b, r);
            if (order.get("status").getAsInt() != 0) {
                throw new Backend.ApiError("该订单不能取消");
            }
            order.addProperty("status", 3);
            release(b, order);
            r.msg = "取消成功";
            return null;
        });
        b.route("/api/v1/order/del", r -> {
            JsonObject order = order(b, r);
            if (order.get("status").getAsInt() < 2) {
                throw new Backend.ApiError("该订单不能删除");
            }
            b.table("orders").remove(order);
            r.msg = "删除成功";
            return null;
        });
        // order_id, score, content, imageList ("[url, url]" as the app sends it)
        b.route("/api/v1/order/comment", r -> {
            JsonObject order = order(b, r);
            if (order.get("status").getAsInt() != 1 || order.get("comment_type").getAsInt() != 0) {
                throw new Backend.ApiError("该订单不能评价");
            }
            if (!r.has("content")) {
                throw new Backend.ApiError("请输入评论内容");
            }
            JsonArray images = new JsonArray();
            for (String url : r.str("imageList").replaceAll("^\\[|]$", "").split(", ")) {
                if (!url.isEmpty()) {
                    images.add(url);
                }
            }
            JsonObject c = new JsonObject();
            c.add("order_id", order.get("id"));
            c.add("goods_id", order.get("goods_id"));
            c.add("nickname", r.user.get("nickname"));
            c.add("avatar", r.user.get("avatar"));
            c.addProperty("content", r.str("content"));
            c.addProperty("score", Double.parseDouble(r.has("score") ? r.str("score") : "0"));
            c.add("images", images);
            c.addProperty("createtime", now());
            b.insert("comments", c);
            order.addProperty("comment_type", 1);
            r.msg = "评价成功";
            return null;
        });

        // min_pay_order_no, sms_code: the bank's answer to the card payment
        b.route("/api/v1/quick_pay/quick_bank/confirm_pay", r -> {
            JsonObject user = r.needUser();
            JsonObject p = b.find("quick_payments", "min_pay_order_no", r.str("min_pay_order_no"));
            if (p == null || !Backend.eq(p, "user_id", user.get("id").getAsString())) {
                throw new Backend.ApiError("支付订单不存在");
            }
            Account.checkCode(b, user.get("mobile").getAsString(), "quick_pay", r.str("sms_code"));
            if (!b.isPaid()) {
                throw new Backend.ApiError("银行卡扣款失败，支付未完成");
            }
            JsonObject order = b.find("orders", "id", p.get("order_id").getAsString());
            order.addProperty("status", 1);
            order.addProperty("pay_type", 4);
            order.addProperty("pay_time", now());
            if (order.get("type").getAsInt() == 1) {
                user.add("level", order.get("level"));
            } else {
                if (!user.has("paid_goods")) user.add("paid_goods", new JsonArray());
                user.getAsJsonArray("paid_goods").add(order.get("goods_id"));
            }
            r.msg = "支付成功";
            return null;
        });

        // The Alipay checkout page of an order: its amount and the link that opens the Alipay app
        b.context().addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                JsonObject order;
                synchronized (b) {
                    order = b.find("orders", "order_no", String.valueOf(req.getParameter("order_no")));
                }
                if (order == null) {
                    resp.sendError(404);
                    return;
                }
                String self = b.baseUrl() + "/pay/checkout?order_no=" + order.get("order_no").getAsString();
                resp.setContentType("text/html;charset=utf-8");
                resp.getWriter().write("<html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                        + "<p>订单：" + order.get("order_no").getAsString() + "</p><p>应付：¥" + order.get("actual_price").getAsString() + "</p>"
                        + (order.get("status").getAsInt() == 0
                        ? "<a id=\"pay\" href=\"" + alipayLink(self) + "\">打开支付宝付款</a>"
                        : "<p>订单已支付或已关闭</p>")
                        + "</body></html>");
            }
        }), "/pay/checkout");
    }

    /** The link by which the checkout page asks Android to open the Alipay app on this page. */
    static String alipayLink(String checkoutUrl) {
        try {
            return "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(checkoutUrl, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts paying the order by pay_type: 1 WeChat, 2 Alipay, 4 bank card (bank_id). */
    private static Object pay(Backend b, Backend.Request r, JsonObject user, JsonObject order) throws Exception {
        JsonObject d = new JsonObject();
        switch (r.num("pay_type", 0)) {
            case 1: {
                JsonObject wx = b.data("wechat_pay").getAsJsonObject();
                JsonObject req = new JsonObject();
                req.add("appid", wx.get("appid"));
                req.add("partnerid", wx.get("partnerid"));
                req.addProperty("prepayid", "wx" + order.get("order_no").getAsString());
                req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                String signed = "appid=" + req.get("appid").getAsString() + "&noncestr=" + req.get("noncestr").getAsString()
                        + "&package=Sign=WXPay&partnerid=" + req.get("partnerid").getAsString() + "&prepayid="
                        + req.get("prepayid").getAsString() + "&timestamp=" + req.get("timestamp").getAsString()
                        + "&key=" + wx.get("sign_key").getAsString();
                StringBuilder sign = new StringBuilder();
                for (byte x : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
                    sign.append(String.format("%02X", x));
                }
                req.addProperty("sign", sign.toString());
                d.addProperty("data", req.toString());
                return d;
            }
            case 2:
                d.addProperty("data", b.baseUrl() + "/pay/checkout?order_no=" + order.get("order_no").getAsString());
                return d;
            case 4: {
                JsonObject card = b.find("bank_cards", "id", r.str("bank_id"));
                if (card == null || !Backend.eq(card, "user_id", user.get("id").getAsString())) {
                    throw new Backend.ApiError("请选择银行卡");
                }
                JsonObject p = new JsonObject();
                p.addProperty("min_pay_order_no", "QP" + order.get("order_no").getAsString() + (100 + RANDOM.nextInt(900)));
                p.add("order_id", order.get("id"));
                p.add("user_id", user.get("id"));
                p.add("bank_id", card.get("id"));
                b.insert("quick_payments", p);
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                b.smsCodes.put(user.get("mobile").getAsString() + "|quick_pay", code);
                // The code goes to standard output rather than out by SMS, so a tester reads it
                // from the console. confirm_pay checks it through Account.checkCode against the
                // smsCodes entry stored just above.
                System.out.println("SMS to " + user.get("mobile").getAsString() + ": " + code);
                d.add("min_pay_order_no", p.get("min_pay_order_no"));
                return d;
            }
            default:
                throw new Backend.ApiError("请选择支付方式");
        }
    }

    /**
     * What the course costs: price, the coupon's and red packet's amounts (each only when it is the
     * user's usable one of its kind) and actual_price = price less both, not below 0.
     */
    private static JsonObject price(Backend b, JsonObject user, JsonObject goods, String couponId, String hongbaoId) {
        JsonObject d = new JsonObject();
        d.add("goods_id", goods.get("id"));
        for (String k : new String[]{"name", "image"}) {
            d.add(k, goods.get(k));
        }
        d.addProperty("num", Content.lessons(goods));
        BigDecimal price = new BigDecimal(goods.get("discount_price").getAsString());
        BigDecimal actual = price;
        // the coupons that the user's unpaid order of this course holds count too: paying renews that order
        JsonObject held = find(b, user, 0, goods);
        for (String[] kind : new String[][]{{"20", couponId, "coupon"}, {"10", hongbaoId, "hongbao"}}) {
            BigDecimal off = BigDecimal.ZERO;
            String id = "0";
            List<JsonObject> mine = usable(b, user, kind[0]);
            if (held != null && held.has(kind[2] + "_id")) {
                JsonObject c = b.find("coupon_user", "id", held.get(kind[2] + "_id").getAsString());
                if (c != null) mine.add(c);
            }
            for (JsonObject c : mine) {
                if (Backend.eq(c, "id", kind[1])) {
                    off = new BigDecimal(c.get("coupon_price").getAsString());
                    id = kind[1];
                }
            }
            actual = actual.subtract(off);
            d.addProperty(kind[2] + "_id", id);
            d.addProperty(kind[2] + "_price", money(off));
        }
        d.addProperty("price", money(price));
        d.addProperty("actual_price", money(actual.max(BigDecimal.ZERO)));
        return d;
    }

    /** "0" for nothing (as the screens test it), else two decimals. */
    private static String money(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's unused, unlocked, unexpired coupons of a type. */
    private static List<JsonObject> usable(Backend b, JsonObject user, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons(b, user)) {
            if (Backend.eq(c, "type", type) && Backend.eq(c, "status", "0") && Backend.eq(c, "share_status", "1")) {
                out.add(c);
            }
        }
        return out;
    }

    /** The user's coupons, issued from data.json "coupons" on first use; past expire_time is status 2. */
    private static List<JsonObject> coupons(Backend b, JsonObject user) {
        if (b.mine("coupon_user", user).isEmpty()) {
            for (JsonObject t : b.table("coupons")) {
                JsonObject c = t.deepCopy();
                c.remove("id");
                c.remove("days");
                c.add("user_id", user.get("id"));
                c.addProperty("status", 0);
                c.addProperty("create_time", now());
                c.addProperty("expire_time", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + t.get("days").getAsLong() * 86400000L)));
                b.insert("coupon_user", c);
            }
        }
        List<JsonObject> list = b.mine("coupon_user", user);
        for (JsonObject c : list) {
            if (Backend.eq(c, "status", "0") && c.get("expire_time").getAsString().compareTo(now()) < 0) {
                c.addProperty("status", 2);
            }
        }
        return list;
    }

    /** Gives back the coupons an unpaid order holds. */
    private static void release(Backend b, JsonObject order) {
        for (String k : new String[]{"coupon_id", "hongbao_id"}) {
            JsonObject c = order.has(k) ? b.find("coupon_user", "id", order.get(k).getAsString()) : null;
            if (c != null && Backend.eq(c, "status", "1")) {
                c.addProperty("status", 0);
            }
        }
    }

    /** The user's unpaid order of this course (type 0) or level (type 1), or null. */
    private static JsonObject find(Backend b, JsonObject user, int type, JsonObject item) {
        for (JsonObject o : b.mine("orders", user)) {
            if (Backend.eq(o, "type", "" + type) && Backend.eq(o, "goods_id", item.get("id").getAsString()) && Backend.eq(o, "status", "0")) {
                return o;
            }
        }
        return null;
    }

    /** The user's unpaid order of this course (type 0) or level (type 1), made when there is none. */
    private static JsonObject unpaid(Backend b, JsonObject user, int type, JsonObject item) {
        JsonObject o = find(b, user, type, item);
        if (o != null) {
            return o;
        }
        o = new JsonObject();
        o.add("user_id", user.get("id"));
        o.add("from_user_id", user.get("id"));
        o.add("username", user.get("nickname"));
        o.addProperty("type", type);
        o.add("goods_id", item.get("id"));
        o.add("name", item.get("name"));
        o.add("image", item.get("image"));
        o.addProperty("num", item.has("catalogue") ? Content.lessons(item) : 0);
        o.addProperty("status", 0);
        o.addProperty("comment_type", 0);
        o.addProperty("create_time", now());
        b.insert("orders", o);
        o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.get("id").getAsInt()));
        return o;
    }

    /** The user's order named by "order_id". */
    private static JsonObject order(Backend b, Backend.Request r) {
        JsonObject o = b.find("orders", "id", r.str("order_id"));
        if (o == null || !Backend.eq(o, "user_id", r.needUser().get("id").getAsString())) {
            throw new Backend.ApiError("订单不存在");
        }
        return o;
    }

    private static JsonObject goods(Backend b, String id) {
        JsonObject g = b.find("courses", "id", id);
        if (g == null) {
            throw new Backend.ApiError("课程不存在");
        }
        return g;
    }

    private static JsonObject level(Backend b, String id) {
        JsonObject l = b.find("level_pages", "id", id);
        if (l == null) {
            throw new Backend.ApiError("等级不存在");
        }
        return l;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
