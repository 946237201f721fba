/*
 * Wraps one private SharedPreferences file with typed settings. Each observable property starts
 * from its stored value and writes back asynchronously only when a new value differs from the old
 * one. Favorites live in memory as an insertion-ordered set of ints, saved as one comma-joined
 * string after each add or remove that changes the set.
 */
package com.zenvitro.howtodrawcutefood.app

import android.content.Context
import kotlin.properties.Delegates

class Prefs(context: Context) {
    companion object {
        const val PREFS_FILENAME = "shared_prefs"
        private const val CONSENT_STATUS = "consent_status"
        private const val IS_REQUEST_IN_EEA = "isRequestLocationInEeaOrUnknown"
        const val LAST_IDEA_DATE = "last_idea_date"
        const val IDEAS_COUNT = 10L
        private const val LAST_UNLOCKED = "last_unlocked"
        const val ARE_ADS_OFF = "ads_off"
        const val SHOULD_SHOW_RULES = "should_show_rules"
        private const val FAVORITES = "favorites"
        private const val SEPARATOR = ","
    }

    private val prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    private var favoriteIds = loadFavorites()
    var areAdsOff by Delegates.observable(prefs.getBoolean(ARE_ADS_OFF, false)) { _, old, new ->
        if (old != new) prefs.edit().putBoolean(ARE_ADS_OFF, new).apply()
    }
    var shouldShowRules by Delegates.observable(prefs.getBoolean(SHOULD_SHOW_RULES, true)) { _, old, new ->
        if (old != new) prefs.edit().putBoolean(SHOULD_SHOW_RULES, new).apply()
    }
    var isLastItemUnlocked by Delegates.observable(getBoolean(LAST_UNLOCKED)) { _, old, new ->
        if (old != new) putBoolean(LAST_UNLOCKED, new)
    }
    /**
     * Returns a new ascending list, so stored ids 7,2,5 come back as [2, 5, 7]. Callers never see
     * insertion order and cannot change the set.
     */
    val favorites get() = favoriteIds.sorted()

    private fun loadFavorites(): LinkedHashSet<Int> {
        if (prefs.contains(FAVORITES)) {
            val string = getString(FAVORITES)
            // An empty string would split into one empty piece that toInt cannot parse, so it
            // counts as no favorites.
            if (string.isNotEmpty()) {
                return string.split(SEPARATOR).map { it.toInt() }.toCollection(LinkedHashSet())
            }
        }
        return LinkedHashSet()
    }

    fun addFavorite(index: Int) {
        // add and remove return false when nothing changes, so the string is rewritten only on a
        // real change. For example, adding ids 3 and then 1 saves "3,1".
        if (favoriteIds.add(index)) {
            putString(FAVORITES, favoriteIds.joinToString(separator = SEPARATOR))
        }
    }

    fun removeFavorite(index: Int) {
        if (favoriteIds.remove(index)) {
            putString(FAVORITES, favoriteIds.joinToString(separator = SEPARATOR))
        }
    }

    fun isFavorite(index: Int) = favoriteIds.contains(index)

    private fun getString(key: String, defaultValue: String = "") = prefs.getString(key, defaultValue)
        ?: ""

    private fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    private fun getBoolean(key: String, defaultValue: Boolean = false) = prefs.getBoolean(key, defaultValue)

    private fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
