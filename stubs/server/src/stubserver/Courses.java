// Replacement server (a stand-in for the app's back ends, which can't be had here): golf clubs, courses, holes, tees.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Course data from data/clubs.json: club search, club info, holes with coordinates, tees, course maps. */
final class Courses {
    private Courses() {}

    static List<Object> clubs(Store s) { return Json.l(s.data("clubs.json"), "clubs"); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> club(Store s, String id) {
        for (Object c : clubs(s)) if (String.valueOf(id).equals(Json.s(c, "id"))) return (Map<String, Object>) c;
        return null;
    }

    /** The club holding a course id, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> clubOfCourse(Store s, String courseId) {
        for (Object c : clubs(s))
            for (Object co : Json.l(c, "courses")) if (String.valueOf(courseId).equals(Json.s(co, "id"))) return (Map<String, Object>) c;
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> course(Store s, String courseId) {
        for (Object c : clubs(s))
            for (Object co : Json.l(c, "courses")) if (String.valueOf(courseId).equals(Json.s(co, "id"))) return (Map<String, Object>) co;
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> tee(Map<String, Object> club, String teeId) {
        List<Object> tees = Json.l(club, "tees");
        for (Object t : tees) if (String.valueOf(teeId).equals(Json.s(t, "id"))) return (Map<String, Object>) t;
        for (Object t : tees) if (Json.d(t, "factor", 0) == 1.0) return (Map<String, Object>) t;
        return tees.isEmpty() ? Json.o("id", "", "name", "", "factor", 1.0) : (Map<String, Object>) tees.get(0);
    }

    /** Holes of a course as the score download and agency request carry them. */
    static List<Object> holes(Map<String, Object> club, Map<String, Object> course, Map<String, Object> tee, int firstNumber) {
        List<Object> out = new ArrayList<>();
        List<Object> par = Json.l(course, "par"), yard = Json.l(course, "yard"), hcp = Json.l(course, "hcp");
        double f = Json.d(tee, "factor", 1.0);
        for (int i = 0; i < par.size(); i++) {
            double[] ll = holeLatLng(club, Json.s(course, "id"), i);
            long p = ((Number) par.get(i)).longValue();
            long h = ((Number) hcp.get(i)).longValue();
            out.add(Json.o("hole_number", (long) (firstNumber + i), "par", p, "women_par", p,
                    "yard", Math.round(((Number) yard.get(i)).doubleValue() * f), "handicap", h, "women_handicap", h,
                    "lng", ll[1], "lat", ll[0]));
        }
        return out;
    }

    /** Green position of hole i: holes are laid out on a ring around the club house. */
    static double[] holeLatLng(Map<String, Object> club, String courseId, int i) {
        double a = Math.toRadians(i * 20 + (courseId.hashCode() & 0xff));
        double r = 0.003 + 0.0004 * (i % 3);
        return new double[]{round6(Json.d(club, "lat", 0) + r * Math.cos(a)), round6(Json.d(club, "lng", 0) + r * Math.sin(a))};
    }

    private static double round6(double v) { return Math.round(v * 1e6) / 1e6; }

    /** Club as GET URL_GET_CLUB_INFO and the club search return it. */
    static Map<String, Object> info(Map<String, Object> club, String origin, Double lat, Double lng) {
        List<Object> courses = new ArrayList<>();
        for (Object co : Json.l(club, "courses")) {
            List<Object> hs = new ArrayList<>();
            List<Object> par = Json.l(co, "par");
            for (int i = 0; i < par.size(); i++) hs.add(Json.o("num", (long) (i + 1), "men_par", par.get(i)));
            courses.add(Json.o("id", Json.s(co, "id"), "name", Json.s(co, "name"), "hole_count", (long) par.size(), "holes", hs));
        }
        return Json.o("id", Json.s(club, "id"), "ext_type", "YourGolf2", "name", club.get("name"), "country", club.get("country"),
                "state", club.get("state"), "city", club.get("city"), "address", club.get("address"),
                "url", origin + "/clubs/" + Json.s(club, "id"), "phone", club.get("phone"),
                "distance", lat == null ? "" : String.valueOf(Math.round(distanceKm(club, lat, lng) * 1000)),
                "loc", Json.a(club.get("lat"), club.get("lng")), "lat", club.get("lat"), "lng", club.get("lng"),
                "rakuten_id", club.get("rakuten_id"), "courses", courses);
    }

    /** Club as it sits inside a round (round.club of the score download and of an agency request). */
    static Map<String, Object> roundClub(Map<String, Object> club, String origin) {
        return Json.o("name", club.get("name"), "country", club.get("country"), "state", club.get("state"),
                "city", club.get("city"), "address", club.get("address"), "url", origin + "/clubs/" + Json.s(club, "id"),
                "phone", club.get("phone"), "lng", club.get("lng"), "lat", club.get("lat"), "distance", "",
                "ext_type", "YourGolf2", "ext_id", Json.s(club, "id"));
    }

    static double distanceKm(Map<String, Object> club, double lat, double lng) {
        double dLat = Math.toRadians(Json.d(club, "lat", 0) - lat), dLng = Math.toRadians(Json.d(club, "lng", 0) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Json.d(club, "lat", 0)))
                * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The navi data's (ZDC) courses are nines: an 18-hole course is two of them, its id with 1 or 2 appended. */
    static long nineId(Map<String, Object> course, int nine) {
        return Json.l(course, "par").size() > 9 ? Long.valueOf(Json.s(course, "id")) * 10 + nine + 1 : Long.valueOf(Json.s(course, "id"));
    }

    /** GPS navi data of a club's courses (navi_map, the GolfInfo model): tee and green of every hole. */
    static Map<String, Object> naviMap(Map<String, Object> club) {
        List<Object> courses = new ArrayList<>();
        for (Object co : Json.l(club, "courses")) {
            @SuppressWarnings("unchecked") Map<String, Object> course = (Map<String, Object>) co;
            for (int nine = 0; nine * 9 < Json.l(course, "par").size(); nine++) {
            List<Object> holes = new ArrayList<>();
            for (int i = nine * 9; i < Math.min(nine * 9 + 9, Json.l(course, "par").size()); i++) {
                NaviHole h = NaviHole.of(club, course, i);
                holes.add(Json.o("hole_notation", (long) (i + 1), "hole_no", (long) (i + 1), "green_num", 1L,
                        "par_count", Json.l(course, "par").get(i), "tee_num", 1L,
                        "tee_info", Json.o("center_lat", h.tee[0], "center_lon", h.tee[1], "rad", 0L),
                        "hazard_num", 0L, "hazard_info", new ArrayList<>(),
                        "green_info", Json.a(Json.o("center_lat", h.green[0], "center_lon", h.green[1],
                                "edge_lat", round6(h.green[0] + 0.0001), "edge_lon", h.green[1]))));
            }
            courses.add(Json.o("course_id", nineId(course, nine), "course_name_f", Json.s(course, "name"),
                    "hole_num", String.valueOf(holes.size()), "hole_info", holes));
            }
        }
        return Json.o("valid_flag", 1L, "area_id", (long) Json.i(club, "area_code", 0), "golf_id", Long.valueOf(Json.s(club, "id")),
                "golf_name_f", Json.s(club, "name"), "course_num", (long) courses.size(), "course_info", courses);
    }

    /** Picture layout of every hole (navi_map_layout): picture name, its corners and the lat/lng <-> pixel transforms. */
    static Map<String, Object> naviLayout(Map<String, Object> club) {
        List<Object> courses = new ArrayList<>();
        for (Object co : Json.l(club, "courses")) {
            @SuppressWarnings("unchecked") Map<String, Object> course = (Map<String, Object>) co;
            for (int nine = 0; nine * 9 < Json.l(course, "par").size(); nine++) {
            List<Object> holes = new ArrayList<>();
            for (int i = nine * 9; i < Math.min(nine * 9 + 9, Json.l(course, "par").size()); i++) {
                NaviHole h = NaviHole.of(club, course, i);
                Map<String, Object> corners = Json.o("lu_lon", h.minLng, "lu_lat", h.maxLat, "ru_lon", h.maxLng, "ru_lat", h.maxLat,
                        "rd_lon", h.maxLng, "rd_lat", h.minLat, "ld_lon", h.minLng, "ld_lat", h.minLat);
                holes.add(Json.o("hole_no", (long) (i + 1), "layout_info", Json.o(
                        "picture_name", Json.s(course, "id") + "_" + (i + 1) + ".png", "angle", 0.0,
                        "picture_domain", corners, "hole_domain", corners, "m_per_p", h.metersPerPixel,
                        "y_per_p", h.metersPerPixel * 1.09361,
                        "procession_1", Json.a(h.sx, 0.0, -h.sx * h.minLng, 0.0, -h.sy, h.sy * h.maxLat),
                        "procession_2", Json.a(1 / h.sx, 0.0, h.minLng, 0.0, -1 / h.sy, h.maxLat))));
            }
            courses.add(Json.o("course_id", nineId(course, nine), "course_name_f", Json.s(course, "name"),
                    "hole_num", (long) holes.size(), "hole_info", holes));
            }
        }
        return Json.o("area_id", (long) Json.i(club, "area_code", 0), "golf_id", Long.valueOf(Json.s(club, "id")),
                "golf_name_f", Json.s(club, "name"), "course_num", (long) courses.size(), "course_info", courses);
    }

    /**
     * One hole laid out for GPS navi: the green where holeLatLng puts it, the tee the hole's
     * (regular) yards away from it towards the club house, and a north-up picture 300 px wide
     * around both with 40 m to spare.
     */
    static final class NaviHole {
        static final int WIDTH = 300;
        double[] green, tee;
        double minLat, maxLat, minLng, maxLng, sx, sy, metersPerPixel;

        static NaviHole of(Map<String, Object> club, Map<String, Object> course, int i) {
            NaviHole h = new NaviHole();
            h.green = holeLatLng(club, Json.s(course, "id"), i);
            double meters = ((Number) Json.l(course, "yard").get(i)).doubleValue() * 0.9144;
            double mLat = 111320, mLng = 111320 * Math.cos(Math.toRadians(h.green[0]));
            double dy = (Json.d(club, "lat", 0) - h.green[0]) * mLat, dx = (Json.d(club, "lng", 0) - h.green[1]) * mLng;
            double len = Math.max(1e-9, Math.hypot(dx, dy));
            h.tee = new double[]{round6(h.green[0] + meters * dy / len / mLat), round6(h.green[1] + meters * dx / len / mLng)};
            double margin = 40;
            h.minLat = Math.min(h.green[0], h.tee[0]) - margin / mLat;
            h.maxLat = Math.max(h.green[0], h.tee[0]) + margin / mLat;
            h.minLng = Math.min(h.green[1], h.tee[1]) - margin / mLng;
            h.maxLng = Math.max(h.green[1], h.tee[1]) + margin / mLng;
            double widthMeters = (h.maxLng - h.minLng) * mLng;
            h.metersPerPixel = widthMeters / WIDTH;
            h.sx = WIDTH / (h.maxLng - h.minLng);
            h.sy = mLat / h.metersPerPixel;
            return h;
        }

        /** Picture size in pixels. */
        int[] size() {
            return new int[]{WIDTH, (int) Math.round((maxLat - minLat) * sy)};
        }
    }

    static void routes(Router r, Store s) {
        // Club info (no token)
        r.get("/c/url_get_club_info/{id}", q -> {
            Map<String, Object> club = club(s, q.v("id"));
            if (club == null) club = clubOfCourse(s, q.v("id"));
            if (club == null) throw Http.fail(400, "E0111");
            return Http.json(info(club, q.origin, null, null));
        });
        // course search by name, area or position (for the missing SearchCourse / CourseSearchJsonAPI)
        r.get("/v1/clubs/search.json", q -> {
            String kw = q.p("keywords", q.p("keyword", "")).trim().toLowerCase();
            String area = q.p("state", q.p("area", "")).trim().toLowerCase();
            String country = q.p("country", "").trim().toLowerCase();
            Double lat = q.has("lat") ? Double.valueOf(q.p("lat")) : null, lng = q.has("lng") ? Double.valueOf(q.p("lng")) : null;
            double radius = q.has("radius") ? Double.parseDouble(q.p("radius")) : 200;
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Object o : clubs(s)) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                String text = (Json.s(c, "name") + " " + Json.s(c, "city") + " " + Json.s(c, "state") + " " + Json.s(c, "address")).toLowerCase();
                for (Object co : Json.l(c, "courses")) text += " " + Json.s(co, "name").toLowerCase();
                boolean ok = true;
                for (String w : kw.split("\\s+")) if (!w.isEmpty() && !text.contains(w)) ok = false;
                if (!area.isEmpty() && !Json.s(c, "state").toLowerCase().equals(area) && !area.equals(Json.s(c, "area_code"))) ok = false;
                if (!country.isEmpty() && !Json.s(c, "country").toLowerCase().equals(country)) ok = false;
                if (lat != null && lng != null && distanceKm(c, lat, lng) > radius) ok = false;
                if (ok) hits.add(c);
            }
            if (lat != null && lng != null) hits.sort((a, b) -> Double.compare(distanceKm(a, lat, lng), distanceKm(b, lat, lng)));
            int page = Math.max(1, q.pi("page", 1)), size = Math.max(1, q.pi("page_size", 20));
            List<Object> out = new ArrayList<>();
            for (Object c : Rounds.page(new ArrayList<>(hits), page, size)) {
                @SuppressWarnings("unchecked") Map<String, Object> club = (Map<String, Object>) c;
                out.add(info(club, q.origin, lat, lng));
            }
            return Http.json(Json.o("clubs", out, "total", (long) hits.size(), "current_page", (long) page,
                    "total_pages", (long) Math.max(1, (hits.size() + size - 1) / size)));
        });
        // clubs the user has played, last played first (HistoryClubAPI; only_yourgolf2 changes nothing: all clubs here are YourGolf2)
        r.get("/v1/clubs/history.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> played = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> x : Rounds.ofUser(s, Accounts.uid(u))) {
                Rounds.Card card = Rounds.card(x, null);
                Map<String, Object> club = card == null ? null : club(s, card.clubId);
                if (club == null || seen.contains(Json.s(club, "id"))) continue;
                seen.add(Json.s(club, "id"));
                played.add(club);
            }
            int page = Math.max(1, q.pi("page", 1)), size = Math.max(1, q.pi("page_size", 20));
            List<Object> out = new ArrayList<>();
            for (Object c : Rounds.page(played, page, size)) {
                @SuppressWarnings("unchecked") Map<String, Object> club = (Map<String, Object>) c;
                out.add(info(club, q.origin, null, null));
            }
            return Http.json(Json.o("clubs", out, "total", (long) played.size(), "current_page", (long) page,
                    "total_pages", (long) Math.max(1, (played.size() + size - 1) / size)));
        });
        // tees of a course with their holes (for the missing YourGolfTeeDetailsJsonAPI)
        r.get("/v1/courses/{id}/tees.json", q -> {
            Map<String, Object> club = clubOfCourse(s, q.v("id"));
            if (club == null) throw Http.fail(400, "E0111");
            Map<String, Object> course = course(s, q.v("id"));
            List<Object> tees = new ArrayList<>();
            for (Object t : Json.l(club, "tees")) {
                @SuppressWarnings("unchecked") Map<String, Object> tee = (Map<String, Object>) t;
                tees.add(Json.o("id", tee.get("id"), "name", tee.get("name"), "holes", holes(club, course, tee, 1)));
            }
            return Http.json(Json.o("course_id", q.v("id"), "tees", tees));
        });
        // Course map when a round starts, with the GPS navi data of the club
        r.get("/c/url_get_course_map/{id}", q -> {
            Map<String, Object> club = clubOfCourse(s, q.v("id"));
            if (club == null) throw Http.fail(400, "E0136");
            List<Object> maps = new ArrayList<>();
            Map<String, Object> course = course(s, q.v("id"));
            for (int nine = 0; nine * 9 < Json.l(course, "par").size(); nine++) {
                List<Object> holesFor = new ArrayList<>();
                for (int i = nine * 9 + 1; i <= Math.min(nine * 9 + 9, Json.l(course, "par").size()); i++) holesFor.add((long) i);
                maps.add(Json.o("club_id", Long.valueOf(Json.s(club, "id")), "course_id", nineId(course, nine), "holes_for", holesFor));
            }
            return Http.json(Json.o("zdc_courses", "true".equals(q.p("zdc_info")) ? maps : null, "golf_day_courses", maps,
                    "navi_map", naviMap(club), "navi_map_layout", naviLayout(club)));
        });
        // GPS navi hole pictures (URL_GET_NAVI_IMG + area_golf folder + picture_name): plain pictures of the layout's size
        r.get("/c/url_get_navi_img/{folder}/{file}", q -> {
            String[] f = q.v("file").replace(".png", "").split("_");
            Map<String, Object> club = clubOfCourse(s, f[0]);
            if (club == null || f.length != 2) return Http.text(404, "text/plain", "not found");
            int[] size = NaviHole.of(club, course(s, f[0]), Integer.parseInt(f[1]) - 1).size();
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size[0], size[1], java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x3c8d2f));
            g.fillRect(0, 0, size[0], size[1]);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return Http.bytes("image/png", out.toByteArray());
        });
        // Courses and holes of a club for secret-hole setup (array)
        r.get("/c/url_live_course_hole/{id}", q -> {
            Accounts.user(s, q);
            Map<String, Object> club = club(s, q.v("id"));
            if (club == null) throw Http.fail(404, "E0138");
            List<Object> out = new ArrayList<>();
            for (Object co : Json.l(club, "courses")) {
                List<Object> par = Json.l(co, "par");
                if ("true".equals(q.p("only_18_course")) && par.size() != 18) continue;
                List<Object> hs = new ArrayList<>();
                for (int i = 0; i < par.size(); i++) hs.add(Json.o("hole_num", (long) (i + 1), "par", par.get(i)));
                out.add(Json.o("id", Json.s(co, "id"), "name", Json.s(co, "name"), "holes", hs));
            }
            return Http.json(out);
        });
        // club page (club url + "?clubs_header=1"), with the average score of the rounds played there (per 18, as URL_GN_AVG_USER)
        r.get("/clubs/{id}", q -> {
            Map<String, Object> club = club(s, q.v("id"));
            if (club == null) return Http.text(404, "text/html", "<html><body>Not found</body></html>");
            double sum = 0;
            int n = 0;
            for (Map<String, Object> x : s.all("rounds")) {
                Rounds.Card c = Json.b(x, "deleted") ? null : Rounds.card(x, null);
                if (c != null && !c.holes.isEmpty() && q.v("id").equals(c.clubId)) { sum += c.per18(); n++; }
            }
            return Http.page(Json.s(club, "name"), "<p>" + Http.esc(Json.s(club, "address")) + "</p><p>Tel "
                    + Http.esc(Json.s(club, "phone")) + "</p><p>Average score " + (n == 0 ? "-" : Rounds.fmt1(sum / n))
                    + " (" + n + " rounds)</p>");
        });
    }
}
