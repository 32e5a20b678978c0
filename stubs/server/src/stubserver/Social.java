// Replacement server (a stand-in for the app's back ends, which can't be had here): players, friends, gifts, lives.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Social {
    private Social() {}

    // ---------------------------------------------------------------- players and friends

    /** A companion player of a user, found by e-mail or name, else created. */
    static Map<String, Object> companion(Store s, Map<String, Object> owner, String name, String email) {
        for (Map<String, Object> p : mine(s, owner))
            if ((email != null && !email.isEmpty() && email.equalsIgnoreCase(Json.s(p, "email")))
                    || (name != null && !name.isEmpty() && name.equals(p.get("name")))) return p;
        return newPlayer(s, owner, name == null ? "" : name, email == null ? "" : email, null);
    }

    static Map<String, Object> newPlayer(Store s, Map<String, Object> owner, String name, String email, String hdcp) {
        Map<String, Object> account = email.isEmpty() ? null : s.userByEmail(email);
        return s.add("players", Json.o("owner", Accounts.uid(owner), "name", name, "email", email,
                "real_user", account == null ? null : account.get("id"), "self", false, "player_hdcp", hdcp,
                "display_as_friend", true, "avatar", "", "created_at", Store.now()));
    }

    /** Players a user keeps (not the account's own entry). */
    static List<Map<String, Object>> mine(Store s, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.all("players"))
            if (Accounts.uid(u).equals(p.get("owner")) && !Json.b(p, "self") && !Json.b(p, "deleted")) out.add(p);
        return out;
    }

    private static Map<String, Object> ownPlayer(Store s, Map<String, Object> u, String id, String code) {
        Map<String, Object> p = s.get("players", id);
        if (p == null || Json.b(p, "deleted") || !Accounts.uid(u).equals(p.get("owner"))) throw Http.fail(403, code);
        return p;
    }

    /** A player as the player lists read it. */
    static Map<String, Object> row(Store s, Map<String, Object> p) {
        Map<String, Object> acc = p.get("real_user") == null ? null : s.get("users", Json.s(p, "real_user"));
        String hdcp = Json.s(p, "player_hdcp");
        return Json.o("id", p.get("id"), "name", p.get("name"), "email", p.get("email"),
                "real_user", p.get("real_user") == null ? "" : Json.s(p, "real_user"),
                "real_player_avatar_url", acc == null ? "" : acc.get("avatar_image_path"),
                "real_player_default_avatar_name", acc == null ? "" : acc.get("avatar_default_image_name"),
                "gender", acc == null ? null : acc.get("gender"), "nickname", acc == null ? "" : acc.get("nickname"),
                "first_name", acc == null ? "" : acc.get("first_name"), "last_name", acc == null ? "" : acc.get("last_name"),
                "float_player_hdcp", hdcp == null || hdcp.isEmpty() ? null : hdcp);
    }

    /** Rounds of a user in which a player played, newest first. */
    private static List<Rounds.Card> roundsWith(Store s, Map<String, Object> u, String playerId) {
        List<Rounds.Card> out = new ArrayList<>();
        for (Map<String, Object> r : Rounds.ofUser(s, Accounts.uid(u))) {
            Rounds.Card c = Rounds.card(r, playerId);
            if (c != null) out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- lives

    static Map<String, Object> live(Store s, String id) {
        Map<String, Object> l = s.get("lives", id);
        if (l == null || Json.b(l, "deleted")) throw Http.fail(404, "E0145");
        return l;
    }

    static Map<String, Object> entryOf(Store s, Map<String, Object> live, Map<String, Object> u) {
        for (Map<String, Object> e : s.all("entries"))
            if (Json.s(live, "id").equals(e.get("live_id")) && Accounts.uid(u).equals(e.get("user_id"))) return e;
        return null;
    }

    static List<Map<String, Object>> entries(Store s, Map<String, Object> live) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.all("entries")) if (Json.s(live, "id").equals(e.get("live_id"))) out.add(e);
        return out;
    }

    static Map<String, Object> join(Store s, Map<String, Object> live, Map<String, Object> u, boolean admin) {
        Map<String, Object> e = entryOf(s, live, u);
        if (e == null) e = s.add("entries", Json.o("live_id", live.get("id"), "user_id", Accounts.uid(u), "admin", admin, "round_id", ""));
        return e;
    }

    /** Called when a round naming a live entry is stored: the entry gets the round. */
    static void linkEntry(Store s, String entryId, String roundId, Map<String, Object> round) {
        Map<String, Object> e = s.get("entries", entryId);
        if (e == null) return;
        e.put("round_id", roundId);
        round.put("live_id", e.get("live_id"));
    }

    /** A live without a picture of its own shows the default cover (LiveDetailAct knows it by "livedefault"). */
    private static String defaultCover(Http.Req q) {
        return q.origin + "/files/livedefault.jpg";
    }

    private static void applyLiveFields(Map<String, Object> l, Http.Req q) {
        for (String k : new String[]{"title", "play_date", "weather", "receipt_id"}) if (q.has(k)) l.put(k, q.p(k));
        for (String k : new String[]{"use_double_peoria", "double_par_cut", "show_net_score_in_ranking"})
            if (q.has(k)) l.put(k, "true".equals(q.p(k)) || "1".equals(q.p(k)));
        if (q.has("photo_path")) l.put("photo_url", q.p("photo_path").isEmpty() ? defaultCover(q) : q.origin + "/files/" + q.p("photo_path"));
        Object sh = q.jsonObj().get("secret_holes");
        if (!(sh instanceof List) && q.has("secret_holes")) {
            try { sh = Json.parse(q.p("secret_holes")); } catch (RuntimeException e) { throw Http.fail(422, "E0141"); }
            if (!(sh instanceof List)) throw Http.fail(422, "E0141");
        }
        if (sh != null) l.put("secret_holes", sh);
    }

    private static Map<String, Object> liveRow(Map<String, Object> l) {
        return Json.o("id", l.get("id"), "title", l.get("title"), "play_date", l.get("play_date"), "club_name", l.get("club_name"),
                "photo_url", l.get("photo_url"));
    }

    /** Leaderboard rows: every live player of the live with strokes, holes played and score to par. */
    static List<Map<String, Object>> leaderboard(Store s, Map<String, Object> live) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> pushed = new ArrayList<>();
        for (Map<String, Object> lp : s.all("live_players"))
            if (Json.s(live, "id").equals(lp.get("live_id"))) pushed.add(Json.s(lp, "entry_id"));
        // entries whose round was uploaded without hole-by-hole pushes count with the round's cards
        for (Map<String, Object> e : entries(s, live)) {
            Map<String, Object> round = s.get("rounds", Json.s(e, "round_id"));
            if (round == null || Json.b(round, "deleted") || pushed.contains(Json.s(e, "id"))) continue;
            for (Object p : Json.l(Rounds.doc(round), "players")) {
                Rounds.Card c = Rounds.card(round, Json.s(p, "id"));
                int par = 0;
                for (Rounds.Hole h : c.holes) par += h.par;
                rows.add(Json.o("name", Json.s(p, "name"), "strokes", (long) c.total, "to_par", (long) (c.total - par), "holes", (long) c.holes.size()));
            }
        }
        for (Map<String, Object> lp : s.all("live_players")) {
            if (!Json.s(live, "id").equals(lp.get("live_id"))) continue;
            int strokes = 0, par = 0, holes = 0;
            for (Object sc : Json.m(lp, "scores").values()) {
                int v = Json.i(sc, "score", 0);
                if (v <= 0) continue;
                strokes += v;
                par += Json.i(sc, "hole_par", 0);
                holes++;
            }
            rows.add(Json.o("name", lp.get("name"), "strokes", (long) strokes, "to_par", (long) (strokes - par), "holes", (long) holes));
        }
        rows.sort((a, b) -> {
            boolean ea = Json.i(a, "holes", 0) == 0, eb = Json.i(b, "holes", 0) == 0;
            if (ea != eb) return ea ? 1 : -1;
            int c = Integer.compare(Json.i(a, "to_par", 0), Json.i(b, "to_par", 0));
            return c != 0 ? c : Integer.compare(Json.i(b, "holes", 0), Json.i(a, "holes", 0));
        });
        return rows;
    }

    // ---------------------------------------------------------------- gifts

    private static Map<String, Object> giftCard(Store s, Map<String, Object> round) {
        Map<String, Object> d = Rounds.doc(round);
        Map<String, Object> rr = Json.m(d, "round");
        List<Object> players = new ArrayList<>();
        for (Object p : Json.l(d, "players"))
            players.add(Json.o("id", Json.s(p, "id"), "owner_flag", Json.b(p, "owner_flag"), "name", Json.s(p, "name"),
                    "first_name", Json.s(p, "first_name"), "last_name", Json.s(p, "last_name"), "nickname", Json.s(p, "nickname"),
                    "gender", Json.s(p, "gender"), "float_player_hdcp", p == null ? "" : Json.s(p, "float_player_hdcp")));
        Map<String, Object> out = Json.o("club_name", Json.s(Json.m(rr, "club"), "name"), "club_address", Json.s(Json.m(rr, "club"), "address"),
                "course_name", Json.s(Json.m(rr, "course"), "name"), "weather", rr.get("weather"), "play_date", rr.get("play_date"));
        out.put("holes", giftHoles(d, Json.l(d, "holes"), "scores"));
        if (!Json.l(d, "holes_extra").isEmpty()) out.put("holes_extra", giftHoles(d, Json.l(d, "holes_extra"), "scores_extra"));
        out.put("players", players);
        List<Object> all = Json.l(d, "holes");
        int n = all.size();
        if (n > 9) {
            out.put("out", sum(d, all.subList(0, 9), "scores"));
            out.put("in", sum(d, all.subList(9, n), "scores"));
            out.put("total", sum(d, all, "scores"));
        } else out.put("out", sum(d, all, "scores"));
        if (!Json.l(d, "holes_extra").isEmpty()) out.put("extra", sum(d, Json.l(d, "holes_extra"), "scores_extra"));
        return out;
    }

    private static Map<String, Object> score(Object player, String key, int hole) {
        for (Object sc : Json.l(player, key)) if (Json.i(sc, "hole_number", 0) == hole) return Rounds.cast(sc);
        return null;
    }

    private static List<Object> giftHoles(Map<String, Object> d, List<Object> holes, String key) {
        List<Object> out = new ArrayList<>();
        for (Object h : holes) {
            int num = Json.i(h, "hole_number", 0);
            List<Object> ps = new ArrayList<>();
            for (Object p : Json.l(d, "players")) {
                Map<String, Object> sc = score(p, key, num);
                int putt = sc == null ? 0 : Math.max(0, Rounds.putts(sc));
                ps.add(Json.o("id", Json.s(p, "id"), "hole_score", (long) (sc == null ? 0 : Json.i(sc, "hole_score", 0)),
                        "putt", (long) putt, "game_score", sc == null ? null : sc.get("game_score"),
                        "putt_disabled", sc != null && Json.b(sc, "putt_disabled")));
            }
            out.add(Json.o("hole_number", (long) num, "par", (long) Json.i(h, "par", 0), "distance", (long) Json.i(h, "yard", 0), "players", ps));
        }
        return out;
    }

    private static Map<String, Object> sum(Map<String, Object> d, List<Object> holes, String key) {
        int dist = 0, par = 0;
        List<Object> ps = new ArrayList<>();
        for (Object h : holes) { dist += Json.i(h, "yard", 0); par += Json.i(h, "par", 0); }
        for (Object p : Json.l(d, "players")) {
            int sc = 0, pt = 0;
            boolean disabled = false;
            for (Object h : holes) {
                Map<String, Object> x = score(p, key, Json.i(h, "hole_number", 0));
                if (x == null) continue;
                sc += Json.i(x, "hole_score", 0);
                pt += Math.max(0, Rounds.putts(x));
                disabled |= Json.b(x, "putt_disabled");
            }
            ps.add(Json.o("id", Json.s(p, "id"), "score", (long) sc, "putt", (long) pt, "game_score", null, "putt_disabled", disabled));
        }
        return Json.o("distance", (long) dist, "par", (long) par, "players", ps);
    }

    /** Gifts offered to a user: addressed to the account's e-mail, to one of its players, or opened by invitation. */
    private static List<Map<String, Object>> giftsFor(Store s, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.all("gifts")) {
            if (Json.b(g, "removed_" + Accounts.uid(u))) continue;
            boolean mine = Accounts.uid(u).equals(g.get("to_user_id"))
                    || (u.get("email") != null && String.valueOf(u.get("email")).equalsIgnoreCase(Json.s(g, "to_email")));
            if (mine) out.add(g);
        }
        return out;
    }

    /** Copies a gifted round into the recipient's history; the other players become received players. */
    private static Map<String, Object> receive(Store s, Map<String, Object> u, Map<String, Object> g, String origin) {
        Map<String, Object> src = s.get("rounds", Json.s(g, "round_id"));
        Map<String, Object> doc = Rounds.cast(Json.copy(Rounds.doc(src)));
        Map<String, Object> sender = s.get("users", Json.s(g, "from_user_id"));
        for (Object o : Json.l(doc, "players")) {
            Map<String, Object> p = Rounds.cast(o);
            Map<String, Object> orig = s.get("players", Json.s(p, "id"));
            Object real = orig == null ? null : Json.b(orig, "self") ? orig.get("owner") : orig.get("real_user");
            if (real != null && Accounts.uid(u).equals(String.valueOf(real))) {
                p.put("owner_flag", true);
                p.put("id", u.get("player_id"));
                continue;
            }
            p.put("owner_flag", false);
            Map<String, Object> rp = s.add("players", Json.o("owner", Accounts.uid(u), "name", p.get("name"),
                    "email", orig == null ? "" : orig.get("email"), "real_user", real, "self", false, "player_hdcp", null,
                    "display_as_friend", false, "received", true, "avatar", "", "created_at", Store.now()));
            if (real != null && sender != null && real.equals(sender.get("id")) && Json.s(p, "name").isEmpty())
                rp.put("name", Accounts.displayName(sender));
            p.put("id", rp.get("id"));
        }
        boolean owner = false;
        for (Object p : Json.l(doc, "players")) owner |= Json.b(p, "owner_flag");
        if (!owner) {
            Map<String, Object> me = Json.o("id", u.get("player_id"), "owner_flag", true, "name", Accounts.displayName(u), "scores", new ArrayList<>());
            Json.l(doc, "players").add(0, me);
        }
        Json.m(doc, "round").remove("live_entry_id");
        Json.m(doc, "round").remove("id");
        Map<String, Object> copy = Rounds.save(s, u, doc, null, origin);
        copy.put("gift_id", g.get("id"));
        copy.put("received_from", g.get("from_user_id"));
        return copy;
    }

    // ---------------------------------------------------------------- routes

    static void routes(Router r, Store s) {
        // Add a companion player
        r.post("/c/url_new_player_upload", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String name = q.p("name", "").trim(), email = q.p("email", "").trim();
            if (name.isEmpty()) throw Http.fail(400, "E0161");
            for (Map<String, Object> p : mine(s, u)) {
                if (name.equals(p.get("name"))) throw Http.fail(403, "E0116");
                if (!email.isEmpty() && email.equalsIgnoreCase(Json.s(p, "email"))) throw Http.fail(403, "E0157");
            }
            Map<String, Object> p = newPlayer(s, u, name, email, q.p("player_hdcp"));
            if (q.has("avatar_image_name")) p.put("avatar", q.p("avatar_image_name"));
            Map<String, Object> account = email.isEmpty() ? null : s.userByEmail(email);
            if (account != null && account != u && "true".equals(q.p("is_confirm", "true")))
                s.add("tickets", Json.o("from_user_id", Accounts.uid(u), "from_player_id", p.get("id"), "to_user_id", account.get("id"),
                        "created_at", Store.now()));
            return Http.json(Json.o("id", p.get("id")));
        });
        // Players played with (paged)
        r.get("/c/url_select_player_history_list_json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : mine(s, u)) {
                if (Json.b(p, "received")) continue;
                List<Rounds.Card> with = roundsWith(s, u, Json.s(p, "id"));
                Map<String, Object> row = row(s, p);
                row.put("cnt_rounds", String.valueOf(with.size()));
                row.put("recent_time", String.valueOf(with.isEmpty() ? Rounds.epoch(Json.s(p, "created_at")) : with.get(0).epoch));
                rows.add(row);
            }
            int size = q.pi("page_size", 1000);
            return Http.json(Json.o("players", Rounds.page(rows, q.pi("page", 1), size)));
        });
        // Friend requests waiting for this user
        r.get("/c/url_friend_list_request_json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : s.all("tickets")) {
                if (!Accounts.uid(u).equals(t.get("to_user_id"))) continue;
                Map<String, Object> from = s.get("users", Json.s(t, "from_user_id"));
                if (from == null) continue;
                rows.add(Json.o("id", t.get("id"), "name", Accounts.displayName(from), "email", from.get("email") == null ? "" : from.get("email"),
                        "real_player_avatar_url", from.get("avatar_image_path"), "real_player_default_avatar_name", from.get("avatar_default_image_name"),
                        "nickname", from.get("nickname"), "first_name", from.get("first_name"), "last_name", from.get("last_name"),
                        "float_player_hdcp", null));
            }
            return Http.json(Json.o("player_confirms", Rounds.page(rows, q.pi("page", 1), q.pi("page_size", 1000))));
        });
        // Accept / decline a friend request
        r.put("/c/url_friend_confirm_request/{ticket}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> t = s.get("tickets", q.v("ticket"));
            if (t == null || !Accounts.uid(u).equals(t.get("to_user_id"))) throw Http.fail(403, "E0117");
            s.t("tickets").remove(q.v("ticket"));
            if (!"1".equals(q.p("action_ticket"))) return Http.ok();
            Map<String, Object> from = s.get("users", Json.s(t, "from_user_id"));
            Map<String, Object> p = null;
            for (Map<String, Object> x : mine(s, u)) if (Json.s(from, "id").equals(Json.s(x, "real_user"))) p = x;
            if (p == null) {
                String email = Json.s(from, "email") == null ? "" : Json.s(from, "email");
                for (Map<String, Object> x : mine(s, u)) if (!email.isEmpty() && email.equalsIgnoreCase(Json.s(x, "email"))) throw Http.fail(403, "E0157");
                p = newPlayer(s, u, q.p("name", Accounts.displayName(from)), email, null);
            }
            if (q.has("name") && !q.p("name").isEmpty()) p.put("name", q.p("name"));
            if (q.has("player_hdcp")) p.put("player_hdcp", q.p("player_hdcp"));
            p.put("display_as_friend", true);
            Map<String, Object> theirs = s.get("players", Json.s(t, "from_player_id"));
            if (theirs != null) theirs.put("real_user", u.get("id"));
            return Http.ok();
        });
        // Edit a companion player (query or form)
        r.put("/c/url_edit_player_name/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> p = ownPlayer(s, u, q.v("id"), "E0117");
            if (q.has("email") && !q.p("email").equalsIgnoreCase(String.valueOf(p.get("email")))) {
                String email = q.p("email").trim();
                for (Map<String, Object> x : mine(s, u))
                    if (x != p && !email.isEmpty() && email.equalsIgnoreCase(Json.s(x, "email"))) throw Http.fail(403, "E0157");
                if (p.get("real_user") != null && !email.isEmpty()) throw Http.fail(403, "E0133");
                p.put("email", email);
                Map<String, Object> acc = email.isEmpty() ? null : s.userByEmail(email);
                p.put("real_user", acc == null ? null : acc.get("id"));
            }
            if (q.has("name") && !q.p("name").trim().isEmpty()) p.put("name", q.p("name").trim());
            if (q.has("player_hdcp")) p.put("player_hdcp", q.p("player_hdcp"));
            if (q.has("display_as_friend")) p.put("display_as_friend", "1".equals(q.p("display_as_friend")));
            return Http.json(row(s, p));
        });
        // Player handicap
        r.put("/c/url_select_player_handicap/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> p = s.get("players", q.v("id"));
            if (p == null) throw Http.fail(403, "E0111");
            if (!Accounts.uid(u).equals(p.get("owner"))) throw Http.fail(403, "E0117");
            p.put("player_hdcp", q.p("player_hdcp", ""));
            return Http.ok();
        });
        // one player (for the missing GetPlayerHandicapApi)
        r.get("/v1/players/{id}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> p = s.get("players", q.v("id"));
            if (p == null || !(Accounts.uid(u).equals(p.get("owner")))) throw Http.fail(403, "E0111");
            Map<String, Object> row = row(s, p);
            row.put("player_hdcp", p.get("player_hdcp"));
            return Http.json(row);
        });
        // Received players of gifted cards
        r.get("/c/url_list_receive_players", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (String id : q.p("score_card_ids", "").split(",")) {
                Map<String, Object> round = s.get("rounds", id.trim());
                if (round == null || !Accounts.uid(u).equals(round.get("user_id"))) continue;
                for (Object o : Json.l(Rounds.doc(round), "players")) {
                    Map<String, Object> p = s.get("players", Json.s(o, "id"));
                    if (p == null || !Json.b(p, "received")) continue;
                    String exist = "";
                    for (Map<String, Object> x : mine(s, u))
                        if (x != p && !Json.b(x, "received") && (Json.s(p, "name").equals(x.get("name"))
                                || (p.get("real_user") != null && p.get("real_user").equals(x.get("real_user"))))) exist = Json.s(x, "id");
                    rows.add(Json.o("id", p.get("id"), "name", p.get("name"), "exist_player_id", exist));
                }
            }
            return Http.json(Json.o("players", rows));
        });
        // Rename or merge a received player
        r.post("/c/url_update_player_upload", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> p = s.get("players", q.p("id"));
            if (p == null || !Accounts.uid(u).equals(p.get("owner"))) return Http.json(403, Json.o("message", "Player not found"));
            if (q.has("dup_id") && !q.p("dup_id").isEmpty()) {
                Map<String, Object> keep = s.get("players", q.p("dup_id"));
                if (keep == null || !Accounts.uid(u).equals(keep.get("owner"))) return Http.json(409, Json.o("message", "Player to merge not found"));
                for (Map<String, Object> round : Rounds.ofUser(s, Accounts.uid(u)))
                    for (Object o : Json.l(Rounds.doc(round), "players"))
                        if (Json.s(p, "id").equals(Json.s(o, "id"))) Rounds.cast(o).put("id", keep.get("id"));
                p.put("deleted", true);
                return Http.ok();
            }
            String name = q.p("name", "").trim();
            if (name.isEmpty()) return Http.json(409, Json.o("message", "Name is empty"));
            for (Map<String, Object> x : mine(s, u)) if (x != p && name.equals(x.get("name"))) return Http.json(409, Json.o("message", "Name already used"));
            p.put("name", name);
            return Http.ok();
        });
        // Make received players friends
        r.post("/c/url_add_friends_upload", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> added = new ArrayList<>(), missed = new ArrayList<>();
            for (String id : q.p("ids", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> p = s.get("players", id.trim());
                if (p == null || Json.b(p, "deleted") || !Accounts.uid(u).equals(p.get("owner"))) {
                    missed.add(Json.o("id", id.trim(), "reason", "not found"));
                    continue;
                }
                p.put("received", false);
                p.put("display_as_friend", true);
                added.add(id.trim());
            }
            return Http.json(Json.o("player_id_missed", missed, "player_id_added", added));
        });
        // Recipients to pick for a gift
        r.get("/c/url_gift_get_players", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : mine(s, u)) {
                if (Json.b(p, "received")) continue;
                List<Object> rs = new ArrayList<>();
                List<Rounds.Card> with = roundsWith(s, u, Json.s(p, "id"));
                for (Rounds.Card c : with) rs.add(Json.o("id", c.id(), "club_name", c.clubName, "play_date", Rounds.iso(c.epoch)));
                rows.add(Json.o("id", p.get("id"), "name", p.get("name"), "email", p.get("email") == null ? "" : p.get("email"),
                        "total_round", (long) with.size(), "rounds", rs));
            }
            return Http.json(Json.o("players", rows));
        });
        // gift sending (for the missing GiftSendGiftAPI): one gift per card; to_player_id or to_email
        r.post("/v1/gifts.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String email = q.p("to_email", "").trim(), playerId = q.p("to_player_id", "");
            Map<String, Object> target = playerId.isEmpty() ? null : ownPlayer(s, u, playerId, "E0117");
            if (target != null && email.isEmpty()) email = Json.s(target, "email") == null ? "" : Json.s(target, "email");
            if (email.isEmpty() && (target == null || target.get("real_user") == null)) throw Http.fail(403, "E0161");
            List<Object> ids = new ArrayList<>();
            String cards = q.p("score_card_ids", q.p("score_card_id", ""));
            // SendGiftAtc_St2 names only the player: the gift is every card of the player (the rounds /c/url_gift_get_players lists)
            if (cards.trim().isEmpty() && target != null)
                for (Rounds.Card c : roundsWith(s, u, playerId)) cards += c.id() + ",";
            String invitation = s.newToken();
            for (String id : cards.split(",")) {
                if (id.trim().isEmpty()) continue;
                Rounds.owned(s, u, id.trim(), 403, "E0124");
                Map<String, Object> acc = email.isEmpty() ? null : s.userByEmail(email);
                Object to = acc != null ? acc.get("id") : target == null ? null : target.get("real_user");
                Map<String, Object> g = s.add("gifts", Json.o("from_user_id", Accounts.uid(u), "round_id", id.trim(),
                        "to_email", email, "to_user_id", to, "to_player_id", playerId, "message", q.p("message", ""),
                        "invitation_token", invitation, "status", "sent", "created_at", Store.now()));
                ids.add(g.get("id"));
            }
            if (ids.isEmpty()) throw Http.fail(403, "E0124");
            s.add("mails", Json.o("to", email, "subject", "Score card gift", "link", "ygo://gift?token=" + invitation,
                    "token", invitation));
            return Http.json(Json.o("ids", ids, "id", ids.get(0), "invitation_token", invitation));
        });
        // gifts not yet received by their recipient (for the missing GetPendingPlayerApi / ...FromGiftApi)
        r.get("/v1/gifts/pending.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : s.all("gifts"))
                if (Accounts.uid(u).equals(g.get("from_user_id")) && !"received".equals(g.get("status"))) rows.add(g);
            return Http.json(Json.o("gifts", rows));
        });
        r.get("/v1/gifts/{id}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> g = s.get("gifts", q.v("id"));
            if (g == null || !Accounts.uid(u).equals(g.get("from_user_id"))) throw Http.fail(403, "E0124");
            return Http.json(g);
        });
        // Send a gift again to another address
        r.put("/c/url_put_resend_gift/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> g = s.get("gifts", q.v("id"));
            if (g == null) throw Http.fail(403, "E0111");
            if (!Accounts.uid(u).equals(g.get("from_user_id"))) throw Http.fail(403, "E0124");
            String email = q.p("to_email", "").trim();
            if (!email.contains("@")) throw Http.fail(403, "E0191");
            Map<String, Object> acc = s.userByEmail(email);
            g.put("to_email", email);
            g.put("to_user_id", acc == null ? null : acc.get("id"));
            if (q.has("message")) g.put("message", q.p("message"));
            s.add("mails", Json.o("to", email, "subject", "Score card gift", "link", "ygo://gift?token=" + g.get("invitation_token"),
                    "token", g.get("invitation_token")));
            return Http.ok();
        });
        // Senders with cards for this user (an invitation token also binds the invitation's gifts to the user)
        r.get("/c/url_gift_list_senders", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String inv = q.p("invitation_token", "");
            if (!inv.isEmpty()) {
                boolean found = false;
                for (Map<String, Object> g : s.all("gifts"))
                    if (inv.equals(g.get("invitation_token"))) {
                        found = true;
                        if (g.get("to_user_id") == null) g.put("to_user_id", u.get("id"));
                    }
                if (!found) throw Http.fail(403, "E0123");
            }
            Map<String, Map<String, Object>> senders = new LinkedHashMap<>();
            for (Map<String, Object> g : giftsFor(s, u)) {
                if ("received".equals(g.get("status"))) continue;
                Map<String, Object> from = s.get("users", Json.s(g, "from_user_id"));
                if (from != null) senders.put(Json.s(from, "id"), Json.o("user_id", from.get("id"), "first_name", from.get("first_name"),
                        "last_name", from.get("last_name"), "nickname", from.get("nickname")));
            }
            return Http.json(Json.o("senders", new ArrayList<>(senders.values())));
        });
        // Cards offered by a sender
        r.get("/c/url_gift_list_gifts", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String sender = q.p("sender_id", "");
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> g : giftsFor(s, u)) {
                if (!sender.equals(g.get("from_user_id")) || "received".equals(g.get("status"))) continue;
                Map<String, Object> round = s.get("rounds", Json.s(g, "round_id"));
                if (round == null) continue;
                Rounds.Card c = Rounds.card(round, null);
                boolean dup = false;
                for (Map<String, Object> mineR : Rounds.ofUser(s, Accounts.uid(u)))
                    if (Json.s(g, "round_id").equals(mineR.get("source_round_id"))) dup = true;
                cards.add(Json.o("id", round.get("id"), "club_name", c.clubName, "play_date", Rounds.iso(c.epoch), "duplicated", dup));
            }
            if (cards.isEmpty()) throw Http.fail(403, "E0122");
            return Http.json(Json.o("sender_id", sender, "score_cards", cards));
        });
        // View a gifted card
        r.get("/c/url_history_gifts_score_card", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String card = q.p("score_card_id", ""), sender = q.p("from_user_id", "");
            for (Map<String, Object> g : giftsFor(s, u)) {
                if (!card.equals(g.get("round_id")) || !sender.equals(g.get("from_user_id"))) continue;
                if ("received".equals(g.get("status"))) throw Http.fail(403, "E0126");
                Map<String, Object> round = s.get("rounds", card);
                if (round == null || Json.b(round, "deleted")) break;
                return Http.json(giftCard(s, round));
            }
            throw Http.fail(403, "E0124");
        });
        // Accept cards
        r.post("/c/url_gift_receive", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> received = new ArrayList<>(), missed = new ArrayList<>();
            for (String id : q.p("score_card_ids", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> gift = null;
                for (Map<String, Object> g : giftsFor(s, u))
                    if (id.trim().equals(g.get("round_id")) && !"received".equals(g.get("status"))) gift = g;
                Map<String, Object> src = gift == null ? null : s.get("rounds", id.trim());
                if (src == null || Json.b(src, "deleted")) {
                    missed.add(Json.o("id", id.trim(), "code", "E0128"));
                    continue;
                }
                Map<String, Object> copy = receive(s, u, gift, q.origin);
                copy.put("source_round_id", id.trim());
                gift.put("status", "received");
                // the new cards' ids: ReceiveScorecard passes them on to AddFriends_St2 (the score_card_ids of /c/url_list_receive_players)
                received.add(copy.get("id"));
            }
            if (received.isEmpty() && missed.isEmpty()) return Http.empty(403);
            return Http.json(Json.o("score_card_received", received, "score_card_missed", missed));
        });
        // Remove a sender
        r.post("/c/url_remove_gift_sender", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String sender = q.p("sender_id", "");
            boolean any = false;
            for (Map<String, Object> g : giftsFor(s, u))
                if (sender.equals(g.get("from_user_id"))) { g.put("removed_" + Accounts.uid(u), true); any = true; }
            return any ? Http.ok() : Http.empty(403);
        });

        // ---- lives
        // Create (JSON body; LiveCreateNewAPI sends the same keys)
        H create = q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> club = Courses.club(s, q.p("club_id"));
            if (q.p("title", "").trim().isEmpty() || club == null) throw Http.fail(422, "E0141");
            String code;
            // LiveListAct accepts a code of at least 8 letters or digits
            do { code = String.format("%08d", (long) (Math.random() * 100_000_000)); } while (liveByCode(s, code) != null);
            Map<String, Object> l = s.add("lives", Json.o("live_code", code, "club_id", Json.s(club, "id"), "club_name", club.get("name"),
                    "title", "", "play_date", Store.now(), "weather", "", "photo_url", defaultCover(q), "use_double_peoria", false,
                    "double_par_cut", true, "show_net_score_in_ranking", false, "admin_user_id", Accounts.uid(u), "created_at", Store.now()));
            applyLiveFields(l, q);
            join(s, l, u, true);
            return Http.json(Json.o("id", l.get("id"), "live_code", code, "title", l.get("title"), "play_date", l.get("play_date"),
                    "weather", l.get("weather"), "club_id", l.get("club_id")));
        };
        r.post("/c/url_post_new_live", create);
        // My lives
        r.get("/c/url_live_list", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : s.all("entries")) {
                if (!Accounts.uid(u).equals(e.get("user_id"))) continue;
                Map<String, Object> l = s.get("lives", Json.s(e, "live_id"));
                if (l != null && !Json.b(l, "deleted")) rows.add(0, liveRow(l));
            }
            int size = 20, page = Math.max(1, q.pi("page", 1));
            return Http.json(Json.o("total", (long) rows.size(), "total_pages", (long) Math.max(1, (rows.size() + size - 1) / size),
                    "lives", Rounds.page(rows, page, size)));
        });
        // Search by code
        r.get("/v1/lives/search.json", q -> {
            Accounts.user(s, q);
            Map<String, Object> l = liveByCode(s, q.p("live_code", "").trim());
            return Http.json(Json.o("lives", l == null ? new ArrayList<>() : Json.a(liveRow(l))));
        });
        // Join by code
        r.post("/c/url_live_join", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> l = liveByCode(s, q.p("code", "").trim());
            if (l == null || (q.has("live_id") && !q.p("live_id").isEmpty() && !q.p("live_id").equals(l.get("id")))) throw Http.fail(404, "E0142");
            join(s, l, u, false);
            return Http.json(Json.o("id", l.get("id")));
        });
        // Detail, delete
        r.get("/c/url_get_live_info/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> l = live(s, q.v("id"));
            Map<String, Object> me = entryOf(s, l, u);
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> e : entries(s, l)) {
                Map<String, Object> mu = s.get("users", Json.s(e, "user_id"));
                members.add(Json.o("admin", Json.b(e, "admin"), "entry_id", e.get("id"), "last_name", mu == null ? "" : mu.get("last_name"),
                        "first_name", mu == null ? "" : mu.get("first_name"), "name", mu == null ? "" : Accounts.displayName(mu),
                        "round_id", e.get("round_id")));
            }
            Map<String, Object> out = Json.o("id", l.get("id"), "live_code", l.get("live_code"), "title", l.get("title"),
                    "play_date", l.get("play_date"), "weather", l.get("weather"), "club_id", l.get("club_id"), "club_name", l.get("club_name"),
                    "photo_url", l.get("photo_url"), "use_double_peoria", l.get("use_double_peoria"), "purchased_at", l.get("purchased_at"),
                    "double_par_cut", l.get("double_par_cut"), "show_net_score_in_ranking", l.get("show_net_score_in_ranking"),
                    "me", me == null ? null : Json.o("admin", Json.b(me, "admin"), "entry_id", me.get("id"), "round_id", me.get("round_id")),
                    "members", members, "secret_holes", l.get("secret_holes"));
            return Http.json(out);
        });
        r.delete("/c/url_get_live_info/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> l = s.get("lives", q.v("id"));
            if (l == null || Json.b(l, "deleted")) throw Http.fail(400, "E0145");
            if (!Accounts.uid(u).equals(l.get("admin_user_id"))) throw Http.fail(403, "E0119");
            l.put("deleted", true);
            return Http.ok();
        });
        // Edit (all in the query)
        r.put("/c/url_put_live_update/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> l = live(s, q.v("id"));
            Map<String, Object> e = entryOf(s, l, u);
            if (e == null || !Json.b(e, "admin")) throw Http.fail(403, "E0143");
            if (q.has("title") && q.p("title").trim().isEmpty()) throw Http.fail(422, "E0141");
            if (q.has("receipt_id") && !q.p("receipt_id").isEmpty()) l.put("purchased_at", Store.now());
            applyLiveFields(l, q);
            return Http.ok();
        });
        // Remove a member (admin, or the member leaving)
        r.delete("/c/url_live_delete_member/{entry}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> e = s.get("entries", q.v("entry"));
            if (e == null) throw Http.status(403);
            Map<String, Object> l = live(s, Json.s(e, "live_id"));
            Map<String, Object> mine = entryOf(s, l, u);
            boolean admin = mine != null && Json.b(mine, "admin");
            if (!(admin || mine == e) || (Json.b(e, "admin") && mine == e)) throw Http.status(403);
            s.t("entries").remove(q.v("entry"));
            return Http.ok();
        });
        // live player for an entry (a BatchAPI op when a live round starts): one per player of the round
        r.post("/v1/live_entries/{entry}/live_players.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> e = s.get("entries", q.v("entry"));
            if (e == null || !Accounts.uid(u).equals(e.get("user_id"))) throw Http.fail(403, "E0144");
            String pid = q.p("player_id", "");
            Map<String, Object> pl = s.get("players", pid);
            String name = pl == null ? "" : Json.b(pl, "self") ? Accounts.displayName(u) : Json.s(pl, "name");
            for (Map<String, Object> lp : s.all("live_players"))
                if (q.v("entry").equals(lp.get("entry_id")) && pid.equals(lp.get("player_id"))) return Http.json(Json.o("id", lp.get("id")));
            Map<String, Object> lp = s.add("live_players", Json.o("live_id", e.get("live_id"), "entry_id", e.get("id"), "player_id", pid,
                    "name", name, "course_id", q.p("course_id", ""), "player_hdcp", "", "scores", new LinkedHashMap<>()));
            return Http.json(Json.o("id", lp.get("id"), "player_id", pid));
        });
        // Sub-request: one hole of a live player
        r.post("/v1/live_players/{id}/live_scores.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> lp = s.get("live_players", q.v("id"));
            if (lp == null) throw Http.fail(403, "E0144");
            Map<String, Object> e = s.get("entries", Json.s(lp, "entry_id"));
            if (e == null || !Accounts.uid(u).equals(e.get("user_id"))) throw Http.fail(403, "E0144");
            int hole = q.pi("hole_num", 0);
            if (hole < 1 || hole > 36) throw Http.fail(422, "E0146");
            Map<String, Object> scores = Json.m(lp, "scores");
            Map<String, Object> old = Json.m(scores, String.valueOf(hole));
            long seq = q.has("seq") ? Long.parseLong(q.p("seq", "0")) : 0;
            if (old != null && seq != 0 && seq < Json.d(old, "seq", 0)) return Http.json(Json.o("id", lp.get("id"), "ignored", true));
            scores.put(String.valueOf(hole), Json.o("hole_num", (long) hole, "hole_par", (long) q.pi("hole_par", 0),
                    "score", (long) q.pi("score", 0), "putt", (long) q.pi("putt", 0), "ob", (long) q.pi("ob", 0),
                    "water_hazard", (long) q.pi("water_hazard", 0), "sand_shot", (long) q.pi("sand_shot", 0),
                    "fairway", q.p("fairway", ""), "tee_off_club", q.p("tee_off_club", ""), "seq", seq));
            return Http.json(Json.o("id", lp.get("id"), "hole_num", (long) hole));
        });
        // Live handicap
        r.put("/c/url_live_player_handicap/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> lp = s.get("live_players", q.v("id"));
            if (lp == null) throw Http.fail(403, "E0111");
            Map<String, Object> e = s.get("entries", Json.s(lp, "entry_id"));
            Map<String, Object> l = s.get("lives", Json.s(lp, "live_id"));
            Map<String, Object> mine = l == null ? null : entryOf(s, l, u);
            if (!(e != null && Accounts.uid(u).equals(e.get("user_id"))) && !(mine != null && Json.b(mine, "admin"))) throw Http.fail(403, "E0143");
            lp.put("player_hdcp", q.p("player_hdcp", ""));
            return Http.ok();
        });
        // Batch: every op runs through the same routes; results in order, stop at the first failure
        r.post("/batch", q -> {
            List<Object> results = new ArrayList<>();
            boolean sequential = q.jsonObj().get("sequential") == null || Json.b(q.jsonObj(), "sequential");
            boolean failed = false;
            for (Object op : Json.l(q.jsonObj(), "ops")) {
                if (failed && sequential) { results.add(Json.o("status", 424L, "body", null)); continue; }
                Map<String, Object> res = r.internal(String.valueOf(Json.s(op, "method")), String.valueOf(Json.s(op, "url")), Json.m(op, "params"), q);
                if (Json.i(res, "status", 500) >= 300) failed = true;
                results.add(res);
            }
            return Http.json(Json.o("results", results));
        });
        // leaderboard page (URL_LIVE_LEADERBOARD + "/:live_id")
        r.get("/c/url_live_leaderboard/{id}", q -> {
            Map<String, Object> l = s.get("lives", q.v("id"));
            if (l == null || Json.b(l, "deleted")) return Http.text(404, "text/html; charset=utf-8", "<html><body>Live not found</body></html>");
            StringBuilder b = new StringBuilder("<p>" + Http.esc(Json.s(l, "club_name")) + "</p><table id=\"leaderboard\"><tr><th>Pos</th><th>Player</th><th>To par</th><th>Strokes</th><th>Thru</th></tr>");
            int pos = 0;
            for (Map<String, Object> row : leaderboard(s, l)) {
                int tp = Json.i(row, "to_par", 0);
                b.append("<tr><td>").append(++pos).append("</td><td>").append(Http.esc(Json.s(row, "name"))).append("</td><td>")
                        .append(Json.i(row, "holes", 0) == 0 ? "-" : tp == 0 ? "E" : (tp > 0 ? "+" + tp : String.valueOf(tp)))
                        .append("</td><td>").append(Json.s(row, "strokes")).append("</td><td>").append(Json.s(row, "holes")).append("</td></tr>");
            }
            return Http.page(Json.s(l, "title"), b.append("</table>").toString());
        });
        r.get("/v1/lives/{id}/leaderboard.json", q -> Http.json(Json.o("leaderboard", leaderboard(s, live(s, q.v("id"))))));
    }

    interface H extends Router.H { }

    static Map<String, Object> liveByCode(Store s, String code) {
        for (Map<String, Object> l : s.all("lives")) if (!Json.b(l, "deleted") && code.equals(l.get("live_code"))) return l;
        return null;
    }
}
