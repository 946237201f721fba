// Stand-in for the Google Mobile Ads SDK (not served): a load is recorded in MobileAds.requests and never
// completes, so isLoaded stays false, show has nothing to show and no reward is ever handed out by it.
package com.google.android.gms.ads.reward

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

class RewardedVideoAd internal constructor() {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    val isLoaded = false
    var isPaused = false
        private set

    fun loadAd(adUnitId: String, request: AdRequest) {
        MobileAds.requests.add(this)
    }

    fun show() {}

    fun pause(context: Context) {
        isPaused = true
    }

    fun resume(context: Context) {
        isPaused = false
    }

    /** Drops the listener, as the ad is of no more use to the screen that destroys it. */
    fun destroy(context: Context) {
        rewardedVideoAdListener = null
    }
}
