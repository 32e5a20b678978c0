// Replacement server (a stand-in for the app's back ends, which can't be had here): rounds, score cards, history, statistics.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A round is kept as the score download JSON ({round, holes, holes_extra?, players}) plus its owner,
 * category, memo and agency request. Lists, summaries and every statistic are computed from what is held.
 */
final class Rounds {
    private Rounds() {}

    // ---------------------------------------------------------------- helpers

    static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Rounds of a user (deleted left out), newest play date first. */
    static List<Map<String, Object>> ofUser(Store s, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.all("rounds"))
            if (userId.equals(r.get("user_id")) && !Json.b(r, "deleted")) out.add(r);
        out.sort((a, b) -> Long.compare(playEpoch(b), playEpoch(a)));
        return out;
    }

    static Map<String, Object> doc(Map<String, Object> round) { return Json.m(round, "doc"); }

    static long playEpoch(Map<String, Object> round) { return epoch(Json.s(Json.m(doc(round), "round"), "play_date")); }

    /** Seconds since 1970 of an ISO date ("+00:00", "Z", "+0900" or none), or of a number (s or ms). */
    static long epoch(String v) {
        if (v == null || v.isEmpty()) return 0;
        try {
            double d = Double.parseDouble(v);
            return d > 1e11 ? (long) (d / 1000) : (long) d;
        } catch (NumberFormatException ignored) { }
        String t = v.trim().replace(' ', 'T');
        if (t.matches(".*[+-]\\d{4}$")) t = t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2);
        try { return OffsetDateTime.parse(t).toEpochSecond(); } catch (Exception ignored) { }
        try { return Instant.parse(t).getEpochSecond(); } catch (Exception ignored) { }
        try { return java.time.LocalDateTime.parse(t).toEpochSecond(ZoneOffset.UTC); } catch (Exception ignored) { }
        try { return LocalDate.parse(t.substring(0, Math.min(10, t.length()))).atStartOfDay().toEpochSecond(ZoneOffset.UTC); } catch (Exception e) { return 0; }
    }

    static String iso(long epochSeconds) { return Store.ISO.format(Instant.ofEpochSecond(epochSeconds)); }

    /** Player of a round: the given player id, else the owner (owner_flag), else the first. */
    static Map<String, Object> player(Map<String, Object> round, String playerId) {
        List<Object> ps = Json.l(doc(round), "players");
        for (Object p : ps) if (playerId != null && playerId.equals(Json.s(p, "id"))) return cast(p);
        if (playerId != null) return null;
        for (Object p : ps) if (Json.b(p, "owner_flag")) return cast(p);
        return ps.isEmpty() ? null : cast(ps.get(0));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    /** One player's card: per hole par/score/putt/fairway/sand, totals, round type (holes / 18). */
    static Card card(Map<String, Object> round, String playerId) {
        Map<String, Object> p = player(round, playerId);
        if (p == null) return null;
        Card c = new Card();
        c.round = round;
        Map<String, Object> d = doc(round);
        Map<String, Object> r = Json.m(d, "round");
        Map<Long, Map<String, Object>> holes = new TreeMap<>();
        for (Object h : Json.l(d, "holes")) holes.put((long) Json.i(h, "hole_number", 0), cast(h));
        Map<Long, Map<String, Object>> extra = new TreeMap<>();
        for (Object h : Json.l(d, "holes_extra")) extra.put((long) Json.i(h, "hole_number", 0), cast(h));
        addHoles(c, Json.l(p, "scores"), holes);
        addHoles(c, Json.l(p, "scores_extra"), extra.isEmpty() ? holes : extra);
        c.courseHoles = holes.size() + extra.size();
        c.roundType = c.courseHoles <= 9 ? 0.5 : c.courseHoles <= 18 ? 1.0 : 1.5;
        c.clubName = Json.s(Json.m(r, "club"), "name");
        c.courseName = Json.s(Json.m(r, "course"), "name");
        if (Json.m(r, "course_extra") != null) c.courseName += "/" + Json.s(Json.m(r, "course_extra"), "name");
        c.courseId = Json.s(Json.m(r, "course"), "ext_id");
        c.state = Json.s(Json.m(r, "club"), "state");
        c.clubId = Json.s(Json.m(r, "club"), "ext_id");
        c.epoch = epoch(Json.s(r, "play_date"));
        for (Map<String, Object> h : holes.values()) c.yards += Json.i(h, "yard", 0);
        for (Map<String, Object> h : extra.values()) c.yards += Json.i(h, "yard", 0);
        return c;
    }

    private static void addHoles(Card c, List<Object> scores, Map<Long, Map<String, Object>> holes) {
        for (Object sc : scores) {
            int score = Json.i(sc, "hole_score", 0);
            if (score <= 0 && Json.i(sc, "total_shot", 0) > 0) { addHalf(c, cast(sc), holes); continue; }
            if (score <= 0) continue;
            Map<String, Object> h = holes.get((long) Json.i(sc, "hole_number", 0));
            Hole x = new Hole();
            x.par = h == null ? 4 : Json.i(h, "par", 4);
            x.score = score;
            x.putt = putts(cast(sc));
            x.fairway = Json.s(sc, "fairway");
            x.sand = Json.b(sc, "sand_shot");
            c.holes.add(x);
            c.total += score;
            if (x.putt >= 0) c.putts += x.putt; else c.puttKnown = false;
            if (Json.b(sc, "putt_disabled")) c.puttKnown = false;
        }
    }

    /** A half-round total (hole_name "1-9" or "10-18", total_shot): one entry with the par of those nine holes, putts unknown. */
    private static void addHalf(Card c, Map<String, Object> sc, Map<Long, Map<String, Object>> holes) {
        int first = Json.i(sc, "hole_number", 1) >= 10 ? 10 : 1;
        Hole x = new Hole();
        for (long n = first; n < first + 9; n++) {
            Map<String, Object> h = holes.get(n);
            x.par += h == null ? 4 : Json.i(h, "par", 4);
        }
        x.score = Json.i(sc, "total_shot", 0);
        x.putt = -1;
        c.holes.add(x);
        c.total += x.score;
        c.puttKnown = false;
    }

    /** Putts of a hole: its "putt" value, else the number of score_details whose shot_result is a putt or whose club is the
     *  putter (the app stores it as "ptt", short name "pt"); -1 if unknown. */
    static int putts(Map<String, Object> sc) {
        if (sc.get("putt") != null && !"".equals(sc.get("putt"))) return Json.i(sc, "putt", -1);
        int n = 0;
        boolean any = false;
        for (Object d : Json.l(sc, "score_details")) {
            any = true;
            String res = String.valueOf(Json.s(d, "shot_result")).toLowerCase();
            String club = String.valueOf(Json.s(d, "club")).toLowerCase();
            if (res.contains("putt") || res.contains("パット") || club.equals("pt") || club.equals("ptt")) n++;
        }
        return any ? n : -1;
    }

    static final class Hole {
        int par, score, putt;
        String fairway;
        boolean sand;
    }

    static final class Card {
        Map<String, Object> round;
        final List<Hole> holes = new ArrayList<>();
        int total, putts, courseHoles, yards;
        boolean puttKnown = true;
        double roundType;
        String clubName, courseName, courseId, clubId, state;
        long epoch;

        String id() { return Json.s(round, "id"); }

        /** Score scaled to 18 holes. */
        double per18() { return roundType == 0 ? total : total / roundType; }
    }

    /** The rounds a list/statistics request selects: year, last_month, from/to, course, category, round_type, limit. */
    static List<Card> select(Store s, Map<String, Object> user, Http.Req q) {
        String playerId = q.p("player_id");
        List<Map<String, Object>> rounds;
        String who = Accounts.uid(user);
        String pick = null;
        if (playerId != null && !playerId.isEmpty()) {
            Map<String, Object> pl = s.get("players", playerId);
            if (pl != null && pl.get("real_user") != null && !who.equals(pl.get("real_user"))) {
                rounds = ofUser(s, Json.s(pl, "real_user"));
            } else {
                rounds = ofUser(s, who);
                if (pl != null && !Json.b(pl, "self")) pick = playerId;
            }
        } else rounds = ofUser(s, who);
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        int year = q.pi("year", 0), lastMonth = q.pi("last_month", 0);
        if (year > 0) {
            from = LocalDate.of(year, 1, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            to = LocalDate.of(year + 1, 1, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        } else if (lastMonth > 0) {
            from = OffsetDateTime.now(ZoneOffset.UTC).minusMonths(lastMonth).toEpochSecond();
        }
        if (q.has("from") && !q.p("from").isEmpty()) from = Math.max(from, epoch(q.p("from")));
        if (q.has("to") && !q.p("to").isEmpty()) to = Math.min(to, epoch(q.p("to")));
        String course = q.p("course_id", q.p("course_ext_id", ""));
        String category = q.p("category", "");
        String types = q.p("round_type", "all");
        boolean only18 = "1".equals(q.p("only_played_18_holes"));
        List<Card> out = new ArrayList<>();
        for (Map<String, Object> r : rounds) {
            Card c = card(r, pick);
            if (c == null) continue;
            if (c.epoch < from || c.epoch >= to) continue;
            if (!course.isEmpty() && !course.equals(c.courseId) && !course.equals(c.clubId)) continue;
            if (!category.isEmpty() && !category.equals("all") && !category.equals("-1") && !category.equals(Json.s(r, "category"))) continue;
            if (!types.isEmpty() && !types.equals("all")) {
                boolean ok = false;
                for (String t : types.split(",")) try { if (Double.parseDouble(t.trim()) == c.roundType) ok = true; } catch (NumberFormatException ignored) { }
                if (!ok) continue;
            }
            if (only18 && c.roundType != 1.0) continue;
            out.add(c);
        }
        int limit = q.pi("limit", 0);
        if (limit > 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, limit));
        return out;
    }

    static String fmt1(double v) { return String.format(java.util.Locale.ROOT, "%.1f", v); }

    static double r1(double v) { return Math.round(v * 10) / 10.0; }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    /** Totals: average, best, last score with round ids. */
    static Map<String, Object> totals(List<Card> cards) {
        double sum = 0, types = 0;
        Card best = null;
        for (Card c : cards) {
            sum += c.per18();
            types += c.roundType;
            if (c.roundType == 1.0 && (best == null || c.total < best.total)) best = c;
        }
        if (best == null) for (Card c : cards) if (best == null || c.per18() < best.per18()) best = c;
        Card last = cards.isEmpty() ? null : cards.get(0);
        double putts = 0;
        int pc = 0;
        for (Card c : cards) if (c.puttKnown && !c.holes.isEmpty()) { putts += c.putts / c.roundType; pc++; }
        return Json.o("avg_shot", cards.isEmpty() ? "0" : fmt1(sum / cards.size()),
                "avg_putt", pc == 0 ? "0" : fmt1(putts / pc),
                "best_score", best == null ? "0" : String.valueOf(best.total),
                "last_score", last == null ? "0" : String.valueOf(last.total),
                "total_round_type", types == Math.rint(types) ? String.valueOf((long) types) : String.valueOf(types),
                "total_round", String.valueOf(cards.size()),
                "extra", Json.o("best_score_round_id", best == null ? "" : best.id(), "last_score_round_id", last == null ? "" : last.id()));
    }

    /** Rates and averages of the analysis screens; rates are fractions (0..1): the screens multiply them by 100. */
    static Map<String, Object> analysis(List<Card> cards) {
        Map<String, Object> a = new LinkedHashMap<>();
        int holes = 0, parOn = 0, bogeyOn = 0, puttHoles = 0, puttSum = 0, parOnPutt = 0, bogeyOnPutt = 0, otherPutt = 0, otherN = 0;
        int[] byDiff = new int[6];
        int[] putDist = new int[5];
        int[] nPar = new int[6], shotPar = new int[6], puttPar = new int[6], puttNPar = new int[6], onPar = new int[6], bogeyPar = new int[6];
        int notOn = 0, recovered = 0, sand = 0, sandSaved = 0;
        Map<String, int[]> fw = new LinkedHashMap<>(), fw3 = new LinkedHashMap<>();
        for (String k : new String[]{"center", "right", "left", "over", "short"}) { fw.put(k, new int[1]); fw3.put(k, new int[1]); }
        int fwN = 0, fw3N = 0;
        Card best = null, bestPutt = null;
        double sum = 0, puttRounds = 0, puttRoundSum = 0;
        for (Card c : cards) {
            sum += c.per18();
            if (c.roundType == 1.0 && (best == null || c.total < best.total)) best = c;
            if (c.puttKnown && c.roundType == 1.0 && (bestPutt == null || c.putts < bestPutt.putts)) bestPutt = c;
            if (c.puttKnown && !c.holes.isEmpty()) { puttRounds++; puttRoundSum += c.putts / c.roundType; }
            for (Hole h : c.holes) {
                holes++;
                int par = Math.min(5, Math.max(3, h.par));
                nPar[par]++;
                shotPar[par] += h.score;
                int diff = h.score - h.par;
                byDiff[diff <= -2 ? 0 : diff == -1 ? 1 : diff == 0 ? 2 : diff == 1 ? 3 : diff == 2 ? 4 : 5]++;
                boolean on = false;
                if (h.putt >= 0) {
                    puttHoles++;
                    puttSum += h.putt;
                    puttNPar[par]++;
                    puttPar[par] += h.putt;
                    putDist[Math.min(4, h.putt)]++;
                    int toGreen = h.score - h.putt;
                    if (toGreen <= h.par - 2) { parOn++; onPar[par]++; parOnPutt += h.putt; on = true; }
                    else if (toGreen == h.par - 1) { bogeyOn++; bogeyPar[par]++; bogeyOnPutt += h.putt; }
                    else { otherPutt += h.putt; otherN++; }
                    if (!on) { notOn++; if (diff <= 0) recovered++; }
                }
                if (h.sand) { sand++; if (diff <= 0) sandSaved++; }
                String f = h.fairway == null ? "" : h.fairway.toLowerCase();
                if (fw.containsKey(f)) {
                    if (h.par == 3) { fw3.get(f)[0]++; fw3N++; } else { fw.get(f)[0]++; fwN++; }
                }
            }
        }
        a.put("cnt_score_cards", (long) cards.size());
        a.put("cnt_score_cards_putt", String.valueOf((long) puttRounds));
        a.put("cnt_holes", (long) holes);
        a.put("avg_total_shot", cards.isEmpty() ? 0.0 : r2(sum / cards.size()));
        a.put("average_score_all", cards.isEmpty() ? 0.0 : r2(sum / cards.size()));
        a.put("cnt_par_on", (long) parOn);
        a.put("rat_par_on", pct(parOn, puttHoles));
        a.put("cnt_bogey_on", (long) bogeyOn);
        a.put("rat_bogey_on", pct(bogeyOn, puttHoles));
        for (int p = 3; p <= 5; p++) {
            a.put("cnt_par" + p + "_on", (long) onPar[p]);
            a.put("rat_par" + p + "_on", pct(onPar[p], puttNPar[p]));
            a.put("cnt_par" + p + "_bogey_on", (long) bogeyPar[p]);
            a.put("rat_par" + p + "_bogey_on", pct(bogeyPar[p], puttNPar[p]));
            a.put("avg_shot_par" + p, nPar[p] == 0 ? 0.0 : r2((double) shotPar[p] / nPar[p]));
            a.put("avg_putt_par" + p, puttNPar[p] == 0 ? 0.0 : r2((double) puttPar[p] / puttNPar[p]));
        }
        a.put("avg_putt", puttRounds == 0 ? 0.0 : r2(puttRoundSum / puttRounds));
        a.put("average_putt_all", puttRounds == 0 ? 0.0 : r2(puttRoundSum / puttRounds));
        a.put("avg_total_putt", puttRounds == 0 ? 0.0 : r2(puttRoundSum / puttRounds));
        a.put("avg_total_putt_hole", puttHoles == 0 ? 0.0 : Math.round(100.0 * puttSum / puttHoles) / 100.0);
        a.put("avg_par_on_putt_cnt", parOn == 0 ? 0.0 : r2((double) parOnPutt / parOn));
        a.put("avg_bogey_on_putt_cnt", bogeyOn == 0 ? 0.0 : r2((double) bogeyOnPutt / bogeyOn));
        a.put("avg_other_putt_cnt", otherN == 0 ? 0.0 : r2((double) otherPutt / otherN));
        String[] names = {"rat_under_eagle", "rat_birdie", "rat_par", "rat_bogey", "rat_dbogey", "rat_over_tbogey"};
        for (int k = 0; k < 6; k++) a.put(names[k], pct(byDiff[k], holes));
        String[] pd = {"percent_putt0_hole_cnt", "percent_putt1_hole_cnt", "percent_putt2_hole_cnt", "percent_putt3_hole_cnt", "percent_putt4over_hole_cnt"};
        for (int k = 0; k < 5; k++) a.put(pd[k], pct(putDist[k], puttHoles));
        a.put("rat_recovery", pct(recovered, notOn));
        a.put("rat_sand_save", pct(sandSaved, sand));
        for (String k : fw.keySet()) {
            a.put("rat_fairway_" + k, pct(fw.get(k)[0], fwN));
            a.put("rat_fairway_" + k + "_par3", pct(fw3.get(k)[0], fw3N));
        }
        a.put("min_total_shot", best == null ? 0L : (long) best.total);
        a.put("min_courses_name", best == null ? "" : best.courseName);
        a.put("min_club_name", best == null ? "" : best.clubName);
        a.put("best_play_date", best == null ? "" : iso(best.epoch));
        a.put("best_round_id", best == null ? "" : best.id());
        a.put("min_total_putt", bestPutt == null ? 0L : (long) bestPutt.putts);
        a.put("avg_min_total_putt", bestPutt == null ? "0" : String.valueOf(bestPutt.putts));
        a.put("min_putt_courses_name", bestPutt == null ? "" : bestPutt.courseName);
        a.put("min_putt_club_name", bestPutt == null ? "" : bestPutt.clubName);
        a.put("best_putt_play_date", bestPutt == null ? "" : iso(bestPutt.epoch));
        a.put("best_putt_round_id", bestPutt == null ? "" : bestPutt.id());
        a.put("is_show_dummy", false);
        return a;
    }

    static double pct(int n, int of) { return of == 0 ? 0.0 : Math.round(10000.0 * n / of) / 10000.0; }

    /** Yardage buckets: average 18-hole score by course length. */
    static Map<String, Object> yardage(List<Card> cards) {
        String[] keys = {"less_5000", "5000_5199", "5200_5399", "5400_5599", "5600_5799", "5800_5999", "6000_6199",
                "6200_6399", "6400_6599", "6600_6799", "6800_6999", "7000_more"};
        double[] sum = new double[keys.length];
        int[] n = new int[keys.length];
        for (Card c : cards) {
            double y = c.yards / c.roundType;
            int k = y < 5000 ? 0 : y >= 7000 ? 11 : 1 + (int) ((y - 5000) / 200);
            sum[k] += c.per18();
            n[k]++;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < keys.length; k++)
            out.put(keys[k], Json.o("avg_score", n[k] == 0 ? 0.0 : r1(sum[k] / n[k]), "total_round", (long) n[k]));
        out.put("is_show_dummy", false);
        return out;
    }

    /** One row of the history list. */
    static Map<String, Object> historyRow(Card c) {
        Map<String, Object> r = c.round;
        Map<String, Object> rr = Json.m(doc(r), "round");
        return Json.o("id", c.id(), "club_name", c.clubName, "course_name", c.courseName, "course_id", c.courseId,
                "total_shot_all_holes", (long) c.total, "total_putt_all_holes", (long) c.putts, "putt_disabled", !c.puttKnown,
                "weather", Json.s(rr, "weather"), "category", (long) Json.i(r, "category", 0), "round_type", c.roundType,
                "has_extra", Json.m(rr, "course_extra") != null, "half_score", Json.b(rr, "half_score"),
                "playdate", Json.s(rr, "play_date"), "gora_score_id", Json.s(r, "gora_score_id") == null ? "" : Json.s(r, "gora_score_id"),
                "live_id", rr.get("live_id"), "agency_request_id", r.get("agency_request_id"));
    }

    /** One row of ListRounds. */
    static Map<String, Object> listRow(Card c) {
        Map<String, Object> rr = Json.m(doc(c.round), "round");
        return Json.o("id", c.id(), "gora_score_id", Json.s(c.round, "gora_score_id") == null ? "" : Json.s(c.round, "gora_score_id"),
                "round_type", c.roundType, "total_shot", (long) c.total, "club_name", c.clubName, "course_name", c.courseName,
                "playdate", Json.s(rr, "play_date"), "course_id", c.courseId, "live_id", rr.get("live_id"));
    }

    /** The round of a request owned by the user, else the error given. */
    static Map<String, Object> owned(Store s, Map<String, Object> user, String id, int status, String code) {
        Map<String, Object> r = s.get("rounds", id);
        if (r == null || Json.b(r, "deleted")) throw Http.fail(status, code);
        if (!Accounts.uid(user).equals(r.get("user_id"))) throw Http.fail(status, code);
        return r;
    }

    /** Whether a user may read a round: its owner, or a user whose account plays in it. */
    static boolean canRead(Store s, Map<String, Object> user, Map<String, Object> r) {
        if (Accounts.uid(user).equals(r.get("user_id"))) return true;
        for (Object p : Json.l(doc(r), "players")) {
            Map<String, Object> pl = s.get("players", Json.s(p, "id"));
            if (pl != null && Accounts.uid(user).equals(pl.get("real_user"))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- storing rounds

    /**
     * Completes an uploaded round to the download shape: ids, club/course/tee/holes from the course data when only
     * ext ids are given, every key the download parser requires, and player ids for new companions.
     */
    static Map<String, Object> complete(Store s, Map<String, Object> user, Map<String, Object> doc, String id, String origin) {
        Map<String, Object> r = Json.m(doc, "round");
        if (r == null) { r = new LinkedHashMap<>(); doc.put("round", r); }
        r.put("id", id);
        def(r, "play_date", Store.now());
        r.put("play_date", iso(epoch(Json.s(r, "play_date"))));
        def(r, "started_hole", 1L);
        def(r, "half_score", false);
        def(r, "weather", "");
        r.put("updated_at", Store.now());
        Map<String, Object> course = Json.m(r, "course");
        if (course == null) { course = Json.o("name", "", "ext_id", ""); r.put("course", course); }
        Map<String, Object> dataCourse = Courses.course(s, Json.s(course, "ext_id"));
        Map<String, Object> dataClub = dataCourse == null ? null : Courses.clubOfCourse(s, Json.s(course, "ext_id"));
        if (dataCourse != null) course.put("name", dataCourse.get("name"));
        def(course, "name", "");
        Map<String, Object> club = Json.m(r, "club");
        if (club == null || Json.s(club, "name") == null) {
            club = dataClub != null ? Courses.roundClub(dataClub, origin) : Json.o("name", "");
            r.put("club", club);
        }
        for (String k : new String[]{"name", "country", "state", "city", "address", "url", "phone", "distance", "ext_id"}) def(club, k, "");
        def(club, "lat", 0.0);
        def(club, "lng", 0.0);
        def(club, "ext_type", "YourGolf2");
        Map<String, Object> tee = Json.m(r, "tee");
        if (tee == null) { tee = new LinkedHashMap<>(); r.put("tee", tee); }
        Map<String, Object> dataTee = dataClub == null ? null : Courses.tee(dataClub, Json.s(tee, "ext_id"));
        if (dataTee != null) { def(tee, "name", dataTee.get("name")); def(tee, "ext_id", dataTee.get("id")); }
        def(tee, "name", "");
        def(tee, "ext_id", "");
        if (Json.l(doc, "holes").isEmpty() && dataCourse != null)
            doc.put("holes", Courses.holes(dataClub, dataCourse, dataTee, 1));
        Map<String, Object> cx = Json.m(r, "course_extra");
        if (cx != null) {
            Map<String, Object> dcx = Courses.course(s, Json.s(cx, "ext_id"));
            if (dcx != null) cx.put("name", dcx.get("name"));
            def(cx, "name", "");
            Map<String, Object> tx = Json.m(r, "tee_extra");
            if (tx == null) { tx = Json.o("name", tee.get("name"), "ext_id", tee.get("ext_id")); r.put("tee_extra", tx); }
            if (Json.l(doc, "holes_extra").isEmpty() && dcx != null && dataClub != null)
                doc.put("holes_extra", Courses.holes(dataClub, dcx, dataTee, 1));
        }
        if (!doc.containsKey("holes")) doc.put("holes", new ArrayList<>());
        for (String hk : new String[]{"holes", "holes_extra"})
            for (Object h : Json.l(doc, hk)) {
                for (String k : new String[]{"hole_number", "par", "women_par", "yard", "handicap", "women_handicap"}) def(cast(h), k, 0L);
                def(cast(h), "lat", 0.0);
                def(cast(h), "lng", 0.0);
            }
        List<Object> players = Json.l(doc, "players");
        doc.put("players", players);
        boolean hasOwner = false;
        for (Object p : players) hasOwner |= Json.b(p, "owner_flag");
        for (int i = 0; i < players.size(); i++) {
            Map<String, Object> p = cast(players.get(i));
            if (!hasOwner && i == 0) p.put("owner_flag", true);
            if (Json.b(p, "owner_flag")) {
                p.put("id", user.get("player_id"));
                def(p, "name", Accounts.displayName(user));
                for (String k : new String[]{"first_name", "last_name", "nickname", "gender"}) def(p, k, user.get(k));
            } else {
                Map<String, Object> known = s.get("players", Json.s(p, "id"));
                if (known == null) known = Social.companion(s, user, Json.s(p, "name"), Json.s(p, "email"));
                p.put("id", known.get("id"));
                def(p, "name", known.get("name"));
            }
            def(p, "owner_flag", false);
            for (String k : new String[]{"name", "real_player_avatar_url", "real_player_default_avatar_name", "first_name",
                    "last_name", "nickname", "gender", "live_player_id"}) def(p, k, "");
            def(p, "float_player_hdcp", "");
            def(p, "goal_total_shot", "");
            for (String sk : new String[]{"scores", "scores_extra"}) {
                if (!p.containsKey(sk)) { if (sk.equals("scores")) p.put(sk, new ArrayList<>()); continue; }
                for (Object sc : Json.l(p, sk)) {
                    Map<String, Object> m = cast(sc);
                    def(m, "hole_score", 0L);
                    def(m, "hole_number", 0L);
                    if (!m.containsKey("game_score")) m.put("game_score", null);
                    if (!m.containsKey("fairway")) m.put("fairway", null);
                    if (!m.containsKey("tee_off_club")) m.put("tee_off_club", null);
                    def(m, "sand_shot", false);
                    def(m, "water_hazard", 0L);
                    def(m, "ob", 0L);
                    def(m, "memo", "");
                    def(m, "putt_disabled", false);
                    if (!(m.get("score_details") instanceof List)) m.put("score_details", new ArrayList<>());
                    // a putt count with no shots (seed cards): the putts as the app records them, its last shots with the putter
                    if (Json.l(m, "score_details").isEmpty() && Json.i(m, "putt", 0) > 0)
                        for (long n = Json.i(m, "hole_score", 0) - Json.i(m, "putt", 0) + 1; n <= Json.i(m, "hole_score", 0); n++)
                            Json.l(m, "score_details").add(Json.o("shot_number", n, "club", "ptt", "shot_result", "", "lat", 0.0, "lng", 0.0));
                }
            }
        }
        return doc;
    }

    /** The stored round for a response: club urls kept relative (seed data) are made absolute. */
    static Map<String, Object> out(Map<String, Object> doc, String origin) {
        Map<String, Object> copy = cast(Json.copy(doc));
        Map<String, Object> club = Json.m(Json.m(copy, "round"), "club");
        String url = Json.s(club, "url");
        if (url != null && url.startsWith("/")) club.put("url", origin + url);
        return copy;
    }

    /** Whether a card is its owner's best: no other card of the same round type has as few strokes. */
    static boolean newRecord(Store s, Map<String, Object> round, Card c) {
        if (c == null || c.total <= 0) return false;
        for (Map<String, Object> x : ofUser(s, Json.s(round, "user_id"))) {
            if (x == round) continue;
            Card o = card(x, null);
            if (o != null && o.total > 0 && o.roundType == c.roundType && o.total <= c.total) return false;
        }
        return true;
    }

    static void def(Map<String, Object> m, String k, Object v) {
        if (m.get(k) == null) m.put(k, v);
    }

    /** Stores (or replaces) a round of a user and links it to a live entry when it names one. */
    static Map<String, Object> save(Store s, Map<String, Object> user, Map<String, Object> doc, String id, String origin) {
        Map<String, Object> old = id == null ? null : s.get("rounds", id);
        if (old != null && !Accounts.uid(user).equals(old.get("user_id"))) throw Http.fail(403, "E0111");
        String rid = old != null ? id : s.nextId();
        complete(s, user, doc, rid, origin);
        Map<String, Object> r = old != null ? old : s.add("rounds", Json.o("id", rid, "user_id", Accounts.uid(user),
                "category", 0L, "memo", "", "gora_score_id", "", "created_at", Store.now()));
        r.put("doc", doc);
        r.put("updated_at", Json.s(Json.m(doc, "round"), "updated_at"));
        String entry = Json.s(Json.m(doc, "round"), "live_entry_id");
        if (entry != null && !entry.isEmpty()) Social.linkEntry(s, entry, rid, Json.m(doc, "round"));
        return r;
    }

    // ---------------------------------------------------------------- routes

    static void routes(Router r, Store s) {
        Courses.routes(r, s);
        // round upload (for the missing YourGolfScoreUploadAPI_St2): the score download JSON; round.id present = update
        r.post("/v1/rounds.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> doc = q.jsonObj();
            if (doc.get("round") == null || Json.l(doc, "players").isEmpty()) throw Http.fail(400, "E0161");
            String id = Json.s(Json.m(doc, "round"), "id");
            Map<String, Object> saved = save(s, u, doc, id == null || id.isEmpty() ? null : id, q.origin);
            return Http.json(Json.o("id", saved.get("id"), "round_id", saved.get("id"), "updated_at", saved.get("updated_at")));
        });
        r.put("/v1/rounds/{id}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            owned(s, u, q.v("id"), 403, "E0111");
            Map<String, Object> saved = save(s, u, q.jsonObj(), q.v("id"), q.origin);
            return Http.json(Json.o("id", saved.get("id"), "round_id", saved.get("id"), "updated_at", saved.get("updated_at")));
        });
        // round delete (for the missing CourseGetAPIJson)
        r.delete("/v1/rounds/{id}.json", q -> {
            Map<String, Object> round = owned(s, Accounts.user(s, q), q.v("id"), 403, "E0111");
            round.put("deleted", true);
            return Http.ok();
        });
        // Score download
        r.get("/c/url_score_download/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> round = s.get("rounds", q.v("id"));
            if (round == null || Json.b(round, "deleted") || !canRead(s, u, round)) throw Http.fail(403, "E0111");
            if (q.has("updated_at") && q.p("updated_at").equals(round.get("updated_at"))) return Http.empty(304);
            return Http.json(out(doc(round), q.origin));
        });
        // Memo, and the score card read by the missing GetScoreCardApi
        r.put("/c/url_put_get_score_card/{id}", q -> {
            Map<String, Object> round = owned(s, Accounts.user(s, q), q.v("id"), 403, "E0111");
            round.put("memo", q.p("memo", ""));
            return Http.ok();
        });
        r.get("/c/url_put_get_score_card/{id}", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> round = s.get("rounds", q.v("id"));
            if (round == null || Json.b(round, "deleted") || !canRead(s, u, round)) throw Http.fail(403, "E0111");
            Card c = card(round, null);
            Map<String, Object> rr = Json.m(doc(round), "round");
            Map<String, Object> club = Json.m(rr, "club");
            return Http.json(Json.o("id", c.id(), "course_id", c.courseId, "club", Json.o("name", c.clubName, "address", Json.s(club, "address"), "course_name", c.courseName),
                    "play_date", rr.get("play_date"), "weather", rr.get("weather"), "total_shot", String.valueOf(c.total),
                    "total_put", String.valueOf(c.putts), "putt_disabled", !c.puttKnown, "memo", round.get("memo"),
                    "gora_score_id", Json.s(round, "gora_score_id"), "live_id", rr.get("live_id") == null ? "" : rr.get("live_id"),
                    "category", round.get("category"), "course_id", c.courseId == null ? "" : c.courseId,
                    "new_record", newRecord(s, round, c)));
        });
        // Weather / play date
        r.put("/c/url_round_date_update_st2/{id}", q -> {
            Map<String, Object> round = owned(s, Accounts.user(s, q), q.v("id"), 403, "E0111");
            Map<String, Object> rr = Json.m(doc(round), "round");
            if (q.has("weather")) rr.put("weather", q.p("weather"));
            if (q.has("play_date")) rr.put("play_date", iso(epoch(q.p("play_date"))));
            rr.put("updated_at", Store.now());
            round.put("updated_at", rr.get("updated_at"));
            return Http.ok();
        });
        // Category
        r.put("/v1/rounds/{id}/score_card.json", q -> {
            Map<String, Object> round = owned(s, Accounts.user(s, q), q.v("id"), 400, "E0111");
            round.put("category", (long) q.pi("category", 0));
            return Http.ok();
        });
        // Ranking of a round among all cards held for its course
        r.get("/v1/rounds/{id}/score_ranking/{course}.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> round = owned(s, u, q.v("id"), 400, "E0111");
            Card mine = card(round, null);
            int total = 0, better = 0;
            for (Map<String, Object> x : s.all("rounds")) {
                if (Json.b(x, "deleted")) continue;
                Card c = card(x, null);
                if (c == null || !String.valueOf(mine.courseId).equals(c.courseId) || c.roundType != mine.roundType) continue;
                total++;
                if (c.total < mine.total) better++;
            }
            return Http.json(Json.o("total_score_cards", (long) total, "ranking_score_card", (long) (better + 1)));
        });
        // Rounds on the profile pages
        r.get("/v1/score_cards.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : ofUser(s, Accounts.uid(u))) rows.add(listRow(card(x, null)));
            return Http.json(Json.o("rounds", page(rows, q.pi("page", 1), q.pi("page_size", 20)), "total", (long) rows.size()));
        });
        r.get("/v1/players/{pid}/score_cards.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Object> pl = s.get("players", q.v("pid"));
            if (pl == null) throw Http.fail(400, "E0111");
            List<Object> rows = new ArrayList<>();
            Object real = pl.get("real_user");
            if (real != null && !Accounts.uid(u).equals(real)) {
                Map<String, Object> friend = s.get("users", String.valueOf(real));
                if (friend != null && Json.b(friend, "public_score_card"))
                    for (Map<String, Object> x : ofUser(s, String.valueOf(real))) rows.add(listRow(card(x, null)));
            } else {
                for (Map<String, Object> x : ofUser(s, Accounts.uid(u))) {
                    Card c = card(x, q.v("pid"));
                    if (c != null) rows.add(listRow(c));
                }
            }
            return Http.json(Json.o("rounds", page(rows, q.pi("page", 1), q.pi("page_size", 20)), "total", (long) rows.size()));
        });
        // Rounds per year
        r.get("/v1/score_cards/summary.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            q.query.remove("year");
            q.query.remove("last_month");
            TreeMap<String, Long> years = new TreeMap<>(java.util.Comparator.reverseOrder());
            for (Card c : select(s, u, q)) years.merge(String.valueOf(OffsetDateTime.ofInstant(Instant.ofEpochSecond(c.epoch), ZoneOffset.UTC).getYear()), 1L, Long::sum);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : years.entrySet()) out.add(Json.o("key", e.getKey(), "total_round", e.getValue()));
            return Http.json(out);
        });
        // History list
        H history = q -> {
            Map<String, Object> u = Accounts.user(s, q);
            List<Object> rows = new ArrayList<>();
            for (Card c : select(s, u, q)) rows.add(historyRow(c));
            int page = Math.max(1, q.pi("page", 1));
            int size = q.pi("page_size", q.has("page") ? 20 : Math.max(1, rows.size()));
            // "total" is the number of pages: the list offers a next page while page < total
            return Http.json(Json.o("rounds", page(rows, page, size), "total", (long) ((rows.size() + size - 1) / size), "page", (long) page));
        };
        r.get("/c/url_history_list_history_json", history);
        r.get("/v1/histories/list_history.json", history);
        // Statistics, short analysis, totals
        r.get("/c/url_statistics_history2", q -> Http.json(totals(select(s, Accounts.user(s, q), q))));
        r.get("/v1/analysis/short_analysis.json", q -> Http.json(totals(select(s, Accounts.user(s, q), q))));
        r.get("/c/url_history_total_history", q -> {
            List<Card> cards = select(s, Accounts.user(s, q), q);
            Map<String, Object> t = totals(cards);
            long best = 0;
            for (Card c : cards) if (c.roundType == 1.0 && (best == 0 || c.total < best)) best = c.total;
            return Http.json(Json.o("total_round", (long) cards.size(), "best_scores", best,
                    "avg_shot", Math.round(Double.parseDouble(Json.s(t, "avg_shot"))), "avg_putt", Math.round(Double.parseDouble(Json.s(t, "avg_putt")))));
        });
        // Analysis
        H analysis = q -> Http.json(analysis(select(s, Accounts.user(s, q), q)));
        r.get("/v3/analysis/score_analysis.json", analysis);
        r.get("/c/url_score_analysis_v2", analysis);
        r.get("/c/url_score_analysis_v3", analysis);
        // Yardage
        H yard = q -> Http.json(yardage(select(s, Accounts.user(s, q), q)));
        r.get("/v1/analysis/yardage.json", yard);
        r.get("/c/url_yardage_analysis", yard);
        // Transition by month / quarter / half year / year
        r.get("/v1/analysis/statistics.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            int period = q.pi("period", 0);
            int months = period == 1 ? 3 : period == 2 ? 6 : period == 3 ? 12 : 1;
            TreeMap<String, List<Card>> buckets = new TreeMap<>(java.util.Comparator.reverseOrder());
            for (Card c : select(s, u, q)) {
                OffsetDateTime t = OffsetDateTime.ofInstant(Instant.ofEpochSecond(c.epoch), ZoneOffset.UTC);
                int m0 = ((t.getMonthValue() - 1) / months) * months + 1;
                String key = period == 3 ? String.valueOf(t.getYear()) : iso(LocalDate.of(t.getYear(), m0, 1).atStartOfDay().toEpochSecond(ZoneOffset.UTC));
                buckets.computeIfAbsent(key, k -> new ArrayList<>()).add(c);
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, List<Card>> e : buckets.entrySet()) {
                Map<String, Object> a = analysis(e.getValue());
                Map<String, Object> t = totals(e.getValue());
                Map<String, Object> row = Json.o("milestone", e.getKey(), "avg_putt", a.get("avg_putt"),
                        "avg_shot", Double.valueOf(Json.s(t, "avg_shot")), "best_score", Double.valueOf(Json.s(t, "best_score")),
                        "rat_bogey_on", a.get("rat_bogey_on"), "rat_par_on", a.get("rat_par_on"),
                        "total_round", (double) e.getValue().size(), "total_round_type", Double.valueOf(Json.s(t, "total_round_type")));
                for (String k : new String[]{"center", "left", "over", "right", "short"}) {
                    row.put("rat_fairway_" + k, a.get("rat_fairway_" + k));
                    row.put("rat_fairway_" + k + "_par3", a.get("rat_fairway_" + k + "_par3"));
                }
                rows.add(row);
            }
            int page = Math.max(1, q.pi("page", 1));
            return Http.json(Json.o("data", page(rows, page, 12), "page", (long) page, "total", (long) rows.size(),
                    "is_show_dummy", false, "is_no_data", rows.isEmpty()));
        });
        // Average of all users on a course
        r.get("/c/url_gn_avg_user/{course}", q -> {
            String course = q.v("course");
            double sum = 0;
            int n = 0;
            for (Map<String, Object> x : s.all("rounds")) {
                if (Json.b(x, "deleted")) continue;
                Card c = card(x, null);
                if (c != null && !c.holes.isEmpty() && (course.equals(c.courseId) || course.equals(c.clubId))) { sum += c.per18(); n++; }
            }
            return Http.json(Json.o("avg_total_shot_per_play", n == 0 ? null : fmt1(sum / n)));
        });
        // Played courses
        H played = q -> {
            Map<String, Object> u = Accounts.user(s, q);
            q.query.remove("course_id");
            Map<String, Map<String, Object>> byCourse = new LinkedHashMap<>();
            for (Card c : select(s, u, q)) {
                Map<String, Object> row = byCourse.computeIfAbsent(c.courseId, k -> Json.o("id", c.courseId, "ext_id", c.courseId,
                        "ext_type", "YourGolf2", "name", c.courseName, "club_name", c.clubName, "club_id", c.clubId,
                        "cnt_score_cards", 0L, "last_played", iso(c.epoch)));
                row.put("cnt_score_cards", (Long) row.get("cnt_score_cards") + 1);
            }
            List<Object> rows = new ArrayList<>(byCourse.values());
            int size = q.pi("page_size", 20), page = Math.max(1, q.pi("page", 1));
            return Http.json(Json.o("courses", page(rows, page, size), "total", (long) rows.size(), "page", (long) page,
                    "total_pages", (long) Math.max(1, (rows.size() + size - 1) / size)));
        };
        r.get("/c/url_played_courses", played);
        r.get("/v1/courses/played.json", played);
        // Prefectures played (reservation "frequently")
        r.get("/v1/prefectures/played.json", q -> {
            Map<String, Object> u = Accounts.user(s, q);
            Map<String, Long> n = new LinkedHashMap<>();
            for (Map<String, Object> x : ofUser(s, Accounts.uid(u))) {
                Card c = card(x, null);
                if (c.state != null && !c.state.isEmpty()) n.merge(c.state, 1L, Long::sum);
            }
            List<Object> rows = new ArrayList<>();
            n.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                    .limit(q.pi("page_size", 50)).forEach(e -> rows.add(Json.o("city", e.getKey(), "cnt", String.valueOf(e.getValue()))));
            return Http.json(Json.o("prefectures", rows));
        });
        // Reservation ids of the clubs played
        r.get("/v1/histories/gora_club_ids.json", q -> Http.json(Json.o("gora_club_ids", goraClubs(s, Accounts.user(s, q), false))));
        r.get("/v1/histories/gora_clubs.json", q -> Http.json(Json.o("gora_clubs", goraClubs(s, Accounts.user(s, q), true))));
    }

    interface H extends Router.H { }

    private static List<Object> goraClubs(Store s, Map<String, Object> u, boolean objects) {
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> x : ofUser(s, Accounts.uid(u))) {
            Map<String, Object> club = Courses.club(s, card(x, null).clubId);
            if (club == null || seen.contains(Json.s(club, "id"))) continue;
            seen.add(Json.s(club, "id"));
            out.add(objects ? Json.o("id", Json.s(club, "id"), "rakuten_id", Json.s(club, "rakuten_id")) : Json.s(club, "rakuten_id"));
        }
        return out;
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
}
