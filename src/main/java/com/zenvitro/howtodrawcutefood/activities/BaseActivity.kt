/*
 * Base class for the app's activities. onCreate inflates the subclass's resId layout, loads an ad
 * into the optional adView banner and shows it, then applies the app typeface to all text views
 * under the window. onResume and onPause forward to the banner.
 */
package com.zenvitro.howtodrawcutefood.activities

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.app.typefaceTools
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

abstract class BaseActivity: AppCompatActivity() {

    private var admobBannerAdView: AdView? = null


    /**
     * The layout set in onCreate. It also decides whether a banner exists, since R.id.adView is
     * looked up inside it.
     */
    protected abstract val resId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(resId)

        // This is null when the layout has no adView. In that case no ad is requested, and the
        // resume and pause calls do nothing.
        admobBannerAdView = findViewById(R.id.adView)
        if (admobBannerAdView != null) {
            admobBannerAdView?.loadAd(AdRequest.Builder().build())
            admobBannerAdView?.visibility = View.VISIBLE
        }

        typefaceTools.setAllTextViewsTypeFace(window.decorView)
    }

    override fun onResume() {
        super.onResume()
        admobBannerAdView?.resume()
    }

    override fun onPause() {
        admobBannerAdView?.pause()
        super.onPause()
    }
}
