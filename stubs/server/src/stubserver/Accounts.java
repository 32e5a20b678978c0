// Replacement server (a stand-in for the app's back ends, which can't be had here): tokens, accounts, profiles, purchases.
package stubserver;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves the account side of the replacement back end: sign-up, log-in, profiles, push devices,
 * campaign codes, trials, subscriptions, course navi purchases, one-time logins, backups and club
 * sets. routes registers each handler on the Router. Most handlers first resolve the caller
 * through user or userOrNull from the request's token, then read or change rows in the shared
 * Store tables or the user map itself, in place. JSON routes throw Http.fail with an error code,
 * while the XML routes return Http.xmlErr instead. grant, plan and useCode are shared by the
 * campaign and billing handlers, so both record plans on the account the same way.
 */
final class Accounts {
    /**
     * The PUT handler stores these as booleans: "true" or "1" gives true, and any other value,
     * such as "yes", gives false.
     */
    static final String[] PUBLIC_FLAGS = {"public_name", "public_nickname", "public_birthday", "public_gender",
            "public_country_and_pref", "public_total_round", "public_best_score", "public_avg_score",
            "public_frequently_used_golf_course", "public_club_setting", "public_lastest_round", "public_score_card",
            "public_user_ball"};
    /**
     * The PUT handler stores these as long numbers read with pi, so a missing or unparsable value
     * becomes 0.
     */
    static final String[] DISPLAY_FLAGS = {"golf_course_name_display_movie", "golf_course_name_display",
            "date_display_movie", "score_notation_movie", "date_display", "score_notation"};
    /**
     * These are copied as the raw strings sent. email is not among them; me adds it separately and
     * it changes only through update.xml.
     */
    private static final String[] TEXT_FIELDS = {"first_name", "last_name", "nickname", "birthday", "gender", "country",
            "prefecture", "avatar_default_image_name", "publish_profile"};

    private Accounts() {}

    /** The user of the request's auth_token (or authentication_token); 401 {"code":"E0105"} otherwise. */
    static Map<String, Object> user(Store s, Http.Req r) {
        // Throws rather than returning null, so handlers can use the result without a null check.
        Map<String, Object> u = userOrNull(s, r);
        if (u == null) throw Http.fail(401, "E0105");
        return u;
    }

    static Map<String, Object> userOrNull(Store s, Http.Req r) {
        // auth_token wins when both are sent; authentication_token is read only when auth_token is
        // absent.
        String tok = r.p("auth_token");
        if (tok == null) tok = r.p("authentication_token");
        return s.userByToken(tok);
    }

    static String uid(Map<String, Object> u) { return Json.s(u, "id"); }

    /** The account as /v1/accounts/me.json returns it (User model and getResponseNewGetAPI). */
    static Map<String, Object> me(Map<String, Object> u) {
        // Builds a new map from the stored user, so internal fields such as password are never
        // returned. Keys the user lacks come out as null.
        Map<String, Object> m = Json.o("id", u.get("id"));
        for (String k : TEXT_FIELDS) m.put(k, u.get(k));
        // Unlike the other fields, a missing email is sent as "" rather than null, which is the
        // case for guests.
        m.put("email", u.get("email") == null ? "" : u.get("email"));
        m.put("member_status", u.get("member_status"));
        m.put("payment_coupon_segment", u.get("payment_coupon_segment"));
        m.put("header_image_path", u.get("header_image_path"));
        m.put("avatar_image_path", u.get("avatar_image_path"));
        m.put("purchase_status", u.get("purchase_status"));
        for (String k : PUBLIC_FLAGS) m.put(k, u.get(k));
        for (String k : DISPLAY_FLAGS) m.put(k, u.get(k));
        m.put("navi_trial", u.get("navi_trial"));
        m.put("golook_logged_in", u.get("golook_logged_in"));
        m.put("golook_token", u.get("golook_token"));
        m.put("user_group_repro", u.get("user_group_repro"));
        m.put("player_id", u.get("player_id"));
        return m;
    }

