package com.jallenia.webbrowse.bean

/**
 *@description 搜索引擎
 */
enum class SearchEngineEnum {
    /**
     * Constant order fixes each ordinal; reordering changes any ordinal-based value.
     */
    Headline,//头条搜索
    Baidu,//百度搜索
}
