package com.jallenia.webbrowse.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.WebLongAdapter
import unnamed.Callback

/**
 * The web page's long-press menu: one row per entry of itemsLiveData at the bottom of the screen.
 * A tap closes the menu and hands the row's text to onItemClick; a tap outside only closes it.
 */
class WebLongDialog(private val activity: FragmentActivity) : BaseDialog(R.layout.dialog_web_long) {
    var onItemClick: Callback<Any, Any>? = null
    val itemsLiveData = MutableLiveData<ArrayList<String>>()

    override fun onContentViewCreated(view: View) {
        view.setOnClickListener { dismiss() }
        val adapter = WebLongAdapter()
        adapter.itemClickListener = { item ->
            dismiss()
            onItemClick?.invoke(item)
        }
        view.findViewById<RecyclerView>(R.id.rv_web_long).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        itemsLiveData.observe(viewLifecycleOwner) { adapter.setList(it) }
    }
}
