package common.base.core.http.error

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription

/**
 * Subscribes to a request for as long as the lifecycle lives: results and errors go to the
 * callbacks set with onSuccess and onFailure, and the request is cancelled when the lifecycle
 * is destroyed, after which nothing is delivered.
 */
class LifecycleSubscriber<T>(private val lifecycle: Lifecycle) : FlowableSubscriber<T>, DefaultLifecycleObserver {

    private var subscription: Subscription? = null
    private var successCallback: ((T) -> Unit)? = null
    private var failureCallback: ((Throwable) -> Unit)? = null

    fun onSuccess(callback: (T) -> Unit) {
        successCallback = callback
    }

    fun onFailure(callback: (Throwable) -> Unit) {
        failureCallback = callback
    }

    override fun onSubscribe(s: Subscription) {
        subscription = s
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            s.cancel()
            return
        }
        lifecycle.addObserver(this)
        s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: T) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        successCallback?.invoke(t)
    }

    override fun onError(t: Throwable) {
        lifecycle.removeObserver(this)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        failureCallback?.invoke(t)
    }

    override fun onComplete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        subscription?.cancel()
        lifecycle.removeObserver(this)
    }
}
