package com.jallenia.weather.base.base

/** Data access base of the repositories; BaseRepository builds it through its no-argument constructor. */
open class BaseDao
