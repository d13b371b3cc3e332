/*
 * Runs the browser's main screen: a ViewPager2 of two fragments kept in step with a bottom
 * navigation bar, plus work done at startup. initVar fills the shared TaskChain queue and starts
 * it, and this activity answers as its TaskCallback through onTaskTriggered and runStartupTask.
 * Every page selection passes through showInterstitialForPage, which records currentPageIndex and
 * shows at most one interstitial per page; onResume clears those flags after a return from
 * background. The stored "isAgreePolicy" flag gates the media watcher, the interstitials and the
 * privacy task. The activity also handles QR scan results, a double back press to exit and an
 * EventBus jump to the first page.
 */
package com.jallenia.webbrowse.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityMainBinding
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.swipebackfragment.SwipeBackActivity
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.adapter.FragmentAdapter
import com.jallenia.webbrowse.ui.fragment.Main2Fragment
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.MineFragment
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdapterClickListener
import unnamed.AppConfig
import unnamed.DelegatingListener
import unnamed.GotoUrlAction
import unnamed.MediaFileWatcher
import unnamed.PermissionChecker
import unnamed.PermissionGroups
import unnamed.PermissionUtils
import unnamed.PromptBar
import unnamed.recentBrowseLogCoroutine
import unnamed.TaskActionHandler
import unnamed.TaskCallback
import unnamed.TaskChain
import unnamed.ToastUtils2
import unnamed.UnclosedPageDialogAction
import unnamed.dp2px
import unnamed.logD
import unnamed.taskActionHandler

class MainActivity : SwipeBackActivity<ActivityMainBinding>(), TaskCallback {

    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Built on first access in showInterstitialForPage, so no bridge is created until an
     * interstitial is requested.
     */
    private val adBridgeLazy: Lazy<SQAdBridge> = lazy {
        SQAdBridge(this)
    }
    /**
     * elapsedRealtime of the last back press that showed the exit hint; onBackPressed compares the
     * next press against it.
     */
    private var lastBackPressedTime: Long = 0

    // 当前页索引
    private var currentPageIndex: Int = DEFAULT_INDEX

    // 各页是否已展示插屏的标记
    private val isStateAd = arrayListOf(0, 0, 0, 0)

