package com.game.sdk.config

/**
 * information：各主App抽离构建环境给SDK做构建参考
 */
object BuildUnifyConfig {

    /**
     * 由各主App构建时通过 setBuildTypeConfig 注入：
     * 如果 这里是 true 即代表 该外部App是 Debug构建类型
     * else 即代表 该外部App是 Release 构建类型
     */
    @JvmField
    var buildTypeConfig: BuildTypeConfig = object : BuildTypeConfig {
        override fun buildIsDebug(): Boolean {
            return false
        }

    }


    /**
     * Read on every access, so a config injected later still takes effect.
     */
    val isDebug: Boolean
        get() = buildTypeConfig.buildIsDebug()

    fun setBuildTypeConfig(buildType: BuildTypeConfig) {
        buildTypeConfig = buildType
    }

}
