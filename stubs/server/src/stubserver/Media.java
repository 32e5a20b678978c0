// Replacement server (a stand-in for the app's back ends, which can't be had here): uploads, photo/movie cards, agency requests.
package stubserver;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * S3-style uploads: a form request hands out {url, key, policy, signature, ...}; the multipart POST to that url
 * must carry an issued policy and its key, and the file is then kept under the key and served at /files/<key>.
 */
final class Media {
    private Media() {}

    /** Issues one upload form for a key; returns the form fields the app copies into the multipart body. */
    static Map<String, Object> form(Store s, String key) {
        // The policy here is a random token kept in the "policies" table. S3 instead expects a
        // base64 policy document with an expiration and conditions, signed with the account's
        // secret key. Here the signature is only the key's hash followed by the token's first
        // eight characters.
        String policy = s.newToken();
        s.t("policies").put(policy, Json.o("id", policy, "key", key, "issued_at", Store.now()));
        return Json.o("key", key, "AWSAccessKeyId", "STUBSERVERKEY", "acl", "public-read", "policy", policy,
                "signature", Integer.toHexString(key.hashCode()) + policy.substring(0, 8), "success_action_status", "201");
    }

    static String key(Store s, String prefix, Map<String, Object> u, String ext) {
        return prefix + Accounts.uid(u) + "/" + s.newToken().substring(0, 12) + ext;
    }

    static String url(Http.Req q, String key) { return key == null || key.isEmpty() ? "" : q.origin + "/files/" + key; }

