/*
 * Shows a browse-log list whose type argument switches the labels and prompts, where 1 means the
 * favourites list. New lists arrive through browseLogs and reset the adapter to non-edit mode.
 * onBrowseLog, the select-all button and setContentVisible move the screen between the edit
 * buttons and the single clear-all button. The delete and clear-all buttons share one lazily built
 * dialog; each press overwrites its title and confirm callback, so either ClearHistoryAction or
 * ClearLogsAction runs on confirm. On every resume a main-looper handler is sent message 1, at
 * once the first time and after 500 ms afterwards.
 */
package com.jallenia.webbrowse.ui.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.HistoryAdapter
import com.jallenia.webbrowse.databinding.FragmentHistoryBinding
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.ui.base.BaseFragment
import kotlinx.coroutines.Job
import unnamed.ActionClickListener
import unnamed.BrowseLogListener
import unnamed.EventBus
import unnamed.GotoUrlAction
import unnamed.MessageHandler
import unnamed.throttleClick

/**
 * 历史记录
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>(), BrowseLogListener {
    //首次显示
    var isFirstResume = false
    /**
     * Built on first use and shared by both delete buttons; only its title and confirmCallback
     * change with each press.
     */
    var deleteDialog: WebDownloadDialog? = null
    var adapter: HistoryAdapter? = null
    /**
     * Read from the IS_KEY_TYPE argument in initView. A value of 1 selects the favourites wording
     * and ClearLogsAction's un-favourite path; any other value uses the delete wording.
     */
    var type = DEFAULT_TYPE
    var job: Job? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Each value posted here replaces the adapter's list through the observer in initDataObserver.
     */
    val browseLogs = MutableLiveData<List<BrowseLogBean>>()
    val handler by lazy {
        // Messages are handled by MessageHandler on the main thread; onResume is the only sender
        // shown.
        Handler(Looper.getMainLooper(), MessageHandler(0, this))
    }

    override fun getLayoutId(): Int = R.layout.fragment_history

    override fun initView() {
        arguments?.apply {
            type = getInt("IS_KEY_TYPE", DEFAULT_TYPE)
        }
        // The adapter is created after type is read, so it receives the argument value rather than
        // the default.
        adapter = HistoryAdapter(this, type)
        mDataBinding.listRecycler.adapter = adapter

        mDataBinding.historyAll.throttleClick {
            adapter?.apply {
                selectedItems.apply {
                    // Clearing before addAll keeps items that were already selected from being
                    // added twice.
                    this.clear()
                    this.addAll(data)
                }
                notifyDataSetChanged()
            }
            setContentVisible(true)
            updateDeleteButton()
        }

        mDataBinding.historyDelete.throttleClick {
            val size = adapter?.selectedItems?.size ?: 0
            // Does nothing when no item is selected, so the dialog never opens for an empty
            // delete.
            if (size > 0) {
                if (deleteDialog == null) {
                    deleteDialog = WebDownloadDialog(requireActivity()).apply {
                        cancelText.postValue("取消")
                        decisionText.postValue("确定")
                    }
                }
                deleteDialog?.apply {
                    titleText.postValue(if (type == 1) "是否取消选中收藏" else "是否删除选中记录")
                    // Set on every press because the clear-all button reuses this dialog with a
                    // different callback.
                    confirmCallback = ClearHistoryAction(this@HistoryFragment)
                    deleteDialog?.show(this@HistoryFragment.childFragmentManager, "delete")
                }
            }
        }

        mDataBinding.historyAppDelete.throttleClick {
            val size = adapter?.data?.size ?: 0
            // Needs at least one listed item and an attached activity, since requireActivity below
            // would throw otherwise.
            if (size > 0 && activity != null) {
                if (deleteDialog == null) {
                    deleteDialog = WebDownloadDialog(requireActivity()).apply {
                        cancelText.postValue("取消")
                        decisionText.postValue("确定")
                    }
                }
                deleteDialog?.apply {
                    titleText.postValue(if (type == 1) "是否清空收藏" else "是否清空历史记录")
                    confirmCallback = ClearLogsAction(this@HistoryFragment)
                    deleteDialog?.show(this@HistoryFragment.childFragmentManager, "delete")
                }
            }
        }

        mDataBinding.historyOk.setOnClickListener(
            ActionClickListener(9, this)
        )
    }

    override fun initDataObserver() {
        browseLogs.observe(this) {
            // A fresh list always returns the screen to the clear-all state with nothing selected
            // before the new data is set.
            setContentVisible(false)
            adapter?.apply {
                selectedItems.clear()
                this.selectMode = false
                notifyDataSetChanged()
            }
            adapter?.setList(it)
        }
    }

    override fun onDestroyView() {
        // Cancels the held job before the view goes away; a null job is skipped.
        job?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Dropping any pending message 1 first means that a quick pause and resume leaves only one
        // message queued.
        handler.removeMessages(1)
        if (!isFirstResume) {
            isFirstResume = true
            handler.sendEmptyMessage(1)
        } else {
            handler.sendEmptyMessageDelayed(1, 500L)
        }

    }

    override fun onBrowseLog(bean: BrowseLogBean) {
        //隐藏状态退出
        if (isHidden && activity == null) {
            return
        }
        setContentVisible(true)
        updateDeleteButton()
    }

    override fun onSearchKeyword(url: String) {
        // A hidden fragment ignores the search. A visible one finishes its host activity and posts
        // GotoUrlAction, the event type that MainFragment subscribes to.
        if (!isHidden) {
            requireActivity().apply {
                finish()
                EventBus.getDefault().post(GotoUrlAction(url))
            }
        }
    }

    /**
     * Passing true shows select-all, delete and historyOk and removes clear-all with GONE. Passing
     * false hides those three with INVISIBLE, which keeps their space, and shows clear-all. Each
     * view is written only when its visibility differs.
     */
    fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            if (mDataBinding.historyAll.visibility != View.VISIBLE) {
                mDataBinding.historyAll.visibility = View.VISIBLE
            }
            if (mDataBinding.historyDelete.visibility != View.VISIBLE) {
                mDataBinding.historyDelete.visibility = View.VISIBLE
            }
            if (mDataBinding.historyOk.visibility != View.VISIBLE) {
                mDataBinding.historyOk.visibility = View.VISIBLE
            }
            if (mDataBinding.historyAppDelete.visibility != View.GONE) {
                mDataBinding.historyAppDelete.visibility = View.GONE
            }
        } else {
            if (mDataBinding.historyAll.visibility != View.INVISIBLE) {
                mDataBinding.historyAll.visibility = View.INVISIBLE
            }
            if (mDataBinding.historyDelete.visibility != View.INVISIBLE) {
                mDataBinding.historyDelete.visibility = View.INVISIBLE
            }
            if (mDataBinding.historyOk.visibility != View.INVISIBLE) {
                mDataBinding.historyOk.visibility = View.INVISIBLE
            }
            if (mDataBinding.historyAppDelete.visibility != View.VISIBLE) {
                mDataBinding.historyAppDelete.visibility = View.VISIBLE
            }

        }
    }

    fun updateDeleteButton() {
        adapter?.apply {
            // For example, 3 selected items with type 0 give the label 删除(3) in black. With
            // nothing selected, the label has no count and uses the parsed fixed colour.
            val selectSize = selectedItems.size
            if (selectSize > 0) {
                mDataBinding.historyDelete.text =
                    String.format(if (type == 1) "取消(%s)" else "删除(%s)", selectedItems.size)
                val color = ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null)
                mDataBinding.historyDelete.setTextColor(color)
            } else {
                mDataBinding.historyDelete.text =
                    if (type == 1) "取消" else "删除"
                val color = Color.parseColor("#8F98A7")
                mDataBinding.historyDelete.setTextColor(color)
            }
        }
    }
}
