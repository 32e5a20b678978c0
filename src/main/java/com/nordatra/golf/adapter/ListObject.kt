/*
 * Holds one round-list row: an optional FriendHistoryAdapter row type and a Round, which starts
 * empty.
 */
package com.nordatra.golf.adapter

import com.nordatra.golf.domain.Round

class ListObject {
    var viewTypeRound: FriendHistoryAdapter.VIEW_TYPE_ROUND? = null
    var itemRound: Round = Round()

    constructor()

    constructor(viewTypeRound: FriendHistoryAdapter.VIEW_TYPE_ROUND) {
        this.viewTypeRound = viewTypeRound
    }
}
