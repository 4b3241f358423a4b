/*
 * Stand-in for the app's backend server (IdiscountApi): accounts and tokens, profile, devices,
 * partner discount cards, clubs, own cards, coupons, business cards and links, purchases and bank
 * cards. Every answer is HTTP 200 with "status" ("ok" / "error") and a non-null "message"; an
 * invalid User-Token gives "You are not logged in". Lists come in pages of 50.
 *
 * Keys of the app's own classes written for it (core/api/entity): DiscountsResponse and
 * UserDiscountsResponse {discounts, total}; BusinessCardsResponse {entities, total}; Currency {id,
 * name, suffix}; Shop {id, name, email, phones, address, timeworks: 7 x ({since, till, breaks:
 * [{since, till}]} | null)}; CouponTemplate {name, description, cover {path}, discount,
 * discount_type, stamps_max, valid_since, valid_till (seconds), activity_time (hours), shops};
 * BusinessCard {id, fullname, organization, position, note, first_image_url, second_image_url,
 * deep_link, preview_url, phones [{phone, note}], emails [{email, note}], addresses [{address, note}]}.
 * Requests: AuthorizationRequest {login, password}; RegistrationRequest {name, surname, email,
 * password, phone}; LoginSocialNetworkRequest {access_token, email, city {id, title}}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Holds no state beyond the Store; handle, preview and admin are synchronized on this object, so
 * the handlers below run one at a time.
 */
final class Backend {

    /**
     * Page size used by page(): offset 0 gives items 0 to 49, offset 50 gives items 50 to 99.
     */
    static final int PAGE = 50;
    /**
     * Prefix of deep links and printed login links; lastSegment later recovers the key after its
     * last slash.
     */
    static final String LINK_HOST = "https://links.cardservice.example/";
    static final String TAKEN = "This email address has already been taken";
    /**
     * Sent in errors.email once an address goes past RESTORE_MAX restore requests.
     */
    static final String RESTORE_LIMIT = "Limit of restore requests for this email is reqached. Check spam forlder or try to use this feature later.";
    /**
     * The count is incremented before it is compared, so for one address requests one to five pass
     * and the sixth is refused.
     */
    static final int RESTORE_MAX = 5;

    private final Store st;

    Backend(Store store) {
        this.st = store;
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Reads pairs two at a time, so a trailing key without a value is dropped; every key must
        // be a String or the cast fails. For example, obj("a", 1, "b", null) gives {"a":1}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                // JsonElements are added as they are, numbers and booleans keep their JSON type,
                // and anything else becomes its toString text.
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                        : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        return status("ok", "OK", kv);
    }

    static JsonObject err(String message, Object... kv) {
        return status("error", message, kv);
    }

