// Stand-in for the runtime's stored applet record (what the store answers for one applet, and where its package lies).
package com.syvonix.lib.applet.db.entity

import com.syvonix.lib.applet.rest.model.WechatLoginInfo

class FinApplet(@JvmField var id: String? = null) {
    @JvmField var codeId: String? = null
    @JvmField var developer: String? = null
    @JvmField var developerStatus: String? = null
    @JvmField var icon: String? = null
    @JvmField var description: String? = null
    @JvmField var coreDescription: String? = null
    @JvmField var name: String? = null
    @JvmField var thumbnail: String? = null
    @JvmField var version: String? = null
    @JvmField var versionDescription: String? = null
    @JvmField var sequence: Int = 0
    @JvmField var inGrayRelease: Boolean = false
    @JvmField var groupId: String? = null
    @JvmField var groupName: String? = null
    @JvmField var info: String? = null
    @JvmField var frameworkVersion: String? = null
    @JvmField var createdBy: String? = null
    @JvmField var createdTime: String? = null
    @JvmField var fileMd5: String? = null
    @JvmField var packages: List<Any>? = null
    @JvmField var wechatLoginInfo: WechatLoginInfo? = null
    @JvmField var appTag: String? = null
    @JvmField var privacySettingType: Int = 0
    @JvmField var projectType: String? = null
    @JvmField var packageConfig: Any? = null
    @JvmField var extraData: MutableMap<String, Any>? = null
    @JvmField var isNeedCrt: Boolean = false
    @JvmField var path: String? = null
}
