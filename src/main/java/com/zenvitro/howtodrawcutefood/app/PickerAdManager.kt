/*
 * Runs ads for the picker activity: an interstitial, and a rewarded video that unlocks the last
 * item. The rewarded ad is created and loaded only if the last item is still locked when the
 * manager is built. When the reward is earned, onRewarded saves the unlock in prefs and tells the
 * activity. The activity must forward onPause, onResume and onDestroy so the rewarded ad follows
 * its lifecycle, and onResume also requests a fresh interstitial.
 */
package com.zenvitro.howtodrawcutefood.app

import android.widget.Toast
import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.activities.PickerActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

internal class PickerAdManager(private val pickerActivity: PickerActivity) : RewardedVideoAdListener {
    private val interstitialAd: InterstitialAd = InterstitialAd(pickerActivity).apply {
        adUnitId = pickerActivity.getString(R.string.admob_interstitial_unit_id)
        adListener = object : AdListener() {
            override fun onAdLoaded() = Unit
            override fun onAdFailedToLoad(errorCode: Int) = Unit
            override fun onAdClosed() = Unit
        }
    }
    /**
     * This stays null when the item was already unlocked, so every later safe call on it is
     * skipped.
     */
    private var mRewardedVideoAd: RewardedVideoAd? = null
    private val isInterstitialLoaded get() = interstitialAd.isLoaded

    init {
        if (!prefs.isLastItemUnlocked) {
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(pickerActivity)
            mRewardedVideoAd?.rewardedVideoAdListener = this
            loadRewardedVideoAd()
        }
    }

    fun loadInterstitial() {
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd?.loadAd(pickerActivity.getString(R.string.admob_rewarded_unit_id),
            AdRequest.Builder().build())
    }

    internal fun showInterstitial() {
        if (isInterstitialLoaded) {
            interstitialAd.show()
        } else {
            loadInterstitial()
        }
    }

    fun showRewarded() {
        // Once the item is unlocked there is nothing left to earn, so no ad is shown even if one
        // has loaded.
        if (prefs.isLastItemUnlocked) return
        if (mRewardedVideoAd?.isLoaded == true) {
            mRewardedVideoAd?.show()
        } else {
            // The ad is not ready yet, so the user is told and another load is requested, letting
            // a later tap show it.
            Toast.makeText(pickerActivity, pickerActivity.getString(R.string.rewarded_not_loaded), Toast.LENGTH_SHORT).show()
            loadRewardedVideoAd()
        }
    }

    override fun onRewardedVideoAdLoaded() {}
    override fun onRewardedVideoAdOpened() {}
    override fun onRewardedVideoStarted() {}
    override fun onRewardedVideoAdClosed() {}
    override fun onRewardedVideoAdLeftApplication() {}
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}
    override fun onRewardedVideoCompleted() {}
    override fun onRewarded(reward: RewardItem?) {
        prefs.isLastItemUnlocked = true
        pickerActivity.unlockItem()
    }

    fun onPause() {
        mRewardedVideoAd?.pause(pickerActivity)
    }

    fun onResume() {
        // Every resume requests a new interstitial, whether or not one is already loaded.
        loadInterstitial()
        mRewardedVideoAd?.resume(pickerActivity)
    }

    fun onDestroy() {
        mRewardedVideoAd?.destroy(pickerActivity)
    }
}
