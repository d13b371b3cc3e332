/*
 * Stand-in for the maker's extra-info library's response wrapper (com.hncj.android.extrainfo, not
 * served): the type ExtraInfoApi's call returns. No member of it is called.
 */
package com.hncj.android.extrainfo.network

class ApiResponse<T>
