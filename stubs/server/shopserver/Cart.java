// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): the members' carts (lines by store, quantities held to the storage).
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.number;

/**
 * Stand-in shop server's carts: each member's lines ({cart_id, goods_id, goods_num} under "cart" in the member's map),
 * grouped by store when listed; quantities are held to the goods' storage.
 */
final class Cart {
    private Cart() {
    }

    static List<Map<String, Object>> lines(Map<String, Object> member) {
        return Shop.rows(member, "cart");
    }

    static Map<String, Object> list(Shop shop, Request r) {
        Map<String, Object> member = shop.member(r.param("key"));
        Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
        int count = 0;
        for (Map<String, Object> line : lines(member)) {
            Map<String, Object> g = shop.find("goods", "goods_id", String.valueOf(line.get("goods_id")));
            String storeId = String.valueOf(g.get("store_id"));
            Map<String, Object> store = stores.get(storeId);
            if (store == null) {
                Map<String, Object> s = shop.find("stores", "store_id", storeId);
                store = obj("store_id", storeId, "store_name", s.get("store_name"), "goods", new ArrayList<>());
                stores.put(storeId, store);
            }
            ShopServer.list(store.get("goods")).add(obj("cart_id", line.get("cart_id"), "goods_id", g.get("goods_id"),
                    "goods_name", g.get("goods_name"), "goods_price", money(number(g.get("goods_price"))),
                    "goods_num", String.valueOf(line.get("goods_num")), "goods_storage", String.valueOf(g.get("goods_storage")),
                    "goods_image_url", r.image(g.get("goods_image"))));
            count += (int) number(line.get("goods_num"));
        }
        return ok(obj("cart_count", count, "cart_list", new ArrayList<>(stores.values())));
    }

    /** cart_add: a goods already in the cart gets the quantity added; the cart never holds more than the storage. */
    static Map<String, Object> add(Shop shop, Map<String, Object> member, Request r) {
        Map<String, Object> g = shop.find("goods", "goods_id", r.param("goods_id"));
        int quantity = r.intParam("quantity", 0);
        if (g == null) return error(400, "商品不存在");
        if (quantity < 1) return error(400, "参数错误");
        Map<String, Object> line = null;
        for (Map<String, Object> l : lines(member)) if (String.valueOf(l.get("goods_id")).equals(r.param("goods_id"))) line = l;
        long total = quantity + (line == null ? 0 : (long) number(line.get("goods_num")));
        if (total > number(g.get("goods_storage"))) return error(400, "库存不足");
        if (line == null) {
            line = obj("cart_id", String.valueOf(nextId(member, "cart_seq", lines(member), "cart_id")),
                    "goods_id", r.param("goods_id"), "goods_num", total);
            lines(member).add(line);
        }
        line.put("goods_num", total);
        return ok("1");
    }

    /** cart_edit_quantity: from 1 up to the goods' storage. */
    static Map<String, Object> editQuantity(Shop shop, Map<String, Object> member, Request r) {
        Map<String, Object> line = line(member, r.param("cart_id"));
        int quantity = r.intParam("quantity", 0);
        if (line == null || quantity < 1) return error(400, "修改失败");
        Map<String, Object> g = shop.find("goods", "goods_id", String.valueOf(line.get("goods_id")));
        if (quantity > number(g.get("goods_storage"))) return error(400, "库存不足");
        line.put("goods_num", (long) quantity);
        double price = number(g.get("goods_price"));
        return ok(obj("quantity", String.valueOf(quantity), "goods_price", money(price), "total_price", money(price * quantity)));
    }

    /** cart_del (one cart_id) and cleanup_cart (cart ids joined by "|"): what is not in the cart is passed over. */
    static Map<String, Object> delete(Map<String, Object> member, Request r) {
        List<String> ids = java.util.Arrays.asList(r.param("cart_id").split("[|,]"));
        lines(member).removeIf(l -> ids.contains(String.valueOf(l.get("cart_id"))));
        return ok("1");
    }

    static Map<String, Object> line(Map<String, Object> member, String cartId) {
        for (Map<String, Object> l : lines(member)) if (String.valueOf(l.get("cart_id")).equals(cartId)) return l;
        return null;
    }

    /** The member's next id for a list of theirs (kept in seqKey, and above every id the list holds). */
    static long nextId(Map<String, Object> member, String seqKey, List<Map<String, Object>> rows, String idField) {
        long next = (long) number(member.get(seqKey));
        for (Map<String, Object> row : rows) next = Math.max(next, (long) number(row.get(idField)));
        member.put(seqKey, next + 1);
        return next + 1;
    }
}
