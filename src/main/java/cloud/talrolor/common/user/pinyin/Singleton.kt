/*
 * Holds one instance in its companion, created when the companion is first accessed.
 */
package cloud.talrolor.common.user.pinyin

internal class Singleton {
    companion object {
        /** 全局唯一实例 */
        val instance = Singleton()
    }
}
