/*
 * Passes the given object and this Disposable to RxBus.util.register.
 */
package qsch.qtech.qtech.user

import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.disposables.Disposable
/**
 * RxBus扩展函数
 */

/**
 * 注册订阅者的扩展函数
 */
fun Disposable._registerSubscriber(disposable: Any) {
    RxBus.util.register(disposable, this)
}
