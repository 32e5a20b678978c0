/*
 * Turns screen actions into integer codes passed to the inherited handleListener. It also holds
 * the index of the input animation to run, which is reset to -1 after use.
 */
package com.nordatra.golf.activity.score_input.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordatra.BaseConfig.BaseViewModel
import com.nordatra.golf.domain.PurchaseNaviInfo

class InputScoreViewModel: BaseViewModel() {

    var purchaseInfo: PurchaseNaviInfo? = null


    companion object {
        /**
         * Code sent by startedAnimInput, kept apart from the small numbers used by the other
         * actions.
         */
        const val STARTED_ANIM_INPUT = 101
    }

    private val _listenerAnimation = MutableLiveData<Int>()
    val listenerAnimation: LiveData<Int> = _listenerAnimation

    fun checkPurchase(){
        handleListener(4)
    }

    fun purchaseNavi(){
        handleListener(0)
    }

    fun startLegalTerm() {
        handleListener(5)
    }

    fun startAnimInput(index: Int) {
        _listenerAnimation.value = index
    }

    fun startedAnimInput() {
        handleListener(STARTED_ANIM_INPUT)
    }

    fun resetEventAnimation(){
        _listenerAnimation.value = -1
    }

}
