/*
 * Stand-in for the VK API methods the app calls (VkApi): users.get and the market methods
 * (market.getAlbums, market.get, market.search, plus market.getById) over the groups, albums and
 * goods of seed.json, answered in VK's {"response": ...} / {"error": ...} shape (API 5.x).
 * A user is derived from the access token ("vk:<id>" gives that id, any other token a stable one).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Backend.obj;

final class Vk {

    private final Store st;

    Vk(Store store) {
        this.st = store;
    }

    private static JsonObject error(int code, String msg) {
        return obj("error", obj("error_code", code, "error_msg", msg));
    }

    private static JsonObject response(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return obj("response", a);
    }

    private static JsonObject items(List<JsonObject> all, long offset, long count) {
        JsonArray a = new JsonArray();
        for (long i = Math.max(0, offset); i < Math.min(all.size(), Math.max(0, offset) + count); i++) {
            a.add(all.get((int) i));
        }
        return obj("response", obj("count", all.size(), "items", a));
    }

    private static long num(StubServer.Req r, String key, long def) {
        try {
            String v = r.query.getOrDefault(key, r.form.get(key));
            return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JsonObject handle(String method, StubServer.Req r) {
        // The token is read only from the query string, while VK also accepts access_token in a
        // POST form body; a form-posted token is ignored here.
        String token = r.query.get("access_token");
        switch (method) {
            case "users.get":
                // Any non-blank token is accepted, and user_ids and fields are ignored, so the
                // reply is always the token's own person with a city. VK instead rejects an
                // invalid token with error 5 and returns city only when fields asks for it.
                return token == null || token.isBlank() ? error(5, "User authorization failed: no access_token passed.") : response(person(st.seed, token));
            case "market.getAlbums":
            case "market.get":
            case "market.search":
            case "market.getById":
                break;
            default:
                return error(3, "Unknown method passed.");
        }
        // The market methods run here without any token, while VK requires access_token for them;
        // item_ids is read only from the query.
        if (method.equals("market.getById")) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : r.query.getOrDefault("item_ids", "").split(",")) {
                String[] parts = id.trim().split("_");
                JsonObject g = parts.length == 2 ? group(parts[0]) : null;
                for (JsonObject good : g == null ? new ArrayList<JsonObject>() : goods(g, 0, null, r)) {
                    if (parts[1].equals(good.get("id").getAsString())) {
                        found.add(good);
                    }
                }
            }
            return items(found, 0, found.size());
        }
        // When owner_id matches no group, the token itself is tried as a group id, whereas VK
        // takes the owner only from owner_id.
        JsonObject g = group(r.query.get("owner_id"));
        if (g == null) {
            g = group(token);
        }
        if (g == null) {
            return error(100, "One of the parameters specified was missing or invalid: owner_id is undefined");
        }
        long offset = num(r, "offset", 0);
        if (method.equals("market.getAlbums")) {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("albums")) {
                JsonObject a = e.getAsJsonObject();
                albums.add(obj("id", a.get("id"), "owner_id", g.get("owner_id"), "title", a.get("title"),
                        "photo", photo(g, a.get("photo").getAsString(), r.base), "count", goods(g, a.get("id").getAsLong(), null, r).size(),
                        "updated_time", System.currentTimeMillis() / 1000));
            }
            return items(albums, offset, num(r, "count", 50));
        }
        long album = num(r, "album_id", 0);
        String q = method.equals("market.search") ? r.query.getOrDefault("q", "") : null;
        return items(goods(g, album, q, r), offset, num(r, "count", method.equals("market.get") ? 100 : 20));
    }

    private JsonObject group(String ownerId) {
        if (ownerId == null) {
            return null;
        }
        String id = ownerId.trim().replace("-", "");
        for (JsonElement e : st.seed.getAsJsonObject("vk").getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("owner_id").getAsString().replace("-", "").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The person behind a token: {id, first_name, last_name, city {id, title}}, stable per token. */
    static JsonObject person(JsonObject seed, String token) {
        JsonObject vk = seed.getAsJsonObject("vk");
        long id = token.matches("vk:\\d{1,15}") ? Long.parseLong(token.substring(3)) : (token.hashCode() & 0x7fffffffL) % 900_000_000L + 100_000L;
        JsonArray first = vk.getAsJsonArray("first_names");
        JsonArray last = vk.getAsJsonArray("last_names");
        JsonArray cities = vk.getAsJsonArray("cities");
        return obj("id", id, "first_name", first.get((int) (id % first.size())), "last_name", last.get((int) (id % last.size())),
                "city", cities.get((int) (id % cities.size())));
    }

    /** Goods of a group, optionally of one album (0 = all) and matching a search text. */
    private List<JsonObject> goods(JsonObject g, long album, String q, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        boolean extended = "1".equals(r.query.get("extended"));
        for (JsonElement e : g.getAsJsonArray("goods")) {
            JsonObject s = e.getAsJsonObject();
            boolean inAlbum = album == 0 || s.getAsJsonArray("album_ids").contains(new JsonPrimitive(album));
            String text = (s.get("title").getAsString() + " " + s.get("description").getAsString()).toLowerCase(Locale.ROOT);
            if (!inAlbum || (q != null && !text.contains(q.trim().toLowerCase(Locale.ROOT)))) {
                continue;
            }
            long rub = s.get("price").getAsLong();
            JsonObject price = obj("amount", String.valueOf(rub * 100), "currency", obj("id", 643, "name", "RUB"), "text", rub + " руб.");
            JsonObject category = obj("id", s.getAsJsonObject("category").get("id"), "name", s.getAsJsonObject("category").get("name"),
                    "section", obj("id", 0, "name", ""));
            JsonObject x = obj("id", s.get("id"), "owner_id", g.get("owner_id"), "title", s.get("title"), "description", s.get("description"),
                    "price", price, "category", category, "date", System.currentTimeMillis() / 1000, "availability", 0,
                    "thumb_photo", r.base + s.get("photo").getAsString());
            if (extended) {
                JsonArray photos = new JsonArray();
                photos.add(photo(g, s.get("photo").getAsString(), r.base));
                x.add("photos", photos);
                x.add("likes", obj("user_likes", 0, "count", 0));
                x.addProperty("can_comment", 0);
                x.addProperty("can_repost", 1);
            }
            out.add(x);
        }
        return out;
    }

    private static JsonObject photo(JsonObject g, String path, String base) {
        String url = base + path;
        return obj("id", Math.abs(path.hashCode()), "album_id", -53, "owner_id", g.get("owner_id"), "photo_75", url, "photo_130", url,
                "photo_604", url, "photo_807", url, "photo_1280", url, "width", 640, "height", 400, "text", "", "date", System.currentTimeMillis() / 1000);
    }
}
