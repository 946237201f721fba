/*
 * Pages through the steps of one drawing entry. For each position it inflates a page showing that
 * step's image and text, a step counter, and next/previous buttons that forward taps to Callback.
 * The adapter starts with no pages; setSteps supplies the list and triggers a redraw. Each live
 * page is also kept in views by position until destroyItem drops it.
 */
package com.zenvitro.howtodrawcutefood.adapters

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.app.Step
import com.zenvitro.howtodrawcutefood.app.typefaceTools

class StepsAdapter(private val context: Context, private val itemIndex: Int, private val callback: StepsAdapter.Callback): PagerAdapter(){
    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var steps: List<Step> = emptyList()
    /**
     * Position-to-page map. instantiateItem adds to it and destroyItem removes from it, so it
     * holds only the pages the pager currently keeps alive.
     */
    private val views = SparseArray<View>()

    override fun getCount(): Int {
        return steps.size
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mLayoutInflater.inflate(R.layout.step_item, container, false)
        val step = steps.get(position)
        view.findViewById<TextView>(R.id.tvStep).setText(step.stepDescription)
        view.findViewById<ImageView>(R.id.ivStep).setImageResource(step.stepImage)
        view.findViewById<ImageButton>(R.id.ibNextStep).setOnClickListener({
            callback.next()
        })
        view.findViewById<ImageButton>(R.id.ibPreviousStep).setOnClickListener({
            callback.prev()
        })
        val tvStepNumber = view.findViewById<TextView>(R.id.tvStepNumber)
        // The counter is one-based: position 0 of a 14-step list is formatted with the arguments 1
        // and 14.
        tvStepNumber.text = context.getString(R.string.step_number, position + 1, count)
        // Next is hidden on the last page and Previous on the first. INVISIBLE keeps the buttons'
        // layout space. With a single step, both buttons are hidden.
        if(position < count - 1){
            view.findViewById<ImageButton>(R.id.ibNextStep).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageButton>(R.id.ibNextStep).visibility = View.INVISIBLE
        }
        if(position == 0){
            view.findViewById<ImageButton>(R.id.ibPreviousStep).visibility = View.INVISIBLE
        } else {
            view.findViewById<ImageButton>(R.id.ibPreviousStep).visibility = View.VISIBLE
        }

        typefaceTools.setAllTextViewsTypeFace(view)
        container.addView(view)
        views.put(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        views.remove(position)
        container.removeView(`object` as View)
    }

    /**
     * The given list is stored as is, not copied. Because getItemPosition is not overridden, it
     * returns POSITION_UNCHANGED, so pages that already exist are not rebuilt by this call.
     */
    fun setSteps(stepsList: List<Step>){
        this.steps = stepsList
        notifyDataSetChanged()
    }

    interface Callback {
        fun next()
        fun prev()
    }
}
