/*
 * Shows a splash animation over the item grid, fades it out, then wires the grid and the toolbar
 * buttons. Tapping a grid item opens StepsActivity with that item's index and asks PickerAdManager
 * for an interstitial. The last entry of items is gated by prefs.isLastItemUnlocked. Until it is
 * unlocked, a button requests a rewarded ad. Once it is unlocked, unlockItem fills in the rewarded
 * tile and its favorite star. The lifecycle callbacks forward pause, resume and destroy to the ad
 * manager, and onResume re-reads favorites.
 */
package com.zenvitro.howtodrawcutefood.activities

import android.animation.Animator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.adapters.OrigamiAdapter
import com.zenvitro.howtodrawcutefood.app.EK_ITEM_INDEX
import com.zenvitro.howtodrawcutefood.app.items
import com.zenvitro.howtodrawcutefood.app.prefs
import com.zenvitro.howtodrawcutefood.app.PickerAdManager
import com.zenvitro.howtodrawcutefood.app.shareApp
import com.zenvitro.howtodrawcutefood.app.rate
import com.zenvitro.howtodrawcutefood.app.moreApps

import kotlinx.android.synthetic.main.activity_picker.*

import org.jetbrains.anko.startActivity

class PickerActivity : BaseActivity() {

    /**
     * Lazy, so it is built when onCreate assigns it to gvItems; onItemClick receives the tapped
     * item's index and passes it on as EK_ITEM_INDEX.
     */
    private val gridAdapter by lazy {
        OrigamiAdapter(this, false, object : OrigamiAdapter.Callback {
            override fun onItemClick(item: Int) {
                startActivity<StepsActivity>(EK_ITEM_INDEX to item)
                adManager.showInterstitial()
            }
        })
    }

    /**
     * Handler() binds to the looper of the thread that first touches it, which is the main thread
     * in onCreate, so the posted splash steps run on the UI thread.
     */
    private val handler by lazy { Handler() }

    override val resId: Int
        get() = R.layout.activity_picker

    /**
     * Lazy; the bare reference in onCreate forces construction early rather than on the first
     * click or lifecycle call.
     */
    private val adManager by lazy { PickerAdManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splash.visibility = View.VISIBLE

        splash.setBackgroundResource(R.drawable.splash_animation)
        val drawable = splash.background as AnimationDrawable
        // One-shot plays the frames once and stops on the last frame instead of looping.
        drawable.isOneShot = true

        // Frames start at 500 ms and the fade starts at 3700 ms, giving the animation about 3.2 s
        // to play before the view fades.
        handler.postDelayed({ drawable.start() }, 500)

        handler.postDelayed({
            splash.animate().alpha(0F).setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    // A view with alpha 0 still covers the grid and receives touches, so GONE
                    // removes it from layout once the fade ends.
                    splash.visibility = View.GONE
                }
            })
        }, 3700)


        // Evaluating the lazy property here constructs PickerAdManager during onCreate.
        adManager

        // When already unlocked the tile is restored directly; otherwise the rewarded star stays
        // hidden and the button asks for a rewarded ad.
        if (prefs.isLastItemUnlocked)
            unlockItem()
        else {
            ibFavoriteRewarded.visibility = View.GONE
            bUnlockItem.visibility = View.VISIBLE
            bUnlockItem.setOnClickListener {
                adManager.showRewarded()
            }
        }

        gvItems.adapter = gridAdapter

        ibShare.setOnClickListener { shareApp(this) }

        ibRate.setOnClickListener { rate(this) }

        ibBug.setOnClickListener { moreApps(this) }

        ibFavorite.setOnClickListener {
            startActivity<FavoriteActivity>()
        }
    }

    /**
     * Configures the tile for the last entry, index items.size - 1 (9 when items has 10 entries).
     * It only changes views and does not write isLastItemUnlocked.
     */
    fun unlockItem() {
        bUnlockItem.visibility = View.GONE
        rewardedItem.setOnClickListener {
            startActivity<StepsActivity>(EK_ITEM_INDEX to items.size - 1)
        }
        rewardedCover.setImageResource(R.drawable.kot_salfetki)
        rewardedTitle.setText(R.string.item_10_title)

        ibFavoriteRewarded.visibility = View.VISIBLE
        val index = items.size -1
        ibFavoriteRewarded.setImageResource(if (prefs.isFavorite(index)) R.drawable.star_on else R.drawable.star_off)
        // Each tap reads prefs before toggling, so the icon follows the stored state even if
        // another screen changed it.
        ibFavoriteRewarded.setOnClickListener {
            if (prefs.isFavorite(index)) {
                prefs.removeFavorite(index)
                ibFavoriteRewarded.setImageResource(R.drawable.star_off)
            } else {
                prefs.addFavorite(index)
                ibFavoriteRewarded.setImageResource(R.drawable.star_on)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        adManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        adManager.onResume()

        // Favorites may have changed in StepsActivity or FavoriteActivity, so the grid and the
        // rewarded star are reloaded on every return.
        gridAdapter.refresh()

        if (prefs.isLastItemUnlocked) {
            if (prefs.isFavorite(items.size - 1)) {
                ibFavoriteRewarded.setImageResource(R.drawable.star_on)
            } else {
                ibFavoriteRewarded.setImageResource(R.drawable.star_off)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
    }

}
