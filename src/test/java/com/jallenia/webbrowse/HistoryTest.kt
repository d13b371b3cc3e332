/*
 * Tests the favourites and history tabs of CollectionHistoryActivity against the real browse-log
 * database. Before each test the table is emptied and refilled with three rows: A, starred and
 * dated now; B, one minute older; and C, three days older. Helpers open the screen on a tab and
 * wait until its list shows the expected row count. They then click rows, the selection buttons
 * and the confirmation dialog tagged "delete", and the test reads back both the adapter and the
 * database. Database calls go through db, which runs them on Dispatchers.IO.
 */
package com.jallenia.webbrowse

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.fragment.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseHolder
import unnamed.GotoUrlAction
import java.time.Duration

/** Favourites and history (CollectionHistoryActivity): rows from the database, opening, starring, deleting. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * One day in milliseconds, used to date C three days before A and B.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * This is taken once per test instance, so all three rows are dated from the same moment.
     */
    private val now = System.currentTimeMillis()
    /**
     * isCollection = 1 marks A as a favourite; B and C keep the bean's default, so only A appears
     * in the favourites tab.
     */
    private val a = BrowseLogBean(date = now, title = "A", url = "https://a.example/", isCollection = 1)
    private val b = BrowseLogBean(date = now - 60_000, title = "B", url = "https://b.example/")
    private val c = BrowseLogBean(date = now - 3 * day, title = "C", url = "https://c.example/")

    /**
     * dao is a getter, so each use fetches the DAO from the holder's current database instead of
     * keeping one from before the setup ran.
     */
    private val dao get() = DatabaseHolder.getInstance().database!!.browseLogDao()
    /**
     * Runs a DAO call on the IO dispatcher and blocks until it returns, so an assertion can use
     * the result directly.
     */
    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun storeLogs() {
        // Runs the androidx.startup initializers before any DAO access, as an app launch would.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Clearing first keeps rows left by another test from changing the counts.
        db { dao.deleteAll(); dao.insert(a, b, c) }
    }

    /** Opens the screen on tab page (0 favourites, 1 history) and waits for its list. */
    private fun open(page: Int, rows: Int): Pair<CollectionHistoryActivity, HistoryFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionHistoryActivity::class.java).putExtra("PAGE_KEY", page)
        val activity = Robolectric.buildActivity(CollectionHistoryActivity::class.java, intent).setup().get()
        // The activity holds a HistoryFragment for each tab, and only the one on the requested
        // page is resumed.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single { it.isResumed }
        // Rows load asynchronously, so the list is polled until childCount reaches rows.
        assertTrue(AppTestSupport.settle { list(fragment).childCount == rows })
        return activity to fragment
    }

    private fun list(f: HistoryFragment) = f.requireView().findViewById<RecyclerView>(R.id.list_recycler)
    /**
     * A view holder exists only for positions that are laid out; with three rows, all of them are
     * on screen.
     */
    private fun row(f: HistoryFragment, i: Int) = list(f).findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)
    private fun click(f: HistoryFragment, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the buttons' click interval
        f.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun confirm(f: HistoryFragment, title: String) {
        // The confirmation is a WebDownloadDialog added to the fragment's child manager under the
        // tag "delete", and its title shows which action is being asked about.
        val dialog = f.childFragmentManager.findFragmentByTag("delete") as WebDownloadDialog
        assertEquals(title, text(dialog.requireView(), R.id.tv_web_dialog_title).text)
        // The decision view confirms the action, and idling afterwards lets the deletion post its
        // results.
        dialog.requireView().findViewById<View>(R.id.tv_web_dialog_decision).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun historyRowsWithDateHeadersAndFavouritesTabUnfavourites() {
        val (activity, history) = open(1, 3)
        assertEquals(listOf("A", "B", "C"), (0..2).map { text(row(history, it), R.id.tv_url_title).text })
        // A and B share today's date, so only the first of them shows a date header; C is three
        // days older and starts a new header.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), (0..2).map { text(row(history, it), R.id.tv_history_date).visibility })
        // In the history tab a starred row shows its star.
        assertEquals(View.VISIBLE, row(history, 0).findViewById<View>(R.id.iv_collection).visibility)

        val favourites = open(0, 1).second
        assertEquals("A", text(row(favourites, 0), R.id.tv_url_title).text)
        // Every row in the favourites tab is a favourite, so the star is hidden there.
        assertEquals(View.GONE, row(favourites, 0).findViewById<View>(R.id.iv_collection).visibility)
        // A long click enters selection mode with that row selected, and the delete button then
        // shows the number selected.
        row(favourites, 0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("取消(1)", text(favourites.requireView(), R.id.history_delete).text)
        click(favourites, R.id.history_delete)
        confirm(favourites, "是否取消选中收藏")
        // The adapter is emptied at once, but the database write follows asynchronously, hence the
        // settle below.
        assertEquals(0, favourites.adapter!!.data.size)
        // Un-favouriting keeps the page in the history.
        assertTrue(AppTestSupport.settle { db { dao.countCollected(a.url) } == 0 })
        assertEquals(1, db { dao.countByUrl(a.url) })
        activity.finish()
    }

    @Test
    fun clearAllFavouritesKeepsThePagesInTheHistory() {
        val favourites = open(0, 1).second
        click(favourites, R.id.history_app_delete)
        confirm(favourites, "是否清空收藏")
        assertEquals(0, favourites.adapter!!.data.size)
        assertTrue(AppTestSupport.settle { db { dao.countCollected(a.url) } == 0 })
        assertEquals(1, db { dao.countByUrl(a.url) })
    }

    class Received {
        val urls = mutableListOf<String>()
        /**
         * Records every GotoUrlAction posted on the default bus, so the test can see which page a
         * row tap asks to open.
         */
        @Subscribe fun on(event: GotoUrlAction) { urls += event.url }
    }

    @Test
    fun starTogglesFavouriteAndTapOpensThePage() {
        val (activity, history) = open(1, 3)
        // The favourite toast appears straight after the click, while the database write has to be
        // waited for.
        row(history, 1).findViewById<View>(R.id.iv_collection).performClick()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AppTestSupport.settle { db { dao.countCollected(b.url) } == 1 })

        val received = Received()
        EventBus.getDefault().register(received)
        try {
            row(history, 2).performClick()
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even if
            // the click throws.
            EventBus.getDefault().unregister(received)
        }
        // Tapping a row closes the history screen and posts the page's URL on the bus instead of
        // loading the page here.
        assertTrue(activity.isFinishing)
        assertEquals(listOf(c.url), received.urls)
    }

    @Test
    fun selectDeleteAndClearAllAskFirstAndNothingSelectedAsksNothing() {
        val (_, history) = open(1, 3)
        val delete = text(history.requireView(), R.id.history_delete)
        row(history, 1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, delete.visibility)
        assertEquals("删除(1)", delete.text)
        // In selection mode a plain click toggles the row's selection instead of opening the page.
        row(history, 1).performClick() // unselects it again
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("删除", delete.text)
        click(history, R.id.history_delete)
        // With nothing selected, delete adds no confirmation dialog.
        assertNull(history.childFragmentManager.findFragmentByTag("delete"))

        click(history, R.id.history_all)
        // Select-all selects every row, three here.
        assertEquals("删除(3)", delete.text)
        click(history, R.id.history_ok)
        // OK leaves selection mode: the delete button is hidden and the selection is cleared.
        assertEquals(View.INVISIBLE, delete.visibility)
        assertTrue(history.adapter!!.selectedItems.isEmpty())

        row(history, 1).performLongClick()
        click(history, R.id.history_delete)
        confirm(history, "是否删除选中记录")
        // Only B was removed, and the remaining rows keep their order.
        assertEquals(listOf("A", "C"), history.adapter!!.data.map { it.title })
        assertTrue(AppTestSupport.settle { db { dao.countByUrl(b.url) } == 0 })

        click(history, R.id.history_app_delete)
        confirm(history, "是否清空历史记录")
        assertEquals(0, history.adapter!!.data.size)
        // Clear-all empties the whole table, including the starred row A.
        assertTrue(AppTestSupport.settle { db { dao.getAll() }.isEmpty() })
    }
}
