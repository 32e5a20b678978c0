/*
 * Holds one scorecard cell: its label, its score and the par that score is judged against.
 */
package com.nordatra.golf.dialog_upload_score_finish

class ItemScoreCardModel {
    var number: String = ""
    var value: Int = 0
    var par: Int = 0
}
