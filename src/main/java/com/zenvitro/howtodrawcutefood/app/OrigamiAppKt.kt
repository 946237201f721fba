@file:JvmName("OrigamiAppKt")

package com.zenvitro.howtodrawcutefood.app

import com.zenvitro.howtodrawcutefood.util.TypefaceTools

/**
 * Throws if first read before OrigamiApp.onCreate. After that, the first value is cached.
 */
val prefs: Prefs by lazy {
    OrigamiApp.prefs!!
}

val typefaceTools: TypefaceTools by lazy {
    OrigamiApp.typefaceTools!!
}
