/*
 * Gives screens a common base that binds the layout, obtains a view model, makes the status bar
 * transparent and pins font scale to 1.0. onCreate runs a fixed order: the status bar, the content
 * binding, the view model, init (initVar, initView, loadInsert), initDataObserver, loadData, then
 * EventBus registration when regEvent returns true. onDestroy reverses registration, cancels this
 * activity's main-scope coroutines and drops pending handler posts. Launches that reach
 * startActivityForResult are throttled per target. Location permission goes through PermissionX,
 * and the result returns through handleLocPermissionResult.
 */
package com.jallenia.weather.base.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.weather.base.ext.getClazz
import com.jallenia.weather.base.util.AppUtil
import com.jallenia.weather.util.LoadingUtils
import com.jallenia.weather.util.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.PermissionCallbackAdapter

@SuppressLint("Registered")
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {
   lateinit var mViewModel:VM

   lateinit var mDataBinding:DB
   private var mStartActivityTag: String? = null;
   private var mStartActivityTime: Long = 0
   var lastResumeDate = TimeUtil.currDayString
   private var lastLoadFeedAdTime:Long = 0
   private val MIN_LOAD_FEED_AD_TIME = 30*1000
   private val feedAdShowTimeMap = hashMapOf<String, Long>()



   /**
    * Built on first use and bound to the main looper, so anything posted here runs on the UI
    * thread.
    */
   val mHandler: Handler by lazy {
      Handler(Looper.getMainLooper())
   }
//将需要字典索引的变量都塞里面


   val adPlatformMap = hashMapOf<Int, String>().apply {
      put(1, "穿山甲")
      put(3, "优量汇")
      put(7, "快手")

   }
   val adPositionMap = hashMapOf<String, String>().apply {
      put("-1","reSplash")
      put("1","splash")
      put("2","video")
      put("3","insert")
      put("4","feed")
   }





   override fun getResources(): Resources {
      // 设置字体大小不随系统字体大小变化
      val res = super.getResources()
      val configuration = res.configuration

      // The check skips updateConfiguration once the scale is already 1.0. For example, a system
      // scale of 1.3 is rewritten to 1.0 on the first lookup only.
      if (configuration.fontScale != 1.0f) {
         configuration.fontScale = 1.0f
         res.updateConfiguration(configuration, res.displayMetrics)
      }

      return res


   }





   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // 沉浸式状态栏
      val immersionBar = ImmersionBar.with(this)
      immersionBar.barParams.statusBarColor = Color.TRANSPARENT
      immersionBar.init()
      mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
      mDataBinding.lifecycleOwner = this
      // The view model is resolved through ViewModelProvider scoped to this activity, for the
      // class that getClazz returns.
      mViewModel = ViewModelProvider(this).get(getClazz(this))
      // These hooks run only after both lateinit fields are set, so subclasses may use
      // mDataBinding and mViewModel in them. Reading either one earlier throws
      // UninitializedPropertyAccessException.
      init()
      initDataObserver()
      loadData()
      // The isRegistered guard matters because EventBus throws if the same subscriber is
      // registered twice.
      if (regEvent() && !EventBus.getDefault().isRegistered(this@BaseActivity)) {
         EventBus.getDefault().register(this@BaseActivity)
      }
   }

   open fun init() {
      initVar()
      initView()
      loadInsert()
   }

   open fun initVar() {}
   abstract fun initView()
   abstract fun initDataObserver()
   open fun loadData() {}
   open fun loadInsert() {}
   abstract fun getLayoutId(): Int
   override fun onDestroy() {
      if (regEvent() && EventBus.getDefault().isRegistered(this@BaseActivity)) {
         EventBus.getDefault().unregister(this@BaseActivity)
      }
      // Cancels the MainScope job, which stops coroutines launched from this activity as its
      // scope.
      cancel()
      LoadingUtils.closeDialog()
      // A null token removes every pending post, including queued showToast calls, so none run
      // after destruction.
      mHandler.removeCallbacksAndMessages(null)
      super.onDestroy()
   }

   open fun regEvent(): Boolean {
      return false
   }

   override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
      if (startActivitySelfCheck(intent)) {
         super.startActivityForResult(intent, requestCode, options)
      }
   }






   /**
    * 跳转页面之前判断是否跳转成功
    *
    * @return true 可以跳转，false 需要等待
    */
   fun startActivitySelfCheck(intent: Intent): Boolean {
      var tag: String? = null
      val componentName = intent.component
      if (componentName != null) { // 显式跳转
         tag = componentName.className
      } else {
         // An intent with neither a component nor an action is never throttled.
         if (intent.action == null) return true
         // 隐式跳转
         tag = intent.action
      }
      val now = SystemClock.uptimeMillis()
      // 隔 500ms 才认为是第二次跳转
      val needStart = tag != mStartActivityTag || mStartActivityTime < now - 500L
      mStartActivityTag = tag
      mStartActivityTime = now
      return needStart
   }


   fun requestLocPermission(
      finishWhileDenied: Boolean = false,
      requestPermissionCallback: RequestPermissionCallback?
   ) {
      val permissionRequest = PermissionX.init(this)
         .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
      // PermissionCallbackAdapter carries finishWhileDenied and the callback so the result handler
      // can re-request with the same arguments.
      permissionRequest.request(PermissionCallbackAdapter(this, finishWhileDenied, requestPermissionCallback))
   }

   companion object {
      /** The answer to requestLocPermission, handed over by its PermissionCallbackAdapter. */
      @JvmStatic
      fun handleLocPermissionResult(
         activity: BaseActivity<*, *>,
         finishWhileDenied: Boolean,
         requestPermissionCallback: RequestPermissionCallback?,
         allGranted: Boolean,
         grantedList: List<String>,
         deniedList: List<String>
      ) {
         if (!allGranted) {
            // Only a permanent denial with finishWhileDenied set opens settings. Any other denial
            // asks again only with finishWhileDenied set; without it the request ends there.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                  activity,
                  Manifest.permission.ACCESS_FINE_LOCATION
               )
               && finishWhileDenied
            ) {
               AppUtil.toSelfSettingActivity(activity.baseContext)
            } else if (finishWhileDenied) {
               // Each retry builds a fresh PermissionX request, so the prompt keeps returning
               // until the user grants or denies permanently.
               activity.requestLocPermission(finishWhileDenied, requestPermissionCallback)
            }
         } else {
            requestPermissionCallback?.onAllGrant()
            // The flag is written only on full grant, after the callback has run.
            MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
         }
      }
   }



   interface RequestPermissionCallback {
      fun onAllGrant()
   }

   fun showToast(msg: String) {
      // Posting through mHandler makes this callable from any thread.
      mHandler.post { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
   }





   fun isTodayVideoChecked(key: String):Boolean {
      // Reads the time stored under key, falling back to 0 when it is absent, and asks TimeUtil
      // whether that time falls today.
      val todayVideoChecked:Long = MMKVUtil.get(key, 0L) as Long
      return TimeUtil.isToday(todayVideoChecked)
   }












}
