/*
 * Helpers for downloaded files, site icons and screen orientation. Site icons are cached as JPEG
 * files in a webIcoCache folder under the app cache directory. saveIconToCache writes them, and
 * loadSiteIcon reads them back through Glide, falling back to a bundled image. loadSiteIcon looks
 * for <host>.jpeg, so icons must be saved with the URL host as fileName to be found.
 * applyRotationMode sets the activity orientation, saves the choice and posts an event, but only
 * when the orientation really changes.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bumptech.glide.Glide
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.App
import com.jallenia.webbrowse.bean.DownloadFileType
import com.jallenia.webbrowse.bean.RotatingScreenEnum

import java.io.File
import java.io.FileOutputStream
import java.net.URI

object WebFileUtils {


    /**
     * 获取文件类型
     * @param file File
     * @return DownloadFileType
     */
    @JvmStatic
    fun getDownloadFileType(file: File): DownloadFileType {
        // Matching is by suffix and is case-sensitive, checked in this order with the first match
        // winning; photo.JPG therefore falls through to other.
        val fileName = file.name
        if (fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".gif")) {
            return DownloadFileType.image
        }
        if (fileName.endsWith(".mp4")) {
            return DownloadFileType.video
        }
        if (fileName.endsWith(".zip") || fileName.endsWith(".tar")) {
            return DownloadFileType.zip
        }
        if (fileName.endsWith(".mp3")) {
            return DownloadFileType.music
        }
        if (fileName.endsWith(".txt")) {
            return DownloadFileType.txt
        }
        if (fileName.endsWith(".pdf")) {
            return DownloadFileType.pdf
        }
        if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            return DownloadFileType.ppt
        }
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            return DownloadFileType.doc
        }
        if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            return DownloadFileType.xls
        }
        if (fileName.endsWith(".apk")) {
            return DownloadFileType.apk
        }

        // Any name without a listed extension, including one with no extension at all, ends here.
        return DownloadFileType.other
    }


    @JvmStatic
    fun createTintedVector(
        resources: Resources,
        @DrawableRes vectorId: Int,
        @ColorRes tintColorId: Int
    ): VectorDrawableCompat? {
        // Returns null when the vector cannot be created; otherwise the whole drawable is tinted
        // with the color resolved without a theme.
        val drawable = VectorDrawableCompat.create(resources, vectorId, null)
        drawable?.setTint(ResourcesCompat.getColor(resources, tintColorId, null))
        return drawable
    }


    /**
     * 将WebView的icon保存到cache目录
     * @param context Activity
     * @param fileName String
     * @param bitmap Bitmap
     */
    @JvmStatic
    fun saveIconToCache(context: FragmentActivity, fileName: String, bitmap: Bitmap) {
        try {
            val cachePath = context.cacheDir?.absolutePath ?: ""
            val fileDir = File("$cachePath","webIcoCache${File.separator}")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val file = File(fileDir.absolutePath, "$fileName.jpeg")
            // The old icon is removed first, so each save fully replaces the previous file with
            // that name.
            if (file.exists()) {
                file.delete()
            }
            // use closes the stream even if compress throws; 100 is the highest JPEG quality.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: java.lang.Exception) {
            // Errors are only printed, so the caller gets no sign that saving failed.
            e.printStackTrace()
        }
    }

    /**
     * 加载icon
     * @param url String
     * @param iv ImageView
     */
    @JvmStatic
    fun loadSiteIcon(url: String, iv: ImageView) {
        try {
            // A malformed URL throws here and falls back to the default image; a URL with no host
            // gives a null host, so the lookup is for null.jpeg.
            val host = URI(url).host
            val cacheRootPath = App.ContextHolder.getContext().cacheDir?.absolutePath ?: ""
            val fileDir = File("$cacheRootPath","webIcoCache${File.separator}")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val file = File(fileDir.absolutePath,"$host.jpeg")

            // Glide loads the cached file into the view, and the return skips the fallback image.
            if (file.exists()) {
                Glide.with(App.ContextHolder.getContext()).load(file).into(iv)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the icon file is missing or any step above threw.
        iv.setImageResource(R.mipmap.ic_seach_log)

    }


    @SuppressLint("SourceLockedOrientationActivity")
    @JvmStatic
    fun applyRotationMode(activity: Activity, type: RotatingScreenEnum) {
        // Each branch acts only when the requested orientation differs, so choosing the current
        // mode again neither saves nor posts an event.
        when (type) {
            RotatingScreenEnum.FollowerSystem -> {
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    MMKVUtil.save("rotatingScreen",RotatingScreenEnum.FollowerSystem.name)
                    EventHub.instance().post(ScreenOrientationEvent())
                }
            }

            RotatingScreenEnum.LockLandscape -> {
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    MMKVUtil.save("rotatingScreen",RotatingScreenEnum.LockLandscape.name)
                    EventHub.instance().post(ScreenOrientationEvent())
                }
            }

            else -> {
                // Every mode other than the two above, including LockPortrait, locks portrait and
                // saves LockPortrait.
                if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    MMKVUtil.save("rotatingScreen",RotatingScreenEnum.LockPortrait.name)
                    EventHub.instance().post(ScreenOrientationEvent())
                }
            }
        }
    }
}
