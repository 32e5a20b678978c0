package com.nordatra.golf.activity.score_input;

import com.nordatra.golf.activity.SearchRound.CourseExtras9;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundObj;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.GolfUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Copies one round fetched from the server into the local database. The map holds entries under
 * "club", "course", "round", "tee", "holes" and "players", plus "course_extra", "tee_extra" and
 * "holes_extra" for an additional nine.
 */
public class GetDataFromServer {

    /**
     * Insert order matters because each row needs the id of the one before it: club, then course,
     * tee and holes. The round needs all of those ids plus the hole count, and the players need
     * the round id.
     */
    @SuppressWarnings("unchecked")
    public static void InsertDataFromServer(GolfDatabase db, String roundIdCurrent, HashMap<String, Object> resultOPJ) {

        if(resultOPJ != null){
            // get and insert data in table club
            ClubObj club = (ClubObj) resultOPJ.get("club");
            // A missing club, course or tee leaves its id at 0, while the extra-nine ids stay at
            // -1 when there is no "course_extra". The club is written even when the map has no
            // "round", and in that case nothing else is.
            long club_id = 0;
            if(club != null){
                club_id = db.insertClub(club);
            }
            // get and insert data in table course
            Course course = (Course) resultOPJ.get("course");
            long course_id = 0;

            // get and insert data in rounds
            RoundObj rounds = (RoundObj) resultOPJ.get("round");
            if(rounds != null){
                if(course != null){
                    // A "course" entry needs a "club" entry as well, because the club name is read
                    // here.
                    course_id = db.insertCourse(course,club_id, club.getClubName(), rounds.getPlayDate());
                }

                // get and insert data in table tee(1-9)
                Tee tee = (Tee) resultOPJ.get("tee");
                long teeId = 0;
                if(tee != null){
                    teeId = db.insertTee(tee,course_id);
                }

                // get data for table player
                ArrayList<PlayerObj> players = (ArrayList<PlayerObj>) resultOPJ.get("players");

                // get and insert data in table hole
                ArrayList holes = (ArrayList) resultOPJ.get("holes");
                int hole_total = 0;
                if(holes != null){
                    // The last argument separates the main holes (0) from the extra nine (1). The
                    // returned counts add up into hole_total.
                    hole_total = db.insertHole(holes,teeId,0);
                }
                // get and insert data in extras9
                CourseExtras9 course_extras9 = (CourseExtras9) resultOPJ.get("course_extra");
                Tee tee_extras9=null;
                long extras9_id = -1;
                long teeIdExtras9=-1;
                if(course_extras9!=null){
                    if (course != null) {
                        extras9_id = db.insertCourseExtras9(course_extras9,course_id,rounds.getPlayDate(),GolfUtils.isHoleOut(resultOPJ));
                    }

                    // get and insert data in table tee of extras9
                    tee_extras9 =  (Tee) resultOPJ.get("tee_extra");
                    if(tee_extras9!=null){
                        teeIdExtras9 = db.insertTeeExtras9(tee_extras9, extras9_id);
                    }

                    // get and insert data in table hole of extras9
                    ArrayList holes_extras9 = (ArrayList) resultOPJ.get("holes_extra");
                    if(holes!=null){
                        hole_total  +=  db.insertHole(holes_extras9,teeIdExtras9,1);
                    }


                }

                // get and insert data in round
                String startMode = rounds.getStartHole() == 1 ? "hole_one" : "hole_ten";
                // Only a start hole of 1 maps to "hole_one", and any other value becomes
                // "hole_ten". roundIdCurrent must be non-null, and it is stored trimmed.
                long round_id = db.insertAPIRound(course_id, teeId, extras9_id, teeIdExtras9,
                        startMode, rounds.getWeather(), hole_total, roundIdCurrent.trim(), rounds.getPlayDate(),
                        rounds.getUpdateAt(), rounds.getLiveEntryId(), rounds.getLiveId(), rounds.isHalfScore());

                // move the owner to the head of the player list
                if(players!=null && players.size() >1){
                    // Moves the first player flagged as owner to index 0, changing the list inside
                    // the map in place. A single-player list is skipped because it is already in
                    // order.
                    for(PlayerObj p:players){
                        if(p.getOwnner_flag()==1L){
                            // Removing inside a for-each works only because the loop breaks right
                            // after. A further iteration would throw
                            // ConcurrentModificationException.
                            players.remove(p);
                            players.add(0,p);
                            break;
                        }
                    }

                }
                db.insertAPIPlayer(players,round_id,teeId,teeIdExtras9);
            }
        }
    }
    // update data from server
    @SuppressWarnings("unchecked")
    public static void UpdateDataFromServer(GolfDatabase db, String roundIdCurrent, HashMap<String, Object> resultOPJ,
                                            long teeId, long teeIdExtras9){

        // Updates an existing round only; club, course, tee and hole rows are left alone, so the
        // caller passes the local tee ids. The "round" entry must be present.
        if(resultOPJ != null){
            // get data of round
            RoundObj rounds = (RoundObj) resultOPJ.get("round");
            // get data of players
            ArrayList<PlayerObj> players = (ArrayList<PlayerObj>) resultOPJ.get("players");

            // move the owner to the head of the player list
            if(players!=null && players.size() >1){
                for(PlayerObj p:players){
                    if(p.getOwnner_flag()==1L){
                        players.remove(p);
                        players.add(0,p);
                        break;
                    }
                }

            }

            int result = db.updateAPIRound(rounds, roundIdCurrent.trim());
            // Players are updated only when at least one round row changed and the round can then
            // be found by its server id.
            if(result > 0){
                RoundCursor roundCursor = db.getRoundsCusorByServerID(rounds.getId());
                if(roundCursor != null && roundCursor.getCount() > 0){
                    db.UpdateAPIPlayer(players,roundCursor.getId(),teeId,teeIdExtras9);
                }
            }
        }
    }

