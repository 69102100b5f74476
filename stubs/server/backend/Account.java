/**
 * Backend stand-in: accounts — SMS codes, register, log in (password or code), the user profile,
 * password / pay password / mobile changes, the agreement and "about" pages.
 * Users live in table "users": {id, mobile, password, nickname, avatar, level, money,
 * coupon_price, recommender, re_username, createtime, surplus, pay_password}; tokens in Backend.tokens.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiConsumer;

public class Account implements Backend.Api {
    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend b) {
        // type: 1 register, 2 code login, 3 forgotten password / changes (as the app sends it)
        b.route("/api/v1/user/sms", r -> {
            if (r.str("mobile").length() != 11) {
                throw new Backend.ApiError("请输入正确的手机号码");
            }
            int digits = 4 + RANDOM.nextInt(3);
            String code = String.valueOf((int) Math.pow(10, digits - 1) + RANDOM.nextInt(9 * (int) Math.pow(10, digits - 1)));
            b.smsCodes.put(r.str("mobile") + "|" + r.str("type"), code);
            System.out.println("SMS to " + r.str("mobile") + ": " + code);
            r.msg = "发送成功";
            return null;
        });
        b.route("/api/v1/user/register", r -> {
            if (b.find("users", "mobile", r.str("mobile")) != null) {
                throw new Backend.ApiError("该手机号已注册");
            }
            newPassword(r);
            checkCode(b, r.str("mobile"), "1", r.str("code"));
            JsonObject user = newUser(b, r.str("mobile"), r.str("password"), r.str("nickname"), r.str("recommender"));
            r.msg = "注册成功";
            return token(b, user);
        });
        b.route("/api/v1/user/login", r -> {
            JsonObject user = b.find("users", "mobile", r.str("mobile"));
            if (user == null || !Backend.eq(user, "password", r.str("password"))) {
                throw new Backend.ApiError("手机号或密码错误");
            }
            r.msg = "登录成功";
            return token(b, user);
        });
        b.route("/api/v1/user/codelogin", r -> {
            JsonObject user = b.find("users", "mobile", r.str("mobile"));
            if (user == null) {
                throw new Backend.ApiError("该手机号未注册");
            }
            checkCode(b, r.str("mobile"), "2", r.str("code"));
            r.msg = "登录成功";
            return token(b, user);
        });
        b.route("/api/v1/user/info", r -> info(b, r.needUser()));
        // Forgotten password: the code of type 3 sent to the mobile sets a new login password.
        b.route("/api/v1/user/editpassword", r -> {
            JsonObject user = b.find("users", "mobile", r.str("mobile"));
            if (user == null) {
                throw new Backend.ApiError("该手机号未注册");
            }
            newPassword(r);
            checkCode(b, r.str("mobile"), "3", r.str("code"));
            user.addProperty("password", r.str("password"));
            r.msg = "修改成功";
            return null;
        });
        // type 1 pay password, 2 login password (code to the user's mobile), 3 mobile (code to the new
        // mobile, with the login password); each checks the code of the SMS type its screen requests.
        b.route("/api/v1/user/passwordEdit", r -> {
            JsonObject user = r.needUser();
            String type = r.str("type");
            if (type.equals("3")) {
                if (!Backend.eq(user, "password", r.str("password"))) {
                    throw new Backend.ApiError("登录密码错误");
                }
                if (r.str("mobile").length() != 11) {
                    throw new Backend.ApiError("请输入正确的手机号码");
                }
                if (b.find("users", "mobile", r.str("mobile")) != null) {
                    throw new Backend.ApiError("该手机号已注册");
                }
                checkCode(b, r.str("mobile"), "3", r.str("code"));
                user.addProperty("mobile", r.str("mobile"));
            } else if (type.equals("1") || type.equals("2")) {
                if (!Backend.eq(user, "mobile", r.str("mobile"))) {
                    throw new Backend.ApiError("手机号与账号不符");
                }
                newPassword(r);
                checkCode(b, r.str("mobile"), type.equals("1") ? "3" : "2", r.str("code"));
                user.addProperty(type.equals("1") ? "pay_password" : "password", r.str("password"));
            } else {
                throw new Backend.ApiError("参数错误");
            }
            r.msg = "修改成功";
            return null;
        });
        // Profile: the fields sent (nickname, avatar) are stored.
        b.route("/api/v1/user/edit", r -> {
            JsonObject user = r.needUser();
            for (String f : new String[]{"nickname", "avatar"}) {
                if (r.has(f)) {
                    user.addProperty(f, r.str(f));
                }
            }
            r.msg = "修改成功";
            return null;
        });
        b.route("/api/v1/user/agreement", r -> b.data("agreement"));
        b.route("/api/v1/user/singlePage", r -> b.data("about"));
    }

    /** A new password must be given twice alike. */
    static void newPassword(Backend.Request r) {
        if (!r.has("password") || !r.str("password").equals(r.str("password2"))) {
            throw new Backend.ApiError("两次密码不一致");
        }
    }

    /** Checks (and uses up) the SMS code last sent to mobile for that type; ApiError when wrong. */
    static void checkCode(Backend b, String mobile, String type, String code) {
        String key = mobile + "|" + type;
        if (code.isEmpty() || !code.equals(b.smsCodes.get(key))) {
            throw new Backend.ApiError("验证码错误");
        }
        b.smsCodes.remove(key);
    }

    /** Stores a new level-0 user. */
    public static JsonObject newUser(Backend b, String mobile, String password, String nickname, String recommender) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", nickname);
        u.addProperty("avatar", b.baseUrl() + "/static/avatar.png");
        u.addProperty("level", 0);
        u.addProperty("money", "0.00");
        u.addProperty("coupon_price", "0.00");
        u.addProperty("recommender", recommender);
        JsonObject re = b.find("users", "mobile", recommender);
        u.addProperty("re_username", re == null ? recommender : re.get("nickname").getAsString());
        u.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        u.addProperty("surplus", 0);
        return b.insert("users", u);
    }

    /** A new login token for the user: data {"token": ...}. */
    public static JsonObject token(Backend b, JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(t, user.get("id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("token", t);
        return d;
    }

    /** The profile as UserInfoBean reads it; counts start at 0 and the areas add theirs. */
    static JsonObject info(Backend b, JsonObject user) {
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.remove("pay_password");
        d.add("username", user.get("nickname"));
        for (String n : new String[]{"order_num", "course_num", "hide_num", "feedback_num", "share_record", "receive_coupon_num"}) {
            d.addProperty(n, 0);
        }
        for (BiConsumer<JsonObject, JsonObject> extra : b.userInfoExtras) {
            extra.accept(user, d);
        }
        return d;
    }
}
