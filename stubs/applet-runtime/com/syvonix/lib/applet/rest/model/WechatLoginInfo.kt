// Stand-in for the runtime's WeChat login info of an applet (from its store record): where its phone and profile
// pages are and its WeChat origin id.
package com.syvonix.lib.applet.rest.model

class WechatLoginInfo(
    var phoneUrl: String? = null,
    var profileUrl: String? = null,
    var wechatOriginId: String? = null
)
