/*
 * Shows the user's purchase history as a scrolling list that loads more pages as the user scrolls
 * and reloads on swipe-to-refresh. All loading goes through the view model's fetchPurchaseHistory
 * with the shared API service. The view model reports results back through its addItems,
 * removeItems and error events, and the activity turns these into adapter updates. onCreate
 * subscribes to these events before it starts the first fetch, so the first result cannot arrive
 * before anything is listening for it.
 */
package com.nordatra.golf.activity.purchase_history.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordatra.BaseConfig.endless
import com.nordatra.golf.R
import com.nordatra.golf.databinding.ActivityPurchaseHistoryBinding
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.utils.lifecycle.subscribeSingle

class PurchaseHistoryActivity : FragmentActivity() {

    private val apiService: APIInterfaceImpl by lazy { APIInterfaceImpl.getInstance(this) }
    private val purchaseHistoryViewModel: PurchaseHistoryViewModel by lazy { ViewModelProviders.of(this).get(PurchaseHistoryViewModel::class.java) }
    private val recordAdapter: PurchaseHistoryAdapter by lazy { PurchaseHistoryAdapter() }

    private lateinit var binding: ActivityPurchaseHistoryBinding

    companion object {
        val TAG = "PurchaseHistoryActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, PurchaseHistoryActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseHistoryBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.run {
            // Setting the lifecycle owner lets the layout's bindings observe the view model's
            // LiveData and update on their own.
            lifecycleOwner = this@PurchaseHistoryActivity
            viewModel = purchaseHistoryViewModel

            swipeRefresh.setOnRefreshListener {
                // Refresh passes true as the third argument, while the first load and scroll loads
                // leave it out. The endless listener is then installed again so paging works on
                // the reloaded list.
                purchaseHistoryViewModel.fetchPurchaseHistory(this@PurchaseHistoryActivity, apiService, true)
                initEndlessLoadListener()
            }

            rvPurchaseRecord.let {
                val linearLayoutManager = LinearLayoutManager(it.context)
                it.layoutManager = linearLayoutManager
                it.adapter = recordAdapter
                val dividerItemDecoration = DividerItemDecoration(it.context, linearLayoutManager.orientation)
                ContextCompat.getDrawable(it.context, R.drawable.bg_item_divider)?.let {
                    dividerItemDecoration.setDrawable(it)
                }
                it.addItemDecoration(dividerItemDecoration)
            }

            initEndlessLoadListener()
        }

        purchaseHistoryViewModel.run {
            addItems.subscribeSingle(this@PurchaseHistoryActivity) {
                binding.swipeRefresh.isRefreshing = false
                binding.rvPurchaseRecord.run {
                    // Posting defers setLoaded until the RecyclerView has finished its current
                    // pass, so the adapter change does not run in the middle of a layout.
                    post {
                        recordAdapter.setLoaded(it.data!!.positionStart, it.data!!.count)
                    }
                }
            }

            removeItems.subscribeSingle(this@PurchaseHistoryActivity) {
                recordAdapter.notifyItemRemoved(it.data!!)
            }

            error.subscribeSingle(this@PurchaseHistoryActivity) {
                binding.swipeRefresh.isRefreshing = false
                // Marks the adapter as loaded in the error state, which lets it show
                // errorMessageId. The endless listener is reinstalled so a later scroll can retry.
                recordAdapter.setLoaded(error = true)
                initEndlessLoadListener()

            }
        }

        // First page load; it runs only after every event subscription above is in place.
        purchaseHistoryViewModel.fetchPurchaseHistory(this@PurchaseHistoryActivity, apiService)
    }

    private fun initEndlessLoadListener() {
        binding.rvPurchaseRecord.endless(5) {
            purchaseHistoryViewModel.fetchPurchaseHistory(this@PurchaseHistoryActivity, apiService)
        }
    }

    /**
     * Takes a View so the layout can bind it as a click handler. It is an overload and does not
     * override the system back callback.
     */
    fun onBackPressed(view: View) {
        finish()
    }
}
