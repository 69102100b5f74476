/**
 * Backend stand-in: the wallet — withdrawal records, withdrawals, payout methods and bound bank cards.
 * Tables (each row has "user_id"):
 * "withdrawal_records" {money, charge, status_text, created_at, remark, bank_id};
 * "member_banks" (payout methods) {bank_id, name, icon, cate, bank_name, bank_img, bank_user, bank_number, bank_code};
 * "bank_sms" (quick-pay SMS orders) {phone, code}; "bank_cards" {bank_id, bank_name, bank_type, bank_card_no
 * (last 4 digits), card_no, bank_icon, type, bank_card_owner, id_card, phone}.
 * The balance is the user's "money"; the pay password its "pay_password". Settings, payout method types,
 * banks and card BIN prefixes come from data.json ("withdrawal", "withdrawal_types", "banks", "card_bins").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Wallet implements Backend.Api {
    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend b) {
        // data: {balance, income (balance + all withdrawn), lists: page of records}, newest first,
        // filtered by start_time/end_time (yyyy-MM-dd, inclusive) on created_at
        b.route("/api/v1/withdrawal/withdrawal_records/lists", r -> {
            JsonObject user = r.needUser();
            BigDecimal withdrawn = BigDecimal.ZERO;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.mine("withdrawal_records", user)) {
                withdrawn = withdrawn.add(new BigDecimal(o.get("money").getAsString()));
                String day = o.get("created_at").getAsString().substring(0, 10);
                if ((!r.has("start_time") || day.compareTo(r.str("start_time")) >= 0)
                        && (!r.has("end_time") || day.compareTo(r.str("end_time")) <= 0)) {
                    rows.add(0, o);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("balance", user.get("money").getAsString());
            d.addProperty("income", withdrawn.add(new BigDecimal(user.get("money").getAsString())).setScale(2).toString());
            d.add("lists", Backend.page(rows, r));
            return d;
        });
        // data: {money, fee (percent), min_amount, explain, method: the user's payout methods}
        b.route("/api/v1/withdrawal/member_bank/info", r -> {
            JsonObject d = b.data("withdrawal").getAsJsonObject().deepCopy();
            d.addProperty("money", r.needUser().get("money").getAsString());
            d.add("method", array(b.mine("member_banks", r.user)));
            return d;
        });
        // bank_id (payout method type), password2 (pay password), money; the fee comes out of the amount
        b.route("/api/v1/withdrawal/withdrawal_records/withdrawal", r -> {
            JsonObject user = r.needUser();
            JsonObject method = null;
            for (JsonObject o : b.mine("member_banks", user)) {
                if (Backend.eq(o, "bank_id", r.str("bank_id"))) {
                    method = o;
                }
            }
            if (method == null) {
                throw new Backend.ApiError("请先添加提现方式");
            }
            if (!user.has("pay_password")) {
                throw new Backend.ApiError("请先设置支付密码");
            }
            if (!Backend.eq(user, "pay_password", r.str("password2"))) {
                throw new Backend.ApiError("支付密码错误");
            }
            JsonObject set = b.data("withdrawal").getAsJsonObject();
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.str("money")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new Backend.ApiError("请输入提现金额");
            }
            if (amount.compareTo(new BigDecimal(set.get("min_amount").getAsString())) < 0) {
                throw new Backend.ApiError("提现金额不能小于" + set.get("min_amount").getAsString());
            }
            BigDecimal balance = new BigDecimal(user.get("money").getAsString());
            if (amount.compareTo(balance) > 0) {
                throw new Backend.ApiError("余额不足");
            }
            user.addProperty("money", balance.subtract(amount).setScale(2).toString());
            JsonObject rec = new JsonObject();
            rec.add("user_id", user.get("id"));
            rec.addProperty("money", amount.toString());
            rec.addProperty("charge", amount.multiply(new BigDecimal(set.get("fee").getAsString())).divide(new BigDecimal(100)).setScale(2, RoundingMode.UP).toString());
            rec.addProperty("status_text", "审核中");
            rec.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            rec.addProperty("remark", "提现到" + method.get("bank_name").getAsString());
            rec.add("bank_id", method.get("bank_id"));
            // The account details (Mine) list it too, as a 提现 record (account_types id 2).
            JsonObject account = new JsonObject();
            account.add("user_id", user.get("id"));
            account.addProperty("status", 2);
            account.addProperty("amount", "-" + amount);
            account.add("cur_amount", user.get("money"));
            account.add("created_at", rec.get("created_at"));
            b.insert("account_records", account);
            return b.insert("withdrawal_records", rec);
        });
        // data: {lists: the payout method types the user has not added yet}
        b.route("/api/v1/withdrawal/member_bank/add_lists", r -> {
            JsonArray lists = new JsonArray();
            for (JsonElement t : b.data("withdrawal_types").getAsJsonArray()) {
                if (method(b, r.needUser(), t.getAsJsonObject().get("bank_id").getAsString()) == null) {
                    lists.add(t);
                }
            }
            JsonObject d = new JsonObject();
            d.add("lists", lists);
            return d;
        });
        // data: {lists: the user's payout methods}
        b.route("/api/v1/withdrawal/member_bank/edit_lists", r -> {
            JsonObject d = new JsonObject();
            d.add("lists", array(b.mine("member_banks", r.needUser())));
            return d;
        });
        // bank_id (type), then bank_user/bank_number/bank_name for cate 1, bank_code (image URL) otherwise
        b.route("/api/v1/withdrawal/member_bank/add", r -> {
            JsonObject type = null;
            for (JsonElement t : b.data("withdrawal_types").getAsJsonArray()) {
                if (Backend.eq(t.getAsJsonObject(), "bank_id", r.str("bank_id"))) {
                    type = t.getAsJsonObject();
                }
            }
            if (type == null) {
                throw new Backend.ApiError("请选择提现方式");
            }
            if (method(b, r.needUser(), r.str("bank_id")) != null) {
                throw new Backend.ApiError("该提现方式已添加");
            }
            JsonObject m = new JsonObject();
            m.add("user_id", r.user.get("id"));
            m.add("bank_id", type.get("bank_id"));
            m.add("name", type.get("bank_name"));
            m.add("icon", type.get("icon"));
            m.add("cate", type.get("cate"));
            m.add("bank_img", type.get("icon"));
            fill(m, r);
            return b.insert("member_banks", m);
        });
        // id (the user's payout method), then the fields as for add
        b.route("/api/v1/withdrawal/member_bank/edit", r -> {
            JsonObject m = null;
            for (JsonObject o : b.mine("member_banks", r.needUser())) {
                if (Backend.eq(o, "id", r.str("id"))) {
                    m = o;
                }
            }
            if (m == null) {
                throw new Backend.ApiError("提现方式不存在");
            }
            fill(m, r);
            return m;
        });

        // data: [{id, bank_name, bank_icon, types:[{name, type}]}] (the app asks for category 1, the quick-pay banks: all of them here)
        b.route("/api/v1/quick_pay/quick_bank/bank_lists", r -> b.data("banks"));
        // sends the SMS code for binding a card: data {order_id}
        b.route("/api/v1/quick_pay/quick_bank/quick_pay_sms", r -> {
            JsonObject order = new JsonObject();
            order.add("user_id", r.needUser().get("id"));
            order.addProperty("phone", r.str("phone"));
            order.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
            b.insert("bank_sms", order);
            b.smsCodes.put(r.str("phone") + "|quick_pay", order.get("code").getAsString());
            System.out.println("SMS to " + r.str("phone") + ": " + order.get("code").getAsString());
            JsonObject d = new JsonObject();
            d.add("order_id", order.get("id"));
            return d;
        });
        // binds the card: order_id + sms_code from quick_pay_sms; the bank follows from the card's BIN prefix
        b.route("/api/v1/quick_pay/quick_bank/card_bin", r -> {
            JsonObject user = r.needUser();
            JsonObject order = b.find("bank_sms", "id", r.str("order_id"));
            if (order == null || !Backend.eq(order, "user_id", user.get("id").getAsString())
                    || !Backend.eq(order, "phone", r.str("phone")) || !Backend.eq(order, "code", r.str("sms_code"))) {
                throw new Backend.ApiError("验证码错误");
            }
            String no = r.str("bank_card_no").replace(" ", "");
            JsonObject bank = null;
            for (JsonElement e : b.data("card_bins").getAsJsonArray()) {
                JsonObject bin = e.getAsJsonObject();
                if (no.length() >= 16 && no.startsWith(bin.get("bin").getAsString())) {
                    for (JsonElement k : b.data("banks").getAsJsonArray()) {
                        if (Backend.eq(k.getAsJsonObject(), "id", bin.get("bank_id").getAsString())) {
                            bank = k.getAsJsonObject();
                        }
                    }
                }
            }
            if (bank == null) {
                throw new Backend.ApiError("暂不支持该银行卡");
            }
            if (!Backend.eq(bank, "id", r.str("bank_id"))) {
                throw new Backend.ApiError("卡号与所选银行不符");
            }
            for (JsonObject c : b.mine("bank_cards", user)) {
                if (Backend.eq(c, "card_no", no)) {
                    throw new Backend.ApiError("该银行卡已绑定");
                }
            }
            JsonObject card = new JsonObject();
            card.add("user_id", user.get("id"));
            card.add("bank_id", bank.get("id"));
            card.add("bank_name", bank.get("bank_name"));
            card.add("bank_icon", bank.get("bank_icon"));
            for (JsonElement t : bank.getAsJsonArray("types")) {
                if (Backend.eq(t.getAsJsonObject(), "type", r.str("type"))) {
                    card.add("bank_type", t.getAsJsonObject().get("name"));
                }
            }
            card.addProperty("type", r.str("type"));
            card.addProperty("bank_card_no", no.substring(no.length() - 4));
            card.addProperty("card_no", no);
            for (String k : new String[]{"bank_card_owner", "id_card", "phone"}) {
                card.addProperty(k, r.str(k));
            }
            b.table("bank_sms").remove(order);
            return b.insert("bank_cards", card);
        });
        // data: [the user's bound cards]
        b.route("/api/v1/quick_pay/quick_bank/user_bank_list", r -> array(b.mine("bank_cards", r.needUser())));
        // id: unbinds the user's card
        b.route("/api/v1/quick_pay/quick_bank/card_un_bundle", r -> {
            for (JsonObject c : b.mine("bank_cards", r.needUser())) {
                if (Backend.eq(c, "id", r.str("id"))) {
                    b.table("bank_cards").remove(c);
                    return null;
                }
            }
            throw new Backend.ApiError("银行卡不存在");
        });
    }

    private static JsonObject method(Backend b, JsonObject user, String bankId) {
        for (JsonObject o : b.mine("member_banks", user)) {
            if (Backend.eq(o, "bank_id", bankId)) {
                return o;
            }
        }
        return null;
    }

    /** Card fields for cate 1, else the payment-code image; an empty one is refused. */
    private static void fill(JsonObject m, Backend.Request r) {
        String[] keys = m.get("cate").getAsInt() == 1 ? new String[]{"bank_user", "bank_number", "bank_name"} : new String[]{"bank_code"};
        for (String k : keys) {
            if (!r.has(k)) {
                throw new Backend.ApiError(k.equals("bank_code") ? "请选择收款码" : "请填写完整的银行卡信息");
            }
        }
        for (String k : keys) {
            m.addProperty(k, r.str(k));
        }
        if (m.get("cate").getAsInt() != 1) {
            m.add("bank_name", m.get("name"));
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
