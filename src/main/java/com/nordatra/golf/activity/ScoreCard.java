/*
 * Shows a round's score card for up to four players: it reads each player's hole scores from
 * GolfDatabase and writes them into a 9- or 18-hole grid of TextViews, with out, in and total
 * columns computed from running sums. onCreate picks the layout and builds the cell lists with
 * initCellLists. Every onResume clears the stored names, then refreshData refills the grid with
 * fillScoreRows for stroke play or fillStablefordRows for Stableford points, depending on a saved
 * preference that the mode button toggles. The email button renders the visible cells onto a
 * background bitmap, saves it as a JPEG and offers it through a share chooser. Tapping a scored
 * cell returns its playing hole id as this activity's result and finishes.
 */
package com.nordatra.golf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleScoreCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.util.FileUtil;
import com.nordatra.golf.util.ViewCleaner;
import com.nordatra.golf.score.ScoreTypeResolver;
import com.nordatra.golf.convert.UnitConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements OnClickListener so that one onClick serves the mode button, the email button and
 * every per-hole score and point cell that findCell registers.
 */
public class ScoreCard extends GolfActivity implements View.OnClickListener {
	/**
	 * Cells per row on the nine-hole card are nine holes plus out and total. The 18-hole card
	 * doubles this to 22: holes 1 to 18 plus out, in, a second out and total.
	 */
	private final int cardColumns = 11;
	private int columnCount; // Cells per row: holes plus out, in and total columns
	private int holeCount; // 9 or 18 holes
	
	/**
	 * Cached in onCreate before initCellLists runs, because findCell resolves view ids through it.
	 */
	private Resources resources;
	
	/**
	 * Read from the launching intent. The array order fixes each player's row index, 0 to 3, in
	 * refreshData.
	 */
	private long[] playerIds;
	private long roundId;
	private long teeId;
	/**
	 * Chooses the 9- or 18-hole layout and with it the column order of every cell list. It is set
	 * once in onCreate.
	 */
	private Boolean playNine;
	
	// Preference setting: stableford scoring
	private boolean stablefordEnabled;
	/**
	 * Selects the second Stableford point table in fillStablefordRows, and a par reference of 0
	 * instead of 2 when coloring the emailed image.
	 */
	private boolean ownerStableford;
	
	/**
	 * When true, each player's extra row is filled from the hole's extra value and summed.
	 * Otherwise the fill methods never write those cells.
	 */
	private boolean ownerPoints;
	
	private Button sfButton;
	private TextView clubNameText;
	private TextView playDateText;
	private Button emailButton;
	
	private TextView yardUnitText;
	/**
	 * Set from the measure unit preference. When false, yards from the database pass through
	 * UnitConverter.toMeters before they are displayed and summed.
	 */
	private boolean useYards;
	/**
	 * Per-player lists of row cells (one list per player).
	 * 
	 * 18 holes: [hole1 ... hole9, out, hole10 ... hole18, in, out2, total]
	 * 9 holes:  [hole1 ... hole9, out, total]
	 */
	
	private ArrayList nameLines;
	/**
	 * Shared yard and par cells, in the same column order as each player's list. They are filled
	 * only while row 0 is drawn.
	 */
	private ArrayList yardTexts;
	private ArrayList parTexts;
	/**
	 * One name cell per player row, indices 0 to 3.
	 */
	private ArrayList nameTexts;
	/**
	 * Lists of per-player lists. The point rows hold counts of pt-keyed score details in standard
	 * mode and are blanked in Stableford mode.
	 */
	private ArrayList scoreTexts;
	private ArrayList pointTexts;
	private ArrayList extraTexts;
	
	private GolfApplication app;
	private GolfDatabase database;
	/**
	 * Reused by loadPlayerName for each lookup and closed there right after the name is read.
	 */
	private PlayerCursor playerCursor;

	/**
	 * Moves a text's x position left as the text gets longer: 4 pixels per extra character for num
	 * 1 and 5, 5 pixels for 9, 10 and 17, and none for any other num. For example, "385" with num
	 * 1 at x 110 returns 102. The num values renderScoreImage passes match findCell's type codes
	 * for yard, par, score, point and extra.
	 */
	private float offsetForWidth(String word, float x, int num) {
	    switch (num) {
	        case 1:
	        case 5:
	            x = x - (word.length() - 1) * 4;
	            break;
	        case 10:
	        case 9:
	        case 17:
	            x = x - (word.length() - 1) * 5;
	            break;
	        default:
	            break;
	    }
	    return x;
	}

	/**
	 * Counts the score detail rows of one stored score whose type ScoreTypeResolver maps to the
	 * key "pt". It opens and closes its own cursor, so it runs one query per hole per player.
	 */
	private int countPtScores(long id) {
        ScoreCursor sc = database.getScoreDetails(id);

        ScoreTypeResolver str = new ScoreTypeResolver(this);
        int ptCnt = 0;

        for (int i = 0; i < sc.getCount(); i++) {
            sc.moveToPosition(i);
            String key = str.getKey(sc.getType());
            if (key.equals("pt")) {
                ptCnt++;
            }
        }

        sc.close();
        return ptCnt;
	}
	
