/*
 * Before each test, builds a round in the GolfDatabase singleton: owner and partner, an 18-hole
 * course with one tee, a round marked as playing, and stroke-by-stroke scores on holes 1 to 3.
 * setUp keeps the generated row ids in fields that the tests and helpers depend on, so
 * insertCourse must run before createRound, and strokes needs roundId and holeIds already set. The
 * tests then cover reading back, totals, deletion, rolling back an edit through the temp tables,
 * and importing a server round.
 */
package com.nordatra.golf.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.ScoreDetailObj;
import com.nordatra.golf.domain.ScoreObj;
import com.nordatra.golf.domain.Tee;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * A round written through GolfDatabase the way the score screens write it, read back through the
 * cursors.
 */
@RunWith(RobolectricTestRunner.class)
public class GolfDatabaseTest {

    // par of holes 1-18 of the test course
    private static final int[] PARS = {4, 4, 3, 5, 4, 4, 3, 4, 5, 4, 4, 3, 5, 4, 4, 3, 4, 5};

    private GolfDatabase db;
    private long courseId;
    private long teeId;
    /**
     * Row ids of holes 1 to 18 in cursor order, index 0 being hole 1, filled by insertCourse.
     */
    private final long[] holeIds = new long[18];
    private long ownerId;
    private long partnerId;
    private long roundId;

    @Before
    public void setUp() {
        db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The owner's id is read back through getOwner because insertOrUpdateOwner's return value
        // is not used.
        db.insertOrUpdateOwner("me");
        PlayerCursor owner = db.getOwner();
        ownerId = owner.getId();
        owner.close();
        // "srv-2" is the server id that getPlayerIDbyServerID later maps back to this row.
        partnerId = db.insertPlayer("Aoki", "srv-2", "", "aoki", "Aoki", "Taro", "1");
        insertCourse();

        // The player list fixes the order that getPlayerIdsByRoundId returns; 18 reads back as
        // getHallCount and the first timestamp as getCreated.
        roundId = db.createRound(courseId, teeId, -1, -1, Arrays.asList(ownerId, partnerId),
                "hole_one", "sunny", 1700000000000L, 18, 1700000001000L, "", "", -1);
        // Marking the round as playing is what findRoundByPlaying and getRoundByPlaying find in
        // the second test.
        db.updateRoundPlaying(roundId, true);
        // The partner's handicap 12.5, goal 90 and honour order 2 are the values read back in the
        // first test.
        db.insertRoundPlayer(roundId, partnerId, 12.5f, "", 90, 2);

        // hole 1 (par 4): owner 5 strokes, the last two putts; partner 4, the last one a putt
        strokes(0, ownerId, "1w", "7i", "sw", "pt", "pt");
        strokes(0, partnerId, "1w", "9i", "pw", "pt");
        // hole 2 (par 4): owner 3, partner 6
        strokes(1, ownerId, "1w", "pw", "pt");
        strokes(1, partnerId, "1w", "5i", "9i", "sw", "pt", "pt");
        // hole 3 (par 3): owner 3 with a penalty, partner nothing yet
        ScoreCursor sc = db.getScoreOrCreate(roundId, holeIds[2], ownerId);
        db.plusScoreWithClub(sc.getId(), "7i");
        db.plusScoreWithClubAndResult(sc.getId(), null, "penalty");
        db.plusScoreWithClub(sc.getId(), "PT");
        sc.close();
        // The boolean reads back as getGB 1 and the last argument as getOB 1.
        db.updateScore(roundId, holeIds[0], ownerId, "left", "1w", true, 0, 1);
        // This memo is checked both in the read-back test and after the edit rollback.
        db.updateScoreHoleMemo(roundId, holeIds[1], ownerId, "birdie chance");
    }

