// Part of the backend stand-in: statistics and the remaining list endpoints.
package stubserver;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(final BackendServer s) {
    }
}
