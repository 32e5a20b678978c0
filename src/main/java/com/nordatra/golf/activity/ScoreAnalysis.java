/*
 * Shows per-player statistics for one round: gross score, average strokes on par-3, par-4 and
 * par-5 holes, the share of holes in each band relative to par, total and average putts, and two
 * percentages based on strokes minus putts. onCreate reads the player, round and tee ids from the
 * launching intent, binds a grid of TextViews, then fills names and statistics from GolfDatabase.
 * The graph buttons read the filled TextViews back as comma-separated strings and pass them to
 * ScoreAnalysisGraph with a mode number, so each graph shows whatever text is on screen.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleScoreCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundScoreCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.util.NumberFormatter;
import com.nordatra.golf.util.ViewCleaner;
import com.nordatra.golf.score.ScoreTypeResolver;

import java.util.ArrayList;
import java.util.List;

public class ScoreAnalysis extends GolfActivity implements OnClickListener {

	private ArrayList<TextView> playerLabels;
	/**
	 * Row 0 holds the gross score and rows 1 to 3 hold the par-3, par-4 and par-5 averages; each
	 * row has one TextView per player column.
	 */
	private ArrayList<ArrayList<TextView>> strokeViews;
	/**
	 * Six rows of percentages, one per bucket of eachCounts in fillScoreStats.
	 */
	private ArrayList<ArrayList<TextView>> scoreViews;
	/**
	 * Row 0 holds total putts and row 1 holds putts per counted hole.
	 */
	private ArrayList<ArrayList<TextView>> puttViews;
	/**
	 * Row 0 holds the underPar percentage and row 1 holds the onPar percentage.
	 */
	private ArrayList<ArrayList<TextView>> girViews;
	private Button puttGraphButton;
	private Button scoreGraphButton;
	private Button strokeGraphButton;
	private GolfDatabase dataSource;
	private Resources resources;
	/**
	 * Each entry selects a column in the view lists, so it must hold no more than the four columns
	 * that initViews builds.
	 */
	private long[] playerIds;
	private long roundId;
	private long teeId;

	/**
	 * Walks every shot of one hole score and counts those whose code resolves to "pt". It opens
	 * and closes its own cursor, so each counted hole costs one extra query.
	 */
	private int countPutts(long holeScoreId) {
		ScoreCursor scores = dataSource.getScores(holeScoreId);

		ScoreTypeResolver go = new ScoreTypeResolver(this);

		int puttCount = 0;
		for (int s = 0; s < scores.getCount(); s++) {
			scores.moveToPosition(s);

			if (go.resolve(scores.getShotCode()).equals("pt")) {
				puttCount++;
			}
		}

		scores.close();

		return puttCount;
	}

	/**
	 * Looks up view ids by built names, for example "score_analysis_stroke2_player3". The row loop
	 * runs to 6, but each group only takes rows up to its own count: 4 stroke rows, 6 score rows,
	 * 2 putt rows and 2 gir rows. Player labels come from row 1 only.
	 */
	private void initViews() {
		playerLabels = new ArrayList<TextView>();
		strokeViews = new ArrayList<ArrayList<TextView>>();
		scoreViews = new ArrayList<ArrayList<TextView>>();
		puttViews = new ArrayList<ArrayList<TextView>>();
		girViews = new ArrayList<ArrayList<TextView>>();

		for (int row = 1; row <= 6; row++) {
			ArrayList<TextView> strokeRowData = new ArrayList<TextView>();
			ArrayList<TextView> scoreRowData = new ArrayList<TextView>();
			ArrayList<TextView> puttRowData = new ArrayList<TextView>();
			ArrayList<TextView> girRowData = new ArrayList<TextView>();

			for (int col = 1; col <= 4; col++) {
				if (row == 1) {
					int labelId = resources.getIdentifier(
							"score_analysis_label_player" + col, "id",
							getPackageName());
					playerLabels.add((TextView) findViewById(labelId));
				}

				// if there is stroke row?
				if (row <= 4) {
					int strokeId = resources.getIdentifier(
							"score_analysis_stroke" + row + "_player" + col,
							"id", getPackageName());
					strokeRowData.add((TextView) findViewById(strokeId));
				}

				// if there is score row?
				if (row <= 6) {
					int scoreId = resources.getIdentifier(
							"score_analysis_score" + row + "_player" + col,
							"id", getPackageName());
					scoreRowData.add((TextView) findViewById(scoreId));
				}

				// if there is putt row?
				if (row <= 2) {
					int puttId = resources.getIdentifier(
							"score_analysis_putt" + row + "_player" + col,
							"id", getPackageName());
					puttRowData.add((TextView) findViewById(puttId));
				}

				// if there is gir row?
				if (row <= 2) {
					int girId = resources.getIdentifier(
							"score_analysis_gir" + row + "_player" + col, "id",
							getPackageName());
					girRowData.add((TextView) findViewById(girId));
				}
			}

			// A row list is added only for rows inside its group, so its index in the outer list
			// is row minus 1.
			if (row <= 4) {
				strokeViews.add(strokeRowData);
			}
			if (row <= 6) {
				scoreViews.add(scoreRowData);
			}
			if (row <= 2) {
				puttViews.add(puttRowData);
			}
			if (row <= 2) {
				girViews.add(girRowData);
			}
		}

		puttGraphButton = (Button) findViewById(R.id.putt_analysis_graph);
		scoreGraphButton = (Button) findViewById(R.id.score_analysis_graph);
		strokeGraphButton = (Button) findViewById(R.id.stroke_analysis_graph);

		// All three buttons share onClick, which tells them apart by view id.
		puttGraphButton.setOnClickListener(this);
		scoreGraphButton.setOnClickListener(this);
		strokeGraphButton.setOnClickListener(this);
	}

	private void fillPlayerNames() {
		for (int p = 0; p < playerIds.length; p++) {
			PlayerCursor player = dataSource.getPlayer(playerIds[p]);
			// A player with no stored row gets a two-space label.
			String s = player.getCount() == 0 ? "  " : player.getName();
			player.close();

			playerLabels.get(p).setText(s);
		}
	}

	private void fillScoreStats() {
		for (int i = 0; i < playerIds.length; i++) {
			// The gross score comes from the round total, not from the per-hole loop below, so it
			// is written even when no hole counts.
			RoundScoreCursor scoreOverall = dataSource.getRoundScore(roundId, playerIds[i]);
			final TextView lblScore = strokeViews.get(0).get(i);
			lblScore.setText(scoreOverall.getGross() + "");
			scoreOverall.close();

			int totalPar3 = 0;
			int totalPar4 = 0;
			int totalPar5 = 0;
			int countPar3 = 0;
			int countPar4 = 0;
			int countPar5 = 0;

			int countStats = 0;
			int totalPutt = 0;
			int onPar = 0;
			int underPar = 0;

			// Bucket indexes are: 0 for two or more under par, 1 for one under, 2 for par, 3 for
			// one over, 4 for two over, and 5 for three or more over. For example, 6 strokes on a
			// par 4 lands in index 4.
			List<Integer> eachCounts = new ArrayList<Integer>();
			for (int j = 0; j < 6; j++) {
				eachCounts.add(0);
			}

			HoleScoreCursor scores = dataSource.getHoleScores(roundId,
					playerIds[i], teeId);
			scores.moveToFirst();
			while (!scores.isAfterLast()) {

				int strokes = scores.getStrokes();
				// Holes with zero strokes are skipped before countStats is incremented, so they
				// affect no average or percentage.
				if (strokes == 0) {
					scores.moveToNext();
					continue;
				}
				countStats++;

				int par = scores.getPar();
				int putts = countPutts(scores.getHoleScoreId());

				if (par == 3) {
					totalPar3 += strokes;
					countPar3++;
				} else if (par == 4) {
					totalPar4 += strokes;
					countPar4++;
				} else {
					totalPar5 += strokes;
					countPar5++;
				}

				if (strokes <= par - 2) {
					eachCounts.set(0, eachCounts.get(0) + 1);
				} else if (strokes == par - 1) {
					eachCounts.set(1, eachCounts.get(1) + 1);
				} else if (strokes == par) {
					eachCounts.set(2, eachCounts.get(2) + 1);
				} else if (strokes == par + 1) {
					eachCounts.set(3, eachCounts.get(3) + 1);
				} else if (strokes == par + 2) {
					eachCounts.set(4, eachCounts.get(4) + 1);
				} else if (strokes >= par + 3) {
					eachCounts.set(5, eachCounts.get(5) + 1);
				}

				totalPutt += putts;

				// Compares non-putt strokes with par. For example, on a par 4, 5 strokes with 3
				// putts gives 2 = par - 2, which counts as underPar. On the same hole, 4 strokes
				// with 1 putt gives 3 = par - 1, which counts as onPar.
				if (strokes - putts <= par - 2) {
					underPar++;
				} else if (strokes - putts == par - 1) {
					onPar++;
				}

				scores.moveToNext();
			}
			scores.close();

			// With no counted holes, every cell except gross keeps its previous text. Each par
			// average is also guarded by its own count to avoid dividing by zero.
			if (countStats > 0) {
				// average_par3
				if (countPar3 != 0) {
					// For example, par-3 scores of 3, 4 and 4 give 11 / 3, which is passed to
					// roundToPlaces with 3 places.
					strokeViews
							.get(1)
							.get(i)
							.setText(
									""
											+ NumberFormatter.roundToPlaces(
													(double) totalPar3
															/ countPar3, 3));
				}
				// average_par4
				if (countPar4 != 0) {
					strokeViews
							.get(2)
							.get(i)
							.setText(
									""
											+ NumberFormatter.roundToPlaces(
													(double) totalPar4
															/ countPar4, 3));
				}
				// average_par5
				if (countPar5 != 0) {
					strokeViews
							.get(3)
							.get(i)
							.setText(
									""
											+ NumberFormatter.roundToPlaces(
													(double) totalPar5
															/ countPar5, 3));
				}

				// Each percentage is the bucket count divided by countStats times 100. For
				// example, 4 pars out of 18 counted holes gives about 22.2 before
				// NumberFormatter.round.
				scoreViews
						.get(0)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(0)
										/ countStats * 100)
										+ "%");
				scoreViews
						.get(1)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(1)
										/ countStats * 100)
										+ "%");
				scoreViews
						.get(2)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(2)
										/ countStats * 100)
										+ "%");
				scoreViews
						.get(3)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(3)
										/ countStats * 100)
										+ "%");
				scoreViews
						.get(4)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(4)
										/ countStats * 100)
										+ "%");
				scoreViews
						.get(5)
						.get(i)
						.setText(
								NumberFormatter.round((double) eachCounts.get(5)
										/ countStats * 100)
										+ "%");

				puttViews.get(0).get(i).setText("" + totalPutt);
				// Divides by counted holes, not by all holes. For example, 32 putts over 18 holes
				// gives about 1.778.
				puttViews
						.get(1)
						.get(i)
						.setText("" + NumberFormatter
								.roundToPlaces((double) totalPutt / countStats, 3));

				girViews.get(0)
						.get(i)
						.setText(
								NumberFormatter
										.round((double) underPar / countStats * 100)
										+ "%");
				girViews.get(1)
						.get(i)
						.setText(
								NumberFormatter
										.round((double) onPar / countStats * 100)
										+ "%");
			}
		}
	}

	/**
	 * Builds one "gross,putts" string per column from the text on screen, turning "-" into "0". It
	 * loops over the fixed four columns regardless of how many players there are.
	 */
	private ArrayList<String> buildPuttData() {
		ArrayList<String> data = new ArrayList<String>();
		for (int i = 0; i < 4; i++) {
			String gross = "" + strokeViews.get(0).get(i).getText();
			String put = "" + puttViews.get(0).get(i).getText();

			data.add(gross.replace("-", "0") + "," + put.replace("-", "0"));
		}

		return data;
	}

	/**
	 * Builds six bucket percentages per column in index order, with "%" removed so only numbers
	 * remain.
	 */
	private ArrayList<String> buildScoreData() {
		ArrayList<String> data = new ArrayList<String>();
		for (int i = 0; i < 4; i++) {
			String dbel = "" + scoreViews.get(0).get(i).getText();
			String bgy = "" + scoreViews.get(1).get(i).getText();
			String par = "" + scoreViews.get(2).get(i).getText();
			String bgyo = "" + scoreViews.get(3).get(i).getText();
			String dboyo = "" + scoreViews.get(4).get(i).getText();
			String oyo = "" + scoreViews.get(5).get(i).getText();

			data.add(dbel.replace("-", "0").replace("%", "") + ","
					+ bgy.replace("-", "0").replace("%", "") + ","
					+ par.replace("-", "0").replace("%", "") + ","
					+ bgyo.replace("-", "0").replace("%", "") + ","
					+ dboyo.replace("-", "0").replace("%", "") + ","
					+ oyo.replace("-", "0").replace("%", ""));
		}
		return data;
	}

	/**
	 * Builds the par-3, par-4 and par-5 averages per column as "par3,par4,par5".
	 */
	private ArrayList<String> buildStrokeData() {
		ArrayList<String> data = new ArrayList<String>();

		for (int i = 0; i < 4; i++) {
			String par3 = "" + strokeViews.get(1).get(i).getText();
			String par4 = "" + strokeViews.get(2).get(i).getText();
			String par5 = "" + strokeViews.get(3).get(i).getText();

			data.add(par3.replace("-", "0") + "," + par4.replace("-", "0")
					+ "," + par5.replace("-", "0"));
		}

		return data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, ScoreAnalysisGraph.class);

		// Sends all label texts, including the two-space or empty ones in unused columns.
		String[] pNames = new String[playerLabels.size()];
		for (int i = 0; i < playerLabels.size(); i++) {
			pNames[i] = "" + playerLabels.get(i).getText();
		}

		intent.putExtra(getString(R.string.intent_graph_players), pNames);

		// Mode 1 is putts, 2 is score bands and 3 is stroke averages. A view with any other id
		// starts the graph without a mode or value extra.
		switch (v.getId()) {
		case R.id.putt_analysis_graph:
			intent.putExtra(getString(R.string.intent_graph_mode), 1);
			intent.putExtra(getString(R.string.intent_graph_value),
					buildPuttData());
			break;
		case R.id.score_analysis_graph:
			intent.putExtra(getString(R.string.intent_graph_mode), 2);
			intent.putExtra(getString(R.string.intent_graph_value),
					buildScoreData());
			break;
		case R.id.stroke_analysis_graph:
			intent.putExtra(getString(R.string.intent_graph_mode), 3);
			intent.putExtra(getString(R.string.intent_graph_value),
					buildStrokeData());
			break;
		}

		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews, and resources must be assigned before
		// initViews, because initViews uses findViewById and getIdentifier. Names and statistics
		// are filled only after the lists exist.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_analysis);

		dataSource = GolfDatabase.getInstance(this);
		resources = getResources();

		Intent startingIntent = getIntent();
		Bundle bundle = startingIntent.getExtras();

		// These keys are literal strings, while the graph extras in onClick use string resources.
		playerIds = bundle.getLongArray("player_ids");
		roundId = bundle.getLong("playing_round_id");
		teeId = bundle.getLong("playing_tee_id");

		initViews();
		fillPlayerNames();
		fillScoreStats();

		finishSetup();
	}

	@Override
	public void onDestroy() {
		// Runs ViewCleaner on the layout root before super.onDestroy, then requests garbage
		// collection.
		ViewCleaner.cleanup(findViewById(R.id.score_analysis));
		super.onDestroy();
		System.gc();
	}

}
