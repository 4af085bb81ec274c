// Part of the backend stand-in: sign-in (a plain stand-in: the seeded accounts and passwords) and profiles.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(final BackendServer s) {
        s.route("0a953068ff01781ce22c0822c075018c", req -> {
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("account").getAsString().equals(req.str("account"))) {
                    if (!user.get("password").getAsString().equals(req.str("password"))) {
                        return BackendServer.fail(BackendServer.FAILED, "密码错误");
                    }
                    String userId = user.get("userId").getAsString();
                    req.session = s.login(Integer.parseInt(userId));
                    JsonObject data = new JsonObject();
                    data.addProperty("sessionKey", req.session);
                    data.addProperty("userId", userId);
                    return BackendServer.ok(data);
                }
            }
            return BackendServer.fail(BackendServer.FAILED, "账号不存在");
        });
        s.route("user/getMyInfo", req -> {
            String uid = req.str("uid");
            if (uid == null || uid.isEmpty()) {
                if (req.userId == null) {
                    return BackendServer.notLoggedIn();
                }
                uid = String.valueOf(req.userId);
            }
            JsonObject user = s.user(uid);
            if (user == null) {
                return BackendServer.fail(BackendServer.FAILED, "用户不存在");
            }
            return BackendServer.ok(profile(s, user, req.userId == null ? null : String.valueOf(req.userId)));
        });
        s.route("articleChannel/homePage/queryAll", req -> BackendServer.ok(s.db.getAsJsonArray("channels")));
        s.route("userLikeChannel/queryMyLikeChannel", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            // Fixed channels (sort other than 0) lead the liked list, then the user's own, in order.
            JsonArray liked = new JsonArray();
            JsonArray unLiked = new JsonArray();
            JsonArray mine = likedIds(s, String.valueOf(req.userId));
            for (JsonElement e : s.db.getAsJsonArray("channels")) {
                if (e.getAsJsonObject().get("channelSort").getAsInt() != 0) {
                    liked.add(e);
                }
            }
            for (JsonElement id : mine) {
                JsonObject channel = BackendServer.find(s.db.getAsJsonArray("channels"), id.getAsInt());
                if (channel != null) {
                    liked.add(channel);
                }
            }
            for (JsonElement e : s.db.getAsJsonArray("channels")) {
                if (!liked.contains(e)) {
                    unLiked.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", BackendServer.OK);
            o.addProperty("msg", "成功");
            o.add("likeList", liked);
            o.add("unLikeList", unLiked);
            return o;
        });
        BackendServer.Route saveChannels = req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonArray ids = new JsonArray();
            for (JsonElement e : req.list) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                if (BackendServer.find(s.db.getAsJsonArray("channels"), id) == null) {
                    return BackendServer.fail(BackendServer.FAILED, "频道不存在");
                }
                ids.add(id);
            }
            s.db.getAsJsonObject("likeChannels").add(String.valueOf(req.userId), ids);
            return BackendServer.reply(BackendServer.OK, "保存成功", null);
        };
        s.route("userLikeChannel/editLikeChannel", saveChannels);
        s.route("userChannel/userChannelEdit", saveChannels);
    }

    /** The ids of the channels the user chose, in the order saved. */
    static JsonArray likedIds(BackendServer s, String userId) {
        JsonObject all = s.db.getAsJsonObject("likeChannels");
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }

    /** A user's profile with its counts computed from the state, as the viewer sees it. */
    static JsonObject profile(BackendServer s, JsonObject user, String viewer) {
        String uid = user.get("userId").getAsString();
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("account");
        int produceCount = 0;
        int praiseCount = 0;
        for (JsonElement e : s.db.getAsJsonArray("produce")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userId").getAsString().equals(uid)) {
                produceCount++;
                praiseCount += p.get("praiseCount").getAsInt();
            }
        }
        int focus = 0;
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            focus += e.getAsJsonObject().get("from").getAsString().equals(uid) ? 1 : 0;
        }
        data.addProperty("produceCount", produceCount);
        data.addProperty("praiseCount", praiseCount);
        data.addProperty("fansCount", FeedRoutes.fans(s, user));
        data.addProperty("focusCount", focus);
        data.addProperty("focusSuccess", FeedRoutes.follows(s, viewer, uid));
        data.addProperty("blackListStatus", FeedRoutes.blocks(s, viewer, uid));
        return data;
    }
}
