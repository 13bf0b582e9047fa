// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for the cart, checkout (buy_step1/buy_step2, freight to the chosen address),
// invoices and payment.
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import shopserver.ShopServer.Request;

import static shopserver.Routes.answer;
import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Shop.flag;
import static shopserver.Shop.number;
import static shopserver.Shop.rows;

/**
 * Stand-in shop server's answers for the cart, checkout, invoices and payment.
 *
 * A member's map holds: "cart" (Cart), "invoices" [{inv_id, inv_title, inv_content}], "orders" (made by buy_step2:
 * one order a store, all under one pay_sn; see {@link #step2}), and reads "addresses" [{address_id, true_name, area_id,
 * city_id, area_info, address, tel_phone, mob_phone, is_default}], "redpackets" [{rpacket_t_id, rpacket_code,
 * rpacket_price, rpacket_limit, rpacket_title, rpacket_state "1" unused / "2" used, rpacket_end_date (seconds)}],
 * "points" (100 points pay ¥1.00), "predeposit" (balance), "rcb" (recharge card) and "paypwd".
 * Freight is the goods page's (GoodsRoutes.freight) to the chosen address, a store at a time, and is part of the totals.
 */
final class CartRoutes {
    private CartRoutes() {
    }

    /** What ShopNC lets a member write on an invoice. */
    static final List<String> INVOICE_CONTENTS = Arrays.asList("明细", "食品", "饮料", "日用品", "服装", "家居用品", "办公用品");

    static void register(ShopServer server) {
        Shop shop = server.shop;
        member(server, "member_cart/cart_add", (m, r) -> Cart.add(shop, m, r));
        member(server, "member_cart/cart_edit_quantity", (m, r) -> Cart.editQuantity(shop, m, r));
        member(server, "member_cart/cart_del", (m, r) -> Cart.delete(m, r));
        member(server, "member_cart/cleanup_cart", (m, r) -> Cart.delete(m, r));
        member(server, "member_buy/buy_step1", (m, r) -> step1(shop, m, r));
        member(server, "member_buy/buy_step2", (m, r) -> step2(shop, m, r));
        member(server, "member_buy/check_pd_pwd", (m, r) -> {
            // the app reads this answer's error only under code 200 (ShopNC's older output_error)
            if (r.param("password").isEmpty()) return answer(200, obj("error", "请输入支付密码"));
            if (String.valueOf(m.getOrDefault("paypwd", "")).isEmpty()) return answer(200, obj("error", "您还没有设置支付密码"));
            if (!r.param("password").equals(m.get("paypwd"))) return answer(200, obj("error", "支付密码错误"));
            return ok("1");
        });
        member(server, "member_buy/pay", (m, r) -> payInfo(m, r.param("pay_sn")));
        member(server, "member_payment/pay_newapp", (m, r) -> payNew(m, r));
        server.route("payment/notify", r -> notifyPaid(shop, r));
        member(server, "member_invoice/invoice_list", (m, r) -> ok(obj("invoice_list", rows(m, "invoices"))));
        member(server, "member_invoice/invoice_content_list", (m, r) -> ok(obj("invoice_content_list", INVOICE_CONTENTS)));
        member(server, "member_invoice/invoice_add", (m, r) -> {
            boolean company = "company".equals(r.param("inv_title_select"));
            if (company && r.param("inv_title").trim().isEmpty()) return error(400, "请填写单位名称");
            if (!INVOICE_CONTENTS.contains(r.param("inv_content"))) return error(400, "请选择发票内容");
            String id = String.valueOf(Cart.nextId(m, "invoice_seq", rows(m, "invoices"), "inv_id"));
            rows(m, "invoices").add(obj("inv_id", id, "inv_title", company ? r.param("inv_title").trim() : "个人",
                    "inv_content", r.param("inv_content")));
            return ok(obj("inv_id", id));
        });
        member(server, "member_invoice/invoice_del", (m, r) ->
                rows(m, "invoices").removeIf(i -> r.param("inv_id").equals(i.get("inv_id"))) ? ok("1") : error(400, "删除失败"));
    }

