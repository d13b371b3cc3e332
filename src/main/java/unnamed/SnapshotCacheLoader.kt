/*
 * Loads a cached JPEG snapshot, named after the activity's simple class name, from the app cache's
 * activityCache folder. It then sets the snapshot as the swipe-back background on the main thread.
 * A missing file or any exception leaves that background set to null.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.jallenia.webbrowse.App
import com.jallenia.webbrowse.swipebackfragment.SwipeBackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SnapshotCacheLoader(
    private val activity: Activity,
    private val swipeActivity: SwipeBackActivity<ViewDataBinding>
) {

    suspend fun load() {
        val activityKey = activity.javaClass.simpleName
        val drawable: Drawable? = try {
            // 1. 定位缓存文件
            val cacheDir = File(
                App.globalContext.cacheDir?.absolutePath ?: "",
                "activityCache${File.separator}"
            )
            // 2. 目录不存在则创建
            if (!cacheDir.exists()) {
                cacheDir.mkdirs() // 创建目录，支持多级目录
            }
            val file = File(cacheDir.absolutePath, "$activityKey.jpeg")
            if (file.exists()) {
                // submit().get() blocks the current thread until Glide has decoded the file, so
                // this call waits for the drawable.
                Glide.with(App.globalContext).asDrawable().load(file).submit().get()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The view is changed only on the main dispatcher; drawable is null when no snapshot
        // exists or loading threw.
        withContext(Dispatchers.Main) {
           swipeActivity.backgroundView?.background=drawable
        }
    }
}