	/**
	 * Maps a cell type code to a view id: 0 is the name; 1 to 4 are yard hole, out, in and total;
	 * 5 to 8 are the same for par; 9, 11, 13 and 15 are score hole, out, in and total; 10, 12, 14
	 * and 16 are the same for points; 17 to 20 are the same for extras. For the out types, a hole
	 * of -1 picks the second out cell of the 18-hole card and any other value picks the first.
	 */
	private TextView findCell(int type, int player, int hole) {
		int id = 0;
		switch (type) {
		case 0:
			id = resources.getIdentifier("player"+player+"_name", "id", this.getPackageName()); break;
		case 1:
			id = resources.getIdentifier("yard" + hole, "id", this.getPackageName()); break;
		case 2:
			id = (hole == -1 ? R.id.yard_out2 : R.id.yard_out); break;
		case 3:
			id = R.id.yard_in; break;
		case 4:
			id = R.id.yard_total; break;
		case 5:
			id = resources.getIdentifier("par"+hole, "id", this.getPackageName()); break;
		case 6:
			id = (hole == -1 ? R.id.par_out2 : R.id.par_out); break;
		case 7:
			id = R.id.par_in; break;
		case 8:
			id = R.id.par_total; break;
		case 9:
			id = resources.getIdentifier("player"+player+"_s_"+hole, "id", this.getPackageName()); break;
		case 10:
			id = resources.getIdentifier("player"+player+"_p_"+hole, "id", this.getPackageName()); break;
		case 11:
			id = (hole == -1 ? 
					resources.getIdentifier("player"+player+"_s_"+"out2", "id", this.getPackageName()) :
					resources.getIdentifier("player"+player+"_s_"+"out", "id", this.getPackageName()) ); break;
		case 12:
			id = (hole == -1 ? 
					resources.getIdentifier("player"+player+"_p_"+"out2", "id", this.getPackageName()) :
					resources.getIdentifier("player"+player+"_p_"+"out", "id", this.getPackageName()) ); break;
		case 13:
			id = resources.getIdentifier("player"+player+"_s_"+"in", "id", this.getPackageName()); break;
		case 14:
			id = resources.getIdentifier("player"+player+"_p_"+"in", "id", this.getPackageName()); break;
		case 15:
			id = resources.getIdentifier("player"+player+"_s_"+"total", "id", this.getPackageName()); break;
		case 16:
			id = resources.getIdentifier("player"+player+"_p_"+"total", "id", this.getPackageName()); break;
		case 17:
			id = resources.getIdentifier("extra"+player+"_"+hole, "id", this.getPackageName()); break;
		case 18:
			id = (hole == -1 ? 
					resources.getIdentifier("extra"+player+"_"+"out2", "id", this.getPackageName()) :
					resources.getIdentifier("extra"+player+"_"+"out", "id", this.getPackageName()) ); break;
		case 19:
			id = resources.getIdentifier("extra"+player+"_"+"in", "id", this.getPackageName()); break;
		case 20:
			id = resources.getIdentifier("extra"+player+"_"+"total", "id", this.getPackageName()); break;
		default:
			break;
		}

		// Per-hole score and point cells are made clickable here, so building the lists also wires
		// their clicks. onClick acts only when the clicked cell carries a tag.
		TextView retView = (TextView)this.findViewById(id);
		// Short-cut at click event
		if (type==9||type==10) {
			retView.setOnClickListener(this);
		}
		return retView;
	}
	
	/**
	 * Puts the name in the row's name cell and keeps the full name in nameLines for the image. A
	 * missing player shows two spaces. Indices outside 0 to 3 are ignored, so nameLines grows by
	 * one entry per shown player and must be cleared before each refresh.
	 */
	private void loadPlayerName(long id, int idx) {
		this.playerCursor = database.getPlayer(id);
		String name = "";
		if (this.playerCursor.getCount() == 0){
			name = "  ";
		} else {
			name = this.playerCursor.getName();
		}
		this.playerCursor.close();

    	// A 14-character name becomes its first 11 characters followed by "..".
    	String out = (name.length() > 11 ? new StringBuilder().append(name.subSequence(0, 11)).append("..").toString() : 
    											name);
    	if ((idx >= 0) && (idx <= 3)) {
    		((TextView)nameTexts.get(idx)).setText(out);
			nameLines.add(name);
    	}
	}

	/**
	 * Open score input activity for the selected hole and player.
	 * @param singleflg set "true" for only one player mode
	 */
	private void openScoreEntry(long playing_hole_id, boolean singleflg) {
		// Does not start the entry screen itself. It hands the target class and hole id back as
		// this activity's result and finishes, leaving the caller to open it.
		Intent intent = new Intent(this, ScoreEntryWithMap.class);
		intent.putExtra("playing_hole_id", playing_hole_id);
		intent.putExtra("SingleFlg", singleflg);
		setResult(RESULT_OK, intent);
		this.finish();
	}
	
