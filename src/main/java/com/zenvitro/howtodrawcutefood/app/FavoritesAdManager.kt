/*
 * Keeps one interstitial ad for the favorites activity: loading begins as soon as the manager is
 * built, and showInterstitial shows the ad if it has finished loading, or otherwise starts a new
 * load for a later call.
 */
package com.zenvitro.howtodrawcutefood.app

import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.activities.FavoriteActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

internal class FavoritesAdManager(private val favoriteActivity: FavoriteActivity) {
    private val interstitialAd: InterstitialAd = InterstitialAd(favoriteActivity).apply {
        adUnitId = favoriteActivity.getString(R.string.admob_interstitial_unit_id)
        // The callbacks are empty, so a closed or failed ad does not start a reload here; only the
        // next showInterstitial call does that.
        adListener = object : AdListener() {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(errorCode: Int) {}
            override fun onAdClosed() {}
        }
    }
    private val isInterstitialLoaded get() = interstitialAd.isLoaded

    init {
        loadInterstitial()
    }

    private fun loadInterstitial() {
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    internal fun showInterstitial() {
        if (isInterstitialLoaded) {
            interstitialAd.show()
        } else {
            loadInterstitial()
        }
    }
}
