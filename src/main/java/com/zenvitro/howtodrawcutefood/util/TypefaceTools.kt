/*
 * Loads one font from the app assets and sets it on a single TextView, or on every TextView found
 * by recursively walking a view tree.
 */
package com.zenvitro.howtodrawcutefood.util

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TypefaceTools(context: Context) {

    /**
     * Read once when the instance is built, then shared by every later call.
     */
    private val cyr: Typeface = Typeface.createFromAsset(context.assets, "fonts/cyr.ttf")

    fun setAllTextViewsTypeFace(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val viewItem = view.getChildAt(i)
                if (viewItem is TextView) {
                    setTypeFace(viewItem)
                }
                if (viewItem is ViewGroup) {
                    // Recursion reaches TextViews at any nesting depth.
                    setAllTextViewsTypeFace(viewItem)
                }
            }
        } else if (view is TextView) {
            setTypeFace(view)
        }
    }

    private fun setTypeFace(textView: TextView) {
        textView.typeface = cyr
    }

    fun setMainTypeFace(textView: TextView) {
        textView.typeface = cyr
    }
}
