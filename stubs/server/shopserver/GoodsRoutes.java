// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for goods detail, reviews, freight and favourite goods.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.number;
import static shopserver.Shop.rows;
import static shopserver.ShopServer.map;

/**
 * Stand-in shop server's answers for goods detail, evaluations, freight and favourite goods.
 * Evaluations are the seed's "evaluations" and those members save (OrderRoutes' member_evaluate/save_app_evaluate).
 * A member's favourite goods are kept in the member's "favorites" list ({fav_id = goods_id, fav_time}), the browsing
 * footprint in "goodsbrowse" ({goods_id, browsetime}, latest first). Promotion times in the seed are hours from the
 * stand-in's start.
 */
final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;
        long started = System.currentTimeMillis() / 1000;
        server.route("goods/goods_detail", r -> {
            Map<String, Object> g = shop.find("goods", "goods_id", r.param("goods_id"));
            return g == null ? error(400, "商品不存在") : ok(detail(shop, g, r, started));
        });
        server.route("goods/goods_body", r -> {
            Map<String, Object> g = shop.find("goods", "goods_id", r.param("goods_id"));
            return g == null ? "商品不存在" : "<html><head><meta charset=\"utf-8\"></head><body>" + g.get("goods_body") + "</body></html>";
        });
        server.route("goods/goods_evaluate", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : evaluations(shop, r.param("goods_id"))) {
                if (r.param("type").isEmpty() || r.param("type").equals(kind(e))) rows.add(e);
            }
            return Routes.page(r, rows, "goods_eval_list", e -> evaluation(e, r));
        });
        server.route("goods/calc", r -> {
            Map<String, Object> g = shop.find("goods", "goods_id", r.param("goods_id"));
            Map<String, Object> area = shop.find("areas", "area_id", r.param("area_id"));
            if (g == null) return error(400, "商品不存在");
            if (area == null) return error(400, "地区不存在");
            return ok(hair(shop, g, area));
        });
        server.route("area/area_list", r -> areaList(shop, r));
        server.route("member_favorites/favorites_add", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            if (shop.find("goods", "goods_id", r.param("goods_id")) == null) return error(400, "商品不存在");
            if (favorite(member, r.param("goods_id")) != null) return error(400, "您已经收藏了该商品");
            rows(member, "favorites").add(0, obj("fav_id", r.param("goods_id"), "fav_time", System.currentTimeMillis() / 1000));
            return ok("1");
        });
        server.route("member_favorites/favorites_del", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Map<String, Object> fav = favorite(member, r.param("fav_id"));
            if (fav == null) return error(400, "收藏删除失败");
            rows(member, "favorites").remove(fav);
            return ok("1");
        });
        server.route("member_goodsbrowse/addbrowse", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            if (shop.find("goods", "goods_id", r.param("goods_id")) == null) return error(400, "商品不存在");
            List<Map<String, Object>> browse = rows(member, "goodsbrowse");
            browse.removeIf(b -> r.param("goods_id").equals(b.get("goods_id")));
            browse.add(0, obj("goods_id", r.param("goods_id"), "browsetime", System.currentTimeMillis() / 1000));
            return ok("1");
        });
    }

    /** The areas under the asked one (the provinces when none is asked), as the area pickers read them. */
    static Map<String, Object> areaList(Shop shop, Request r) {
        String parent = r.param("area_id").isEmpty() ? "0" : r.param("area_id");
        List<Object> areas = new ArrayList<>();
        for (Map<String, Object> a : shop.table("areas")) {
            if (parent.equals(String.valueOf(a.get("area_parent_id")))) {
                areas.add(obj("area_id", a.get("area_id"), "area_name", a.get("area_name")));
            }
        }
        return ok(obj("area_list", areas));
    }

    static Map<String, Object> favorite(Map<String, Object> member, String goodsId) {
        for (Map<String, Object> fav : rows(member, "favorites")) if (goodsId.equals(fav.get("fav_id"))) return fav;
        return null;
    }

    /** goods/goods_detail's datas: goods_info, images, specs, where it ships from, store, evaluations, recommendations. */
    static Map<String, Object> detail(Shop shop, Map<String, Object> g, Request r, long started) {
        String id = String.valueOf(g.get("goods_id"));
        Map<String, Object> store = shop.find("stores", "store_id", String.valueOf(g.get("store_id")));
        List<Map<String, Object>> evaluations = evaluations(shop, id);
        Map<String, Object> info = obj("goods_id", id, "goods_name", g.get("goods_name"), "goods_jingle", g.get("goods_jingle"),
                "goods_price", money(number(g.get("goods_price"))), "goods_marketprice", money(number(g.get("goods_marketprice"))),
                "goods_salenum", String.valueOf(g.get("goods_salenum")), "goods_storage", String.valueOf(g.get("goods_storage")),
                "evaluation_count", String.valueOf(evaluations.size()), "store_id", g.get("store_id"),
                "mobile_body", mobileBody(String.valueOf(g.get("goods_body")), r), "goods_attr", attributes(g),
                "promotion_type", "", "promotion_price", "");
        Map<String, Object> specList = new LinkedHashMap<>();
        Map<String, Object> specImage = new LinkedHashMap<>();
        specs(shop, g, info, specList, specImage, r);
        promotion(shop, g, info, started);

        Map<String, Object> area = shop.find("areas", "area_id", String.valueOf(store.get("area_id")));
        Map<String, Object> member = shop.member(r.param("key"));
        Map<String, Object> out = obj("goods_info", info, "goods_image", r.image(g.get("goods_image")),
                "spec_list", specList.isEmpty() ? new ArrayList<>() : specList,
                "spec_image", specImage.isEmpty() ? new ArrayList<>() : specImage,
                "goods_hair_info", hair(shop, g, area), "store_info", storeInfo(shop, store, r),
                "goods_evaluate_info", evaluateSummary(evaluations), "goods_commend_list", recommended(shop, g, r));
        if (member != null) out.put("is_favorate", favorite(member, id) != null);
        return out;
    }

    /**
     * The seed's spec map {name: {value: goods_id}} in ShopNC's form: spec_name {spec_id: name}, spec_value
     * {spec_id: {value_id: value}}, goods_spec {value_id: value} (this goods' own values), spec_list
     * {"value_id|value_id": goods_id} and spec_image {value_id: image of that value's goods}.
     */
    static void specs(Shop shop, Map<String, Object> g, Map<String, Object> info, Map<String, Object> specList,
                      Map<String, Object> specImage, Request r) {
        Object spec = g.get("spec");
        if (spec == null || map(spec).isEmpty()) {
            info.put("goods_spec", null);
            info.put("spec_name", null);
            info.put("spec_value", null);
            return;
        }
        Map<String, Object> names = new LinkedHashMap<>();
        Map<String, Object> values = new LinkedHashMap<>();
        Map<String, Object> own = new LinkedHashMap<>();
        Map<String, List<Integer>> valuesOfGoods = new LinkedHashMap<>();
        int specId = 0;
        int valueId = 0;
        for (Map.Entry<String, Object> name : map(spec).entrySet()) {
            names.put(String.valueOf(++specId), name.getKey());
            Map<String, Object> group = new LinkedHashMap<>();
            for (Map.Entry<String, Object> value : map(name.getValue()).entrySet()) {
                String vid = String.valueOf(++valueId);
                String goodsId = String.valueOf(value.getValue());
                group.put(vid, value.getKey());
                if (goodsId.equals(String.valueOf(g.get("goods_id")))) own.put(vid, value.getKey());
                valuesOfGoods.computeIfAbsent(goodsId, k -> new ArrayList<>()).add(valueId);
                Map<String, Object> other = shop.find("goods", "goods_id", goodsId);
                if (other != null) specImage.put(vid, r.image(other.get("goods_image")));
            }
            values.put(String.valueOf(specId), group);
        }
        for (Map.Entry<String, List<Integer>> e : valuesOfGoods.entrySet()) {
            List<Integer> ids = e.getValue();
            ids.sort(Comparator.naturalOrder());
            StringBuilder key = new StringBuilder();
            for (Integer v : ids) key.append(key.length() == 0 ? "" : "|").append(v);
            specList.put(key.toString(), e.getKey());
        }
        info.put("goods_spec", own);
        info.put("spec_name", names);
        info.put("spec_value", values);
    }

    /** A running promotion of the seed's "promotions" (times in hours from the stand-in's start), into goods_info. */
    static void promotion(Shop shop, Map<String, Object> g, Map<String, Object> info, long started) {
        Map<String, Object> p = shop.find("promotions", "goods_id", String.valueOf(g.get("goods_id")));
        if (p == null) return;
        long now = System.currentTimeMillis() / 1000;
        long start = started + (long) (number(p.get("starts_in_hours")) * 3600);
        long end = started + (long) (number(p.get("ends_in_hours")) * 3600);
        if (now >= end) return;
        double price = number(g.get("goods_price"));
        double promotionPrice = number(p.get("price"));
        info.put("promotion_type", p.get("type"));
        info.put("promotion_price", money(promotionPrice));
        info.put("title", p.get("title"));
        info.put("start_time", String.valueOf(start));
        info.put("end_time", String.valueOf(end));
        info.put("upper_limit", String.valueOf(p.get("upper_limit")));
        if ("groupbuy".equals(p.get("type"))) {
            boolean begun = now >= start;
            info.put("state_flag", begun ? "buy-now" : "not-start");
            info.put("count_down", String.valueOf(begun ? end - now : start - now));
            info.put("remark", p.get("remark"));
        } else {
            info.put("down_price", money(price - promotionPrice));
            info.put("lower_limit", String.valueOf(p.get("lower_limit")));
            info.put("new_upper_limit", String.valueOf(p.get("upper_limit")));
        }
    }

    /** Where the goods ships from and what it costs to the area's province: free inside the store's province. */
    static Map<String, Object> hair(Shop shop, Map<String, Object> g, Map<String, Object> area) {
        Map<String, Object> store = shop.find("stores", "store_id", String.valueOf(g.get("store_id")));
        String name = String.valueOf(area.get("area_name"));
        for (Map<String, Object> a = area; !"0".equals(String.valueOf(a.get("area_parent_id"))); ) {
            a = shop.find("areas", "area_id", String.valueOf(a.get("area_parent_id")));
            name = a.get("area_name") + " " + name;
        }
        double fee = freight(shop, store, area);
        boolean inStock = number(g.get("goods_storage")) > 0;
        return obj("content", fee == 0 ? "免运费" : "运费：" + money(fee),
                "if_store", inStock, "if_store_cn", inStock ? "有货" : "无货", "area_name", name);
    }

    /** What a store charges to send to an area (any level): nothing inside its own province or to an unknown area, else its fee. */
    static double freight(Shop shop, Map<String, Object> store, Map<String, Object> area) {
        Map<String, Object> province = area;
        while (province != null && !"0".equals(String.valueOf(province.get("area_parent_id")))) {
            province = shop.find("areas", "area_id", String.valueOf(province.get("area_parent_id")));
        }
        Map<String, Object> fee = shop.find("store_freight", "store_id", String.valueOf(store.get("store_id")));
        boolean local = province == null || String.valueOf(province.get("area_id")).equals(String.valueOf(store.get("area_id")));
        return local || fee == null ? 0 : number(fee.get("fee"));
    }

    static Map<String, Object> storeInfo(Shop shop, Map<String, Object> store, Request r) {
        String storeId = String.valueOf(store.get("store_id"));
        int count = 0;
        List<Map<String, Object>> storeEvaluations = new ArrayList<>();
        for (Map<String, Object> g : shop.table("goods")) {
            if (!storeId.equals(String.valueOf(g.get("store_id")))) continue;
            count++;
            storeEvaluations.addAll(evaluations(shop, String.valueOf(g.get("goods_id"))));
        }
        double credit = average(storeEvaluations);
        String percent = credit >= average(shop.table("evaluations")) ? "高于" : "低于";
        Map<String, Object> credits = new LinkedHashMap<>();
        String[][] kinds = {{"store_desccredit", "描述相符"}, {"store_servicecredit", "服务态度"}, {"store_deliverycredit", "发货速度"}};
        for (String[] kind : kinds) {
            credits.put(kind[0], obj("text", kind[1], "credit", String.format("%.1f", credit), "percent", percent));
        }
        return obj("store_id", storeId, "store_name", store.get("store_name"), "store_avatar", r.image(store.get("store_avatar")),
                "store_qq", store.get("store_qq"), "goods_count", String.valueOf(count), "new_goods_count", null,
                "store_collect", String.valueOf(store.get("store_collect")), "store_credit", credits);
    }

    static double average(List<Map<String, Object>> evaluations) {
        if (evaluations.isEmpty()) return 5;
        double sum = 0;
        for (Map<String, Object> e : evaluations) sum += number(e.get("scores"));
        return sum / evaluations.size();
    }

    /** A goods' evaluations, newest first. */
    static List<Map<String, Object>> evaluations(Shop shop, String goodsId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : shop.table("evaluations")) if (goodsId.equals(String.valueOf(e.get("goods_id")))) out.add(0, e);
        return out;
    }

    /** ShopNC's evaluation kinds: 1 good (4-5 stars), 2 middling (2-3), 3 bad (1). */
    static String kind(Map<String, Object> e) {
        double scores = number(e.get("scores"));
        return scores >= 4 ? "1" : scores >= 2 ? "2" : "3";
    }

    static Map<String, Object> evaluateSummary(List<Map<String, Object>> evaluations) {
        int[] counts = new int[4];
        for (Map<String, Object> e : evaluations) counts[Integer.parseInt(kind(e))]++;
        int all = evaluations.size();
        return obj("good", counts[1], "normal", counts[2], "bad", counts[3], "all", all,
                "good_percent", all == 0 ? 100 : Math.round(counts[1] * 100.0 / all),
                "normal_percent", all == 0 ? 0 : Math.round(counts[2] * 100.0 / all),
                "bad_percent", all == 0 ? 0 : Math.round(counts[3] * 100.0 / all));
    }

    static Map<String, Object> evaluation(Map<String, Object> e, Request r) {
        String name = String.valueOf(e.get("member_name"));
        boolean anonymous = Shop.flag(e.get("anonymous"));
        List<Object> images = new ArrayList<>();
        if (e.get("images") != null) for (Object image : ShopServer.list(e.get("images"))) images.add(r.image(image));
        return obj("geval_id", e.get("geval_id"), "geval_scores", String.valueOf((long) number(e.get("scores"))),
                "geval_content", e.get("content"), "geval_isanonymous", anonymous ? "1" : "0",
                "geval_frommembername", anonymous ? name.substring(0, 1) + "***" : name,
                "member_avatar", r.image(e.get("avatar")), "geval_addtime_date", e.get("date"), "geval_explain", e.get("explain"),
                "geval_image_240", images, "geval_image_1024", images);
    }

    /** The store's other goods, best sellers first. */
    static List<Object> recommended(Shop shop, Map<String, Object> g, Request r) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> other : shop.table("goods")) {
            if (String.valueOf(other.get("store_id")).equals(String.valueOf(g.get("store_id"))) && other != g) goods.add(other);
        }
        goods.sort(Comparator.comparingDouble((Map<String, Object> o) -> number(o.get("goods_salenum"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> other : goods.subList(0, Math.min(6, goods.size()))) {
            out.add(obj("goods_id", other.get("goods_id"), "goods_name", other.get("goods_name"),
                    "goods_promotion_price", money(number(other.get("goods_price"))), "goods_image_url", r.image(other.get("goods_image"))));
        }
        return out;
    }

    /** The app's phone body: "text:..." and "img:URL" sections joined by "//3%/", from the goods' HTML body. */
    static String mobileBody(String html, Request r) {
        List<String> sections = new ArrayList<>();
        Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]*)\"[^>]*>|<p>(.*?)</p>").matcher(html);
        while (m.find()) {
            if (m.group(1) != null) sections.add("img:" + r.image(m.group(1)));
            else if (!m.group(2).trim().isEmpty()) sections.add("text:" + m.group(2).replaceAll("<[^>]*>", "").trim());
        }
        return String.join("//3%/", sections);
    }

    /** The seed's attr {name: value} as ShopNC's goods_attr {attr_id: {"name": name, value_id: value}}. */
    static Map<String, Object> attributes(Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>();
        int id = 0;
        Object attr = g.get("attr");
        if (attr != null) {
            for (Map.Entry<String, Object> a : map(attr).entrySet()) {
                id++;
                out.put(String.valueOf(id), obj("name", a.getKey(), String.valueOf(100 + id), a.getValue()));
            }
        }
        return out;
    }
}
