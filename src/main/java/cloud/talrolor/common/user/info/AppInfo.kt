package cloud.talrolor.common.user.info

/**
 * Holds fixed defaults for title, color and package name; every field is mutable per instance.
 */
class AppInfo {
    /** 应用名称 (Application Name) */
    var title: String = "游小福"

    /** 颜色 (Color) */
    var color = -0xffff01

    /** 包名 (Package Name) */
    var packageName: String = "com.welvezo.youxiaofugdtyz01"
}