    static void routes(Router r, Store s) {
        // Guest token
        r.get("/v1/guest.json", q -> {
            // A guest has neither email nor password, so only the returned token can reach this
            // account later.
            Map<String, Object> u = s.newUser(null, null);
            return Http.json(Json.o("id", u.get("id"), "auth_token", s.issueToken(u)));
        });
        // Who am I
        r.get("/v1/accounts/me.json", q -> Http.json(me(user(s, q))));
        // Update profile (JSON body; Apache twin sends a form)
        r.put("/v1/accounts/me.json", q -> {
            Map<String, Object> u = user(s, q);
            // Only keys present in the request change; absent ones keep their stored values.
            for (String k : TEXT_FIELDS) if (q.has(k)) u.put(k, q.p(k));
            for (String k : PUBLIC_FLAGS) if (q.has(k)) u.put(k, "true".equals(q.p(k)) || "1".equals(q.p(k)));
            for (String k : DISPLAY_FLAGS) if (q.has(k)) u.put(k, (long) q.pi(k, 0));
            if (q.has("user_group_repro")) u.put("user_group_repro", (long) q.pi("user_group_repro", 0));
            // The path is built from the request's own origin, so it points back at this server's
            // /files route.
            if (q.has("avatar_image_name")) u.put("avatar_image_path", q.origin + "/files/" + q.p("avatar_image_name"));
            // This runs after avatar_image_name, so a request with both ends with an empty avatar
            // path.
            if ("true".equals(q.p("reset_avatar"))) u.put("avatar_image_path", "");
            // Keeps the user's player record named after displayName; a user with no player record
            // is skipped.
            Map<String, Object> self = s.get("players", Json.s(u, "player_id"));
            if (self != null) self.put("name", displayName(u));
            return Http.json(me(u));
        });
        // Sign-up step 1: the server mails a link with a token; here the token is kept and shown at /dev/mails
        r.post("/v1/register_email.json", q -> {
            String email = q.p("email", "").trim();
            if (!email.matches("[\\w.+\\-]+@([\\w\\-]+\\.)+[\\w\\-]+")) throw Http.fail(400, "E0191");
            Map<String, Object> known = s.userByEmail(email);
            // Only an account that already has a password blocks step 1; a match without a
            // password lets the sign-up go on.
            if (known != null && Json.s(known, "password") != null) throw Http.fail(400, "E0101");
            // The same token is the signup row's id and the query value in the mailed link, which
            // is how step 2 finds the row.
            String token = s.newToken();
            s.add("signups", Json.o("id", token, "email", email, "created_at", Store.now()));
            s.add("mails", Json.o("to", email, "subject", "Registration", "link", "ygo://register_account?token=" + token, "token", token));
            return Http.ok();
        });
        // Sign-up step 2 (the password is read from the form body only, never from the URL)
        r.post("/v1/register_account.json", q -> {
            Map<String, Object> su = s.get("signups", q.p("token"));
            if (su == null) throw Http.fail(400, "E0192");
            String pw = q.form.getOrDefault("password", "");
            // Passwords shorter than six characters fail: "abc12" (5) gives E0101, "abc123"
            // passes.
            if (pw.length() < 6) throw Http.fail(400, "E0101");
            String email = Json.s(su, "email");
            // Checked again because another account may have taken the email since step 1 was
            // sent.
            if (s.userByEmail(email) != null) throw Http.fail(400, "E0101");
            // The signup is removed only after every check passes. A failed attempt leaves the
            // link usable, and a successful one makes it single use.
            s.t("signups").remove(q.p("token"));
            Map<String, Object> u = s.newUser(email, pw);
            String tok = s.issueToken(u);
            return Http.json(Json.o("email", email, "auth_token", tok, "user_id", u.get("id"), "id", u.get("id")));
        });
        // mails the server "sent" (sign-up links), for tests
        r.get("/dev/mails", q -> Http.json(Json.o("mails", s.all("mails"))));
        // Score-500 campaign entry
        r.get("/v1/free_score500_campaign_entry.json", q -> {
            // Only reports an existing score trial and never creates one; a user without a trial
            // gets E0173.
            Map<String, Object> t = trial(s, user(s, q), "score_trial");
            if (t == null) throw Http.fail(400, "E0173");
            return Http.json(Json.o("id", t.get("id"), "expire_at", t.get("expire_at")));
        });
        // Profile (XML)
        r.get("/yourgolf/user/profile.xml", q -> {
            Map<String, Object> u = userOrNull(s, q);
            // XML routes return their error documents instead of throwing.
            if (u == null) return Http.xmlErr(401, "E0105");
            StringBuilder x = new StringBuilder("<user id=\"" + u.get("id") + "\">");
            for (String k : new String[]{"first_name", "last_name", "nickname", "birthday", "gender", "player_id",
                    "avatar_image_path", "avatar_default_image_name", "email"}) {
                String v = Json.s(u, k);
                // Only non-null, non-empty fields become elements, and their values are escaped. A
                // user with no nickname simply has no nickname element.
                if (v != null && !v.isEmpty()) x.append('<').append(k).append('>').append(Http.esc(v)).append("</").append(k).append('>');
            }
            return Http.xml(200, x.append("</user>").toString());
        });
        // Profile update (XML errors)
        r.post("/yourgolf/user/profile.xml", q -> {
            Map<String, Object> u = userOrNull(s, q);
            if (u == null) return Http.xmlErr(401, "E0105");
            // Only these four fields can change here; nickname and the other profile fields need
            // the JSON PUT.
            for (String k : new String[]{"first_name", "last_name", "birthday", "gender"}) if (q.has(k)) u.put(k, q.p(k));
            return Http.xml(200, "<user id=\"" + u.get("id") + "\"/>");
        });
        // Register (XML)
        r.post("/yourgolf/2/user/register.xml", q -> {
            String email = q.p("email", "").trim(), pw = q.p("password", "");
            // The checks run in this order, so a taken email with a short password reports E0103,
            // not E0104.
            if (!email.contains("@")) return Http.xmlErr(400, "E0101");
            if (s.userByEmail(email) != null) return Http.xmlErr(400, "E0103");
            if (pw.length() < 6) return Http.xmlErr(400, "E0104");
            Map<String, Object> u = s.newUser(email, pw);
            return Http.xml(200, "<user id=\"" + u.get("id") + "\"><token>" + s.issueToken(u) + "</token></user>");
        });
        // Change e-mail / password
        r.post("/yourgolf/user/update.xml", q -> {
            Map<String, Object> u = userOrNull(s, q);
            if (u == null) return Http.xmlErr(401, "E0105");
            String email = q.p("email");
            if (email != null && !email.isEmpty()) {
                Map<String, Object> other = s.userByEmail(email);
                // The comparison is by identity, so re-sending the user's own current email is
                // accepted. Any new email also clears the guest flag.
                if (!email.contains("@") || (other != null && other != u)) return Http.xmlErr(400, "E0101");
                u.put("email", email);
                u.put("guest", false);
            }
            if (q.has("password") && !q.p("password").isEmpty()) u.put("password", q.p("password"));
            return Http.empty(204);
        });
        // Lost password
        r.post("/yourgolf/user/lost_password.xml", q -> {
            String email = q.p("email", "");
            if (!email.contains("@")) return Http.xmlErr(400, "E0101");
            Map<String, Object> u = s.userByEmail(email);
            if (u == null) return Http.xmlErr(400, "E0102");
            // Without a password parameter the call only checks that the account exists. With one
            // of six or more characters, the password is replaced directly.
            if (q.has("password")) {
                if (q.p("password").length() < 6) return Http.xmlErr(400, "E0104");
                u.put("password", q.p("password"));
            }
            return Http.empty(204);
        });
        // Log in with e-mail and password
        r.post("/v1/auth.json", q -> {
            Map<String, Object> u = s.userByEmail(q.p("email"));
            // A missing password defaults to "". A guest, whose stored password is null, can
            // therefore never log in here.
            if (u == null || !q.p("password", "").equals(Json.s(u, "password"))) throw Http.fail(401, "E0101");
            return Http.json(Json.o("auth_token", s.issueToken(u), "email", u.get("email"), "id", u.get("id")));
        });
        // External token exchange: the access token must be one of this server's tokens
        r.post("/v1/auth_ex.json", q -> {
            // Trades one of this server's tokens for a fresh one; provider is only echoed back.
            Map<String, Object> u = s.userByToken(q.p("access_token"));
            if (u == null) throw Http.fail(401, "E0105");
            return Http.json(Json.o("auth_token", s.issueToken(u), "provider", q.p("provider", ""), "id", u.get("id")));
        });
        // Push device registration
        r.post("/c/url_notification", q -> {
            Map<String, Object> u = user(s, q);
            String dev = q.p("device_token", "");
            if (dev.isEmpty()) throw Http.fail(400, "E0001");
            Map<String, Object> d = null;
            // The last row with this device token is reused. Registering a known device under
            // another user moves it to that user instead of adding a row.
            for (Map<String, Object> x : s.all("devices")) if (dev.equals(x.get("device_token"))) d = x;
            if (d == null) d = s.add("devices", Json.o("device_token", dev));
            d.put("user_id", uid(u));
            d.put("platform", q.p("platform", "android"));
            d.put("app_type", q.p("app_type", ""));
            d.put("lang", q.p("lang", ""));
            return Http.json(Json.o("id", d.get("id"), "device_token", dev, "app_type", d.get("app_type"), "platform", d.get("platform")));
        });
        // Review prompt
        r.get("/c/url_v1_review_status", q -> {
            Map<String, Object> u = user(s, q);
            // Asks once the user has three or more rounds and has never set a status. Two rounds
            // give false, and after any PUT, even an empty status, the key exists and it stays
            // false.
            boolean remind = !u.containsKey("review_status") && Rounds.ofUser(s, uid(u)).size() >= 3;
            return Http.json(Json.o("should_remind", remind));
        });
        r.put("/c/url_v1_review_status", q -> {
            user(s, q).put("review_status", q.p("status", ""));
            return Http.ok();
        });
        // Campaign code
        r.post("/c/url_register_campaign_code", q -> {
            Map<String, Object> u = user(s, q);
            // Only codes of kind "general" are accepted here; a trial code gives E0173.
            Map<String, Object> c = useCode(s, u, q.p("code"), "general");
            grant(u, Json.s(c, "plan"));
            return Http.ok();
        });
        // Trial campaigns (score / TV)
        for (String kind : new String[]{"score", "tv"}) {
            // k is "score_trial" or "tv_trial". Each iteration's handlers capture their own copy.
            String k = kind + "_trial";
            r.get("/c/url_get_register_" + kind + "_trial_campaign_code", q -> {
                Map<String, Object> t = trial(s, user(s, q), k);
                if (t == null) throw Http.fail(400, "E0173");
                return Http.json(Json.o("expire_at", t.get("expire_at")));
            });
            r.post("/c/url_post_register_" + kind + "_trial_campaign_code", q -> {
                Map<String, Object> u = user(s, q);
                // One trial per user and kind. The check comes before useCode, so a second attempt
                // does not use up a code.
                if (trial(s, u, k) != null) throw Http.fail(400, "E0164");
                Map<String, Object> c = useCode(s, u, q.p("code"), k);
                // The code's days value sets the length, default 30. For example, days 14 gives an
                // expiry 14 days from now, written in Store.ISO format.
                Instant until = Instant.now().plus(Json.i(c, "days", 30), ChronoUnit.DAYS);
                s.add("trials", Json.o("user_id", uid(u), "kind", k, "code", c.get("code"), "expire_at", Store.ISO.format(until)));
                // a trial is told by its expire_at (the app's member type), not by a plan code in purchase_status
                if (kind.equals("score")) u.put("member_status", 1L);
                return Http.ok();
            });
        }
        // Google Play subscription
        r.post("/c/url_saving_billing", q -> {
            Map<String, Object> u = user(s, q);
            Map<String, Object> pd = purchaseData(q.p("purchase_data"));
            // purchase_data must parse and carry both purchaseToken and productId, and
            // data_signature must be non-empty; otherwise E0149.
            if (pd == null || q.p("data_signature", "").isEmpty()) throw Http.fail(400, "E0149");
            String token = Json.s(pd, "purchaseToken");
            // A token already stored for another user gives E0166. The same user may resend it,
            // which adds another row, while grant keeps the plan list free of duplicates.
            for (Map<String, Object> x : s.all("subscriptions"))
                if (token.equals(x.get("purchase_token")) && !uid(u).equals(x.get("user_id"))) throw Http.fail(400, "E0166");
            String plan = plan(Json.s(pd, "productId"));
            s.add("subscriptions", Json.o("user_id", uid(u), "purchase_token", token, "product_id", pd.get("productId"),
                    "plan", plan, "app_type", q.p("app_type", ""), "created_at", Store.now()));
            grant(u, plan);
            return Http.ok();
        });
        // May this user buy the TV plan? E0163: already a member of that plan (or of the yearly one); the app itself
        // warns a score or monthly member before a second plan. E0164/E0165 (access from outside Japan) are not met here.
        r.get("/c/url_tv_user_status", q -> {
            Map<String, Object> u = user(s, q);
            // A missing product_id maps to GN002 through plan.
            String want = plan(q.p("product_id", ""));
            List<Object> ps = Json.l(u, "purchase_status");
            // For example, purchase_status ["GN003"] with a gn003 product gives E0163, and
            // ["GN005"] blocks every product.
            if (ps.contains(want) || ps.contains("GN005")) throw Http.fail(400, "E0163");
            return Http.ok();
        });
        // Course navi purchases
        r.get("/v1/clubs/{club}/purchased.json", q -> {
            Map<String, Object> u = user(s, q);
            // Uses the latest purchase row for this user and club.
            Map<String, Object> p = naviPurchase(s, uid(u), q.v("club"));
            if (p == null) return Http.json(Json.o("purchased", false));
            return Http.json(Json.o("purchased", true, "start_date", p.get("start_date"), "end_date", p.get("end_date"),
                    "expired", expired(p)));
        });
        r.post("/v1/clubs/android/purchases.json", q -> {
            Map<String, Object> u = user(s, q);
            Map<String, Object> pd = purchaseData(q.p("purchase_data"));
            if (pd == null || q.p("club_id", "").isEmpty()) throw Http.fail(400, "E0181");
            Map<String, Object> p = naviPurchase(s, uid(u), q.p("club_id"));
            // A new purchase is refused while an unexpired non-trial one exists. A trial
            // (transaction_cd "0010") or an expired purchase lets it go on, and the new one lasts
            // 365 days.
            if (p != null && !expired(p) && !"0010".equals(p.get("transaction_cd"))) throw Http.fail(400, "E0182");
            return Http.json(Json.o("id", addNavi(s, u, q, 365).get("id")));
        });
        r.post("/v1/clubs/android/trial_purchases.json", q -> {
            Map<String, Object> u = user(s, q);
            // Only rows stored with transaction_cd "0010" count as trials. The new row takes the
            // request's transaction_cd, default "0000", so a trial counts for later checks only
            // when the request sends "0010".
            if (q.p("club_id", "").isEmpty()) throw Http.fail(400, "E0181");
            for (Map<String, Object> x : s.all("navi"))
                if (uid(u).equals(x.get("user_id")) && "0010".equals(x.get("transaction_cd")) && q.p("club_id").equals(x.get("club_id")))
                    throw Http.fail(400, "E0182");
            u.put("navi_trial", true);
            return Http.json(Json.o("id", addNavi(s, u, q, 7).get("id")));
        });
        r.get("/v1/club_purchased.json", q -> {
            Map<String, Object> u = user(s, q);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> p : s.all("navi"))
                if (uid(u).equals(p.get("user_id"))) {
                    // A copy, so removing user_id and adding expired leave the stored row
                    // untouched.
                    Map<String, Object> o = new java.util.LinkedHashMap<>(p);
                    o.remove("user_id");
                    o.put("expired", expired(p));
                    // Inserting at the front lists the rows in reverse of the order s.all gives.
                    mine.add(0, o);
                }
            // page and page_size are raised to at least 1, so page=0 serves page 1. total and
            // purchases_count both give the full count, not the page size.
            int page = Math.max(1, q.pi("page", 1)), size = Math.max(1, q.pi("page_size", 20));
            return Http.json(Json.o("page", (long) page, "total", (long) mine.size(), "purchases_count", (long) mine.size(),
                    "purchases", Rounds.page(mine, page, size)));
        });
        // One-time login into the TV web pages
        r.post("/get_onetime_login_url", q -> {
            Map<String, Object> u = user(s, q);
            // Without redirect_url, the link leads to this server's live tab page.
            String redirect = q.p("redirect_url", q.origin + "/c/url_live_tab_web");
            String once = s.newToken();
            s.add("onetime", Json.o("id", once, "user_id", uid(u), "redirect_url", redirect));
            return Http.json(Json.o("onetime_login_url", q.origin + "/onetime_login/" + once));
        });
        r.get("/onetime_login/{id}", q -> {
            // Removing the row makes the link single use; a second visit gets the expired page.
            Map<String, Object> o = s.t("onetime").remove(q.v("id"));
            if (o == null) return Http.page("Login link expired", "<p>This login link was already used.</p>");
            // The redirect is escaped both in the href and in the visible text.
            return Http.page("Signed in", "<p>Signed in. Continue to <a href=\"" + Http.esc(Json.s(o, "redirect_url")) + "\">"
                    + Http.esc(Json.s(o, "redirect_url")) + "</a></p>");
        });
        // backup / restore of the local data (for the missing api.BackupManager / api.RestoreManager)
        r.post("/v1/backups.json", q -> {
            Map<String, Object> u = user(s, q);
            // A data parameter wins; otherwise the raw body is stored as UTF-8 text.
            String data = q.has("data") ? q.p("data") : new String(q.body, java.nio.charset.StandardCharsets.UTF_8);
            Map<String, Object> b = s.add("backups", Json.o("user_id", uid(u), "data", data, "created_at", Store.now()));
            return Http.json(Json.o("id", b.get("id"), "created_at", b.get("created_at")));
        });
        r.get("/v1/backups/latest.json", q -> {
            Map<String, Object> u = user(s, q);
            Map<String, Object> last = null;
            // Keeps the last of the user's backups in the order s.all gives.
            for (Map<String, Object> b : s.all("backups")) if (uid(u).equals(b.get("user_id"))) last = b;
            // A user with no backup gets 404 E0111.
            if (last == null) throw Http.fail(404, "E0111");
            return Http.json(Json.o("id", last.get("id"), "data", last.get("data"), "created_at", last.get("created_at")));
        });
        // Club sets
        r.post("/insert/clubset", q -> {
            // No auth token is read here. The row is keyed by the userId query value and replaced
            // whole.
            Map<String, Object> set = q.jsonObj();
            String userId = q.p("userId", "");
            Map<String, Object> old = s.get("clubsets", userId);
            // A replaced set keeps its earlier _id, and only a first insert takes a new one.
            set.put("_id", old != null ? old.get("_id") : s.nextId());
            set.put("user_id", userId);
            // A created_dt sent in the body is kept; otherwise the current time is used.
            if (set.get("created_dt") == null) set.put("created_dt", Store.now());
            // id becomes the table key, and strip removes it again from the response.
            set.put("id", userId);
            s.t("clubsets").put(userId, set);
            return Http.json(strip(set));
        });
        r.get("/get/clubset/data", q -> {
            Map<String, Object> set = s.get("clubsets", q.p("userId"));
            return set == null ? Http.ok() : Http.json(strip(set));
        });
        r.post("/insert/clubsetlog", q -> {
            Map<String, Object> set = q.jsonObj();
            String round = q.p("roundId", "");
            set.put("round_id", round);
            // Only the exact text "true" sets the flag; anything else, or no completeFlg, gives
            // false.
            set.put("complete_flg", "true".equals(q.p("completeFlg")));
            // An _id sent in the body is kept; otherwise the store's next id is used.
            if (set.get("_id") == null) set.put("_id", s.nextId());
            set.put("id", round);
            s.t("clubsetlogs").put(round, set);
            return Http.json(strip(set));
        });
        r.get("/get/clubsetlog/data", q -> {
            Map<String, Object> set = s.get("clubsetlogs", q.p("roundId"));
            return set == null ? Http.ok() : Http.json(strip(set));
        });
        r.delete("/delete/clubsetlog", q -> {
            // A missing roundId removes the row keyed "", if any, and the call still answers ok.
            s.t("clubsetlogs").remove(q.p("roundId", ""));
            return Http.ok();
        });
    }

    private static Map<String, Object> strip(Map<String, Object> set) {
        // Returns a copy, so the stored row keeps its id.
        Map<String, Object> o = new java.util.LinkedHashMap<>(set);
        o.remove("id");
        return o;
    }

    static String displayName(Map<String, Object> u) {
        String nick = Json.s(u, "nickname");
        // A non-empty nickname always wins.
        if (nick != null && !nick.isEmpty()) return nick;
        // Last name comes before first name, so "Sato" and "Ken" give "Sato Ken". When that is
        // empty, the email is used, or "Guest" when there is none.
        String n = (Json.s(u, "last_name") + " " + Json.s(u, "first_name")).trim();
        return n.isEmpty() ? String.valueOf(u.get("email") == null ? "Guest" : u.get("email")) : n;
    }

    /** A campaign code from data/campaign_codes.json; unknown or wrong kind -> E0173, already used -> E0174. */
    private static Map<String, Object> useCode(Store s, Map<String, Object> u, String code, String kind) {
        // A null or blank code gives E0173 before the list is read.
        if (code == null || code.trim().isEmpty()) throw Http.fail(400, "E0173");
        Map<String, Object> found = null;
        // Matching ignores case and surrounding spaces, and the last match wins. The entry is
        // copied by writing it to JSON text and parsing it back.
        for (Object o : Json.l(s.data("campaign_codes.json"), "codes"))
            if (code.trim().equalsIgnoreCase(Json.s(o, "code"))) found = Json.obj(Json.write(o));
        // A code of another kind counts as unknown; for example, a score_trial code sent to the
        // general route gives E0173.
        if (found == null || !kind.equals(Json.s(found, "kind"))) throw Http.fail(400, "E0173");
        String c = Json.s(found, "code");
        // A single_use code is blocked once anyone has used it; other codes are blocked only for a
        // user who used them before.
        for (Map<String, Object> used : s.all("used_codes"))
            if (c.equals(used.get("code")) && (Json.b(found, "single_use") || uid(u).equals(used.get("user_id"))))
                throw Http.fail(400, "E0174");
        // The use is recorded before the caller acts on the code.
        s.add("used_codes", Json.o("code", c, "user_id", uid(u), "used_at", Store.now()));
        return found;
    }

    private static Map<String, Object> trial(Store s, Map<String, Object> u, String kind) {
        // Returns the first trial of this kind; null when the user has none.
        for (Map<String, Object> t : s.all("trials"))
            if (uid(u).equals(t.get("user_id")) && kind.equals(t.get("kind"))) return t;
        return null;
    }

    /** Records a plan on the account: member_status 1 and the plan code in purchase_status. */
    static void grant(Map<String, Object> u, String plan) {
        // A null or empty plan changes nothing, not even member_status.
        if (plan == null || plan.isEmpty()) return;
        // Builds a new list, adding the plan only if absent. Granting GN003 twice leaves one
        // entry.
        List<Object> ps = new ArrayList<>(Json.l(u, "purchase_status"));
        if (!ps.contains(plan)) ps.add(plan);
        u.put("purchase_status", ps);
        u.put("member_status", 1L);
    }

    /** Plan code of a store product id: ...gn005 -> GN005 (TV yearly), ...gn999/gn003 -> GN003 (TV monthly), else GN002. */
    static String plan(String productId) {
        // The match ignores case and checks only the end: "x.GN999" gives GN003, and null or ""
        // gives GN002.
        String p = productId == null ? "" : productId.toLowerCase();
        if (p.endsWith("gn005")) return "GN005";
        if (p.endsWith("gn999") || p.endsWith("gn003")) return "GN003";
        return "GN002";
    }

    private static Map<String, Object> purchaseData(String text) {
        if (text == null) return null;
        try {
            Map<String, Object> pd = Json.obj(text);
            // Text missing either field gives null, just as unparsable text does through the
            // catch.
            return Json.s(pd, "purchaseToken") == null || Json.s(pd, "productId") == null ? null : pd;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> naviPurchase(Store s, String userId, String clubId) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : s.all("navi"))
            if (userId.equals(p.get("user_id")) && String.valueOf(clubId).equals(p.get("club_id"))) last = p;
        return last;
    }

    private static boolean expired(Map<String, Object> p) {
        // end_date is read with Store.ISO. A purchase ending exactly now is not yet expired, since
        // the check is strictly before.
        return Instant.from(Store.ISO.parse(Json.s(p, "end_date"))).isBefore(Instant.now());
    }

    private static Map<String, Object> addNavi(Store s, Map<String, Object> u, Http.Req q, int days) {
        Instant now = Instant.now();
        // An unknown club leaves club_name empty rather than failing the purchase.
        Map<String, Object> club = Courses.club(s, q.p("club_id"));
        // start_date is now and end_date is now plus days, so 7 days from a trial made today.
        // transaction_name is "trial" only for transaction_cd "0010".
        return s.add("navi", Json.o("user_id", uid(u), "club_id", q.p("club_id"),
                "club_name", club == null ? "" : club.get("name"), "amount", (long) q.pi("amount", 0),
                "status", true, "transaction_cd", q.p("transaction_cd", "0000"), "transaction_id", s.newToken(),
                "transaction_name", "0010".equals(q.p("transaction_cd")) ? "trial" : "purchase",
                "transaction_date", Store.ISO.format(now), "create_id", uid(u), "remark", q.p("remark", ""),
                "start_date", Store.ISO.format(now), "end_date", Store.ISO.format(now.plus(days, ChronoUnit.DAYS)),
                "currency", q.p("currency", "JPY")));
    }
}
