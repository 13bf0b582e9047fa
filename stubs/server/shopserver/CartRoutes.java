package shopserver;

/** Stand-in shop server's answers for the cart, checkout, invoices and payment. */
final class CartRoutes {
    private CartRoutes() {
    }

    static void register(ShopServer server) {
    }
}
