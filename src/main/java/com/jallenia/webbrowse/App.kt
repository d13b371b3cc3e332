/*
 * Prepares process-wide state when the application starts. It keeps a static application Context
 * and an app-scoped ViewModelStore, initialises storage, toast, lifecycle and ad-config helpers,
 * and fills AppConfig with the version name, a channel code and a manufacturer index. The channel
 * is read from the installed APK, first from the signing block and then from the zip comment, and
 * cached in CoroutineUtils. It also pins the font scale to 1, loads two native libraries, applies
 * the stored night mode and frees Glide memory when the system asks.
 */
package com.jallenia.webbrowse

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.config.AdConfigProvider
import com.jallenia.webbrowse.config.AppUsageTracker
import com.jallenia.webbrowse.config.ProcessLifecycleObserver
import com.didichuxing.doraemonkit.util.Utils
import com.hncj.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import unnamed.AdTimeUtil
import unnamed.ApkSigningBlockReader
import unnamed.ApkSigningException
import unnamed.AppBootstrap
import unnamed.AppConfig
import unnamed.AppHolder
import unnamed.AppHub
import unnamed.CoroutineUtils
import unnamed.PackageUtils
import unnamed.StringFormatter
import unnamed.ToastUtils2

class App : Application(), ViewModelStoreOwner {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Runs in attachBaseContext so that secondary dex files are installed before onCreate or
        // other app code loads classes from them.
        MultiDex.install(this)

    }

    override fun getResources(): Resources {

        val resources = super.getResources()

        //需要修改的是configuration对象里的fontScale参数
        val configuration: Configuration = resources.configuration
        // Any system font scale other than 1 is reset on the returned Resources, so text sizes
        // ignore the user's font size setting; the check skips the update when the scale is
        // already 1.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    lateinit var mAppViewModelStore: ViewModelStore

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that ContextHolder.getContext and globalContext work for everything
        // initialised below.
        globalContext = applicationContext

        // Must exist before getViewModelStore is called, because the lateinit field throws until
        // this line runs.
        mAppViewModelStore = ViewModelStore()

        val adConfigProvider = AdConfigProvider.providerLazy.value
        AppBootstrap.instance.attach(this)
        Utils.init(this)
        //进程生命周期监听
        val listener = ProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(listener)
        listener.listener = AppUsageTracker()
        MMKV.initialize(this)
        ToastUtils2.init(this)

        //获取当前应用 版本号 versionName
        AppConfig.apply {
            versionName = try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Exception) {
                ""
            }
        }
        val channel = CoroutineUtils.channel
        // The APK is parsed only when no channel is cached yet; after that the stored value is
        // reused.
        if (channel == null) {
            val destFilePath = try {
                applicationInfo?.sourceDir
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }

            val parseChannel = parseChannel(File(destFilePath!!))

            CoroutineUtils.channel = parseChannel
        }


        // A null or empty channel falls back to "001".
        AppConfig.channelCode =
            if (CoroutineUtils.channel.isNullOrEmpty()) "001" else CoroutineUtils.channel!!
        try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
        }
        val manufacturer = Build.MANUFACTURER
        val adcodeType: Int
        // The manufacturer is lowercased and checked against each lowercased constant in order,
        // and the first match wins: HUEWAI gives 4, VIVO 2, XIAOMI 3 and OPPO 1, while no match or
        // an empty manufacturer gives 5.
        if (!TextUtils.isEmpty(manufacturer)) {
            val lowerManufacturer = manufacturer.lowercase(Locale.getDefault())
            if (PackageUtils.matches(lowerManufacturer, VALUE_MAN_HUEWAI.lowercase(Locale.getDefault()))) {
                adcodeType = 4
            } else if (PackageUtils.matches(lowerManufacturer, VALUE_MAN_VIVO.lowercase(Locale.getDefault()))) {
                adcodeType = 2
            } else if (PackageUtils.matches(lowerManufacturer, VALUE_MAN_XIAOMI.lowercase(Locale.getDefault()))) {
                adcodeType = 3
            } else if (PackageUtils.matches(lowerManufacturer, VALUE_MAN_OPPO.lowercase(Locale.getDefault()))) {
                adcodeType = 1
            } else {
                adcodeType = 5
            }
        } else {
            adcodeType = 5
        }
        AppConfig.channelIndex = adcodeType
        val comments = StringFormatter.typeName(AppConfig.channelIndex) +
                "  " + StringFormatter.typeCode(AppConfig.channelIndex)
        ToastUtils2.init(this)
        MMKV.initialize(this)

        AppHolder.adConfigProvider = adConfigProvider
        val oaid = "com.jallenia.ubrowser.cert.pem"
        AdTimeUtil.oaid = oaid
        AdTimeUtil.setAdjustedStartTime()

        // Loaded first so that the library is in place when CpuDataNativeProvider.initLibrary
        // runs.
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        System.loadLibrary("msaoaidsec")

        // The stored value defaults to 1, which is AppCompatDelegate.MODE_NIGHT_NO; the cast
        // throws if the stored value is not an Int.
        val nightPattern = MMKVUtil.get("nightPattern", 1) as Int
        //切换夜间模式
        AppCompatDelegate.setDefaultNightMode(nightPattern)
    }
    companion object {
        const val VALUE_MAN_XIAOMI: String = "XIAOMI"
        const val VALUE_MAN_OPPO: String = "OPPO"
        const val VALUE_MAN_VIVO: String = "VIVO"
        const val VALUE_MAN_HUEWAI: String = "HUEWAI"

        @SuppressLint("StaticFieldLeak")
        lateinit var globalContext: Context
        /**
         * Returns a non-null channel string for the APK: the signing-block bytes decoded as UTF-8
         * and trimmed, or else the zip comment value, or else an empty string.
         */
        private fun parseChannel(apkFile: File): String {
            println("try to read channel info from apk : " + apkFile.absolutePath)
            // 首先在 APK 签名块中尝试获取渠道包的渠道信息
            var channel: String? = null
            // Channel stays null without a signing-block entry, so the zip comment is read next;
            // without either the result is "".
            if (apkFile.exists() && apkFile.isFile) {
                val apkV2ChannelBytes = getApkV2ChannelBytes(apkFile)
                try {
                    if (apkV2ChannelBytes != null && apkV2ChannelBytes.isNotEmpty()) {
                        // Trimming drops leading and trailing characters up to and including
                        // space. A value that trims to empty is still non-null, so the zip comment
                        // is then skipped.
                        channel = String(apkV2ChannelBytes, Charset.forName("UTF-8")).trim { it <= ' ' }
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()

                }
            }
            // 其次从 APK 的 Zip Comment 中尝试获取渠道信息
            if (channel == null) {
                // Preset so that an exception during the read leaves an empty channel rather than
                // null.
                channel = ""
                try {
                    channel = AppHub.readChannelFromZipComment(apkFile) ?: ""
                } catch (e: Exception) {
                    println("APK : " + apkFile.absolutePath + " not have channel info from Zip Comment")
                }
            }
            return channel!!
        }

        /**
         * Reads the channel bytes stored as an ID-value pair in the APK signing block.
         *
         * @param apkFile
         */
        private fun getApkV2ChannelBytes(apkFile: File): ByteArray? {
            // from SignatureScheme V2 ID-Value Pair
            val apkV2SignatureBlockIdValue = -2012129793
            var idValuePairs: Map<Int, ByteBuffer>? = null
            var value: ByteBuffer? = null
            var result: ByteArray? = null
            // A read failure of either kind is only logged; idValuePairs stays null and the method
            // returns null.
            try {
                val signingBlockBuffer = ApkSigningBlockReader.readSigningBlockBuffer(apkFile)
                idValuePairs =
                    ApkSigningBlockReader.readIdValuePairs(signingBlockBuffer)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ApkSigningException) {
                println("APK : " + apkFile.absolutePath + " not have apk signature block")
            }
            println("getByteBufferValueById , destApk " + apkFile.absolutePath + " IdValueMap = " + idValuePairs)
            value = idValuePairs?.get(apkV2SignatureBlockIdValue)

            println("getByteValueById , id = " + apkV2SignatureBlockIdValue + " , value = " + value)
            if (value != null) {
                // Only the bytes between position and limit are copied, shifted by arrayOffset for
                // buffers that share a larger array: offset 8, position 0 and limit 5 copy indices
                // 8 to 12.
                result = Arrays.copyOfRange(
                    value.array(),
                    value.arrayOffset() + value.position(),
                    value.arrayOffset() + value.limit()
                )
            }
            return result
        }
    }

    /**
     * Returns the single store created in onCreate, so ViewModels obtained through it live for the
     * whole process.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }


    /**
     * Static accessor for globalContext, usable only after onCreate has run.
     */
    object ContextHolder {
        fun getContext(): Context {
            return globalContext
        }
    }

    /**
     * Drops Glide's whole in-memory cache when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        //内存不足，释放部分资源
        Glide.get(this).clearMemory()

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        //应用在后台时，根据不同的 level 进行资源释放
        if (level == TRIM_MEMORY_UI_HIDDEN) {

            //释放Glide内存缓存
            Glide.get(this).clearMemory()
        }
        // For TRIM_MEMORY_UI_HIDDEN, Glide's memory cache is cleared outright first. Every level,
        // that one included, is then passed to Glide's own trimMemory.
        Glide.get(this).trimMemory(level)
    }
}
