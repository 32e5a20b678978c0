/*
 * One row of a scorecard list; itemViewType picks item, summary, header, footer or ad. Static
 * factories build header and summary rows, and each summary row carries its totals in exactly one
 * of sumIn, sumOut or sumTotal. getScoreList builds a fixed set of blank hole rows. The instance
 * methods find the owner, one player or the partners in playerScores, and work out the owner's
 * score against par.
 */
package com.nordatra.golf.models;

import android.content.Context;

import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

public class HoleScoreModel extends BaseModel {
  public static final int TYPE_ITEM = 0;
  public static final int TYPE_SUMARY = 1;
  public static final int TYPE_HEADER = 2;
  public static final int TYPE_FOOTER = 3;
  public static final int TYPE_AD = 4;

  public int honorOrder;
  public int holeStart;

  public int holeScoreIndex;
  public int holeNumber;
  public boolean isExtras; // if is extras score
  public long teeExtras9Id;

  public boolean isSumaryIn = true;
  public SumaryPlayerInfo sumIn;
  public SumaryPlayerInfo sumOut;
  public SumaryPlayerInfo sumTotal;

  /**
   * Both start non-null, so a new row has a default hole and an empty score list.
   */
  public HoleInfo hole = new HoleInfo();
  public List<PlayerScore> playerScores = new ArrayList<>();

  public long roundId;
  public long teeId;

  public HeaderInfo headerInfo;

  /**
   * Returns a row with only the header view type set and isSumaryIn false; headerInfo, sumIn,
   * sumOut and sumTotal all stay null.
   */
  public static HoleScoreModel getHeaderScore(String cName, int par, int distance, String tName) {
    HoleScoreModel holeScoreModel = new HoleScoreModel();
    holeScoreModel.isSumaryIn = false;
    holeScoreModel.itemViewType = TYPE_HEADER;
    return holeScoreModel;
  }

  /**
   * The given list is stored as is, not copied; sumIn and sumTotal stay null, so readers must use
   * itemViewType and isSumaryIn to choose the field.
   */
  public static HoleScoreModel getSumaryOut(List<PlayerScore> playerScores, int par, int distance) {
    HoleScoreModel holeScoreModel = new HoleScoreModel();
    holeScoreModel.isSumaryIn = false;
    holeScoreModel.itemViewType = TYPE_SUMARY;

    SumaryPlayerInfo sumOut = new SumaryPlayerInfo();
    sumOut.playerScores = playerScores;
    sumOut.totalPar = par;
    sumOut.totalDistance = distance;

    holeScoreModel.sumOut = sumOut;
    return holeScoreModel;
  }

  /**
   * Same as getSumaryOut but fills sumIn and marks isSumaryIn true.
   */
  public static HoleScoreModel getSumaryIn(List<PlayerScore> playerScores, int par, int distance) {
    HoleScoreModel holeScoreModel = new HoleScoreModel();
    holeScoreModel.isSumaryIn = true;
    holeScoreModel.itemViewType = TYPE_SUMARY;

    SumaryPlayerInfo sumIn = new SumaryPlayerInfo();
    sumIn.playerScores = playerScores;
    sumIn.totalPar = par;
    sumIn.totalDistance = distance;

    holeScoreModel.sumIn = sumIn;
    return holeScoreModel;
  }

  /**
   * Footer row: isSumaryIn is also true here, so only itemViewType TYPE_FOOTER tells it apart from
   * getSumaryIn, and its data is in sumTotal.
   */
  public static HoleScoreModel getSumaryTotal(List<PlayerScore> playerScores, int par, int distance) {
    HoleScoreModel holeScoreModel = new HoleScoreModel();
    holeScoreModel.isSumaryIn = true;
    holeScoreModel.itemViewType = TYPE_FOOTER;

    SumaryPlayerInfo sumTotal = new SumaryPlayerInfo();
    sumTotal.playerScores = playerScores;
    sumTotal.totalPar = par;
    sumTotal.totalDistance = distance;

    holeScoreModel.sumTotal = sumTotal;
    return holeScoreModel;
  }

  /**
   * Returns 18 default rows, each typed TYPE_ITEM through BaseModel and holding an empty player
   * list.
   */
  public static List<HoleScoreModel> getScoreList(Context context, long roundId) {
    List<HoleScoreModel> list = new ArrayList<>();
    int holeCount;

    holeCount = 18;

    YgoLog.i("Round with hole count:" + holeCount);

    for (int i = 0; i < holeCount; i++) {
      HoleScoreModel holeScoreModel = new HoleScoreModel();
      list.add(holeScoreModel);
    }

    return list;
  }

  /**
   * The first entry counts as the owner; null when the list is empty.
   */
  public PlayerScore getOwner() {
    if (playerScores.size() > 0) {
      return playerScores.get(0);
    } else {
      return null;
    }
  }

  /**
   * Falls back to the owner when no id matches. For example, with ids 5 and 7, asking for 9
   * returns the entry for 5. An empty list gives null.
   */
  public PlayerScore getPlayerScoreById(long playerId) {
    PlayerScore res = getOwner();

    for (PlayerScore playerScore : playerScores) {
      if (playerScore.playerId == playerId) {
        res = playerScore;
        break;
      }
    }

    return res;
  }

  /**
   * Filters on the isOwner flag rather than on position, unlike getOwner; a new list is returned
   * on each call.
   */
  public List<PlayerScore> getPartnerScore() {
    List<PlayerScore> tempPlayerScores = new ArrayList<>();
    for (PlayerScore playerScore : playerScores) {
      if (!playerScore.isOwner) {
        tempPlayerScores.add(playerScore);
      }
    }

    return tempPlayerScores;
  }

  /**
   * Owner strokes minus par, so 5 strokes on a par 4 gives 1. It needs at least one player score,
   * because getOwner returns null on an empty list.
   */
  public int getScoreOverPar(){
    return getOwner().strokes - hole.par;
  }

  /**
   * Round and course details for a header row: club, course, tee and extra-nine ids and names,
   * totals, unit and player ids.
   */
  public static class HeaderInfo {
    public long roundId;
    public String clubName;
    public String clubId;
    public String courseName;
    public long courseId;
    public String teeName;
    public String teeOobId;
    public String unitString;

    public String teeOobExtras9Id;
    public long teeId;

    public int totalPar;
    public int totalDistance;
    public boolean isYardUnit;
    public long[] playersId;
    public int isHoleIn;
    public long courseIdExtras;

    public long courseExtras9Id;
    public String courseExtras9Name;
    public long teeIdtextras;
    public long teeExtras9Id;

    public String teeExtras9Name;
    public int partnerCount;
      }

  /**
   * Par and distance totals with the player scores for one summary row.
   */
  public static class SumaryPlayerInfo {
    public int totalPar;
    public List<PlayerScore> playerScores;
    public int totalDistance;
  }

  public long getTeeExtras9Id() {
    return teeExtras9Id;
  }

  public void setTeeExtras9Id(long teeExtras9Id) {
    this.teeExtras9Id = teeExtras9Id;
  }

  public int getHonorOrder() {
    return honorOrder;
  }

  public void setHonorOrder(int honorOrder) {
    this.honorOrder = honorOrder;
  }
}
