package com.jallenia.startover_lib.repository.bean

/** One earned reward: when ("yyyy-MM-dd HH:mm") and how much. */
class RewardHistoryModel(val time: String, val money: Double)
