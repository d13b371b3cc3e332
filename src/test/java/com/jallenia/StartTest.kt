/*
 * Launches SplashActivity through Robolectric's full lifecycle and checks three things: the App
 * class is the application, the activity reaches RESUMED and the splash title is shown.
 */
package com.jallenia

import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.App
import com.jallenia.webbrowse.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherSplashResumesThroughAppWithItsTitle() {
        // setup() runs create, start, postCreate and resume, so the state check below needs no
        // further lifecycle calls.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        assertTrue(activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
        assertEquals("欢迎使用浏览器", activity.findViewById<TextView>(R.id.tv_title_splash).text.toString())
    }
}
