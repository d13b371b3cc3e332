/*
 * Reads an APK archive through PackageManager to fill a FileBean with its label, package name,
 * modification time and a cached icon path, and also deletes installer files and shows the cleanup
 * result. Icons are cached in the app cache directory as WEBP files ending in ".infoIco", named by
 * the hex MD5 of cache path + app name + modification time. loadApkInfo first asks
 * findIconCacheName for that name. On a miss it renders the icon with drawableToBitmap, saves it
 * under the app name with saveBitmap, and has renameIconByHash move it to the hashed name, so both
 * hash methods must build the key the same way.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.webbrowse.bean.FileBean
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import com.jallenia.webbrowse.ui.activity.ResultActivity

import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

/**
 * <p>
 * apk解析工具类
 */
object ApkIconUtils {
    /**
     * 删除安装包文件并扫描
     */
    fun deleteFileAndScan(context: ResultActivity, file: File) {
        val path = file.toString()
        try {
            // A missing file returns at once, and no scan broadcast is sent.
            if (!file.exists()) {
                return
            }
            val length = file.length()
            val parent = file.parentFile
            // The scan is requested only after a successful delete, and it targets the parent
            // directory because the file itself no longer exists.
            if (parent == null || !file.delete()) {
                return
            }
            // The authority must match a FileProvider declared with packageName + ".fileProvider".
            // A directory outside its configured paths makes getUriForFile throw, which the catch
            // below swallows.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", parent)
            if (uri != null) {
                context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR", uri))
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 保存图标
     */
    fun saveBitmap(savePath: String, mBitmap: Bitmap?) {
        val file = File(savePath)
        if (file.exists()) {
            file.delete()
        }

        try {
            // use closes the stream even when compress throws.
            FileOutputStream(file).use { fout ->
                // A null bitmap throws here, and the error is only logged; the stream is closed
                // either way.
                mBitmap!!.compress(Bitmap.CompressFormat.WEBP, 100, fout)
                fout.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断图标是否存在
     */
    fun findIconCacheName(cachePath: String, appName: String, time: Long): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            // Because the key includes the file's modification time, a replaced APK with a new
            // timestamp produces a new cache name, and the old icon file is left behind.
            val formation = cachePath + appName + time
            md5.update(formation.toByteArray())
            // BigInteger(1, ...) reads the digest as positive, and toString(16) drops leading
            // zeros, so a digest starting with 0x0f gives a name starting with "f" and shorter
            // than 32 characters. renameIconByHash uses the same formula, so the names still
            // match.
            val icoName = BigInteger(1, md5.digest()).toString(16)
            val iconFile = File(cachePath + icoName + ".infoIco")
            if (iconFile.exists()) {
                return icoName
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // An empty string means "not cached", including when hashing failed; loadApkInfo tests it
        // with TextUtils.isEmpty.
        return ""
    }

    /**
     * 解析apk
     */
    fun loadApkInfo(context: Context, fileBean: FileBean): Boolean {
        val filePath: String
        val pm: PackageManager
        val pi: PackageInfo?
        try {
            filePath = fileBean.filePath
            pm = context.packageManager
            // An unreadable path or a file that is not a parseable package returns false, so the
            // caller can treat the file as a non-APK.
            pi = pm.getPackageArchiveInfo(filePath, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        if (pi == null) {
            return false
        }
        // Pointing both source paths at the archive lets getApplicationLabel and
        // getApplicationIcon load resources from an uninstalled file.
        pi.applicationInfo.sourceDir = filePath
        pi.applicationInfo.publicSourceDir = filePath

        //获取应用名称
        fileBean.setApkName(pm.getApplicationLabel(pi.applicationInfo).toString())
        //获取文件包名
        fileBean.setApkPackageName(pi.applicationInfo.packageName)

        //判断是否有图标
        try {
            val file = File(filePath)
            val time = file.lastModified()
            fileBean.setFileCreationDate(time)
            // 获取APP缓存路径
            val cacheDir = context.cacheDir.absolutePath + File.separator
            // The label read just above is part of the key, so a cache hit needs the same label
            // and timestamp.
            val md5Name = findIconCacheName(cacheDir, fileBean.getApkName(), time)

            var finalIconName: String? = md5Name
            if (TextUtils.isEmpty(md5Name)) {
                // 获取APP的icon资源
                val iconDrawable = pm.getApplicationIcon(pi.applicationInfo)
                val bitmap = iconDrawable.drawableToBitmap()
                // 保存app的icon资源
                saveBitmap(cacheDir + fileBean.getApkName() + ".infoIco", bitmap)
                // If saving wrote no file, the rename returns "" and the stored path becomes
                // cacheDir + ".infoIco".
                finalIconName = renameIconByHash(cacheDir, fileBean.getApkName(), time)
            }
            fileBean.setAppIcoPath("$cacheDir$finalIconName.infoIco")
        } catch (ignored: Exception) {
            // Icon failures are only logged; the method still returns true with the name and
            // package already set.
            ignored.printStackTrace()
        }
        return true
    }

    /**
     * 显示结果：安装包清理直接打开结果页并关闭当前页，其他情况弹出动画对话框
     */
    @JvmStatic
    fun showResultDialog(
        supportFragmentManager: FragmentManager,
        context: ResultActivity,
        animationId: String,
        successText: String,
        type: String,
        speedText: String,
        loadingText: String?,
        deleteAction: String?,
        icons: ArrayList<AppIconModel>
    ) {
        val tips = loadingText
        val title = deleteAction
        // Only deleteAction chooses the branch. loadingText and deleteAction reach ResultActivity
        // as the "tips" and "title" extras, or reach ScanResultCallback.
        when (title) {
            // 安装包清理：跳转结果页
            "安装包清理" -> {
                val intent = Intent(context, ResultActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("tips", tips)
                context.startActivity(intent)
                // Finishing after startActivity makes the new result page replace the current one.
                context.finish()
            }

            // 默认：弹出动画对话框
            else -> {
                val animationViewDialog = AnimationViewDialog(context)
                animationViewDialog.setData(animationId, successText, icons)
                animationViewDialog.showWithCallback(
                    supportFragmentManager,
                    type,
                    speedText,
                    ScanResultCallback(context, tips, title)
                )
            }
        }
    }


    /**
     * drawable转换为bitmap
     */
    fun Drawable.drawableToBitmap(): Bitmap {
        // 普通的bitmap图片
        if (this is BitmapDrawable) {
            val drawable = this
            if (drawable.bitmap != null) {
                // The drawable's own bitmap is returned, not a new one, so callers share it.
                return drawable.bitmap
            }
        }

        // 不透明时用 RGB_565，否则用 ARGB_8888
        val config = if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        // 新建一个空白的bitmap：宽高都大于0时用真实尺寸，否则为1x1
        val bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config)
        } else {
            // Drawables without a size, such as colors (intrinsic size -1), are drawn into a 1x1
            // bitmap.
            Bitmap.createBitmap(1, 1, config)
        }
        // 将drawable画在画布上
        val canvas = Canvas(bitmap)
        // This changes the drawable's bounds to the bitmap size; without it draw would use
        // whatever bounds were set before.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    /**
     * 根据 MD5 完整哈希值重命名图标文件
     *
     * @param cachePath 缓存路径
     * @param appName   APP名称
     * @param time      文件时间
     * @return 计算出的 MD5 哈希字符串
     */
    @JvmStatic
    fun renameIconByHash(cachePath: String, appName: String, time: Long): String {
        var md5Str = ""
        try {
            val oldFile = File(cachePath + appName + ".infoIco")
            // With no file saved under the app name there is nothing to rename, and "" is
            // returned.
            if (!oldFile.exists()) return md5Str

            val md5 = MessageDigest.getInstance("MD5")
            // This must match the key in findIconCacheName, or later lookups would miss the
            // renamed file.
            val sourceStr = cachePath + appName + time
            md5.update(sourceStr.toByteArray())
            md5Str = BigInteger(1, md5.digest()).toString(16)

            val newFile = File(cachePath + md5Str + ".infoIco")
            oldFile.renameTo(newFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return md5Str
    }

}
