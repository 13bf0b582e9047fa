package shopserver;

/** Stand-in shop server's answers for goods detail, evaluations, freight and favourite goods. */
final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(ShopServer server) {
    }
}
