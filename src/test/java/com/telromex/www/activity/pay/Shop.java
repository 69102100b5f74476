package com.telromex.www.activity.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telromex.www.Await;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the order and pay tests share: calls to the stand-in as the logged-in user, a bound card, list rows. */
public final class Shop {
    private Shop() {
    }

    /** POSTs the JSON to the stand-in with the stored token; the whole reply envelope. */
    public static JsonObject api(String path, String json) throws Exception {
        Request req = new Request.Builder().url(TestBackend.get().baseUrl() + path).header("token", AppUtil.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response resp = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        }
    }

    /** A bank card bound to the user (as the card screens keep it in "bank_cards"). */
    public static JsonObject card(JsonObject user) {
        JsonObject c = new JsonObject();
        c.add("user_id", user.get("id"));
        c.addProperty("bank_name", "示例银行");
        c.addProperty("bank_type", "储蓄卡");
        c.addProperty("bank_card_no", "6789");
        c.addProperty("bank_icon", TestBackend.get().baseUrl() + "/static/bank1.png");
        return TestBackend.get().insert("bank_cards", c);
    }

    /** The view of row pos of the list, once the list shows it. */
    public static View row(RecyclerView list, int pos, int id) {
        Await.until(() -> list.findViewHolderForAdapterPosition(pos) != null, 30000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }
}