    @Test
    public void aRoundWithItsPlayersAndScoresReadsBack() {
        // The club course name is the club name, a space, then the course name.
        RoundCursor round = db.getRoundWithId(roundId);
        assertEquals(1, round.getCount());
        assertEquals("Lakeside", round.getClubName());
        assertEquals("East", round.getCourseName());
        assertEquals("Lakeside East", round.getClubCourseName());
        assertEquals("Blue", round.getTeeName());
        assertEquals("hole_one", round.getHall());
        assertEquals(18, round.getHallCount());
        assertEquals(1700000000000L, round.getCreated());
        // The ext type comes from the club inserted in insertCourse.
        assertEquals("yourgolf", db.getExtType(roundId));
        round.close();

        assertArrayEquals(new long[]{ownerId, partnerId}, db.getPlayerIdsByRoundId(roundId));
        RoundPlayerCursor partner = db.getRoundPlayerByRoundIdAndPlayerId(roundId, partnerId);
        assertEquals(12.5f, partner.getPlayerHdcp(), 0.001f);
        assertEquals(90, partner.getPlayerGoal());
        assertEquals(2, partner.getHonorOrder());
        partner.close();
        assertEquals("Aoki", db.getPlayerById(partnerId).getName());
        assertEquals(partnerId, db.getPlayerIDbyServerID("srv-2"));

        // The card has one row per tee hole whether scored or not: hole 1 has 5 strokes against
        // par 4, hole 3 has 3 including the penalty, and unscored hole 4 reads 0 strokes and score
        // id 0.
        ScoreCardCursor card = db.getScoreCard(roundId, ownerId, teeId, -1);
        assertEquals(18, card.getCount());
        assertEquals(1, card.getHoleNumber());
        assertEquals(5, card.getHoleScore());
        assertEquals(4, card.getPar());
        card.moveToPosition(2);
        assertEquals(3, card.getHoleScore());
        card.moveToPosition(3);
        assertEquals(0, card.getHoleScore());
        assertEquals(0, card.getScoreId());
        card.close();

        ScoreCursor score = db.getScore(roundId, holeIds[0], ownerId);
        assertEquals("left", score.getFairway());
        assertEquals("1w", score.getFairwayClub());
        assertEquals(1, score.getGB());
        assertEquals(1, score.getOB());
        // Shot details come in shot order, one per plusScoreWithClub call: the first is the
        // driver, and the fifth and last is a putt.
        ScoreDetailCursor shots = db.getScoreDetailsByScoreId(score.getId());
        assertEquals(5, shots.getCount());
        assertEquals("1w", shots.getClub());
        shots.moveToLast();
        assertEquals(5, shots.getShotNumber());
        assertEquals("pt", shots.getClub());
        shots.close();
        score.close();
        ScoreCursor hole2 = db.getScore(roundId, holeIds[1], ownerId);
        assertEquals("birdie chance", hole2.getMemo());
        hole2.close();
    }

    @Test
    public void theRoundBeingPlayedIsFoundUntilItEnds() {
        assertTrue(db.findRoundByPlaying(true));
        RoundCursor playing = db.getRoundByPlaying(true);
        assertEquals(roundId, playing.getId());
        playing.close();
        // From hole 9 the next hole is 10, and after hole 18 the cursor is empty.
        HoleCursor next = db.getNextHole(holeIds[8], 0);
        assertEquals(10, next.getHoleNumber());
        next.close();
        assertEquals(0, db.getNextHole(holeIds[17], 0).getCount());

        // Once the flag is cleared, neither playing lookup finds the round.
        db.updateRoundPlaying(roundId, false);
        assertFalse(db.findRoundByPlaying(true));
        assertEquals(0, db.getRoundByPlaying(true).getCount());
        assertTrue(db.getRoundsNotUpdate());
    }

