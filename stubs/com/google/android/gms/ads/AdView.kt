// Stand-in for the Google Mobile Ads SDK (not served): a plain grey banner area whose load is recorded in
// MobileAds.requests and never completes.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var isPaused = false
        private set

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun loadAd(request: AdRequest) {
        MobileAds.requests.add(this)
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
}
