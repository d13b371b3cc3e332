/*
 * Names the five start-up chain steps; declaration order sets each ordinal.
 */
package com.jallenia.startover_lib.taskchain

/** Steps of the start-up task chain (TaskChain), run in queue order. */
enum class TaskType {
    INTERSTITIAL_1,
    INTERSTITIAL_2,
    INTERSTITIAL_3,
    RED_PACKET,
    PRIVACY,
}
