/*
 * Describes one drawing entry by its title string, cover drawable and ordered steps.
 */
package com.zenvitro.howtodrawcutefood.app

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class Item(
        @StringRes val title: Int
        , @DrawableRes val cover: Int
        , val steps: List<Step>
)
