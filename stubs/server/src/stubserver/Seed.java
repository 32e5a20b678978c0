// Replacement server (a stand-in for the app's back ends, which can't be had here): loads the seed accounts and rounds.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** data/seed.json: accounts (with fixed tokens), their companion players, and rounds given as strokes per hole. */
final class Seed {
    private Seed() {}

    static void load(Store s) {
        Object seed = s.data("seed.json");
        for (Object o : Json.l(seed, "users")) {
            Map<String, Object> u = s.newUser(Json.s(o, "email"), Json.s(o, "password"));
            for (String k : new String[]{"first_name", "last_name", "nickname", "birthday", "gender", "country", "prefecture"})
                if (Json.s(o, k) != null) u.put(k, Json.s(o, k));
            s.get("players", Json.s(u, "player_id")).put("name", Accounts.displayName(u));
            if (Json.s(o, "token") != null) s.tokens.put(Json.s(o, "token"), Json.s(u, "id"));
        }
        for (Object o : Json.l(seed, "players")) {
            Map<String, Object> owner = s.userByEmail(Json.s(o, "owner"));
            Social.newPlayer(s, owner, Json.s(o, "name"), Json.s(o, "email"), Json.s(o, "player_hdcp"));
        }
        for (Object o : Json.l(seed, "rounds")) {
            Map<String, Object> owner = s.userByEmail(Json.s(o, "owner"));
            Map<String, Object> round = Json.o("play_date", Json.s(o, "play_date"), "weather", Json.s(o, "weather"),
                    "course", Json.o("ext_id", Json.s(o, "course")), "tee", Json.o("ext_id", Json.s(o, "tee")));
            List<Object> players = new ArrayList<>();
            for (Object p : Json.l(o, "players")) {
                List<Object> scores = new ArrayList<>();
                List<Object> strokes = Json.l(p, "scores"), putts = Json.l(p, "putts");
                String fw = Json.s(p, "fairways");
                for (int i = 0; i < strokes.size(); i++) {
                    Map<String, Object> sc = Json.o("hole_number", (long) (i + 1), "hole_score", strokes.get(i));
                    if (!putts.isEmpty()) sc.put("putt", putts.get(i));
                    else sc.put("putt_disabled", true);
                    if (fw != null && i < fw.length()) sc.put("fairway", fairway(fw.charAt(i)));
                    scores.add(sc);
                }
                Map<String, Object> pl = Json.o("owner_flag", Json.b(p, "me"), "scores", scores);
                if (!Json.b(p, "me")) pl.put("id", Json.s(Social.companion(s, owner, Json.s(p, "name"), null), "id"));
                players.add(pl);
            }
            Rounds.save(s, owner, Json.o("round", round, "players", players), null, "");
        }
    }

    private static String fairway(char c) {
        switch (c) {
            case 'c': return "center";
            case 'l': return "left";
            case 'r': return "right";
            case 'o': return "over";
            case 's': return "short";
            default: return null;
        }
    }
}
