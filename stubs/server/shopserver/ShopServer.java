// Stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had here: it
// answers the app's calls on a loopback port from an in-memory shop seeded from shop.json beside it.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the Salamu shop's PHP server (ShopNC-style `index.php?act=ACT&op=OP`), which can't be had here.
 * It answers on a loopback port from an in-memory shop seeded from shop.json beside it; every answer is computed
 * from that state and the request. Images it hands out are served by it from img/ beside the seed, one solid colour
 * each (stand-in art); a name without a file there, such as an uploaded photo, gets img/other.png.
 *
 *   javac -d target/server stubs/server/shopserver/*.java && java -cp target/server shopserver.ShopServer 8080
 */
public final class ShopServer {
    private final HttpServer http;
    private final Path images;
    final Shop shop;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();

    public ShopServer(int port, Path seed) throws IOException {
        images = seed.resolveSibling("img");
        shop = new Shop(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        Routes.register(this);
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        MeRoutes.register(this);
        StoreRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The seed beside this file, from the project's root folder. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port, Paths.get("stubs/server/shopserver/shop.json"));
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/server/shopserver/shop.json"));
        System.out.println("shop server stand-in on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's salamu.baseUrl setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Adds a member (a test's own setup), who can then log in with that name and password. */
    public void addMember(String name, String password) {
        synchronized (shop) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("member_id", String.valueOf(1000 + shop.members.size()));
            member.put("member_name", name);
            member.put("password", password);
            member.put("points", 0L);
            member.put("predeposit", "0.00");
            member.put("avatar", "");
            shop.members.add(member);
        }
    }

    /** For tests only: the last SMS code this stand-in sent to the phone (it also prints every code to its log). */
    public String lastSmsCode(String phone) {
        synchronized (shop) {
            return AccountRoutes.lastSmsCode(shop, phone);
        }
    }

    /** A member's record as the stand-in keeps it, for a test's own setup and checks (pay password, balance, addresses...). */
    public Map<String, Object> memberForTests(String name) {
        synchronized (shop) {
            for (Map<String, Object> member : shop.members) if (name.equals(member.get("member_name"))) return member;
            return null;
        }
    }

    /** Test-only: an order of one goods line for a member, new (to pay) or paid (to ship). Returns its order_id. */
    public String placeOrder(String memberName, String goodsId, int num, boolean paid) {
        synchronized (shop) {
            return OrderRoutes.placeOrder(shop, memberName, goodsId, num, paid);
        }
    }

    /** Test-only, the seller's step no screen holds: ships a paid order (courier, tracking number, start of the trace). */
    public void ship(String orderId) {
        synchronized (shop) {
            OrderRoutes.ship(shop, orderId);
        }
    }

    /** Test-only, the seller's step: agrees to an order's refunds and returns in hand (a return then awaits the goods). */
    public void agreeRefunds(String orderId) {
        synchronized (shop) {
            OrderRoutes.agreeRefunds(shop, orderId);
        }
    }

    /** Test-only: a member's order as the stand-in keeps it (its state, trace, evaluation), or null. */
    public Map<String, Object> order(String orderId) {
        synchronized (shop) {
            for (Map<String, Object> member : shop.members) {
                Map<String, Object> order = OrderRoutes.order(member, orderId);
                if (order != null) return order;
            }
            return null;
        }
    }

    /** Sets the app version that index/apk_version answers (a test's own setup; the seed has the app's own version). */
    public void setAppVersion(String version, boolean mustUpdate) {
        synchronized (shop) {
            Map<String, Object> app = map(shop.seed.get("app"));
            app.put("version", version);
            app.put("must_update", mustUpdate);
        }
    }

    public void stop() {
        http.stop(0);
    }

    void route(String actOp, Function<Request, Object> handler) {
        routes.put(actOp, handler);
    }

    /** Whether a call is being answered right now (tests wait for the app's calls to be answered). */
    public boolean answering() {
        return answering.get() > 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.endsWith("index.php")) {
                Path image = images.resolve(path.substring(path.lastIndexOf('/') + 1));
                send(exchange, 200, "image/png", Files.readAllBytes(Files.isRegularFile(image) ? image : images.resolve("other.png")));
                return;
            }
            Request request = new Request(exchange, readAll(exchange.getRequestBody()), baseUrl());
            String op = request.param("op").isEmpty() ? "index" : request.param("op");
            Function<Request, Object> handler = routes.get(request.param("act") + "/" + op);
            Object answer;
            synchronized (shop) {
                answer = handler == null ? Routes.error(404, "接口不存在") : handler.apply(request);
            }
            String text = answer instanceof String ? (String) answer : Json.write(answer);
            send(exchange, 200, answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            answering.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** One call: its query and form parameters (multipart files by field name) and the server's own address. */
    static final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String base;

        Request(HttpExchange exchange, byte[] body, String base) {
            this.base = base;
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                String name = between(headers, "name=\"", "\"");
                if (name == null) continue;
                if (headers.contains("filename=\"")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(name, between(headers, "filename=\"", "\""));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String s, String start, String end) {
            int a = s.indexOf(start);
            if (a < 0) return null;
            a += start.length();
            return s.substring(a, s.indexOf(end, a));
        }

        /** A seed image name as the URL this server serves it at. */
        String image(Object name) {
            String s = name == null ? "" : name.toString();
            return s.isEmpty() || s.startsWith("http") ? s : base + "img/" + s;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return (List<Object>) o;
    }
}
