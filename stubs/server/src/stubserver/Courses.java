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

    /** Holes of a course as the score download (E58) and agency request (E63) carry them. */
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

    /** Club as GET URL_GET_CLUB_INFO (E60) and the club search return it. */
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

    /** Club as it sits inside a round (E58 round.club, E63 round.club). */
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

    static void routes(Router r, Store s) {
        // E60 club info (no token)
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
        // E59 course map when a round starts (no GPS navi layouts are held)
        r.get("/c/url_get_course_map/{id}", q -> {
            Map<String, Object> club = clubOfCourse(s, q.v("id"));
            if (club == null) throw Http.fail(400, "E0136");
            List<Object> maps = new ArrayList<>();
            Map<String, Object> course = course(s, q.v("id"));
            List<Object> holesFor = new ArrayList<>();
            for (int i = 1; i <= Json.l(course, "par").size(); i++) holesFor.add((long) i);
            maps.add(Json.o("club_id", Long.valueOf(Json.s(club, "id")), "course_id", Long.valueOf(q.v("id")), "holes_for", holesFor));
            return Http.json(Json.o("zdc_courses", "true".equals(q.p("zdc_info")) ? maps : null, "golf_day_courses", maps));
        });
        // E72 courses and holes of a club for secret-hole setup (array)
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
        // club page (club url + "?clubs_header=1")
        r.get("/clubs/{id}", q -> {
            Map<String, Object> club = club(s, q.v("id"));
            if (club == null) return Http.text(404, "text/html", "<html><body>Not found</body></html>");
            return Http.page(Json.s(club, "name"), "<p>" + Http.esc(Json.s(club, "address")) + "</p><p>Tel "
                    + Http.esc(Json.s(club, "phone")) + "</p>");
        });
    }
}
