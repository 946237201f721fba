// Stand-in for the Google Mobile Ads SDK (not served): there is no ad network here, so no ad ever loads.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.reward.RewardedVideoAd

object MobileAds {
    /** Every ad that asked for a load, in order; none is ever answered. */
    val requests = mutableListOf<Any>()

    private var rewardedVideoAd: RewardedVideoAd? = null

    fun initialize(context: Context, appId: String) {}

    /** One rewarded ad for the app, as the SDK hands it out. */
    fun getRewardedVideoAdInstance(context: Context): RewardedVideoAd =
            rewardedVideoAd ?: RewardedVideoAd().also { rewardedVideoAd = it }
}
