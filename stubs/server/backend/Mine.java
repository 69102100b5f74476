package backend;

import com.google.gson.JsonObject;

/**
 * Backend stand-in: the "my" tab's own endpoints — the remaining gift courses (user field "surplus").
 */
class Mine implements Backend.Api {

    @Override
    public void register(Backend b) {
        // data: {"num": remaining gift courses}
        b.route("/api/v2/course/surplus", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("num", r.needUser().get("surplus").getAsInt());
            return d;
        });
    }
}
