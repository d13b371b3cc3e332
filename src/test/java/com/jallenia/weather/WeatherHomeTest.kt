/*
 * Tests the weather home, with BackendServer serving weather, places and IP locations, and
 * Robolectric shadows supplying location. The shadows provide provider switches, granted or
 * refused permissions, simulated fixes and, where a test asks, a geocoder that names one city.
 * laterLaunch sets the state the app reads at start-up through CacheUtil and LocalPlaceManager
 * before weatherHome builds the screen. Weather arrives from background requests, so loaded polls
 * the fragment's WeatherViewModel, read by reflection, until totalWeatherData is set. Rows of the
 * home RecyclerView are then scrolled into view and their texts checked.
 */
package com.jallenia.weather

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import com.jallenia.weather.event.WeatherDataRefreshEvent
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.ui.weather.adapter.RecentWeatherFormAdapterV2
import com.jallenia.weather.ui.weather.adapter.RecentWeatherLineAdapterV2
import com.jallenia.weather.ui.weather.fragment.WeatherFragment
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.weather.util.CacheUtil
import com.jallenia.webbrowse.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The weather home (MainWeatherActivity) served by the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherHomeTest {
    /**
     * locationManager is a getter, so each use fetches the service. Its shadow controls providers,
     * fixes and permissions-driven behaviour.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Android's geocoder as it answers in Guangzhou (Robolectric's answers nothing). */
    @Implements(Geocoder::class)
    class GuangzhouGeocoder {
        /**
         * Any coordinates resolve to a single address with province and city set.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "广东省"; locality = "广州市" })

        companion object {
            // @JvmStatic makes isPresent a static method, which Robolectric needs in order to
            // shadow the static Geocoder.isPresent.
            @JvmStatic
            @Implementation
            fun isPresent() = true
        }
    }

    @Before
    fun start() {
        // The androidx start-up provider is created by hand, before the back end and any activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppTestSupport.startBackend()
        // No network address located unless a test says so.
        (BackendServer::class.java.getDeclaredField("IP_CITIES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // GPS starts on; tests that need the prompts switch it off.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Granting fine and coarse location through the app's shadow makes permission checks pass
     * without a request.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** A later launch (the first one shows Beijing) with the stored places. */
    private fun laterLaunch(located: Int = 0, selected: Int = 0, locatedName: String = "") {
        // IS_FIRST false makes the launch a later one. The defaults leave located and selected ids
        // at 0 with an empty name, as in the IP test, where the app finds a place itself.
        CacheUtil.updateSharedPreferencesBoolean("IS_FIRST", false)
        LocalPlaceManager.locationPlaceId = located
        LocalPlaceManager.locationPlaceName = locatedName
        LocalPlaceManager.selectPlace = selected
    }

    /** The weather home and its fragment, once the fragment has weather to show. */
    private fun weatherHome(intent: Intent? = null): Pair<MainWeatherActivity, WeatherFragment> {
        // The intent may be null for a direct launch. One idle runs the posted fragment work,
        // after which exactly one WeatherFragment must exist.
        val activity = Robolectric.buildActivity(MainWeatherActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()
        return activity to fragment
    }

    /**
     * Returns false if no weather arrives within ten seconds, which callers assert. A final idle
     * lets the list apply the data that was posted.
     */
    private fun WeatherFragment.loaded(): Boolean = AppTestSupport.settle(10000) {
        viewModel.totalWeatherData.value != null
    }.also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * mViewModel is declared on WeatherFragment's superclass, so the reflective lookup starts
     * there.
     */
    private val WeatherFragment.viewModel
        get() = WeatherFragment::class.java.superclass.getDeclaredField("mViewModel")
            .apply { isAccessible = true }.get(this) as WeatherViewModel

    /**
     * Scrolling and idling lets the list lay out the holder. The !! fails the test if the row is
     * still not bound.
     */
    private fun MainWeatherActivity.row(position: Int): View {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainWeatherActivity.place() = findViewById<TextView>(R.id.tv_position).text.toString()
    /**
     * Row 0 is the current-weather card, and its large number is the temperature.
     */
    private fun MainWeatherActivity.temperature() = row(0).text(R.id.tv_temperature)

    @Test
    @Config(shadows = [GuangzhouGeocoder::class])
    fun homeStripShowsLocatedCityAndOpensWeatherHomeWithItsCards() {
        // Permission is granted and a fresh 10 m fix near Guangzhou is simulated; the shadowed
        // geocoder names it 广州市.
        grantLocation()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.13; longitude = 113.28; accuracy = 10f; time = System.currentTimeMillis()
        })
        MMKVUtil.save("isAgreePolicy", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().resume() // MainActivity locates on resume once the home tab is up
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        assertEquals("广州市", main.findViewById<TextView>(R.id.tv_position).text.toString())
        // Tapping the weather strip starts MainWeatherActivity, and that intent is used to build
        // it.
        main.findViewById<View>(R.id.ll_tq_content).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MainWeatherActivity::class.java.name, intent.component!!.className)

        // The first launch shows Beijing, the app's default city.
        val (weather, fragment) = weatherHome(intent)
        assertTrue(fragment.loaded())
        assertEquals("北京市", weather.place())
        // These are the back end's Beijing figures as the top card formats them; the wind text
        // carries a trailing separator.
        val top = weather.row(0)
        assertEquals("2", top.text(R.id.tv_temperature))
        assertEquals("晴", top.text(R.id.tv_weather_today))
        assertEquals("西北风 3级|", top.text(R.id.tv_wind_level))
        assertEquals("湿度 28%", top.text(R.id.tv_wet))
        assertEquals("-6/5°C", top.text(R.id.tv_temperature_section))
        // Row 2 lists 24 hourly items and row 3 lists 15 daily items.
        assertEquals(24, weather.row(2).findViewById<RecyclerView>(R.id.recycle_time_weather).adapter!!.itemCount)
        assertEquals(15, weather.row(3).findViewById<RecyclerView>(R.id.recycle_line_weather).adapter!!.itemCount)
        // Row 5 counts days of cooling, warming and rain.
        val forty = weather.row(5)
        assertEquals("9天降温/8天升温", forty.text(R.id.tv_temperature_trend))
        assertEquals("3天降雨", forty.text(R.id.tv_rain_trend))
        val life = weather.row(6)
        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence + 1. Row 6 carries today's date from the device
        // calendar and eight life items.
        assertEquals("${today.get(Calendar.MONTH) + 1}月${today.get(Calendar.DAY_OF_MONTH)}日", life.text(R.id.tv_date))
        assertEquals(8, life.findViewById<RecyclerView>(R.id.recycle_life).adapter!!.itemCount)
        // Today's lunar date comes along.
        val data = fragment.viewModel.totalWeatherData.value!!
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), data.lunarDate!!.day)

        // The located city heads the server's list; the first one becomes the push city on the server.
        assertEquals(listOf(110100, 110100), fragment.viewModel.mPlaceListData.value!!.map { it.areaId })
        // pushCity("") reads back what the app reported to the server, where the id is stored as a
        // string.
        assertEquals(110100, LocalPlaceManager.pushPlace)
        val push = BackendServer.pushCity("")!!
        assertEquals("110100", push["chooseCityId"])
        assertEquals("北京市", push["chooseCityName"])
    }

    @Test
    fun fifteenDayCardSwitchesBetweenLineAndTable() {
        // Located and selected are both 110100, so this launch needs no locating.
        laterLaunch(located = 110100, selected = 110100, locatedName = "北京市")
        val (weather, fragment) = weatherHome()
        assertTrue(fragment.loaded())
        val row = weather.row(3)
        val days = row.findViewById<RecyclerView>(R.id.recycle_line_weather)
        assertTrue(days.adapter is RecentWeatherLineAdapterV2)
        // tv_select_form swaps in the table adapter for the same 15 days and marks itself
        // selected; tv_select_line swaps the line adapter back.
        row.findViewById<View>(R.id.tv_select_form).performClick()
        assertTrue(days.adapter is RecentWeatherFormAdapterV2)
        assertEquals(15, days.adapter!!.itemCount)
        assertTrue(row.findViewById<View>(R.id.tv_select_form).isSelected)
        row.findViewById<View>(R.id.tv_select_line).performClick()
        assertTrue(days.adapter is RecentWeatherLineAdapterV2)

        // An ad row's holder recycled from the first ad slot (row 1) to the second (row 4).
        val list = weather.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HomeWeatherAdapter
        // The holder is created and bound by hand, without layout, first at position 1 and then at
        // 4. Afterwards the adapter's secondLinearLayout must be this holder's ll_ad_content.
        val ad = adapter.createViewHolder(list, 1)
        adapter.bindViewHolder(ad, 1)
        adapter.bindViewHolder(ad, 4)
        assertSame(ad.getView<View>(R.id.ll_ad_content), adapter.secondLinearLayout)
    }

    @Test
    fun pullToRefreshReloadsBackToTopAndBack() {
        laterLaunch(located = 110100, selected = 110100, locatedName = "北京市")
        val (weather, fragment) = weatherHome()
        assertTrue(fragment.loaded())
        AppTestSupport.settle(2000) // the start-up loads end
        val first = fragment.viewModel.totalWeatherData.value
        val refresh = weather.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener is private in SwipeRefreshLayout, so it is read by reflection. It is called
        // the way a pull calls it, with isRefreshing set first.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener
        refresh.isRefreshing = true
        listener.onRefresh()
        // A new totalWeatherData object, compared by identity, shows that a reload took place.
        assertTrue(AppTestSupport.settle(10000) { fragment.viewModel.totalWeatherData.value !== first })
        // Three more seconds on the app clock let the indicator stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(refresh.isRefreshing)

        // Go-to-top brings back the current-place header and hides its own button. The back button
        // finishes the screen.
        weather.findViewById<View>(R.id.tv_gototop).performClick()
        assertEquals(View.VISIBLE, weather.findViewById<View>(R.id.ll_current_place).visibility)
        assertEquals(View.GONE, weather.findViewById<View>(R.id.tv_gototop).visibility)
        weather.findViewById<View>(R.id.but_back).performClick()
        assertTrue(weather.isFinishing)
    }

    @Test
    fun locationPromptsOpenGpsThenAppSettings() {
        // GPS off: the prompt's button opens the location settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With network location off as well, the screen shows its GPS prompt at launch.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        laterLaunch(located = 110100, selected = 110100, locatedName = "北京市")
        val (weather, _) = weatherHome()
        // tv_not_allow on that prompt starts the system location settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_not_allow).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(weather).nextStartedActivity.action)

        // GPS on, permission refused for good: the tap on the location text asks, then points to the app's settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Tapping the location status requests permissions, fine location among them.
        weather.findViewById<View>(R.id.tvLocationStatus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(weather).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Every permission is answered as denied through the activity's own callback. This leads
        // to a prompt whose button opens this app's details page, chosen by the package: URI.
        weather.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_not_allow).performClick()
        val settings = shadowOf(weather).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun refusedLocationRequestWithoutFinishWhileDeniedIsNotRepeated() {
        // Because GPS is off, the only request is the one made below.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false) // no request of its own
        laterLaunch(located = 110100, selected = 110100, locatedName = "北京市")
        val (weather, _) = weatherHome()
        // After the denial, no second request may follow. The shadow keeps the last request
        // object, so assertSame shows that none replaced it.
        weather.requestLocPermission(false, null)
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(weather).lastRequestedPermission
        weather.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(asked, shadowOf(weather).lastRequestedPermission)
    }

    @Test
    fun ipLocationFindsTheNearestCityAndShowsItsWeather() {
        grantLocation()
        laterLaunch()
        // The loopback address is mapped to 440100, so the app's IP lookup yields that place.
        BackendServer.addIpLocation("127.0.0.1", 440100)
        val (weather, fragment) = weatherHome()
        assertTrue(fragment.loaded())
        // The IP-located id becomes both the location and the selection, shown as province-city,
        // for example 广东省-广州市.
        assertEquals(440100, LocalPlaceManager.locationPlaceId)
        assertEquals(440100, LocalPlaceManager.selectPlace)
        assertEquals("广东省-广州市", weather.place())
        assertEquals("19", weather.temperature())
    }

    @Test
    fun withoutPermissionTheStoredLocationCityIsShown() {
        // No permission is granted, so the stored place 310100 and its name are what the screen
        // has.
        laterLaunch(located = 310100, selected = 310100, locatedName = "上海市")
        val (weather, fragment) = weatherHome()
        assertTrue(fragment.loaded())
        // localLocationPlaceData holds the stored place together with the back end's max and min
        // temperatures for it.
        val stored = fragment.viewModel.localLocationPlaceData.value!!
        assertEquals(310100, stored.areaId)
        assertEquals(11, stored.maxTemp)
        assertEquals(6, stored.minTemp)
        assertEquals("上海市", weather.place())
        assertEquals("9", weather.temperature())
        // tvLocationStatus stays visible while there is no permission.
        assertEquals(View.VISIBLE, weather.findViewById<View>(R.id.tvLocationStatus).visibility)
    }

    @Test
    fun cityTheServerHoldsNoWeatherFor() {
        // ADDRESSES is BackendServer's private list of places. It is copied first so the finally
        // block can drop this test's additions even when an assertion fails.
        @Suppress("UNCHECKED_CAST")
        val held = BackendServer::class.java.getDeclaredField("ADDRESSES").apply { isAccessible = true }
            .get(null) as MutableList<Map<String, Any>>
        val before = held.toList()
        // Urumqi: no weather held near it. Chaoyang: none under its id, Beijing's nearby.
        BackendServer.addAddress(650100, 2, "乌鲁木齐市", "新疆维吾尔自治区", 43.792818, 87.617733)
        BackendServer.addAddress(110105, 3, "朝阳区", "北京市", 39.921489, 116.486409)
        try {
            // For 650100, the place name shows with an empty temperature and no hourly items.
            laterLaunch(selected = 650100)
            val (weather, fragment) = weatherHome()
            assertTrue(fragment.loaded())
            assertEquals("乌鲁木齐市", weather.place())
            assertEquals("", weather.temperature())
            assertEquals(0, weather.row(2).findViewById<RecyclerView>(R.id.recycle_time_weather).adapter!!.itemCount)

            // The selection moves to 110105 before the refresh event is posted. The spinner must
            // already be running right after post returns.
            LocalPlaceManager.selectPlace = 110105
            val first = fragment.viewModel.totalWeatherData.value
            val refresh = weather.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the start-up spinner ends
            EventBus.getDefault().post(WeatherDataRefreshEvent())
            assertTrue(refresh.isRefreshing)
            // Once new data arrives, 110105 shows its own name with 2 degrees, as served for
            // nearby Beijing.
            assertTrue(AppTestSupport.settle(10000) { fragment.viewModel.totalWeatherData.value !== first })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertFalse(refresh.isRefreshing)
            assertEquals("朝阳区", weather.place())
            assertEquals("2", weather.temperature())
        } finally {
            // retainAll keeps the original entries and removes the two added here.
            held.retainAll(before)
        }
    }
}
