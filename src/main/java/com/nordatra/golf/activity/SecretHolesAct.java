/*
 * Shows the holes of each course in a live round, lets the user re-pick which holes are secret,
 * and saves the choice to the server. The course list arrives as a serialized intent extra and is
 * edited in place. processShuffle clears every secret flag and, per course, builds an ordered list
 * of hole indices from MathUtil.makeSubsetCombine over each nine's pars, falling back to a random
 * shuffle. It then marks the first 12 (18-hole) or 6 (9-hole) entries as secret. Save runs
 * UpdateLiveTask, which posts the live id and convertToJsonString's JSON and, on success, returns
 * RESULT_OK and finishes. CourseAdapter renders each course as a nested, fixed-height ListView
 * backed by HoleAdapter.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.CourseLiveObj;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.web.UpdateLiveAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecretHolesAct extends GolfActivity implements View.OnClickListener{
	/**
	 * Intent extra carrying an ArrayList of CourseLiveObj; the same objects are mutated by
	 * shuffling and then serialized for saving.
	 */
	public final static String KEY_SECRET_HOLES = "secret_holes";
	/**
	 * Intent extra with the live id sent as the "id" parameter of the update request.
	 */
	public final static String KEY_LIVE_ID = "live_id";

	private Button btnBack, btnSave, btnShuffle;
	private ListView lstCourses;
	private CourseAdapter mCourseAdapter;
	private ArrayList<CourseLiveObj> courseLiveObjLst;
	private int mSelectionLive = 0;
	
	// for preset shuffle
	private static final int NUMBER_RANDOM_HOLE_18_MAXIMUM = 12;
	private static final int NUMBER_RANDOM_HOLE_9_MAXIMUM = 6;
	private List<List<List<Integer>>> combineList = new ArrayList<List<List<Integer>>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secret_holes);
		
		initControls();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	private void initControls() {
		btnBack = (Button) findViewById(R.id.btMenu);
		btnSave = (Button) findViewById(R.id.top_save);
		btnShuffle = (Button) findViewById(R.id.btnShuffle);
		
		btnBack.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnShuffle.setOnClickListener(this);
		
		lstCourses = (ListView) findViewById(R.id.lstSecretHoles);
		// Unchecked cast of the serialized extra. When it is null no adapter is set, and
		// processShuffle returns early.
		courseLiveObjLst = (ArrayList<CourseLiveObj>) getIntent().getSerializableExtra(KEY_SECRET_HOLES);
		if (courseLiveObjLst != null) {
			mCourseAdapter = new CourseAdapter(this, courseLiveObjLst);
			lstCourses.setAdapter(mCourseAdapter);
			mCourseAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Skipped once the activity is finishing, and any exception from showing the dialog is
	 * swallowed, so late results after teardown produce no dialog.
	 */
	private void AlertMessage(String title, String msg) {
		try {
			if (!isFinishing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(SecretHolesAct.this);
				builder.setTitle(title).setMessage(msg)
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		} catch (Exception ignored) {}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_save:
			new UpdateLiveTask().execute();
			break;
		case R.id.btMenu:
			onBackPressed();
			break;
		case R.id.btnShuffle:
			processShuffle();
			break;
		}
	}

	/**
	 * Mutates the Hole objects in courseLiveObjLst directly, so the adapters and
	 * convertToJsonString see the new secret flags without copying.
	 */
	private void processShuffle() {
		if (courseLiveObjLst == null) return;
		
		for (CourseLiveObj item : courseLiveObjLst) {
			// Starts as the identity list 0..n-1 of hole indices; later steps may replace it with
			// indices chosen by makeSubsetCombine.
			List<Integer> formattedArray = new ArrayList<Integer>(item.getArrHoles().size());
			List<Integer> listLuckyNumbers = new ArrayList<Integer>();

			// 1. initHole
			int[] par9Hole = new int[9];
			int[] par9HoleBack = new int[9];

			int lengthHoles = item.getArrHoles().size();
			// Clears every secret flag first, so holes left unpicked below end up not secret.
			// Front-nine pars go to par9Hole and holes 10-18 to par9HoleBack.
			for (int i = 0; i < item.getArrHoles().size(); i++) {
				formattedArray.add(i);
				item.getArrHoles().get(i).setSecret(false);
				if (i < 9) {
					par9Hole[i] = item.getArrHoles().get(i).getPar();
				} else {
					par9HoleBack[i-9] = item.getArrHoles().get(i).getPar();
				}
			}

			// The code treats makeSubsetCombine's outputs as hole indices 0-8 within the nine it
			// was given. If it yields none, formattedArray keeps the full index list.
			if (lengthHoles == 9) {
				// 2. check combine
				MathUtil.makeSubsetCombine(par9Hole, listLuckyNumbers);
				if (listLuckyNumbers.size() > 0) {
					formattedArray.clear();
					formattedArray.addAll(listLuckyNumbers);
				}
			} else {
				// 18-hole path: the back nine is only tried when the front nine yields indices.
				// Back indices are shifted by 9 to address holes 10-18.
				MathUtil.makeSubsetCombine(par9Hole, listLuckyNumbers);
				if (listLuckyNumbers.size() > 0) {
					formattedArray.clear();
					formattedArray.addAll(listLuckyNumbers);
					listLuckyNumbers.clear();
					MathUtil.makeSubsetCombine(par9HoleBack, listLuckyNumbers);
					if (listLuckyNumbers.size() > 0) {
						// addAll
						for (Integer value : listLuckyNumbers) {
							formattedArray.add(value + 9);
						}
					}
				}
			}
			
			// 3. random
			if (listLuckyNumbers.size() == 0) {
				Collections.shuffle(formattedArray);
			}
			
			// Picks the first min entries. For example, 9 holes and an empty combine result give 6
			// random holes out of 0..8.
			int min = Math.min(NUMBER_RANDOM_HOLE_18_MAXIMUM, formattedArray.size());
			if (lengthHoles == 9) {
				min = Math.min(NUMBER_RANDOM_HOLE_9_MAXIMUM, formattedArray.size());
			}
			for (int i = 0; i < min; i++) {
				int intValue = formattedArray.get(i);
				item.getArrHoles().get(intValue).setSecret(true);
			}
		}
		
		// One refresh after all courses are processed; CourseAdapter then rebuilds each nested
		// HoleAdapter.
		mCourseAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// View cleanup runs before super.onDestroy while the layout is still attached.
		CleanUpUtil.cleanupView(findViewById(R.id.secret_holes_layout));
		super.onDestroy();
	}
	
	protected class UpdateLiveTask extends AsyncTask<String, Object, Constant.ErrorServer> {
		private ProgressDialog mDialog;

		@Override
		protected Constant.ErrorServer doInBackground(String... params) {
			// Any exception, including a failure while building the request, maps to ERROR_GENERAL
			// instead of crashing the background thread.
			Constant.ErrorServer result = Constant.ErrorServer.NONE;
			try {

				String auth_token = Distance.getAuthTokenLogin(SecretHolesAct.this);

				HashMap<String, String> param = new HashMap<String, String>();
				param.put("auth_token", auth_token);
				param.put("id", getIntent().getStringExtra(SecretHolesAct.KEY_LIVE_ID));
				// JSON is built on the background thread from the current in-memory flags, so it
				// reflects the last shuffle.
				param.put("secret_holes", convertToJsonString());
				UpdateLiveAPI liveAPI = new UpdateLiveAPI();
				liveAPI.execUpdateLive(param);
				// The API object exposes its outcome through getmResult after execUpdateLive
				// returns.
				result = liveAPI.getmResult();
			} catch (Exception e) {
				e.printStackTrace();
				result = Constant.ErrorServer.ERROR_GENERAL;
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mDialog = new ProgressDialog(SecretHolesAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getResources().getString(R.string.msg_now_loading));
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			super.onPostExecute(result);

			// Stop loading
			try {
				// Dismiss errors are ignored, so result handling still runs if the dialog's window
				// is already gone.
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			} catch (Exception e) {
			}

			// check result
			if (result == Constant.ErrorServer.NONE) {
				// update ok
				setResult(Activity.RESULT_OK);
				finish();
			} else {
				// Error codes other than those listed show nothing, and the activity stays open.
				if (result == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT 
						|| result == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT 
						|| result == Constant.ErrorServer.ERROR_GENERAL ) { // ネットワークエラーです。 
					AlertMessage(getString(R.string.warning), getString(R.string.network_erro_or_not_connet));
				} else if (result == Constant.ErrorServer.ERROR_E0141 ) { // パラメーターエラーが発生しました。再度やり直してください。
					AlertMessage(getString(R.string.warning), getString(R.string.live_update_param_invalid));
				} else if (result == Constant.ErrorServer.ERROR_E0143 ) { // 権限がありません。
					AlertMessage(getString(R.string.warning), getString(R.string.live_update_no_permission));
				}
			}
		}
	}
	
	/**
	 * Output shape: an array of {"course":{"id","name"},"holes":[{"hole_num","par","is_secret"}]},
	 * one per course. Any exception, including a null course list, stops the loop and returns what
	 * was built so far, down to "[]".
	 */
	private String convertToJsonString() {
		JSONArray jsonArray = new JSONArray();
		try {
			
			for (CourseLiveObj item : courseLiveObjLst) {
				JSONObject object = new JSONObject();
				
				JSONObject course = new JSONObject();
				course.put("id", item.getId());
				course.put("name", item.getName());
				
				JSONArray holes = new JSONArray();
				for (Hole itemHole : item.getArrHoles()) {
					JSONObject holeItem = new JSONObject();
					holeItem.put("hole_num", itemHole.getHoleNumber());
					holeItem.put("par", itemHole.getPar());
					holeItem.put("is_secret", itemHole.getSecret());
					
					holes.put(holeItem);
				}
				
				object.put("course", course);
				object.put("holes", holes);
				
				jsonArray.put(object);
			}
			
		} catch (Exception e) {
		}
		
		return jsonArray.toString();
	}
	
	/**
	 * One row per course: the name plus a nested ListView of its holes.
	 */
	private class CourseAdapter extends ArrayAdapter<CourseLiveObj> {
        private final LayoutInflater mInflater;
        private Context context;
        public CourseAdapter(Context context, List<CourseLiveObj> data) {
            super(context, 0, data);
            mInflater = LayoutInflater.from(context);
            this.context = context;
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
        	View view;
            if (convertView == null) {
            	holder = new ViewHolder();
            	view = mInflater.inflate(R.layout.list_course_item, parent, false);
            	holder.tvName = (TextView) view.findViewById(R.id.tvCourseName);
            	holder.lvCourse = (ListView) view.findViewById(R.id.lstCourse);
            	view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            
            holder.tvName.setText(getItem(position).getName());
            if (getItem(position).getArrHoles() != null) {
            	// A new HoleAdapter is created on every bind, so recycled rows never show a
            	// previous course's holes.
            	HoleAdapter adapter = new HoleAdapter(context, getItem(position).getArrHoles());
            	float scale = getResources().getDisplayMetrics().density;
            	// Height is 50dp per hole to match HoleAdapter's row height, so the nested list
            	// shows all holes without scrolling. Example: 18 holes at density 2.0 gives 1800
            	// px.
            	int heightSize = (int)(getItem(position).getArrHoles().size() * 50 * scale);
            	holder.lvCourse.getLayoutParams().height = heightSize;
            	holder.lvCourse.setAdapter(adapter);
            	adapter.notifyDataSetChanged();
            }
            return view;
        }
    }
	
	/**
	 * Caches a course row's child views through the view tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView tvName;
		ListView lvCourse;
	}
	
	private class HoleAdapter extends ArrayAdapter<Hole> {
        private final LayoutInflater mInflater;

        public HoleAdapter(Context context, List<Hole> data) {
            super(context, 0, data);
            mInflater = LayoutInflater.from(context);
        }
        
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	HoleViewHolder holder;
        	View view;
            if (convertView == null) {
            	holder = new HoleViewHolder();
            	view = mInflater.inflate(R.layout.list_hole_item, parent, false);
            	holder.tvName = (TextView) view.findViewById(R.id.tvHoleName);
            	holder.ivSecret = (ImageView) view.findViewById(R.id.ivSecret);
            	view.setTag(holder);
            } else {
                view = convertView;
                holder = (HoleViewHolder) view.getTag();
            }
            
            // Converts the fixed 50dp row height to pixels for the LayoutParams below.
            float scale = getResources().getDisplayMetrics().density;
            
            // check pos
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rlItem);
            // The first row gets the top background and the last row the bottom one, with a -1 px
            // top margin that makes adjacent borders overlap. A single-hole list matches position
            // 0 first and gets the top style.
            if (position == 0) {
            	rl.setBackgroundResource(R.drawable.item_golf_detail_top_bg);
            	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            			LinearLayout.LayoutParams.MATCH_PARENT, (int)(50 * scale));
            	lp.setMargins(0, 0, 0, 0);
            	rl.setLayoutParams(lp);
            } else {
            	if (position == getCount()-1) {
            		rl.setBackgroundResource(R.drawable.item_golf_detail_bottom_bg);
            		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            				LinearLayout.LayoutParams.MATCH_PARENT, (int)(50 * scale));
                	lp.setMargins(0, -1, 0, 0);
                	rl.setLayoutParams(lp);
            	} else {
            		rl.setBackgroundResource(R.drawable.item_golf_detail_center_bg);
            		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            				LinearLayout.LayoutParams.MATCH_PARENT, (int)(50 * scale));
                	lp.setMargins(0, -1, 0, 0);
                	rl.setLayoutParams(lp);
            	}
            }

            // disable click and scroll list
            rl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            
            holder.tvName.setText("Hole " + getItem(position).getHoleNumber() + " - Par " + getItem(position).getPar());
            if (getItem(position).getSecret()) {
            	holder.ivSecret.setVisibility(View.VISIBLE);
            } else {
            	holder.ivSecret.setVisibility(View.GONE);
            }
            return view;
        }
    }
	
	/**
	 * Caches a hole row's label and secret icon; the icon's visibility mirrors Hole.getSecret on
	 * every bind.
	 */
	static class HoleViewHolder {
		TextView tvName;
		ImageView ivSecret;
	}
}
