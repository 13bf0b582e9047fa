// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): the home and topic pages' blocks, filled from the catalogue.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Shop.number;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.map;

/**
 * Stand-in shop server's home and topic pages: the seed's blocks ({"home1": {...}}, {"goods": {"goods_ids": [...]}}, ...)
 * with image names made into URLs and goods blocks filled from the catalogue as it stands.
 */
final class HomeBlocks {
    private HomeBlocks() {
    }

    static List<Object> expand(Shop shop, List<Object> blocks, Request r) {
        List<Object> out = new ArrayList<>();
        for (Object block : blocks) out.add(copy(shop, block, r));
        return out;
    }

    private static Object copy(Shop shop, Object value, Request r) {
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : list(value)) out.add(copy(shop, item, r));
            return out;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(value).entrySet()) {
            if (e.getKey().equals("goods_ids")) {
                List<Object> items = new ArrayList<>();
                for (Object id : list(e.getValue())) {
                    Map<String, Object> g = shop.find("goods", "goods_id", String.valueOf(id));
                    if (g != null) items.add(obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                            "goods_price", money(number(g.get("goods_marketprice"))),
                            "goods_promotion_price", money(number(g.get("goods_price"))), "goods_image", r.image(g.get("goods_image"))));
                }
                out.put("item", items);
            } else if (e.getKey().endsWith("image")) {
                out.put(e.getKey(), r.image(e.getValue()));
            } else {
                out.put(e.getKey(), copy(shop, e.getValue(), r));
            }
        }
        return out;
    }
}
