/*
 * Mutable activity record whose id, texts and URLs default to zero or empty.
 */
package com.dalsalor.yiyuan.bean.card

class ActivityBean{
    var id: Int = 0
    var actDesc: String = ""
    var actUrl: String = ""
    var tgTitle1: String = ""
    var tgTitle2: String = ""
    var tgUrl: String = ""
    var title: String = ""
}
