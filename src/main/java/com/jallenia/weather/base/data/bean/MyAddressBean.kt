/*
 * Holds the city list, which is never null and empty by default.
 */
package com.jallenia.weather.base.data.bean

/** The user's city list from the back end. */
class MyAddressBean {
    var list: ArrayList<ItemAddressBean> = arrayListOf()

    /** One city: id, name, level (1 province .. 4 street), coordinates as text, and its short weather. */
    class ItemAddressBean {
        var areaId: Int = 0
        var areaName: String = ""
        var areaLevel: Int = 0
        // Coordinates are text and must be parsed before any arithmetic.
        var lon: String = ""
        var lat: String = ""
        var parentName: String = ""
        var select: Boolean = false
        // skycon is a status key; maxTemp and minTemp are the range of that weather.
        var skycon: String = ""
        var maxTemp: Int = 0
        var minTemp: Int = 0
    }
}
