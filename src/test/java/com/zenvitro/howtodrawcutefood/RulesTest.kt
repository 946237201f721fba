/*
 * Checks rules below the screens: Prefs keeps favourites as a comma-joined string in the order
 * added, reads them back sorted and writes only on a real change; and once the drawing is
 * unlocked, showRewarded neither toasts nor asks for an ad.
 */
package com.zenvitro.howtodrawcutefood

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.zenvitro.howtodrawcutefood.app.PickerAdManager
import com.zenvitro.howtodrawcutefood.app.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The rules that the jobs rest on, past what the job tests already take. */
class RulesTest : AppTest() {

    @Test
    fun prefsKeepFavouritesCommaJoinedAndWriteOnlyChanges() {
        // Reads the raw preferences under Prefs' file name to see the exact stored string.
        val stored = app.getSharedPreferences(Prefs.PREFS_FILENAME, Context.MODE_PRIVATE)
        val prefs = Prefs(app)
        listOf(7, 2, 5).forEach(prefs::addFavorite)
        assertEquals("7,2,5", stored.getString("favorites", null))
        // Stored in the order added, "7,2,5"; a new Prefs returns them sorted as 2, 5, 7.
        assertEquals(listOf(2, 5, 7), Prefs(app).favorites)

        // A duplicate add and a missing remove leave what is stored alone.
        stored.edit().putString("favorites", "9").commit()
        // These work from the list prefs already holds, not the stored string: 2 is in it and 4
        // never was, so neither call writes and "9" stays.
        prefs.addFavorite(2)
        prefs.removeFavorite(4)
        assertEquals("9", stored.getString("favorites", null))

        listOf(7, 2, 5).forEach(prefs::removeFavorite)
        // Removing every favourite leaves an empty string, which reads back as an empty list.
        assertEquals("", stored.getString("favorites", null))
        assertEquals(emptyList<Int>(), Prefs(app).favorites)
    }

    @Test
    fun anUnlockedDrawingAsksForNoRewardedAd() {
        launchPicker()
        // The picker's ad manager is found as the listener it set on the shared rewarded ad.
        val adManager = MobileAds.getRewardedVideoAdInstance(app).rewardedVideoAdListener as PickerAdManager
        adManager.onRewarded(null)
        val requests = MobileAds.requests.size
        // After a reward, showRewarded must return before its not-loaded toast and before any new
        // load.
        adManager.showRewarded()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(requests, MobileAds.requests.size)
    }
}
