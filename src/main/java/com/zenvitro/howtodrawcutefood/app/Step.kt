/*
 * Holds one drawing step as an image drawable and its description string resource.
 */
package com.zenvitro.howtodrawcutefood.app

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class Step(@DrawableRes val stepImage: Int
                , @StringRes val stepDescription: Int)
