// Replacement server (a stand-in for the app's back ends, which can't be had here): in-memory state and data files.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server holds. Entities are JSON-like maps kept in named tables (users, rounds, players,
 * lives, gifts, photos, ...). reset() empties the tables and loads the seed accounts and rounds from
 * data/seed.json. Fixed content (news, courses, drills, ...) is read from the data directory.
 */
final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+00:00'").withZone(ZoneOffset.UTC);

    final Path dataDir;
    private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** Uploaded files by key (S3-style cloud path). */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Object> dataCache = new LinkedHashMap<>();
    private long seq;
    private final SecureRandom random = new SecureRandom();

    Store(Path dataDir) {
        this.dataDir = dataDir;
        reset();
    }

    synchronized void reset() {
        tables.clear();
        tokens.clear();
        files.clear();
        dataCache.clear();
        seq = 1000;
        Seed.load(this);
    }

    /** A table by name, created on first use. */
    Map<String, Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Map<String, Object> get(String table, String id) {
        return id == null ? null : t(table).get(id);
    }

    /** Stores an entity under a fresh id (kept in "id"). */
    Map<String, Object> add(String table, Map<String, Object> e) {
        String id = e.containsKey("id") ? String.valueOf(e.get("id")) : nextId();
        e.put("id", id);
        t(table).put(id, e);
        return e;
    }

    List<Map<String, Object>> all(String table) { return new ArrayList<>(t(table).values()); }

    String nextId() { return String.valueOf(++seq); }

    /** Hex token; never contains the letters "id" (URL_LIVE_DELETE_MEMBER replaces every "id" in its URL). */
    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String now() { return ISO.format(Instant.now()); }

    // ---- data files ----

    /** A data file parsed as JSON, cached until reset. */
    Object data(String name) {
        return dataCache.computeIfAbsent(name, n -> {
            try {
                return Json.parse(new String(Files.readAllBytes(dataDir.resolve(n)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("data file missing: " + dataDir.resolve(n).toAbsolutePath(), e);
            }
        });
    }

    /** The raw text of a data file, or null. */
    String dataText(String name) {
        try {
            return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- users and tokens ----

    /** The user a token belongs to, or null. */
    Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return get("users", tokens.get(token));
    }

    Map<String, Object> userByEmail(String email) {
        if (email == null) return null;
        for (Map<String, Object> u : t("users").values())
            if (email.equalsIgnoreCase(Json.s(u, "email"))) return u;
        return null;
    }

    String issueToken(Map<String, Object> user) {
        String tok = newToken();
        tokens.put(tok, Json.s(user, "id"));
        return tok;
    }

    /** A new account (guest when email is null) with default profile values as the app reads them. */
    Map<String, Object> newUser(String email, String password) {
        Map<String, Object> u = Json.o("email", email, "password", password, "guest", email == null,
                "first_name", "", "last_name", "", "nickname", "", "birthday", "", "gender", "", "country", "JP",
                "prefecture", "", "member_status", 0L, "payment_coupon_segment", "", "publish_profile", "1",
                "header_image_path", "", "avatar_image_path", "", "avatar_default_image_name", "avatar_green",
                "purchase_status", new ArrayList<>(), "navi_trial", false, "golook_logged_in", false, "golook_token", "",
                "user_group_repro", null, "created_at", now());
        for (String k : Accounts.PUBLIC_FLAGS) u.put(k, true);
        for (String k : Accounts.DISPLAY_FLAGS) u.put(k, 1L);
        add("users", u);
        // Every account is also a player (its own card entry); the player id goes into profile.xml.
        Map<String, Object> self = add("players", Json.o("owner", u.get("id"), "name", "", "email", email == null ? "" : email,
                "real_user", u.get("id"), "self", true, "player_hdcp", null, "display_as_friend", false, "created_at", now()));
        u.put("player_id", self.get("id"));
        return u;
    }
}
