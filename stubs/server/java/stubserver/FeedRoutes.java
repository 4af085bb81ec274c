// Part of the backend stand-in: channel feed, video feed and friend finding endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FeedRoutes {

    private FeedRoutes() {
    }

    static void register(final BackendServer s) {
        // A channel's articles: 关注 holds those of the users the viewer follows, 推荐 all of them,
        // any other channel its own.
        s.route("home/homePage/channelProduceList", req -> {
            int channelId = req.num("channelId", 0);
            JsonObject channel = BackendServer.find(s.db.getAsJsonArray("channels"), channelId);
            String name = channel == null ? null : channel.get("channelName").getAsString();
            String viewer = req.userId == null ? null : String.valueOf(req.userId);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("produce")) {
                JsonObject p = e.getAsJsonObject();
                boolean in = "关注".equals(name) ? follows(s, viewer, p.get("userId").getAsString())
                        : "推荐".equals(name) || p.get("channelId").getAsInt() == channelId;
                if (in) {
                    all.add(item(s, p));
                }
            }
            return homeList(BackendServer.page(all, req.pageNo(), req.pageSize()), true);
        });
        // Up to ten users the viewer does not follow yet, most fans first.
        s.route("home/homePage/top10HotUsersWithChannel", req -> {
            String viewer = req.userId == null ? null : String.valueOf(req.userId);
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                String uid = e.getAsJsonObject().get("userId").getAsString();
                if (!uid.equals(viewer) && !follows(s, viewer, uid)) {
                    users.add(e.getAsJsonObject());
                }
            }
            users.sort((a, b) -> fans(s, b) - fans(s, a));
            JsonArray out = new JsonArray();
            for (JsonObject u : users.subList(0, Math.min(10, users.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUri", u.get("profileImageUrl").getAsString());
                o.addProperty("name", u.get("nickName").getAsString());
                o.addProperty("speciality", u.get("description").getAsString());
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        s.route("video/homePage/queryByChannelIdPage", req -> BackendServer.results(videos(s, req.num("channelId", 0)), req));
        s.route("video/homePage/queryByRecommend", req -> BackendServer.ok(videos(s, req.num("channelId", 0))));
        // Users whose nickname contains the text, with the viewer's follow and blacklist state.
        s.route("account/homePage/findFriend", req -> {
            String key = req.str("nickName", "");
            String viewer = req.userId == null ? null : String.valueOf(req.userId);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                String uid = u.get("userId").getAsString();
                if (!uid.equals(viewer) && u.get("nickName").getAsString().contains(key)) {
                    all.add(userRow(s, viewer, u));
                }
            }
            return BackendServer.results(all, req);
        });
    }

    /** A produce entry as lists carry it, with its author's account. */
    static JsonObject item(BackendServer s, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("account", s.account(p.get("userId").getAsString()));
        return o;
    }

    /** The HomeListBean reply: {data:{results, params:{flag}}}. */
    static JsonObject homeList(JsonArray results, boolean flag) {
        JsonObject params = new JsonObject();
        params.addProperty("flag", flag);
        JsonObject data = new JsonObject();
        data.add("results", results);
        data.add("params", params);
        return BackendServer.ok(data);
    }

    static JsonObject userRow(BackendServer s, String viewer, JsonObject u) {
        String uid = u.get("userId").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        o.addProperty("nickName", u.get("nickName").getAsString());
        o.addProperty("description", u.get("description").getAsString());
        o.addProperty("profileImageUrl", u.get("profileImageUrl").getAsString());
        o.addProperty("focusSuccess", follows(s, viewer, uid));
        o.addProperty("unBlack", !blocks(s, viewer, uid));
        return o;
    }

    static boolean follows(BackendServer s, String from, String to) {
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the viewer blocked the user. */
    static boolean blocks(BackendServer s, String viewer, String uid) {
        for (JsonElement e : s.db.getAsJsonArray("blacklist")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("userId").getAsString().equals(viewer) && b.get("blackUserId").getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    static int fans(BackendServer s, JsonObject user) {
        int n = 0;
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            n += e.getAsJsonObject().get("to").getAsString().equals(user.get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The channel's videos as the video grid reads them. */
    private static JsonArray videos(BackendServer s, int channelId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("produce")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("channelId").getAsInt() == channelId && p.get("releaseType").getAsInt() == 3) {
                JsonObject v = new JsonObject();
                v.addProperty("id", p.get("id").getAsInt());
                v.addProperty("title", p.get("title").getAsString());
                v.addProperty("imgUrl", p.get("imgUrl").getAsString());
                v.addProperty("duration", p.get("duration").getAsString());
                v.addProperty("userName", s.account(p.get("userId").getAsString()).get("nickName").getAsString());
                out.add(v);
            }
        }
        return out;
    }
}
