/*
 * Keeps in-memory lists of APK files found through MediaStore and of installed non-system apps,
 * stored in cacheMap under "APK_KEY" and "APP_KEY". startObservable creates a background
 * HandlerThread whose handler passes messages to MessageCallback, sends messages 1 and 2, and
 * registers one ContentObserver that reposts message 1 when media changes. Each suspend scan does
 * its work in an async block, swaps in the new list when done, then clears its slot in scanStates.
 * A single shared instance comes from getInstance().
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import com.jallenia.webbrowse.bean.FileBean
import com.jallenia.webbrowse.bean.FileType
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * ContentObserver触发监听，通过handler调用扫描代码
 */
class MediaFileWatcher {
    //热点缓存映射
    val cacheMap = ConcurrentHashMap<String, CopyOnWriteArrayList<FileBean>>()

    //每个位置为一种扫描的状态位
    val scanStates = arrayListOf(0, 0, 0)

    private val tag: String = MediaFileWatcher::class.java.simpleName
    /**
     * Null until startObservable runs, and replaced along with handler when its thread is no
     * longer alive.
     */
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var observer: MediaChangeObserver? = null

    /**
     * Returns the live cached list for the key, or a fresh empty list that is not stored, so
     * adding to the result for an unknown key changes nothing in the cache.
     */
    fun getCachedFiles(key: String): CopyOnWriteArrayList<FileBean> {
        if (cacheMap.containsKey(key)) {
            return cacheMap[key]!!
        }
        return CopyOnWriteArrayList()
    }

    fun startObservable(context: Context) {
        // A thread that has quit is replaced together with its handler, so calling this again
        // after the looper stopped brings the scans back.
        if (handlerThread == null || handlerThread?.isAlive == false) {
            //后台运行
            handlerThread = HandlerThread(tag).apply {
                start()
                handler = Handler(looper, MessageCallback(this@MediaFileWatcher, context))
            }
        }
        //启动扫描
        handler?.apply {
            // Both messages are sent on every call, even when the thread and observer already
            // exist.
            sendEmptyMessage(1)
            sendEmptyMessage(2)
        }

        //启动监听
        if (observer == null) {
            // Registered only once per instance; onChange runs on the main looper, and
            // notifyForDescendants is true, so changes below either URI also fire it.
            observer = MediaChangeObserver(Handler(context.mainLooper)).apply observer@{
                context.contentResolver.apply {
                    registerContentObserver(
                        Uri.parse("content://media/external/file"), true, this@observer
                    )
                    registerContentObserver(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this@observer
                    )
                }
            }
        }
    }


