package shopserver;

/** Stand-in shop server's answers for orders, reviews, refunds and returns. */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(ShopServer server) {
    }
}
