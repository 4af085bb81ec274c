// Part of the backend stand-in: statistics and the remaining list endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;

import java.util.Locale;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(final BackendServer s) {
        // One item's counts; yesterday's come from "yesterdayStats" (0 where it has none).
        s.route("home/homePage/produceDataStatistics", req -> {
            JsonObject p = BackendServer.find(s.db.getAsJsonArray("produce"), req.num("id", 0));
            String type = req.str("releaseType");
            if (p == null || (type != null && !p.get("releaseType").getAsString().equals(type))) {
                return BackendServer.fail(BackendServer.FAILED, "作品不存在");
            }
            JsonObject yesterday = s.db.getAsJsonObject("yesterdayStats").getAsJsonObject(p.get("id").getAsString());
            int yShow = yesterday == null ? 0 : yesterday.get("showCount").getAsInt();
            int yBrower = yesterday == null ? 0 : yesterday.get("browerCount").getAsInt();
            JsonObject data = new JsonObject();
            for (String count : new String[]{"showCount", "browerCount", "commentCount", "praiseCount", "shareCount",
                    "collectionCount"}) {
                data.add(count, p.get(count));
            }
            data.addProperty("yesterdayShowCount", yShow);
            data.addProperty("yesterdayBrowerCount", yBrower);
            data.addProperty("clickRate", rate(p.get("browerCount").getAsInt(), p.get("showCount").getAsInt()));
            data.addProperty("yesterdayClickRate", rate(yBrower, yShow));
            return BackendServer.ok(data);
        });
        s.route("user/myFansList", req -> people(s, req, true));
        s.route("user/myFollowList", req -> people(s, req, false));
        s.route("user/follow", req -> UserRoutes.follow(s, req, "uid"));
        s.route("user/unfollow", req -> UserRoutes.unfollow(s, req, "uid"));
        // The user's own articles (releaseType 1) and posts (releaseType 2).
        s.route("user/myArticleList", req -> works(s, req, 1, false));
        s.route("user/myPostsList", req -> works(s, req, 2, false));
        // The user's collected ones; as their callers read them, a page with nothing has no data.
        s.route("user/myCollectionArticleList", req -> works(s, req, 1, true));
        s.route("user/myCollectionPostsList", req -> works(s, req, 2, true));
    }

    private static String rate(int clicks, int shows) {
        return shows == 0 ? "0%" : String.format(Locale.ROOT, "%.1f%%", clicks * 100.0 / shows);
    }

    /** The viewer's fans (status 1 where the viewer follows back) or the users the viewer follows, paged. */
    private static JsonObject people(BackendServer s, BackendServer.Req req, boolean fans) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        String me = String.valueOf(req.userId);
        JsonArray all = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get(fans ? "to" : "from").getAsString().equals(me)) {
                JsonObject u = s.user(f.get(fans ? "from" : "to").getAsString());
                JsonObject row = new JsonObject();
                row.add("uid", u.get("userId"));
                row.add("name", u.get("nickName"));
                row.add("headImg", u.get("profileImageUrl"));
                row.addProperty("status", !fans || FeedRoutes.follows(s, me, u.get("userId").getAsString()) ? 1 : 0);
                all.add(row);
            }
        }
        return BackendServer.results(all, req);
    }

    /** A page of the viewer's own or collected works of one releaseType, as ArticleBean rows. */
    private static JsonObject works(BackendServer s, BackendServer.Req req, int releaseType, boolean collected) {
        if (req.userId == null) {
            return BackendServer.notLoggedIn();
        }
        String me = String.valueOf(req.userId);
        JsonArray all = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("produce")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("releaseType").getAsInt() == releaseType
                    && (collected ? collects(s, me, p.get("id").getAsInt()) : p.get("userId").getAsString().equals(me))) {
                all.add(article(s, p));
            }
        }
        JsonArray page = BackendServer.page(all, req.pageNo(), req.pageSize());
        if (collected && page.size() == 0) {
            return BackendServer.ok(JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.add("results", page);
        return BackendServer.ok(data);
    }

    private static boolean collects(BackendServer s, String userId, int produceId) {
        for (JsonElement e : s.db.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(userId) && c.get("produceId").getAsInt() == produceId) {
                return true;
            }
        }
        return false;
    }

    /** contentType: 1 text, 2 picture, 3 picture and text, 4 (any other) card, from pictureType. */
    private static JsonObject article(BackendServer s, JsonObject p) {
        int pictureType = p.get("pictureType").getAsInt();
        JsonArray pictures = p.getAsJsonArray("pictureList");
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("contentType", pictureType == 1 ? 1 : pictureType == 2 ? 3 : pictureType == 3 ? 2 : 4);
        o.add("articleTitle", p.get("title"));
        o.add("articleContent", p.get("content"));
        o.addProperty("pictureUrl", pictures.size() > 0 ? pictures.get(0).getAsString() : p.get("imgUrl").getAsString());
        o.addProperty("createName", s.account(p.get("userId").getAsString()).get("nickName").getAsString());
        o.add("readCount", p.get("browerCount"));
        o.add("praiseCount", p.get("praiseCount"));
        o.add("collectionCount", p.get("collectionCount"));
        return o;
    }
}
