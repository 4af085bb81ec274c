// Part of the backend stand-in: the mine tab's endpoints: collections, complaints, blacklist list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(final BackendServer s) {
        // The signed-in user's collected produce, in the order collected.
        s.route("produceCollection/myCollectionList", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject p = BackendServer.find(s.db.getAsJsonArray("produce"), c.get("produceId").getAsInt());
                if (c.get("userId").getAsString().equals(String.valueOf(req.userId)) && p != null) {
                    all.add(FeedRoutes.item(s, p));
                }
            }
            return FeedRoutes.homeList(BackendServer.page(all, req.pageNo(), req.pageSize()), true);
        });
        // The signed-in user's complaints; a handled one carries its latest record.
        s.route("userComplain/getMyComplainList", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("complaints")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                    JsonObject o = c.deepCopy();
                    JsonArray records = o.getAsJsonArray("recordList");
                    o.add("userComplainRecord", records.size() == 0 ? null : records.get(records.size() - 1));
                    o.remove("recordList");
                    o.remove("pictureList");
                    all.add(o);
                }
            }
            return BackendServer.results(all, req);
        });
        s.route("userComplain/getComplainInfo", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonObject c = BackendServer.find(s.db.getAsJsonArray("complaints"), req.num("id", 0));
            if (c == null || !c.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                return BackendServer.fail(BackendServer.FAILED, "投诉不存在");
            }
            return BackendServer.ok(c);
        });
        // The users the signed-in user blocked whose nickname contains nickName.
        s.route("blackList/myBlackList", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            String viewer = String.valueOf(req.userId);
            String key = req.str("nickName", "");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("blacklist")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject u = s.user(b.get("blackUserId").getAsString());
                if (b.get("userId").getAsString().equals(viewer) && u != null && u.get("nickName").getAsString().contains(key)) {
                    all.add(FeedRoutes.userRow(s, viewer, u));
                }
            }
            return BackendServer.results(all, req);
        });
    }
}
