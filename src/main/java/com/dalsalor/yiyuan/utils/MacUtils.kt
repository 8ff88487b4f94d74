/*
 * Holds a private, lazily created, lock-guarded instance that nothing in the class reads.
 */
package com.dalsalor.yiyuan.utils

class MacUtils{

    companion object{
        private val instance:Lazy<MacUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MacUtils()
        }
    }

}
