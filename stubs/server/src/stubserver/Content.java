// Replacement server (a stand-in for the app's back ends, which can't be had here): downloaded content, TV/drill API, pages.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed content from data/content.json, data/tv.json and data/plans.json (news, notices, tab settings, club
 * distances, hashtags, banners, drills, movies, reservation plans), the per-user drill memos and evaluations,
 * the TV web pages and a small page for every other web URL the app opens.
 */
final class Content {
    private Content() {}

    private static final DateTimeFormatter TV_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Object content(Store s, String key) { return Json.m(s.data("content.json"), key) != null ? Json.m(s.data("content.json"), key) : Json.l(s.data("content.json"), key); }

    /** Copy of data with every string starting with one "/" turned into an absolute URL on this server. */
    @SuppressWarnings("unchecked")
    static Object abs(Object v, String origin) {
        if (v instanceof String) {
            String t = (String) v;
            return t.startsWith("/") && !t.startsWith("//") ? origin + t : t;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), abs(e.getValue(), origin));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(abs(o, origin));
            return l;
        }
        return v;
    }

    /** JSON with an ETag made from the body (the app turns a changed ETag into an unread badge). */
    static Http.Res etagged(Http.Req q, Object body) {
        Http.Res res = Http.json(abs(body, q.origin));
        String tag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(res.body)) + "\"";
        res.header("ETag", tag);
        // Only an If-None-Match equal to this exact quoted tag gives 304. A comma-separated list
        // of tags, "*" or a weak W/ tag falls through to 200 with the full body, unlike HTTP,
        // where If-None-Match accepts a list, "*" and weak comparison.
        if (tag.equals(q.header("if-none-match"))) return Http.empty(304).header("ETag", tag);
        return res;
    }

    /**
     * Every body gets the same fixed Last-Modified date, and If-Modified-Since is never read, so a
     * conditional request always gets 200 and the full body. HTTP lets a server answer such a
     * request with 304 for an unchanged resource, but this stub never sends one.
     */
    static Http.Res lastModified(Http.Req q, Object body) {
        return Http.json(abs(body, q.origin)).header("Last-Modified", "Mon, 01 Apr 2024 00:00:00 GMT");
    }

    static List<Object> programs(Store s) { return Json.l(s.data("tv.json"), "programs"); }

    static Map<String, Object> program(Store s, String code) {
        for (Object p : programs(s)) if (String.valueOf(code).equals(Json.s(p, "program_code"))) return Rounds.cast(p);
        return null;
    }

    /** The TV/movie API wants api_key (Constant.API_KEY_MOVIE) on every call. */
    static void apiKey(Http.Req q) {
        if (q.p("api_key", "").isEmpty()) throw Http.status(400);
    }

    private static void viewed(Store s, Map<String, Object> u, String code) {
        if (u == null || program(s, code) == null) return;
        String id = Accounts.uid(u) + "|" + code;
        s.t("views").remove(id);
        s.t("views").put(id, Json.o("id", id, "user_id", Accounts.uid(u), "program_code", code, "at", LocalDateTime.now(ZoneOffset.UTC).format(TV_DATE)));
    }

    private static Map<String, Object> evaluation(Store s, String kind, String drill, Map<String, Object> u, boolean toggle) {
        String id = kind + "|" + drill;
        Map<String, Object> e = s.t("evaluations").computeIfAbsent(id, k -> Json.o("id", k, "users", new ArrayList<>()));
        List<Object> users = Json.l(e, "users");
        if (toggle) {
            if (users.contains(Accounts.uid(u))) users.remove(Accounts.uid(u)); else users.add(Accounts.uid(u));
        }
        viewed(s, u, drill);
        return Json.o("total_evaluation", String.valueOf(users.size()), "user_evaluation", users.contains(Accounts.uid(u)) ? "1" : "0");
    }

    private static String rss(Store s, String origin, String source) {
        StringBuilder b = new StringBuilder("<rss version=\"2.0\"><channel><title>Golf news</title>");
        for (Object n : Json.l(s.data("content.json"), "news")) {
            if (!String.valueOf(Json.s(n, "source_api")).endsWith(source)) continue;
            b.append("<item><title>").append(Http.esc(Json.s(n, "title"))).append("</title><link>").append(Http.esc(origin + Json.s(n, "link")))
                    .append("</link><pubDate>").append(Json.s(n, "update_at")).append("</pubDate></item>");
        }
        return b.append("</channel></rss>").toString();
    }

    static void routes(Router r, Store s) {
        // Home content with ETag
        r.get("/home/news.json", q -> etagged(q, Json.o("news", content(s, "news"))));
        r.get("/home/golook.json", q -> etagged(q, Json.o("golook", content(s, "golook"))));
        r.get("/home/notice.json", q -> etagged(q, Json.o("notice", content(s, "notice"))));
        r.get("/home/campaign.json", q -> etagged(q, Json.o("campaign", content(s, "campaign"))));
        // Drill top: groups of programs
        r.get("/home/drills.json", q -> {
            List<Object> groups = new ArrayList<>();
            for (Object g : Json.l(s.data("tv.json"), "home_drills")) {
                List<Object> ps = new ArrayList<>();
                for (Object code : Json.l(g, "codes")) {
                    Map<String, Object> p = program(s, String.valueOf(code));
                    if (p == null) continue;
                    long start = LocalDateTime.parse(Json.s(p, "display_start_datetime"), TV_DATE).toEpochSecond(ZoneOffset.ofHours(9));
                    ps.add(Json.o("program_name", p.get("program_name"), "program_code", p.get("program_code"),
                            "search_meta_tag", p.get("search_meta_tag"), "display_start_datetime", start,
                            "thumb_url", q.origin + "/c/url_prefix_image_drill/" + Json.s(p, "thumbnail")));
                }
                groups.add(Json.o("id", Json.s(g, "id"), "title", Json.s(g, "title"), "programs", ps));
            }
            return etagged(q, Json.o("drills", groups));
        });
        // Movie tab titles, RSS
        r.get("/public/golf_movie_tab/{name}", q -> {
            Object tab = Json.m(content(s, "movie_tabs"), q.v("name"));
            return tab == null ? Http.empty(404) : Http.json(tab);
        });
        for (String feed : new String[]{"news.xml", "column.xml", "column_ad.xml"})
            r.get("/rss/" + feed, q -> Http.text(200, "application/rss+xml; charset=utf-8", rss(s, q.origin, "rss/" + feed)));
        // Tab settings
        r.get("/c/tv_tab_title_url", q -> Http.json(abs(content(s, "tv_tab"), q.origin)));
        r.get("/c/common_tab_title_url", q -> Http.json(abs(content(s, "common_tab"), q.origin)));
        // golf day campaign running or not (for the missing GolfDayCampaignAPI): data/content.json "golf_day_campaign"
        r.get("/v1/golf_day_campaign.json", q -> Http.json(Json.o("campaign", Json.b(s.data("content.json"), "golf_day_campaign"))));
        // Default club distances, hashtags, practice tags
        r.get("/public/property/club_distance.json", q -> Http.json(content(s, "club_distance")));
        r.get("/PhotoScoreHashTag.json", q -> Http.json(Json.o("HashTag", content(s, "hashtags"))));
        r.get("/PracticeDrillSearchTag.json", q -> Http.json(Json.o("practice_drill", content(s, "practice_drill"))));
        // Banners and share images
        r.get("/c/url_gallery_json_url", q -> lastModified(q, content(s, "gallery")));
        r.get("/c/url_banner_scorecard", q -> lastModified(q, content(s, "banner_scorecard")));
        r.get("/c/url_banner_admod", q -> Http.json(abs(content(s, "banner_admob"), q.origin)));
        r.get("/c/url_top_advertising_json", q -> Http.json(abs(content(s, "top_advertising"), q.origin)));
        r.get("/c/url_image_share", q -> lastModified(q, content(s, "image_share")));
        // Pickup news
        r.get("/v1/news/public", q -> {
            List<Object> out = new ArrayList<>();
            long id = 1;
            for (Object n : Json.l(s.data("content.json"), "news")) {
                String at = Rounds.iso(Json.i(n, "update_at", 0));
                out.add(Json.o("id", id++, "title", Json.s(n, "title"), "summary", Json.s(n, "media_name"), "url", q.origin + Json.s(n, "link"),
                        "media_name", Json.s(n, "media_name"), "image", q.origin + Json.s(n, "thumb_url"), "created_at", at, "updated_at", at));
            }
            return Http.json(Json.o("news", out));
        });

        // Drill memo, evaluations
        r.get("/v1/drill_memo/{drill}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> m = s.get("memos", Accounts.uid(u) + "|" + q.v("drill"));
            viewed(s, u, q.v("drill"));
            return Http.json(Json.o("content", m == null ? "" : m.get("content")));
        });
        r.put("/v1/drill_memo/{drill}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            String id = Accounts.uid(u) + "|" + q.v("drill");
            s.t("memos").put(id, Json.o("id", id, "content", q.p("content", ""), "updated_at", Store.now()));
            return Http.json(Json.o("content", q.p("content", "")));
        });
        for (String kind : new String[]{"recommendation", "indeed", "valuable"}) {
            r.get("/v1/drill_evaluation/" + kind + "/{drill}.json", q -> Http.json(evaluation(s, kind, q.v("drill"), Accounts.user(s, q), false)));
            r.put("/v1/drill_evaluation/" + kind + "/{drill}.json", q -> Http.json(evaluation(s, kind, q.v("drill"), Accounts.user(s, q), true)));
        }

        // TV / drill API (relative paths: served at the root, reached from any /c/<base>/)
        r.get("/drill_tv_viewing_history", q -> {
            apiKey(q);
            Map<String, Object> u = Accounts.userOrNull(s, q);
            List<Object> list = new ArrayList<>();
            if (u != null) {
                List<Map<String, Object>> views = s.all("views");
                for (int i = views.size() - 1; i >= 0; i--) {
                    Map<String, Object> v = views.get(i);
                    if (!Accounts.uid(u).equals(v.get("user_id"))) continue;
                    Map<String, Object> p = new LinkedHashMap<>(program(s, Json.s(v, "program_code")));
                    p.put("update_datetime", v.get("at"));
                    p.put("count", "1");
                    list.add(p);
                }
            }
            int limit = q.pi("limit", 20);
            List<Object> page = Rounds.page(list, 1, limit);
            return Http.json(Json.o("count", String.valueOf(page.size()), "list", page));
        });
        r.get("/drill_tv_recommend_list", q -> {
            apiKey(q);
            String cat = q.p("category_code", "");
            List<Object> list = new ArrayList<>();
            for (Object p : programs(s)) {
                if (!cat.isEmpty() && !cat.equals(Json.s(p, "category_code"))) continue;
                if (Json.s(p, "program_code").equals(q.p("spec"))) continue;
                list.add(Json.o("spec_id", q.p("spec", ""), "cref", Json.s(p, "program_id"), "program_code", Json.s(p, "program_code"),
                        "program_name", Json.s(p, "program_name"), "thumbnail", Json.s(p, "thumbnail"), "category_code", Json.s(p, "category_code")));
            }
            List<Object> page = Rounds.page(list, 1, q.pi("num", 10));
            return Http.json(Json.o("count", String.valueOf(page.size()), "list", page));
        });
        r.get("/drill_tv_recommend_correspond", q -> {
            apiKey(q);
            viewed(s, Accounts.userOrNull(s, q), q.p("code"));
            return Http.json(Json.o());
        });
        r.get("/drill_tv_program", q -> {
            apiKey(q);
            Map<String, Object> p = program(s, q.p("program_code"));
            return Http.json(Json.o("count", p == null ? "0" : "1", "list", p == null ? new ArrayList<>() : Json.a(p)));
        });
        r.get("/drill_tv_program_group", q -> {
            apiKey(q);
            List<Object> list = new ArrayList<>();
            for (Object g : Json.l(s.data("tv.json"), "program_groups")) {
                if (!Json.s(g, "program_group_code").equals(q.p("program_group_code"))) continue;
                Map<String, Object> x = new LinkedHashMap<>(Rounds.cast(g));
                int n = 0;
                for (Object p : programs(s)) if (Json.s(g, "program_group_code").equals(Json.s(p, "program_group_code"))) n++;
                x.put("program_count", String.valueOf(n));
                list.add(x);
            }
            return Http.json(Json.o("list", list));
        });
        r.get("/apptop_player_display_group_detail", q -> {
            apiKey(q);
            List<Object> all = Json.l(Json.m(s.data("tv.json"), "movie_lists"), q.p("id", ""));
            List<Object> page = Rounds.page(all, Math.max(1, q.pi("offset", 1)), Math.max(1, q.pi("limit", 10)));
            return etagged(q, Json.o("count", String.valueOf(all.size()), "list", page));
        });
        r.get("/apptop_player_epg_parts", q -> {
            apiKey(q);
            List<Object> epg = Json.l(s.data("tv.json"), "epg");
            return Http.json(Json.o("count", String.valueOf(epg.size()), "list", epg));
        });
        r.get("/drill_display_group", q -> {
            apiKey(q);
            List<Object> groups = Json.l(s.data("tv.json"), "display_groups");
            return Http.json(Json.o("count", String.valueOf(groups.size()), "list", groups));
        });
        r.get("/drill_display_group_detail", q -> {
            apiKey(q);
            List<Object> list = new ArrayList<>();
            for (Object p : programs(s)) if (q.p("id", "").equals(Json.s(p, "display_group"))) list.add(searchItem(p));
            List<Object> page = Rounds.page(list, Math.max(1, q.pi("offset", 1)), 20);
            return Http.json(Json.o("count", (long) list.size(), "list", page));
        });
        r.get("/android_tv_member_data", q -> {
            apiKey(q);
            Map<String, Object> u = Accounts.user(s, q);
            String member = "M" + Accounts.uid(u);
            return Http.json(Json.o("member_id", member, "member_main_id", member));
        });
        r.get("/drill_tv_search", q -> {
            apiKey(q);
            String w = q.p("search_word", "").trim().toLowerCase().replace("#", "");
            List<Object> list = new ArrayList<>();
            for (Object p : programs(s)) {
                String text = (Json.s(p, "program_name") + " " + Json.s(p, "search_meta_tag") + " " + Json.s(p, "contents")).toLowerCase();
                if (w.isEmpty() || text.contains(w)) list.add(searchItem(p));
            }
            return Http.json(Json.o("search_count", (long) list.size(), "search_list", list));
        });
        r.get("/android_tv_recommend_list", q -> {
            apiKey(q);
            List<Object> list = new ArrayList<>();
            for (Object p : programs(s)) list.add(thumb(p, q.p("spec", "")));
            List<Object> page = Rounds.page(list, 1, q.pi("num", 10));
            return Http.json(Json.o("count", String.valueOf(page.size()), "list", page));
        });
        r.get("/c/url_get_movies_end", q -> {
            apiKey(q);
            List<Object> list = new ArrayList<>();
            for (Object p : programs(s)) list.add(thumb(p, q.p("spec", "")));
            return Http.json(Json.o("list", Rounds.page(list, 1, q.pi("num", 10))));
        });
        // TV play list (URL-encoded values)
        r.post("/r/android_tv_play_list_url", q -> {
            apiKey(q);
            Map<String, Object> u = Accounts.userOrNull(s, q);
            String code = q.p("program_code", "");
            Map<String, Object> p = program(s, code);
            if (u == null && !"1".equals(q.p("type"))) return Http.json(400, Json.o("error_status", "1", "error_code", "E0105", "error_msg", enc("Login required")));
            return Http.json(Json.o("play_list_url", enc(q.origin + "/media/" + (code.isEmpty() ? "live" : code) + ".m3u8?v=1"),
                    "device_identifier", enc("stub"), "video_id", enc(p == null ? "" : Json.s(p, "program_id")), "video_code", enc(code),
                    "program_id", enc(p == null ? "" : Json.s(p, "program_id")), "time_line", "", "vast_url", p == null ? "" : enc(q.origin + "/media/vast/" + code), "area_check", "1",
                    "program_name", enc(p == null ? "Live" : Json.s(p, "program_name")), "member_main_id", enc(u == null ? "" : "M" + Accounts.uid(u)),
                    "error_status", "", "error_msg", "", "error_code", ""));
        });
        // The player's media: an HLS master playlist (one 640x360 variant) and its VOD media playlist of 10 s
        // segments (the program's "duration" in seconds, 60 by default; the live one has no end); the VAST of
        // the program's pre-roll ad.
        r.get("/media/{file}", q -> {
            String f = q.v("file");
            if (f.endsWith(".mp4") && program(s, f.substring(0, f.length() - 4)) != null) return Http.bytes("video/mp4", mp4(f.substring(0, f.length() - 4)));
            if (!f.endsWith(".m3u8")) return null;
            String code = f.substring(0, f.length() - 5);
            if (code.endsWith("_360")) {
                String id = code.substring(0, code.length() - 4);
                Map<String, Object> p = program(s, id);
                if (p == null && !id.equals("live")) return Http.err(404, "E0111");
                String d = p == null ? null : Json.s(p, "duration");
                int secs = d == null || d.isEmpty() ? 60 : Integer.parseInt(d);
                StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
                for (int i = 0; i * 10 < secs; i++) b.append("#EXTINF:").append(Math.min(10, secs - i * 10)).append(".0,\nseg").append(i).append(".ts\n");
                // In HLS, a playlist without EXT-X-ENDLIST is live, and the player reloads it to
                // find new segments. Here the live list ("live" has no program, so secs is 60) is
                // always the same six 10 s entries, seg0.ts to seg5.ts, so it never moves forward.
                if (p != null) b.append("#EXT-X-ENDLIST\n");
                return Http.text(200, "application/vnd.apple.mpegurl", b.toString());
            }
            if (program(s, code) == null && !code.equals("live")) return Http.err(404, "E0111");
            return Http.text(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n" + code + "_360.m3u8\n");
        });
        // The vendored player's remote environment (RemoteEnvLoader, raw/application.json EnvironmentURL)
        r.get("/player/environment.json", q -> Http.json(Json.o("homepage", q.origin + "/player/home", "logapi", q.origin + "/player/log", "metaapi", q.origin + "/player/meta")));
        // The metadata of a movie the player's shell downloads (DownloadService: Meta), from the program's fields
        r.get("/player/meta", q -> {
            Map<String, Object> p = program(s, q.p("videoid", ""));
            if (p == null) return Http.err(404, "E0111");
            String d = Json.s(p, "duration");
            return Http.json(Json.o("videoid", Json.s(p, "program_code"), "title", Json.s(p, "program_name"), "description", Json.s(p, "contents"),
                    "duration", d == null || d.isEmpty() ? 60L : Long.parseLong(d), "size", (long) mp4(Json.s(p, "program_code")).length,
                    "thumbnail", q.origin + "/c/url_prefix_image_drill/" + Json.s(p, "thumbnail")));
        });
        r.get("/media/vast/{code}", q -> {
            Map<String, Object> p = program(s, q.v("code"));
            if (p == null) return Http.xml(200, "<VAST version=\"3.0\"><Error>" + q.origin + "/media/vast_error</Error></VAST>");
            return Http.xml(200, "<VAST version=\"3.0\"><Ad id=\"ad-" + Json.s(p, "program_id") + "\"><InLine><AdSystem>stub</AdSystem>"
                    + "<AdTitle>" + Http.esc(Json.s(p, "program_name")) + "</AdTitle><Impression>" + q.origin + "/media/impression</Impression>"
                    + "<Creatives><Creative><Linear><Duration>00:00:15</Duration><MediaFiles>"
                    + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">" + q.origin + "/media/ad.mp4</MediaFile>"
                    + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
        });
        // Push notification content
        r.get("/r/ntf_pg_url_json", q -> Http.json(abs(content(s, "notification_pg"), q.origin)));

        // Reservation plans, course detail
        r.get("/services/api/Gora/GoraPlanSearch/20170623", q -> plans(s, q));
        r.get("/services/api/Gora/GoraGolfCourseDetail/20131113", q -> {
            for (Object c : Json.l(s.data("plans.json"), "courses"))
                if (Json.s(c, "golfCourseId").equals(q.p("golfCourseId")))
                    return Http.json(Json.o("Item", Json.o("golfCourseId", Json.s(c, "golfCourseId"), "golfCourseName", Json.s(c, "golfCourseName"),
                            "reserveCalUrl", q.origin + "/reserve/" + Json.s(c, "golfCourseId"))));
            return Http.json(404, Json.o("error", "not_found", "error_description", "not found"));
        });
        r.get("/reserve/{id}", q -> Http.page("Reservation calendar", "<p>Course " + Http.esc(q.v("id")) + ": choose a date.</p>"));

        // OOB golf service (XML)
        r.get("/r/oob_get_session_api", q -> {
            Map<String, Object> u = s.userByEmail(q.p("username"));
            if (u == null || !q.p("password", "").equals(Json.s(u, "password"))) return Http.xml(200, "<error code=\"1001\">Invalid login</error>");
            return Http.xml(200, "<session>" + s.issueToken(u) + "</session>");
        });
        r.get("/r/oob_course_search_api", q -> {
            String kw = q.p("name", q.p("keywords", "")).toLowerCase();
            StringBuilder b = new StringBuilder();
            int n = 0;
            for (Object c : Courses.clubs(s)) {
                if (!Json.s(c, "name").toLowerCase().contains(kw)) continue;
                n++;
                b.append("<club><name>").append(Http.esc(Json.s(c, "name"))).append("</name><address>").append(Http.esc(Json.s(c, "address")))
                        .append("</address><country>").append(Json.s(c, "country")).append("</country><phone>").append(Json.s(c, "phone"))
                        .append("</phone><url>").append(q.origin).append("/clubs/").append(Json.s(c, "id")).append("</url>");
                for (Object co : Json.l(c, "courses"))
                    b.append("<course><id>").append(Json.s(co, "id")).append("</id><name>").append(Http.esc(Json.s(co, "name"))).append("</name></course>");
                b.append("</club>");
            }
            return Http.xml(200, "<clubs page=\"1\" total=\"" + n + "\">" + b + "</clubs>");
        });
        r.get("/r/oob_course_yardage_api", q -> {
            Map<String, Object> club = Courses.clubOfCourse(s, q.p("course_id"));
            if (club == null) return Http.xml(200, "<error code=\"1002\">Course not found</error>");
            Map<String, Object> course = Courses.course(s, q.p("course_id"));
            StringBuilder b = new StringBuilder("<tees>");
            for (Object t : Json.l(club, "tees")) {
                b.append("<tee><id>").append(Json.s(t, "id")).append("</id><name>").append(Http.esc(Json.s(t, "name"))).append("</name>");
                for (Object h : Courses.holes(club, course, Rounds.cast(t), 1))
                    b.append("<hole><num>").append(Json.s(h, "hole_number")).append("</num><men-par>").append(Json.s(h, "par"))
                            .append("</men-par><women-par>").append(Json.s(h, "women_par")).append("</women-par><men-handicap>")
                            .append(Json.s(h, "handicap")).append("</men-handicap><women-handicap>").append(Json.s(h, "women_handicap"))
                            .append("</women-handicap><distance>").append(Json.s(h, "yard")).append("</distance></hole>");
                b.append("</tee>");
            }
            return Http.xml(200, b.append("</tees>").toString());
        });
        r.get("/r/oob_save_score_hbh_api", q -> {
            Map<String, Object> u = s.userByToken(q.p("session"));
            if (u == null) return Http.xml(200, "<error code=\"1004\">No permission</error>");
            Map<String, Object> sc = q.has("id") && s.get("oob_scores", q.p("id")) != null ? s.get("oob_scores", q.p("id"))
                    : s.add("oob_scores", Json.o("user_id", Accounts.uid(u)));
            if (!Accounts.uid(u).equals(sc.get("user_id"))) return Http.xml(200, "<error code=\"1004\">No permission</error>");
            sc.putAll(q.query);
            sc.remove("session");
            return Http.xml(200, "<score><id>" + sc.get("id") + "</id></score>");
        });

        // TV web pages open with the token; other pages are simple
        r.get("/golf/profile/{id}", q -> {
            Map<String, Object> u = s.get("users", q.v("id"));
            if (u == null) return Http.text(404, "text/html", "<html><body>Not found</body></html>");
            Map<String, Object> t = Rounds.totals(Rounds.select(s, u, new Http.Req()));
            return Http.page(Accounts.displayName(u), "<p>Rounds: " + Json.s(t, "total_round") + "</p><p>Best score: "
                    + Json.s(t, "best_score") + "</p><p>Average: " + Json.s(t, "avg_shot") + "</p>");
        });
    }

    private static String enc(String v) { return URLEncoder.encode(v, StandardCharsets.UTF_8); }

    private static Map<String, Object> searchItem(Object p) {
        return Json.o("search_count", "1", "program_code", Json.s(p, "program_code"), "program_name", Json.s(p, "program_name"),
                "display_start_datetime", Json.s(p, "display_start_datetime"), "display_end_datetime", Json.s(p, "display_end_datetime"),
                "search_meta_tag", Json.s(p, "search_meta_tag"), "thumbnail", Json.s(p, "thumbnail"), "contents", Json.s(p, "contents"),
                "thumbnail2", Json.s(p, "thumbnail2"));
    }

    private static Map<String, Object> thumb(Object p, String spec) {
        return Json.o("program_code", Json.s(p, "program_code"), "program_name", Json.s(p, "program_name"), "category_code", Json.s(p, "category_code"),
                "category_name", Json.s(p, "header"), "thumbnail", Json.s(p, "thumbnail"), "cref", Long.valueOf(Json.s(p, "program_id")), "spec", spec);
    }

    /** Reservation plans of data/plans.json filtered by course ids, area, price, start time, name; sorted; 5 per page. */
    private static Http.Res plans(Store s, Http.Req q) {
        if (q.p("applicationId", "").isEmpty()) return Http.json(400, Json.o("error", "wrong_parameter", "error_description", "applicationId is required"));
        LocalDate day;
        try { day = LocalDate.parse(q.p("playDate", LocalDate.now().toString())); } catch (Exception e) {
            return Http.json(400, Json.o("error", "wrong_parameter", "error_description", "playDate is not valid"));
        }
        boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
        List<String> ids = new ArrayList<>();
        for (String id : q.p("golfCourseId", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        String area = q.p("areaCode", ""), name = q.p("golfCourseName", "").toLowerCase(), start = q.p("startTimeZone", "");
        double max = Double.parseDouble(q.p("maxPrice", "1e9")), min = Double.parseDouble(q.p("minPrice", "0"));
        // the app's search sends the bands of its lists (reserve_search_price_value, reserve_search_time_zone_value):
        // price 1 under 5,000 yen, 2 5,000-8,000, 3 8,000-12,000, 4 over 12,000; time 1 before 8:00, 2 8:00-12:00, 3 from 12:00
        int band = max >= 1 && max <= 4 ? (int) max : 0;
        if (band > 0) {
            min = new double[]{0, 5000, 8000, 12000}[band - 1];
            max = new double[]{4999, 7999, 11999, 1e9}[band - 1];
        }
        int fromHour = 0, toHour = 24;
        if (start.matches("[123]")) {
            fromHour = new int[]{0, 8, 12}[Integer.parseInt(start) - 1];
            toHour = new int[]{8, 12, 24}[Integer.parseInt(start) - 1];
        } else if (!start.isEmpty()) {
            fromHour = Integer.parseInt(start);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object c : Json.l(s.data("plans.json"), "courses")) {
            if (!ids.isEmpty() && !ids.contains(Json.s(c, "golfCourseId"))) continue;
            if (!area.isEmpty() && !inAreas(area, Json.s(c, "areaCode"))) continue;
            if (!name.isEmpty() && !Json.s(c, "golfCourseName").toLowerCase().contains(name)) continue;
            List<Object> infos = new ArrayList<>();
            for (Object p : Json.l(c, "plans")) {
                double price = Json.d(p, "price", 0);
                if (price > max || price < min) continue;
                if (Json.b(p, "weekdays_only") && weekend || Json.b(p, "weekends_only") && !weekend) continue;
                int hour = Json.i(p, "startTimeZone", 0);
                if (hour < fromHour || hour >= toHour) continue;
                Map<String, Object> plan = new LinkedHashMap<>(Rounds.cast(p));
                plan.remove("weekdays_only");
                plan.remove("weekends_only");
                plan.put("callInfo", Json.o("playDate", day.toString(), "stockStatus", 1, "stockCount", 4,
                        "reservePageUrlPC", q.origin + "/reserve/" + Json.s(c, "golfCourseId") + "?plan=" + Json.s(p, "planId") + "&date=" + day,
                        "reservePageUrlMobile", q.origin + "/reserve/" + Json.s(c, "golfCourseId") + "?plan=" + Json.s(p, "planId") + "&date=" + day));
                infos.add(Json.o("plan", plan));
            }
            if (infos.isEmpty()) continue;
            Map<String, Object> item = new LinkedHashMap<>(Rounds.cast(c));
            item.remove("plans");
            item.put("golfCourseImageUrl", q.origin + Json.s(c, "golfCourseImageUrl"));
            item.put("ratingUrlPC", q.origin + "/reserve/" + Json.s(c, "golfCourseId") + "/rating");
            item.put("planInfo", infos);
            items.add(item);
        }
        String sort = q.p("sort", "");
        if (sort.contains("price")) items.sort((a, b) -> Double.compare(minPrice(a), minPrice(b)) * (sort.startsWith("-") ? -1 : 1));
        else if (sort.contains("evaluation")) items.sort((a, b) -> Double.compare(Json.d(b, "evaluation", 0), Json.d(a, "evaluation", 0)));
        int hits = Math.max(1, q.pi("hits", 5)), page = Math.max(1, q.pi("page", 1));
        List<Object> wrapped = new ArrayList<>();
        for (Map<String, Object> it : items) wrapped.add(Json.o("Item", it));
        List<Object> pageItems = Rounds.page(wrapped, page, hits);
        int first = pageItems.isEmpty() ? 0 : (page - 1) * hits + 1;
        return Http.text(200, "application/json; charset=utf-8", Json.write(Json.o("count", (long) items.size(), "page", (long) page,
                "first", (long) first, "last", (long) (first == 0 ? 0 : first + pageItems.size() - 1),
                "hits", (long) pageItems.size(), "pageCount", (long) Math.max(1, (items.size() + hits - 1) / hits), "Items", pageItems)));
    }

    /** Whether a prefecture code ("08") is one of the comma-separated codes the app sends ("8,12"). */
    private static boolean inAreas(String areas, String code) {
        for (String a : areas.split(","))
            if (!a.trim().isEmpty() && a.trim().replaceFirst("^0+", "").equals(code.replaceFirst("^0+", ""))) return true;
        return false;
    }

    private static double minPrice(Map<String, Object> item) {
        double m = Double.MAX_VALUE;
        for (Object pi : Json.l(item, "planInfo")) m = Math.min(m, Json.d(Json.m(pi, "plan"), "price", 0));
        return m;
    }

    /** A program's movie file: an MP4 "ftyp" box and an "mdat" box holding the program code. */
    static byte[] mp4(String code) {
        byte[] c = code.getBytes(StandardCharsets.UTF_8);
        // The result holds only two boxes. The first is an ftyp box of 20 bytes: its size, "ftyp",
        // major brand isom, minor version 0x200 and one compatible brand. The second is an mdat
        // box whose payload is the code's UTF-8 bytes, and its size counts its 8-byte header. For
        // example, code "abc" gives an mdat size of 11 and 31 bytes in all. With no moov box there
        // are no tracks, so unlike a real MP4 movie this file cannot be decoded or played.
        return java.nio.ByteBuffer.allocate(28 + c.length).putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(8 + c.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(c).array();
    }

    /** Anything without a route: web pages and images the app opens, else 404. */
    static Http.Res fallback(Store s, Http.Req q, String path) {
        String p = path.toLowerCase();
        if (!q.method.equals("GET") && !q.method.equals("HEAD")) return Http.err(404, "E0111");
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.startsWith("/img/")
                || p.startsWith("/c/url_prefix_image_drill") || p.startsWith("/c/url_load_image") || p.startsWith("/c/url_get_navi_img"))
            return Http.bytes("image/png", Media.PNG).header("Last-Modified", "Mon, 01 Apr 2024 00:00:00 GMT");
        if (p.startsWith("/c/") || p.startsWith("/r/") || p.startsWith("/h/") || p.startsWith("/pages/") || p.startsWith("/media/")) {
            String[] parts = path.split("/");
            String name = parts.length > 2 ? parts[2] : path;
            StringBuilder b = new StringBuilder("<p id=\"path\">" + Http.esc(path) + "</p>");
            Map<String, Object> u = Accounts.userOrNull(s, q);
            b.append("<p id=\"user\">").append(u == null ? "not signed in" : "signed in as " + Http.esc(Accounts.displayName(u))).append("</p>");
            return Http.page(name.replace('_', ' '), b.toString());
        }
        return Http.err(404, "E0111");
    }
}
