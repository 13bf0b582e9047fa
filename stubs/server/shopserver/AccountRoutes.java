package shopserver;

import java.util.Map;

import static shopserver.Routes.error;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;

/** Stand-in shop server's answers for log in and out, registration, SMS codes, passwords and the phone. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(ShopServer server) {
        Shop shop = server.shop;
        server.route("login/index", r -> {
            for (Map<String, Object> member : shop.members) {
                if (r.param("username").equals(member.get("member_name")) && r.param("password").equals(member.get("password"))) {
                    return ok(loginAnswer(shop, member, r));
                }
            }
            return error(400, "用户名或密码错误");
        });
    }

    /** What login and registration hand back: the member and a new key for every later call. */
    static Map<String, Object> loginAnswer(Shop shop, Map<String, Object> member, ShopServer.Request r) {
        return obj("username", member.get("member_name"), "userid", member.get("member_id"), "key", shop.login(member),
                "member_avatar", r.image(member.get("avatar")));
    }
}