	/**
	 * Filling score sheet from holeScoreCursor for usual pt scoring.
	 */
	private void fillScoreRows(HoleScoreCursor holeScoreCursor, final int playerCount) {
		// playerCount is the row index 0 to 3, not a count. Yard and par cells are shared by all
		// rows, so only row 0 fills and sums them. sumPerPar totals strokes and sumPt totals the
		// pt counts.
		int sumPar = 0;
		int sumPerPar = 0;
		int outPar = 0;
		int outPerPar = 0;
		
		int yard = 0;
		int sumYard = 0;
		int outYard = 0;
		
		int pt = 0;
		int sumPt = 0;
		int outPt = 0;
		
		int ex = 0;
		int sumEx = 0;
		int outEx = 0;

		for (int i = 0; i < holeScoreCursor.getCount(); i++) {
			holeScoreCursor.moveToPosition(i);

			// Maps hole numbers to list indices and skips index 9, where the out column sits: hole
			// 1 goes to 0, hole 9 to 8, hole 10 to 10 and hole 18 to 18.
			final int holeNo = (holeScoreCursor.getHoleNumber() < 10 ? holeScoreCursor.getHoleNumber()-1 : holeScoreCursor.getHoleNumber());
			
			if (playerCount == 0) {
				yard = holeScoreCursor.getYard();
				String yardTxt = "";
				if (useYards) {
					// yard unit
					yardTxt = yard + "";
				} else {
					// meter unit
					yard = UnitConverter.toMeters(yard);
					yardTxt =  yard + "";
				}
				((TextView)yardTexts.get(holeNo)).setText(yardTxt);
				((TextView)parTexts.get(holeNo)).setText(holeScoreCursor.getPar()+"");
				sumYard += yard;
				sumPar += holeScoreCursor.getPar();
			}
			
			// A score of 0 means nothing has been entered: the cell shows a blank, and no color or
			// tag is set here.
			int score = holeScoreCursor.getScore();
			pt = countPtScores(holeScoreCursor.getScoreId());
			if (score == 0) {
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setText(" ");
			} else {
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setText(score+"");
				// Colors by strokes against par: below par uses the blue color resource, level par
				// is black and above par uses the pink resource.
				if(score < holeScoreCursor.getPar()) {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(resources.getColor(R.color.scorecard_text_blue));
				} else if(score == holeScoreCursor.getPar()) {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(Color.BLACK);
				} else {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(resources.getColor(R.color.scorecard_text_pink));
				}
				// The tag holds the row index and the playing hole id, and onClick reads element 1
				// to reopen score entry for this hole. Both the score cell and the point cell get
				// the tag, so tapping either one works.
				ArrayList<Serializable> scoreTag = new ArrayList<Serializable>();
				scoreTag.add(playerCount);
				scoreTag.add((holeScoreCursor.getPlayingHoleId()));			
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTag(scoreTag);
				((TextView)((ArrayList)pointTexts.get(playerCount)).get(holeNo)).setTag(scoreTag);
			}
			if (score != 0) {
				((TextView)((ArrayList)pointTexts.get(playerCount)).get(holeNo)).setText(pt+"");	
			} else {
				((TextView)((ArrayList)pointTexts.get(playerCount)).get(holeNo)).setText(" ");
			}
			// Zero-score holes add nothing to the stroke total, but their pt count is still
			// computed and added, since it is queried for every hole.
			sumPerPar += score;
			sumPt     += pt;
			
			// Extras are shown as their raw value for every hole, including unscored ones.
			if (ownerPoints) {
				ex = holeScoreCursor.getExtra();
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(holeNo)).setText(ex+"");
				sumEx += ex;
			}
			
			// Only holes 1 to 9 map below 10. The out values therefore end as the running sums
			// after the last front-nine row; with holes in ascending order, that is the front-nine
			// total.
			if (holeNo < 10) {
				if (playerCount == 0) {
					outPar = sumPar;
					outYard = sumYard;
				}
				if (ownerPoints) {
					outEx = sumEx;
					outPt = sumPt;
					outPerPar = sumPerPar;
				} else {
					// same process
					outPt = sumPt;
					outPerPar = sumPerPar;
				}
			}
		} // end of i loop
		
		// Summary columns: index 9 gets out, index 19 gets total minus out (the back nine), index
		// 20 repeats out and the last column gets the total. For example, a front par of 36 and a
		// total par of 72 put 36 in columns 9, 19 and 20 and 72 last. On the nine-hole card, out
		// and total are equal.
		if (playerCount == 0 ) {
			// Score card design changes if 18 holes
			if (!playNine) {
				((TextView)yardTexts.get(19)).setText(""+(sumYard - outYard));
				((TextView)yardTexts.get(20)).setText(""+outYard);

				((TextView)parTexts.get(19)).setText(""+(sumPar - outPar));
				((TextView)parTexts.get(20)).setText(""+outPar);
			}
			
			((TextView)yardTexts.get(9)).setText(""+outYard);
			((TextView)yardTexts.get(columnCount-1)).setText(""+sumYard);

			((TextView)parTexts.get(9)).setText(""+outPar);
			((TextView)parTexts.get(columnCount-1)).setText(""+sumPar);
		}
		
