package com.norrivio.baselib.net

/**
 * One page of a list: its items, the page's index and the number of pages.
 */
class BaseListModel<T> {
    var datas: ArrayList<T> = ArrayList()
    var index: Int = 0
    var pageCount: Int = 0
}
