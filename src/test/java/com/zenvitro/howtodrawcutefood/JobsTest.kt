/*
 * Drives the app through a launched picker and checks each job a person sees: the splash, the ten
 * free covers, the stars, the rewarded unlock, sharing, the store links, the favourites screen,
 * lesson paging and how the ads follow the screen's lifecycle. Each test starts from launchPicker
 * and moves on by reading the intent the current screen started and opening it with open, so a
 * wrong target class fails at its first assert. Ad work is checked through MobileAds.requests, one
 * list for the whole run that only grows, so tests note its size first and look only at the
 * requests added after. Saved state is read through saved(), a new Prefs each time.
 */
package com.zenvitro.howtodrawcutefood

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.zenvitro.howtodrawcutefood.activities.FavoriteActivity
import com.zenvitro.howtodrawcutefood.activities.StepsActivity
import com.zenvitro.howtodrawcutefood.app.EK_ITEM_INDEX
import com.zenvitro.howtodrawcutefood.app.OrigamiApp
import com.zenvitro.howtodrawcutefood.app.items
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One test a job of ../shared/JOBS.md, in its order. */
class JobsTest : AppTest() {
    /**
     * The Play page that both the share text and the rate button must carry; its id is this
     * package's name.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=com.zenvitro.howtodrawcutefood"

    /**
     * Turns the text into a String so it can equal a getString result; a CharSequence of another
     * class would not.
     */
    private fun textOf(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Because MobileAds.requests is shared and only appended to, dropping the first since entries
     * leaves just the loads made after that count, e.g. size 3 before a tap and 4 after gives a
     * one-element list.
     */
    private fun newRequests(since: Int) = MobileAds.requests.drop(since)

    @Test
    fun startMakesTheAppsPartsAndOpensThePicker() {
        // The running Application must be the app's own class, with its prefs and typeface tools
        // in place before any screen opens.
        assertTrue(app is OrigamiApp)
        assertNotNull(OrigamiApp.prefs)
        assertNotNull(OrigamiApp.typefaceTools)
        // isFinishing false means the launcher's activity stayed open instead of closing straight
        // away.
        assertFalse(launchPicker().get().isFinishing)
    }

    @Test
    fun pickerPlaysTheSplashThenShowsTheTenFreeDrawings() {
        val picker = launchPicker().get()
        val splash = picker.findViewById<View>(R.id.splash)
        val frames = splash.background as AnimationDrawable
        assertEquals(View.VISIBLE, splash.visibility)
        assertTrue(frames.isOneShot)
        // The timeline is stepped on the main looper: frames not yet running at 450 ms, running by
        // 550 ms, the splash still fully opaque at 3650 ms, fading by 3800 ms and gone by 4200 ms.
        idleFor(450)
        assertFalse(frames.isRunning)
        idleFor(100)
        assertTrue(frames.isRunning)
        idleFor(3100)
        assertEquals(1f, splash.alpha, 0f)
        idleFor(150)
        assertTrue(splash.alpha < 1f)
        idleFor(400)
        assertEquals(View.GONE, splash.visibility)

        val grid = picker.findViewById<GridView>(R.id.gvItems)
        // The grid holds only indexes 0 to 9; the drawing at index 10 sits in its own card, locked
        // until a reward.
        assertEquals(10, grid.adapter.count)
        for (index in 0..9) {
            // Views are built straight from the adapter with no convertView, so every index is
            // checked, not only the cells the grid has laid out.
            val cell = grid.adapter.getView(index, null, grid)
            assertEquals(items[index].cover, drawableOf(cell.findViewById(R.id.iv_cover)))
            assertEquals(app.getString(items[index].title), textOf(cell, R.id.tv_cover))
        }
        val cyr = Typeface.createFromAsset(app.assets, "fonts/cyr.ttf")
        // Walks the whole window's view tree, so every TextView on the picker must use a typeface
        // equal to the one made from fonts/cyr.ttf.
        fun assertCyr(view: View) {
            if (view is TextView) assertEquals(cyr, view.typeface)
            if (view is ViewGroup) (0 until view.childCount).forEach { assertCyr(view.getChildAt(it)) }
        }
        assertCyr(picker.window.decorView)
        val banner = picker.findViewById<AdView>(R.id.adView)
        assertEquals(View.VISIBLE, banner.visibility)
        // Checked by membership, since the list also holds other ads' requests.
        assertTrue(banner in MobileAds.requests)
    }

    @Test
    fun tappingACoverOpensItsLessonThenAsksForAnInterstitial() {
        val picker = launchPicker().get()
        val requests = MobileAds.requests.size
        // The tap must ask for exactly one interstitial and start StepsActivity with index 4 under
        // EK_ITEM_INDEX; -1 marks a missing extra.
        picker.cell(4).findViewById<View>(R.id.iv_cover).performClick()
        assertTrue(newRequests(requests).single() is InterstitialAd)
        assertEquals(4, open<StepsActivity>(picker.started()).get().intent.getIntExtra(EK_ITEM_INDEX, -1))
    }

    /** Taps [star] twice: it shows [on] and saves favourite [index], then shows [off] and removes it. */
    private fun assertStarToggles(star: View, index: Int, off: Int = R.drawable.star_off, on: Int = R.drawable.star_on) {
        // Defaults are the picker's star drawables; the lesson passes its own. Each test starts
        // with nothing saved, so after one tap the list is exactly [index].
        assertEquals(off, drawableOf(star))
        star.performClick()
        assertEquals(on, drawableOf(star))
        assertEquals(listOf(index), saved().favorites)
        star.performClick()
        assertEquals(off, drawableOf(star))
        assertEquals(emptyList<Int>(), saved().favorites)
    }

    @Test
    fun aStarOnThePickerSavesAndRemovesTheFavourite() =
            assertStarToggles(launchPicker().get().cell(2).findViewById(R.id.ibFavorite), 2)

    @Test
    fun onlyARewardUnlocksTheLastDrawingForGood() {
        val picker = launchPicker().get()
        // The unlock button and this star swap: before the reward the button shows and the star is
        // hidden, afterwards the reverse.
        val unlock = picker.findViewById<View>(R.id.bUnlockItem)
        val star = picker.findViewById<View>(R.id.ibFavoriteRewarded)
        assertEquals(View.VISIBLE, unlock.visibility)
        assertEquals(View.GONE, star.visibility)
        // getRewardedVideoAdInstance hands back one cached object, so this is the same ad the
        // picker holds.
        val rewarded = MobileAds.getRewardedVideoAdInstance(app)
        val requests = MobileAds.requests.size
        // No ad ever finishes loading here, so the tap shows the not-loaded toast and asks for one
        // new load of that same rewarded ad.
        unlock.performClick()
        assertEquals(app.getString(R.string.rewarded_not_loaded), ShadowToast.getTextOfLatestToast())
        assertSame(rewarded, newRequests(requests).single())
        // Tapping the locked drawing starts nothing and saves nothing.
        picker.click(R.id.rewardedItem)
        assertNull(shadowOf(picker).nextStartedActivity)
        assertFalse(saved().isLastItemUnlocked)

        // The reward is delivered by calling the picker's listener directly; it must save the
        // unlock at once and switch the card to the drawing's cover and title.
        rewarded.rewardedVideoAdListener!!.onRewarded(null)
        assertTrue(saved().isLastItemUnlocked)
        assertEquals(View.GONE, unlock.visibility)
        assertEquals(R.drawable.kot_salfetki, drawableOf(picker.findViewById(R.id.rewardedCover)))
        assertEquals(app.getString(R.string.item_10_title), textOf(picker.window.decorView, R.id.rewardedTitle))
        picker.click(R.id.rewardedItem)
        // The unlocked drawing opens lesson index 10, one past the ten grid cells.
        assertEquals(10, open<StepsActivity>(picker.started()).get().intent.getIntExtra(EK_ITEM_INDEX, -1))
        assertEquals(View.VISIBLE, star.visibility)
        assertStarToggles(star, 10)

        // A new picker reads the saved unlock, hides the button and asks for no rewarded load at
        // all.
        val beforeRestart = MobileAds.requests.size
        val restarted = launchPicker().get()
        assertEquals(View.GONE, restarted.findViewById<View>(R.id.bUnlockItem).visibility)
        assertTrue(newRequests(beforeRestart).none { it is RewardedVideoAd })
    }

    @Test
    fun shareSendsTheAppsLinkFromEachScreen() {
        val picker = launchPicker().get()
        picker.cell(0).findViewById<View>(R.id.iv_cover).performClick()
        val steps = open<StepsActivity>(picker.started()).get()
        // On the picker this id opens FavoriteActivity, as the started intent shows.
        picker.click(R.id.ibFavorite)
        val favorites = open<FavoriteActivity>(picker.started()).get()
        for (screen in listOf(picker, steps, favorites)) {
            screen.click(R.id.ibShare)
            // Share must wrap an ACTION_SEND in a chooser; the link is read from the inner
            // intent's EXTRA_TEXT.
            val chooser = screen.started()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(storePage, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    /** Taps [button] on the picker and on the favourites screen; each opens [page]. */
    private fun assertEachOpens(button: Int, page: String) {
        val picker = launchPicker().get()
        // The picker's favourites intent is taken before the loop, so the intent read after each
        // tap is that button's own.
        picker.click(R.id.ibFavorite)
        val favorites = open<FavoriteActivity>(picker.started()).get()
        for (screen in listOf(picker, favorites)) {
            screen.click(button)
            val view = screen.started()
            assertEquals(Intent.ACTION_VIEW, view.action)
            // Compared as parsed Uris, so the data must match the page exactly.
            assertEquals(Uri.parse(page), view.data)
        }
    }

    @Test
    fun rateOpensTheAppsStorePage() = assertEachOpens(R.id.ibRate, storePage)

    @Test
    fun moreAppsOpensTheMakersPage() =
            assertEachOpens(R.id.ibBug, "https://play.google.com/store/apps/developer?id=Zenvitro")

    @Test
    fun favouritesScreenListsTheFavouritesAndOpensTheirLessons() {
        val picker = launchPicker().get()
        // Starred in the order 7 then 2, yet listed as 2 then 7, the ascending order
        // Prefs.favorites returns.
        picker.cell(7).findViewById<View>(R.id.ibFavorite).performClick()
        picker.cell(2).findViewById<View>(R.id.ibFavorite).performClick()
        picker.click(R.id.ibFavorite)
        val screen = open<FavoriteActivity>(picker.started())
        val favorites = screen.get()
        val grid = favorites.findViewById<GridView>(R.id.gvItems)
        assertEquals(2, grid.adapter.count)
        listOf(2, 7).forEachIndexed { position, index ->
            assertEquals(app.getString(items[index].title), textOf(favorites.cell(position), R.id.tv_cover))
            // The favourites grid hides each cell's star.
            assertEquals(View.GONE, favorites.cell(position).findViewById<View>(R.id.ibFavorite).visibility)
        }
        val requests = MobileAds.requests.size
        // Position 1 holds index 7, so the lesson opened must carry 7; the tap also asks for one
        // interstitial.
        favorites.cell(1).findViewById<View>(R.id.iv_cover).performClick()
        assertTrue(newRequests(requests).single() is InterstitialAd)
        val lesson = open<StepsActivity>(favorites.started()).get()
        assertEquals(7, lesson.intent.getIntExtra(EK_ITEM_INDEX, -1))

        lesson.click(R.id.ibFavorite)
        // The grid is read only after a pause and resume of the favourites screen; by then it must
        // no longer hold the favourite removed in the lesson.
        screen.pause().resume()
        assertEquals(1, grid.adapter.count)
        assertEquals(app.getString(items[2].title), textOf(favorites.cell(0), R.id.tv_cover))
        // Back finishes the screen instead of starting another.
        favorites.click(R.id.ibBack)
        assertTrue(favorites.isFinishing)
    }

    @Test
    fun lessonPagesThroughItsStepsAndTogglesItsStar() {
        val picker = launchPicker().get()
        picker.cell(1).findViewById<View>(R.id.iv_cover).performClick()
        val lesson = open<StepsActivity>(picker.started()).get()
        assertEquals(app.getString(items[1].title), textOf(lesson.window.decorView, R.id.tvTitle))
        val pager = lesson.findViewById<ViewPager>(R.id.ideasViewPager)
        // Lesson 1 has nine steps, and each page labels itself "Step n of 9".
        assertEquals(9, pager.adapter!!.count)
        fun page(number: Int): View {
            // Idling lets the pager settle; only the pages it keeps as children can match, and
            // single fails if none or two carry the label.
            idleFor(1000)
            return (0 until pager.childCount).map { pager.getChildAt(it) }
                    .single { textOf(it, R.id.tvStepNumber) == "Step $number of 9" }
        }
        fun assertButtons(page: View, previous: Int, next: Int) {
            assertEquals(previous, page.findViewById<View>(R.id.ibPreviousStep).visibility)
            assertEquals(next, page.findViewById<View>(R.id.ibNextStep).visibility)
        }
        val first = page(1)
        assertEquals(items[1].steps[0].stepImage, drawableOf(first.findViewById(R.id.ivStep)))
        assertEquals(app.getString(items[1].steps[0].stepDescription), textOf(first, R.id.tvStep))
        // The first page hides Previous as INVISIBLE, keeping its space, and the last hides Next
        // the same way; middle pages show both.
        assertButtons(first, View.INVISIBLE, View.VISIBLE)
        first.findViewById<View>(R.id.ibNextStep).performClick()
        assertEquals(1, pager.currentItem)
        val second = page(2)
        assertButtons(second, View.VISIBLE, View.VISIBLE)
        second.findViewById<View>(R.id.ibPreviousStep).performClick()
        assertEquals(0, pager.currentItem)
        // Index 8 is the last page, "Step 9 of 9".
        pager.currentItem = 8
        assertButtons(page(9), View.VISIBLE, View.INVISIBLE)

        // The lesson's star uses star_1_frame for off and star_3_frame for on.
        assertStarToggles(lesson.findViewById(R.id.ibFavorite), 1, R.drawable.star_1_frame, R.drawable.star_3_frame)
        lesson.click(R.id.ibBack)
        assertTrue(lesson.isFinishing)

        // An intent without EK_ITEM_INDEX falls back to lesson 0.
        val withoutIndex = open<StepsActivity>(Intent(app, StepsActivity::class.java)).get()
        assertEquals(app.getString(items[0].title), textOf(withoutIndex.window.decorView, R.id.tvTitle))
    }

    @Test
    fun pickerHandsItsLifecycleToTheAds() {
        // Pause and resume must reach both the banner and the shared rewarded ad, and resume also
        // asks for one new interstitial.
        val screen = launchPicker()
        val banner = screen.get().findViewById<AdView>(R.id.adView)
        val rewarded = MobileAds.getRewardedVideoAdInstance(app)
        screen.pause()
        assertTrue(banner.isPaused)
        assertTrue(rewarded.isPaused)
        val requests = MobileAds.requests.size
        screen.resume()
        assertFalse(banner.isPaused)
        assertFalse(rewarded.isPaused)
        assertTrue(newRequests(requests).single() is InterstitialAd)
        // Destroy clears the rewarded ad's listener, so the closed picker gets no more of its
        // calls.
        screen.stop().destroy()
        assertNull(rewarded.rewardedVideoAdListener)
    }
}
