// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for stores (pages, goods, promotions, followers, store search).
package shopserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.number;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.map;

/**
 * Stand-in shop server's answers for stores: pages, goods, promotions, followers and store search.
 * A store's follower count is its "store_collect", kept up to date by follow and unfollow; a member's followed stores
 * are the store id strings in the member map's "favorite_stores". The page's extras (recommended goods, add dates,
 * goods' collect counts, credits) are the seed's "store_pages"; promotions are the seed's "xianshi" and "mansong",
 * running while today lies between their start and end dates.
 */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;
        // the store page's head (StoreHeadModel: state 1001 = ok)
        server.route("store/store_info_android", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return obj("state", 1002, "result", new ArrayList<>());
            return obj("state", 1001, "result", obj("store_id", store.get("store_id"), "store_name", store.get("store_name"),
                    "store_avatar", r.image(store.get("store_avatar")), "store_collect", followers(store),
                    "is_favorate", follows(shop, r, store)));
        });
        // the home tab: the store's recommended goods
        server.route("store/store_info", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            List<Object> rec = new ArrayList<>();
            for (Object id : list(page(shop, store).get("rec_goods_ids"))) {
                Map<String, Object> g = shop.find("goods", "goods_id", String.valueOf(id));
                if (g != null) rec.add(obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                        "goods_price", money(number(g.get("goods_price"))), "goods_image_url", r.image(g.get("goods_image"))));
            }
            return ok(obj("store_info", obj("store_id", store.get("store_id"), "store_name", store.get("store_name"),
                    "store_collect", followers(store), "is_favorate", follows(shop, r, store)), "rec_goods_list", rec));
        });
        // the home tab's ranking: by collect count or by sales, the first `num` (3)
        server.route("store/store_goods_rank", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            Map<String, Object> collect = map(page(shop, store).get("goods_collect"));
            String field = "collectdesc".equals(r.param("ordertype")) ? "goods_collect" : "goods_salenum";
            List<Map<String, Object>> goods = goodsOf(shop, store);
            goods.sort(Comparator.comparingDouble((Map<String, Object> g) -> field.equals("goods_collect")
                    ? number(collect.get(String.valueOf(g.get("goods_id")))) : number(g.get("goods_salenum"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : goods.subList(0, Math.min(goods.size(), Math.max(1, r.intParam("num", 3))))) {
                out.add(obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                        "goods_price", money(number(g.get("goods_price"))), "goods_image_url", r.image(g.get("goods_image")),
                        "goods_salenum", String.valueOf(g.get("goods_salenum")),
                        "goods_collect", String.valueOf((long) number(collect.get(String.valueOf(g.get("goods_id")))))));
            }
            return ok(obj("goods_list", out));
        });
        // all goods: keyword, price range, and the store's sort keys (1 newest, 2 price, 3 sales, 4 collect, 5 clicks;
        // order 1 up, otherwise down); no key keeps the shelf order
        server.route("store/store_goods", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            Map<String, Object> pageInfo = page(shop, store);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : goodsOf(shop, store)) {
                double price = number(g.get("goods_price"));
                if (!r.param("keyword").isEmpty() && !String.valueOf(g.get("goods_name")).contains(r.param("keyword"))) continue;
                if (!r.param("price_from").isEmpty() && price < number(r.param("price_from"))) continue;
                if (!r.param("price_to").isEmpty() && price > number(r.param("price_to"))) continue;
                goods.add(g);
            }
            Comparator<Map<String, Object>> by = null;
            switch (r.param("key")) {
                case "1": by = Comparator.comparing(g -> String.valueOf(map(pageInfo.get("goods_addtime")).get(String.valueOf(g.get("goods_id"))))); break;
                case "2": by = Comparator.comparingDouble(g -> number(g.get("goods_price"))); break;
                case "3": by = Comparator.comparingDouble(g -> number(g.get("goods_salenum"))); break;
                case "4": by = Comparator.comparingDouble(g -> number(map(pageInfo.get("goods_collect")).get(String.valueOf(g.get("goods_id"))))); break;
                case "5": by = Comparator.comparingDouble(g -> number(g.get("goods_click"))); break;
                default:
            }
            if (by != null) goods.sort(r.param("order").equals("1") ? by : by.reversed());
            return Routes.page(r, goods, "goods_list", g -> Routes.goodsItem(shop, g, r));
        });
        // new arrivals: the store's goods, newest first, with the day they came
        server.route("store/store_new_goods", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            Map<String, Object> added = map(page(shop, store).get("goods_addtime"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : goodsOf(shop, store)) if (added.get(String.valueOf(g.get("goods_id"))) != null) goods.add(g);
            goods.sort(Comparator.comparing((Map<String, Object> g) -> String.valueOf(added.get(String.valueOf(g.get("goods_id"))))).reversed());
            return Routes.page(r, goods, "goods_list", g -> obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                    "goods_price", money(number(g.get("goods_price"))), "goods_image_url", r.image(g.get("goods_image")),
                    "goods_addtime_text", added.get(String.valueOf(g.get("goods_id")))));
        });
        // the introduction: contacts, place, credits against the average of all stores
        server.route("store/store_intro", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            Map<String, Object> pageInfo = page(shop, store);
            Map<String, Object> credit = obj();
            String[][] kinds = {{"store_desccredit", "描述相符"}, {"store_servicecredit", "服务态度"}, {"store_deliverycredit", "发货速度"}};
            double sum = 0;
            for (String[] kind : kinds) {
                double own = number(pageInfo.get(kind[0]));
                double average = 0;
                for (Map<String, Object> p : shop.table("store_pages")) average += number(p.get(kind[0])) / shop.table("store_pages").size();
                double diff = average == 0 ? 0 : (own - average) / average * 100;
                credit.put(kind[0], obj("text", kind[1], "credit", own, "percent", String.format("%.2f%%", Math.abs(diff)),
                        "percent_text", Math.abs(diff) < 0.005 ? "持平" : diff > 0 ? "高于" : "低于"));
                sum += own;
            }
            List<String> place = new ArrayList<>();
            String province = "";
            for (Map<String, Object> a = shop.find("areas", "area_id", String.valueOf(store.get("area_id"))); a != null;
                 a = shop.find("areas", "area_id", String.valueOf(a.get("area_parent_id")))) {
                place.add(0, String.valueOf(a.get("area_name")));
                province = String.valueOf(a.get("area_id"));
            }
            return ok(obj("store_info", obj("store_id", store.get("store_id"), "store_name", store.get("store_name"),
                    "store_avatar", r.image(store.get("store_avatar")), "store_qq", store.get("store_qq"),
                    "store_phone", store.get("store_phone"), "province_id", province, "area_info", String.join(" ", place),
                    "sc_name", pageInfo.get("sc_name"), "store_zy", store.get("store_zy"),
                    "store_credit_percent", String.valueOf(Math.round(sum / kinds.length / 5 * 100)),
                    "store_time_text", store.get("store_time"), "seller_name", pageInfo.get("seller_name"),
                    "store_collect", followers(store), "is_favorate", follows(shop, r, store), "store_credit", credit)));
        });
        // promotions running today (read through RemoteDataHandler: code 1001 and datas); none running: code 1002
        server.route("store/store_promotion_app", r -> {
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            List<Object> xianshi = new ArrayList<>();
            for (Map<String, Object> x : running(shop, "xianshi", store)) {
                xianshi.add(obj("xianshi_id", x.get("xianshi_id"), "xianshi_name", x.get("xianshi_name"),
                        "xianshi_title", x.get("xianshi_title"), "xianshi_explain", x.get("xianshi_explain"),
                        "store_id", store.get("store_id"), "store_name", store.get("store_name"),
                        "member_name", page(shop, store).get("seller_name"), "xianshi_state_text", "正常",
                        "start_time_text", x.get("start_time"), "end_time_text", x.get("end_time"),
                        "lower_limit", String.valueOf(x.get("lower_limit")), "goods_ids", x.get("goods_ids")));
            }
            Object mansong = new ArrayList<>();
            for (Map<String, Object> m : running(shop, "mansong", store)) {
                List<Object> rules = new ArrayList<>();
                for (Object rule : list(m.get("rules"))) {
                    rules.add(obj("rule_id", map(rule).get("rule_id"), "mansong_id", m.get("mansong_id"),
                            "price", map(rule).get("price"), "discount", map(rule).get("discount"), "goods_id", "0",
                            "mansong_goods_name", ""));
                }
                mansong = obj("mansong_id", m.get("mansong_id"), "mansong_name", m.get("mansong_name"),
                        "store_id", store.get("store_id"), "store_name", store.get("store_name"),
                        "member_name", page(shop, store).get("seller_name"), "mansong_state_text", "正常",
                        "start_time_text", m.get("start_time"), "end_time_text", m.get("end_time"), "rules", rules);
                break;
            }
            if (xianshi.isEmpty() && mansong instanceof List) return Routes.answer(1002, obj("error", "店铺暂无活动"));
            return Routes.answer(1001, obj("promotion", obj("mansong", mansong, "xianshi", xianshi)));
        });
        // store search: by store name or the names of its goods; store_sales=desc orders by sales (StoreListModel: state 1001)
        server.route("shop/store_list", r -> {
            String keyword = r.param("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> store : shop.table("stores")) {
                boolean match = keyword.isEmpty() || String.valueOf(store.get("store_name")).contains(keyword);
                for (Map<String, Object> g : goodsOf(shop, store)) match |= String.valueOf(g.get("goods_name")).contains(keyword);
                if (match) found.add(store);
            }
            if (found.isEmpty()) return obj("state", 1002, "result", new ArrayList<>());
            if ("desc".equals(r.param("store_sales"))) found.sort(Comparator.comparingDouble((Map<String, Object> s) -> sales(shop, s)).reversed());
            Map<String, Object> paged = Routes.page(r, found, "store_list", s -> storeItem(shop, s, keyword, r));
            return obj("state", 1001, "result", obj("store_list", map(paged.get("datas")).get("store_list"),
                    "page_total", paged.get("page_total"), "hasmore", paged.get("hasmore")));
        });
        server.route("member_favorites_store/favorites_add", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Map<String, Object> store = store(shop, r);
            if (store == null) return error(400, "店铺不存在");
            List<Object> followed = followed(member);
            if (followed.contains(r.param("store_id"))) return error(400, "您已经收藏了该店铺");
            followed.add(r.param("store_id"));
            store.put("store_collect", followers(store) + 1);
            return ok("1");
        });
        server.route("member_favorites_store/favorites_del", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Map<String, Object> store = store(shop, r);
            if (store == null || !followed(member).remove(r.param("store_id"))) return error(400, "收藏删除失败");
            store.put("store_collect", Math.max(0, followers(store) - 1));
            return ok("1");
        });
    }

    private static Map<String, Object> store(Shop shop, Request r) {
        return shop.find("stores", "store_id", r.param("store_id"));
    }

    /** The seed's page extras of a store (an empty one when it has none). */
    private static Map<String, Object> page(Shop shop, Map<String, Object> store) {
        Map<String, Object> page = shop.find("store_pages", "store_id", String.valueOf(store.get("store_id")));
        return page != null ? page : obj("rec_goods_ids", new ArrayList<>(), "goods_addtime", obj(), "goods_collect", obj());
    }

    private static List<Map<String, Object>> goodsOf(Shop shop, Map<String, Object> store) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : shop.table("goods")) if (String.valueOf(g.get("store_id")).equals(store.get("store_id"))) goods.add(g);
        return goods;
    }

    private static long followers(Map<String, Object> store) {
        return (long) number(store.get("store_collect"));
    }

    @SuppressWarnings("unchecked")
    static List<Object> followed(Map<String, Object> member) {
        return (List<Object>) member.computeIfAbsent("favorite_stores", k -> new ArrayList<>());
    }

    private static boolean follows(Shop shop, Request r, Map<String, Object> store) {
        Map<String, Object> member = shop.member(r.param("key"));
        return member != null && followed(member).contains(String.valueOf(store.get("store_id")));
    }

    private static List<Map<String, Object>> running(Shop shop, String table, Map<String, Object> store) {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Map<String, Object> p : shop.table(table)) {
            if (!String.valueOf(p.get("store_id")).equals(store.get("store_id"))) continue;
            if (today.isBefore(LocalDate.parse(String.valueOf(p.get("start_time"))))) continue;
            if (today.isAfter(LocalDate.parse(String.valueOf(p.get("end_time"))))) continue;
            out.add(p);
        }
        return out;
    }

    private static double sales(Shop shop, Map<String, Object> store) {
        double sum = 0;
        for (Map<String, Object> g : goodsOf(shop, store)) sum += number(g.get("goods_salenum"));
        return sum;
    }

    /** A search hit: the store, its sales and goods count, and up to three of its goods (those the keyword found first). */
    private static Map<String, Object> storeItem(Shop shop, Map<String, Object> store, String keyword, Request r) {
        List<Map<String, Object>> goods = goodsOf(shop, store);
        goods.sort(Comparator.comparing((Map<String, Object> g) -> !String.valueOf(g.get("goods_name")).contains(keyword)));
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> g : goods.subList(0, Math.min(3, goods.size()))) {
            shown.add(obj("goods_id", g.get("goods_id"), "goods_image", r.image(g.get("goods_image")),
                    "goods_price", money(number(g.get("goods_price")))));
        }
        Map<String, Object> pageInfo = page(shop, store);
        double credit = (number(pageInfo.get("store_desccredit")) + number(pageInfo.get("store_servicecredit"))
                + number(pageInfo.get("store_deliverycredit"))) / 3;
        return obj("store_id", store.get("store_id"), "store_name", store.get("store_name"),
                "store_avatar", r.image(store.get("store_avatar")), "num_sales_jq", String.valueOf((long) sales(shop, store)),
                "goods_count", String.valueOf(goods.size()), "store_credit_average", credit, "search_list_goods", shown);
    }
}
