package com.dalsalor.yiyuan.bean.web

/**
 * The title style a web page asks for: its title, a label beside it with the label's background
 * colour, and status 1 to show the label (any other status hides it).
 */
class WebLeftTitleStyle(val title: String, val typeStr: String, val bgColor: String, val status: Int)
