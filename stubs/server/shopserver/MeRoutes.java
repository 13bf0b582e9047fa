package shopserver;

/** Stand-in shop server's answers for addresses and the Me tab (assets, sign-in, feedback, favourites, footprint, points, red packets, invite). */
final class MeRoutes {
    private MeRoutes() {
    }

    static void register(ShopServer server) {
    }
}
