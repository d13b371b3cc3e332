/*
 * Screen rotation choices: follow the system setting, or lock to one orientation.
 */
package com.jallenia.webbrowse.bean

enum class RotatingScreenEnum {
    FollowerSystem,
    LockPortrait,//锁定为竖屏
    LockLandscape,//锁定为横屏
}
