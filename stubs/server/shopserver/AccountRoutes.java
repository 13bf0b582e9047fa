// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its answers for logging in and out, registration, SMS codes, passwords and the phone.
package shopserver;

import java.security.SecureRandom;
import java.util.Map;

import shopserver.ShopServer.Request;

import static shopserver.Routes.error;
import static shopserver.Routes.loginFirst;
import static shopserver.Routes.obj;
import static shopserver.Routes.ok;

/**
 * Stand-in shop server's answers for log in and out, registration, SMS codes, passwords and the phone.
 * SMS codes are made per phone and purpose, kept in the shop, printed to this server's log (where a user of the
 * stand-in reads them) and checked by the next step.
 */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int SMS_TIME = 60;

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
        server.route("login/register", r -> {
            String name = r.param("username").trim();
            String email = r.param("email").trim();
            if (name.isEmpty() || r.param("password").isEmpty()) return error(400, "用户名和密码不能为空");
            if (!r.param("password").equals(r.param("password_confirm"))) return error(400, "两次输入的密码不一致");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "请输入正确的电子邮箱");
            if (memberBy(shop, "member_name", name) != null) return error(400, "该用户名已被注册");
            if (memberBy(shop, "email", email) != null) return error(400, "该电子邮箱已被使用");
            Map<String, Object> member = newMember(server, name, r.param("password"));
            member.put("email", email);
            return ok(loginAnswer(shop, member, r));
        });
        server.route("connect_toqq/index", r -> connectLogin(server, r, "qq_openid", r.param("openid"), r.param("nickname")));
        server.route("connect_tosina/index", r -> connectLogin(server, r, "sina_uid", r.param("usid"), r.param("userName")));
        server.route("logout/index", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            if (!r.param("username").equals(member.get("member_name"))) return error(400, "参数错误");
            shop.keys.remove(r.param("key"));
            return ok("1");
        });

        // register by phone (type 1); types 2 (log in) and 3 (find the password) need a registered phone
        server.route("connect/get_sms_captcha", r -> {
            String phone = r.param("phone").trim();
            if (!isPhone(phone)) return error(400, "请输入正确的手机号");
            boolean registered = memberBy(shop, "mobile", phone) != null;
            String type = r.param("type");
            if ("1".equals(type) && registered) return error(400, "当前手机号已被注册，请更换其他号码");
            if (!"1".equals(type) && !registered) return error(400, "当前手机号未注册，请检查号码是否正确");
            sendSms(shop, phone, "1".equals(type) ? "register" : "2".equals(type) ? "login" : "find");
            return ok(obj("sms_time", SMS_TIME));
        });
        server.route("connect/check_sms_captcha", r -> {
            String purpose = "1".equals(r.param("type")) ? "register" : "2".equals(r.param("type")) ? "login" : "find";
            return codeMatches(shop, r.param("phone"), purpose, r.param("captcha")) ? ok(true) : refused("动态码错误或已过期，重新输入");
        });
        server.route("connect/sms_register", r -> {
            String phone = r.param("phone").trim();
            if (!codeMatches(shop, phone, "register", r.param("captcha"))) return refused("动态码错误或已过期，重新输入");
            if (r.param("password").isEmpty()) return refused("请输入密码");
            if (memberBy(shop, "mobile", phone) != null || memberBy(shop, "member_name", phone) != null) {
                return refused("当前手机号已被注册，请更换其他号码");
            }
            shop.smsCodes.remove(phone + "|register");
            Map<String, Object> member = newMember(server, phone, r.param("password"));
            member.put("mobile", phone);
            Map<String, Object> answer = loginAnswer(shop, member, r);
            answer.put("error", null); // what RegisterPhonePresenter.register reads as success
            return ok(answer);
        });

        // find the login password by phone: {state, result}
        server.route("connect/get_captcha_pwd_app", r -> {
            String phone = r.param("phone").trim();
            if (!isPhone(phone)) return obj("state", 0, "result", "请输入正确的手机号");
            if (memberBy(shop, "mobile", phone) == null) return obj("state", 0, "result", "该手机号未注册");
            sendSms(shop, phone, "find");
            return obj("state", 1, "result", "验证码已发送");
        });
        server.route("connect/validate_captcha_pwd", r -> codeMatches(shop, r.param("phone"), "find", r.param("captcha"))
                ? obj("state", 1, "result", "验证成功") : obj("state", 0, "result", "验证码错误"));
        server.route("connect/find_password_app", r -> {
            String phone = r.param("phone").trim();
            Map<String, Object> member = memberBy(shop, "mobile", phone);
            if (member == null || !codeMatches(shop, phone, "find", r.param("captcha"))) return obj("state", 0, "result", "验证码错误");
            if (r.param("password").isEmpty()) return obj("state", 0, "result", "请输入新密码");
            shop.smsCodes.remove(phone + "|find");
            member.put("password", r.param("password"));
            return obj("state", 1, "result", "密码修改成功，请重新登录");
        });

        // the member's phone and passwords, with the member's key
        server.route("member_account/get_mobile_info", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            String mobile = member.get("mobile") == null ? "" : member.get("mobile").toString();
            return ok(obj("state", !mobile.isEmpty(), "mobile", mobile));
        });
        server.route("member_account/get_paypwd_info", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            return ok(obj("state", member.get("paypwd") != null && !member.get("paypwd").toString().isEmpty()));
        });
        server.route("member_account/bind_mobile_step1", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            String phone = r.param("mobile").trim();
            if (!isPhone(phone)) return error(400, "请输入正确的手机号");
            Map<String, Object> owner = memberBy(shop, "mobile", phone);
            if (owner != null && owner != member) return error(400, "当前手机号已被注册，请更换其他号码");
            member.put("mobile_to_bind", phone);
            sendSms(shop, phone, "bind");
            return ok(obj("sms_time", SMS_TIME));
        });
        server.route("member_account/bind_mobile_step2", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Object phone = member.get("mobile_to_bind");
            if (phone == null) return refused("请先获取验证码");
            if (!codeMatches(shop, phone.toString(), "bind", r.param("auth_code"))) return refused("验证码错误");
            shop.smsCodes.remove(phone + "|bind");
            member.remove("mobile_to_bind");
            member.put("mobile", phone);
            return ok("1");
        });
        passwordSteps(server, "modify_password", "password");
        passwordSteps(server, "modify_paypwd", "paypwd");
        server.route("member_account/modify_password_step4", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            return Boolean.TRUE.equals(member.get("modify_password_verified")) ? ok("1") : error(400, "请先验证手机");
        });
    }

    /**
     * Changing the login or the payment password: step2 sends a code to the bound phone, step3 checks it
     * (auth_code), step5 saves the new password (password, password1) once the phone is verified.
     */
    private static void passwordSteps(ShopServer server, String purpose, String field) {
        Shop shop = server.shop;
        String verified = purpose + "_verified";
        server.route("member_account/" + purpose + "_step2", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            Object phone = member.get("mobile");
            if (phone == null || phone.toString().isEmpty()) return error(400, "请先绑定手机");
            sendSms(shop, phone.toString(), purpose);
            return ok(obj("sms_time", SMS_TIME));
        });
        server.route("member_account/" + purpose + "_step3", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            String phone = String.valueOf(member.get("mobile"));
            if (!codeMatches(shop, phone, purpose, r.param("auth_code"))) return refused("验证码错误");
            shop.smsCodes.remove(phone + "|" + purpose);
            member.put(verified, true);
            return ok("1");
        });
        server.route("member_account/" + purpose + "_step5", r -> {
            Map<String, Object> member = shop.member(r.param("key"));
            if (member == null) return loginFirst();
            if (!Boolean.TRUE.equals(member.get(verified))) return error(400, "请先验证手机");
            if (r.param("password").isEmpty()) return error(400, "请输入新密码");
            if (!r.param("password").equals(r.param("password1"))) return error(400, "两次输入的密码不一致");
            member.remove(verified);
            member.put(field, r.param("password"));
            return ok("1");
        });
    }

    /** A refusal in the form the app's RemoteDataHandler screens read: code 200 with datas.error. */
    static Map<String, Object> refused(String message) {
        return ok(obj("error", message));
    }

    /** What login and registration hand back: the member and a new key for every later call. */
    static Map<String, Object> loginAnswer(Shop shop, Map<String, Object> member, Request r) {
        return obj("username", member.get("member_name"), "userid", member.get("member_id"), "key", shop.login(member),
                "member_avatar", r.image(member.get("avatar")));
    }

    /** QQ/WeChat (connect_toqq) and Weibo (connect_tosina): the member of that account, made on its first login. */
    private static Map<String, Object> connectLogin(ShopServer server, Request r, String field, String id, String nickname) {
        if (id.isEmpty()) return error(400, "授权信息错误");
        Map<String, Object> member = memberBy(server.shop, field, id);
        if (member == null) {
            String base = nickname.trim().isEmpty() ? "会员" : nickname.trim();
            String name = base;
            for (int n = 2; memberBy(server.shop, "member_name", name) != null; n++) name = base + n;
            member = newMember(server, name, "");
            member.put(field, id);
            if (!r.param("avater").isEmpty()) member.put("avatar", r.param("avater"));
        }
        return ok(loginAnswer(server.shop, member, r));
    }

    private static Map<String, Object> newMember(ShopServer server, String name, String password) {
        server.addMember(name, password);
        return memberBy(server.shop, "member_name", name);
    }

    static Map<String, Object> memberBy(Shop shop, String field, String value) {
        for (Map<String, Object> member : shop.members) if (value.equals(member.get(field))) return member;
        return null;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * Nothing here enforces the SMS_TIME wait the routes report to the app. Each call makes a
     * fresh six-digit code for the phone and purpose and overwrites the one kept before, so only
     * the latest code for that pair can pass codeMatches.
     */
    private static void sendSms(Shop shop, String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        shop.smsCodes.remove(phone + "|" + purpose);
        shop.smsCodes.put(phone + "|" + purpose, code);
        System.out.println("[短信] " + phone + " (" + purpose + "): 您的验证码是 " + code);
    }

    private static boolean codeMatches(Shop shop, String phone, String purpose, String code) {
        return !code.isEmpty() && code.trim().equals(shop.smsCodes.get(phone.trim() + "|" + purpose));
    }

    static String lastSmsCode(Shop shop, String phone) {
        String last = null;
        for (Map.Entry<String, String> sent : shop.smsCodes.entrySet()) {
            if (sent.getKey().startsWith(phone + "|")) last = sent.getValue();
        }
        return last;
    }
}
