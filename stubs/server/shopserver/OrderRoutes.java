// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for orders, delivery, reviews, refunds and returns.
package shopserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.flag;
import static shopserver.Shop.number;

/**
 * Stand-in shop server's answers for orders, reviews, refunds and returns.
 *
 * Orders live in each member's map under "orders" (ShopNC fields: order_id, order_sn, pay_sn, store_id, order_state
 * "10" new / "20" paid / "30" shipped / "40" received / "0" cancelled, order_amount, shipping_fee, add_time in seconds,
 * "goods" lines {rec_id, goods_id, goods_name, goods_price, goods_num, goods_image}, reciver_name/phone/addr), with what
 * happens to them later: payment_time, shipping_code, express_id, "trace", finnshed_time, delete_state, evaluation_state
 * and "evaluation". Refunds and returns live under "refunds" (refund_type "1" refund / "2" return, rec_id "0" for a whole
 * order, seller_state 1 waiting / 2 agreed / 3 refused, refund_state 1 in hand / 2 waiting for the platform / 3 done,
 * goods_state of a return 1 to be sent back / 2 sent). An order with a refund or return in hand is locked. Uploaded
 * images live under "album". The seller's steps, which no screen of the app holds, are the test-only calls
 * placeOrder / ship / agreeRefunds on ShopServer.
 */
