/*
 * An Application subclass that fills the static prefs and typefaceTools holders when the process
 * starts. The top-level lazy accessors read those holders. It then starts the ads SDK and
 * AppMetrica analytics with ids taken from string resources.
 */
package com.zenvitro.howtodrawcutefood.app

import android.app.Application
import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.util.TypefaceTools
import com.google.android.gms.ads.MobileAds
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class OrigamiApp : Application() {
    companion object {
        /**
         * These are null until onCreate runs, so any code that reads them earlier gets null.
         */
        var prefs: Prefs? = null
        var typefaceTools: TypefaceTools? = null
    }

    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(applicationContext)
        typefaceTools = TypefaceTools(this)

        MobileAds.initialize(this, getString(R.string.admob_app_id))
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_app_id)).build()

        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
