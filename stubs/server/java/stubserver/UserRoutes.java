// Part of the backend stand-in: profile, follow, fans, blacklist and edit endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(final BackendServer s) {
        // A user's works in stored order, paged.
        s.route("home/homePage/myProduceList", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("produce")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("userId").getAsString().equals(req.str("uid"))) {
                    all.add(FeedRoutes.item(s, p));
                }
            }
            return FeedRoutes.homeList(BackendServer.page(all, req.pageNo(), req.pageSize()), all.size() > 0);
        });
        // A user's works whose title holds the text.
        s.route("home/homePage/searchProduce", req -> {
            JsonObject params = req.body.has("params") ? req.body.getAsJsonObject("params") : new JsonObject();
            String title = params.has("title") && !params.get("title").isJsonNull() ? params.get("title").getAsString() : "";
            String userId = params.has("userId") && !params.get("userId").isJsonNull() ? params.get("userId").getAsString() : null;
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("produce")) {
                JsonObject p = e.getAsJsonObject();
                if ((userId == null || p.get("userId").getAsString().equals(userId))
                        && p.get("title").getAsString().contains(title)) {
                    all.add(FeedRoutes.item(s, p));
                }
            }
            return FeedRoutes.homeList(BackendServer.page(all, req.pageNo(), req.pageSize()), all.size() > 0);
        });
        s.route("userFocus/focus", req -> follow(s, req, "focusId"));
        s.route("userFocus/unfocus", req -> unfollow(s, req, "focusId"));
        s.route("userFocus/myFansList", req -> users(s, req, true));
        s.route("userFocus/myFollowList", req -> users(s, req, false));
        // The body is a JSON array of user ids.
        s.route("blackList/addBlack", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            String me = String.valueOf(req.userId);
            for (JsonElement id : req.list) {
                if (s.user(id.getAsString()) == null) {
                    return BackendServer.fail(BackendServer.FAILED, "用户不存在");
                }
                remove(s.db.getAsJsonArray("blacklist"), "userId", me, "blackUserId", id.getAsString());
                JsonObject b = new JsonObject();
                b.addProperty("userId", me);
                b.addProperty("blackUserId", id.getAsString());
                s.db.getAsJsonArray("blacklist").add(b);
            }
            return BackendServer.reply(BackendServer.OK, "拉黑成功", null);
        });
        s.route("blackList/deleteBlack", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            for (JsonElement id : req.list) {
                remove(s.db.getAsJsonArray("blacklist"), "userId", String.valueOf(req.userId), "blackUserId", id.getAsString());
            }
            return BackendServer.reply(BackendServer.OK, "已解除拉黑", null);
        });
        s.route("user/changeName", req -> change(s, req, "nickName", "昵称"));
        s.route("user/changeDescription", req -> change(s, req, "description", "简介"));
        s.route("user/changeOriginName", req -> change(s, req, "originName", "公司"));
    }

    /** The viewer follows the user named by the parameter. */
    static JsonObject follow(BackendServer s, BackendServer.Req req, String param) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        String me = String.valueOf(req.userId);
        String to = req.str(param);
        if (s.user(to) == null) {
            return BackendServer.fail(BackendServer.FAILED, "用户不存在");
        }
        if (to.equals(me)) {
            return BackendServer.fail(BackendServer.FAILED, "不能关注自己");
        }
        if (!FeedRoutes.follows(s, me, to)) {
            JsonObject f = new JsonObject();
            f.addProperty("from", me);
            f.addProperty("to", to);
            s.db.getAsJsonArray("follows").add(f);
        }
        return BackendServer.reply(BackendServer.OK, "关注成功", null);
    }

    static JsonObject unfollow(BackendServer s, BackendServer.Req req, String param) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        remove(s.db.getAsJsonArray("follows"), "from", String.valueOf(req.userId), "to", req.str(param));
        return BackendServer.reply(BackendServer.OK, "已取消关注", null);
    }

    /** The viewer's fans (or the users the viewer follows) whose nickname holds "nickName", paged. */
    private static JsonObject users(BackendServer s, BackendServer.Req req, boolean fans) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        String me = String.valueOf(req.userId);
        String key = req.str("nickName", "");
        JsonArray all = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            String other = fans ? f.get("from").getAsString() : f.get("to").getAsString();
            JsonObject u = s.user(other);
            if ((fans ? f.get("to") : f.get("from")).getAsString().equals(me)
                    && u != null && u.get("nickName").getAsString().contains(key)) {
                all.add(FeedRoutes.userRow(s, me, u));
            }
        }
        return BackendServer.results(all, req);
    }

    /** Stores one field of the logged-in user's profile; an empty value is refused. */
    private static JsonObject change(BackendServer s, BackendServer.Req req, String field, String what) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        String value = req.str(field);
        if (value == null || value.trim().isEmpty()) {
            return BackendServer.fail(BackendServer.FAILED, what + "不能为空");
        }
        s.user(String.valueOf(req.userId)).addProperty(field, value);
        return BackendServer.reply(BackendServer.OK, "修改成功", null);
    }

    /** Drops the entries whose two fields have these values. */
    private static void remove(JsonArray list, String k1, String v1, String k2, String v2) {
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (o.get(k1).getAsString().equals(v1) && o.get(k2).getAsString().equals(v2)) {
                list.remove(i);
            }
        }
    }
}
