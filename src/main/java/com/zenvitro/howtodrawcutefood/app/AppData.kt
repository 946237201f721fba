/*
 * Holds the app's fixed catalogue of drawing entries and a few string constants. items is an
 * ordered, read-only list of 11 Item values. Each Item is built from a title string resource, a
 * cover drawable and a list of Step values, and each Step pairs a drawable with a string resource.
 * An entry's position in the list serves as its index everywhere in the adapters: OrigamiAdapter
 * binds items[index].cover and items[index].title, stores that index in prefs as a favorite and
 * passes it to its Callback. A steps list is what StepsAdapter pages through once it is passed to
 * setSteps.
 */
package com.zenvitro.howtodrawcutefood.app

import com.zenvitro.howtodrawcutefood.R

/**
 * A top-level const val, like the two below. Its text is inlined into each use at compile time, so
 * a change reaches a caller only when that caller is recompiled.
 */
const val EK_SECTION = "section"
/**
 * A separate key string from EK_SECTION. The two values differ, so they cannot collide if they are
 * used side by side.
 */
const val EK_ITEM_INDEX = "index"
/**
 * A String constant that is visible without an import throughout this package and by import
 * elsewhere.
 */
const val TAGG = "bla"

/**
 * Order matters. Entries are addressed by position, 0 to 10, and prefs holds favorites as these
 * positions, so inserting or reordering entries makes any favorites it already holds point at
 * different drawings. Step counts per entry are 14, 9, 11, 10, 12, 8, 8, 9, 10, 10 and 14. Traced
 * through StepsAdapter, the first entry's 14 steps give counters from 1 of 14 to 14 of 14, with
 * Next hidden only on page 14. OrigamiAdapter's full list reports items.size - 1 rows, so with
 * these 11 entries it shows positions 0 to 9. The list is built once, when this file's top-level
 * properties are first initialized.
 */
