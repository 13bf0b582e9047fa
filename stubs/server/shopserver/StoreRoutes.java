package shopserver;

/** Stand-in shop server's answers for stores: pages, goods, promotions, followers and store search. */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(ShopServer server) {
    }
}
