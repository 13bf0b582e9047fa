// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for addresses and the Me tab (assets, sign-in, favourites, footprint, points,
// red packets, invite).
package shopserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.money;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;
import static shopserver.Routes.page;
import static shopserver.Shop.number;
import static shopserver.Shop.rows;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.map;

/**
 * Stand-in shop server's answers for addresses and the Me tab (assets, sign-in, feedback, favourites, footprint, points, red packets, invite).
 *
 * Per-member state in the member map: "addresses" (maps as address_list hands them out, at most one with is_default "1"),
 * "signed_on" (the day of the last sign-in, read by member_signin/checksignin_app), "points" and "points_log",
 * "feedbacks", "invite_code", "avatar", "favorites" ({fav_id = goods id}) and "favorite_stores" (store ids), written by
 * goods detail and the store pages, "goodsbrowse" ({goods_id}, newest first, written by goods detail's addbrowse) and "redpackets"
 * (rpacket_id, rpacket_t_id, rpacket_title, rpacket_price, rpacket_limit, rpacket_state "1" unused / "2" used,
 * rpacket_start_date and rpacket_end_date in seconds; an unused one past its end date is expired).
 */
public final class MeRoutes {
    /** Points a daily sign-in adds. */
    static final long SIGNIN_POINTS = 5;
    /** rpacket_t_gettype of the red packet kinds a member claims for free (member_redpacket/rpt_get). */
    static final String FREE_KIND = "3";

    private MeRoutes() {
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;

        server.route("member_address/address_list", member(shop, (m, r) -> {
            // ShopNC's order: the default first, then the newest
            List<Map<String, Object>> out = new ArrayList<>(addresses(m));
            out.sort(java.util.Comparator.<Map<String, Object>, Boolean>comparing(a -> !"1".equals(a.get("is_default")))
                    .thenComparing(a -> -number(a.get("address_id"))));
            return ok(obj("address_list", out));
        }));
        server.route("member_address/address_add", member(shop, (m, r) -> {
            String missing = missingAddressField(r);
            if (missing != null) return error(400, missing);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("address_id", String.valueOf(nextAddressId(shop)));
            fillAddress(m, address, r);
            addresses(m).add(address);
            return ok(obj("address_id", address.get("address_id")));
        }));
        server.route("member_address/address_edit", member(shop, (m, r) -> {
            Map<String, Object> address = address(m, r.param("address_id"));
            if (address == null) return error(400, "地址不存在");
            String missing = missingAddressField(r);
            if (missing != null) return error(400, missing);
            fillAddress(m, address, r);
            return ok("1");
        }));
        server.route("member_address/address_del", member(shop, (m, r) -> {
            Map<String, Object> address = address(m, r.param("address_id"));
            if (address == null) return error(400, "地址不存在");
            addresses(m).remove(address);
            return ok("1");
        }));
        server.route("member_address/address_info", member(shop, (m, r) -> {
            Map<String, Object> address = address(m, r.param("address_id"));
            return address == null ? error(400, "地址不存在") : ok(obj("address_info", address));
        }));
        server.route("member_address/area_list", member(shop, (m, r) -> GoodsRoutes.areaList(shop, r)));

        server.route("member_index/my_invite_code", r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            if (m == null) return obj("state", "0", "result", "", "login", "0");
            if (m.get("invite_code") == null) {
                m.put("invite_code", String.format("SLM%06d", Long.parseLong(String.valueOf(m.get("member_id"))) * 7919 % 1000000));
            }
            return obj("state", "1", "result", m.get("invite_code"));
        });

        server.route("sns_album/avatar_upload", member(shop, (m, r) -> {
            byte[] image = r.files.get("file");
            if (image == null || image.length == 0) return error(400, "请选择图片");
            int uploads = m.get("avatar_uploads") == null ? 1 : ((Number) m.get("avatar_uploads")).intValue() + 1;
            m.put("avatar_uploads", uploads);
            m.put("avatar", "avatar_" + m.get("member_id") + "_" + uploads + ".jpg");
            return obj("result", r.image(m.get("avatar")));
        }));

