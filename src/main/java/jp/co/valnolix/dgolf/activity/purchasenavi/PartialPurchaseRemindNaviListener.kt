/*
 * Click callbacks, each given the clicked view, for purchase and for showing the hint navi.
 */
package jp.co.valnolix.dgolf.activity.purchasenavi

import android.view.View

interface PartialPurchaseRemindNaviListener {

    fun onPurchase(view: View)

    fun onShowHintNavi(view: View)
}
