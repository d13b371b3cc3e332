/*
 * Runs the app inside Robolectric as a command-line launcher. It starts BackendServer, creates the
 * start-up providers, resolves the first intent from system properties or the launcher entry, and
 * then follows the chain of started activities. Each launch builds the activity fully, gives
 * background work about two seconds, and prints the visible texts of the activity and of any
 * showing dialog. After at most eight hand-offs, the last screen is drawn into a PNG with its
 * dialog on top.
 */
package com.jallenia.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jallenia.stub.backend.BackendServer
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The start command's Android host (Robolectric): creates the App from the manifest, launches the
 * manifest's launcher activity (or -Dstart.activity with -Dstart.extras=key=value,...), follows
 * each activity it starts to the next resumed one, prints each one's class and visible texts, and
 * writes a PNG of the last screen to target/screenshot.png. The back-end stand-in serves it on a free
 * local port. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        BackendServer.start(0)
        // The manifest's providers, which Android starts with the process (Robolectric only on demand).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val context = RuntimeEnvironment.getApplication()
        // An empty start.activity counts as unset, so the launcher intent is used. The !! fails at
        // once if the package has no launcher activity.
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotEmpty() }?.let {
            Intent().setClassName(context, it)
        } ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Pieces without '=' are dropped, and all values are strings split at the first '='. For
        // example, a=1,b,c=x=y gives a="1" and c="x=y".
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        var activity: Activity = launch(intent)
        // At most eight further launches happen. Once an activity starts nothing, the remaining
        // rounds only settle it again.
        repeat(8) {
            settle(activity)
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            activity = launch(next)
        }
        screenshot(activity)
    }

    private fun launch(intent: Intent): Activity {
        // The class is loaded by name from the intent's component, so an intent without an
        // explicit component fails here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(activity)
        println("== ${cls.name}")
        texts(activity.window.decorView).forEach { println("   $it") }
        // Only a dialog that is still showing is printed, under [dialog]; a dismissed latest
        // dialog is ignored.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("   [dialog]")
            texts(dialog).forEach { println("   $it") }
        }
        return activity
    }

    /** Lets timers, coroutines and the main looper run for about two seconds. */
    private fun settle(activity: Activity) {
        // Each round gives background threads 100 ms of real time and then runs whatever the main
        // looper has due.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Walks the tree depth first and collects non-blank TextView texts in child order, buttons and
     * edit fields included. A view that is not shown is skipped together with its children.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun screenshot(activity: Activity) {
        // The bitmap takes the showing dialog's window size if there is one, otherwise the
        // activity's. coerceAtLeast(1) keeps createBitmap from receiving a zero size, which it
        // rejects.
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The activity is drawn first, and the dialog is drawn over it at the bitmap's origin.
        activity.window.decorView.draw(Canvas(bitmap))
        if (root !== activity.window.decorView) root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        val file = File("target/screenshot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
