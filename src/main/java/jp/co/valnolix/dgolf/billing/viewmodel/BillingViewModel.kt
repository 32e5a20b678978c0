/*
 * Connects the UI to a shared billing repository and forwards purchase requests to it.
 * Construction opens the repository's data source connections. Clearing the view model closes them
 * unless disconnection was turned off beforehand, then cancels its coroutine scope. SKU lists and
 * billing status are the repository's own LiveData, passed through unchanged.
 */
package jp.co.valnolix.dgolf.billing.viewmodel

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.nordatra.golf.billing.BillingRepository
import com.nordatra.golf.db.entity.AugmentedSkuDetails
import com.nordatra.golf.httpclient.PurchaseRequest
import com.nordatra.golf.utils.lifecycle.SingleEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val LOG_TAG: String = "BillingViewModel"

    /**
     * Main-dispatcher scope owned by this view model and cancelled in onCleared.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Declared above the init block because Kotlin runs initializers in textual order and init
     * uses this.
     */
    private val repository = BillingRepository.getInstance(application)

    /**
     * Read only in onCleared, so a change counts only if made before clearing.
     */
    var disconnectBillingOnDestroy = true

    fun makePurchase(activity: Activity,augmentedSkuDetails: AugmentedSkuDetails,request: PurchaseRequest) {
        repository.launchBillingFlow(activity, augmentedSkuDetails,request)
    }

    fun setDisconnectBillingServiceOnDestroy(disconnectBillingOnDestroy: Boolean) {
        this.disconnectBillingOnDestroy = disconnectBillingOnDestroy
    }

    init {
        repository.startDataSourceConnections()
    }

    /**
     * Ends the billing connection if requested and cancels the view model's coroutines.
     */
    override fun onCleared() {
        super.onCleared()
        // When false, the repository connections stay open after this view model is gone.
        if (disconnectBillingOnDestroy) {
            repository.endDataSourceConnections()
        }
        viewModelScope.coroutineContext.cancel()
    }

    // Consumable items
    private val _consumableItems = MutableLiveData<List<AugmentedSkuDetails>>().apply {
        // Starts as an empty list so observers get a value instead of null.
        value = emptyList()
    }
    val consumableItems : LiveData<List<AugmentedSkuDetails>>
        get() = _consumableItems

    // Subscription items
    private val _subItems = MutableLiveData<List<AugmentedSkuDetails>>().apply {
        value = emptyList()
    }
    val subItems : LiveData<List<AugmentedSkuDetails>>
        get() = _subItems


    /**
     * Initialized after init has started the repository connections.
     */
    val inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData
    val subsSkuDetailsListLiveData = repository.subsSkuDetailsListLiveData
    val billingStatus: LiveData<SingleEvent<Int>> = repository.billingStatus
}
