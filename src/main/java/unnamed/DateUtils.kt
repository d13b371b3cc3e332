/*
 * Formats the current time as a date-time string with minute precision.
 */
package unnamed

import java.text.SimpleDateFormat

/**
 * 日期相关工具类
 */
object DateUtils {
    const val DEFAULT_INDEX = 0
    private val MM_dd =
        SimpleDateFormat("MM/dd")

    /**
     * 获取当前时间的完整格式
     * @return 格式如：2024-03-19 14:30
     */
    fun currentDateTime(): String {
        // A new formatter is built on each call, using the default locale and time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis())
    }
}
