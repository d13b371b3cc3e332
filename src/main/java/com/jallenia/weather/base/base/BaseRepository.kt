/*
 * Gives repositories a lazily built DAO, created through a no-argument constructor by reflection.
 */
package com.jallenia.weather.base.base

import com.jallenia.weather.base.ext.getClazz

open class BaseRepository<D : BaseDao> {

    @Suppress("UNCHECKED_CAST")
    val mDao: D by lazy {
        (getClazz<Class<*>>(this).getDeclaredConstructor().newInstance()) as D
    }
}
