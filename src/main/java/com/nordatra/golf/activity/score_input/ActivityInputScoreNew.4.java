package com.nordatra.golf.activity.score_input;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogAddFriends;
import com.nordatra.golf.Dialog.DialogInputFriend;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.friendlist.SelectFriendActivity;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.NewPlayerUploadAPI_St2;
import java.util.ArrayList;
import java.util.List;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();
    private int _currentHoleIndex = 0;
    private String mCurRoundId;
    int holeStart = 1;
    private boolean isSetUpHonor = false;
    public long mHoleId, mCourseId,mRoundId,mCourseExtras9Id,mTeeId,mTeeExtras9Id;
    HoleScoreModel.HeaderInfo roundInfo;
    GolfDatabase mDb;
    String mClubId;
    public long[] mPlayerIds;
    public String extType;
    private  PlayerObj mPlayer2,mPlayer3,mPlayer4;
    private ArrayList<PlayerObj> listSelected = new ArrayList<PlayerObj>();
    private int FLAG_PARENT = 1000;

    public void getFairwayInfo(long holeid, long playerId, PlayerScore model) {
        ScoreCursor localScoreCursor = mDb.getScore(roundInfo.roundId, holeid, playerId);
        if (localScoreCursor != null) {
            // Only a GB value of exactly 1 counts as a sand shot.
            if (localScoreCursor.getGB() == 1) {
                model.hasSand = true;
            } else {
                model.hasSand = false;
            }
            model.obValue = localScoreCursor.getOB();
            model.waterValue = localScoreCursor.getWH();
            String sFairWay = localScoreCursor.getFairway();
            String fairwayClub = localScoreCursor.getFairwayClub();
            // Empty club or fairway text leaves the model's existing values in place.
            if (!TextUtils.isEmpty(fairwayClub)) {
                model.fairway_clubDb = fairwayClub;
                model.fairway_club = getDisplayClub(fairwayClub);
            }
            if (!TextUtils.isEmpty(sFairWay)) {
                model.setFairWayString(sFairWay);
                model.fairwayString = sFairWay;
            }
            localScoreCursor.close(); // close the cursor as soon as everything needed has been read
        }
    }

    /**
     * The id and name arrays are parallel, so the position of the case-insensitive id match
     * selects the display name.
     */
    public String getDisplayClub(String stringDA) {
        String[] arrayFullFishy = YgoString.getClubIds2();
        int index = 0;
        for (String aFullFishy : arrayFullFishy) {
            if (aFullFishy.equalsIgnoreCase(stringDA)) {
                break;
            }
            index++;
        }
        return YgoString.getClubNames2()[index];
    }

    private PlayerScore getPlayerScore(long playerId, long holeId, int holePar) {
        PlayerScore model = new PlayerScore();
        PlayerHoleScoreCursor cursor = mDb.getPlayersStats(roundInfo.roundId, holeId, new long[]{playerId});
        model.roundId = roundInfo.roundId;
        model.holeId = holeId;
        model.playerId = cursor.getPlayerId();
        model.teeId = roundInfo.teeId;
        model.teeIdExtras9 = roundInfo.teeExtras9Id;
        model.playerName = cursor.getPlayerName();
        model.strokes = cursor.getHoleStrokes();
        ScoreCursor scoreCur = mDb.getScoreOrCreate(roundInfo.roundId, holeId, playerId);
        model.puttString = getPuttText(scoreCur.getId());
        model.par = holePar;
        model.isPuttDisable = scoreCur.isPuttDisabled();
        model.isOwner = cursor.getOwner_Flag() == 1;
        model.setHoleMemo(cursor.getMemo());
        setUpHonor();
        scoreCur.close();
        try {
            // Putts are read only when strokes are entered and putting is not disabled for a
            // scored hole.
            if (model.strokes != 0
                    && !(model.strokes > 0
                    && model.isPuttDisable)) {
                model.setInputtedPutts(true);
                // A non-numeric putt text throws here and skips the owner lookup below. isOwner
                // then keeps the value from the stats cursor, and fairway data is not loaded.
                model.putts = Integer.parseInt(model.puttString);
            } else {
                model.setInputtedPutts(false);
            }
            PlayerCursor player = mDb.getPlayerById(playerId);
            if (player.getOwnerFlg() == 1) {
                model.isOwner = true;
                getFairwayInfo(holeId, playerId, model);
            } else {
                model.isOwner = false;
            }
        } catch (Exception e) {
        }
        cursor.close();
        return model;
    }

      /**
       * Honor order for the first hole comes from the stored round-player row. Each later hole
       * ranks players by the previous hole's strokes, and ties go to the lower previous honor
       * order.
       */
      private void  setUpHonor()
    {
        // The flag is set only while the loop runs and is cleared at the end. It blocks re-entry
        // during a pass, but each later call from getPlayerScore recomputes over the holes built
        // so far.
        if(isSetUpHonor)
        {
            return;
        }
        isSetUpHonor = true;

        for (int holeIndex= 0; holeIndex< _holeScores.size(); holeIndex++) {
            HoleScoreModel holeScore = _holeScores.get(holeIndex);

            for (int playerIndex =0; playerIndex< holeScore.playerScores.size(); playerIndex++) {
                PlayerScore player = holeScore.playerScores.get(playerIndex);
                if (holeIndex==0) {
                    RoundPlayerCursor oldHoner = mDb.getRoundPlayerByRoundIdAndPlayerId(roundInfo.roundId, roundInfo.playersId[playerIndex]);
                    if(oldHoner!=null && oldHoner.getCount()>0){// have value in back up table
                        player.setHonorOrder(oldHoner.getHonorOrder());
                    }
                    oldHoner.close();
                }
                else
                {
                    HoleScoreModel prev= _holeScores.get(holeIndex-1);
                    PlayerScore playerPrev= prev.getPlayerScoreById(player.playerId);
                    // A player without a previous honor order stops ranking for the rest of this
                    // hole's players.
                    if(playerPrev.getHonorOrder()==0)
                    {
                        break;
                    }else{
                        // Rank is 1 plus the number of other players who did strictly better.
                        // Example: previous strokes A=4 (honor 2), B=4 (honor 1), C=5 give B=1,
                        // A=2, C=3.
                        int rankStroke= 1;
                        int currentStroke=playerPrev.strokes;
                        for (PlayerScore aPrev : prev.playerScores) {
                            if(aPrev.playerId!=player.playerId && (currentStroke > aPrev.strokes || ( currentStroke == aPrev.strokes && playerPrev.getHonorOrder() > aPrev.getHonorOrder() )) )
                            {
                                rankStroke +=1;
                            }
                        }
                        player.setHonorOrder(rankStroke);
                    }
                }

            }
        }
        isSetUpHonor= false;

    }

    /**
     * Players without a stored round-player row get the handicap "99".
     */
    private void loadSelectedPlayer() {
        ArrayList<PlayerObj> temp = new ArrayList<PlayerObj>();
        for (long idPlayer : mPlayerIds){
            PlayerObj player = new PlayerObj();
            PlayerCursor mHistoryPlayerCursor = mDb.getPlayerById(idPlayer);
            player = mHistoryPlayerCursor.getPlayerOb(mHistoryPlayerCursor);
            RoundPlayerCursor oldHander = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, idPlayer);
            if(oldHander!=null && oldHander.getCount()>0){
                player.setPlayerHdcp(oldHander.getPlayerHdcp()+"");
                player.setHonorOrder(oldHander.getHonorOrder());
                oldHander.close();
            }else{
                player.setPlayerHdcp("99");
            }

            temp.add(player);
        }

        if (temp.size() <= 0) return;
        // Index 0 is the owner. setPlayers(1, …) fills no companion slot but still upserts the
        // owner by server id, and the owner is kept out of listSelected.
        for (int i = 0; i < temp.size(); i++) {
            PlayerObj playerObj = temp.get(i);
            setPlayers(i + 1, playerObj);
            if (i != 0)// if selectedPlayer not owner
                listSelected.add(playerObj);
        }
    }
    /**
     * Guests must sign in before adding players.
     */
    public void displayDialogAddPlayer() {
        if(GuestUser.isUserGuest(this)) {
            showDialogRequestSignIn();
        } else {
            new DialogAddFriends(this, new DialogAddFriends.ListenerRequestDialog() {
                @Override
                public void listFriend() {
                    callSelectHistoryAct_St2();
                }

                @Override
                public void directInput() {
                    new DialogInputFriend(ActivityInputScoreNew.this,new DialogInputFriend.ListenerRequestDialog() {
                        @Override
                        public void addFriend(String friendName, String handicap) {
                            // At most three companions are allowed, which makes four players with
                            // the owner.
                            if (listSelected.size() >=3) {
                                AlertMessage(getString(R.string.warning), getString(R.string.error));
                            } else {
                                if(TextUtils.isEmpty(friendName)) return;
                                String color_avatar = ProfileUtils.getRandomAvatarColorName(ActivityInputScoreNew.this);
                                final NewPlayerUploadAPI_St2 task = new NewPlayerUploadAPI_St2(ActivityInputScoreNew.this);
                                task.setCallback(getCallback(friendName,handicap,color_avatar));
                                task.execute(new String[]{friendName, "",handicap,color_avatar});
                                // The saved draft name and handicap are cleared once submitted.
                                // dismiss() stores them so the input can be refilled next time.
                                YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME", "");
                                YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", "");
                            }
                        }

                        @Override
                        public void dismiss(String addPlayerName, String handicap) {
                            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME", addPlayerName);
                            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", handicap);
                        }
                    }).showDialog();
                }
            }).showDialog();

        }
    }

    private void AlertMessage(String title, String message){
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    private void callSelectHistoryAct_St2() {
        if (isNetworkAvailable()) {
            // This is the same list object as listSelected. It is rebuilt from mPlayerIds so the
            // friend picker opens with the current companions.
            ArrayList<PlayerObj> playerSelected = listSelected;
            try {
                playerSelected.clear();
                loadSelectedPlayer();
                Intent intent = new Intent(this, SelectFriendActivity.class);
                intent.putExtra("player_selected", listSelected);
                // FLAG_PARENT (1000) is the request code for the friend-selection result.
                startActivityForResult(intent, FLAG_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            notifyMessage(R.string.network_erro_or_not_connet);
        }

    }
    private NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE> getCallback(final String friendName, final String friendHandicap, final String color_avatar) {
        return new NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE>() {

            @Override
            public void onCallback(Constant.UPLOAD_STATUS_CODE result, String idServer) {
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                    PlayerObj playerObj = new PlayerObj();
                    playerObj.setIdServer(idServer);
                    playerObj.setName(friendName);
                    playerObj.setPlayerHdcp(friendHandicap);
                    playerObj.setAvatar_path(color_avatar);
                    // On success the new friend is appended and all companion slots are rewritten
                    // from the list.
                    listSelected.add(playerObj);
                    setPlayers(listSelected);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS) {
                    notifyMessage(R.string.restore_error_e0105);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {
                    showDialog(2);
                }else{
                    new AlertDialog.Builder(ActivityInputScoreNew.this)
                            .setCancelable(true)
                            .setMessage(getString(R.string.error_friend_name_already_registered))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        };
    }
    /**
     * Slots are reset first so a companion dropped from the list does not stay in an old slot.
     * Companions fill slots 2–4 in list order.
     */
    private void setPlayers(ArrayList<PlayerObj> listSelected) {
        mPlayer2 = new PlayerObj();
        mPlayer3 = new PlayerObj();
        mPlayer4 = new PlayerObj();
        int i = 2;
        for (PlayerObj playerObj : listSelected) {
            setPlayers(i, playerObj);
            i++;
        }
        updatePlayersDb();
    }
    private void setPlayers(int i, PlayerObj playerObj) {
        if (i == 2) {
            mPlayer2 = playerObj;
        } else if (i == 3) {
            mPlayer3 = playerObj;
        } else if (i == 4) {
            mPlayer4 = playerObj;
        }
        // A player is matched by server id. An existing local row is updated; otherwise a new one
        // is inserted.
        long idPlayer = mDb.getPlayerIDbyServerID(playerObj.getIdServer());
        if (idPlayer > 0) {
            mDb.updatePlayer(idPlayer,playerObj.getName(),playerObj.getFirstName(),playerObj.getLastName(),playerObj.getNickName(),playerObj.getGender(),playerObj.getAvatar_path());
        } else {
            mDb.insertPlayer(playerObj.getName(), playerObj.getIdServer(), playerObj.getAvatar_path(), playerObj.getNickName(), playerObj.getLastName(), playerObj.getFirstName(), playerObj.getGender());
        }
    }

    /**
     * The round's player rows are replaced wholesale: deleted, then the owner is reinserted first
     * with default handicap 99.0. mPlayerIds is rebuilt in the same order, owner first.
     */
    private void updatePlayersDb() {
        List<Long> listFinal = new ArrayList<Long>();
        long idPlayer;
        listFinal.add(mDb.getOwner().getId());
        mDb.deleteRoundPlayeryRoundId(mRoundId);
        mDb.insertRoundPlayer(mRoundId,  mDb.getOwner().getId(),(float)99.0,"",99,0);
        // Slots whose player has no server id are left out of the round.
        if (mPlayer2 !=null && mPlayer2.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer2.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer2.getName(),mPlayer2.getFirstName(),mPlayer2.getLastName(),mPlayer2.getNickName(),mPlayer2.getGender(),mPlayer2.getAvatar_path());
                listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer2.getName(), mPlayer2.getIdServer(),mPlayer2.getAvatar_path(),mPlayer2.getNickName(),mPlayer2.getLastName(),mPlayer2.getFirstName(), mPlayer2.getGender()));
            }

            mDb.insertRoundPlayer(mRoundId,  idPlayer, (float) 99.0, "", 99, 0);
        }

        if (mPlayer3 !=null && mPlayer3.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer3.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer3.getName(),mPlayer3.getFirstName(),mPlayer3.getLastName(),mPlayer3.getNickName(),mPlayer3.getGender(),mPlayer3.getAvatar_path());
                listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer3.getName(), mPlayer3.getIdServer(),mPlayer3.getAvatar_path(),mPlayer3.getNickName(),mPlayer3.getLastName(),mPlayer3.getFirstName(), mPlayer3.getGender()));
            }
            mDb.insertRoundPlayer(mRoundId, idPlayer, (float) 99.0, "", 99, 0);
        }
        if (mPlayer4 !=null && mPlayer4.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer4.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer4.getName(),mPlayer4.getFirstName(),mPlayer4.getLastName(),mPlayer4.getNickName(),mPlayer4.getGender(),mPlayer4.getAvatar_path());

                    listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer4.getName(), mPlayer4.getIdServer(),mPlayer4.getAvatar_path(),mPlayer4.getNickName(),mPlayer4.getLastName(),mPlayer4.getFirstName(), mPlayer4.getGender()));
            }
            mDb.insertRoundPlayer(mRoundId,  idPlayer, (float) 99.0, "", 99, 0);
        }

        mPlayerIds = new long[listFinal.size()];
        for(int i = 0; i < listFinal.size(); i++){
            mPlayerIds[i]  =   listFinal.get(i);
        }
        // The screen is restarted so the new player set is loaded from the database.
        reCreateActivity();
    }
    private void reCreateActivity() {
        // Any open instance of this screen is closed first, so only the restarted one stays in the
        // activity history.
        if (ActivityHistoryManager.checkActivityExist(ActivityInputScoreNew.class)) {
            ActivityHistoryManager.shutdownFromActivityHistory(ActivityInputScoreNew.class);
        }
        Intent i = IntentHelper.getInputScoreIntent(this);
        i.putExtra("playing_course_id", mCourseId);
        i.putExtra("playing_tee_id", mTeeId);
        i.putExtra("playing_course_id_extras9", mCourseExtras9Id);
        i.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
        i.putExtra("playing_round_id", mRoundId);
        i.putExtra("playing_hole_id", mHoleId);
        i.putExtra("yourgolf", extType);
        i.putExtra("round_id", mCurRoundId);
        i.putExtra("club_id", mClubId);
        final String requestGolfFromLive = getIntent().getExtras().getString("request_golf_from_live");
        // The live-request flag is forwarded only when it carries its exact marker value.
        if (requestGolfFromLive != null && requestGolfFromLive.equals("request_golf_from_live")) {
            i.putExtra("request_golf_from_live", requestGolfFromLive);
        }
        i.putExtra("player_ids", mPlayerIds);
        Distance.SetPreferHistory(this, false);
        startActivity(i);
    }
    /**
     * Builds the extra nine holes after the regular 18, so their indices start at 18.
     */
    private void setUpHoleExtras(long HOLE_NUME) {
        CourseExtras9Cursor mCoursExtrasAddons = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseExtras9Id);
        int startName = 1;
        // Numbering starts at 10 only when the extras course row exists and its in-hole flag is 1;
        // otherwise it starts at 1.
        if(mCoursExtrasAddons!=null && mCoursExtrasAddons.getCount() >0 &&  mCoursExtrasAddons.getIsInHole() ==  1)
        {
            startName = 10;
        }
        mCoursExtrasAddons.close();

        for (int id=0; id<HOLE_NUME;id++ ){
            HoleScoreModel holeScore = new HoleScoreModel();
            holeScore.holeScoreIndex = 18+id;
            holeScore.roundId = mRoundId;
            // A tee id of −1 marks the hole as not belonging to the main tee. Holes are looked up
            // on the extras tee with flag 1.
            holeScore.teeId = -1;
            holeScore.teeExtras9Id = mTeeExtras9Id;
            YgoLog.e("hole number:"+(startName+id));
            holeScore.holeNumber = startName + id;
            holeScore.isExtras = true;
            HoleCursor cursorHole;
            if (holeScore.isExtras) {
                cursorHole = mDb.getTeeHoles(holeScore.teeExtras9Id, holeScore.holeNumber, 1);
            }
            else {
                cursorHole = mDb.getTeeHoles(holeScore.teeId, holeScore.holeNumber, 0);
            }
            int par= cursorHole.getPar();
            long holeId= cursorHole.getId();
            // One PlayerScore is built per round player, in roundInfo.playersId order, which the
            // honor pass relies on when indexing players.
            for (int j=0; j<roundInfo.playersId.length; j++){
                PlayerScore player = getPlayerScore(roundInfo.playersId[j],holeId,par);
                holeScore.playerScores.add(player);
            }
            cursorHole.close();
            _holeScores.add(holeScore);
            // make sure a score row exists for the first player on this extra hole
            long holeId2 = mDb.getTeeHoles(holeScore.teeExtras9Id, holeScore.holeNumber, 1).getId();
       mDb.getScoreOrCreate(mRoundId,holeId2, mPlayerIds[0]);
        }
    }
    private void moveToHoleNumber(int holeNumber) {

        // When play starts at hole 10, holes 10–18 take indices 0–8 and holes 1–9 take 9–17. So
        // hole 12 maps to 12−10 = 2 and hole 3 maps to 10+3−2 = 11. Hole numbers above 18, and
        // every hole when starting from 1, use holeNumber − 1.
        if(holeStart ==10 && holeNumber <=18) {
            if(holeNumber <10)
            {
                _currentHoleIndex = holeStart+holeNumber-2;
            }else {
                _currentHoleIndex = Math.abs(holeNumber - holeStart);
            }
        }else {
            _currentHoleIndex = holeNumber - 1;
        }
        YgoLog.e("move to hole number:"+holeNumber+", index:"+_currentHoleIndex);
        // A hole number of zero or less always lands on the first index.
        if(holeNumber <=0 )
        {
            _currentHoleIndex =0;
        }
    }

}
