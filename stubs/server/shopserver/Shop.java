// Part of the stand-in for the Salamu shop's PHP server (ShopNC-style index.php?act=...&op=...), which can't be had
// here (see ShopServer.java): its in-memory state (the seed's catalogue, the members and their keys).
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.map;

/** Stand-in shop server's state: the seed's catalogue, and the members with their keys. */
final class Shop {
    final Map<String, Object> seed;
    final List<Map<String, Object>> members = new ArrayList<>();
    final Map<String, Map<String, Object>> keys = new LinkedHashMap<>();
    /** SMS codes sent, by "phone|purpose" (register, login, find, bind, modify_password, modify_paypwd), latest last. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();

    Shop(String seedJson) {
        seed = map(Json.parse(seedJson));
        for (Object m : list(seed.get("members"))) members.add(new LinkedHashMap<>(map(m)));
    }

    List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Object value = seed.get(name);
        if (value != null) for (Object row : list(value)) rows.add(map(row));
        return rows;
    }

    Map<String, Object> find(String table, String idField, String id) {
        for (Map<String, Object> row : table(table)) if (String.valueOf(row.get(idField)).equals(id)) return row;
        return null;
    }

    Map<String, Object> member(String key) {
        return key == null ? null : keys.get(key);
    }

    String login(Map<String, Object> member) {
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, member);
        return key;
    }

    /** A category and every category below it. */
    boolean inCategory(String gcId, String wanted) {
        for (String id = gcId; id != null && !"0".equals(id); ) {
            if (id.equals(wanted)) return true;
            Map<String, Object> category = find("categories", "gc_id", id);
            id = category == null ? null : String.valueOf(category.get("parent"));
        }
        return false;
    }

    /** A member's list under the key (cart lines, favourites, addresses...), made empty on first use. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> member, String key) {
        return (List<Map<String, Object>>) member.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    static double number(Object value) {
        return value == null || value.toString().isEmpty() ? 0 : Double.parseDouble(value.toString());
    }

    static boolean flag(Object value) {
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value));
    }
}
