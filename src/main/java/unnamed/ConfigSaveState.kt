/*
 * Tracks the splash's wait for the ad switches. load starts the fetch on an IO coroutine and one
 * Timer. That timer polls every 100 ms through DelayedPostTask and marks a timeout after
 * LOAD_TIMEOUT, and ready turns true on whichever comes first. init stops that timer, initialises
 * the ad manager when a config provider exists, and runs the callbacks in a fixed order. The flags
 * are volatile because the loader coroutine and timer threads write them while other threads read
 * them.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallenia.ad.SQAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * State of the splash's ad-configuration chain: load() fetches the ad switches (AppConfigLoader)
 * while DelayedPostTask waits for them, then InitTask checks the privacy consent and init() ends
 * the chain on the splash's LifecycleCallbacks.
 */
class ConfigSaveState(@JvmField val context: Context) {
    @JvmField
    val tag: String = "AdInitTag"

    /** Set by AppConfigLoader when the ad switches are stored, whether the request worked or not. */
    @Volatile
    @JvmField
    var isLoaded: Boolean = false

    @Volatile
    @JvmField
    var adSwitchLoaded: Boolean = false

    @JvmField
    var loadFinished: Boolean = false

    @Volatile
    @JvmField
    var loadTimedOut: Boolean = false

    @JvmField
    var timer: Timer? = null

    @JvmField
    var networkTimer: Timer? = null

    @JvmField
    var timeoutTimer: Timer? = null

    /** The chain goes on once the switches are loaded or the wait for them timed out. */
    val ready: Boolean
        get() = isLoaded || loadTimedOut

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * False for the load AgreePolicyAction repeats after consent: the splash then goes on by its
     * message 1008, so that chain's init shows no splash ad.
     */
    private var showsAd = true

    fun handler(): Handler = mainHandler

    fun getHandler(): Handler = mainHandler

    fun load(application: Application, oaid: String?, activity: LifecycleCallbacks) {
        isLoaded = false
        loadTimedOut = false
        // A timer left by an earlier load marks this load as a repeat. The first load shows the ad
        // and every later one does not, since nothing here clears timer.
        showsAd = timer == null
        CoroutineScope(IoDispatcherHolder.io).launch {
            AppConfigLoader.load(this@ConfigSaveState, oaid)
        }
        // Cancelling stops any previous chain's polling and timeout before the new one starts.
        timer?.cancel()
        timeoutTimer?.cancel()
        // One timer runs the wait for the switches and its timeout, so cancelling either name (the
        // splash cancels timeoutTimer when it is destroyed) stops both.
        val wait = Timer()
        timeoutTimer = wait
        timer = wait.apply {
            schedule(object : TimerTask() {
                override fun run() {
                    loadTimedOut = true
                }
            }, LOAD_TIMEOUT)
            // Polls from 0 ms, every 100 ms, until the shared timer is cancelled.
            schedule(DelayedPostTask(this@ConfigSaveState, application, oaid ?: "", activity), 0, 100)
        }
    }

    fun init(application: Application, accessPem: String, callbacks: LifecycleCallbacks) {
        timeoutTimer?.cancel()
        AppHolder.adConfigProvider?.let { SQAdManager.init(application, it) }
        // Set before the callbacks, so they already see the load as finished.
        loadFinished = true
        callbacks.onAdSdkReady()
        if (showsAd) callbacks.onShowAd()
        callbacks.onInitFinished()
    }

    companion object {
        const val LOAD_TIMEOUT = 5000L
    }
}
