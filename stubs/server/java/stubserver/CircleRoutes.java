// Part of the backend stand-in: the finance circle's endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void register(final BackendServer s) {
        // The signed-in user's followed topics (circleFollows: userId -> topic types), titled from circles.
        s.route("user/getMyFollowCircle", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonObject follows = s.db.getAsJsonObject("circleFollows");
            JsonArray all = new JsonArray();
            JsonArray types = follows.has(String.valueOf(req.userId))
                    ? follows.getAsJsonArray(String.valueOf(req.userId)) : new JsonArray();
            for (JsonElement t : types) {
                JsonObject circle = new JsonObject();
                circle.addProperty("title", s.db.getAsJsonArray("circles").get(t.getAsInt()).getAsString());
                all.add(circle);
            }
            return BackendServer.results(all, req);
        });
    }
}
