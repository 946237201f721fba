/*
 * Feeds a list of drawing entries from the shared items list, either all of them or only those
 * whose indexes are in prefs.favorites. getView turns a row position into an index into items,
 * fills a recycled ViewHolder, and reports cover taps to Callback with that index. Star taps
 * toggle the favorite in prefs directly. The favorites snapshot in indexes is reread only by
 * refresh, so callers must call refresh after favorites change.
 */
package com.zenvitro.howtodrawcutefood.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.app.items
import com.zenvitro.howtodrawcutefood.app.prefs
import com.zenvitro.howtodrawcutefood.app.typefaceTools

class OrigamiAdapter(context: Context, private val showFavorites: Boolean = false, private val callback: Callback): BaseAdapter() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Snapshot taken at construction. In favorites mode every position is read through it, so it
     * must agree with getCount until refresh replaces it.
     */
    private var indexes = prefs.favorites


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if(convertView == null){
            view = inflater.inflate(R.layout.item_layout, parent, false)
            holder = ViewHolder(view)
            view.setTag(holder)
        } else {
            view = convertView
            holder = convertView.getTag() as ViewHolder
        }
        // In favorites mode, position 2 with indexes [5, 8, 1] shows items[1]; otherwise the
        // position itself is the index.
        val index = if(showFavorites) indexes[position] else position
        holder.ivCover.setImageResource(items[index].cover)
        holder.tvCover.setText(items[index].title)
        // Listeners are set again on every bind because a recycled view still carries the previous
        // row's listeners.
        holder.ivCover.setOnClickListener({
            callback.onItemClick(getItem(position))
        })
        holder.ibFavorite.let {
            if(showFavorites) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.setImageResource(if(prefs.isFavorite(index)) R.drawable.star_on else R.drawable.star_off)
                it.setOnClickListener({
                    // Favorite state is read again at click time rather than captured at bind
                    // time, so repeated taps alternate. Only this star image is updated; no list
                    // refresh happens here.
                    if(prefs.isFavorite(index)){
                        prefs.removeFavorite(index)
                        holder.ibFavorite.setImageResource(R.drawable.star_off)
                    } else {
                        prefs.addFavorite(index)
                        holder.ibFavorite.setImageResource(R.drawable.star_on)
                    }
                })
            }
        }

        typefaceTools.setAllTextViewsTypeFace(view)
        return view
    }

    override fun getItem(position: Int): Int {
        return if(showFavorites) indexes[position] else position
    }

    override fun getItemId(position: Int): Long {
        return if(showFavorites) indexes[position].toLong() else position.toLong()
    }

    override fun getCount(): Int {
        // With the 11 entries in items, the full list reports 10 rows, positions 0 to 9.
        return if(showFavorites) indexes.size else items.size - 1
    }

    fun refresh(){
        indexes = prefs.favorites
        notifyDataSetChanged()
    }

    internal class ViewHolder(var view: View){
        val tvCover: TextView = view.findViewById(R.id.tv_cover)
        val ivCover: ImageView = view.findViewById(R.id.iv_cover)
        val ibFavorite: ImageView = view.findViewById<ImageButton>(R.id.ibFavorite)
    }

    interface Callback{
        fun onItemClick(item: Int)
    }
}