    /**
     * Inside this class, handler means the watcher's background handler, because the constructor
     * parameter is not kept as a property.
     */
    inner class MediaChangeObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (handler != null) {
                Logger.info(tag, "Observer::真机文件出现变动 + $uri")
                // Removing the pending message before reposting it with a 60 ms delay turns a
                // burst of change callbacks into one message 1, sent 60 ms after the last change.
                handler?.removeMessages(1)
                handler?.sendEmptyMessageDelayed(1, 60)
            }
        }
    }

    suspend fun CoroutineScope.scanApkFiles(context: Context) {
        async {
            val fileBeans: ArrayList<FileBean> = arrayListOf()
            val mime = "%.apk"
            var cursor: Cursor? = null
            try {
                // Selects only the path and id columns of rows whose DATA path matches the LIKE
                // pattern, that is, ends in .apk.
                cursor = context.contentResolver.query(
                    Uri.parse("content://media/external/file"),
                    arrayOf(
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns._ID
                    ),
                    MediaStore.Files.FileColumns.DATA + " like ?",
                    arrayOf(mime),
                    null
                )
                cursor?.let {
                    val paths: HashMap<String, String> = hashMapOf()
                    val appFileBeans: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList()
                    // On the first scan the new list is published at once, so readers see it fill
                    // up; on later scans the old list stays visible until the swap at the end.
                    if (!cacheMap.containsKey("APK_KEY")) {
                        cacheMap["APK_KEY"] = appFileBeans
                    }
                    if (it.moveToFirst()) {
                        do {
                            var realPath =
                                it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                            // paths skips repeated rows for the same file, but only once a path
                            // has passed the checks below.
                            if (!TextUtils.isEmpty(realPath) && !paths.containsKey(realPath)) {

                                val file = File(realPath)
                                // Os.stat throws on failure, which lands in the catch below and
                                // ends the whole scan without the final swap.
                                if (!file.exists() || file.isDirectory || !file.canRead() || !OsConstants.S_ISREG(
                                        Os.stat(file.absolutePath).st_mode
                                    )
                                ) {
                                    //如果file是文件夹、或者文件不存在、则跳出。
                                    continue
                                }

                                paths[realPath] = ""
                                val name: String = file.name
                                // Only names ending in apk, in any case, or in .1 reach the else
                                // branch; there the bean is kept only when
                                // ApkIconUtils.loadApkInfo returns true.
                                if (!name.endsWith("apk", ignoreCase = true) && !name.endsWith(".1")) {
                                    val fileBean = FileBean()
                                    fileBean.filePath = realPath
                                    fileBean.fileSize = file.length()
                                    //名字
                                    fileBean.fileName = file.name
                                    fileBean.fileCreationDate = file.lastModified()

                                    fileBean.fileType = FileType.clearFile
                                } else {
                                    //apk
                                    val fileBean = FileBean()
                                    //名字
                                    fileBean.fileName = file.name
                                    fileBean.filePath = realPath
                                    fileBean.fileSize = file.length()
                                    fileBean.fileType = FileType.apk
                                    fileBean.fileCreationDate = file.lastModified()
                                    if (ApkIconUtils.loadApkInfo(context, fileBean)) {
                                        appFileBeans.add(fileBean)
                                    }
                                }
                            }
                        } while (it.moveToNext())
                    }
                    //updateCache
                    cacheMap["APK_KEY"] = appFileBeans
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed whether the scan finished or threw.
                cursor?.close()
            }
            fileBeans
        }.apply {
            // Suspends until the async block finishes; the block catches its own exceptions, so
            // slot 0 is cleared even after a failed query.
            await()
            scanStates[0] = 0
        }
    }


    suspend fun CoroutineScope.scanAppFiles(context: Context) {
        async {
            var fileBeans = CopyOnWriteArrayList<FileBean>()
            if (!cacheMap.containsKey("APP_KEY")) {
                cacheMap["APP_KEY"] = fileBeans
            }
            val cachePath = context.cacheDir.absolutePath + File.separator
            val pm = context.packageManager
            try {
                // GET_UNINSTALLED_PACKAGES also lists apps that were removed but kept their data.
                val packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
                for (packageInfo in packages) {
                    val sourceDir = packageInfo.publicSourceDir
                    // Apps with no public source dir, system apps, and those for which
                    // PackageUtils.isSamePackage returns true against this app's package name are
                    // left out.
                    if (sourceDir == null || packageInfo.flags and ApplicationInfo.FLAG_SYSTEM > 0 || PackageUtils.isSamePackage(
                            sourceDir, context.packageName
                        )
                    ) {
                        continue
                    }
                    var appName = packageInfo.loadLabel(pm).toString()
                    val fileBean = FileBean()
                    fileBean.apkName = appName
                    fileBean.fileName = appName
                    fileBean.apkPackageName = packageInfo.packageName
                    // getPackageInfo can throw; that ends the loop, but the beans gathered so far
                    // are still stored after the catch.
                    fileBean.version =
                        pm.getPackageInfo(packageInfo.packageName, PackageManager.GET_UNINSTALLED_PACKAGES).versionName
                    val path = packageInfo.publicSourceDir
                    val file = File(path)
                    // Apps whose APK file is missing are not added to the list.
                    if (file.exists()) {
                        fileBean.filePath = path
                        fileBean.fileSize = file.length()
                        fileBean.version
                        fileBeans.add(fileBean)
                        fileBean.fileCreationDate = file.lastModified()
                        var iconPath =
                            ApkIconUtils.findIconCacheName(
                                cachePath,
                                fileBean.apkName,
                                fileBean.fileCreationDate
                            )
                        // An empty name means no cached icon matches this app name and
                        // modification time, so the icon is drawn to a bitmap, saved as the app
                        // name plus .infoIco in the cache dir, and renamed by ApkIconUtils, whose
                        // returned name is used.
                        if (TextUtils.isEmpty(iconPath)) {
                            val iconDrawable =
                                pm.getApplicationIcon(packageInfo)
                            val iconBmp =
                                with(ApkIconUtils) { iconDrawable.drawableToBitmap() }
                            ApkIconUtils.saveBitmap(
                                cachePath + fileBean.apkName + ".infoIco",
                                iconBmp
                            )
                            iconPath =
                                ApkIconUtils.renameIconByHash(
                                    cachePath,
                                    fileBean.apkName,
                                    fileBean.fileCreationDate
                                )
                        }
                        //logo及缓存路径
                        fileBean.appIcoPath =
                            cachePath + iconPath + ".infoIco"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after the catch too, so a failure partway through the loop still publishes the
            // partial list.
            cacheMap["APP_KEY"] = fileBeans
            Logger.error(tag, "获取最新APP数据：" + fileBeans.size)
        }.apply {
            await()
            // Slot 1 is reset only after the new app list is stored.
            scanStates[1] = 0
        }
    }

    companion object { //单例模式
        /**
         * Renames the generated JVM getter so it does not clash with getInstance().
         */
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaFileWatcher() }
        fun getInstance() = instance
    }

}