    private static Map<String, Object> card(Http.Req q, Map<String, Object> p) {
        return Json.o("id", p.get("id"), "round_id", p.get("round_id"), "item_type", p.get("item_type"), "club_name", p.get("club_name"),
                "course_name", p.get("course_name"), "tee_name", p.get("tee_name"), "total_score", p.get("total_score"),
                "weather", p.get("weather"), "sort_by_time", p.get("sort_by_time"), "updated_time", p.get("updated_time"),
                "play_date", p.get("play_date"), "deleted", Json.b(p, "deleted"),
                "thumb_photo_score_card_url", url(q, Json.s(p, "thumb_path")), "photo_score_card_url", url(q, Json.s(p, "path")));
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".gif")) return "image/gif";
        return "image/jpeg";
    }

    /** A 1x1 PNG for the image URLs of made-up content (thumbnails, banners, navi pictures). */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void routes(Router r, Store s) {
        // Upload form for photo / movie score cards
        r.post("/c/url_get_share_image_s3_info", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            boolean movie = "movie".equals(q.p("type"));
            String k = key(s, movie ? "movies/" : "photos/", u, movie ? ".mp4" : ".jpg");
            String t = k.substring(0, k.lastIndexOf('.')) + "_thumb.jpg";
            return Http.json(Json.o("url", q.origin + "/upload", "form_fields", form(s, k), "thumb_fields", form(s, t)));
        });
        // Avatar upload form
        r.post("/c/url_get_profile_image_s3_info", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            return Http.json(Json.o("url", q.origin + "/upload", "form_fields", form(s, key(s, "avatars/", u, ".jpg"))));
        });
        // Pre-signed upload for a live photo
        r.post("/v1/images.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String prefix = q.p("prefix", "images/");
            if (!prefix.endsWith("/")) prefix += "/";
            return Http.json(Json.o("url", q.origin + "/upload", "fields", form(s, key(s, prefix, u, ".jpg"))));
        });
        // The multipart upload itself
        r.post("/upload", q -> {
            Map<String, Object> pol = s.get("policies", q.form.get("policy"));
            String key = q.form.get("key");
            // Only three things are checked: that the policy token was issued, that the key
            // matches it, and that a file part is present. The signature, acl, AWSAccessKeyId and
            // issued_at are not checked, so a token never expires. S3 verifies the signature, the
            // policy's expiration and its conditions, and sends failures as an XML error body
            // rather than plain text.
            if (pol == null || key == null || !key.equals(pol.get("key")) || q.file == null) return Http.text(403, "text/plain", "Invalid upload");
            s.files.put(key, q.file);
            // The PostResponse here holds only the Key, while S3 also returns Location, Bucket and
            // ETag.
            return Http.text(201, "application/xml", "<PostResponse><Key>" + Http.esc(key) + "</Key></PostResponse>");
        });
        r.get("/files/**", q -> {
            byte[] f = s.files.get(q.v("rest"));
            if (f == null) return Http.empty(404);
            // Every file gets the same fixed Last-Modified date here, whereas S3 reports when the
            // object was last written.
            return Http.bytes(contentType(q.v("rest")), f).header("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT");
        });
        // Register an uploaded photo / movie
        r.post("/v1/photo_score_cards.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String path = q.p("photo_score_card_path", "");
            if (path.isEmpty() || !s.files.containsKey(path)) throw Http.fail(400, "E0160");
            Map<String, Object> round = s.get("rounds", q.p("round_id"));
            Rounds.Card c = round == null ? null : Rounds.card(round, null);
            Map<String, Object> club = Courses.club(s, q.p("club_id"));
            Map<String, Object> course = Courses.course(s, q.p("course_id"));
            String tee = "";
            if (club != null) tee = Json.s(Courses.tee(club, q.p("tee_id")), "name");
            long now = System.currentTimeMillis();
            Map<String, Object> p = s.add("photos", Json.o("user_id", Accounts.uid(u), "round_id", q.p("round_id", ""),
                    "item_type", "movie".equals(q.p("type")) ? "movie" : "photo",
                    "club_name", c != null ? c.clubName : club == null ? "" : club.get("name"),
                    "course_name", c != null ? c.courseName : course == null ? "" : course.get("name"), "tee_name", tee,
                    "total_score", (long) q.pi("total_score", c == null ? 0 : c.total), "weather", q.p("weather", ""),
                    "sort_by_time", Long.parseLong(q.p("sort_by_time", String.valueOf(now))), "updated_time", now,
                    "play_date", q.p("play_date", ""), "path", path, "thumb_path", q.p("thumb_photo_score_card_path", ""),
                    "deleted", false));
            return Http.json(card(q, p));
        });
        // Album (photos, or movies with type=movie); from = updated since (ms), then deleted items are listed too
        r.get("/v1/photo_score_cards.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String type = "movie".equals(q.p("type")) ? "movie" : "photo";
            long from = 0;
            try { from = Long.parseLong(q.p("from", "0")); } catch (NumberFormatException ignored) { }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : s.all("photos")) {
                if (!Accounts.uid(u).equals(p.get("user_id")) || !type.equals(p.get("item_type"))) continue;
                if (from > 0 ? Json.d(p, "updated_time", 0) <= from : Json.b(p, "deleted")) continue;
                rows.add(card(q, p));
            }
            rows.sort((a, b) -> Double.compare(Json.d(b, "sort_by_time", 0), Json.d(a, "sort_by_time", 0)));
            int page = Math.max(1, q.pi("page", 1)), size = Math.max(1, q.pi("page_size", 20));
            return Http.json(Json.o("page", (long) page, "total", (long) rows.size(), "photo_score_cards", Rounds.page(rows, page, size)));
        });
        // Remove photos / movies from the album -> the ids removed and the ids not found (PhotoService reads both);
        // before the route that links a photo to a round, whose {id} would take "remove_photos"
        r.put("/v1/photo_score_cards/remove_photos.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> updated = new ArrayList<>(), missed = new ArrayList<>();
            for (String id : q.p("photo_score_card_ids", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> p = s.get("photos", id.trim());
                if (p == null || !Accounts.uid(u).equals(p.get("user_id")) || Json.b(p, "deleted")) {
                    missed.add(id.trim());
                    continue;
                }
                p.put("deleted", true);
                p.put("updated_time", System.currentTimeMillis());
                s.files.remove(Json.s(p, "path"));
                s.files.remove(Json.s(p, "thumb_path"));
                updated.add(id.trim());
            }
            return Http.json(Json.o("photo_score_card_updated", updated, "photo_score_card_missed", missed));
        });
        // Link a photo to a round
        r.put("/v1/photo_score_cards/{id}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> p = s.get("photos", q.v("id"));
            if (p == null || !Accounts.uid(u).equals(p.get("user_id"))) throw Http.fail(400, "E0111");
            p.put("round_id", q.p("round_id", ""));
            p.put("updated_time", System.currentTimeMillis());
            return Http.json(card(q, p));
        });
        // Delete an uploaded file
        r.delete("/v1/photo_score_cards/delete_photo_s3.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String path = q.p("photo_path", "");
            if (path.startsWith(q.origin + "/files/")) path = path.substring((q.origin + "/files/").length());
            if (!path.contains("/" + Accounts.uid(u) + "/") || s.files.remove(path) == null) throw Http.fail(400, "E0111");
            return Http.ok();
        });

        // Agency request: the round is stored at once (scores are entered by staff later), the photo goes to the upload
        r.post("/c/url_create_agency_request", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> body = q.jsonObj();
            if (body.get("round") == null) throw Http.fail(400, "E0161");
            OffsetDateTime month = OffsetDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0);
            int used = 0;
            for (Map<String, Object> a : s.all("agency"))
                if (Accounts.uid(u).equals(a.get("user_id")) && !"canceled".equals(a.get("status"))
                        && Rounds.epoch(Json.s(a, "created_at")) >= month.toEpochSecond()) used++;
            if (used >= limit(s)) throw Http.fail(400, "E0158");
            Map<String, Object> rr = Json.m(body, "round");
            Object pd = rr.get("play_date");
            if (pd instanceof Number) rr.put("play_date", Rounds.iso(((Number) pd).longValue() / 1000));
            Map<String, Object> doc = Json.o("round", rr, "holes", body.get("holes"), "players", Json.l(body, "players"));
            Map<String, Object> round = Rounds.save(s, u, doc, null, q.origin);
            String k = key(s, "agency/", u, ".jpg");
            Map<String, Object> a = s.add("agency", Json.o("user_id", Accounts.uid(u), "round_id", round.get("id"), "status", "created",
                    "phone", Json.s(Json.m(body, "agency_request"), "phone"), "image_key", k, "created_at", Store.now()));
            round.put("agency_request_id", a.get("id"));
            return Http.json(Json.o("agency_request_id", a.get("id"), "url", q.origin + "/upload", "form_fields", form(s, k)));
        });
        // Status of an agency request
        r.put("/c/url_update_stt_agency_request/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> a = s.get("agency", q.v("id"));
            if (a == null || !Accounts.uid(u).equals(a.get("user_id"))) throw Http.fail(403, "E0162");
            String to = q.p("status", "");
            String from = Json.s(a, "status");
            boolean ok = (from.equals("created") && (to.equals("uploaded") || to.equals("canceled")))
                    || (from.equals("uploaded") && (to.equals("doing") || to.equals("canceled")))
                    || (from.equals("doing") && to.equals("done"));
            if (!ok) throw Http.fail(403, "E0162");
            if (to.equals("uploaded") && !s.files.containsKey(Json.s(a, "image_key"))) throw Http.fail(400, "E0160");
            a.put("status", to);
            a.put("updated_at", Store.now());
            if (to.equals("canceled")) {
                Map<String, Object> round = s.get("rounds", Json.s(a, "round_id"));
                if (round != null) round.put("deleted", true);
            }
            return Http.ok();
        });
        // Detail: when it was made and its photo
        r.get("/c/url_agency_request_detail/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> a = s.get("agency", q.v("id"));
            if (a == null || !Accounts.uid(u).equals(a.get("user_id"))) throw Http.fail(403, "E0156");
            return Http.json(Json.o("id", a.get("id"), "created_at", a.get("created_at"), "status", a.get("status"),
                    "image_url", s.files.containsKey(Json.s(a, "image_key")) ? url(q, Json.s(a, "image_key")) : ""));
        });
        // monthly allowance (for the missing GetAgencyRequestSummaryApi)
        r.get("/v1/agency_requests/summary.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            OffsetDateTime month = OffsetDateTime.ofInstant(Instant.now(), ZoneOffset.UTC).withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0);
            int used = 0;
            for (Map<String, Object> a : s.all("agency"))
                if (Accounts.uid(u).equals(a.get("user_id")) && !"canceled".equals(a.get("status"))
                        && Rounds.epoch(Json.s(a, "created_at")) >= month.toEpochSecond()) used++;
            return Http.json(Json.o("limit", (long) limit(s), "used", (long) used, "remaining", (long) Math.max(0, limit(s) - used)));
        });
    }

    /** Agency requests allowed per month (data/content.json "agency_monthly_limit"). */
    private static int limit(Store s) { return Json.i(s.data("content.json"), "agency_monthly_limit", 3); }
}