    private static void member(ShopServer server, String actOp, BiFunction<Map<String, Object>, Request, Object> handler) {
        server.route(actOp, r -> {
            Map<String, Object> member = server.shop.member(r.param("key"));
            if (member == null) return loginFirst();
            try {
                return handler.apply(member, r);
            } catch (Refused e) {
                return e.answer;
            }
        });
    }

    /** An answer that ends a call early. */
    private static final class Refused extends RuntimeException {
        final Map<String, Object> answer;

        Refused(int code, String message) {
            super(message, null, false, false);
            answer = answer(code, obj("error", message));
        }
    }

    static long cents(Object money) {
        return Math.round(number(money) * 100);
    }

    static String yuan(long cents) {
        return money(cents / 100.0);
    }

    // ---------------------------------------------------------------- checkout

    /** One goods being bought. */
    private static final class Item {
        final Map<String, Object> goods;
        final long num;
        final String cartId;

        Item(Map<String, Object> goods, long num, String cartId) {
            this.goods = goods;
            this.num = num;
            this.cartId = cartId;
        }

        long total() {
            return cents(goods.get("goods_price")) * num;
        }
    }

    /**
     * The goods of a checkout by store: cart_id is "cart_id|quantity,..." from the member's cart (ifcart=1) or
     * "goods_id|quantity" (buy now). Goods gone or short of storage refuse the checkout.
     */
    private static Map<String, List<Item>> items(Shop shop, Map<String, Object> member, Request r, int errorCode) {
        Map<String, List<Item>> stores = new LinkedHashMap<>();
        boolean fromCart = "1".equals(r.param("ifcart"));
        for (String part : r.param("cart_id").split(",")) {
            String[] idNum = part.split("\\|");
            if (idNum.length != 2 || !idNum[1].matches("\\d+") || Long.parseLong(idNum[1]) < 1) continue;
            Map<String, Object> line = fromCart ? Cart.line(member, idNum[0]) : null;
            String goodsId = fromCart ? (line == null ? null : String.valueOf(line.get("goods_id"))) : idNum[0];
            Map<String, Object> g = goodsId == null ? null : shop.find("goods", "goods_id", goodsId);
            if (g == null) throw new Refused(errorCode, fromCart ? "购物车数据有误" : "商品已下架");
            long num = Long.parseLong(idNum[1]);
            if (num > number(g.get("goods_storage"))) throw new Refused(errorCode, g.get("goods_name") + " 库存不足");
            stores.computeIfAbsent(String.valueOf(g.get("store_id")), k -> new ArrayList<>())
                    .add(new Item(g, num, fromCart ? idNum[0] : null));
        }
        if (stores.isEmpty()) throw new Refused(errorCode, "请选择要购买的商品");
        return stores;
    }

    /** The address chosen (address_id), else the member's default, else the first; null without any. */
    private static Map<String, Object> address(Map<String, Object> member, String addressId) {
        List<Map<String, Object>> addresses = rows(member, "addresses");
        for (Map<String, Object> a : addresses) if (String.valueOf(a.get("address_id")).equals(addressId)) return a;
        if (!addressId.isEmpty()) return null;
        for (Map<String, Object> a : addresses) if (flag(a.get("is_default"))) return a;
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    private static Map<String, Object> addressFields(Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : new String[]{"address_id", "true_name", "area_id", "city_id", "area_info", "address", "tel_phone", "mob_phone"}) {
            out.put(f, a.get(f) == null ? "" : String.valueOf(a.get(f)));
        }
        return out;
    }

    /** A store's freight to the address, by the goods page's rule; none without an address. */
    private static long freight(Shop shop, String storeId, Map<String, Object> address) {
        return address == null ? 0 : cents(GoodsRoutes.freight(shop, shop.find("stores", "store_id", storeId),
                shop.find("areas", "area_id", String.valueOf(address.get("area_id")))));
    }

