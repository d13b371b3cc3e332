/*
 * Each thread lazily gets its own empty HashMap keyed by pattern string, which callers fill.
 */
package unnamed

import java.text.SimpleDateFormat

/** SimpleDateFormat is not thread-safe: each thread keeps its own instances, by pattern. */
object DateFormatCache {
    val formats: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }
}
