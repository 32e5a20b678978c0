package com.nordatra.golf.task;

import android.content.Context;
import android.os.AsyncTask;

import com.nordatra.golf.Constant;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.SendLiveScoreAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Class that work for sending data to server, it will help sending data for background ( this task
 * is made with AsyncTask )
 */
public class SendLiveScoreTask extends AsyncTask<String, Object, Constant.ErrorServer> {

    /**
     * Wait 30 s between attempts; with four attempts that is at most three waits, 90 s in total.
     */
    private static final int TIME_TO_RETRY = 30 * 1000;
    /**
     * Counts every attempt including the first, so a task makes up to 4 requests.
     */
    private static final int TIME_TO_RETRY_MAXIMUM = 4;
    private GolfDatabase mDb;
    private long mRoundId;
    private long[] mPlayerId;
    private long mHoleId;
	/**
	 * Written on the background thread, read from other tasks in sendLive and onPostExecute to
	 * decide whether the queue may proceed.
	 */
	private Constant.ErrorServer errorServer = Constant.ErrorServer.NONE;
	private int timeToRequest = 0;
	private Context context;

    public SendLiveScoreTask (Context context) {
	    this.context = context;
	    mDb = GolfDatabase.getInstance(context);
    }

    /**
     * Support param of sending data to server is the round id
     * @param roundId The round id
     */
	public void setRoundId (long roundId) {

		mRoundId = roundId;
	}

    /**
     * Support param of sending data to server is the current hole id
     * @param holeId The current hole id that user are in
     */
	public void setHoleId (long holeId) {
		mHoleId = holeId;
	}

    /**
     * Support param of sending data to server is the array of id of the user included go-together
     * @param playerId array id of the user
     */
	public void setPlayerId (long[] playerId) {
		mPlayerId = playerId;
	}

    // List contain task send live score
    public static ArrayList<SendLiveScoreTask> sendLiveScoreList = new ArrayList<SendLiveScoreTask>();

    public static  HashMap<Long,boolean[]> trackRoundHoleMap = new HashMap<Long, boolean[]>();

    /**
     * Let call this method for starting to launch the task
     */
    public void sendLive(){
        // The task joins the shared queue before the check. If any queued task is in error, it is
        // not started here and stays PENDING until onPostExecute of another task starts it. An
        // AsyncTask can run only once, so call this once per instance.
        sendLiveScoreList.add(this);

        boolean isExistErrorTask = false;
        for (SendLiveScoreTask sendLiveScoreTask : sendLiveScoreList) {
            if(sendLiveScoreTask.errorServer != Constant.ErrorServer.NONE) {
                isExistErrorTask = true;
                break;
            }
        }
        if (isExistErrorTask) {
            YgoLog.i("sendLive", "isExistErrorTask = true" );
        } else {
	        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    protected Constant.ErrorServer doInBackground(String... params) {
	    Constant.ErrorServer errorServer = Constant.ErrorServer.NONE;


	    FailLiveScorePreference failLiveScorePreference= new FailLiveScorePreference();
	    // The score is recorded as failed before the first attempt and stays recorded unless an
	    // attempt succeeds.
	    failLiveScorePreference.saveFailScore(context, mRoundId, mPlayerId, mHoleId);

	    do {
		      // Reset in onPostExecute.
		      timeToRequest++;
            try {
                SendLiveScoreAPI sendLiveScoreAPI = new SendLiveScoreAPI(context);
                sendLiveScoreAPI.sendLiveScore(mRoundId, mPlayerId, mHoleId);
                errorServer = sendLiveScoreAPI.getmResult();
            } catch (Exception e) {
                // Any exception counts as a general server error and takes the retry path.
                errorServer = Constant.ErrorServer.ERROR_GENERAL;
            }
		      // Publish the latest result while still retrying so that sendLive holds back new
		      // tasks.
		      this.errorServer = errorServer;
		      if (errorServer != Constant.ErrorServer.NONE && timeToRequest < TIME_TO_RETRY_MAXIMUM) {
			      try {
				      // An interrupted sleep only shortens the wait; the loop still decides on the
				      // counter.
				      Thread.sleep(TIME_TO_RETRY);
					  YgoLog.i("sendLive", "+++++++ The time of retry sending live score is "+timeToRequest);
			      } catch (InterruptedException e) {
				      e.printStackTrace();
			      }
		      } else {
			      if (errorServer == Constant.ErrorServer.NONE) {
				      failLiveScorePreference.sendSuccess(context, mRoundId, mPlayerId, mHoleId);
			      }
				  YgoLog.i("sendLive", "--->current-cache:"+failLiveScorePreference.getFailLiveScores(context));
		      }
        } while (errorServer != Constant.ErrorServer.NONE && timeToRequest < TIME_TO_RETRY_MAXIMUM);

        return errorServer;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Constant.ErrorServer errorServer) {
        super.onPostExecute(errorServer);
	      timeToRequest = 0;
        // The finished task leaves the queue whatever its result. Only the head is inspected
        // afterwards: it is dropped if already finished and started with serial execute() if still
        // pending and not in error.
        sendLiveScoreList.remove(this);
        if (!sendLiveScoreList.isEmpty()) {
            SendLiveScoreTask sendLiveScoreTask = sendLiveScoreList.get(0);
            if (sendLiveScoreTask.errorServer == Constant.ErrorServer.NONE) {

                if (sendLiveScoreTask.getStatus() == Status.FINISHED) {
                    sendLiveScoreList.remove(sendLiveScoreTask);
                } else if (sendLiveScoreTask.getStatus() != Status.RUNNING) {
	                sendLiveScoreTask.execute();
                }
            }
        }
    }
}
