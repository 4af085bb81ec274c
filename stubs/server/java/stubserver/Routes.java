// Part of the backend stand-in: hands the server to each group of endpoints.
package stubserver;

final class Routes {

    private Routes() {
    }

    static void registerAll(BackendServer server) {
        HomeRoutes.register(server);
        CircleRoutes.register(server);
        AccountRoutes.register(server);
        UserRoutes.register(server);
        MineRoutes.register(server);
        FeedRoutes.register(server);
        SearchRoutes.register(server);
        VideoRoutes.register(server);
        MiscRoutes.register(server);
    }
}