    @Test
    public void theTotalsOfARoundAreStrokesOverParAndPutts() {
        // There is one row per player, owner first. The owner's 5 + 3 + 3 = 11 strokes on pars 4 +
        // 4 + 3 = 11 give 0. The partner's 4 + 6 = 10 give 2, which shows par counts only over
        // holes the player has scored, because unscored hole 3 adds nothing.
        TotalScoreCursor totals = db.getTotalScores(roundId);
        assertEquals(2, totals.getCount());
        assertEquals(ownerId, totals.getPlayerId());
        assertEquals(11, totals.getTotalStrokes());
        // 5 on a par 4, 3 on a par 4, 3 on a par 3
        assertEquals(0, totals.getTotalScore());
        totals.moveToNext();
        assertEquals(partnerId, totals.getPlayerId());
        assertEquals(10, totals.getTotalStrokes());
        assertEquals(2, totals.getTotalScore());
        totals.close();

        // The owner's putts are 2 on hole 1, 1 on hole 2 and the upper-case "PT" on hole 3, so 4
        // shows the club match ignores case.
        TotalShotByClubCursor putts = db.getTotalShotByClub(roundId, ownerId, "pt");
        assertEquals(4, putts.getTotalShotByClub());
        putts.close();
        // holes 1-3 only: the front nine
        assertEquals(1, db.getRoundComepletionStatus(roundId));
    }

    @Test
    public void deletingARoundRemovesItsScoresAndShotsButKeepsThePlayers() {
        // The score id is kept before the delete so that orphaned shot details can still be looked
        // up afterwards.
        ScoreCursor score = db.getScore(roundId, holeIds[0], ownerId);
        long scoreId = score.getId();
        score.close();

        // Deletion removes the round with its scores, shots, round players and playing flag, while
        // the player rows and the tee's 18 holes stay.
        db.deleteHistory(roundId);

        assertEquals(0, db.getRoundWithId(roundId).getCount());
        assertEquals(0, db.getScores(roundId).getCount());
        assertEquals(0, db.getScoreDetailsByScoreId(scoreId).getCount());
        assertEquals(0, db.getPlayerIdsByRoundId(roundId).length);
        assertFalse(db.findRoundByPlaying(true));
        assertEquals(1, db.getPlayerById(partnerId).getCount());
        assertEquals(18, db.getTeeHoles(teeId, 0, 0).getCount());
    }

    @Test
    public void droppingAnEditPutsTheSavedScoresBack() {
        // copy the round into the temp tables, as the round detail screen does before editing
        db.createTempTables();
        ScoreCursor sc = db.getScores(roundId);
        // The loop reads the current row before moving, which relies on the cursor already being
        // on its first row after the query; the count check keeps an empty cursor from being read.
        for (boolean more = sc.getCount() > 0; more; more = sc.moveToNext()) {
            db.insertRowTempScore(sc.getId(), sc.getRoundId(), sc.getHoleId(), sc.getPlayerId(),
                    sc.getHoleScore(), sc.getGameScore(), sc.getFairway(), sc.getFairwayClub(),
                    sc.getGB() == 1, sc.getWH(), sc.getOB(), sc.getMemo(), sc.isPuttDisabled());
            ScoreDetailCursor d = db.getScoreDetailsByScoreId(sc.getId());
            for (boolean moreShots = d.getCount() > 0; moreShots; moreShots = d.moveToNext()) {
                db.insertRowTempScoreDetail(d.getId(), d.getScoreId(), d.getShotNumber(),
                        d.getLatitude(), d.getLongitude(), d.getClub(), d.getShotResult());
            }
            d.close();
        }
        sc.close();

        // the edit: a stroke more for the owner on hole 2
        ScoreCursor hole2 = db.getScore(roundId, holeIds[1], ownerId);
        // The edit adds a fourth stroke on hole 2 to the live tables only.
        db.plusScoreWithClub(hole2.getId(), "pt");
        hole2.close();

        // dropped: scores out, temp copy back under the same ids
        ScoreCursor scores = db.getScores(roundId);
        for (boolean more = scores.getCount() > 0; more; more = scores.moveToNext()) {
            // Shots are deleted per score before the scores themselves, because once
            // deleteScoreByRoundID runs the score ids can no longer be listed.
            db.deleteScoreDetails(scores.getId());
        }
        scores.close();
        db.deleteScoreByRoundID(roundId);
        TempScoreCursor t = db.getTempScoreByRoundID(roundId);
        for (boolean more = t.getCount() > 0; more; more = t.moveToNext()) {
            db.createScore(t.getId(), t.getRoundId(), t.getHoleId(), t.getPlayerId(), t.getHoleScore(),
                    t.getGameScore(), t.getFairway(), t.getFairwayClub(), t.getGB() == 1, t.getWH(),
                    t.getOB(), t.getMemo(), t.isPuttDisabled());
            TempScoreDetailCursor d = db.getTempScoreDetailsByScoreId(t.getId());
            for (boolean moreShots = d.getCount() > 0; moreShots; moreShots = d.moveToNext()) {
                db.createScoreDetail(d.getId(), d.getScoreId(), 0, d.getShotNumber(), d.getLatitude(),
                        d.getLongitude(), d.getClub(), d.getShotResult());
            }
            d.close();
        }
        t.close();
        db.dropTempTables();

        ScoreCursor restored = db.getScore(roundId, holeIds[1], ownerId);
        // Hole 2 is back to 3 strokes and 3 shots, so the stroke added by the edit is gone and the
        // memo came back with the copy.
        assertEquals(3, restored.getHoleScore());
        assertEquals(3, db.getScoreDetailsByScoreId(restored.getId()).getCount());
        assertEquals("birdie chance", restored.getMemo());
        restored.close();
        // the temp tables are gone, so the next edit can make them again
        db.createTempTables();
        db.dropTempTables();
    }

