// Stand-in for the Google Mobile Ads SDK (not served): a load is recorded in MobileAds.requests and never
// completes, so isLoaded stays false and show has nothing to show.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false

    fun loadAd(request: AdRequest) {
        MobileAds.requests.add(this)
    }

    fun show() {}
}
