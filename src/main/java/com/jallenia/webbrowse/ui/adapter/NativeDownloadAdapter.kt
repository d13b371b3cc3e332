/*
 * Shows download tasks in a RecyclerView, one row per DownloadBean copied from the shared task
 * queue when the adapter is built. Each bind sets the icon, a percentage bar and a progress line.
 * It then picks the action button's text and enabled state from the task status and, for status
 * 1000, from its history record's status. History status 1005 and any unlisted task status go to
 * bindFileStatus, which checks the saved file and lets the row open it through a FileProvider URI.
 * Row text is posted to each holder's LiveData rather than set directly, so the last value posted
 * during a bind is the one shown.
 */
package com.jallenia.webbrowse.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.DownloadBean
import com.jallenia.webbrowse.bean.DownloadFileType
import java.io.File
import unnamed.DownloadTaskHolder
import unnamed.FileSizeFormatter
import unnamed.StringUtils
import unnamed.ToastUtils2
import unnamed.setThrottledClick

class NativeDownloadAdapter(val mActivity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE = 0
    }


    // 任务数据
    val mDownloadTasks: ArrayList<DownloadBean> = ArrayList()

    init {
        // Copies the queue's current entries into this adapter's own list; tasks added to the
        // queue later show up only if mDownloadTasks is updated and the adapter notified.
        mDownloadTasks.addAll(DownloadTaskHolder.getInstance().taskQueue)
    }

    // 定义ViewHolder，表示每个Item的布局
    inner class NativeDownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused each time a recycled row is bound again.
         */
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        val startButton = itemView.findViewById<TextView>(R.id.start_button)
        val iconView = itemView.findViewById<ImageView>(R.id.icon_iv)
        val currentProgress =  itemView.findViewById<TextView>(R.id.current_progress)
        /**
         * Each holder owns its LiveData; postValue may be called from any thread, and only the
         * latest pending value reaches currentProgress on the main thread.
         */
        val statusLiveData: MutableLiveData<String> = MutableLiveData()

        init {
            // onBindViewHolder sets progress as a whole percentage, so the bar's range is 0 to
            // 100.
            progressBar.max = 100
            if(!statusLiveData.hasObservers()){
                // With the activity as owner, updates are shown only while it is at least started,
                // and the observer is removed when it is destroyed.
                statusLiveData.observe(mActivity){
                    currentProgress.text = it
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun setProgressText(usedTime: Long,size:String,hasTotalSize: Boolean) {
            // hasTotalSize picks the wording: with a known total, size reads as loaded/total;
            // without one, it is the loaded amount alone.
            val text = if(hasTotalSize){
                "当前进度:$size 耗时:$usedTime s"
            }else{
                "当前进度,已下载:$size 耗时:$usedTime s"
            }

            statusLiveData.postValue(text)

        }

    }

    override fun getItemCount(): Int {
        // 返回任务数据的大小
        return mDownloadTasks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int) {
        val nativeDownloadViewHolder = holder as NativeDownloadViewHolder
        val bean = mDownloadTasks[position]
        // Clears the open-file click that bindFileStatus may have set on this recycled row, so
        // only rows bound as existing files respond to taps.
        nativeDownloadViewHolder.itemView.setOnClickListener(null)

        if(bean.mDownloadHistoryBean!=null){
            nativeDownloadViewHolder.iconView.setImageResource(bean.mDownloadHistoryBean.fileType.id)
        }else{
            nativeDownloadViewHolder.iconView.setImageResource(DownloadFileType.other.id)
        }

        val startButton = nativeDownloadViewHolder.startButton
        // Resets a disabled state left by an earlier bind; the status branches below disable the
        // button again where needed.
        startButton.isEnabled = true
        startButton.tag = bean
        val totalsLength = bean.totalsLength
        val progressBar = nativeDownloadViewHolder.progressBar
        // A total of zero or less is treated as unknown, which also keeps the division below from
        // dividing by zero.
        if (totalsLength > 0) {
            // Float division, then truncation: loaded 512 of 2048 gives 25.
            progressBar.progress =
                (bean.loaded.toFloat() / bean.totalsLength * 100).toInt()
            val size = FileSizeFormatter.formatSize(
                1,
                bean.loaded
            ) + "/" + FileSizeFormatter.formatSize(1, bean.totalsLength)
            // Integer division truncates before display in seconds, e.g. 2500 shows as 2 s.
            nativeDownloadViewHolder.setProgressText(bean.usedTime/1000,size,true)
        } else {
            progressBar.progress = 0
            val size = FileSizeFormatter.formatSize(1, bean.loaded)
            nativeDownloadViewHolder.setProgressText(bean.usedTime/1000,size,false)
        }

        // 根据任务状态和下载记录状态设置按钮文字
        val tasksStatus = bean.status
        // Status 1000 defers to the history record; a missing record or an unlisted history status
        // just offers 开始.
        if (tasksStatus == 1000) {
            val downLoadHistory = bean.mDownloadHistoryBean
            if (downLoadHistory != null) {
                val downLoadStatus = downLoadHistory.status
                if (downLoadStatus == 1007) {
                    // Because postValue keeps only the latest pending value, these status messages
                    // replace the progress text posted above.
                    nativeDownloadViewHolder.statusLiveData.postValue("下载失败")
                    startButton.text = "开始"
                } else if (downLoadStatus == 1005) {
                    bindFileStatus(bean, nativeDownloadViewHolder)
                } else if (downLoadStatus == 919) {
                    nativeDownloadViewHolder.statusLiveData.postValue("已中断")
                    startButton.text = "开始"
                } else if (downLoadStatus == 9199) {
                    nativeDownloadViewHolder.statusLiveData.postValue("已删除")
                    startButton.text = "开始"
                } else {
                    startButton.text = "开始"
                }
            } else {
                startButton.text = "开始"
            }
        } else if (tasksStatus == 1001) {
            // 1001 shows 等待 and 1006 or 1007 show 出错, both with the button disabled, while 1004
            // and 1002 leave it clickable.
            startButton.text = "等待"
            startButton.isEnabled = false
        } else if (tasksStatus == 1004) {
            startButton.text = "继续"
        } else if (tasksStatus == 1002) {
            startButton.text = "暂停"
        } else if (tasksStatus == 1006 || tasksStatus == 1007) {
            startButton.text = "出错"
            startButton.isEnabled = false
        } else {
            // Any unmatched task status is handled like history status 1005 and checks the saved
            // file.
            bindFileStatus(bean, nativeDownloadViewHolder)
        }
        // A new handler and a new listener are built on every bind, capturing the current bean,
        // holder, adapter and adapter position.
        startButton.setThrottledClick(500L, DownloadClickHandler(bean,nativeDownloadViewHolder,this, position))
        bean.setDownloadListenerAdapter(DownloadProgressListener(bean,nativeDownloadViewHolder,this ))
    }


    /**
     * Every row uses one layout; getItemViewType is not overridden, so viewType is not consulted.
     */
    override fun onCreateViewHolder(viewGroup:ViewGroup, viewType:Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.recyclerview_item_download, viewGroup, false)

        return NativeDownloadViewHolder(itemView)
    }


    /**
     * Shows 完成 only when the history record's loadPath is non-empty and names an existing regular
     * file; otherwise it reports the file as deleted and disables the button.
     */
    fun bindFileStatus(
        bean: DownloadBean,
        nativeDownloadViewHolder: NativeDownloadViewHolder
    ) {
        val historyBean = bean.mDownloadHistoryBean
        val savePath = historyBean.loadPath
        if (!TextUtils.isEmpty(savePath)) {
            val file = File(savePath)
            if (file.exists() && file.isFile) {
                nativeDownloadViewHolder.statusLiveData.postValue("点击打开-" + historyBean.fileName)
                val startButton = nativeDownloadViewHolder.startButton
                startButton.text = "完成"
                startButton.isEnabled = false
                // The open action is attached to the row rather than to the button, which is
                // disabled here; 2000L is passed as the throttle interval.
                nativeDownloadViewHolder.itemView.setThrottledClick(2000L) {
                    try {
                        var type = "*/*"
                        type =
                            if (StringUtils.endsWith(
                                    file.name,
                                    "png",
                                    false
                                )
                            ) {
                                "image/*"
                            } else if (StringUtils.endsWith(
                                    file.name,
                                    "jpg",
                                    false
                                )
                            ) {
                                "image/*"
                            } else if (StringUtils.endsWith(
                                    file.name,
                                    "gif",
                                    false
                                )
                            ) {
                                "image/*"
                            } else if (StringUtils.endsWith(
                                    file.name,
                                    "mp4",
                                    false
                                )
                            ) {
                                "video/*"
                            } else if (StringUtils.endsWith(
                                    file.name,
                                    "apk",
                                    false
                                )
                            ) {
                                "application/vnd.android.package-archive"
                            } else {
                                "*/*"
                            }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        // The authority string must match a FileProvider declared for the app;
                        // getUriForFile throws if the file lies outside that provider's configured
                        // paths, and the catch below handles it.
                        val uri = FileProvider.getUriForFile(
                            mActivity,
                            "com.jallenia.ubrowser.fileProvider",
                            file
                        )
                        intent.setDataAndType(uri, type)
                        //授予临时读取权限
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils2.showToast("没有找到可打开此文件类型")
                        e.printStackTrace()
                    }
                }
            } else {
                // A path that is set but no longer names a regular file is reported as deleted.
                nativeDownloadViewHolder.statusLiveData.postValue("已删除-" + historyBean.fileName)
                val startButton = nativeDownloadViewHolder.startButton
                startButton.text = "已删除"
                startButton.isEnabled = false
            }
        } else {
            // An empty path is reported the same way.
            nativeDownloadViewHolder.statusLiveData.postValue("已删除-" + historyBean.fileName)
            val startButton = nativeDownloadViewHolder.startButton
            startButton.text = "已删除"
            startButton.isEnabled = false
        }
    }
}
