package com.jallenia.weather.ui.main

import com.jallenia.weather.base.base.BaseDao
import com.jallenia.weather.base.base.BaseRepository
import com.jallenia.weather.base.base.BaseViewModel

/** The weather home activity's view model; it holds no state of its own. */
class MainViewModel : BaseViewModel<BaseRepository<BaseDao>>()
