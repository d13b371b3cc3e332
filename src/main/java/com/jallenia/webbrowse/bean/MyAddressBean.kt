/*
 * The class is made Parcelable by hand. writeToParcel writes city, lat, lng and province in that
 * order, and CREATOR reads them back in the same order. A new field must therefore be added to
 * both, at the same position.
 */
package com.jallenia.webbrowse.bean

import android.os.Parcel
import android.os.Parcelable

/** The user's address from the back end (lat/lng in degrees); kept in MMKV "MMKV_ADDRESS". */
class MyAddressBean(
    var city: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var province: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(province)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyAddressBean> {
            // A null string reads back as an empty one, which matches the constructor defaults.
            override fun createFromParcel(source: Parcel): MyAddressBean =
                MyAddressBean(source.readString() ?: "", source.readDouble(), source.readDouble(), source.readString() ?: "")

            override fun newArray(size: Int): Array<MyAddressBean?> = arrayOfNulls(size)
        }
    }
}