    /**
     * Like InsertDataFromServer, but sorts the holes first and reports success. It returns false
     * when the map or its "round" is missing, or when inserting players throws. Rows written
     * before that point stay in place, and exceptions from earlier steps are not caught.
     */
    @SuppressWarnings("unchecked")
    public static boolean InsertDataFromServerBoolen(GolfDatabase db, String roundIdCurrent, HashMap<String, Object> resultOPJ) {

        if(resultOPJ != null){
            // get and insert data in table club
            ClubObj club = (ClubObj) resultOPJ.get("club");
            long club_id = 0;
            if(club != null){
                club_id = db.insertClub(club);
            }
            // get and insert data in table course
            Course course = (Course) resultOPJ.get("course");
            long course_id = 0;

            // get and insert data in rounds
            RoundObj rounds = (RoundObj) resultOPJ.get("round");
            if(rounds != null){
                if(course != null){
                    course_id = db.insertCourse(course,club_id, club.getClubName(), rounds.getPlayDate());
                }

                // get and insert data in table tee(1-9)
                Tee tee = (Tee) resultOPJ.get("tee");
                long teeId = 0;
                if(tee != null){
                    teeId = db.insertTee(tee,course_id);
                }

                // get and insert data in table hole
                ArrayList holes = (ArrayList) resultOPJ.get("holes");
                int hole_total = 0;
                if(holes != null){
                    // Sorting requires the hole objects to be mutually comparable, so holes are
                    // stored in their natural order.
                    Collections.sort(holes);
                    hole_total = db.insertHole(holes,teeId,0);
                }
                // get and insert data in extras9
                CourseExtras9 course_extras9 = (CourseExtras9) resultOPJ.get("course_extra");
                Tee tee_extras9=null;
                long extras9_id = -1;
                long teeIdExtras9=-1;
                if(course_extras9!=null){
                    if (course_extras9 != null) {
                        extras9_id = db.insertCourseExtras9(course_extras9,course_id,rounds.getPlayDate(),GolfUtils.isHoleOut(resultOPJ));
                    }

                    // get and insert data in table tee of extras9
                    tee_extras9 =  (Tee) resultOPJ.get("tee_extra");
                    if(tee_extras9!=null){
                        teeIdExtras9 = db.insertTeeExtras9(tee_extras9, extras9_id);
                    }

                    // get and insert data in table hole of extras9
                    ArrayList holes_extras9 = (ArrayList) resultOPJ.get("holes_extra");
                    if(holes!=null){
                        hole_total  +=  db.insertHole(holes_extras9,teeIdExtras9,1);
                    }


                }

                // get and insert data in round
                String startMode = rounds.getStartHole() == 1 ? "hole_one" : "hole_ten";

                long round_id = db.insertAPIRound(course_id, teeId, extras9_id, teeIdExtras9,
                        startMode, rounds.getWeather(), hole_total, roundIdCurrent.trim(), rounds.getPlayDate(),
						rounds.getUpdateAt(), rounds.getLiveEntryId(), rounds.getLiveId(), rounds.isHalfScore());

                ArrayList<PlayerObj> playerOP  = (ArrayList<PlayerObj>) resultOPJ.get("players");

                // move the owner to the head of the player list
                if(playerOP!=null && playerOP.size() >1){
                    for(PlayerObj p:playerOP){
                        if(p.getOwnner_flag()==1L){
                            playerOP.remove(p);
                            playerOP.add(0,p);
                            break;
                        }
                    }

                }
                try{
                    db.insertAPIPlayer(playerOP,round_id,teeId,teeIdExtras9);
                    return true;
                }catch (Exception e) {
                    return false;
                }

            }else {
                return false;
            }

        }else {
            return false;
        }

    }

