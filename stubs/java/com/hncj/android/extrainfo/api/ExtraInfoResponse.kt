/*
 * Stand-in for the maker's extra-info library's response body (com.hncj.android.extrainfo, not
 * served): the data type of ExtraInfoApi's answer. No member of it is called.
 */
package com.hncj.android.extrainfo.api

class ExtraInfoResponse