    @Test
    public void aRoundDownloadedFromTheServerIsStoredWithItsPlayersScoresAndShots() {
        // the owner as the server knows it, and a partner not stored here yet
        PlayerObj me = player("srv-1", "Me", 1, "12.3", "85");
        me.setArrScoreObj(new ArrayList<ScoreObj>(Arrays.asList(score(1, 5, "1w", "pt"), score(2, 4))));
        PlayerObj friend = player("srv-9", "Baba", 0, "99", "99");
        friend.setArrScoreObj(new ArrayList<ScoreObj>(Arrays.asList(score(1, 6), score(2, 3, "1w", "7i", "pt"))));

        // "round-77" is the server id used to find the round again, and the second timestamp reads
        // back as the update date string.
        long downloaded = db.insertAPIRound(courseId, teeId, -1, -1, "hole_one", "cloudy", 18,
                "round-77", 1690000000000L, 1690000500000L, "", "", false);
        // The owner-flagged player is merged into the existing owner row, whose server id becomes
        // srv-1, while srv-9 is unknown here and gets a new player row.
        db.insertAPIPlayer(new ArrayList<PlayerObj>(Arrays.asList(me, friend)), downloaded, teeId, -1);

        RoundCursor round = db.getRoundsCusorByServerID("round-77");
        assertEquals(downloaded, round.getId());
        assertEquals("cloudy", round.getWeather());
        assertEquals("1690000500000", round.getUpdateDate());
        round.close();
        long friendId = db.getPlayerIDbyServerID("srv-9");
        assertArrayEquals(new long[]{ownerId, friendId}, db.getPlayerIdsByRoundId(downloaded));
        PlayerCursor owner = db.getOwner();
        assertEquals("srv-1", owner.getServerId());
        owner.close();
        RoundPlayerCursor mine = db.getRoundPlayerByRoundIdAndPlayerId(downloaded, ownerId);
        assertEquals(12.3f, mine.getPlayerHdcp(), 0.001f);
        assertEquals(85, mine.getPlayerGoal());
        mine.close();

        // The friend's hole 1 has 6 strokes and no shots, and hole 2 has 3 strokes with one detail
        // per club, so 3 details.
        ScoreCardCursor card = db.getScoreCard(downloaded, friendId, teeId, -1);
        assertEquals(6, card.getHoleScore());
        card.moveToNext();
        assertEquals(3, card.getHoleScore());
        assertEquals(3, db.getScoreDetailsByScoreId(card.getScoreId()).getCount());
        card.close();
        // The owner's hole 2 has 4 strokes but no shot details, and only hole 1 lists a putt, so
        // the club total counts details rather than strokes: 1.
        TotalShotByClubCursor putts = db.getTotalShotByClub(downloaded, ownerId, "pt");
        assertEquals(1, putts.getTotalShotByClub());
        putts.close();
        // the round played on this device is untouched
        assertEquals(11, db.getTotalScores(roundId, ownerId).getTotalStrokes());
    }

