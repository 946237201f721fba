/*
 * Top-level helpers that give non-null lazy views of the singletons OrigamiApp sets in onCreate.
 * They also share, rate or browse the store by firing implicit intents from the given activity.
 */
@file:JvmName("OrigamiAppKt")

package com.zenvitro.howtodrawcutefood.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zenvitro.howtodrawcutefood.R
import com.zenvitro.howtodrawcutefood.util.TypefaceTools

/**
 * This is resolved on first access and then keeps that value. It throws if OrigamiApp.onCreate has
 * not yet set the holder.
 */
val prefs: Prefs by lazy {
    OrigamiApp.prefs!!
}

val typefaceTools: TypefaceTools by lazy {
    OrigamiApp.typefaceTools!!
}

/**
 * Offers the app's store link to any app that takes plain text.
 */
fun shareApp(activity: Activity) {
    val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url, activity.packageName))
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
}

fun rate(activity: Activity) {
    // This opens the same store link that shareApp sends, built by formatting the package name
    // into the store_url resource.
    openUrl(activity, activity.getString(R.string.store_url, activity.packageName))
}

fun moreApps(activity: Activity) {
    openUrl(activity, activity.getString(R.string.more_apps_url))
}

private fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
