/*
 * Routes events through one subject: post pushes any object in, observe filters by type, and
 * register groups subscriptions under a key so unregister disposes them together.
 */
package com.dalsalor.yiyuan.utils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RxBus {
    /**
     * Serialized so several threads may post; nothing is replayed to late subscribers.
     */
    val subject = PublishSubject.create<Any>().toSerialized()
    private val disposables = HashMap<Any, CompositeDisposable>()

    companion object {
        val util: RxBus by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }
    }

    fun post(event: Any) {
        subject.onNext(event)
    }

    /**
     * Events of type [T] posted from now on.
     */
    inline fun <reified T> observe(): Observable<T> = subject.ofType(T::class.java)

    fun unregister(key : Any) {
        val cd = disposables[key]
        cd?.dispose()
        disposables.remove(key)
    }

    fun register(key: Any, disposable: Disposable) {
        // Creates a key's group on its first registration.
        var cd = disposables[key]
        if (cd == null) {
            cd = CompositeDisposable()
        }
        cd.add(disposable)
        disposables[key] = cd
    }
}
