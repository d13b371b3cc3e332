package com.jallenia.startover_lib.repository.bean

/** The ad switch answer: "1" flags mean black-listed / compliant / compliant SDK init. */
class AdConfigBean(
    val businessId: String? = null,
    val blackType: Int? = null,
    val isBlack: Int? = null,
    val compliantAdInit: Int? = null,
    val isCompliant: Int? = null,
)
