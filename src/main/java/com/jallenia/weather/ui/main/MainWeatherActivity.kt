/*
 * Hosts the weather screen as a ViewPager2 whose pages come from a fragment list that currently
 * holds only a WeatherFragment. initView builds that list first, then selects the tab, sets the
 * offscreen limit and installs an adapter that reads the list. Swiping is turned off, so only code
 * can change pages. The tab index constants name positions 0 to 4, and the adapter's page count is
 * just the list's size.
 */
package com.jallenia.weather.ui.main

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallenia.ubrowser.R
import com.jallenia.weather.base.base.BaseActivity
import com.jallenia.weather.ui.weather.fragment.WeatherFragment
import com.jallenia.weather.util.MyAnimationUtils
import com.jallenia.webbrowse.databinding.ActivityWeatherMainBinding

class MainWeatherActivity : BaseActivity<MainViewModel, ActivityWeatherMainBinding>() {

    companion object {

        const val IS_ACCEPT_NEW_PACKET = "is_receive_new_packet"
        const val IS_SHOW_NEW_DIALOG = "is_show_new_dialog"

        const val LISTEN_WEATHER = "listen_weather"

        const val AMAP_LOCATION = "amap_location"

        const val TAB_INDEX_WEATHER = 0
        const val TAB_INDEX_WEATHER_LINE = 1
        const val TAB_INDEX_CALENDAR = 2
        const val TAB_INDEX_NEWS = 3
        const val TAB_INDEX_TASK_CENTER = 4


        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun gotoActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MainWeatherActivity::class.java))
        }
    }



    private lateinit var weatherFragment: WeatherFragment
    private var fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Must run before the adapter is created, because createFragment and getItemCount read this
     * list.
     */
    private fun initFragments() {
        weatherFragment = WeatherFragment.newInstance()

        fragments = arrayListOf(weatherFragment)
    }

    private fun setCurrentTab(index: Int) {
        // Skips the call when that index is already shown. On first launch currentItem is 0 and
        // TAB_INDEX_WEATHER is 0, so the call returns here.
        if (index == mDataBinding.viewPagerFragments.currentItem) return
        mDataBinding.viewPagerFragments.setCurrentItem(index, false)
    }

    override fun initVar() {

    }

    override fun getLayoutId() = R.layout.activity_weather_main

    override fun initView() {
        initFragments()

        setCurrentTab(TAB_INDEX_WEATHER)

        //设置viewpager缓存
        if (fragments.isNotEmpty()) {
            // Keeps every page alive off-screen; with the single fragment the limit is 1.
            mDataBinding.viewPagerFragments.offscreenPageLimit = fragments.size
        }
        val adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this@MainWeatherActivity) {
                // Returns the instance stored in the list rather than creating a new fragment per
                // position.
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        //适配器
        mDataBinding.viewPagerFragments.adapter = adapter
        // 禁阻 ViewPager2 滑动事件
        mDataBinding.viewPagerFragments.isUserInputEnabled = false
    }

    override fun loadData() {

    }

    override fun initDataObserver() {

    }

    override fun loadInsert() {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears animations registered in MyAnimationUtils when the screen is destroyed.
        MyAnimationUtils.removeAllAnimation()
    }
}
