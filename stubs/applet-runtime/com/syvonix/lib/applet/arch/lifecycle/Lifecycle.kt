// Stand-in for the runtime's lifecycle states and registry: the container Activity's state and its observers.
package com.syvonix.lib.applet.arch.lifecycle

import com.syvonix.lib.applet.lifecycle.LifecycleObserver

enum class LifecycleState {
    INITIALIZED, CREATED, STARTED, RESUMED, DESTROYED;

    fun isAtLeast(state: LifecycleState): Boolean = this != DESTROYED && ordinal >= state.ordinal
}

class LifecycleRegistry {
    private var state = LifecycleState.INITIALIZED
    private val observers = linkedSetOf<LifecycleObserver>()

    fun getCurrentState(): LifecycleState = state

    fun moveTo(newState: LifecycleState) {
        state = newState
        observers.toList().forEach { it.onStateChanged(newState) }
    }

    fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }
}
