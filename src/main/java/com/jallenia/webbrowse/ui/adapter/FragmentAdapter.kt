package com.jallenia.webbrowse.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.webbrowse.ui.base.BaseFragment
import java.util.ArrayList
import java.util.HashMap

class FragmentAdapter : FragmentStateAdapter {
    constructor(activity: FragmentActivity) : super(activity)

    /** Pages inside a fragment (its child fragments). */
    constructor(fragment: Fragment) : super(fragment)

    @JvmField val fragments = ArrayList<Fragment>()
    @JvmField val itemIds = HashMap<Int, Long>()

    /**
     * The fragment is appended regardless of position, so position must equal the current list size
     * for ids to match positions.
     */
    fun addFragment(fragment: BaseFragment<*>, position: Int, itemId: Long) {
        itemIds[position] = itemId
        fragments.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun containsItem(itemId: Long): Boolean {
        // ViewPager2 checks returned ids here to decide which saved fragments to keep.
        return itemIds.containsValue(itemId)
    }

    override fun getItemId(position: Int): Long {
        // Throws if no id was registered for this position.
        return itemIds[position]!!
    }
}