		// Score card design changes if 18 holes
		if (!playNine) {
			((TextView)((ArrayList)scoreTexts.get(playerCount)).get(19)).setText(""+(sumPerPar - outPerPar));
			((TextView)((ArrayList)scoreTexts.get(playerCount)).get(20)).setText(""+outPerPar);
			
			((TextView)((ArrayList)pointTexts.get(playerCount)).get(19)).setText(""+(sumPt - outPt));
			((TextView)((ArrayList)pointTexts.get(playerCount)).get(20)).setText(""+outPt);
			
			if (ownerPoints) {
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(19)).setText(""+(sumEx - outEx));
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(20)).setText(""+outEx);
			}
		}
		
		((TextView)((ArrayList)scoreTexts.get(playerCount)).get(9)).setText(""+outPerPar);
		((TextView)((ArrayList)scoreTexts.get(playerCount)).get(columnCount-1)).setText(""+sumPerPar);

		((TextView)((ArrayList)pointTexts.get(playerCount)).get(9)).setText(""+outPt);
		((TextView)((ArrayList)pointTexts.get(playerCount)).get(columnCount-1)).setText(""+sumPt);
		
		if (ownerPoints) {
			((TextView)((ArrayList)extraTexts.get(playerCount)).get(9)).setText(""+outEx);
			((TextView)((ArrayList)extraTexts.get(playerCount)).get(columnCount-1)).setText(""+sumEx);
		}
	}

	/**
	 * Filling score sheet from holeScoreCursor for Stableford scoring.
	 */
	private void fillStablefordRows(HoleScoreCursor holeScoreCursor, final int playerCount) {
		// Stableford points scheme for Standard and Pro settings 
		final int[]  stablefordPointTable    = new int[]{6, 5, 4, 3, 2, 1};
		final int[]  stablefordPointTablePro = new int[]{8, 5, 2, 0, -1, -3};
		
		// Uses the same column layout and totals as fillScoreRows, but each scored hole shows
		// Stableford points instead of strokes. The score row's out, in and total columns sum
		// those points, and the point row is blanked.
		int sumPar = 0;
		int sumPerPar = 0;
		int outPar = 0;
		int outPerPar = 0;
		
		int yard = 0;
		int sumYard = 0;
		int outYard = 0;
		
		int pt = 0;
		
		int ex = 0;
		int sumEx = 0;
		int outEx = 0;

		for (int i = 0; i < holeScoreCursor.getCount(); i++) {
			holeScoreCursor.moveToPosition(i);

			final int holeNo = (holeScoreCursor.getHoleNumber() < 10 ? holeScoreCursor.getHoleNumber()-1 : holeScoreCursor.getHoleNumber());
			
			if (playerCount == 0) {
				yard = holeScoreCursor.getYard();
				String yardTxt = "";
				if (useYards) {
					// yard unit
					yardTxt = yard + "";
				} else {
					// meter unit
					yard = UnitConverter.toMeters(yard);
					yardTxt =  yard + "";
				}
				((TextView)yardTexts.get(holeNo)).setText(yardTxt);
				((TextView)parTexts.get(holeNo)).setText(holeScoreCursor.getPar()+"");
				sumYard += yard;
				sumPar += holeScoreCursor.getPar();
			}
			
			int score = holeScoreCursor.getScore();
			// Stableford points
			if (score > 0) {
				// If Pro setting, it uses a different scoring scheme
				if (ownerStableford) {
					// The pro table index is strokes minus par plus 3, clamped to the table. On a
					// par 4, 1 stroke gives 8, 2 give 5, 3 give 2, 4 give 0, 5 give -1, and 6 or
					// more give -3.
					int spIdx = holeScoreCursor.getScore() - holeScoreCursor.getPar() + 3;
					if (spIdx < 0) { 
						pt = stablefordPointTablePro[0]; 
					} else if (spIdx > stablefordPointTablePro.length - 1) {
						pt = stablefordPointTablePro[stablefordPointTablePro.length - 1];
					} else {
						pt = stablefordPointTablePro[spIdx];
					}
				} else {
					// The standard index is strokes minus par plus 4. On a par 4, 1 stroke gives
					// 5, 2 give 4, 3 give 3, 4 give 2, 5 give 1, and 6 or more give 0. Scores
					// below the table's range take its first value, 6.
					int spIdx = holeScoreCursor.getScore() - holeScoreCursor.getPar() + 4;
					if (spIdx < 0) { 
						pt = stablefordPointTable[0]; 
					} else if (spIdx > stablefordPointTable.length - 1) {
						pt = 0;
					} else {
						pt = stablefordPointTable[spIdx];
					}
				}
			} else {
				// An unscored hole (score 0) adds zero points.
				pt = score;
			}
			
			// The cell shows points, but its color still compares strokes with par, as in
			// fillScoreRows.
			if (score == 0) {
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setText(" ");
			} else {
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setText(pt+"");
				if(score < holeScoreCursor.getPar()) {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(resources.getColor(R.color.scorecard_text_blue));
				} else if(score == holeScoreCursor.getPar()) {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(Color.BLACK);
				} else {
					((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTextColor(resources.getColor(R.color.scorecard_text_pink));
				}
				ArrayList<Serializable> scoreTag = new ArrayList<Serializable>();
				scoreTag.add(playerCount);
				scoreTag.add((holeScoreCursor.getPlayingHoleId()));			
				((TextView)((ArrayList)scoreTexts.get(playerCount)).get(holeNo)).setTag(scoreTag);
				((TextView)((ArrayList)pointTexts.get(playerCount)).get(holeNo)).setTag(scoreTag);
			}
			((TextView)((ArrayList)pointTexts.get(playerCount)).get(holeNo)).setText(" ");
			
			sumPerPar += pt;
			
			if (ownerPoints) {
				ex = holeScoreCursor.getExtra();
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(holeNo)).setText(ex+"");
				sumEx += ex;
			}
			
			if (holeNo < 10) {
				if (playerCount == 0) {
					outPar = sumPar;
					outYard = sumYard;
				}
				if (ownerPoints) {
					outEx = sumEx;
					outPerPar = sumPerPar;
				} else {
					// same process
					outPerPar = sumPerPar;
				}
			}
		} // end of i loop
		
		// Yard and par totals are computed exactly as in fillScoreRows. Only the point summaries
		// below are blanked instead.
		if (playerCount == 0 ) {
			// Score card design changes if 18 holes
			if (!playNine) {
				((TextView)yardTexts.get(19)).setText(""+(sumYard - outYard));
				((TextView)yardTexts.get(20)).setText(""+outYard);

				((TextView)parTexts.get(19)).setText(""+(sumPar - outPar));
				((TextView)parTexts.get(20)).setText(""+outPar);
			}
			
			((TextView)yardTexts.get(9)).setText(""+outYard);
			((TextView)yardTexts.get(columnCount-1)).setText(""+sumYard);

			((TextView)parTexts.get(9)).setText(""+outPar);
			((TextView)parTexts.get(columnCount-1)).setText(""+sumPar);
		}
		
		// Score card design changes if 18 holes
		if (!playNine) {
			((TextView)((ArrayList)scoreTexts.get(playerCount)).get(19)).setText(""+(sumPerPar - outPerPar));
			((TextView)((ArrayList)scoreTexts.get(playerCount)).get(20)).setText(""+outPerPar);
			
			((TextView)((ArrayList)pointTexts.get(playerCount)).get(19)).setText("");
			((TextView)((ArrayList)pointTexts.get(playerCount)).get(20)).setText("");
			
			if (ownerPoints) {
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(19)).setText(""+(sumEx - outEx));
				((TextView)((ArrayList)extraTexts.get(playerCount)).get(20)).setText(""+outEx);
			}
		}
		
		((TextView)((ArrayList)scoreTexts.get(playerCount)).get(9)).setText(""+outPerPar);
		((TextView)((ArrayList)scoreTexts.get(playerCount)).get(columnCount-1)).setText(""+sumPerPar);

		((TextView)((ArrayList)pointTexts.get(playerCount)).get(9)).setText("");
		((TextView)((ArrayList)pointTexts.get(playerCount)).get(columnCount-1)).setText("");
		
		if (ownerPoints) {
			((TextView)((ArrayList)extraTexts.get(playerCount)).get(9)).setText(""+outEx);
			((TextView)((ArrayList)extraTexts.get(playerCount)).get(columnCount-1)).setText(""+sumEx);
		}
	}
	
	/**
	 * Collects the score card TextViews into lists.
	 */
	private void initCellLists() {
		// Must run after holeCount and playNine are set. Each of the four player lists gets its
		// out cell inserted just before hole 10. After the holes come in, second out and total on
		// the 18-hole card, or out and total on the nine-hole card.
		yardTexts = new ArrayList<TextView>();
		parTexts = new ArrayList<TextView>();
		nameTexts = new ArrayList<TextView>();
		scoreTexts = new ArrayList<ArrayList>();
    	pointTexts = new ArrayList<ArrayList>(); 
    	extraTexts = new ArrayList<ArrayList>();
    	
		// Always builds four rows, whatever the number of players, so refreshData can index any
		// row from 0 to 3.
		for (int i = 1; i <= 4; i++) {
			ArrayList<TextView> scoreList = new ArrayList<TextView>();
			ArrayList<TextView> pointList = new ArrayList<TextView>();
			ArrayList<TextView> extraList = new ArrayList<TextView>();
			
			nameTexts.add(findCell(0, i, -1));
			
			// The "Out" column comes before hole 10
			for (int j = 1; j <= holeCount; j++) {
				
				// yards and pars
				if (i == 1) {
					// The shared yard and par lists are built only on the first pass, with the
					// same out insertion before hole 10.
					if (j == 10) {
						yardTexts.add(findCell(2, -1, j));
						parTexts.add(findCell(6, -1, j));
					}
					yardTexts.add(findCell(1, -1, j));
					parTexts.add(findCell(5, -1, j));
				}

				if (j == 10) {
					scoreList.add(findCell(11, i, j));
					pointList.add(findCell(12, i, j));
					extraList.add(findCell(18, i, j));
				}
				
				scoreList.add(findCell(9, i, j));
				pointList.add(findCell(10, i, j));
				extraList.add(findCell(17, i, j));
			}
			
			// Adding "Out", "In" and "Total" columns to the lists
			if (playNine) {
				// Hole 10 is passed here only so that the out types choose the first out cell
				// rather than the second (-1) one.
				scoreList.add(findCell(11, i, 10));
				pointList.add(findCell(12, i, 10));
				extraList.add(findCell(18, i, 10));
			} else {
				// On the 18-hole card the order after hole 18 is in, then the second out, matching
				// indices 19 and 20 that the fill methods write.
				scoreList.add(findCell(13, i, -1));
				pointList.add(findCell(14, i, -1));
				extraList.add(findCell(19, i, -1));
				scoreList.add(findCell(11, i, -1));
				pointList.add(findCell(12, i, -1));
				extraList.add(findCell(18, i, -1));
			}
			scoreList.add(findCell(15, i, -1));
			pointList.add(findCell(16, i, -1));
			extraList.add(findCell(20, i, -1));
			
			scoreTexts.add(scoreList);
			pointTexts.add(pointList);
			extraTexts.add(extraList);
		}
		
		// Summary columns for yards and pars
		if (playNine) {
			// Out (10th column), Total
			yardTexts.add(findCell(2, -1, 10));
			parTexts.add(findCell(6, -1, 10));	
		} else {
			// In, Out and Total
			yardTexts.add(findCell(3, -1, -1));
			yardTexts.add(findCell(2, -1, -1));
			parTexts.add(findCell(7, -1, -1));
			parTexts.add(findCell(6, -1, -1));
		}
		yardTexts.add(findCell(4, -1, -1));
		parTexts.add(findCell(8, -1, -1));	
	}

	/**
	 * Re-reads the round header and every player's hole scores. The date is the stored millisecond
	 * value formatted as year-month-day. nameLines must be empty first, which onResume ensures.
	 */
	private void refreshData() {
		RoundCursor rc = database.getRound(roundId);
		
		clubNameText.setText(rc.getClubName());
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		playDateText.setText(df.format(new Date(rc.getPlayDate())));
		rc.close();
		int roopPlayer = 0;
		
    	// Both branches walk playerIds in order, so roopPlayer matches each id's position. They
    	// differ only in which fill method runs.
    	if (stablefordEnabled) {
    		HoleScoreCursor holeScoreCursor;
    		for (long id : playerIds) {
    			holeScoreCursor = database.getHoleScores(roundId, id, teeId);

    			loadPlayerName(id, roopPlayer);
    			fillStablefordRows(holeScoreCursor, roopPlayer);
    			holeScoreCursor.close();
    			roopPlayer++;
    		}
    	} else {
    		HoleScoreCursor holeScoreCursor;
    		for (long id : playerIds) {
    			holeScoreCursor = database.getHoleScores(roundId, id, teeId);

    			loadPlayerName(id, roopPlayer); // I need to save names...
    			fillScoreRows(holeScoreCursor, roopPlayer);
    			holeScoreCursor.close();
    			roopPlayer++;
    		}
    	}
	}
	
	private void emailScoreCard() {
		// The JPEG goes to a fixed file name under the directory string resource, so each send
		// overwrites the previous image. If the directory cannot be made, nothing is rendered or
		// sent.
		String pathLabel  = resources.getString(R.string.sd_card_dir);
		String scorecardName = new StringBuilder(pathLabel).append("yourgolf_score_card.jpg").toString();
		File scButton = new File(scorecardName);
		
		// check SD card directory
		try {
		    FileUtil.makeDirectory(pathLabel);
		} catch (IOException ie) {
		    ie.printStackTrace();
		    return;
		}
		
		// Rendering reads the on-screen cells and nameLines, so refreshData must already have run.
		Bitmap scrnImg = renderScoreImage();
		
		FileOutputStream fos = null;
		try {
			if (!scButton.exists()) {
				scButton.createNewFile();
			}
			fos = new FileOutputStream(scorecardName);
			// Encodes as JPEG at quality 90. The bitmap is recycled right after encoding, since
			// only the file is shared.
			scrnImg.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			
			scrnImg.recycle();
			scrnImg = null;
			
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType(resources.getString(R.string.email_attached_type));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject));
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + scorecardName));
			sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.email_content));
			startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.email_dialog_title)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) { 
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Draws the card onto a copy of a background image chosen by platform level (below 4 or not)
	 * and hole count. It then writes the header and the yard and par labels, and for each player
	 * row the name plus every column's score, point and extra text, at fixed pixel positions
	 * spaced 44 across and 45.2 down.
	 */
	private Bitmap renderScoreImage() {
		Bitmap bmpImage;
		Bitmap ovlImg;
		if (Integer.parseInt(Build.VERSION.SDK) < 4) {
			if (playNine) {
				ovlImg = BitmapFactory.decodeResource(resources, R.drawable.sc_email_apk3_9);
			} else {
				ovlImg = BitmapFactory.decodeResource(resources, R.drawable.sc_email_apk3_18);
			}
		} else {
			if (playNine) {
				ovlImg = BitmapFactory.decodeResource(resources, R.drawable.sc_email_apk4_9);
			} else {
				ovlImg = BitmapFactory.decodeResource(resources, R.drawable.sc_email_apk4_18);
			}
		}

		// Drawing goes into a new ARGB_8888 bitmap the size of the background, which Canvas can
		// draw into. The decoded background is drawn once and then recycled.
		bmpImage = Bitmap.createBitmap(ovlImg.getWidth(), ovlImg.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mDrawCanvas = new Canvas(bmpImage);

		mDrawCanvas.drawBitmap(ovlImg, 0, 0, null);
		ovlImg.recycle();
		ovlImg = null;

		Paint blkPaint = new Paint();
		blkPaint.setAntiAlias(true);
		blkPaint.setColor(Color.BLACK);
		blkPaint.setTextSize(22);
		blkPaint.setTypeface(Typeface.DEFAULT_BOLD);

		// Each Paint copies blkPaint's antialiasing, bold face, black color and size, then changes
		// only its size, color, face or underline.
		Paint scTitle = new Paint(blkPaint);
		scTitle.setTextSize(16);
		scTitle.setColor(resources.getColor(R.color.scorecard_text_dark));

		Paint dtTitle = new Paint(blkPaint);
		dtTitle.setTextSize(14);
		dtTitle.setTypeface(Typeface.DEFAULT);
		dtTitle.setColor(resources.getColor(R.color.scorecard_text_dark));

		Paint scInfo = new Paint(blkPaint);
		scInfo.setTextSize(12);
		scInfo.setColor(resources.getColor(R.color.scorecard_text_dark));

		Paint scUrl = new Paint(scInfo);
		scUrl.setUnderlineText(true);

		Paint yardNumBlock = new Paint(blkPaint);
		yardNumBlock.setColor(resources.getColor(R.color.scorecard_text_green));
		yardNumBlock.setTextSize(14);

		Paint parNumBlock = new Paint(blkPaint);
		parNumBlock.setTextSize(14);

		Paint playerNameBlock = new Paint(blkPaint);
		playerNameBlock.setTextSize(14);

		Paint scoreBlock = new Paint(blkPaint);

		Paint scoreBlock1 = new Paint(blkPaint);
		scoreBlock1.setTextSize(12);

		Paint ttlYdBlock = new Paint(blkPaint);
		ttlYdBlock.setTextSize(11);

		mDrawCanvas.drawText(clubNameText.getText()+"", 172, 23, scTitle);
		mDrawCanvas.drawText(playDateText.getText()+"", 185, 41, dtTitle);
		mDrawCanvas.drawText(resources.getString(R.string.email_info), 20, 315, scInfo);
		mDrawCanvas.drawText(resources.getString(R.string.email_url), 20, 335, scUrl);
		mDrawCanvas.drawText("Yard", 5, 88, yardNumBlock);
		mDrawCanvas.drawText("Par",  5, 107, yardNumBlock);

		// Loops over nameLines, so only rows that loadPlayerName filled are drawn.
		for (int i = 0; i < nameLines.size(); i++) {
			float dH = i * 45.2F;
			// need to break the name line into several lines.
			String player_name =  (String) nameLines.get(i);
			String line1 = "";
			String line2 = "";

			if (player_name.getBytes().length > 10) {
				for (int j = 0; j < player_name.length() ; j++) {
					if ((player_name.substring(0, j + 1)).getBytes().length > 10 && j > 5) {
						line1 = player_name.substring(0, j);
						mDrawCanvas.drawText(line1, 5, 140 + dH - 13, playerNameBlock);

						line2 = player_name.substring(j, player_name.length());
						player_name = line2;
						break;
					}
				}
			}
			// A remainder still over 10 bytes is cut at the first such j to j-2 characters plus
			// "..". The new length equals j, so the loop ends there. The 11 ASCII characters above
			// become 8 plus "..".
			if (player_name.getBytes().length > 10) {
				if (player_name.length() > 5) {
					for (int j = 0 ; j< player_name.length() ; j++) {
						if ((player_name.substring(0, j + 1)).getBytes().length > 10 && j > 5) {
							player_name = new StringBuilder().append(player_name.substring(0, j - 2)).append("..").toString();
						}
					}
				}
			}
			mDrawCanvas.drawText(player_name, 5, 140 + dH, playerNameBlock);
			// ptIdx marks where the per-hole columns end: 9 for nine holes, 19 for eighteen.
			// Together with excluding the out column at index 9, it limits par coloring and the
			// green yard paint to hole columns.
			for (int j = 0; j < columnCount; j++) {
				int ptIdx = 0;
				if (playNine) {
					ptIdx = 9;
				} else {
					ptIdx = 19;
				}

				String text = "";
				if (i< scoreTexts.size() && j< ((ArrayList)scoreTexts.get(i)).size()) {
					text =  text +((TextView)((ArrayList)scoreTexts.get(i)).get(j)).getText();
				}

				// Only hole columns with a score are colored. Summary columns and blank cells are
				// drawn black.
				if (!text.trim().equals("") && (j< ptIdx) && (j != 9)){
					int per = Integer.valueOf(text.trim());
					int par =  Integer.valueOf(((TextView)parTexts.get(j)).getText() + "");

					// In Stableford mode the cell holds points, so the reference becomes the
					// points a par earns: 0 in the pro table and 2 in the standard one.
					if (stablefordEnabled) {
						if (ownerStableford) {
							par = 0;
						} else {
							par = 2;
						}
					}

					if (per < par) {
						scoreBlock.setColor(resources.getColor(R.color.scorecard_text_blue)); // アンダーパー
					} else if (per == par) {
						scoreBlock.setColor(Color.BLACK); // ピタリ
					} else {
						scoreBlock.setColor(resources.getColor(R.color.scorecard_text_pink)); // オーパー
					}

				} else {
					scoreBlock.setColor(Color.BLACK);
				}

				// Score text sits 3 pixels left of the column base 110 + j*44. Points sit 15
				// pixels right of the base and higher, extras 2 pixels right and lower. Each
				// position is then shifted by offsetForWidth.
				mDrawCanvas.drawText(
						text,
						offsetForWidth(text, (110 + j * 44) - 3, 9)
						, 140 + dH, scoreBlock);

				String pt = "" + ((TextView)((ArrayList)pointTexts.get(i)).get(j)).getText();
				mDrawCanvas.drawText(pt, offsetForWidth(pt, 125 + j * 44, 10), 123+dH, scoreBlock1);

				String ex = "" + ((TextView)((ArrayList)extraTexts.get(i)).get(j)).getText();
				mDrawCanvas.drawText(ex, offsetForWidth(ex, 112 + j * 44, 17), 154+dH, ttlYdBlock);

				// Yard and par rows are drawn once, on the first player's pass.
				if (i == 0) {
					String yd = "" + ((TextView)yardTexts.get(j)).getText();
					String pd = ((TextView)parTexts.get(j)).getText() + "";
					if ((j < ptIdx) && (j != 9)){
						mDrawCanvas.drawText(yd, offsetForWidth(yd, 110 + j * 44, 1), 88, yardNumBlock);
						mDrawCanvas.drawText(pd, offsetForWidth(pd, 110 + j * 44, 5), 107, yardNumBlock);
					} else {
						mDrawCanvas.drawText(yd, offsetForWidth(yd, 110 + j * 44, 1), 88, parNumBlock);
						mDrawCanvas.drawText(pd, offsetForWidth(pd, 110 + j * 44, 5), 107, parNumBlock);
					}
				}
			}
		}
		return bmpImage;
	}
	
    /**
     * The launching intent must carry the player ids, round id, tee id and nine-hole flag. The
     * flag picks the layout and the column and hole counts, and initCellLists depends on all of
     * these, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Round parameters
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        
        playerIds = bundle.getLongArray("player_ids");
    	roundId = bundle.getLong("playing_round_id");
        teeId = bundle.getLong("playing_tee_id");
        playNine = bundle.getBoolean("play_nine");
        
        if (playNine) {
        	setContentView(R.layout.score_card_9);
        	columnCount = cardColumns;
        	holeCount = 9;
        } else {
        	setContentView(R.layout.score_card_18);
        	columnCount = cardColumns * 2;
        	holeCount = 18;
        }
        
        database = GolfDatabase.getInstance(this);
        app = (GolfApplication) getApplication();
    	resources = this.getResources();
    	
    	// Reserving the buttons on views
    	sfButton = (Button) findViewById(R.id.change_sf_btn);
    	clubNameText = (TextView) findViewById(R.id.club_name_txt);
    	playDateText = (TextView) findViewById(R.id.play_date_txt);

    	yardUnitText = (TextView) findViewById(R.id.yard_unit);
    	
    	emailButton = (Button) findViewById(R.id.email_scorecard);
    	sfButton.setOnClickListener(this);
    	emailButton.setOnClickListener(this);
    	
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
    	// yard unit
    	if (pref.getString(getString(R.string.key_owner_measure_unit), "yard").equals("yard")) {
    		useYards = true;
    		yardUnitText.setText("Yard");
    	} else {
    		// meter unit
    		useYards = false;
    		yardUnitText.setText("Meter");
    	}
    	nameLines = new ArrayList();

		// The Stableford flag is the one the mode button toggles and saves. The owner flags are
		// only read here.
		stablefordEnabled = pref.getBoolean(getString(R.string.pref_stableford), false);
		ownerStableford = pref.getBoolean(getString(R.string.key_owner_stableford), false);
		
		ownerPoints = pref.getBoolean(getString(R.string.key_owner_point), false);

		if (stablefordEnabled) {
			sfButton.setText(getString(R.string.score_card_stableford));
		} else {
			sfButton.setText(getString(R.string.score_card_standard));
		}
		initCellLists();
    }
    
    @Override
    protected void onDestroy() {
    	// Cleans up the root view of whichever layout onCreate set, then requests garbage
    	// collection before the superclass teardown.
    	app.stopTracking();
    	
    	if (playNine) {
    		ViewCleaner.cleanUp(findViewById(R.id.score_card_9));
    	} else {
    		ViewCleaner.cleanUp(findViewById(R.id.score_card_18));
    	}
    	
    	System.gc();
    	super.onDestroy();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// nameLines is cleared before each refresh, because loadPlayerName appends to it and the
    	// image draws every entry.
    	nameLines.clear();
    	refreshData();
    }
    
	@Override
	public void onClick(View v) {
		// The mode button flips the flag, relabels itself, saves the preference and refills the
		// card. The email button logs an event and sends the image.
		switch (v.getId()) {
		case R.id.change_sf_btn:
			// Invert current stableford preference and save
			stablefordEnabled = !stablefordEnabled;
			if (stablefordEnabled) {
				sfButton.setText(getString(R.string.score_card_stableford));
			} else {
				sfButton.setText(getString(R.string.score_card_standard));
			}

			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean(getString(R.string.pref_stableford), stablefordEnabled);
			editor.commit();

			// Calling onResume here re-runs the clear-and-refresh sequence with the new mode.
			onResume();
			break;
		case R.id.email_scorecard:
    		app.trackEvent("Scorecard", "Email", "Email", 1);
			emailScoreCard();
			break;
		default:
			break;
		}
		
		// Handle click of pt and myScore
		if (v.getTag() != null) {
			// A clicked view with a tag is a score or point cell tagged by a fill method. Element
			// 1 of the tag is its playing hole id, converted through its string form. The buttons
			// get no tag in this class.
			long playing_hole_id = Long.valueOf("" + ((ArrayList)v.getTag()).get(1));
			openScoreEntry(playing_hole_id, false);
		}
	}
}
