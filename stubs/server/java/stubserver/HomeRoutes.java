// Part of the backend stand-in: the home tab's endpoints.
package stubserver;


final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(final BackendServer s) {
        // 财税资讯: the news list, paged.
        s.route("api/v1/app/archives", req -> BackendServer.ok(
                BackendServer.page(s.db.getAsJsonArray("information"), req.pageNo(), req.pageSize())));
    }
}
