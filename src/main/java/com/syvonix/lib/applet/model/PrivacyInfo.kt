/*
 * Holds a default privacy agreement's name and content and a custom agreement's name and URL, all
 * empty strings until set.
 */
package com.syvonix.lib.applet.model

class PrivacyInfo {

    /**
     * 默认隐私协议名称
     */
    var defaultPrivacyName: String = ""

    /**
     * 默认隐私协议显示内容
     */
    var defaultPrivacyContent: String = ""

    /**
     * 自定义隐私协议名称
     */
    var customPrivacyName: String = ""

    /**
     * 自定义隐私协议url
     */
    var customPrivacyUrl: String = ""
}
