/*
 * Keeps a paged list of purchase history records and loads the next page from the service on
 * demand. For pages after the first, a null placeholder row is appended first. The callback then
 * appends the returned purchases and removes the placeholder, and each change is announced as a
 * position-based add or remove event. items exposes the records list object itself, so observers
 * read its contents directly and use the events to learn which range changed.
 */
package com.nordatra.golf.activity.purchase_history.history

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordatra.BaseConfig.BaseViewModel
import com.nordatra.BaseConfig.Page
import com.nordatra.golf.Constant
import com.nordatra.golf.domain.PurchaseHistoryRecord
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.listener.ServiceListener
import com.nordatra.golf.utils.lifecycle.SingleEvent

class PurchaseHistoryViewModel : BaseViewModel() {

    private var currentPage = 0

    private val records = mutableListOf<PurchaseHistoryRecord?>()
    val items: LiveData<List<PurchaseHistoryRecord?>> = MutableLiveData<List<PurchaseHistoryRecord?>>().apply {
        value = records
    }

    private val _addItems = MutableLiveData<SingleEvent<Page>>()
    val addItems: LiveData<SingleEvent<Page>> = _addItems

    private val _removeItem = MutableLiveData<SingleEvent<Int>>()
    val removeItems: LiveData<SingleEvent<Int>> = _removeItem

    private var total = 1

    private var pageSize = 20

    fun fetchPurchaseHistory(
        context: Context,
        service: APIInterfaceImpl,
        refresh: Boolean = false
    ) {
        // total starts at 1 and currentPage at 0, so the first call passes; once page 3 of 3 has
        // loaded, only a refresh goes through.
        if (isLoading || (!refresh && currentPage == total)) return

        val page =
            if (refresh || records.isEmpty()) 1
            else currentPage + 1

        // A null entry stands for the "loading more" row
        if (page != 1) showLoadingMore()

        service.getPurchaseNaviHistory(context, page, pageSize, object : ServiceListener<PurchaseNaviHistoryResponse> {

            override fun onPreExecute() {}

            override fun onPostExecute(result: PurchaseNaviHistoryResponse) {
                if (refresh) records.clear()
                currentPage = result.page ?: 1
                total = result.total ?: 0
                // This is taken before appending and still counts the placeholder: with 20 records
                // plus the placeholder, the new page is reported at 21, and the placeholder at 20
                // is removed afterwards.
                val positionStart = records.size
                records.addAll(result.purchases ?: emptyList())
                addItems(positionStart, result.purchases?.size ?: 0)
                if (page != 1) hideLoadingMore()
            }

            override fun onError(errorServer: Constant.ErrorServer) {
                handleThrowable()
                if (page != 1) Handler().postDelayed({ hideLoadingMore() }, 2000)
            }
        })
    }

    private fun showLoadingMore() {
        records.add(null)
        addItems(records.size - 1, 1)
    }

    private fun hideLoadingMore() {
        // Removes only the first null and returns quietly if none is present, so extra calls
        // change nothing.
        val item = records.indexOf(null)
        if (item < 0) return
        records.removeAt(item)
        removeItem(item)
    }

    private fun addItems(positionStart: Int, count: Int) {
        _addItems.value = SingleEvent(Page(positionStart, count))
    }

    private fun removeItem(position: Int) {
        _removeItem.value = SingleEvent(position)
    }
}
