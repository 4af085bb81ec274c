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
                JsonObject p = produce(s, c.get("produceId").getAsInt());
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
            JsonObject data = new JsonObject();
            data.add("results", BackendServer.page(all, req.pageNo(), req.pageSize()));
            return BackendServer.ok(data);
        });
        s.route("userComplain/getComplainInfo", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            for (JsonElement e : s.db.getAsJsonArray("complaints")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsInt() == req.num("id", 0) && c.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                    return BackendServer.ok(c);
                }
            }
            return BackendServer.fail(BackendServer.FAILED, "投诉不存在");
        });
        // The users the signed-in user blocked whose nickname contains nickName.
        s.route("blackList/myBlackList", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            String viewer = String.valueOf(req.userId);
            String key = req.str("nickName") == null ? "" : req.str("nickName");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("blacklist")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject u = s.user(b.get("blackUserId").getAsString());
                if (b.get("userId").getAsString().equals(viewer) && u != null && u.get("nickName").getAsString().contains(key)) {
                    all.add(FeedRoutes.userRow(s, viewer, u));
                }
            }
            JsonObject data = new JsonObject();
            data.add("results", BackendServer.page(all, req.pageNo(), req.pageSize()));
            return BackendServer.ok(data);
        });
    }

    private static JsonObject produce(BackendServer s, int id) {
        for (JsonElement e : s.db.getAsJsonArray("produce")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
