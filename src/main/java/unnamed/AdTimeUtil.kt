package unnamed

import android.os.SystemClock
import com.jallenia.ad.util.MMKVUtil

object AdTimeUtil {
    /** Set by SplashActivity: false while the ad configuration loads, true once it is done. */
    @JvmField
    var initialized: Boolean = false

    /** The OAID App.onCreate hands in. */
    @JvmField
    var oaid: String = ""

    /** Position id of the cold-start splash ad (AdConfigProvider's splash posId). */
    @JvmField
    var splashAdId: String = "103233680"

    @get:JvmName("appOaid")
    val appOaid: String
        get() = getAppOaid()

    /** Stores the device boot time that getAdjustedStartTime keeps. */
    fun setAdjustedStartTime() {
        getAdjustedStartTime()
    }

    @JvmField
    var adInitFlag: Boolean = false

    @JvmField
    var adInitText: String = ""

    @JvmField
    var adConfigState: ConfigSaveState? = null

    @JvmField
    @Volatile
    var lock: Any = Any()

    fun getAdjustedStartTime(): Long {
        synchronized(lock) {
            val localTime  = MMKVUtil.get("deviceStartTime", 0L) as Long
            // Boot time = wall clock minus uptime, e.g. 1,000,000 - 400,000 = 600,000 ms.
            val currentTime: Long = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000
            Logger.d("AdInitTag", "localTime:${localTime}")
            Logger.d("AdInitTag", "currentTime:${currentTime}")
          // Within 5000 ms the stored value is kept, so small clock jitter gives a stable result; the
          // stored default of 0 makes the first call save.
          return  if (Math.abs(currentTime - localTime) > 5000) {
              MMKVUtil.save("deviceStartTime", currentTime)
              Logger.d("AdInitTag", "返回时间:${currentTime}")
              currentTime
          }else {
              Logger.d("AdInitTag", "返回时间:${localTime}")
              localTime
          }
        }
    }


    fun getAppOaid(): String {
        return MMKVUtil.get("appOaid", "") as String
    }
}
