package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.number;

/** Stand-in shop server's carts: each member's lines, grouped by store when listed. */
final class Cart {
    private Cart() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("cart", k -> new ArrayList<Map<String, Object>>());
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
}
