package com.zenvitro.howtodrawcutefood

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import com.zenvitro.howtodrawcutefood.activities.PickerActivity
import com.zenvitro.howtodrawcutefood.app.OrigamiApp
import com.zenvitro.howtodrawcutefood.app.Prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the app's tests share: its OrigamiApp, the launcher's start and the ways a person moves on from it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Robolectric makes a new OrigamiApp for each test but keeps the top-level lazy `prefs` of the first:
     * point it at this test's Prefs, so that each test starts with nothing saved and saves where it reads.
     */
    @Before
    fun usePrefsOfThisApp() {
        val delegate = Class.forName("com.zenvitro.howtodrawcutefood.app.OrigamiAppKt").getDeclaredField("prefs\$delegate")
        delegate.isAccessible = true
        val lazy = delegate.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, OrigamiApp.prefs)
    }

    fun launchPicker(): ActivityController<PickerActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(launch)
    }

    /** Starts the activity that [intent] names, as Android does with a started intent. */
    inline fun <reified T : Activity> open(intent: Intent): ActivityController<T> {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** What this test's app has saved, read by a new Prefs. */
    fun saved() = Prefs(app)

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The grid's cell at [position] (all of the first ones are on screen). */
    fun Activity.cell(position: Int): View = findViewById<GridView>(R.id.gvItems).getChildAt(position)

    fun drawableOf(view: View) = shadowOf((view as ImageView).drawable).createdFromResId
}
