package com.jallenia.webbrowse.dialog

import androidx.fragment.app.FragmentActivity
import com.jallenia.ubrowser.R

/** The home tab's search dialog (not full screen, unlike the other dialogs). */
class SearchDialog(private val activity: FragmentActivity) : BaseDialog(R.layout.dialog_search)
