package com.jallenia.startover_lib.repository.bean

/**
 * One sign-in day ("yyyy-MM-dd"): how many rewards were earned that day, the last award and the
 * day's total money.
 */
class SignBean(
    val date: String = "",
    var signCount: Int? = 0,
    var awardSize: Double = 0.0,
    var money: Double = 0.0,
)