	/**
	 * Half-score variant of InsertDataFromServerBoolen, differing only in the player insert.
	 */
	@SuppressWarnings("unchecked")
	public static boolean InsertDataHalfScoreFromServer(GolfDatabase db, String roundIdCurrent, HashMap<String, Object> resultOPJ) {

		if(resultOPJ != null){
			// get and insert data in table club
			ClubObj club = (ClubObj) resultOPJ.get("club");
			long club_id = 0;
			if(club != null){
				club_id = db.insertClub(club);
			}
			// get and insert data in table course
			Course course = (Course) resultOPJ.get("course");
			long course_id = 0;

			// get and insert data in rounds
			RoundObj rounds = (RoundObj) resultOPJ.get("round");
			if(rounds != null){
				if(course != null){
					course_id = db.insertCourse(course,club_id, club.getClubName(),rounds.getPlayDate());
				}

				// get and insert data in table tee(1-9)
				Tee tee = (Tee) resultOPJ.get("tee");
				long teeId = 0;
				if(tee != null){
					teeId = db.insertTee(tee,course_id);
				}

				// get and insert data in table hole
				ArrayList holes = (ArrayList) resultOPJ.get("holes");
				int hole_total = 0;
				if(holes != null){
					Collections.sort(holes);
					hole_total = db.insertHole(holes,teeId,0);
				}
				// get and insert data in extras9
				CourseExtras9 course_extras9 = (CourseExtras9) resultOPJ.get("course_extra");
				Tee tee_extras9=null;
				long extras9_id = -1;
				long teeIdExtras9=-1;
				if(course_extras9!=null){
					if (course_extras9 != null) {
						extras9_id = db.insertCourseExtras9(course_extras9,course_id,rounds.getPlayDate(),GolfUtils.isHoleOut(resultOPJ));
					}

					// get and insert data in table tee of extras9
					tee_extras9 =  (Tee) resultOPJ.get("tee_extra");
					if(tee_extras9!=null){
						teeIdExtras9 = db.insertTeeExtras9(tee_extras9, extras9_id);
					}

					// get and insert data in table hole of extras9
					ArrayList holes_extras9 = (ArrayList) resultOPJ.get("holes_extra");
					if(holes!=null){
						hole_total  +=  db.insertHole(holes_extras9,teeIdExtras9,1);
					}


				}

				// get and insert data in round
				String startMode = rounds.getStartHole() == 1 ? "hole_one" : "hole_ten";

				long round_id = db.insertAPIRound(course_id, teeId, extras9_id, teeIdExtras9,
						startMode, rounds.getWeather(), hole_total, roundIdCurrent.trim(), rounds.getPlayDate(),
						rounds.getUpdateAt(), rounds.getLiveEntryId(), rounds.getLiveId(), rounds.isHalfScore());

				ArrayList<PlayerObj> playerOP  = (ArrayList<PlayerObj>) resultOPJ.get("players");

				// move the owner to the head of the player list
				if(playerOP!=null && playerOP.size() >1){
					for(PlayerObj p:playerOP){
						if(p.getOwnner_flag()==1L){
							playerOP.remove(p);
							playerOP.add(0,p);
							break;
						}
					}

				}
				try{
					db.insertAPIPlayerHalfRound(playerOP,round_id,teeId,teeIdExtras9);
					return true;
				}catch (Exception e) {
					return false;
				}

			}else {
				return false;
			}

		}else {
			return false;
		}

	}

	/**
	 * Half-score variant of UpdateDataFromServer, differing only in the player update.
	 */
	@SuppressWarnings("unchecked")
	public static void UpdateDataHalfRoundFromServer(GolfDatabase db, String roundIdCurrent, HashMap<String, Object> resultOPJ,
												long teeId, long teeIdExtras9){

		if(resultOPJ != null){
			// get data of round
			RoundObj rounds = (RoundObj) resultOPJ.get("round");
			// get data of players
			ArrayList<PlayerObj> players = (ArrayList<PlayerObj>) resultOPJ.get("players");

			// move the owner to the head of the player list
			if(players!=null && players.size() >1){
				for(PlayerObj p:players){
					if(p.getOwnner_flag()==1L){
						players.remove(p);
						players.add(0,p);
						break;
					}
				}

			}

			int result = db.updateAPIRound(rounds, roundIdCurrent.trim());
			if(result > 0){
				RoundCursor roundCursor = db.getRoundsCusorByServerID(rounds.getId());
				if(roundCursor != null && roundCursor.getCount() > 0){
					db.UpdateAPIPlayerHalfRound(players,roundCursor.getId(),teeId,teeIdExtras9);
				}
			}
		}
	}

}
