/*
 * Adds default-input and term-display click callbacks to the purchase and hint callbacks.
 */
package jp.co.valnolix.dgolf.activity.purchasenavi

import android.view.View

interface PartialPurchaseNaviListener : PartialPurchaseRemindNaviListener {

    fun onDefaultInput(view: View)

    fun onShowTerm(view: View)
}
