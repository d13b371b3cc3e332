/*
 * Wraps Android SharedPreferences for string, int, boolean and long values, taking the context
 * from BaseApp.Holder on every call. Each method opens a preferences file whose name is the key
 * itself and reads or writes the entry under that same key, so every key lives in its own file.
 * Writers queue the change with apply, so a read right after a write sees the new value in memory
 * before it reaches disk.
 */
package com.jallenia.weather.util

import android.content.Context
import androidx.core.content.edit

import unnamed.BaseApp

object CacheUtil {
    /**
     * The androidx.core edit block commits with apply by default, the same as the explicit apply
     * calls in the other writers.
     */
    fun updateSharedPreferences(key: String, value: String) {
        BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit {
            putString(key, value)
        }
    }

    /**
     * Returns the empty string, not null, when the key was never written.
     */
    fun getSharedPreferences(key: String): String? {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getString(key, "")
    }

    fun updateSharedPreferencesInt(key: String, value: Int) {
        with(BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit()) {
            putInt(key, value)
            apply()
        }
    }

    /**
     * Reads 0 when the key is absent, so a stored 0 and a missing key look the same; the overload
     * further down takes its own default.
     */
    fun getSharedPreferencesInt(key: String): Int {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getInt(key, 0)
    }

    fun updateSharedPreferencesBoolean(key: String, value: Boolean) {
        with(BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun getSharedPreferencesBoolean(key: String): Boolean {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getBoolean(key, false)
    }

    fun updateSharedPreferencesLong(key: String, value: Long) {
        with(BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit()) {
            putLong(key, value)
            apply()
        }
    }

    fun getSharedPreferencesLong(key: String): Long {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getLong(key, 0)
    }

    /**
     * After removal the getters fall back to their defaults again, for example 0 for
     * getSharedPreferencesInt.
     */
    fun deleteSharedPreferencesValueByKey(key: String) {
        with(BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * Reading a key that was stored with another type, such as a string read as a boolean, throws
     * ClassCastException from SharedPreferences.
     */
    fun getSharedPreferencesBoolean(key: String, default: Boolean): Boolean {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getBoolean(key, default)
    }

    fun getSharedPreferencesInt(key: String, default: Int): Int {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getInt(key, default)
    }

    fun getSharedPreferencesLong(key: String, default: Long): Long {
        return BaseApp.Holder.getContext().getSharedPreferences(key, Context.MODE_PRIVATE)
            .getLong(key, default)
    }
}
