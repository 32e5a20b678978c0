/*
 * Models a gifted score card as a tree: the card holds hole lists and four sums, each hole lists
 * per-player entries, and each sum lists per-player totals. Every nested class is a non-static
 * inner class, so an instance exists only through an enclosing one (for example card.new
 * HolesObj()) and keeps a hidden reference to it. All lists and sums start null until their
 * setters run.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A score card received as a gift: club, course, date, the holes with each player's score, the
 * players, and the out/in/total (and extra nine) sums.
 */
public class ScoreGiftObj implements Serializable {

    private String club_name;
    private String club_address;
    private String course_name;
    private String weather;
    /**
     * A long stored as given; nothing here converts or checks it.
     */
    private long play_date;
    /**
     * Kept separate from holeExtras9, so code reading the regular holes never sees the extra nine
     * unless it reads both lists.
     */
    private ArrayList<HolesObj> holes;
    private ArrayList<HolesObj> holeExtras9;
    /**
     * Nothing here links these players to the id values in hole_player or the sums; keeping them
     * consistent is up to whoever fills the card.
     */
    private ArrayList<PlayerObj> players;
    /**
     * Inside this file ScoreObj names the inner class below, which shadows the package's top-level
     * ScoreObj; code here that wants the other one must use its full name.
     */
    private ScoreObj out;
    private ScoreObj in;
    private ScoreObj total;
    /**
     * Null until setExtra9 runs.
     */
    private ScoreObj extra9;

    /** A hole: par, number, distance and each player's score on it. */
    public class HolesObj implements Serializable {
        /**
         * Serializing a hole writes its enclosing card too, because the inner instance holds the
         * card and the card is Serializable.
         */
        private int par;
        private int hole_number;
        private int distance;
        /**
         * Null until set; each entry is a HolePlayerObj, itself an inner class of the hole, so it
         * is created as hole.new HolePlayerObj().
         */
        private ArrayList<HolePlayerObj> hole_player;

        public int getPar() {
            return par;
        }

        public void setPar(int par) {
            this.par = par;
        }

        public int getHole_number() {
            return hole_number;
        }

        public void setHole_number(int hole_number) {
            this.hole_number = hole_number;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public ArrayList<HolePlayerObj> getHole_player() {
            return hole_player;
        }

        public void setHole_player(ArrayList<HolePlayerObj> hole_player) {
            this.hole_player = hole_player;
        }

        /** A player's score on the hole. */
        public class HolePlayerObj implements Serializable {
            private String id;
            private int hole_score;
            private int putt;
            /**
             * Kept as text, unlike hole_score and putt.
             */
            private String gamePoint;
            /**
             * Per player and hole; the matching flag in PlayerScore is a separate value and
             * nothing here keeps the two in step.
             */
            private boolean puttDisabled;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getHole_score() {
                return hole_score;
            }

            public void setHole_score(int hole_score) {
                this.hole_score = hole_score;
            }

            public int getPutt() {
                return putt;
            }

            public void setPutt(int putt) {
                this.putt = putt;
            }

            public String getGamePoint() {
                return gamePoint;
            }

            public void setGamePoint(String gamePoint) {
                this.gamePoint = gamePoint;
            }

            public boolean isPuttDisabled() {
                return puttDisabled;
            }

            public void setPuttDisabled(boolean puttDisabled) {
                this.puttDisabled = puttDisabled;
            }
        }
    }

    /** A sum (out, in, total, extra nine): par, distance and each player's score. */
    public class ScoreObj implements Serializable {
        /**
         * A sum has the same par and distance fields as a hole but no number; which sum it is
         * comes from which card field holds it (out, in, total or extra9).
         */
        private int par;
        private int distance;
        /**
         * Null until set; a PlayerScore is created through its sum, as sum.new PlayerScore().
         */
        private ArrayList<PlayerScore> players;

        public int getPar() {
            return par;
        }

        public void setPar(int par) {
            this.par = par;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public ArrayList<PlayerScore> getPlayers() {
            return players;
        }

        public void setPlayers(ArrayList<PlayerScore> players) {
            this.players = players;
        }

        /** A player's sum. */
        public class PlayerScore implements Serializable {
            private String id;
            /**
             * Stored as given, not recomputed from the holes; nothing here checks it against the
             * hole scores it sums.
             */
            private int score;
            private int putt;
            private String gamePoint;
            private boolean puttDisabled;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getPutt() {
                return putt;
            }

            public void setPutt(int putt) {
                this.putt = putt;
            }

            public String getGamePoint() {
                return gamePoint;
            }

            public void setGamePoint(String gamePoint) {
                this.gamePoint = gamePoint;
            }

            public boolean isPuttDisabled() {
                return puttDisabled;
            }

            public void setPuttDisabled(boolean puttDisabled) {
                this.puttDisabled = puttDisabled;
            }
        }
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getClub_address() {
        return club_address;
    }

    public void setClub_address(String club_address) {
        this.club_address = club_address;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public long getPlay_date() {
        return play_date;
    }

    public void setPlay_date(long play_date) {
        this.play_date = play_date;
    }

    public ArrayList<HolesObj> getHoles() {
        return holes;
    }

    public void setHoles(ArrayList<HolesObj> holes) {
        this.holes = holes;
    }

    public ArrayList<HolesObj> getHoleExtras9() {
        return holeExtras9;
    }

    public void setHoleExtras9(ArrayList<HolesObj> holeExtras9) {
        this.holeExtras9 = holeExtras9;
    }

    public ArrayList<PlayerObj> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerObj> players) {
        this.players = players;
    }

    public ScoreObj getOut() {
        return out;
    }

    public void setOut(ScoreObj out) {
        this.out = out;
    }

    public ScoreObj getIn() {
        return in;
    }

    public void setIn(ScoreObj in) {
        this.in = in;
    }

    public ScoreObj getTotal() {
        return total;
    }

    public void setTotal(ScoreObj total) {
        this.total = total;
    }

    public ScoreObj getExtra9() {
        return extra9;
    }

    public void setExtra9(ScoreObj extra9) {
        this.extra9 = extra9;
    }
}
