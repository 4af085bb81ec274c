// Part of the backend stand-in: video publishing, drafts and upload endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(final BackendServer s) {
        // The channels a video can be filed under: every topic channel (channelSort 0); 关注 and
        // 推荐 are feeds, not topics.
        s.route("articleChannel/homePage/getVideoList", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("channels")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("channelSort").getAsInt() == 0) {
                    out.add(videoChannel(c));
                }
            }
            return BackendServer.ok(out);
        });
        s.route("home/homePage/produceDetail", req -> {
            JsonObject p = BackendServer.find(s.db.getAsJsonArray("produce"), req.num("id", 0));
            if (p == null) {
                return BackendServer.fail(BackendServer.FAILED, "作品不存在");
            }
            return BackendServer.ok(detail(s, p));
        });
        s.route("ygzDraft/draftDetail", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            JsonObject d = ownDraft(s, req);
            if (d == null) {
                return BackendServer.fail(BackendServer.FAILED, "草稿不存在");
            }
            return BackendServer.ok(detail(s, d));
        });
        // Publishes a new video, a draft (editType 2: the draft becomes a video) or an edit of a
        // published video (editType 1).
        s.route("video/updateVideo", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            BackendServer.Req vo = form(req);
            JsonArray produce = s.db.getAsJsonArray("produce");
            JsonObject p;
            if (vo.body.has("id") && vo.num("editType", 0) == 1) {
                p = BackendServer.find(produce, vo.num("id", 0));
                if (p == null || !p.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                    return BackendServer.fail(BackendServer.FAILED, "作品不存在");
                }
            } else {
                if (vo.body.has("id") && vo.num("editType", 0) == 2) {
                    JsonObject d = BackendServer.find(drafts(s), vo.num("id", 0));
                    if (d == null || !d.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                        return BackendServer.fail(BackendServer.FAILED, "草稿不存在");
                    }
                    drafts(s).remove(d);
                }
                p = new JsonObject();
                p.addProperty("id", nextId(produce));
                p.addProperty("userId", String.valueOf(req.userId));
                p.addProperty("releaseType", 3);
                p.addProperty("pictureType", 4);
                p.addProperty("shortTime", "刚刚");
                p.addProperty("stateName", "已发布");
                for (String count : new String[]{"praiseCount", "commentCount", "collectionCount", "shareCount",
                        "browerCount", "showCount"}) {
                    p.addProperty(count, 0);
                }
                produce.add(p);
            }
            fill(p, vo, channels(req));
            p.addProperty("content", p.get("title").getAsString());
            JsonArray pictures = new JsonArray();
            pictures.add(p.get("imgUrl"));
            p.add("pictureList", pictures);
            JsonArray ids = p.getAsJsonArray("channelIds");
            p.addProperty("channelId", ids.size() > 0 ? ids.get(0).getAsInt() : 0);
            return BackendServer.reply(BackendServer.OK, "发布成功", null);
        });
        // Stores a new draft, or the draft being edited (editType 2).
        s.route("ygzDraft/saveVideoDraft", req -> {
            if (req.userId == null) {
                return BackendServer.notLoggedIn();
            }
            BackendServer.Req vo = form(req);
            JsonObject d = null;
            if (vo.body.has("id") && vo.num("editType", 0) == 2) {
                d = BackendServer.find(drafts(s), vo.num("id", 0));
                if (d == null || !d.get("userId").getAsString().equals(String.valueOf(req.userId))) {
                    return BackendServer.fail(BackendServer.FAILED, "草稿不存在");
                }
            }
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", nextId(drafts(s)));
                d.addProperty("userId", String.valueOf(req.userId));
                drafts(s).add(d);
            }
            fill(d, vo, channels(req));
            return BackendServer.reply(BackendServer.OK, "保存成功", null);
        });
        // Stores the uploaded part "file" and answers the address it is served at.
        s.route("user/upload", req -> {
            byte[] file = req.files.get("file");
            if (file == null) {
                return BackendServer.reply(BackendServer.FAILED, "没有文件", new JsonPrimitive(""));
            }
            if (!s.db.has("uploads")) {
                s.db.add("uploads", new JsonObject());
            }
            JsonObject uploads = s.db.getAsJsonObject("uploads");
            String name = String.valueOf(uploads.size() + 1);
            uploads.addProperty(name, Base64.getEncoder().encodeToString(file));
            return BackendServer.ok(new JsonPrimitive(s.url() + "user/file?name=" + name));
        });
        s.route("user/file", req -> {
            JsonObject uploads = s.db.getAsJsonObject("uploads");
            String name = req.str("name");
            if (uploads == null || name == null || !uploads.has(name)) {
                return BackendServer.fail(404, "文件不存在");
            }
            return Base64.getDecoder().decode(uploads.get(name).getAsString());
        });
    }

    private static JsonArray drafts(BackendServer s) {
        return s.db.getAsJsonArray("drafts");
    }

    private static JsonObject ownDraft(BackendServer s, BackendServer.Req req) {
        JsonObject d = BackendServer.find(drafts(s), req.num("id", 0));
        return d != null && d.get("userId").getAsString().equals(String.valueOf(req.userId)) ? d : null;
    }

    /** The video fields of either body shape: "video" for a new one, "videoUpdateVo" when editing. */
    private static BackendServer.Req form(BackendServer.Req req) {
        JsonElement vo = req.body.has("videoUpdateVo") ? req.body.get("videoUpdateVo") : req.body.get("video");
        return BackendServer.Req.of(vo != null && vo.isJsonObject() ? vo.getAsJsonObject() : new JsonObject());
    }

    /** The ids of the channels sent as "list" (new) or "channels" (edit). */
    private static JsonArray channels(BackendServer.Req req) {
        JsonElement list = req.body.has("channels") ? req.body.get("channels") : req.body.get("list");
        JsonArray ids = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        return ids;
    }

    private static void fill(JsonObject into, BackendServer.Req vo, JsonArray channelIds) {
        for (String key : new String[]{"title", "videoUrl", "duration", "imgUrl"}) {
            into.addProperty(key, vo.str(key, ""));
        }
        into.addProperty("dynamicType", vo.num("dynamicType", 0));
        into.add("channelIds", channelIds);
    }

    /** A video or draft as produceDetail/draftDetail answer it, with its channels. */
    private static JsonObject detail(BackendServer s, JsonObject item) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"title", "videoUrl", "duration", "imgUrl", "dynamicType"}) {
            data.add(key, item.get(key));
        }
        JsonArray ids = item.has("channelIds") ? item.getAsJsonArray("channelIds") : new JsonArray();
        if (!item.has("channelIds")) {
            ids.add(item.get("channelId"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = BackendServer.find(s.db.getAsJsonArray("channels"), id.getAsInt());
            if (c != null) {
                list.add(videoChannel(c));
            }
        }
        data.add("channelList", list);
        return data;
    }

    private static JsonObject videoChannel(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("channelName", c.get("channelName"));
        o.addProperty("createTime", "");
        return o;
    }

    private static int nextId(JsonArray all) {
        int max = 0;
        for (JsonElement e : all) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