    companion object{
        // 默认显示主页
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    @SuppressLint("HardwareIds")
    override fun initView() {
        // Edge swipe-back is disabled so the main screen cannot be swiped away.
        swipeBackLayout?.setEnableGesture(false)
        //判断是否同意过隐私协议，同意了往下走
        if (MMKVUtil.get("isAgreePolicy", false) as Boolean) {
            //位置权限
            val permissionGroups = arrayOf(PermissionGroups.location.storageLevel)
            // The location group's storage level is expanded into concrete permission strings, and
            // the media watcher starts only when PermissionChecker reports them granted.
            val permissions = ArrayList<String>()
            permissions.addAll(PermissionUtils.expandGroup(permissionGroups[0]))
            if (PermissionChecker.hasPermissions(this, permissions)) {
                MediaFileWatcher.getInstance().startObservable(this)
            }
        }

        // 初始化Fragment适配器
        mFragmentAdapter = FragmentAdapter(this)
        // 添加Fragment
        mFragmentAdapter.addFragment(Main3Fragment().apply {
            // Each fragment's TYPE_KEY argument matches the position it is added at, 0 for the
            // home page and 1 for the mine page.
            arguments = Bundle().apply {
                putInt("TYPE_KEY", 0)
            }
        }, 0, 111)
        mFragmentAdapter.addFragment(MineFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE_KEY", 1)
            }
        }, 1, 222)
        // Swiping is off, so pages change only when code sets currentItem, for example from the
        // navigation listener or onGotoEvent.
        mDataBinding.mainPager.isUserInputEnabled = false
        // The offscreen limit equals the page count (2), so both fragments stay alive and keep
        // their state when tabs switch.
        mDataBinding.mainPager.offscreenPageLimit = mFragmentAdapter.itemCount
        mDataBinding.mainPager.adapter = mFragmentAdapter
        mDataBinding.mainPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs the interstitial check first, then selects the matching navigation item only if
            // it is not already selected, which avoids a redundant selection event.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                showInterstitialForPage(position)
                when (position) {
                    0 -> {
                        if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_1) {
                            mDataBinding.bottomNavigation.selectedItemId = R.id.test_1
                        }
                    }
                    1 -> {
                        if (mDataBinding.bottomNavigation.selectedItemId != R.id.test_3) {
                            mDataBinding.bottomNavigation.selectedItemId = R.id.test_3
                        }
                    }
                    else -> {}
                }
            }
        })
        // The menu is inflated at runtime, and item selection is handed to DelegatingListener with
        // this activity.
        mDataBinding.bottomNavigation.inflateMenu(R.menu.main_bottom_menu)
        mDataBinding.bottomNavigation.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED
        mDataBinding.bottomNavigation.setOnItemSelectedListener(
            DelegatingListener(this)
        )

        // Opens on currentPageIndex, which starts at DEFAULT_INDEX (0).
        mDataBinding.mainPager.currentItem=currentPageIndex
    }

    override fun initDataObserver() {
    }

    override fun initVar() {
        // Builds the task order: INTERSTITIAL_1 is always queued, and a user with no stored
        // agreement gets INTERSTITIAL_1, PRIVACY, INTERSTITIAL_3.
        val taskList = mutableListOf<TaskType>()
        val isAgree = MMKVUtil.get(
            "isAgreePolicy", false
        ) as Boolean
        taskList.add(TaskType.INTERSTITIAL_1)
        if (!isAgree) {
            taskList.add(TaskType.PRIVACY)
            taskList.add(TaskType.INTERSTITIAL_3)
        }

        //初始化任务管理
        TaskChain.taskQueue.clear()
        // TaskChain holds global state, so clearing the queue and reassigning its fields makes
        // this activity the owner of any queue left by an earlier instance.
        TaskChain.currentInterstitial = this
        TaskChain.adBridge =  SQAdBridge(this)
        val logTask = StringBuffer()
        // Tasks are offered in list order, and each name is appended to a single log line.
        taskList.forEachIndexed { _, taskType ->
            logTask.append(taskType.name + " ")
            TaskChain.taskQueue.offer(taskType)
        }
        logD("TaskChain","你的任务顺序为："+logTask)

        // The handler is assigned before dispatchCurrent starts the first queued task.
        taskActionHandler = TaskActionHandler(this)
        TaskChain.dispatchCurrent(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from QRCodeActivity that carries data is handled.
        if (resultCode == RESULT_OK  && requestCode == QRCodeActivity.REQUEST_CODE && data != null){
            var stringExtra = data.getStringExtra("content")
            // A missing or empty "content" extra becomes "", so the !! below cannot throw.
            if (TextUtils.isEmpty(stringExtra)) {
                stringExtra = ""
            }
            BrowseActivity.startSearch(
                this@MainActivity, stringExtra!!
            )
        }
    }
    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at 10,000 ms and 11,500 ms
        // differ by 1,500, so the activity finishes; a gap of 2,500 shows the hint again and
        // restarts the window.
        val currentTime = SystemClock.elapsedRealtime()
        if ((currentTime - lastBackPressedTime) > 2000) {
            ToastUtils2.showShort("再按一次退出应用")
            lastBackPressedTime = currentTime
        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(gotoUrlAction: GotoUrlAction) {
        // Any GotoUrlAction returns to page 0, which runs onPageSelected and its interstitial
        // check.
        if (mDataBinding.mainPager.currentItem != 0) {
            mDataBinding.mainPager.currentItem = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // After a return from background, all four flags are reset and the visible page is checked
        // again, so one interstitial can show for it.
        if (SQAdManager.isFromBack){
            isStateAd[0] = 0
            isStateAd[1] = 0
            isStateAd[2] = 0
            isStateAd[3] = 0
            showInterstitialForPage(currentPageIndex)
        }

        if(AppConfig.channel != "002"){
            // Location permissions are checked on every resume, on channels other than "002".
            val hasLocationPermission = PermissionChecker.hasPermissions(
                this,
                PermissionUtils.expandGroup(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            )
            if (hasLocationPermission) {
                // If they are granted, the adapter's fragment at position 0 is asked for a
                // location when it is either of the two main fragment types.
                if (mFragmentAdapter.itemCount > 0) {
                    val mainFragment = mFragmentAdapter.createFragment(0)
                    if(mainFragment is Main2Fragment){
                        mainFragment.requestAMapLocation()
                    }
                    if(mainFragment is Main3Fragment){
                        mainFragment.requestAMapLocation()
                    }
                }
            }
        }
    }

    /**
     * 展示插屏
     */
    private fun showInterstitialForPage(pageIndex: Int) {
        // Recorded even when no ad is shown, so onResume rechecks the page that was last selected.
        currentPageIndex  = pageIndex
        // 只有在用户同意隐私协议后才显示
        if (MMKVUtil.get("isAgreePolicy", false) as Boolean) {
            // 只有首次访问该页面时才显示插屏
            if (isStateAd[pageIndex] ==0) {
                // The flag is set before the ad starts. For example, selecting page 1, then 0,
                // then 1 again shows the page 1 ad only on the first visit until onResume resets
                // the flags.
                isStateAd[pageIndex] = 1
                //显示插屏
                adBridgeLazy.value.startInterstitial(this@MainActivity)
            }
        }
    }

    override fun onDialogAction(
        view: View,
        dialog: QQClearDialog
    ) {

    }

    override fun onTaskTriggered(taskType: TaskType) {
        // Only PRIVACY is handled here; the chain moves past it only from the dialog's onAgreed
        // callback, so the next task waits for the user to agree.
        when(taskType){
            TaskType.PRIVACY ->{
                val termsDialog = AgreementDialog(this)
                termsDialog.onAgreed = {
                    TaskChain.dispatchNextTask(this,taskType)
                }
                termsDialog.show(supportFragmentManager, "agreement")
            }
            else -> {}
        }
    }

    override fun runStartupTask() {
        if(AppConfig.channel != "002"){
            // "isNormal" defaults to true when unset, so the unclosed-page branch runs only after
            // false has been stored.
            val isNormal  = MMKVUtil.get("isNormal",true) as Boolean
            //启动时  打开未被关闭的浏览页面
            val openUnClosedPage = MMKVUtil.get("startupOpenPage", true) as Boolean

            // When "startupOpenPage" is on and "isNormal" is false, the recent browse log is read
            // on the IO dispatcher for the dialog action, and "isNormal" is then stored true, so
            // the next startup takes the clipboard branch.
            if (openUnClosedPage && !isNormal) {
                val unclosedPageDialogAction = UnclosedPageDialogAction(this)
                CoroutineScope(Dispatchers.IO).launch {
                    recentBrowseLogCoroutine(unclosedPageDialogAction)
                }
                MMKVUtil.save("isNormal",true)
            }else{
                //启动时=》 快速打开功能
                val quicklyOpenCopyUrl =  MMKVUtil.get("quicklyOpenCopyUrl",true) as Boolean
                if(quicklyOpenCopyUrl){
                    //当前剪切板
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    var pasteString = ""
                    // A clip item with null text becomes the string "null" through toString, which
                    // the http check below rejects.
                    if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null) {
                        pasteString = clipboard.primaryClip?.getItemAt(0)?.text.toString()
                        if(TextUtils.isEmpty(pasteString)){
                            pasteString  = ""
                        }
                    }
                    val startsWith = pasteString.startsWith("http://") || pasteString.startsWith("https://")

                    if(startsWith){
                        val cacheIsCopy = MMKVUtil.get("isCopy_KEY","") as String
                        // The last offered URL is cached, so each distinct copied URL is prompted
                        // once. Copying the same URL before two launches shows the bar only on the
                        // first.
                        if(cacheIsCopy != pasteString){
                            //创建一个提示框
                            val inform = PromptBar(mDataBinding.mainPager)
                            inform.position = 0
                            // The bar sits 100 dp from the anchor, converted to pixels for this
                            // screen.
                            inform.offset = dp2px(100, this)
                            inform.backgroundColor =
                                ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.white, null)
                            inform.message = "是否打开复制网址"
                            inform.textColor =
                                ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null)

                            inform.actionText = "打开"
                            inform.actionColor =
                                ResourcesCompat.getColor(resources, R.color.update_default_theme_color, null)
                            inform.actionListener = AdapterClickListener(4, this,pasteString )
                            inform.show()
                            // The URL is cached right after the bar is shown, whether or not the
                            // user taps its action.
                            MMKVUtil.save("isCopy_KEY",pasteString)
                        }
                    }
                }
            }
        }
    }
}