    /** {status, message, ...kv}; a "message" among kv replaces the default one. */
    private static JsonObject status(String status, String message, Object[] kv) {
        JsonObject x = obj(kv);
        // Pulls a caller's "message" out of the extras so it is written once, right after status.
        // For example, ok("message", "Sent", "x", 1) gives {status: ok, message: Sent, x: 1}.
        JsonObject o = obj("status", status, "message", x.has("message") ? x.remove("message").getAsString() : message);
        // The remaining extras are appended after status and message, so those two keys always
        // come first.
        x.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** An error with {errors: {field: [text]}}. */
    static JsonObject errField(String message, String field) {
        // errField("Invalid email", "email") gives {status: error, message: "Invalid email",
        // errors: {email: ["Invalid email"]}}.
        return err(message, "errors", obj(field, list(message)));
    }

    static JsonArray list(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    /** First non-null string among the keys (numbers and booleans given as text). */
    static String s(JsonObject o, String... keys) {
        // Keys are tried in order. A value that is an object, an array or JSON null is skipped,
        // and a null object gives null.
        for (String k : keys) {
            if (o != null && o.has(k) && o.get(k).isJsonPrimitive()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    static long l(JsonObject o, String key, long def) {
        try {
            String v = s(o, key);
            // The value is parsed as a double and truncated, so "12.9" gives 12. A missing key, or
            // text such as "abc" or "true", gives def.
            return v == null ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double d(JsonObject o, String key) {
        // A missing or non-primitive value gives 0. A non-numeric string throws
        // NumberFormatException here, unlike l, and o must not be null.
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
    }

    static JsonObject page(String key, List<JsonObject> all, long offset, Function<JsonObject, JsonObject> render) {
        JsonArray items = new JsonArray();
        // A negative offset counts as 0. With 130 items, offset 120 gives items 120 to 129, and
        // total is always the full list size, not the page size.
        for (int i = (int) Math.max(0, offset); i < Math.min(all.size(), Math.max(0, offset) + PAGE); i++) {
            items.add(render.apply(all.get(i)));
        }
        return ok(key, items, "total", all.size());
    }

    /** Stores an image field of a request on a record (Store.image rules). */
    private void image(JsonObject record, String key, String value) {
        // Store.image receives both the request value and the record's current one; a null result
        // removes the field from the record.
        String v = st.image(value, s(record, key));
        if (v == null) {
            record.remove(key);
        } else {
            record.addProperty(key, v);
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            // Only primitive values are copied, and they are copied as text. A key missing from
            // the source leaves the target's value alone, so an edit cannot clear a field by
            // leaving it out.
            if (s(from, k) != null) {
                to.addProperty(k, s(from, k));
            }
        }
    }

    // ---- dispatch ----

    synchronized JsonObject handle(StubServer.Req r) {
        // The routes in this first switch need no token. Every other path needs a User-Token that
        // the Store maps to a user.
        JsonObject b = r.json;
        switch (r.path) {
            case "/api/login": return login(b);
            case "/api/login/vk": return loginSocial("vk", b);
            case "/api/login/facebook": return loginSocial("facebook", b);
            case "/api/login/google": return loginSocial("google", b);
            case "/api/login/deeplink": return loginDeepLink(b);
            // Answers ok only when no account already has that address.
            case "/api/email/check": return st.userByEmail(s(b, "email")) == null ? ok() : err(TAKEN);
            case "/api/phone/check": return st.userByPhone(s(b, "phone")) == null ? ok() : err("This phone number has already been taken");
            case "/api/client/register": return register(b);
            case "/api/restore-request": return restore(b);
            default: break;
        }
        JsonObject u = st.userByToken(r.token);
        if (u == null) {
            return err("You are not logged in");
        }
        // Read for every route, but only the list routes use it.
        long offset = l(b, "offset", 0);
        switch (r.path) {
            case "/api/is-logged-in": return ok();
            case "/api/add-device": return addDevice(u, b);
            // One path serves both reading (GET) and updating (any other method).
            case "/api/client/profile": return "GET".equals(r.method) ? profile(u) : editProfile(u, b);
            case "/api/client/change-password": return changePassword(u, b);
            case "/api/client/cards": return page("discounts", st.ofUser(st.cards, u), offset, this::discount);
            case "/api/client/cardinfo": return cardInfo(u, b);
            case "/api/client/push": return push(u, b);
            case "/api/client/club/list": return clubs(u);
            case "/api/client/club/one": return club(u, b);
            case "/api/client/card-open": return open(u, st.cards, b);
            case "/api/client/coupon-open": return open(u, st.coupons, b);
            case "/api/client/custom/card": return page("discounts", st.ofUser(st.ownCards, u), offset, Backend::ownCard);
            case "/api/client/custom/card/create": return saveOwnCard(u, b, true);
            case "/api/client/custom/card/edit": return saveOwnCard(u, b, false);
            case "/api/client/custom/card/delete":
                // The ownership check runs first, so a user cannot delete another user's card. The
                // remove call then confirms that the entry existed.
                return st.owned(st.ownCards, u, l(b, "id", -1)) != null && st.ownCards.remove(l(b, "id", -1)) != null
                        ? ok() : err("Card not found");
            case "/api/client/coupon/list": return page("entities", st.ofUser(st.coupons, u), offset, this::coupon);
            case "/api/client/coupon": return coupon(u, b);
            // Preview URLs are built on r.base, the base the request carries.
            case "/api/client/business/card": return page("entities", businessCards(u), offset, c -> businessCard(c, r.base));
            case "/api/client/business/card/create": return saveBusinessCard(u, b, true, r.base);
            case "/api/client/business/card/edit": return saveBusinessCard(u, b, false, r.base);
            case "/api/client/business/card/delete": return deleteBusinessCard(u, b);
            case "/api/client/business/card/show": return showBusinessCard(u, b, r.base);
            case "/api/deeplink": return deepLink(u, b);
            case "/api/client/purchase": return purchase(u, b);
            case "/api/client/purchase/payment": return pay(u, b);
            case "/api/client/purchase/cancel": return cancel(u, b);
            case "/api/client/bank-card/list": return bankCards(u, r.base);
            // An unknown path returns null rather than a JSON error.
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject loginResponse(JsonObject u) {
        // Every login mints a fresh token. If the user record has no role, obj drops it from the
        // answer.
        return ok("token", st.newToken(u), "role", s(u, "role"), "profile", obj("email", s(u, "email")));
    }

    private JsonObject login(JsonObject b) {
        // The login value may come under any of four keys, and the first one present wins. How it
        // is matched is up to Store.userByLogin.
        JsonObject u = st.userByLogin(s(b, "login", "email", "phone", "username"));
        // A missing user and a wrong password give the same message.
        return u == null || !st.checkPassword(u, s(b, "password")) ? err("Incorrect login or password") : loginResponse(u);
    }

    /** Social log-in: the token is an opaque identity; the account is found by it, else by e-mail, else created. */
    private JsonObject loginSocial(String provider, JsonObject b) {
        String token = s(b, "access_token", "accessToken", "token");
        if (token == null || token.isBlank()) {
            return err("Invalid social network token");
        }
        // The e-mail may come in email or in an id token field; any value without "@" counts as no
        // e-mail.
        String email = s(b, "email", "id_token", "idToken");
        email = email != null && email.contains("@") ? email : null;
        // Links are keyed "provider:token", so the same token sent for vk and for google makes two
        // separate identities.
        Long id = st.social.get(provider + ":" + token.trim());
        // A known link takes precedence over a match by e-mail.
        JsonObject u = id != null ? st.users.get(id) : st.userByEmail(email);
        // Derives a name from the seed and the token. The name is only used when a new user has to
        // be created.
        JsonObject person = Vk.person(st.seed, token.trim());
        u = u != null ? u : st.createUser(s(person, "first_name"), s(person, "last_name"), email, null, null);
        // The city is optional; its title, or else its name, overwrites the user's city.
        JsonObject city = b.has("city") && b.get("city").isJsonObject() ? b.getAsJsonObject("city") : null;
        if (s(city, "title", "name") != null) {
            u.addProperty("city", s(city, "title", "name"));
        }
        // The link is recorded after a match by e-mail as well, so the next login with this token
        // finds the user directly.
        st.social.put(provider + ":" + token.trim(), u.get("id").getAsLong());
        return loginResponse(u);
    }

    private JsonObject register(JsonObject b) {
        String email = s(b, "email");
        String password = s(b, "password");
        // Checks stop at the first failure, in this order: e-mail format, e-mail taken, phone
        // taken, password. A request with a taken e-mail and no password therefore reports only
        // the e-mail.
        if (email == null || !email.contains("@")) {
            return errField("Invalid email", "email");
        }
        if (st.userByEmail(email) != null) {
            return errField(TAKEN, "email");
        }
        if (st.userByPhone(s(b, "phone")) != null) {
            // The phone error is reported under the key "phones", not "phone".
            return errField("This phone number has already been taken", "phones");
        }
        if (password == null || password.isEmpty()) {
            return errField("Password is required", "password");
        }
        st.createUser(s(b, "name"), s(b, "surname", "lastname", "last_name"), email, s(b, "phone"), password);
        // Registration does not log the user in and returns no token.
        return ok();
    }

    /** Mints a one-shot login link key (printed and kept for /admin/login-key instead of being mailed). */
    private JsonObject restore(JsonObject b) {
        String email = s(b, "email");
        // A non-blank e-mail takes precedence over the phone.
        boolean byEmail = email != null && !email.isBlank();
        JsonObject u = byEmail ? st.userByEmail(email) : st.userByPhone(s(b, "phone"));
        if (u == null) {
            return err("User not found", "to_email", false, "to_phone", false);
        }
        String address = byEmail ? email.trim().toLowerCase(Locale.ROOT) : Store.digits(s(b, "phone"));
        // merge counts refused requests as well, so an address stays blocked once it has gone past
        // the limit.
        if (st.restoreCounts.merge(address, 1, Integer::sum) > RESTORE_MAX) {
            return err("Limit of restore requests reached", "errors", obj("email", list(RESTORE_LIMIT)), "to_email", false, "to_phone", false);
        }
        String key = (byEmail ? "loginemail" : "loginphone") + Store.randomKey(12);
        // The key expires 24 hours (86,400,000 ms) after it is minted.
        st.linkKeys.put(key, obj("type", "login", "user", u.get("id"), "expires", System.currentTimeMillis() + 24 * 3600_000L));
        // Only the newest key for each address is remembered for /admin/login-key. Older keys stay
        // in linkKeys until they are used or expire.
        st.lastLoginKeys.put(address, key);
        System.out.println("[stubserver] login link for " + address + ": " + LINK_HOST + key);
        return ok("message", "A login link was sent to your " + (byEmail ? "email" : "phone"), "to_email", byEmail, "to_phone", !byEmail);
    }

    private JsonObject loginDeepLink(JsonObject b) {
        // Accepts either a full link or a bare key, because lastSegment keeps only what follows
        // the last slash.
        String key = lastSegment(s(b, "key"));
        JsonObject k = key == null ? null : st.linkKeys.get(key);
        // linkKeys also holds business cards, which have no type field; this check stops a card
        // key from logging anyone in.
        if (k == null || !"login".equals(s(k, "type")) || l(k, "expires", 0) < System.currentTimeMillis()) {
            return err("The link is invalid or has expired");
        }
        // The key is removed before the answer is built, so each login key works only once.
        st.linkKeys.remove(key);
        return loginResponse(st.users.get(l(k, "user", -1)));
    }

    static String lastSegment(String link) {
        return link == null ? null : link.substring(link.lastIndexOf('/') + 1).trim();
    }

    private JsonObject addDevice(JsonObject u, JsonObject b) {
        String token = s(b, "token");
        String platform = s(b, "platform");
        boolean noToken = token == null || token.isBlank();
        boolean noPlatform = platform == null || platform.isBlank();
        if (noToken || noPlatform) {
            // Both fields always appear under errors; the list for a field is empty when that
            // field is fine.
            return err("Invalid device", "errors", obj("token", noToken ? list("Token cannot be blank.") : list(),
                    "platform", noPlatform ? list("Platform cannot be blank.") : list()));
        }
        // A device token belongs to one user at a time, so registering it again moves it to the
        // current user.
        st.devices.removeIf(dv -> token.equals(s(dv, "token")));
        st.devices.add(obj("user", u.get("id"), "token", token, "platform", platform));
        return ok();
    }

    // ---- profile ----

    private JsonObject profile(JsonObject u) {
        // gender is taken as stored and dropped when absent. The other fields are copied as text.
        JsonObject p = obj("user_id", u.get("id"), "gender", u.get("gender"));
        copy(u, p, "name", "surname", "email", "image", "phone", "birth_date");
        return ok("profile", p);
    }

    private JsonObject editProfile(JsonObject u, JsonObject b) {
        String email = s(b, "email");
        // The taken check comes before the format check. other != u compares identity, so the
        // user's own address passes.
        JsonObject other = st.userByEmail(email);
        if (other != null && other != u) {
            return errField(TAKEN, "email");
        }
        if (email != null && !email.isBlank() && !email.contains("@")) {
            return errField("Invalid email", "email");
        }
        copy(b, u, "name", "surname", "email", "phone", "birth_date");
        // A negative or unparsable gender leaves the stored one unchanged; 1.7 is stored as 1.
        if (l(b, "gender", -1) >= 0) {
            u.addProperty("gender", l(b, "gender", 0));
        }
        image(u, "image", s(b, "image") == null || s(b, "image").isBlank() ? null : s(b, "image")); // the app sends "" when the avatar is unchanged
        return profile(u);
    }

    private JsonObject changePassword(JsonObject u, JsonObject b) {
        if (!st.checkPassword(u, s(b, "current_password"))) {
            return err("Invalid current password", "current_password", list("Invalid current password"));
        }
        String next = s(b, "new_password");
        // New passwords shorter than 6 characters are refused, for example "abc12".
        if (next == null || next.length() < 6) {
            return err("The new password is too short", "new_password", list("Password should contain at least 6 characters."));
        }
        st.setPassword(u, next);
        // Revoking before minting ends all other sessions while this one continues with the token
        // returned; in the reverse order the new token would be revoked too.
        st.revokeTokens(u);
        return ok("token", st.newToken(u));
    }

    // ---- partner cards and clubs ----

    JsonObject company(long id) {
        JsonObject c = Store.copy(st.seedById("companies", "company_id", id));
        JsonObject currency = st.seedById("currencies", "id", l(c, "currency_id", 1));
        // The currency comes from currency_id. When that is missing, currency 1 is used, and an
        // unknown id also falls back to currency 1.
        c.add("currencyDeprecated", currency != null ? currency : st.seedById("currencies", "id", 1));
        return c;
    }

    private JsonObject program(JsonObject card) {
        // A card without a program looks up program id 0.
        return st.seedById("programs", "id", l(card, "program", 0));
    }

    JsonObject discount(JsonObject card) {
        JsonObject p = program(card);
        JsonObject company = company(l(p, "company_id", 0));
        // discount_type defaults to 1, and obj drops null values such as a missing club_id.
        JsonObject d = obj("id", card.get("id"), "company_id", p.get("company_id"), "company", company,
                "currency", company.get("currencyDeprecated"), "brand", s(company, "brand"), "logo", s(company, "logo"),
                "code", s(card, "code"), "discount_type", l(p, "discount_type", 1), "discount", currentDiscount(p, card),
                "discount_range", p.has("discount_range") ? p.get("discount_range") : new JsonArray(),
                "limit", d(p, "limit"), "spent", d(card, "spent"), "spent_current", d(card, "spent_current"),
                "valid_since", card.get("valid_since"), "valid_till", card.get("valid_till"), "push", card.get("push"),
                "period_cnt", l(p, "period_cnt", 0), "points_sum", d(card, "points_sum"), "points_available", d(card, "points_available"),
                "point_rate", d(p, "point_rate"), "points_expire_days", l(p, "points_expire_days", 0), "club_id", p.get("club_id"));
        copy(p, d, "image", "turnover", "period", "period_title", "counting_unit", "description");
        return d;
    }

    /** Fixed and points cards: the program's discount; accumulative: the best range reached by the spent sum. */
    static int currentDiscount(JsonObject program, JsonObject card) {
        // Type 2 programs start from the base discount and take the highest range whose amount the
        // spent sum has reached. For example, discount 3 with ranges {100: 5} and {500: 10}: spent
        // 250 gives 5, and spent 50 gives 3.
        int best = (int) l(program, "discount", 0);
        if (l(program, "discount_type", 1) == 2 && program.has("discount_range")) {
            // Programs with a period measure spent_current; the others measure lifetime spent.
            double spent = program.has("period") ? d(card, "spent_current") : d(card, "spent");
            for (JsonElement e : program.getAsJsonArray("discount_range")) {
                if (spent >= d(e.getAsJsonObject(), "amount")) {
                    best = Math.max(best, (int) l(e.getAsJsonObject(), "discount", 0));
                }
            }
        }
        return best;
    }

    private JsonObject cardInfo(JsonObject u, JsonObject b) {
        JsonObject card = st.owned(st.cards, u, l(b, "card_id", -1));
        return card == null ? errField("Card not found", "card_id") : ok("card", discount(card));
    }

    private JsonObject push(JsonObject u, JsonObject b) {
        JsonObject card = st.owned(st.cards, u, l(b, "id", -1));
        if (card == null) {
            return err("Card not found");
        }
        // Any value other than "true" (case-insensitive) turns push off, including a missing
        // value.
        card.addProperty("push", Boolean.parseBoolean(s(b, "push")));
        return ok();
    }

    /** A club with the user's cards of the programs that belong to it. */
    private JsonObject clubJson(JsonObject u, JsonObject club) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : st.ofUser(st.cards, u)) {
            // A card whose program has no club_id compares as -1 and joins no club.
            if (l(program(card), "club_id", -1) == l(club, "id", 0)) {
                cards.add(discount(card));
            }
        }
        return obj("id", club.get("id"), "name", club.get("name"), "cover", club.get("cover"), "owner_id", club.get("owner_id"), "cards", cards);
    }

    private JsonObject clubs(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("clubs")) {
            JsonObject c = clubJson(u, e.getAsJsonObject());
            // Clubs that hold none of the user's cards are left out of this list, while club()
            // returns a club even when it is empty.
            if (c.getAsJsonArray("cards").size() > 0) {
                a.add(c);
            }
        }
        return ok("clubs", a);
    }

    private JsonObject club(JsonObject u, JsonObject b) {
        JsonObject club = st.seedById("clubs", "id", l(b, "id", -1));
        return club == null ? err("Club not found") : ok("club", clubJson(u, club));
    }

    /** A card or coupon shown at the till: logged with the position sent. */
    private JsonObject open(JsonObject u, Map<Long, JsonObject> table, JsonObject b) {
        for (JsonObject c : st.ofUser(table, u)) {
            // Only the first item with a matching code is logged.
            if (s(c, "code").equals(s(b, "code"))) {
                // Each item must already carry an opens array. A missing position is logged as
                // 0,0, and the time is in milliseconds.
                c.getAsJsonArray("opens").add(obj("latitude", d(b, "latitude"), "longitude", d(b, "longitude"), "at", System.currentTimeMillis()));
                return ok();
            }
        }
        return err("Card not found");
    }

    // ---- own cards ----

    static JsonObject ownCard(JsonObject c) {
        JsonObject o = obj("id", c.get("id"));
        copy(c, o, "name", "code", "address", "url", "phone", "email", "cover", "turnover");
        return o;
    }

    private JsonObject saveOwnCard(JsonObject u, JsonObject b, boolean create) {
        // Create makes a new record with a fresh id for this user; edit needs an id the user owns.
        JsonObject c = create ? obj("id", st.id(), "user", u.get("id")) : st.owned(st.ownCards, u, l(b, "id", -1));
        if (c == null) {
            return err("Card not found");
        }
        copy(b, c, "name", "code", "address", "phone", "email");
        // A request without cover passes null, and Store.image decides what happens then.
        image(c, "cover", s(b, "cover"));
        image(c, "turnover", s(b, "turnover"));
        // The same put adds a created card or rewrites the entry of an edited one.
        st.ownCards.put(l(c, "id", 0), c);
        return ok("card", ownCard(c));
    }

    // ---- coupons ----

    JsonObject coupon(JsonObject c) {
        JsonObject t = st.seedById("coupon_templates", "id", l(c, "template", 0));
        JsonObject company = company(l(t, "company_id", 0));
        long created = l(c, "created_at", 0);
        // valid_days is added to the creation time in seconds. For example, created 1,000,000 with
        // 2 days gives till 1,172,800. Without valid_days, till is 0, which means unlimited.
        long till = t.has("valid_days") ? created + l(t, "valid_days", 0) * 24 * 3600 : 0;
        // valid_since and valid_till are written only when there is a validity period.
        JsonObject tpl = obj("id", t.get("id"), "name", t.get("name"), "description", t.get("description"), "cover", t.get("cover"),
                "discount", t.get("discount"), "discount_type", t.get("discount_type"), "stamps_max", t.has("stamps_max") ? t.get("stamps_max") : new JsonPrimitive(0),
                "activity_time", t.get("activity_time"), "valid_since", till > 0 ? created : null, "valid_till", till > 0 ? till : null);
        JsonArray shops = new JsonArray();
        // Keeps the company's shops whose ids appear in shop_ids, in the company's order; an id
        // listed twice adds its shop twice.
        for (JsonElement shop : company.getAsJsonArray("shops")) {
            for (JsonElement id : t.getAsJsonArray("shop_ids")) {
                if (l(shop.getAsJsonObject(), "id", 0) == id.getAsLong()) {
                    shops.add(shop);
                }
            }
        }
        tpl.add("shops", shops);
        // The active window ends activity_time hours after creation (48 hours adds 172,800 s);
        // without activity_time it ends at the validity end.
        long activeTill = t.has("activity_time") ? created + l(t, "activity_time", 0) * 3600 : till;
        boolean used = c.get("used").getAsBoolean();
        // valid is true only when the coupon is unused and its active end is either 0 or not yet
        // passed in seconds.
        return obj("id", c.get("id"), "used", used, "createdAt", created, "template", tpl, "code", s(c, "code"),
                "company_id", t.get("company_id"), "company", company, "stamps_current", c.get("stamps_current"),
                "valid", !used && (activeTill == 0 || System.currentTimeMillis() / 1000 <= activeTill));
    }

    private JsonObject coupon(JsonObject u, JsonObject b) {
        JsonObject c = st.owned(st.coupons, u, l(b, "id", -1));
        return c == null ? err("Coupon not found") : ok("entity", coupon(c));
    }

    // ---- business cards and links ----

    JsonObject businessCard(JsonObject c, String base) {
        // The stored name, cover and turnover become fullname and the two image URLs. Both links
        // are built from the card's key.
        JsonObject o = obj("id", c.get("id"), "fullname", c.get("name"), "phones", c.get("phones"), "emails", c.get("emails"),
                "addresses", c.get("addresses"), "first_image_url", c.get("cover"), "second_image_url", c.get("turnover"),
                "deep_link", LINK_HOST + s(c, "key"), "preview_url", base + "/preview/" + s(c, "key"));
        copy(c, o, "organization", "position", "note");
        return o;
    }

    /** The user's own business cards, then those received from others. */
    private List<JsonObject> businessCards(JsonObject u) {
        // Cards the user received from others are appended after the user's own cards; ids of
        // cards that no longer exist are skipped.
        List<JsonObject> all = st.ofUser(st.bcards, u);
        for (JsonElement id : u.getAsJsonArray("received")) {
            if (st.bcards.containsKey(id.getAsLong())) {
                all.add(st.bcards.get(id.getAsLong()));
            }
        }
        return all;
    }

    private JsonObject saveBusinessCard(JsonObject u, JsonObject b, boolean create, String base) {
        // A new card gets the key "bc" plus 8 random characters, and that key is used in its deep
        // and preview links.
        JsonObject c = create ? obj("id", st.id(), "user", u.get("id"), "key", "bc" + Store.randomKey(8))
                : st.owned(st.bcards, u, l(b, "id", -1));
        if (c == null) {
            return err("Business card not found");
        }
        copy(b, c, "organization", "name", "position", "note");
        // The request's "address" array is stored as addresses. A missing or non-array field keeps
        // the current list, or an empty one when the card is created.
        for (String[] k : new String[][]{{"phones", "phones"}, {"emails", "emails"}, {"address", "addresses"}}) {
            c.add(k[1], b.has(k[0]) && b.get(k[0]).isJsonArray() ? b.get(k[0]) : c.has(k[1]) ? c.get(k[1]) : new JsonArray());
        }
        image(c, "cover", s(b, "cover"));
        image(c, "turnover", s(b, "turnover"));
        st.bcards.put(l(c, "id", 0), c);
        // The key is indexed in linkKeys so that deepLink and preview can find the card; the same
        // record is stored, so later edits show there too.
        st.linkKeys.put(s(c, "key"), c);
        return ok("entity", businessCard(c, base));
    }

    private JsonObject deleteBusinessCard(JsonObject u, JsonObject b) {
        long id = l(b, "id", -1);
        // The owner deletes the card together with its link key; any other user only drops the
        // card from their received list.
        if (st.owned(st.bcards, u, id) != null) {
            st.linkKeys.remove(s(st.bcards.remove(id), "key"));
            return ok();
        }
        // Removes the first matching id; when the id is not in the list, the error is returned.
        return u.getAsJsonArray("received").remove(new JsonPrimitive(id)) ? ok() : err("Business card not found");
    }

    private JsonObject showBusinessCard(JsonObject u, JsonObject b, String base) {
        // Any user can open any card by its id. Opening it adds the card to the user's received
        // list once, unless the user owns it.
        JsonObject c = st.bcards.get(l(b, "id", -1));
        if (c == null) {
            return err("Business card not found");
        }
        if (!has(u, c)) {
            u.getAsJsonArray("received").add(new JsonPrimitive(l(c, "id", 0)));
        }
        return ok("entity", businessCard(c, base));
    }

    private static boolean has(JsonObject u, JsonObject card) {
        return l(card, "user", -1) == l(u, "id", 0) || u.getAsJsonArray("received").contains(new JsonPrimitive(l(card, "id", 0)));
    }

    private JsonObject deepLink(JsonObject u, JsonObject b) {
        String key = lastSegment(s(b, "key"));
        JsonObject c = key == null ? null : st.linkKeys.get(key);
        // Only entries with a key field are business cards, so a login key gives "Link not found".
        if (c == null || !c.has("key")) {
            return err("Link not found", "type", 0, "is_exists", false);
        }
        // Business card links are answered with type 20; is_exists tells whether the user already
        // owns or has received the card.
        return ok("card_id", c.get("id"), "type", 20, "is_exists", has(u, c));
    }

    /** The public page behind a business card's preview URL. */
    synchronized String preview(String key, String base) {
        JsonObject c = st.linkKeys.get(key);
        if (c == null || !c.has("key")) {
            return null;
        }
        // All card text is passed through esc, and missing fields become empty.
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(s(c, "name")) + "</title></head><body>");
        if (s(c, "cover") != null) {
            // cover is appended to base, so it is expected to be a path on this server.
            h.append("<img src=\"").append(base).append(esc(s(c, "cover"))).append("\" width=\"320\">");
        }
        h.append("<h1>").append(esc(s(c, "name"))).append("</h1><p>").append(esc(s(c, "position"))).append("</p><p>")
                .append(esc(s(c, "organization"))).append("</p><ul>");
        // Each entry becomes one list item: an object's primitive values joined in order by
        // spaces, so {phone: "123", note: "work"} gives "123 work", or a bare string as it is.
        for (String k : new String[]{"phones", "emails", "addresses"}) {
            for (JsonElement e : c.getAsJsonArray(k)) {
                StringBuilder item = new StringBuilder();
                (e.isJsonObject() ? e.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue) : java.util.stream.Stream.of(e))
                        .filter(JsonElement::isJsonPrimitive).forEach(v -> item.append(v.getAsString()).append(' '));
                h.append("<li>").append(esc(item.toString().trim())).append("</li>");
            }
        }
        return h.append("</ul><p>").append(esc(s(c, "note"))).append("</p></body></html>").toString();
    }

    private static String esc(String v) {
        // & is replaced first so the entities added afterwards are not escaped a second time.
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- purchases and bank cards ----

    /** The order; while open, its discount follows the user's card of that company and fixes the total. */
    private JsonObject purchase(JsonObject u, JsonObject b) {
        JsonObject p = st.owned(st.purchases, u, l(b, "id", -1));
        if (p == null) {
            return err("Purchase not found");
        }
        JsonObject company = company(l(p, "company_id", 0));
        // Only open orders recompute the discount, as the best current discount among the user's
        // cards for this company, or 0 if there are none. Closed orders keep the stored discount.
        if ("open".equals(s(p, "state"))) {
            int discount = 0;
            for (JsonObject card : st.ofUser(st.cards, u)) {
                if (l(program(card), "company_id", -1) == l(p, "company_id", 0)) {
                    discount = Math.max(discount, currentDiscount(program(card), card));
                }
            }
            p.addProperty("discount", discount);
        }
        JsonArray products = new JsonArray();
        double sum = 0;
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            // qnt defaults to 1, and amount is price times quantity.
            double amount = d(pr, "price") * l(pr, "qnt", 1);
            sum += amount;
            products.add(obj("id", pr.get("id"), "title", pr.get("title"), "price", money(d(pr, "price")), "qnt", l(pr, "qnt", 1),
                    "amount", money(amount)));
        }
        if ("open".equals(s(p, "state"))) {
            // The total rounds to cents: sum 199.99 with discount 10 gives round(17999.1) / 100 =
            // 179.99.
            p.addProperty("total", Math.round(sum * (100 - l(p, "discount", 0))) / 100.0);
        }
        String address = null;
        for (JsonElement shop : company.getAsJsonArray("shops")) {
            // The last shop whose id matches wins. With no match the address stays null, and obj
            // drops it.
            address = l(shop.getAsJsonObject(), "id", 0) == l(p, "shop_id", -1) ? s(shop.getAsJsonObject(), "address") : address;
        }
        // total_amount comes from the stored total, so a closed order shows the total fixed when
        // it was last open. created_at is read as milliseconds and formatted in the JVM's default
        // time zone.
        return ok("order", obj("id", p.get("id"), "total_amount", money(d(p, "total")), "products", products,
                "company", obj("legal_name", company.get("legal_name"), "inn", company.get("inn"), "currency", company.get("currencyDeprecated"),
                        "background", s(company, "background") == null ? "" : s(company, "background")),
                "shop", obj("address", address),
                "created_at", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date(l(p, "created_at", 0))),
                "discount", p.get("discount")));
    }

    static String money(double v) {
        // Always gives two decimals with a dot, for example 5 gives "5.00".
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Pays an open purchase with one of the user's bank cards; the sum counts on the company's card (spent, points). */
    private JsonObject pay(JsonObject u, JsonObject b) {
        JsonObject p = st.owned(st.purchases, u, l(b, "purchase_id", -1));
        if (p == null || !"open".equals(s(p, "state"))) {
            return err("Purchase not found or already closed");
        }
        // The bank card must belong to the same user as the purchase.
        if (st.owned(st.bankCards, u, l(b, "bank_card_id", -1)) == null) {
            return err("Bank card not found");
        }
        // Called only for its effect of refreshing the discount and total while the order is still
        // open; once the state is paid, purchase() would no longer recompute them.
        purchase(u, obj("id", p.get("id")));
        p.addProperty("state", "paid");
        p.addProperty("bank_card_id", l(b, "bank_card_id", 0));
        double total = d(p, "total");
        for (JsonObject card : st.ofUser(st.cards, u)) {
            JsonObject program = program(card);
            if (l(program, "company_id", -1) == l(p, "company_id", 0)) {
                // Points are the total times the program's point_rate; for example, total 180 with
                // rate 0.05 gives 9.
                double points = total * d(program, "point_rate");
                // spent and spent_current grow by the total, and points_sum and points_available
                // grow by the points, on every card the user holds for that company.
                for (String[] k : new String[][]{{"spent", "1"}, {"spent_current", "1"}, {"points_sum", "0"}, {"points_available", "0"}}) {
                    card.addProperty(k[0], d(card, k[0]) + (k[1].equals("1") ? total : points));
                }
            }
        }
        return ok();
    }

    private JsonObject cancel(JsonObject u, JsonObject b) {
        JsonObject p = st.owned(st.purchases, u, l(b, "purchase_id", -1));
        if (p == null || !"open".equals(s(p, "state"))) {
            return err("Purchase not found or already closed");
        }
        p.addProperty("state", "cancelled");
        return ok();
    }

    private JsonObject bankCards(JsonObject u, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.ofUser(st.bankCards, u)) {
            String img = s(c, "image");
            // An image stored as a path starting with "/" is prefixed with base; any other value
            // passes through unchanged.
            a.add(obj("id", c.get("id"), "vendor", c.get("vendor"), "number", c.get("number"), "exp_month", c.get("exp_month"),
                    "exp_year", c.get("exp_year"), "image", img != null && img.startsWith("/") ? base + img : img));
        }
        return ok("cards", a);
    }

    // ---- admin (loopback helpers for tests; the app never calls these) ----

    /**
     * GET /admin/login-key?login=E-MAIL|PHONE: the last login link key minted by restore-request;
     * /admin/purchase?login=..&index=N: opens a purchase from the seed's purchases[N];
     * /admin/coupon?login=..&template=ID: issues a coupon of that seed template.
     */
    synchronized JsonObject admin(String what, StubServer.Req r) {
        String login = r.query.getOrDefault("login", "");
        // login is matched as in a log-in, and an unknown user stops every action.
        JsonObject u = st.userByLogin(login);
        if (u == null) {
            return err("User not found");
        }
        switch (what) {
            case "login-key": {
                // Normalized the same way restore keys its maps: a trimmed, lower-cased e-mail or
                // the phone's digits.
                String key = st.lastLoginKeys.get(login.contains("@") ? login.trim().toLowerCase(Locale.ROOT) : Store.digits(login));
                return key == null ? err("No login link requested") : ok("key", key, "link", LINK_HOST + key);
            }
            case "purchase": {
                JsonArray templates = st.seed.getAsJsonArray("purchases");
                int i = Integer.parseInt(r.query.getOrDefault("index", "0"));
                // index wraps around the seed list, so with 3 templates index 4 opens
                // purchases[1].
                return ok("id", st.openPurchase(u, templates.get(i % templates.size()).getAsJsonObject()).get("id"));
            }
            case "coupon": {
                // The template id defaults to 1.
                JsonObject tpl = st.seedById("coupon_templates", "id", Long.parseLong(r.query.getOrDefault("template", "1")));
                return tpl == null ? err("Template not found") : ok("id", st.issueCoupon(u, tpl).get("id"));
            }
            default:
                return err("Unknown admin action");
        }
    }
}
