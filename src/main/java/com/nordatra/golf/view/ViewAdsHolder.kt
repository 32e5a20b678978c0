/*
 * RecyclerView holder for an ad row. The constructor spaces the two dividers 15 dp away from the
 * ad. onShowDataAds replaces any earlier CustomDFPView with a new one built from an IAds, attaches
 * a listener, then loads it. On success the listener shows the row at wrapped height; on failure
 * it hides the row and sets its height to 0. destroyAd and loadAds forward to whichever view is
 * current.
 */
package com.nordatra.golf.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import com.nordatra.golf.utils.ScreenUtil
import com.nordatra.golf.utils.YgoLog

class ViewAdsHolder(var mRootView: View, val context: Context) : RecyclerView.ViewHolder(mRootView) {

    var mPublisherAdView: CustomDFPView? = null
    var viewMain: View = mRootView.findViewById(R.id.admob_layout)
    var viewDivider1: View = mRootView.findViewById(R.id.divider1)
    var viewDivider2: View = mRootView.findViewById(R.id.divider2)
    init {
        // Add top and bottom margin around the ads
        val margin = ScreenUtil.dpToPx(context, 15).toInt()
        // These casts require both dividers to sit in a LinearLayout; any other parent throws
        // ClassCastException when the holder is built.
        viewDivider1.layoutParams = (viewDivider1.layoutParams as LinearLayout.LayoutParams).apply {
            bottomMargin = margin
        }
        viewDivider2.layoutParams = (viewDivider2.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = margin
        }

    }

    fun onShowDataAds(adInfo: IAds) {
        val mAdViewContainer = mRootView.findViewById<View>(R.id.adViewContainer) as FrameLayout

        // After clearing, childCount is always 0, so the branch below runs on every call and each
        // bind builds a fresh ad view.
        mAdViewContainer.removeAllViews()
        if (mAdViewContainer.childCount <= 0) {
            // The previous ad view is destroyed and released before a replacement is created.
            if (mPublisherAdView != null) {
                mPublisherAdView!!.destroy()
                mPublisherAdView = null
            }

            if (mPublisherAdView == null) {
                mPublisherAdView = CustomDFPView(context)
                mPublisherAdView!!.setAdsInfo(adInfo.getKeys(), adInfo.getAdSize())
                mAdViewContainer.addView(mPublisherAdView)

                mPublisherAdView!!.setDfpListener(object : CustomDFPView.CustomDFPListener {
                    override fun onError() {
                        YgoLog.d("ViewAdsHolder", "Load ads failed")
                        // Besides GONE, the row's height is forced to 0 below.
                        mRootView.visibility = View.GONE
                        if (mPublisherAdView != null) {
                            mPublisherAdView!!.visibility = View.GONE
                        }
                        try {
                            // If the root's layout params are missing or are not RecyclerView
                            // params, the cast throws and is ignored. Only the visibility changes
                            // then apply.
                            val params = mRootView.layoutParams as RecyclerView.LayoutParams
                            params.height = 0
                            mRootView.layoutParams = params
                        } catch (e: Exception) {
                        }

                    }

                    override fun onSuccess() {
                        mRootView.visibility = View.VISIBLE
                        if (mPublisherAdView != null) {
                            mPublisherAdView!!.visibility = View.VISIBLE
                        }
                        try {
                            val params = mRootView.layoutParams as RecyclerView.LayoutParams
                            // Restores wrapped height in case an earlier failure on this recycled
                            // holder set it to 0.
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            mRootView.layoutParams = params
                        } catch (e: Exception) {
                        }
                    }
                })
            }
            // The load starts only after the listener is attached, so the result of this load
            // reaches it.
            mPublisherAdView!!.loadViewAds()
        }
    }

    /**
     * Destroys the current view but keeps the reference. The next onShowDataAds destroys it once
     * more before replacing it.
     */
    fun destroyAd() {
        mPublisherAdView?.destroy()
    }

    /**
     * Only resumes the existing ad view; does nothing until onShowDataAds has created one.
     */
    fun loadAds() {
        mPublisherAdView?.resume()
    }


}
