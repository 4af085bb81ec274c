// Part of the backend stand-in: search, message and system message endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SearchRoutes {

    private static final int HOT_PAGE = 6;

    private SearchRoutes() {
    }

    static void register(final BackendServer s) {
        // The hot words, most searched first, HOT_PAGE to a page.
        s.route("ygzSearchHistory/homePage/getHotWord", req -> {
            List<JsonElement> words = new ArrayList<>();
            s.db.getAsJsonArray("hotWords").forEach(words::add);
            words.sort((a, b) -> b.getAsJsonObject().get("count").getAsInt() - a.getAsJsonObject().get("count").getAsInt());
            JsonArray all = new JsonArray();
            for (JsonElement w : words) {
                JsonObject o = new JsonObject();
                o.addProperty("searchKey", w.getAsJsonObject().get("searchKey").getAsString());
                all.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("results", BackendServer.page(all, req.pageNo(), HOT_PAGE));
            data.addProperty("totalPage", (all.size() + HOT_PAGE - 1) / HOT_PAGE);
            return BackendServer.ok(data);
        });
        // Articles whose title contains the key; each search counts towards the hot words.
        s.route("home/homePage/searchArticle", req -> {
            String key = req.str("title", "");
            if (req.pageNo() == 1 && !key.isEmpty()) {
                countSearch(s, key);
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("produce")) {
                if (e.getAsJsonObject().get("title").getAsString().contains(key)) {
                    all.add(FeedRoutes.item(s, e.getAsJsonObject()));
                }
            }
            return FeedRoutes.homeList(BackendServer.page(all, req.pageNo(), req.pageSize()), all.size() > 0);
        });
        // The signed-in user's messages whose title or content contains the key word.
        s.route("sysMessage/searchWithKeyWord", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonObject params = req.body.has("params") ? req.body.getAsJsonObject("params") : new JsonObject();
            String key = params.has("keyWord") && !params.get("keyWord").isJsonNull() ? params.get("keyWord").getAsString() : "";
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("owner").getAsString().equals(String.valueOf(req.userId))
                        && (m.get("title").getAsString().contains(key) || m.get("content").getAsString().contains(key))) {
                    JsonObject o = m.deepCopy();
                    o.remove("owner");
                    o.add("account", o.get("userId").getAsString().isEmpty() ? null : s.account(o.get("userId").getAsString()));
                    all.add(o);
                }
            }
            return BackendServer.results(all, req);
        });
        // A comment on a produce, or a reply to a comment (id) of replyUser.
        s.route("ygzProduceComment/comment", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            String content = req.str("commentContent");
            if (content == null || content.trim().isEmpty()) {
                return BackendServer.fail(BackendServer.FAILED, "内容不能为空");
            }
            JsonArray comments = s.db.getAsJsonArray("comments");
            JsonObject c = new JsonObject();
            c.addProperty("id", comments.size() + 1);
            c.addProperty("userId", String.valueOf(req.userId));
            c.addProperty("parentId", req.num("id", 0));
            c.addProperty("produceId", req.num("produceId", 0));
            c.addProperty("produceType", req.num("produceType", 0));
            c.addProperty("replyUser", req.str("replyUser"));
            c.addProperty("commentContent", content);
            comments.add(c);
            return BackendServer.reply(BackendServer.OK, "回复成功", null);
        });
        s.route("systemMessage/queryById", req -> {
            JsonObject m = BackendServer.find(s.db.getAsJsonArray("systemMessages"), req.num("id", 0));
            return m == null ? BackendServer.fail(BackendServer.FAILED, "消息不存在") : BackendServer.ok(m);
        });
    }

    private static void countSearch(BackendServer s, String key) {
        for (JsonElement w : s.db.getAsJsonArray("hotWords")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("searchKey").getAsString().equals(key)) {
                o.addProperty("count", o.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("searchKey", key);
        o.addProperty("count", 1);
        s.db.getAsJsonArray("hotWords").add(o);
    }
}