final class OrderRoutes {
    static final String NEW = "10";
    static final String PAID = "20";
    static final String SHIPPED = "30";
    static final String RECEIVED = "40";
    static final String CANCELLED = "0";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.of("Asia/Shanghai"));

    private OrderRoutes() {
    }

    private interface MemberRoute {
        Object apply(Map<String, Object> member, Request r);
    }

    /** A call that needs a logged-in member: an unknown key gets ShopNC's "log in first". */
    private static void route(ShopServer server, String actOp, MemberRoute handler) {
        server.route(actOp, r -> {
            Map<String, Object> member = server.shop.member(r.param("key"));
            return member == null ? loginFirst() : handler.apply(member, r);
        });
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;
        route(server, "member_order/order_list", (m, r) -> orderList(shop, m, r));
        route(server, "member_order/order_info", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            return o == null ? error(400, "订单不存在") : ok(obj("order_info", orderInfo(shop, m, o, r)));
        });
        route(server, "member_order/order_cancel", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !NEW.equals(state(o))) return error(400, "该订单不能取消");
            o.put("order_state", CANCELLED);
            return ok("1");
        });
        route(server, "member_order/order_delete", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !(RECEIVED.equals(state(o)) || CANCELLED.equals(state(o)))) return error(400, "该订单不能删除");
            o.put("delete_state", "1");
            return ok("1");
        });
        route(server, "member_order/order_receive", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !SHIPPED.equals(state(o)) || locked(m, o)) return error(400, "该订单不能确认收货");
            o.put("order_state", RECEIVED);
            o.put("finnshed_time", now());
            trace(o).add(obj("time", now(), "context", "已签收，签收人：" + str(o.get("reciver_name"))));
            return ok("1");
        });
        route(server, "member_order/search_deliver", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || str(o.get("shipping_code")).isEmpty()) return error(400, "物流信息查询失败");
            List<Object> info = new ArrayList<>();
            // oldest first, as ShopNC sends them (LogisticActivity shows them newest first)
            for (Map<String, Object> step : trace(o)) info.add(time(step.get("time")) + "&nbsp;&nbsp;" + step.get("context"));
            return ok(obj("express_name", courierName(shop, o.get("express_id")), "shipping_code", o.get("shipping_code"),
                    "deliver_info", info));
        });

        route(server, "member_evaluate/index", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !evaluable(o)) return error(400, "该订单不能评价");
            return ok(obj("store_info", obj("store_id", str(o.get("store_id")), "store_name", storeName(shop, o)),
                    "order_goods", goodsShown(o, r)));
        });
        route(server, "member_evaluate/save_app_evaluate", (m, r) -> saveEvaluation(shop, m, r));
        route(server, "sns_album/file_upload", (m, r) -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) return error(400, "请选择要上传的图片");
            Map<String, byte[]> album = album(m);
            String name = "eval_" + m.get("member_id") + "_" + (album.size() + 1) + ".jpg";
            album.put(name, file);
            return ok(obj("file_id", String.valueOf(album.size()), "file_name", name,
                    "origin_file_name", r.param("file"), "file_url", r.image(name)));
        });

        route(server, "member_refund/refund_all_form", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !PAID.equals(state(o)) || locked(m, o)) return error(400, "该订单不能申请退款");
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> line : lines(o)) goods.add(goodsLine(o, line, r, false));
            String amount = money(number(o.get("order_amount")));
            return ok(obj("order", obj("order_id", str(o.get("order_id")), "order_sn", str(o.get("order_sn")),
                    "order_amount", amount, "allow_refund_amount", amount, "store_id", str(o.get("store_id")),
                    "store_name", storeName(shop, o)), "goods_list", goods));
        });
        route(server, "member_refund/refund_all_post", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            if (o == null || !PAID.equals(state(o)) || locked(m, o)) return error(400, "该订单不能申请退款");
            if (r.param("buyer_message").trim().isEmpty()) return error(400, "请填写退款说明");
            Map<String, Object> refund = newRefund(shop, o, "1", "0", number(o.get("order_amount")), "0",
                    "取消订单，全部退款", r.param("buyer_message").trim());
            refund.put("goods", new ArrayList<>(lines(o)));
            refunds(m).add(refund);
            return ok("1");
        });
        route(server, "member_refund/refund_form", (m, r) -> {
            Map<String, Object> o = order(m, r.param("order_id"));
            Map<String, Object> line = o == null ? null : line(o, r.param("order_goods_id"));
            if (line == null || !refundable(m, o, line)) return error(400, "该商品不能申请退款退货");
            Map<String, Object> reasons = new LinkedHashMap<>();
            for (Map<String, Object> reason : shop.table("refund_reasons")) {
                reasons.put(str(reason.get("reason_id")), obj("reason_id", str(reason.get("reason_id")),
                        "reason_info", reason.get("reason_info")));
            }
            Map<String, Object> goods = goodsLine(o, line, r, false);
            goods.put("goods_spec", "");
            goods.put("goods_pay_price", money(payPrice(line)));
            return ok(obj("order", obj("order_id", str(o.get("order_id")), "order_sn", str(o.get("order_sn")),
                    "order_amount", money(number(o.get("order_amount"))), "store_id", str(o.get("store_id")),
                    "store_name", storeName(shop, o)), "goods", goods, "reason_list", reasons));
        });
        route(server, "member_refund/refund_post", (m, r) -> refundPost(shop, m, r));
        route(server, "member_refund/get_refund_list", (m, r) -> Routes.page(r, mine(m, "1"), "refund_list", f -> {
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> line : refundGoods(f)) {
                goods.add(obj("goods_id", str(line.get("goods_id")), "goods_name", line.get("goods_name"),
                        "goods_spec", "", "goods_img_360", r.image(line.get("goods_image"))));
            }
            return obj("refund_id", f.get("refund_id"), "order_id", f.get("order_id"), "refund_sn", f.get("refund_sn"),
                    "refund_amount", money(number(f.get("refund_amount"))), "store_id", f.get("store_id"),
                    "store_name", f.get("store_name"), "add_time", time(f.get("add_time")),
                    "seller_state", sellerState(f), "admin_state", adminState(f), "goods_list", goods);
        }));
        route(server, "member_refund/get_refund_info", (m, r) -> {
            Map<String, Object> f = refund(m, r.param("refund_id"));
            if (f == null) return error(400, "退款记录不存在");
            return ok(obj("refund", obj("refund_id", f.get("refund_id"), "refund_sn", f.get("refund_sn"),
                    "reason_info", f.get("reason_info"), "refund_amount", money(number(f.get("refund_amount"))),
                    "buyer_message", f.get("buyer_message"), "seller_state", sellerState(f),
                    "seller_message", str(f.get("seller_message")), "admin_state", adminState(f),
                    "admin_message", str(f.get("admin_message")))));
        });

        route(server, "member_return/get_return_list", (m, r) -> Routes.page(r, mine(m, "2"), "return_list", f -> {
            Map<String, Object> line = refundGoods(f).get(0);
            return obj("refund_id", f.get("refund_id"), "store_name", f.get("store_name"),
                    "add_time", time(f.get("add_time")), "refund_amount", money(number(f.get("refund_amount"))),
                    "goods_name", line.get("goods_name"), "goods_num", str(f.get("goods_num")),
                    "goods_img_360", r.image(line.get("goods_image")), "ship_state", toShip(f) ? "1" : "0");
        }));
        route(server, "member_return/ship_form", (m, r) -> {
            Map<String, Object> f = refund(m, r.param("return_id"));
            if (f == null || !toShip(f)) return error(400, "该退货不需要发货");
            List<Object> couriers = new ArrayList<>();
            for (Map<String, Object> c : shop.table("couriers")) {
                couriers.add(obj("express_id", str(c.get("express_id")), "express_name", c.get("express_name")));
            }
            return ok(obj("return", obj("refund_id", f.get("refund_id"), "refund_sn", f.get("refund_sn")),
                    "express_list", couriers));
        });
        route(server, "member_return/ship_post_app", (m, r) -> {
            Map<String, Object> f = refund(m, r.param("return_id"));
            if (f == null || !toShip(f)) return obj("state", 0, "result", "该退货不需要发货");
            if (shop.find("couriers", "express_id", r.param("express_id")) == null) {
                return obj("state", 0, "result", "请选择物流公司");
            }
            if (r.param("invoice_no").trim().isEmpty()) return obj("state", 0, "result", "请填写物流单号");
            f.put("express_id", r.param("express_id"));
            f.put("invoice_no", r.param("invoice_no").trim());
            f.put("ship_time", now());
            f.put("goods_state", "2");
            return obj("state", 1, "result", "提交成功");
        });
    }

    // ---- orders ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("orders", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> refunds(Map<String, Object> member) {
        return (List<Map<String, Object>>) member.computeIfAbsent("refunds", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> album(Map<String, Object> member) {
        return (Map<String, byte[]>) member.computeIfAbsent("album", k -> new LinkedHashMap<String, byte[]>());
    }

    /** The order's goods lines as the order list and the review form show them. */
    private static List<Object> goodsShown(Map<String, Object> o, Request r) {
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> line : lines(o)) {
            goods.add(obj("rec_id", str(line.get("rec_id")), "order_id", str(o.get("order_id")),
                    "goods_id", str(line.get("goods_id")), "goods_name", line.get("goods_name"),
                    "goods_price", money(number(line.get("goods_price"))), "goods_num", str(line.get("goods_num")),
                    "goods_image_url", r.image(line.get("goods_image"))));
        }
        return goods;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> order) {
        Object goods = order.get("goods");
        return goods == null ? Collections.emptyList() : (List<Map<String, Object>>) goods;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> trace(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.computeIfAbsent("trace", k -> new ArrayList<Map<String, Object>>());
    }

    /** The member's order (not deleted) of that id. */
    static Map<String, Object> order(Map<String, Object> member, String orderId) {
        for (Map<String, Object> o : orders(member)) {
            if (str(o.get("order_id")).equals(orderId) && !flag(o.get("delete_state"))) return o;
        }
        return null;
    }

    private static Map<String, Object> line(Map<String, Object> order, String recId) {
        for (Map<String, Object> line : lines(order)) if (str(line.get("rec_id")).equals(recId)) return line;
        return null;
    }

    static String str(Object value) {
        return value == null ? "" : value.toString();
    }

    private static String state(Map<String, Object> order) {
        return str(order.get("order_state"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(Object seconds) {
        String s = str(seconds);
        return s.isEmpty() || "0".equals(s) ? "" : TIME.format(Instant.ofEpochSecond((long) number(s)));
    }

    private static String stateDesc(String state) {
        switch (state) {
            case NEW: return "待付款";
            case PAID: return "待发货";
            case SHIPPED: return "待收货";
            case RECEIVED: return "交易完成";
            case CANCELLED: return "已取消";
            default: return "";
        }
    }

    private static String storeName(Shop shop, Map<String, Object> order) {
        Map<String, Object> store = shop.find("stores", "store_id", str(order.get("store_id")));
        return store == null ? "" : str(store.get("store_name"));
    }

    private static String courierName(Shop shop, Object expressId) {
        Map<String, Object> courier = shop.find("couriers", "express_id", str(expressId));
        return courier == null ? "" : str(courier.get("express_name"));
    }

    /** An order is locked while a refund or return of it is in hand. */
    private static boolean locked(Map<String, Object> member, Map<String, Object> order) {
        for (Map<String, Object> f : refunds(member)) {
            if (str(f.get("order_id")).equals(str(order.get("order_id"))) && !"3".equals(str(f.get("refund_state")))
                    && !"3".equals(str(f.get("seller_state")))) {
                return true;
            }
        }
        return false;
    }

    private static boolean evaluable(Map<String, Object> order) {
        return RECEIVED.equals(state(order)) && !flag(order.get("evaluation_state"));
    }

    /** A shipped or received order's goods line may be refunded or returned once, unless the whole order was. */
    private static boolean refundable(Map<String, Object> member, Map<String, Object> order, Map<String, Object> line) {
        if (!SHIPPED.equals(state(order)) && !RECEIVED.equals(state(order))) return false;
        for (Map<String, Object> f : refunds(member)) {
            if (!str(f.get("order_id")).equals(str(order.get("order_id"))) || "3".equals(str(f.get("seller_state")))) continue;
            if ("0".equals(str(f.get("rec_id"))) || str(f.get("rec_id")).equals(str(line.get("rec_id")))) return false;
        }
        return true;
    }

    private static double payPrice(Map<String, Object> line) {
        return number(line.get("goods_price")) * number(line.get("goods_num"));
    }

    private static Map<String, Object> goodsLine(Map<String, Object> o, Map<String, Object> line, Request r, boolean refund) {
        Map<String, Object> out = obj("rec_id", str(line.get("rec_id")), "order_id", str(o.get("order_id")),
                "goods_id", str(line.get("goods_id")), "goods_name", line.get("goods_name"),
                "goods_price", money(number(line.get("goods_price"))), "goods_num", str(line.get("goods_num")),
                "image_url", r.image(line.get("goods_image")), "goods_img_360", r.image(line.get("goods_image")));
        out.put("refund", refund ? "1" : "0");
        return out;
    }

    private static Object orderList(Shop shop, Map<String, Object> member, Request r) {
        String type = r.param("state_type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : orders(member)) {
            if (flag(o.get("delete_state"))) continue;
            String s = state(o);
            if ("state_new".equals(type) && !NEW.equals(s)) continue;
            if ("state_pay".equals(type) && !PAID.equals(s)) continue;
            if ("state_send".equals(type) && !SHIPPED.equals(s)) continue;
            if ("state_noeval".equals(type) && !evaluable(o)) continue;
            rows.add(0, o);
        }
        rows.sort((a, b) -> Double.compare(number(b.get("add_time")), number(a.get("add_time"))));
        int size = Math.max(1, r.intParam("page", 10));
        int current = Math.max(1, r.intParam("curpage", 1));
        int total = (rows.size() + size - 1) / size;
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (int k = (current - 1) * size; k < Math.min(rows.size(), current * size); k++) {
            Map<String, Object> o = rows.get(k);
            String paySn = str(o.get("pay_sn"));
            Map<String, Object> group = groups.get(paySn);
            if (group == null) {
                group = obj("pay_sn", paySn, "add_time", str(o.get("add_time")), "pay_amount", 0.0,
                        "order_list", new ArrayList<>());
                groups.put(paySn, group);
            }
            if (NEW.equals(state(o))) {
                group.put("pay_amount", Math.round((number(group.get("pay_amount")) + number(o.get("order_amount"))) * 100) / 100.0);
            }
            ShopServer.list(group.get("order_list")).add(orderItem(shop, member, o, r));
        }
        Map<String, Object> out = ok(obj("order_group_list", new ArrayList<>(groups.values())));
        out.put("hasmore", current < total);
        out.put("page_total", total);
        return out;
    }

    private static Map<String, Object> orderItem(Shop shop, Map<String, Object> member, Map<String, Object> o, Request r) {
        String s = state(o);
        boolean locked = locked(member, o);
        List<Object> goods = goodsShown(o, r);
        Map<String, Object> item = obj("order_id", str(o.get("order_id")), "order_sn", str(o.get("order_sn")),
                "pay_sn", str(o.get("pay_sn")), "store_id", str(o.get("store_id")), "store_name", storeName(shop, o),
                "add_time", str(o.get("add_time")), "order_amount", money(number(o.get("order_amount"))),
                "shipping_fee", money(number(o.get("shipping_fee"))), "order_state", s, "state_desc", stateDesc(s),
                "payment_name", paymentName(o), "lock_state", locked ? "1" : "0",
                "evaluation_state", flag(o.get("evaluation_state")) ? "1" : "0");
        item.put("if_cancel", NEW.equals(s));
        item.put("if_receive", SHIPPED.equals(s) && !locked);
        item.put("if_lock", locked);
        item.put("if_deliver", (SHIPPED.equals(s) || RECEIVED.equals(s)) && !str(o.get("shipping_code")).isEmpty());
        item.put("if_evaluation", evaluable(o));
        item.put("if_delete", RECEIVED.equals(s) || CANCELLED.equals(s));
        item.put("extend_order_goods", goods);
        return item;
    }

    private static String paymentName(Map<String, Object> o) {
        return o.get("payment_name") == null ? "在线付款" : str(o.get("payment_name"));
    }

    private static Map<String, Object> orderInfo(Shop shop, Map<String, Object> member, Map<String, Object> o, Request r) {
        Map<String, Object> store = shop.find("stores", "store_id", str(o.get("store_id")));
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> line : lines(o)) goods.add(goodsLine(o, line, r, refundable(member, o, line)));
        String s = state(o);
        Map<String, Object> info = obj("order_id", str(o.get("order_id")), "order_sn", str(o.get("order_sn")),
                "pay_sn", str(o.get("pay_sn")), "store_id", str(o.get("store_id")), "store_name", storeName(shop, o),
                "add_time", time(o.get("add_time")), "payment_time", time(o.get("payment_time")),
                "finnshed_time", time(o.get("finnshed_time")), "payment_name", paymentName(o),
                "order_state", s, "state_desc", stateDesc(s), "order_amount", money(number(o.get("order_amount"))),
                "shipping_fee", money(number(o.get("shipping_fee"))));
        info.put("reciver_name", str(o.get("reciver_name")));
        info.put("reciver_phone", str(o.get("reciver_phone")));
        info.put("reciver_addr", str(o.get("reciver_addr")));
        info.put("invoice", str(o.get("invoice")));
        info.put("extend_order_common", obj("order_message", str(o.get("order_message"))));
        info.put("extend_store", obj("store_qq", store == null ? "" : str(store.get("store_qq")),
                "store_phone", store == null ? "" : str(store.get("store_phone"))));
        info.put("goods_list", goods);
        return info;
    }

    // ---- reviews ----

    /**
     * member_evaluate/save_app_evaluate: the store's three ratings and each goods line's score, words and images; each
     * line's review joins the shop's "evaluations", which the goods page reads.
     */
    private static Object saveEvaluation(Shop shop, Map<String, Object> member, Request r) {
        Map<String, Object> o = order(member, r.param("order_id"));
        if (o == null || !evaluable(o)) return error(400, "该订单不能评价");
        Map<String, Object> evaluation = new LinkedHashMap<>();
        for (String credit : new String[]{"store_desccredit", "deliverycredit", "servicecredit"}) {
            int score = score(r.param(credit));
            if (score == 0) return error(400, "评分应为1到5星");
            evaluation.put(credit, score);
        }
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> line : lines(o)) {
            String prefix = "goods[" + str(line.get("rec_id")) + "]";
            int score = score(r.params.containsKey(prefix + "[score]") ? r.param(prefix + "[score]") : "5");
            if (score == 0) return error(400, "评分应为1到5星");
            List<Object> images = new ArrayList<>();
            for (int k = 0; r.params.containsKey(prefix + "[evaluate_image][" + k + "]"); k++) {
                String image = r.param(prefix + "[evaluate_image][" + k + "]");
                if (!album(member).containsKey(image)) return error(400, "图片不存在");
                images.add(image);
            }
            goods.add(obj("rec_id", str(line.get("rec_id")), "goods_id", str(line.get("goods_id")), "score", score,
                    "comment", r.param(prefix + "[comment]"), "anony", flag(r.param(prefix + "[anony]")), "images", images));
        }
        List<Object> reviews = ShopServer.list(shop.seed.get("evaluations"));
        for (Object g : goods) {
            Map<String, Object> line = ShopServer.map(g);
            reviews.add(obj("geval_id", String.valueOf(reviews.size() + 1), "goods_id", line.get("goods_id"),
                    "member_name", member.get("member_name"), "avatar", member.get("avatar"), "scores", line.get("score"),
                    "content", line.get("comment"), "date", time(now()).substring(0, 10), "explain", "",
                    "anonymous", line.get("anony"), "images", line.get("images")));
        }
        evaluation.put("goods", goods);
        evaluation.put("time", now());
        o.put("evaluation", evaluation);
        o.put("evaluation_state", "1");
        return Routes.answer(1001, "评价成功");
    }

    /** A rating of 1 to 5 stars ("4" or "4.0"); 0 when it is not one. */
    private static int score(String value) {
        try {
            double v = Double.parseDouble(value.trim());
            return v >= 1 && v <= 5 && v == Math.floor(v) ? (int) v : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- refunds and returns ----

    private static Object refundPost(Shop shop, Map<String, Object> member, Request r) {
        Map<String, Object> o = order(member, r.param("order_id"));
        Map<String, Object> line = o == null ? null : line(o, r.param("order_goods_id"));
        if (line == null || !refundable(member, o, line)) return error(400, "该商品不能申请退款退货");
        String type = r.param("refund_type");
        if (!"1".equals(type) && !"2".equals(type)) return error(400, "请选择退款或退货");
        Map<String, Object> reason = shop.find("refund_reasons", "reason_id", r.param("reason_id"));
        if (reason == null) return error(400, "请选择退款原因");
        double amount;
        try {
            amount = Double.parseDouble(r.param("refund_amount").trim());
        } catch (NumberFormatException e) {
            return error(400, "请填写正确的退款金额");
        }
        if (amount <= 0 || amount > payPrice(line) + 1e-9) return error(400, "退款金额不能超过" + money(payPrice(line)));
        String num = "0";
        if ("2".equals(type)) {
            int n = r.intParam("goods_num", 0);
            if (n < 1 || n > (int) number(line.get("goods_num"))) return error(400, "退货数量不正确");
            num = String.valueOf(n);
        }
        if (r.param("buyer_message").trim().isEmpty()) return error(400, "请填写退款说明");
        Map<String, Object> refund = newRefund(shop, o, type, str(line.get("rec_id")), amount, num,
                str(reason.get("reason_info")), r.param("buyer_message").trim());
        refund.put("goods", new ArrayList<>(Collections.singletonList(line)));
        refunds(member).add(refund);
        return ok("1");
    }

    private static Map<String, Object> newRefund(Shop shop, Map<String, Object> o, String type, String recId, double amount,
                                                 String num, String reasonInfo, String message) {
        long id = 1;
        for (Map<String, Object> m : shop.members) {
            for (Map<String, Object> f : refunds(m)) id = Math.max(id, (long) number(f.get("refund_id")) + 1);
        }
        Map<String, Object> refund = obj("refund_id", String.valueOf(id), "refund_sn", String.format("R%011d", id),
                "refund_type", type, "order_id", str(o.get("order_id")), "order_sn", str(o.get("order_sn")),
                "rec_id", recId, "store_id", str(o.get("store_id")), "refund_amount", money(amount),
                "goods_num", num, "reason_info", reasonInfo, "buyer_message", message);
        refund.put("store_name", storeName(shop, o));
        refund.put("seller_state", "1");
        refund.put("refund_state", "1");
        refund.put("goods_state", "0");
        refund.put("add_time", now());
        return refund;
    }

    private static Map<String, Object> refund(Map<String, Object> member, String refundId) {
        for (Map<String, Object> f : refunds(member)) if (str(f.get("refund_id")).equals(refundId)) return f;
        return null;
    }

    /** The member's refunds (type "1") or returns (type "2"), newest first. */
    private static List<Map<String, Object>> mine(Map<String, Object> member, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : refunds(member)) if (type.equals(str(f.get("refund_type")))) rows.add(0, f);
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> refundGoods(Map<String, Object> refund) {
        return (List<Map<String, Object>>) refund.get("goods");
    }

    /** A return the seller agreed to, waiting for the buyer to send the goods back. */
    private static boolean toShip(Map<String, Object> f) {
        return "2".equals(str(f.get("refund_type"))) && "2".equals(str(f.get("seller_state")))
                && "1".equals(str(f.get("goods_state")));
    }

    private static String sellerState(Map<String, Object> f) {
        switch (str(f.get("seller_state"))) {
            case "2": return "同意";
            case "3": return "不同意";
            default: return "待审核";
        }
    }

    private static String adminState(Map<String, Object> f) {
        switch (str(f.get("refund_state"))) {
            case "2": return "待处理";
            case "3": return "已完成";
            default: return "处理中";
        }
    }

    // ---- the seller's steps and a test's own orders (ShopServer's test-only calls) ----

    private static Map<String, Object> memberOf(Shop shop, String orderId) {
        for (Map<String, Object> m : shop.members) if (order(m, orderId) != null) return m;
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** One order of one goods line for a member, new or paid, to a test address. Returns its order_id. */
    static String placeOrder(Shop shop, String memberName, String goodsId, int num, boolean paid) {
        Map<String, Object> member = null;
        for (Map<String, Object> m : shop.members) if (memberName.equals(m.get("member_name"))) member = m;
        Map<String, Object> g = shop.find("goods", "goods_id", goodsId);
        if (member == null || g == null) throw new IllegalArgumentException(memberName + " / " + goodsId);
        long id = 100;
        for (Map<String, Object> m : shop.members) {
            for (Map<String, Object> o : orders(m)) {
                try {
                    id = Math.max(id, Long.parseLong(str(o.get("order_id"))) + 1);
                } catch (NumberFormatException ignored) {
                    // another kind of id
                }
            }
        }
        Map<String, Object> line = obj("rec_id", String.valueOf(id * 100 + 1), "goods_id", goodsId,
                "goods_name", g.get("goods_name"), "goods_price", money(number(g.get("goods_price"))),
                "goods_num", num, "goods_image", g.get("goods_image"));
        Map<String, Object> o = obj("order_id", String.valueOf(id), "order_sn", String.format("9%017d", id),
                "pay_sn", String.format("8%017d", id), "store_id", str(g.get("store_id")),
                "order_state", paid ? PAID : NEW, "order_amount", money(number(g.get("goods_price")) * num),
                "shipping_fee", "0.00", "add_time", now(), "goods", new ArrayList<>(Collections.singletonList(line)));
        o.put("reciver_name", memberName);
        o.put("reciver_phone", "13900000000");
        o.put("reciver_addr", "新疆 乌鲁木齐 天山区 解放南路1号");
        if (paid) o.put("payment_time", now());
        orders(member).add(o);
        return String.valueOf(id);
    }

    /** The seller ships a paid order: the first courier, a tracking number and the start of the delivery trace. */
    static void ship(Shop shop, String orderId) {
        Map<String, Object> o = order(memberOf(shop, orderId), orderId);
        if (!PAID.equals(state(o)) || locked(memberOf(shop, orderId), o)) {
            throw new IllegalStateException("order " + orderId + " can't be shipped in state " + state(o));
        }
        Map<String, Object> courier = shop.table("couriers").get(0);
        o.put("order_state", SHIPPED);
        o.put("express_id", str(courier.get("express_id")));
        o.put("shipping_code", str(courier.get("express_code")).toUpperCase() + String.format("%010d", Long.parseLong(orderId)));
        o.put("shipping_time", now());
        trace(o).add(obj("time", now(), "context", "卖家已发货"));
        trace(o).add(obj("time", now(), "context", courier.get("express_name") + " 已揽收"));
    }

    /** The seller agrees to the order's refunds and returns in hand: a return then waits for the goods to come back. */
    static void agreeRefunds(Shop shop, String orderId) {
        for (Map<String, Object> f : refunds(memberOf(shop, orderId))) {
            if (!str(f.get("order_id")).equals(orderId) || !"1".equals(str(f.get("seller_state")))) continue;
            f.put("seller_state", "2");
            f.put("seller_message", "同意");
            if ("1".equals(str(f.get("refund_type")))) f.put("refund_state", "2");
            if ("2".equals(str(f.get("refund_type")))) f.put("goods_state", "1");
        }
    }
}
