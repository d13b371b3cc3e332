/*
 * Singleton that calls the back end's IP location endpoint with an empty parameter map. A Success
 * result yields its IpInfo, and any other result, error or not, gives null.
 */
package unnamed

import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import com.jallenia.weather.base.data.net.getApi

/** Where the device's network address is: the back end locates the request's IP address. */
class AppIpManager private constructor() {

    /** A located address: coordinates in degrees, province and city names. */
    class IpInfo(
        val longitude: Double = 0.0,
        val latitude: Double = 0.0,
        val province: String = "",
        val city: String = "",
    )

    /** The location of this device's IP address, or null when the back end can't tell it. */
    suspend fun ipInfo(): IpInfo? = when (val result = execute { getApi().getIpLocation(HashMap()) }) {
        is Result.Success -> result.data
        else -> null
    }

    companion object {
        /**
         * getInstance() for Java; one instance serves all callers.
         */
        @JvmStatic
        val instance: AppIpManager = AppIpManager()
    }
}
