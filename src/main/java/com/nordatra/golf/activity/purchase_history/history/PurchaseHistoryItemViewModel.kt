/*
 * Turns one purchase record into fixed display fields for a list row. The values are read once at
 * construction and do not track later changes to the record.
 */
package com.nordatra.golf.activity.purchase_history.history

import androidx.databinding.BaseObservable
import com.nordatra.golf.domain.PurchaseHistoryRecord
import com.nordatra.golf.utils.extensions.toText

class PurchaseHistoryItemViewModel(item: PurchaseHistoryRecord) : BaseObservable() {

    val title = item.clubName
    /**
     * Formats the validity period as start and end dates in yy.MM.dd, joined by " - ".
     */
    val dateExpired = "${item.startDate?.toText("yy.MM.dd")} - ${item.endDate?.toText("yy.MM.dd")}"
    val amount = item.amount
    /**
     * True only when the transaction code equals "0010" exactly.
     */
    val isTrial = item.transactionCd == "0010"
    val transactionName = item.transactionName
    val status = item.status
    val expired = item.expired
    val remark = item.remark
    val currency = item.currency
}
