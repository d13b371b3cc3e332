/*
 * The constants carry no values; only their names matter to whatever reads the saved mode.
 */
package com.jallenia.webbrowse.bean

/**
 * Image mode of web pages, stored by name under MMKV "nullImage": all images, no images, or no
 * images while on mobile data.
 */
enum class NullImageModeEnum {
    AllImage,
    NullImage,
    MoveData,
}
