/*
 * Robolectric tests of the APK cleanup flow, run against a fake MediaStore provider and the
 * process-wide MediaFileWatcher. Before each test, a non-system package is installed whose source
 * file is installed.apk. writeApk then inserts MediaStore rows, writes files of a chosen age and
 * registers their package info. The watcher is reset, started and polled until both of its caches
 * are filled, and only then is ResultActivity launched with the APK-cleanup extras and the clock
 * advanced past its animation. The tests drive rows, icons and the delete action through the
 * activity's data binding, and check its two lists, totals, deletions and toasts.
 */
package com.jallenia.webbrowse.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.AppTestSupport
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowToast
import unnamed.MediaFileWatcher
import java.io.File
import java.time.Duration

/** APK cleanup: the media watcher's scans and ResultActivity over APK files registered with MediaStore. */
@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    /**
     * The Robolectric application whose content resolver and package manager shadows every helper
     * here uses.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * There is one instance per process, so resetWatcher clears its thread, handler, observer and
     * cache before each test.
     */
    private val watcher = MediaFileWatcher.getInstance()

    @Before
    fun mediaStore() {
        // Registers the fake provider under the MediaStore authority; it must come before
        // writeApk, whose insert and query go through it.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        // Done before any startObservable call, so the watcher builds a new thread, handler and
        // observer against this test's application.
        resetWatcher()
        // An installed app (not a system one) whose package one of the APKs holds.
        val installed = File(Environment.getExternalStorageDirectory(), "installed.apk").apply { writeBytes(ByteArray(100)) }
        // Installing this package puts it in the watcher's APP_KEY list, and any APK that carries
        // the same package name counts as installed in the cleanup tests.
        shadowOf(app.packageManager).installPackage(packageInfo("com.example.installed", "Installed").apply {
            // Both source directories point at the 100-byte file written just above.
            applicationInfo!!.sourceDir = installed.path
            applicationInfo!!.publicSourceDir = installed.path
        })
    }

    /** An APK of pkg (label name) written to Download and registered with MediaStore, ageDays old. */
    private fun writeApk(name: String, pkg: String?, ageDays: Int): File {
        // The non-null assertion fails the test at once if the provider refuses the row.
        val uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.apk")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/")
        })!!
        // The provider picks the absolute path from RELATIVE_PATH, so the path is read back
        // through the DATA column rather than built by hand.
        val path = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // Sizes differ per name: "recent" gives 4096 + 6 = 4102 bytes, which later shows as 4.0KB.
        // The parent folder is created first in case it does not yet exist.
        val file = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096 + name.length)) }
        // Back-dates the file. ageDays 10 gives 10 * 24 * 3600 = 864000 as an Int, and times 1000L
        // that is 864000000 ms before now. The Int product stays in range only while ageDays is at
        // most 24855.
        file.setLastModified(System.currentTimeMillis() - ageDays * 24 * 3600 * 1000L)
        // The package manager reads the archive's package (none: the file is no APK).
        if (pkg != null) shadowOf(app.packageManager).setPackageArchiveInfo(path, packageInfo(pkg, name))
        // Android's media provider tells observers of the change (Robolectric's fake one doesn't).
        app.contentResolver.notifyChange(uri, null)
        return file
    }

    /**
     * The watcher reports nonLocalizedLabel as the entry's apkName, which is why writeApk passes
     * the file name as the label and the installed app reads back as Installed.
     */
    private fun packageInfo(pkg: String, label: String) = PackageInfo().apply {
        packageName = pkg
        versionName = "1.0"
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    }

    /** The watcher is one per process: a test starts it afresh on its own application. */
    private fun resetWatcher() {
        // Reflection nulls the private fields by name, so a renamed field makes getDeclaredField
        // throw and every test fail in its setup.
        for (name in listOf("handlerThread", "handler", "observer")) {
            MediaFileWatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.set(watcher, null)
        }
        // Without this, cached lists from a previous test would make scanned() true before the new
        // scan has run.
        watcher.cacheMap.clear()
    }

    /**
     * Ready means every scan state is 0 and exactly two caches exist: the APK_KEY and APP_KEY
     * lists that the tests read.
     */
    private fun scanned(): Boolean = watcher.scanStates.all { it == 0 } && watcher.cacheMap.size == 2

    /** The watcher's scans, then ResultActivity in APK mode after its rotation animation. */
    private fun apkResult(): ResultActivity {
        watcher.startObservable(app)
        // Fails the test if the scans do not finish within the 10000 limit given to settle.
        assertTrue(AppTestSupport.settle(10000) { scanned() })
        // These title and tips extras put ResultActivity in APK mode; the tool-result test below
        // passes a different title and gets a different layout.
        val intent = Intent(app, ResultActivity::class.java).putExtra("title", "安装包清理").putExtra("tips", "安装包扫描中...")
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // Seven seconds of main-looper time lets the rotation animation end and both lists fill
        // before the test touches them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        return result
    }

    /**
     * Reads one text per adapter position. Every row must already be bound, or
     * findViewHolderForAdapterPosition returns null and the assertion fails.
     */
    private fun RecyclerView.rowTexts(id: Int) = (0 until adapter!!.itemCount).map {
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    /**
     * A file without package info is left out, the installed app gets a label and an icon file,
     * and a MediaStore change leads to a second scan.
     */
    @Test
    fun watcherListsApksAndInstalledAppsAndRescansOnMediaChange() {
        writeApk("old", "com.example.old", 10)
        // No archive info is registered, so the package manager yields none and this file does not
        // appear in the APK list.
        writeApk("broken", null, 10)
        watcher.startObservable(app)
        assertTrue(AppTestSupport.settle(10000) { scanned() })
        assertEquals(listOf("old"), watcher.getCachedFiles("APK_KEY").map { it.apkName })
        val installed = watcher.getCachedFiles("APP_KEY").single { it.apkPackageName == "com.example.installed" }
        assertEquals("Installed", installed.apkName)
        // The icon is stored as a file whose path ends in .infoIco, and that file must exist on
        // disk.
        assertTrue(installed.appIcoPath.endsWith(".infoIco") && File(installed.appIcoPath).exists())

        // A new APK in MediaStore: the observer rescans.
        writeApk("new", "com.example.new", 0)
        // The count reaches 2 once the change notified in writeApk makes the watcher scan again.
        assertTrue(AppTestSupport.settle(10000) { watcher.getCachedFiles("APK_KEY").size == 2 })
    }

    /**
     * Age and install state split the files. old (10 days) is cleanable with state 1, and copy (1
     * day) is cleanable with state 3 because its package is installed. recent (1 day, not
     * installed) goes to the recent list.
     */
    @Test
    fun installedOrOldApksAreCleanableAndRecentOnesKeptApart() {
        writeApk("old", "com.example.old", 10)
        writeApk("recent", "com.example.recent", 1)
        writeApk("copy", "com.example.installed", 1)
        val result = apkResult()
        assertEquals(mapOf("copy" to "3", "old" to "1"), result.cleanableFiles.associate { it.apkName to it.state })
        assertEquals(listOf("recent"), result.recentFiles.map { it.apkName })

        val b = result.mDataBinding
        assertEquals(View.VISIBLE, b.firstList.visibility)
        assertEquals(View.VISIBLE, b.secondList.visibility)
        // The two cleanable rows have different states, so they show two different state labels,
        // one each.
        assertEquals(setOf("已安装", "未安装"), b.firstList.rowTexts(R.id.tv_state).toSet())
        // Recent rows use the name view id from the com.jallenia.ad module's R class.
        assertEquals(listOf("recent"), b.secondList.rowTexts(com.jallenia.ad.R.id.tv_name))
        // Folding and unfolding the cleanable list.
        b.thirdLayout.performClick()
        assertEquals(View.GONE, b.firstList.visibility)
        b.thirdLayout.performClick()
        assertEquals(View.VISIBLE, b.firstList.visibility)
    }

    /**
     * Selects old in the cleanable list and every recent file except keep, then deletes. Only
     * selected files leave disk and lists; copy stays because it was never selected.
     */
    @Test
    fun deleteRemovesOnlyTheSelectedFiles() {
        val old = writeApk("old", "com.example.old", 10)
        val copy = writeApk("copy", "com.example.installed", 1)
        val recent = writeApk("recent", "com.example.recent", 1)
        val keep = writeApk("keep", "com.example.keep", 2)
        val result = apkResult()
        val b = result.mDataBinding
        // One cleanable file, and every recent file by the select-all icon, then "keep" unselected again.
        b.firstList.findViewHolderForAdapterPosition(result.cleanableFiles.indexOfFirst { it.apkName == "old" })!!
            .itemView.performClick()
        // Selecting a cleanable row writes a total into messageText.
        assertTrue(b.messageText.text.startsWith("总大小"))
        b.fourthIcon.performClick()
        assertTrue(result.recentFiles.all { it.isSelect })
        // Runs the main-looper work queued by the select-all before the keep row is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        b.secondList.findViewHolderForAdapterPosition(result.recentFiles.indexOfFirst { it.apkName == "keep" })!!
            .itemView.performClick()

        // subtitleText deletes the selected files, and the idle that follows lets the deletion
        // finish before the checks.
        b.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(old.exists() || recent.exists())
        assertTrue(copy.exists() && keep.exists())
        assertEquals(listOf("copy"), result.cleanableFiles.map { it.apkName })
        assertEquals(listOf("keep"), result.recentFiles.map { it.apkName })
        assertEquals("操作成功~", ShadowToast.getTextOfLatestToast())
    }

    /**
     * messageText carries the cleanable total and timeText the recent total; clearing the recent
     * selection must leave the cleanable one alone.
     */
    @Test
    fun unselectingAllRecentFilesClearsOnlyTheRecentTotal() {
        writeApk("old", "com.example.old", 10)
        writeApk("copy", "com.example.installed", 1)
        writeApk("recent", "com.example.recent", 1)
        val result = apkResult()
        val b = result.mDataBinding
        // A function rather than a value, so the row is looked up again after each idle.
        fun oldRow() = b.firstList.findViewHolderForAdapterPosition(result.cleanableFiles.indexOfFirst { it.apkName == "old" })!!.itemView
        oldRow().performClick()
        // Select-all on, then off: the cleanable file stays selected with its own total.
        b.fourthIcon.performClick()
        b.fourthIcon.performClick()
        // With select-all turned off, the recent total is zero, written with the MB unit.
        assertEquals("总大小0.0MB", b.timeText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        oldRow().performClick()
        // Unselecting old brings the cleanable total to zero, written with the B unit.
        assertEquals("总大小0.0B", b.messageText.text.toString())
        // One recent file (4102 bytes) selected afterwards counts alone.
        shadowOf(Looper.getMainLooper()).idle()
        b.secondList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 4102 / 1024 ≈ 4.006, so the one selected recent file shows as 4.0KB.
        assertEquals("总大小4.0KB", b.timeText.text.toString())
    }

    /**
     * A tool-result title gives the page that offers the other scans: fourthLayout shown,
     * firstLayout hidden, and the tips text in the footer.
     */
    @Test
    fun toolResultPageOffersTheOtherScans() {
        watcher.startObservable(app)
        assertTrue(AppTestSupport.settle(10000) { scanned() })
        val intent = Intent(app, ResultActivity::class.java).putExtra("title", "病毒查杀").putExtra("tips", "病毒查杀完成~")
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        val b = result.mDataBinding
        assertEquals(View.VISIBLE, b.fourthLayout.visibility)
        assertEquals(View.GONE, b.firstLayout.visibility)
        assertEquals("病毒查杀完成~", b.footerText.text.toString())
        // A list not yet tagged counts as folded: the first toggle unfolds it.
        result.toggleSection(result.deleteAction)
        assertEquals(View.VISIBLE, b.firstList.visibility)

        // Speed-up: the animation dialog steps through the installed apps' icons, then its result page
        // replaces this one.
        b.actionText.performClick()
        // Half a second lets the click show the animation dialog before its icon list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<AnimationViewDialog>().single()
        val icons = dialog.requireDialog().findViewById<RecyclerView>(R.id.rcv).adapter!!
        // The dialog shows one icon per installed app in the watcher's APP_KEY list.
        assertEquals(watcher.getCachedFiles("APP_KEY").size, icons.itemCount)
        // A further second lets the dialog close and start the speed-up result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isAdded)
        assertEquals("手机加速", shadowOf(result).nextStartedActivity.getStringExtra("title"))
        // The current page finishes, so the new one replaces it.
        assertTrue(result.isFinishing)
        // APK cleanup opens its page at once.
        b.titleText.performClick()
        // Unlike the speed-up action, this click starts the APK cleanup page with no animation
        // first.
        assertEquals("安装包清理", shadowOf(result).nextStartedActivity.getStringExtra("title"))
    }
}
