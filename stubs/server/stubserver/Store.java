/*
 * Stand-in for the app's backend storage: the in-memory state of the stub server (users, tokens,
 * issued partner cards, own cards, coupons, business cards, link keys, purchases, bank cards) plus
 * the seed catalogue read from stubs/server/seed.json and the uploaded images kept as files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static stubserver.Backend.obj;

public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Path filesDir;
    private long nextId = 1000;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> social = new HashMap<>();
    final Map<String, JsonObject> linkKeys = new HashMap<>();
    final Map<String, String> lastLoginKeys = new HashMap<>();
    final Map<String, Integer> restoreCounts = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<Long, JsonObject> cards = new LinkedHashMap<>();
    final Map<Long, JsonObject> ownCards = new LinkedHashMap<>();
    final Map<Long, JsonObject> coupons = new LinkedHashMap<>();
    final Map<Long, JsonObject> bcards = new LinkedHashMap<>();
    final Map<Long, JsonObject> purchases = new LinkedHashMap<>();
    final Map<Long, JsonObject> bankCards = new LinkedHashMap<>();

    Store(JsonObject seed) throws IOException {
        this.seed = seed;
        this.filesDir = Files.createTempDirectory("stubserver-files");
    }

    void deleteFiles() throws IOException {
        try (java.util.stream.Stream<Path> walk = Files.walk(filesDir)) {
            walk.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        Path p = null;
        if (prop != null) {
            p = Paths.get(prop);
        } else {
            Path dir = Paths.get(System.getProperty("stubserver.home", System.getProperty("user.dir"))).toAbsolutePath();
            for (; dir != null && p == null; dir = dir.getParent()) {
                Path c = dir.resolve("stubs/server/seed.json");
                p = Files.exists(c) ? c : null;
            }
        }
        if (p == null || !Files.exists(p)) {
            throw new IOException("seed file not found (set -Dstubserver.seed=<path to stubs/server/seed.json>)");
        }
        return new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    synchronized long id() {
        return ++nextId;
    }

    static String randomKey(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    // ---- users and tokens ----

    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String newToken(JsonObject user) {
        String t = randomKey(24);
        tokens.put(t, user.get("id").getAsLong());
        return t;
    }

    void revokeTokens(JsonObject user) {
        long id = user.get("id").getAsLong();
        tokens.values().removeIf(v -> v == id);
    }

    JsonObject userByEmail(String email) {
        if (email == null || email.isBlank()) {
            return null;
        }
        return users.values().stream().filter(u -> u.has("email") && email.trim().equalsIgnoreCase(u.get("email").getAsString()))
                .findFirst().orElse(null);
    }

    JsonObject userByPhone(String phone) {
        String d = digits(phone);
        if (d.isEmpty()) {
            return null;
        }
        return users.values().stream().filter(u -> u.has("phone") && d.equals(digits(u.get("phone").getAsString())))
                .findFirst().orElse(null);
    }

    JsonObject userByLogin(String login) {
        return login != null && login.contains("@") ? userByEmail(login) : userByPhone(login);
    }

    void setPassword(JsonObject user, String password) {
        String salt = randomKey(8);
        user.addProperty("salt", salt);
        user.addProperty("password", hash(salt, password));
    }

    boolean checkPassword(JsonObject user, String password) {
        return user.has("password") && password != null
                && user.get("password").getAsString().equals(hash(user.get("salt").getAsString(), password));
    }

    /** Creates a client account and gives it the seed's partner cards, coupons, bank cards and purchases. */
    JsonObject createUser(String name, String surname, String email, String phone, String password) {
        JsonObject u = obj("id", id(), "role", "client", "name", name == null ? "" : name, "surname", surname == null ? "" : surname,
                "email", email == null || email.isBlank() ? null : email.trim(), "phone", phone == null || phone.isBlank() ? null : phone.trim());
        if (password != null) {
            setPassword(u, password);
        }
        u.add("received", new JsonArray());
        users.put(u.get("id").getAsLong(), u);
        giveSeed(u);
        return u;
    }

    private void giveSeed(JsonObject u) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement pe : seed.getAsJsonArray("programs")) {
            JsonObject p = pe.getAsJsonObject();
            long id = id();
            double spent = p.has("spent") ? p.get("spent").getAsDouble() : 0;
            double points = p.has("points") ? p.get("points").getAsDouble() : 0;
            cards.put(id, obj("id", id, "user", u.get("id"), "program", p.get("id"), "code", ean13(id), "spent", spent, "spent_current", spent,
                    "points_sum", points, "points_available", points, "push", true, "valid_since", now,
                    "valid_till", now + 365L * 24 * 3600, "opens", new JsonArray()));
        }
        for (JsonElement te : seed.getAsJsonArray("coupon_templates")) {
            issueCoupon(u, te.getAsJsonObject());
        }
        for (JsonElement be : seed.getAsJsonArray("bank_cards")) {
            JsonObject b = copy(be.getAsJsonObject());
            b.addProperty("id", id());
            b.add("user", u.get("id"));
            bankCards.put(b.get("id").getAsLong(), b);
        }
        for (JsonElement pe : seed.getAsJsonArray("purchases")) {
            openPurchase(u, pe.getAsJsonObject());
        }
    }

    JsonObject issueCoupon(JsonObject u, JsonObject template) {
        long id = id();
        JsonObject c = obj("id", id, "user", u.get("id"), "template", template.get("id"), "code", ean13(id), "used", false,
                "created_at", System.currentTimeMillis() / 1000, "stamps_current", template.has("stamps_current") ? template.get("stamps_current") : 0,
                "opens", new JsonArray());
        coupons.put(id, c);
        return c;
    }

    JsonObject openPurchase(JsonObject u, JsonObject template) {
        JsonObject p = copy(template);
        long id = id();
        p.addProperty("id", id);
        p.add("user", u.get("id"));
        p.addProperty("state", "open");
        p.addProperty("created_at", System.currentTimeMillis());
        for (JsonElement e : p.getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("id", id());
        }
        purchases.put(id, p);
        return p;
    }

    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static String ean13(long id) {
        String s = "20" + String.format("%010d", id % 10_000_000_000L);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (s.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return s + (10 - sum % 10) % 10;
    }

    // ---- seed look-ups ----

    JsonObject seedById(String list, String key, long id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> ofUser(Map<Long, JsonObject> table, JsonObject user) {
        long uid = user.get("id").getAsLong();
        return table.values().stream().filter(o -> o.get("user").getAsLong() == uid).collect(Collectors.toList());
    }

    JsonObject owned(Map<Long, JsonObject> table, JsonObject user, long id) {
        JsonObject o = table.get(id);
        return o != null && o.get("user").getAsLong() == user.get("id").getAsLong() ? o : null;
    }

    // ---- images ----

    /**
     * Stores an image value sent by the app: null keeps {@code old}, "" clears it, a URL or path is
     * kept (our own /files/ URLs reduced to the path), anything else is decoded as Base64 to a file.
     */
    String image(String value, String old) {
        if (value == null) {
            return old;
        }
        if (value.isBlank()) {
            return null;
        }
        int own = value.indexOf("/files/");
        if (value.startsWith("http://") || value.startsWith("https://") || value.startsWith("/files/")
                || value.startsWith("file:") || value.startsWith("content:")) {
            return own >= 0 && (value.contains("/files/u/") || value.contains("/files/seed/")) ? value.substring(own) : value;
        }
        String b64 = value.startsWith("data:") ? value.substring(value.indexOf(',') + 1) : value;
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            return value;
        }
        if (data.length == 0) {
            return old;
        }
        String ext = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png"
                : data.length > 3 && data[0] == 'G' && data[1] == 'I' ? "gif" : "jpg";
        String path = "/files/u/" + randomKey(8) + "." + ext;
        try {
            Path f = filesDir.resolve(path.substring("/files/".length()));
            Files.createDirectories(f.getParent());
            Files.write(f, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return path;
    }

    /** The file behind a /files/ path, drawing a placeholder for the seed's /files/seed/*.png images. */
    synchronized Path file(String urlPath) throws IOException {
        Path f = filesDir.resolve(urlPath.substring("/files/".length())).normalize();
        if (!f.startsWith(filesDir)) {
            return null;
        }
        if (!Files.exists(f) && urlPath.startsWith("/files/seed/") && urlPath.endsWith(".png")
                && seed.toString().contains("\"" + urlPath + "\"")) {
            Files.createDirectories(f.getParent());
            javax.imageio.ImageIO.write(placeholder(urlPath), "png", f.toFile());
        }
        return Files.isRegularFile(f) ? f : null;
    }

    private static BufferedImage placeholder(String path) {
        System.setProperty("java.awt.headless", "true");
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        boolean logo = name.endsWith("logo") || name.startsWith("visa") || name.startsWith("master");
        BufferedImage img = new BufferedImage(logo ? 256 : 640, logo ? 256 : 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((Objects.hash(name) & 0xff) / 255f, 0.55f, 0.8f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, logo ? 28 : 44));
        int w = g.getFontMetrics().stringWidth(name);
        g.drawString(name, Math.max(8, (img.getWidth() - w) / 2), img.getHeight() / 2 + 12);
        g.dispose();
        return img;
    }
}