    /**
     * Builds a player as the server sends it, with an empty live player id.
     */
    private static PlayerObj player(String serverId, String name, long ownerFlag, String hdcp,
                                    String goal) {
        PlayerObj p = new PlayerObj();
        p.setIdServer(serverId);
        p.setName(name);
        p.setOwnner_flag(ownerFlag);
        p.setPlayerHdcp(hdcp);
        p.setPlayerGoal(goal);
        p.setLivePlayerId("");
        return p;
    }

    /**
     * Stroke count and shots are independent: shots are numbered from 1, one per club, and none
     * when no clubs are given.
     */
    private static ScoreObj score(int holeNumber, int strokes, String... clubs) {
        ScoreObj s = new ScoreObj();
        s.setHoleNumber(holeNumber);
        s.setHoleScore(strokes);
        s.setGameScore("");
        s.setFairway("");
        s.setTeeOffClub("");
        s.setMemo("");
        ArrayList<ScoreDetailObj> shots = new ArrayList<ScoreDetailObj>();
        for (int i = 0; i < clubs.length; i++) {
            ScoreDetailObj shot = new ScoreDetailObj();
            shot.setShotNumber(i + 1);
            shot.setClub(clubs[i]);
            shot.setShotResult("");
            shots.add(shot);
        }
        s.setArrScoreDetailObj(shots);
        return s;
    }

    /**
     * Each club adds one stroke and one shot detail to the score row, which getScoreOrCreate makes
     * on first use.
     */
    private void strokes(int holeIndex, long playerId, String... clubs) {
        ScoreCursor sc = db.getScoreOrCreate(roundId, holeIds[holeIndex], playerId);
        for (String club : clubs) {
            db.plusScoreWithClub(sc.getId(), club);
        }
        sc.close();
    }

    private void insertCourse() {
        ClubObj club = new ClubObj();
        club.setClubName("Lakeside");
        club.setExtId("club-1");
        club.setExtType("yourgolf");
        long clubId = db.insertClub(club);
        // Inserting the same club again returns the first id instead of adding a row.
        assertEquals(clubId, db.insertClub(club));
        Course course = new Course();
        course.setCourseName("East");
        course.setYourGolfId("course-1");
        courseId = db.insertCourse(course, clubId, "Lakeside", 1700000000000L);
        Tee tee = new Tee();
        tee.setName("Blue");
        tee.setOobId("tee-1");
        teeId = db.insertTee(tee, courseId);
        ArrayList<Hole> holes = new ArrayList<Hole>();
        for (int i = 0; i < 18; i++) {
            Hole hole = new Hole();
            hole.setHoleNumber(i + 1);
            hole.setPar(PARS[i]);
            hole.setYard(300 + i);
            holes.add(hole);
        }
        // insertHole returns how many holes it stored; the yards are 300 to 317.
        assertEquals(18, db.insertHole(holes, teeId, 0));
        HoleCursor c = db.getTeeHoles(teeId, 0, 0);
        // Ids are taken in cursor order, reading the current row before each move, which assumes
        // hole 1 comes first.
        for (int i = 0; i < 18; i++, c.moveToNext()) {
            holeIds[i] = c.getId();
        }
        c.close();
    }
}
