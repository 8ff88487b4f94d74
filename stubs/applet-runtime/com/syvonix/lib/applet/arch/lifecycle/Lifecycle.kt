// Stand-in for the runtime's lifecycle states and registry: the container Activity's state, its observers (told each
// state) and its listeners (told each step: create, start, resume, pause, stop, destroy).
package com.syvonix.lib.applet.arch.lifecycle

import app.applet.engine.core.lifecycle.LifecycleListener
import com.syvonix.lib.applet.lifecycle.LifecycleObserver

enum class LifecycleState {
    INITIALIZED, CREATED, STARTED, RESUMED, DESTROYED;

    fun isAtLeast(state: LifecycleState): Boolean = this != DESTROYED && ordinal >= state.ordinal
}

class LifecycleRegistry {
    private var state = LifecycleState.INITIALIZED
    private val observers = linkedSetOf<LifecycleObserver>()

    fun getCurrentState(): LifecycleState = state

    private val listeners = linkedSetOf<LifecycleListener>()

    fun moveTo(newState: LifecycleState) {
        val old = state
        state = newState
        observers.toList().forEach { it.onStateChanged(newState) }
        listeners.toList().forEach {
            when (newState) {
                LifecycleState.CREATED -> if (old == LifecycleState.INITIALIZED) it.onCreate() else it.onStop()
                LifecycleState.STARTED -> if (old == LifecycleState.RESUMED) it.onPause() else it.onStart()
                LifecycleState.RESUMED -> it.onResume()
                LifecycleState.DESTROYED -> it.onDestroy()
                LifecycleState.INITIALIZED -> {}
            }
        }
    }

    fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
    }

    fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }
}
