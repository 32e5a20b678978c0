/*
 * Drives a four-slot score entry screen: it picks which ScoreInputView is active, shows as many
 * slots as there are players, and applies keypad presses to the active slot's score. The reset
 * flag links the calls: setInputPointSelected raises it on the chosen slot, so in fillKeypadInput
 * the next digit replaces the shown score instead of being appended. Each list passed in must hold
 * at least four views.
 */
package com.nordatra.golf.utils;

import android.view.View;

import com.nordatra.golf.Constant;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;

import java.util.List;

public class PointInputUtils {


    public static void setInputPointSelected(List<ScoreInputView> inputViews, Constant.PlayerType player) {
        inputViews.get(0).setSelected(false);
        inputViews.get(1).setSelected(false);
        inputViews.get(2).setSelected(false);
        inputViews.get(3).setSelected(false);

        inputViews.get(0).setReset(false);
        inputViews.get(1).setReset(false);
        inputViews.get(2).setReset(false);
        inputViews.get(3).setReset(false);

        // Any other player value leaves every slot unselected and not reset.
        switch (player) {
            case OWNER:
                inputViews.get(0).setSelected(true);
                inputViews.get(0).setReset(true);
                break;
            case PLAYER2:
                inputViews.get(1).setSelected(true);
                inputViews.get(1).setReset(true);
                break;
            case PLAYER3:
                inputViews.get(2).setSelected(true);
                inputViews.get(2).setReset(true);
                break;
            case PLAYER4:
                inputViews.get(3).setSelected(true);
                inputViews.get(3).setReset(true);
                break;
            default:
                break;
        }
    }

    /**
     * Counts 1 to 3 show that many leading slots and hide the rest with INVISIBLE, which keeps
     * their layout space; 4 or any other count shows all four.
     */
    public static void setInputPointVisible(List<ScoreInputView> inputViews, int players) {
        switch (players) {
            case 2:
                inputViews.get(0).setVisibility(View.VISIBLE);
                inputViews.get(1).setVisibility(View.VISIBLE);
                inputViews.get(2).setVisibility(View.INVISIBLE);
                inputViews.get(3).setVisibility(View.INVISIBLE);
                break;
            case 3:
                inputViews.get(0).setVisibility(View.VISIBLE);
                inputViews.get(1).setVisibility(View.VISIBLE);
                inputViews.get(2).setVisibility(View.VISIBLE);
                inputViews.get(3).setVisibility(View.INVISIBLE);
                break;
            case 1:
                inputViews.get(0).setVisibility(View.VISIBLE);
                inputViews.get(1).setVisibility(View.INVISIBLE);
                inputViews.get(2).setVisibility(View.INVISIBLE);
                inputViews.get(3).setVisibility(View.INVISIBLE);
                break;
            case 4:
            default:
                inputViews.get(0).setVisibility(View.VISIBLE);
                inputViews.get(1).setVisibility(View.VISIBLE);
                inputViews.get(2).setVisibility(View.VISIBLE);
                inputViews.get(3).setVisibility(View.VISIBLE);
                break;
        }
    }

    public static int fillKeypadInput(ScoreInputView inputView, KeypadView.KeyPad key) {
        int currentScore = inputView.getScore();
        // Scores outside -999 to 999 are returned unchanged, and no key, not even AC, alters them.
        if (currentScore > 999 || currentScore < -999) {
            return currentScore;
        }

        if (key == KeypadView.KeyPad.KEY_AC) {
            inputView.setReset(true);
            inputView.setScore(0);
            return 0;
        } else if (key == KeypadView.KeyPad.KEY_NEG) {
            // Negating zero only resets the slot, so the next digit starts a fresh number.
            if (currentScore != 0) {
                inputView.setReset(false);
                currentScore = inputView.getScore() * (-1);
                inputView.setScore(currentScore);
                return currentScore;
            } else {
                inputView.setReset(true);
                inputView.setScore(0);
                return 0;
            }
        } else {
            if (inputView.isReset()) {
                inputView.setReset(false);
                currentScore = Integer.parseInt(key.getValue());
                inputView.setScore(currentScore);
                return currentScore;
            }

            // Appends the digit as text: 12 and 5 give "125", -12 and 5 give "-125", and an
            // unreset 0 and 5 give "05", parsed as 5. A result past the range, such as 999 then 1,
            // keeps 999. key.getValue() must parse as an integer.
            int anotherScore = Integer.parseInt(currentScore + key.getValue());
            if (anotherScore <= 999 && anotherScore >= -999) {
                inputView.setScore(anotherScore);
                return anotherScore;
            }
        }
        return currentScore;
    }
}
