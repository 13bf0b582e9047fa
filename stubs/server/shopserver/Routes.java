// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for the start, the home page, categories, goods lists and the Me tab's
// assets.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Shop.flag;
import static shopserver.Shop.number;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.map;

/** Stand-in shop server's answers for the start, the home page, categories and goods lists. */
final class Routes {
    private Routes() {
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("error", message);
        return answer(code, datas);
    }

    static Map<String, Object> answer(int code, Object datas) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("datas", datas);
        return out;
    }

    static Map<String, Object> ok(Object datas) {
        return answer(200, datas);
    }

    /** ShopNC's answer to a call with an unknown or expired key. */
    static Map<String, Object> loginFirst() {
        Map<String, Object> out = error(400, "请登录");
        out.put("login", "0");
        return out;
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) out.put((String) keyValues[k], keyValues[k + 1]);
        return out;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;
        server.route("index/index", r -> ok(HomeBlocks.expand(shop, list(shop.seed.get("home")), r)));
        server.route("index/special", r -> {
            Map<String, Object> special = shop.find("specials", "special_id", r.param("special_id"));
            return special == null ? error(400, "专题不存在") : ok(HomeBlocks.expand(shop, list(special.get("blocks")), r));
        });
        server.route("index/specialname", r -> {
            Map<String, Object> special = shop.find("specials", "special_id", r.param("special_id"));
            return special == null ? "" : String.valueOf(special.get("title"));
        });
        server.route("index/apk_version", r -> {
            Map<String, Object> app = map(shop.seed.get("app"));
            return obj("result", obj("version", app.get("version"), "must_update", flag(app.get("must_update")),
                    "url", r.base + "apk/salamu-" + app.get("version") + ".apk"));
        });
        server.route("goods_class/index", r -> ok(obj("class_list", children(shop, "0", false))));
        server.route("goods_class/get_child_all", r -> ok(obj("class_list", children(shop, r.param("gc_id"), true))));
        server.route("goods/goods_list", r -> goodsList(shop, r));
        server.route("member_index/my_asset", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Map<String, Object> all = obj("point", String.valueOf(member.get("points")),
                    "predepoit", money(number(member.get("predeposit"))),
                    "redpacket", Shop.rows(member, "redpackets").stream().filter(p -> "unused".equals(MeRoutes.stateKey(p))).count());
            if (r.param("fields").isEmpty()) return ok(all);
            Map<String, Object> asked = new LinkedHashMap<>();
            for (String field : r.param("fields").split(",")) if (all.containsKey(field)) asked.put(field, all.get(field));
            return ok(asked);
        });
        server.route("member_cart/cart_list_app", r -> shop.member(r.param("key")) == null ? loginFirst() : Cart.list(shop, r));
        server.route("member_signin/checksignin_app", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return obj("state", "0", "result", "0", "login", "0");
            boolean signed = java.time.LocalDate.now().toString().equals(member.get("signed_on"));
            boolean redpacket = !shop.table("redpacket_kinds").isEmpty();
            return obj("state", signed ? "2002" : "2001", "result", redpacket ? "1" : "0");
        });
    }

    static List<Object> children(Shop shop, String parent, boolean withGrandchildren) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : shop.table("categories")) {
            if (!String.valueOf(c.get("parent")).equals(parent)) continue;
            Map<String, Object> item = obj("gc_id", c.get("gc_id"), "gc_name", c.get("gc_name"));
            if (withGrandchildren) item.put("child", children(shop, String.valueOf(c.get("gc_id")), false));
            out.add(item);
        }
        return out;
    }

    /** goods/goods_list: filters, ShopNC's sort keys (1 sales, 2 popularity, 3 price; order 1 up, 2 down) and pages. */
    static Map<String, Object> goodsList(Shop shop, Request r) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : shop.table("goods")) {
            Map<String, Object> store = shop.find("stores", "store_id", String.valueOf(g.get("store_id")));
            if (!r.param("keyword").isEmpty() && !String.valueOf(g.get("goods_name")).contains(r.param("keyword"))) continue;
            if (!r.param("gc_id").isEmpty() && !shop.inCategory(String.valueOf(g.get("gc_id")), r.param("gc_id"))) continue;
            if (!r.param("store_id").isEmpty() && !r.param("store_id").equals(String.valueOf(g.get("store_id")))) continue;
            double price = number(g.get("goods_price"));
            if (!r.param("price_from").isEmpty() && price < number(r.param("price_from"))) continue;
            if (!r.param("price_to").isEmpty() && price > number(r.param("price_to"))) continue;
            if (!r.param("area_id").isEmpty() && !r.param("area_id").equals(String.valueOf(store.get("area_id")))) continue;
            if (flag(r.param("own_shop")) && !flag(store.get("own_shop"))) continue;
            boolean skip = false;
            for (String f : new String[]{"gift", "groupbuy", "xianshi", "virtual"}) {
                if (flag(r.param(f)) && !flag(g.get(f))) skip = true;
            }
            if (!skip) goods.add(g);
        }
        String sortField = r.param("key").equals("1") ? "goods_salenum" : r.param("key").equals("2") ? "goods_click"
                : r.param("key").equals("3") ? "goods_price" : null;
        if (sortField != null) {
            Comparator<Map<String, Object>> by = Comparator.comparingDouble(g -> number(g.get(sortField)));
            goods.sort(r.param("order").equals("1") ? by : by.reversed());
        }
        return page(r, goods, "goods_list", g -> goodsItem(shop, g, r));
    }

    static Map<String, Object> goodsItem(Shop shop, Map<String, Object> g, Request r) {
        Map<String, Object> store = shop.find("stores", "store_id", String.valueOf(g.get("store_id")));
        return obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                "goods_price", money(number(g.get("goods_price"))), "goods_marketprice", money(number(g.get("goods_marketprice"))),
                "goods_salenum", String.valueOf(g.get("goods_salenum")), "goods_image_url", r.image(g.get("goods_image")),
                "store_id", g.get("store_id"), "store_name", store == null ? "" : store.get("store_name"));
    }

    /** ShopNC paging: `page` rows a page (10 by default), `curpage` from 1, with hasmore and page_total beside datas. */
    static <T> Map<String, Object> page(Request r, List<T> rows, String listName, java.util.function.Function<T, Object> item) {
        int size = Math.max(1, r.intParam("page", 10));
        int current = Math.max(1, r.intParam("curpage", 1));
        int total = (rows.size() + size - 1) / size;
        List<Object> items = new ArrayList<>();
        for (int k = (current - 1) * size; k < Math.min(rows.size(), current * size); k++) items.add(item.apply(rows.get(k)));
        Map<String, Object> out = ok(obj(listName, items));
        out.put("hasmore", current < total);
        out.put("page_total", total);
        return out;
    }
}
