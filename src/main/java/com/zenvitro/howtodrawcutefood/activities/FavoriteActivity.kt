/*
 * Screen that shows a grid of items through OrigamiAdapter, built with its flag set to true.
 * Tapping an item opens StepsActivity with that item's index and then asks FavoritesAdManager to
 * show an interstitial. Four image buttons lead to rate, share, more apps and back.
 */
package com.zenvitro.howtodrawcutefood.activities

import android.os.Bundle
import android.widget.GridView
import android.widget.ImageButton
import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.adapters.OrigamiAdapter
import com.zenvitro.howtodrawcutefood.app.EK_ITEM_INDEX
import com.zenvitro.howtodrawcutefood.app.FavoritesAdManager
import com.zenvitro.howtodrawcutefood.app.moreApps
import com.zenvitro.howtodrawcutefood.app.rate
import com.zenvitro.howtodrawcutefood.app.shareApp
import org.jetbrains.anko.startActivity

class FavoriteActivity : BaseActivity() {

    override val resId = R.layout.activity_favorite

    private val adManager by lazy { FavoritesAdManager(this) }

    private val gridAdapter by lazy {
        OrigamiAdapter(this, true, object: OrigamiAdapter.Callback {
            override fun onItemClick(item: Int) {
                // The index goes to StepsActivity as an extra under EK_ITEM_INDEX. The
                // interstitial is requested only after the new activity has been started.
                startActivity<StepsActivity>(EK_ITEM_INDEX to item)
                adManager.showInterstitial()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // create the ad manager right away
        adManager

        val gridView = findViewById<GridView>(R.id.gvItems)
        gridView.adapter = gridAdapter

        val bRate = findViewById<ImageButton>(R.id.ibRate)
        bRate.setOnClickListener { rate(this) }

        val bShare = findViewById<ImageButton>(R.id.ibShare)
        bShare.setOnClickListener { shareApp(this) }

        val bBug = findViewById<ImageButton>(R.id.ibBug)
        bBug.setOnClickListener { moreApps(this) }

        val bBack = findViewById<ImageButton>(R.id.ibBack)
        bBack.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the first one right after onCreate has attached the
        // adapter, so the grid reloads each time the screen comes back.
        gridAdapter.refresh()
    }
}
