/*
 * Adapts an RxJava Observer to optional lambda callbacks, converting any error to a NetworkError
 * through ThrowableMapper before handing it on. Callers set the actions before subscribing, and
 * any action left null makes that event a no-op.
 */
package qsch.qtech.qtech.if_.error

import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.http.helper.NetworkError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Next and error callbacks are skipped once the lifecycle is destroyed
class ApiObserver<T : Any>(@JvmField val lifecycle: Lifecycle?) : Observer<T> {
    @JvmField
    var onNextAction: ((T) -> Unit)? = null
    @JvmField
    var onErrorAction: ((NetworkError) -> Unit)? = null
    override fun onComplete() {
        onCompleteAction?.invoke()
    }

    @JvmField
    var onCompleteAction: (() -> Unit)? = null

    override fun onError(t: Throwable) {
        // A null lifecycle never equals DESTROYED, so without a lifecycle the error action always
        // runs.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onErrorAction?.invoke(ThrowableMapper(t).toNetworkError())
    }

    override fun onNext(t: T) {
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onNextAction?.invoke(t)
    }

    @JvmField
    var onSubscribeAction: ((Disposable) -> Unit)? = null
    /**
     * Subscribe is not gated by the lifecycle, and neither is onComplete, so both still reach
     * their actions after destruction.
     */
    override fun onSubscribe(disposable: Disposable) {
        onSubscribeAction?.invoke(disposable)
    }

    fun setOnNext(block: (T) -> Unit) {
        onNextAction = block
    }

    fun setOnError(block: (NetworkError) -> Unit) {
        onErrorAction = block
    }

    fun setOnSubscribe(block: (Disposable) -> Unit) {
        onSubscribeAction = block
    }

}
