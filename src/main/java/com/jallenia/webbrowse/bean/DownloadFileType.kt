/*
 * Maps each downloaded-file category to the drawable shown as its icon, exposed as id. The
 * constant names are lowercase, so any valueOf lookup must use exactly these spellings.
 */
package com.jallenia.webbrowse.bean

import androidx.annotation.DrawableRes
import com.jallenia.ubrowser.R

enum class DownloadFileType(@DrawableRes val id: Int) {
    txt(R.mipmap.icon_txt),
    zip(R.mipmap.icon_result_apk),
    video(R.mipmap.ic_video),
    music(R.mipmap.icon_music),
    image(R.mipmap.ic_picture_album),
    apk(R.mipmap.ic_other_app_uninstall),
    other(R.mipmap.img_empty),
    doc(R.mipmap.icon_word),
    pdf(R.mipmap.icon_pdf),
    ppt(R.mipmap.icon_ppt),
    xls(R.mipmap.icon_xls);

}