        server.route("member_signin/app_signin_add", r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            if (m == null) return obj("state", "0", "result", "请登录", "login", "0");
            String today = LocalDate.now().toString();
            if (today.equals(m.get("signed_on"))) return obj("state", "2001", "result", "今天已经签到过了");
            m.put("signed_on", today);
            addPoints(m, SIGNIN_POINTS, "签到送积分", "signin", "签到");
            return obj("state", "2002", "result", "+" + SIGNIN_POINTS);
        });

        server.route("member_feedback/feedback_add", member(shop, (m, r) -> {
            if (r.param("feedback").trim().isEmpty()) return error(400, "请填写反馈内容");
            rows(m, "feedbacks").add(obj("content", r.param("feedback").trim(), "time", now()));
            return ok("1");
        }));

        server.route("member_favorites/favorites_list", member(shop, (m, r) -> {
            return page(r, goods(shop, rows(m, "favorites"), "fav_id"), "favorites_list", g -> obj("fav_id", g.get("goods_id"), "goods_id", g.get("goods_id"),
                    "goods_name", g.get("goods_name"), "goods_price", money(number(g.get("goods_price"))),
                    "goods_image_url", r.image(g.get("goods_image"))));
        }));
        server.route("member_favorites_store/favorites_list", member(shop, (m, r) -> {
            List<Map<String, Object>> stores = new ArrayList<>();
            for (Object id : ids(m, "favorite_stores")) {
                Map<String, Object> s = shop.find("stores", "store_id", String.valueOf(id));
                if (s != null) stores.add(s);
            }
            return page(r, stores, "favorites_list", s -> {
                int goods = 0;
                for (Map<String, Object> g : shop.table("goods")) if (String.valueOf(s.get("store_id")).equals(String.valueOf(g.get("store_id")))) goods++;
                return obj("store_id", s.get("store_id"), "store_name", s.get("store_name"),
                        "store_avatar_url", r.image(s.get("store_avatar")), "store_collect", String.valueOf(s.get("store_collect")),
                        "goods_count", String.valueOf(goods));
            });
        }));
        server.route("member_goodsbrowse/browse_list", member(shop, (m, r) -> {
            return page(r, goods(shop, rows(m, "goodsbrowse"), "goods_id"), "goodsbrowse_list", g -> obj("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                    "goods_promotion_price", money(number(g.get("goods_price"))), "goods_image_url", r.image(g.get("goods_image"))));
        }));
        server.route("member_goodsbrowse/browse_clearall", member(shop, (m, r) -> {
            rows(m, "goodsbrowse").clear();
            return ok("1");
        }));

        server.route("member_points/pointslog_app", r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            if (m == null) return obj("state", 0, "login", "0");
            List<Map<String, Object>> log = new ArrayList<>(rows(m, "points_log"));
            java.util.Collections.reverse(log);
            return obj("state", 1, "result", appPage(r, log, "log_list", e -> e));
        });

        server.route("member_redpacket/redpacket_list_app", r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            if (m == null) return obj("state", 0, "login", "0");
            String wanted = r.param("rp_state_select");
            List<Map<String, Object>> packets = new ArrayList<>();
            for (Map<String, Object> p : rows(m, "redpackets")) if (wanted.isEmpty() || wanted.equals(stateKey(p))) packets.add(p);
            java.util.Collections.reverse(packets);
            Map<String, Object> paged = appPage(r, packets, "redpacket_list", p -> redPacketItem(m, p));
            return list(paged.get("redpacket_list")).isEmpty() ? obj("state", 0, "result", null) : obj("state", 1, "result", paged);
        });
        server.route("member_redpacket/rpt_tlt_list", r -> {
            if (shop.member(r.param("key")) == null) return loginFirst();
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (Map<String, Object> k : shop.table("redpacket_kinds")) {
                if (r.param("rpackettype").isEmpty() || r.param("rpackettype").equals(String.valueOf(k.get("rpacket_t_gettype")))) kinds.add(k);
            }
            Map<String, Object> paged = appPage(r, kinds, "rpt_tlt_list", k -> {
                long start = System.currentTimeMillis() / 1000;
                return obj("rpacket_t_id", k.get("rpacket_t_id"), "rpacket_t_title", k.get("rpacket_t_title"),
                        "rpacket_t_price", k.get("rpacket_t_price"), "rpacket_t_limit", k.get("rpacket_t_limit"),
                        "rpacket_t_start_date", String.valueOf(start), "rpacket_t_end_date", String.valueOf(endOf(k, start)),
                        "rpacket_t_gettype_text", getTypeText(k));
            });
            if (list(paged.get("rpt_tlt_list")).isEmpty()) paged.remove("rpt_tlt_list");
            return obj("result", paged);
        });
        server.route("member_redpacket/rpt_get", r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            if (m == null) return obj("result", "请登录", "login", "0");
            Map<String, Object> kind = shop.find("redpacket_kinds", "rpacket_t_id", r.param("rpt_id"));
            if (kind == null) return obj("result", "红包不存在");
            if (!FREE_KIND.equals(String.valueOf(kind.get("rpacket_t_gettype")))) return obj("result", "该红包不能免费领取");
            for (Map<String, Object> p : rows(m, "redpackets")) {
                if (String.valueOf(kind.get("rpacket_t_id")).equals(String.valueOf(p.get("rpacket_t_id")))) return obj("result", "您已领取过该红包");
            }
            giveRedPacket(shop, m, kind, System.currentTimeMillis() / 1000);
            return obj("result", "领取成功");
        });
    }

    // ---- test-only calls: a test's own setup of state that other screens write ----

    /**
     * Test-only: sets a member's "favorites", "favorite_stores" or "goodsbrowse" (newest first) as goods detail and the
     * store pages would write them.
     */
    public static void setIdsForTests(ShopServer server, String memberName, String key, String... ids) {
        synchronized (server.shop) {
            List<Object> rows = new ArrayList<Object>();
            for (String id : ids) {
                rows.add(key.equals("favorites") ? obj("fav_id", id) : key.equals("goodsbrowse") ? obj("goods_id", id) : id);
            }
            memberNamed(server.shop, memberName).put(key, rows);
        }
    }

    /** Test-only: gives a member a red packet of a kind, claimed the given number of days ago (so it may have expired). */
    public static void giveRedPacketForTests(ShopServer server, String memberName, String kindId, int daysAgo) {
        synchronized (server.shop) {
            Map<String, Object> kind = server.shop.find("redpacket_kinds", "rpacket_t_id", kindId);
            giveRedPacket(server.shop, memberNamed(server.shop, memberName), kind, System.currentTimeMillis() / 1000 - daysAgo * 86400L);
        }
    }

    private static Map<String, Object> memberNamed(Shop shop, String name) {
        for (Map<String, Object> m : shop.members) if (name.equals(m.get("member_name"))) return m;
        throw new IllegalArgumentException("no member " + name);
    }

    // ---- helpers ----

    /** A call that needs a logged-in member: ShopNC's login answer for an unknown key. */
    private static Function<Request, Object> member(Shop shop, java.util.function.BiFunction<Map<String, Object>, Request, Object> handler) {
        return r -> {
            Map<String, Object> m = shop.member(r.param("key"));
            return m == null ? loginFirst() : handler.apply(m, r);
        };
    }

    static List<Object> ids(Map<String, Object> member, String key) {
        if (member.get(key) == null) member.put(key, new ArrayList<Object>());
        return list(member.get(key));
    }

    /** The goods that the member's rows name by idField, in their order; goods gone from the shop are left out. */
    private static List<Map<String, Object>> goods(Shop shop, List<Map<String, Object>> rows, String idField) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> g = shop.find("goods", "goods_id", String.valueOf(row.get(idField)));
            if (g != null) goods.add(g);
        }
        return goods;
    }

    static List<Map<String, Object>> addresses(Map<String, Object> member) {
        return rows(member, "addresses");
    }

    private static Map<String, Object> address(Map<String, Object> member, String id) {
        for (Map<String, Object> a : addresses(member)) if (id.equals(a.get("address_id"))) return a;
        return null;
    }

    private static long nextAddressId(Shop shop) {
        long max = 0;
        for (Map<String, Object> m : shop.members) {
            if (m.get("addresses") == null) continue;
            for (Map<String, Object> a : addresses(m)) max = Math.max(max, (long) number(a.get("address_id")));
        }
        return max + 1;
    }

    private static String missingAddressField(Request r) {
        if (r.param("true_name").trim().isEmpty()) return "收货人姓名不能为空";
        if (r.param("mob_phone").trim().isEmpty() && r.param("tel_phone").trim().isEmpty()) return "联系电话不能为空";
        if (r.param("area_id").trim().isEmpty() || r.param("area_info").trim().isEmpty()) return "所在地区不能为空";
        if (r.param("address").trim().isEmpty()) return "详细地址不能为空";
        return null;
    }

    /** Writes the request's fields into the address; a default one takes the default from the member's others. */
    private static void fillAddress(Map<String, Object> member, Map<String, Object> address, Request r) {
        for (String field : new String[]{"true_name", "area_id", "city_id", "area_info", "address", "tel_phone", "mob_phone"}) {
            address.put(field, r.param(field).trim());
        }
        boolean isDefault = "1".equals(r.param("is_default"));
        if (isDefault) for (Map<String, Object> other : addresses(member)) other.put("is_default", "0");
        address.put("is_default", isDefault ? "1" : "0");
    }

    private static void addPoints(Map<String, Object> member, long points, String desc, String stage, String stageText) {
        member.put("points", (long) number(member.get("points")) + points);
        List<Map<String, Object>> log = rows(member, "points_log");
        log.add(obj("pl_id", String.valueOf(log.size() + 1), "pl_points", (points > 0 ? "+" : "") + points, "pl_desc", desc,
                "pl_stage", stage, "stagetext", stageText, "addtimetext", now()));
    }

    private static void giveRedPacket(Shop shop, Map<String, Object> member, Map<String, Object> kind, long start) {
        long id = 0;
        for (Map<String, Object> m : shop.members) {
            if (m.get("redpackets") == null) continue;
            for (Map<String, Object> p : rows(m, "redpackets")) id = Math.max(id, (long) number(p.get("rpacket_id")));
        }
        rows(member, "redpackets").add(obj("rpacket_id", String.valueOf(id + 1), "rpacket_code", String.format("RP%08d", id + 1),
                "rpacket_t_id", kind.get("rpacket_t_id"), "rpacket_title", kind.get("rpacket_t_title"),
                "rpacket_price", kind.get("rpacket_t_price"), "rpacket_limit", kind.get("rpacket_t_limit"), "rpacket_state", "1",
                "rpacket_start_date", String.valueOf(start), "rpacket_end_date", String.valueOf(endOf(kind, start))));
    }

    private static long endOf(Map<String, Object> kind, long start) {
        return start + (long) number(kind.get("days")) * 86400L;
    }

    /** unused, used, or expire (an unused one past its end), as rp_state_select names them. */
    static String stateKey(Map<String, Object> packet) {
        if ("2".equals(packet.get("rpacket_state"))) return "used";
        return number(packet.get("rpacket_end_date")) < System.currentTimeMillis() / 1000 ? "expire" : "unused";
    }

    private static Map<String, Object> redPacketItem(Map<String, Object> member, Map<String, Object> p) {
        Map<String, Object> item = new LinkedHashMap<>(p);
        String key = stateKey(p);
        item.put("rpacket_state_key", key);
        item.put("rpacket_state_text", "used".equals(key) ? "已使用" : "expire".equals(key) ? "已过期" : "未使用");
        item.put("rpacket_owner_id", member.get("member_id"));
        item.put("rpacket_owner_name", member.get("member_name"));
        item.put("rpacket_start_date_text", day(p.get("rpacket_start_date")));
        item.put("rpacket_end_date_text", day(p.get("rpacket_end_date")));
        return item;
    }

    private static String getTypeText(Map<String, Object> kind) {
        switch (String.valueOf(kind.get("rpacket_t_gettype"))) {
            case "1": return "积分兑换";
            case "2": return "卡密兑换";
            default: return "免费领取";
        }
    }

    /** The `_app` calls' paging: ShopNC's page of rows, with page_total inside the result. */
    private static <T> Map<String, Object> appPage(Request r, List<T> rows, String listName, Function<T, Object> item) {
        Map<String, Object> paged = page(r, rows, listName, item);
        Map<String, Object> result = map(paged.get("datas"));
        result.put("page_total", paged.get("page_total"));
        return result;
    }

    private static String day(Object seconds) {
        return java.time.Instant.ofEpochSecond((long) number(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
