/*
 * The kind held in FileBean's fileType; the constants carry no data.
 */
package com.jallenia.webbrowse.bean

/** Kind of a scanned file: an APK, or another file that may be cleaned. */
enum class FileType {
    clearFile,
    apk
}
