// Replacement for Anko's startActivity (org.jetbrains.anko, not served): the one member the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts activity T with each pair put as an Int extra of the intent.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Int>) {
    val intent = Intent(this, T::class.java)
    params.forEach { (key, value) -> intent.putExtra(key, value) }
    startActivity(intent)
}
