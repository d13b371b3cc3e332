/*
 * Robolectric tests of the prompts shown at the end of MainActivity's start-up chain: a snackbar
 * offering a copied URL, and one offering the page left open after an abnormal exit. Each start
 * saves the agreement flag, waits for the chain to clear its listener and runs the posted work.
 * find then searches the window's view tree for the prompt text. tap presses the bar's action,
 * expects a BrowseActivity start and returns its url extra.
 */
package com.jallenia.webbrowse.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DatabaseHolder
import unnamed.TaskChain
import kotlin.concurrent.thread

/** What runStartupTask offers at the end of the start-up chain: a copied URL, the page left open. */
@RunWith(RobolectricTestRunner::class)
class StartupPromptTest {
    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Each call builds a fresh MainActivity, so one test can start twice to check that a prompt is
     * not repeated.
     */
    private fun startAgreed(): MainActivity {
        MMKVUtil.save("isAgreePolicy", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The chain's end clears TaskChain's listener after posting runStartupTask.
        assertTrue(AppTestSupport.settle { TaskChain.currentInterstitial == null })
        // Runs the posted runStartupTask, which shows any prompt.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Walks the tree depth-first with children in order, returning the first TextView whose text
     * equals the given string, or null when none does.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the bar's action; the url it gives BrowseActivity. */
    private fun tap(activity: MainActivity, bar: TextView): String? {
        (bar.parent as View).findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // The action must start BrowseActivity, or the assertion fails before the url is read.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BrowseActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("url")
    }

    /**
     * Puts the text on the clipboard as plain text, the way a user's copy would.
     */
    private fun copy(text: String) = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        .setPrimaryClip(ClipData.newPlainText("copied", text))

    @Test
    fun copiedUrlIsOfferedOnceAndOpensInTheBrowser() {
        val url = "https://example.com/copied"
        copy(url)
        val activity = startAgreed()
        // The bar must exist, and its action opens the copied URL.
        assertEquals(url, tap(activity, find(activity.window.decorView, "是否打开复制网址")!!))
        // The same copied URL is not offered again at the next start.
        assertNull(find(startAgreed().window.decorView, "是否打开复制网址"))
    }

    @Test
    fun copiedTextThatIsNoUrlIsNotOffered() {
        copy("just some words")
        // Text that is not a URL produces no prompt.
        assertNull(find(startAgreed().window.decorView, "是否打开复制网址"))
    }

    @Test
    fun pageLeftOpenAtAnAbnormalExitIsOfferedAgain() {
        val url = "https://example.com/left-open"
        // Writes the browse log from a background thread and joins it, so the row exists before
        // the activity starts.
        thread {
            DatabaseHolder.getInstance().database!!.browseLogDao()
                .insert(BrowseLogBean(date = System.currentTimeMillis(), title = "left open", url = url))
        }.join()
        // BrowseActivity leaves isNormal false until it closes normally.
        MMKVUtil.save("isNormal", false)
        val activity = startAgreed()
        var bar: TextView? = null
        // The page prompt may not be there right after start, so settle polls until it shows and
        // keeps the bar.
        assertTrue(AppTestSupport.settle { find(activity.window.decorView, "是否打开未关闭页面")?.also { bar = it } != null })
        assertEquals(url, tap(activity, bar!!))
        // Reaching the end of the chain sets isNormal back to true.
        assertEquals(true, MMKVUtil.get("isNormal", false))
    }
}