    private static String storeName(Shop shop, String storeId) {
        return String.valueOf(shop.find("stores", "store_id", storeId).get("store_name"));
    }

    private static List<Object> goodsList(List<Item> items, Request r) {
        List<Object> out = new ArrayList<>();
        for (Item i : items) {
            out.add(obj("cart_id", i.cartId == null ? "" : i.cartId, "goods_id", i.goods.get("goods_id"),
                    "goods_name", i.goods.get("goods_name"), "goods_price", yuan(cents(i.goods.get("goods_price"))),
                    "goods_num", String.valueOf(i.num), "goods_total", yuan(i.total()),
                    "goods_image_url", r == null ? i.goods.get("goods_image") : r.image(i.goods.get("goods_image"))));
        }
        return out;
    }

    private static long goodsTotal(List<Item> items) {
        long total = 0;
        for (Item i : items) total += i.total();
        return total;
    }

    private static long points(Map<String, Object> member) {
        return Math.max(0, (long) number(member.get("points")));
    }

    /** The member's red packets that this much goods may use, the largest first. */
    private static List<Map<String, Object>> usableRedPackets(Map<String, Object> member, long goodsAmount) {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> p : rows(member, "redpackets")) {
            Object state = p.get("rpacket_state");
            Object end = p.get("rpacket_end_date");
            if (state != null && !"1".equals(String.valueOf(state))) continue;
            if (end != null && number(end) > 0 && number(end) < now) continue;
            if (cents(either(p, "rpacket_limit", "rpacket_t_limit")) > goodsAmount) continue;
            out.add(p);
        }
        out.sort((a, b) -> Long.compare(cents(either(b, "rpacket_price", "rpacket_t_price")),
                cents(either(a, "rpacket_price", "rpacket_t_price"))));
        return out;
    }

    private static Object either(Map<String, Object> row, String name, String otherName) {
        return row.get(name) != null ? row.get(name) : row.get(otherName);
    }

    /** buy_step1: what CreateOrderActivity shows before the order is made. */
    static Map<String, Object> step1(Shop shop, Map<String, Object> member, Request r) {
        // CreateOrderActivity reads this answer only under code 200, as the older ShopNC sent its errors
        Map<String, List<Item>> stores = items(shop, member, r, 200);
        Map<String, Object> address = address(member, r.param("address_id"));
        Map<String, Object> storeCarts = new LinkedHashMap<>();
        Map<String, Object> totals = new LinkedHashMap<>();
        Map<String, Object> freights = new LinkedHashMap<>();
        long amount = 0;
        long goodsAmount = 0;
        for (Map.Entry<String, List<Item>> store : stores.entrySet()) {
            long goods = goodsTotal(store.getValue());
            long freight = freight(shop, store.getKey(), address);
            storeCarts.put(store.getKey(), obj("store_name", storeName(shop, store.getKey()), "goods_list", goodsList(store.getValue(), r),
                    "store_goods_total", yuan(goods), "store_mansong_rule_list", null, "store_voucher_list", new ArrayList<>(),
                    "store_voucher_info", new ArrayList<>(), "freight", yuan(freight)));
            totals.put(store.getKey(), yuan(goods + freight));
            freights.put(store.getKey(), yuan(freight));
            amount += goods + freight;
            goodsAmount += goods;
        }
        String hash = Integer.toHexString((member.get("member_id") + "|" + r.param("cart_id")).hashCode());
        List<Object> rpts = new ArrayList<>();
        for (Map<String, Object> p : usableRedPackets(member, goodsAmount)) {
            Object title = either(p, "rpacket_title", "rpacket_t_title");
            long limit = cents(either(p, "rpacket_limit", "rpacket_t_limit"));
            rpts.add(obj("rpacket_t_id", String.valueOf(p.get("rpacket_t_id")), "rpacket_code", String.valueOf(p.get("rpacket_code")),
                    "rpacket_price", yuan(cents(either(p, "rpacket_price", "rpacket_t_price"))), "rpacket_limit", yuan(limit),
                    "desc", title != null ? title : "满" + yuan(limit) + "元可用"));
        }
        List<Map<String, Object>> invoices = rows(member, "invoices");
        Map<String, Object> inv = invoices.isEmpty() ? obj("content", "不需要发票") : obj("inv_id", invoices.get(0).get("inv_id"),
                "content", invoices.get(0).get("inv_title") + " " + invoices.get(0).get("inv_content"));
        long pointCash = Math.min(points(member), amount);
        return ok(obj("store_cart_list", storeCarts, "freight_hash", hash,
                "address_info", address == null ? obj() : addressFields(address),
                "address_api", address == null ? obj() : obj("state", "success", "content", freights, "no_send_tpl_ids", new ArrayList<>(),
                        "allow_offpay", "0", "offpay_hash", hash, "offpay_hash_batch", hash),
                "ifshow_offpay", false, "vat_hash", hash, "inv_info", inv,
                "available_predeposit", yuan(cents(member.get("predeposit"))), "available_rc_balance", yuan(cents(member.get("rcb"))),
                "rpt_list", rpts, "order_amount", yuan(amount), "store_final_total_list", totals,
                "point_cash", pointCash, "point_cash_order", yuan(amount - pointCash)));
    }

    /**
     * buy_step2: one order a store under one new pay_sn, added to the member's "orders" as
     * {order_id, order_sn, pay_sn, store_id, store_name, buyer_id, buyer_name, add_time (seconds), order_state "10",
     * payment_code "online", payment_time 0, goods_amount, shipping_fee, rpt_amount, points_amount, order_amount,
     * pd_amount, rcb_amount, invoice, order_message, reciver_name, reciver_phone, reciver_addr, goods [{rec_id, goods_id,
     * goods_name, goods_price, goods_num, goods_image (seed name)}], evaluation_state "0", refund_state "0", lock_state "0",
     * delete_state "0"} (money as "0.00" strings), the fields OrderRoutes reads. The red packet and points come off the
     * amounts (freight included) store by store; the storage goes down and the sales up; the goods bought from the cart leave it.
     */
    static Map<String, Object> step2(Shop shop, Map<String, Object> member, Request r) {
        Map<String, List<Item>> stores = items(shop, member, r, 400);
        Map<String, Object> address = address(member, r.param("address_id"));
        if (r.param("address_id").isEmpty() || address == null) throw new Refused(400, "请选择收货地址");
        String invoice = "不需要发票";
        if (!r.param("invoice_id").isEmpty()) {
            Map<String, Object> i = null;
            for (Map<String, Object> row : rows(member, "invoices")) if (r.param("invoice_id").equals(row.get("inv_id"))) i = row;
            if (i == null) throw new Refused(400, "发票信息有误");
            invoice = i.get("inv_title") + " " + i.get("inv_content");
        }
        Map<String, String> messages = new LinkedHashMap<>();
        for (String part : r.param("pay_message").split(",")) {
            String[] storeMessage = part.split("\\|", 2);
            if (storeMessage.length == 2) messages.put(storeMessage[0], storeMessage[1]);
        }
        long amount = 0;
        long goodsAmount = 0;
        for (Map.Entry<String, List<Item>> store : stores.entrySet()) {
            amount += goodsTotal(store.getValue()) + freight(shop, store.getKey(), address);
            goodsAmount += goodsTotal(store.getValue());
        }
        long rptLeft = 0;
        Map<String, Object> packet = null;
        if (!r.param("rpt").isEmpty()) {
            String templateId = r.param("rpt").split("\\|")[0];
            for (Map<String, Object> p : usableRedPackets(member, goodsAmount)) {
                if (packet == null && templateId.equals(String.valueOf(p.get("rpacket_t_id")))) packet = p;
            }
            if (packet == null) throw new Refused(400, "红包不可用");
            rptLeft = Math.min(cents(either(packet, "rpacket_price", "rpacket_t_price")), amount);
        }
        long pointsLeft = "1".equals(r.param("point_cash")) ? Math.min(points(member), amount - rptLeft) : 0;
        member.put("points", points(member) - pointsLeft);

        long orderId = 0;
        for (Map<String, Object> m : shop.members) {
            for (Map<String, Object> o : rows(m, "orders")) orderId = Math.max(orderId, (long) number(o.get("order_id")));
        }
        String paySn = String.format("8%011d%04d", orderId + 1, (long) number(member.get("member_id")) % 10000);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> to = addressFields(address);
        for (Map.Entry<String, List<Item>> store : stores.entrySet()) {
            orderId++;
            long goods = goodsTotal(store.getValue());
            long freight = freight(shop, store.getKey(), address);
            long rpt = Math.min(rptLeft, goods + freight);
            long points = Math.min(pointsLeft, goods + freight - rpt);
            rptLeft -= rpt;
            pointsLeft -= points;
            List<Object> orderGoods = new ArrayList<>();
            for (Object g : goodsList(store.getValue(), null)) {
                Map<String, Object> row = ShopServer.map(g);
                orderGoods.add(obj("rec_id", String.valueOf(orderId * 100 + orderGoods.size() + 1), "goods_id", row.get("goods_id"),
                        "goods_name", row.get("goods_name"), "goods_price", row.get("goods_price"), "goods_num", row.get("goods_num"),
                        "goods_image", row.get("goods_image_url")));
            }
            rows(member, "orders").add(obj("order_id", String.valueOf(orderId),
                    "order_sn", String.format("2%011d%02d", orderId, (long) number(store.getKey()) % 100), "pay_sn", paySn,
                    "store_id", store.getKey(), "store_name", storeName(shop, store.getKey()),
                    "buyer_id", member.get("member_id"), "buyer_name", member.get("member_name"), "add_time", now,
                    "order_state", "10", "payment_code", "online", "payment_time", 0L,
                    "goods_amount", yuan(goods), "shipping_fee", yuan(freight), "rpt_amount", yuan(rpt), "points_amount", yuan(points),
                    "order_amount", yuan(goods + freight - rpt - points), "pd_amount", "0.00", "rcb_amount", "0.00",
                    "invoice", invoice, "order_message", messages.getOrDefault(store.getKey(), ""),
                    "reciver_name", to.get("true_name"), "reciver_phone", "".equals(to.get("mob_phone")) ? to.get("tel_phone") : to.get("mob_phone"),
                    "reciver_addr", to.get("area_info") + " " + to.get("address"),
                    "goods", orderGoods, "evaluation_state", "0", "refund_state", "0", "lock_state", "0", "delete_state", "0"));
            for (Item i : store.getValue()) {
                i.goods.put("goods_storage", (long) number(i.goods.get("goods_storage")) - i.num);
                i.goods.put("goods_salenum", (long) number(i.goods.get("goods_salenum")) + i.num);
                if (i.cartId != null) Cart.lines(member).removeIf(l -> i.cartId.equals(String.valueOf(l.get("cart_id"))));
            }
        }
        if (packet != null) {
            packet.put("rpacket_state", "2");
            packet.put("rpacket_order_id", String.valueOf(orderId));
        }
        return ok(obj("pay_sn", paySn, "payment_code", "online"));
    }

    // ---------------------------------------------------------------- payment

    private static List<Map<String, Object>> unpaid(Map<String, Object> member, String paySn) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : rows(member, "orders")) {
            if (!paySn.isEmpty() && paySn.equals(o.get("pay_sn")) && "10".equals(o.get("order_state"))) out.add(o);
        }
        return out;
    }

    /** What is still to pay on an order: its amount less what the balance and card already paid. */
    private static long due(Map<String, Object> order) {
        return cents(order.get("order_amount")) - cents(order.get("pd_amount")) - cents(order.get("rcb_amount"));
    }

    /** member_buy/pay: the pay popup's figures for a pay_sn still unpaid. */
    static Map<String, Object> payInfo(Map<String, Object> member, String paySn) {
        List<Map<String, Object>> orders = unpaid(member, paySn);
        if (orders.isEmpty()) return error(400, "该订单不需要支付");
        long due = 0;
        long payed = 0;
        for (Map<String, Object> o : orders) {
            due += due(o);
            payed += cents(o.get("pd_amount")) + cents(o.get("rcb_amount"));
        }
        return ok(obj("pay_info", obj("pay_amount", yuan(due), "member_available_pd", yuan(cents(member.get("predeposit"))),
                "member_available_rcb", yuan(cents(member.get("rcb"))),
                "member_paypwd", !String.valueOf(member.getOrDefault("paypwd", "")).isEmpty(),
                "pay_sn", paySn, "payed_amount", yuan(payed))));
    }

    /**
     * member_payment/pay_newapp: with the right payment password, pays from the recharge card (rcb_pay=1) and then
     * the balance (pd_pay=1) as far as they go; orders paid in full become "20" (paid). Answers what is left to pay online.
     */
    static Map<String, Object> payNew(Map<String, Object> member, Request r) {
        List<Map<String, Object>> orders = unpaid(member, r.param("pay_sn"));
        if (orders.isEmpty()) return error(400, "该订单不需要支付");
        boolean useRcb = flag(r.param("rcb_pay"));
        boolean usePd = flag(r.param("pd_pay"));
        if ((useRcb || usePd) && (!r.param("password").equals(member.get("paypwd")) || r.param("password").isEmpty())) {
            return error(400, "支付密码错误");
        }
        long now = System.currentTimeMillis() / 1000;
        long left = 0;
        for (Map<String, Object> o : orders) {
            for (String[] account : new String[][]{{"rcb", "rcb_amount", useRcb ? "1" : ""}, {"predeposit", "pd_amount", usePd ? "1" : ""}}) {
                if (account[2].isEmpty()) continue;
                long take = Math.min(cents(member.get(account[0])), due(o));
                member.put(account[0], yuan(cents(member.get(account[0])) - take));
                o.put(account[1], yuan(cents(o.get(account[1])) + take));
            }
            if (due(o) == 0) paid(o, useRcb && cents(o.get("pd_amount")) == 0 ? "rcb" : "predeposit", now);
            left += due(o);
        }
        return ok(obj("data", obj("api_pay_amount", yuan(left), "pay_sn", r.param("pay_sn"))));
    }

    private static void paid(Map<String, Object> order, String paymentCode, long now) {
        order.put("order_state", "20");
        order.put("payment_code", paymentCode);
        order.put("payment_time", now);
    }

    /**
     * payment/notify (Constant.PAY_NOTIFY_PATH): the payment service's call once a buyer paid online (Alipay:
     * out_trade_no = pay_sn, trade_status TRADE_SUCCESS, total_amount; WeChat: result_code SUCCESS). Answers "success".
     */
    static String notifyPaid(Shop shop, Request r) {
        boolean alipay = "TRADE_SUCCESS".equals(r.param("trade_status")) || "TRADE_FINISHED".equals(r.param("trade_status"));
        if (!alipay && !"SUCCESS".equals(r.param("result_code"))) return "fail";
        for (Map<String, Object> member : shop.members) {
            List<Map<String, Object>> orders = unpaid(member, r.param("out_trade_no"));
            if (orders.isEmpty()) continue;
            long due = 0;
            for (Map<String, Object> o : orders) due += due(o);
            if (cents(r.param("total_amount")) != due) return "fail";
            for (Map<String, Object> o : orders) paid(o, alipay ? "alipay" : "wxpay", System.currentTimeMillis() / 1000);
            return "success";
        }
        return "fail";
    }
}
