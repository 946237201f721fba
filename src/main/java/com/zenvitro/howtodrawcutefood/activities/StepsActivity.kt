/*
 * Shows the steps for one item, chosen by the EK_ITEM_INDEX extra, in a pager fed by StepsAdapter,
 * and lets the user toggle that item as a favorite. The same itemIndex selects the entry in items
 * and keys the favorite in prefs. The adapter's next and prev callbacks move the pager by one
 * page.
 */
package com.zenvitro.howtodrawcutefood.activities

import android.os.Bundle

import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.adapters.StepsAdapter
import com.zenvitro.howtodrawcutefood.app.EK_ITEM_INDEX
import com.zenvitro.howtodrawcutefood.app.items
import com.zenvitro.howtodrawcutefood.app.prefs
import com.zenvitro.howtodrawcutefood.app.shareApp

import kotlinx.android.synthetic.main.activity_steps.*

class StepsActivity : BaseActivity() {

    override val resId: Int
        get() = R.layout.activity_steps

    // Refers to itemIndex, which is also lazy, so the index is read from the intent on first
    // adapter access in onCreate.
    private val stepsAdapter by lazy {
        StepsAdapter(this, itemIndex, object : StepsAdapter.Callback {
            override fun next() {
                ideasViewPager.setCurrentItem(ideasViewPager.currentItem + 1)
            }

            override fun prev() {
                ideasViewPager.setCurrentItem(ideasViewPager.currentItem - 1)
            }
        })

    }

    // A missing extra gives 0, which opens the first item.
    private val itemIndex by lazy { intent.getIntExtra(EK_ITEM_INDEX, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle.setText(items[itemIndex].title)

        ideasViewPager.adapter = stepsAdapter

        stepsAdapter.setSteps(items[itemIndex].steps)

        ibShare.setOnClickListener { shareApp(this) }
        ibBack.setOnClickListener { onBackPressed() }
        // star_3_frame marks a favorite and star_1_frame a non-favorite; prefs is read on each tap
        // before toggling.
        ibFavorite.setOnClickListener {

            if (prefs.isFavorite(itemIndex)) {
                prefs.removeFavorite(itemIndex)
                ibFavorite.setImageResource(R.drawable.star_1_frame)
            } else {
                prefs.addFavorite(itemIndex)
                ibFavorite.setImageResource(R.drawable.star_3_frame)
            }
        }

        // Sets the initial icon from the stored favorite state.
        setFavButton()
    }

    private fun setFavButton() {
        if (prefs.isFavorite(itemIndex)) {
            ibFavorite.setImageResource(R.drawable.star_3_frame)
        } else {
            ibFavorite.setImageResource(R.drawable.star_1_frame)
        }
    }
}