val items = listOf(
        Item(R.string.item_00_title,
                R.drawable.cup,
                listOf(
                        Step(R.drawable.cup_1, R.string.item_00_step_01),
                        Step(R.drawable.cup_2, R.string.item_00_step_02),
                        Step(R.drawable.cup_3, R.string.item_00_step_03),
                        Step(R.drawable.cup_4, R.string.item_00_step_04),
                        Step(R.drawable.cup_5, R.string.item_00_step_05),
                        Step(R.drawable.cup_6, R.string.item_00_step_06),
                        Step(R.drawable.cup_7, R.string.item_00_step_07),
                        Step(R.drawable.cup_8, R.string.item_00_step_08),
                        Step(R.drawable.cup_9, R.string.item_00_step_09),
                        Step(R.drawable.cup_10, R.string.item_00_step_10),
                        Step(R.drawable.cup_11, R.string.item_00_step_11),
                        Step(R.drawable.cup_12, R.string.item_00_step_12),
                        Step(R.drawable.cup_13, R.string.item_00_step_13),
                        Step(R.drawable.cup_14, R.string.item_00_step_14)
                )),
        Item(R.string.item_01_title,
                R.drawable.drako,
                listOf(
                        Step(R.drawable.drako_1, R.string.item_01_step_01),
                        Step(R.drawable.drako_2, R.string.item_01_step_02),
                        Step(R.drawable.drako_3, R.string.item_01_step_03),
                        Step(R.drawable.drako_4, R.string.item_01_step_04),
                        Step(R.drawable.drako_5, R.string.item_01_step_05),
                        Step(R.drawable.drako_6, R.string.item_01_step_06),
                        Step(R.drawable.drako_7, R.string.item_01_step_07),
                        Step(R.drawable.drako_8, R.string.item_01_step_08),
                        Step(R.drawable.drako_9, R.string.item_01_step_09)
                )),
        Item(R.string.item_02_title,
                R.drawable.kalmar,
                listOf(
                        Step(R.drawable.kalmar_1, R.string.item_02_step_01),
                        Step(R.drawable.kalmar_2, R.string.item_02_step_02),
                        Step(R.drawable.kalmar_3, R.string.item_02_step_03),
                        Step(R.drawable.kalmar_4, R.string.item_02_step_04),
                        Step(R.drawable.kalmar_5, R.string.item_02_step_05),
                        Step(R.drawable.kalmar_6, R.string.item_02_step_06),
                        Step(R.drawable.kalmar_7, R.string.item_02_step_07),
                        Step(R.drawable.kalmar_8, R.string.item_02_step_08),
                        Step(R.drawable.kalmar_9, R.string.item_02_step_09),
                        Step(R.drawable.kalmar_10, R.string.item_02_step_10),
                        Step(R.drawable.kalmar_11, R.string.item_02_step_11)
                )),
        Item(R.string.item_03_title,
                R.drawable.kit,
                listOf(
                        Step(R.drawable.kit_1, R.string.item_03_step_01),
                        Step(R.drawable.kit_2, R.string.item_03_step_02),
                        Step(R.drawable.kit_3, R.string.item_03_step_03),
                        Step(R.drawable.kit_4, R.string.item_03_step_04),
                        Step(R.drawable.kit_5, R.string.item_03_step_05),
                        Step(R.drawable.kit_6, R.string.item_03_step_06),
                        Step(R.drawable.kit_7, R.string.item_03_step_07),
                        Step(R.drawable.kit_8, R.string.item_03_step_08),
                        Step(R.drawable.kit_9, R.string.item_03_step_09),
                        Step(R.drawable.kit_10, R.string.item_03_step_10)
                )),
        Item(R.string.item_04_title,
                R.drawable.korgi,
                listOf(
                        Step(R.drawable.korgi_1, R.string.item_04_step_01),
                        Step(R.drawable.korgi_2, R.string.item_04_step_02),
                        Step(R.drawable.korgi_3, R.string.item_04_step_03),
                        Step(R.drawable.korgi_4, R.string.item_04_step_04),
                        Step(R.drawable.korgi_5, R.string.item_04_step_05),
                        Step(R.drawable.korgi_6, R.string.item_04_step_06),
                        Step(R.drawable.korgi_7, R.string.item_04_step_07),
                        Step(R.drawable.korgi_8, R.string.item_04_step_08),
                        Step(R.drawable.korgi_9, R.string.item_04_step_09),
                        Step(R.drawable.korgi_10, R.string.item_04_step_10),
                        Step(R.drawable.korgi_11, R.string.item_04_step_11),
                        Step(R.drawable.korgi_12, R.string.item_04_step_12)
                )),
        Item(R.string.item_05_title,
                R.drawable.kot,
                listOf(
                        Step(R.drawable.kot_1, R.string.item_05_step_01),
                        Step(R.drawable.kot_2, R.string.item_05_step_02),
                        Step(R.drawable.kot_3, R.string.item_05_step_03),
                        Step(R.drawable.kot_4, R.string.item_05_step_04),
                        Step(R.drawable.kot_5, R.string.item_05_step_05),
                        Step(R.drawable.kot_6, R.string.item_05_step_06),
                        Step(R.drawable.kot_7, R.string.item_05_step_07),
                        Step(R.drawable.kot_8, R.string.item_05_step_08)
                )),
        Item(R.string.item_06_title,
                R.drawable.kot_klubok,
                listOf(
                        Step(R.drawable.kot_klubok_1, R.string.item_06_step_01),
                        Step(R.drawable.kot_klubok_2, R.string.item_06_step_02),
                        Step(R.drawable.kot_klubok_3, R.string.item_06_step_03),
                        Step(R.drawable.kot_klubok_4, R.string.item_06_step_04),
                        Step(R.drawable.kot_klubok_5, R.string.item_06_step_05),
                        Step(R.drawable.kot_klubok_6, R.string.item_06_step_06),
                        Step(R.drawable.kot_klubok_7, R.string.item_06_step_07),
                        Step(R.drawable.kot_klubok_8, R.string.item_06_step_08)
                )),
        Item(R.string.item_07_title,
                R.drawable.olen,
                listOf(
                        Step(R.drawable.olen_1, R.string.item_07_step_01),
                        Step(R.drawable.olen_2, R.string.item_07_step_02),
                        Step(R.drawable.olen_3, R.string.item_07_step_03),
                        Step(R.drawable.olen_4, R.string.item_07_step_04),
                        Step(R.drawable.olen_5, R.string.item_07_step_05),
                        Step(R.drawable.olen_6, R.string.item_07_step_06),
                        Step(R.drawable.olen_7, R.string.item_07_step_07),
                        Step(R.drawable.olen_8, R.string.item_07_step_08),
                        Step(R.drawable.olen_9, R.string.item_07_step_09)
                )),
        Item(R.string.item_08_title,
                R.drawable.popugay,
                listOf(
                        Step(R.drawable.popugay_1, R.string.item_08_step_01),
                        Step(R.drawable.popugay_2, R.string.item_08_step_02),
                        Step(R.drawable.popugay_3, R.string.item_08_step_03),
                        Step(R.drawable.popugay_4, R.string.item_08_step_04),
                        Step(R.drawable.popugay_5, R.string.item_08_step_05),
                        Step(R.drawable.popugay_6, R.string.item_08_step_06),
                        Step(R.drawable.popugay_7, R.string.item_08_step_07),
                        Step(R.drawable.popugay_8, R.string.item_08_step_08),
                        Step(R.drawable.popugay_9, R.string.item_08_step_09),
                        Step(R.drawable.popugay_10, R.string.item_08_step_10)
                )),
        Item(R.string.item_09_title,
                R.drawable.shinshilla,
                listOf(
                        Step(R.drawable.shinshilla_1, R.string.item_09_step_01),
                        Step(R.drawable.shinshilla_2, R.string.item_09_step_02),
                        Step(R.drawable.shinshilla_3, R.string.item_09_step_03),
                        Step(R.drawable.shinshilla_4, R.string.item_09_step_04),
                        Step(R.drawable.shinshilla_5, R.string.item_09_step_05),
                        Step(R.drawable.shinshilla_6, R.string.item_09_step_06),
                        Step(R.drawable.shinshilla_7, R.string.item_09_step_07),
                        Step(R.drawable.shinshilla_8, R.string.item_09_step_08),
                        Step(R.drawable.shinshilla_9, R.string.item_09_step_09),
                        Step(R.drawable.shinshilla_10, R.string.item_09_step_10)
                )),
        Item(R.string.item_10_title,
                R.drawable.kot_salfetki,
                listOf(
                        Step(R.drawable.kot_salfetki_1, R.string.item_10_step_01),
                        Step(R.drawable.kot_salfetki_2, R.string.item_10_step_02),
                        Step(R.drawable.kot_salfetki_3, R.string.item_10_step_03),
                        Step(R.drawable.kot_salfetki_4, R.string.item_10_step_04),
                        Step(R.drawable.kot_salfetki_5, R.string.item_10_step_05),
                        Step(R.drawable.kot_salfetki_6, R.string.item_10_step_06),
                        Step(R.drawable.kot_salfetki_7, R.string.item_10_step_07),
                        Step(R.drawable.kot_salfetki_8, R.string.item_10_step_08),
                        Step(R.drawable.kot_salfetki_9, R.string.item_10_step_09),
                        Step(R.drawable.kot_salfetki_10, R.string.item_10_step_10),
                        Step(R.drawable.kot_salfetki_11, R.string.item_10_step_11),
                        Step(R.drawable.kot_salfetki_12, R.string.item_10_step_12),
                        Step(R.drawable.kot_salfetki_13, R.string.item_10_step_13),
                        Step(R.drawable.kot_salfetki_14, R.string.item_10_step_14)
                ))
)
