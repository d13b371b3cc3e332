/*
 * Four font-size levels whose values rise by 10 from 90 to 120.
 */
package com.jallenia.webbrowse.bean

enum class BrowseFontSizeEnum(val size: Int) {
    Min(90),MediumSize(100),LargeSize(110),Max(120)
}
