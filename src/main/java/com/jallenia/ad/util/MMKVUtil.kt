/*
 * Keeps settings in MMKV's default store by Kotlin type. save picks the encoder from the value's
 * runtime type, so get must be asked with a default of the same type to read it back. A Parcelable
 * also writes a second entry, under key plus CLASS_SUFFIX, that names its class; the one-argument
 * get uses it to rebuild the object.
 */
package com.jallenia.ad.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * App-wide key-value settings on MMKV's default store. get(key, default) reads the type of its
 * default; a Parcelable is saved with its class name so that get(key) can read it back.
 */
object MMKVUtil {
    private const val CLASS_SUFFIX = "#class"

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun save(key: String, value: Any?) {
        when (value) {
            // Null deletes the entry, so get(key, default) answers the default afterwards.
            null -> mmkv.removeValueForKey(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Parcelable -> {
                mmkv.encode(key, value)
                // The stored class name lets get(key) load the class by reflection when decoding.
                mmkv.encode(key + CLASS_SUFFIX, value.javaClass.name)
            }
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun get(key: String, defaultValue: Any): Any = when (defaultValue) {
        is String -> mmkv.decodeString(key, defaultValue) ?: defaultValue
        is Int -> mmkv.decodeInt(key, defaultValue)
        is Long -> mmkv.decodeLong(key, defaultValue)
        is Boolean -> mmkv.decodeBool(key, defaultValue)
        is Float -> mmkv.decodeFloat(key, defaultValue)
        is Double -> mmkv.decodeDouble(key, defaultValue)
        else -> get(key) ?: defaultValue
    }

    @Suppress("UNCHECKED_CAST")
    fun get(key: String): Any? {
        // Without a class-name entry the value is read as a string, which is null if the key is
        // absent.
        val className = mmkv.decodeString(key + CLASS_SUFFIX, null) ?: return mmkv.decodeString(key, null)
        return mmkv.decodeParcelable(key, Class.forName(className) as Class<Parcelable>)
    }
}
