/*
 * Turns activity lifecycle callbacks into app-wide LiveData state. It registers one
 * `Application.ActivityLifecycleCallbacks` when `init` is first called; nothing is tracked before
 * that. `startedState` says whether any activity is between onStart and onStop, and
 * `mainPausedState` follows MainActivity's pause and resume. A callback stored by
 * `setPendingCallback` runs once, on the next GameInfoActivity stop. `FloatDialogManager` watches
 * `startedState` to remove its float view.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity

/**
 * 用于管理 Activity 生命周期的单例管理类
 * 提供全局的生命周期状态 LiveData
 */
class ActivityLifecycleManager private constructor() {
    companion object {
        /**
         * Kotlin's default `lazy` mode is synchronized, so only one instance is created even if
         * the first access comes from several threads.
         */
        private val lazyInstance = lazy { ActivityLifecycleManager() }

        @JvmStatic
        fun getInstance() = lazyInstance.value
    }

    /**
     * Lets `init` register callbacks only once. A second registration would run every callback
     * twice.
     */
    private var initialized = false
    /**
     * Set to true on MainActivity pause and false on its resume. Because it uses postValue,
     * observers get each value later on the main thread.
     */
    val mainPausedState = MutableLiveData<Boolean>(false)
    private var mainPausedEvent = SingleLiveEvent<Unit>()      //用户离开MainActivity/MainActivity处于后台
    val startedState = MutableLiveData<Boolean>(false)
    private var gamersCirclePausedEvent = SingleLiveEvent<Unit>()
    /**
     * Holds at most one callback: a later `setPendingCallback` replaces one that has not run yet.
     */
    private var pendingCallback: (() -> Unit)? = null

    fun init(application: Application) {
        if (initialized) return
        initialized = true

        registerLifecycleCallbacks(application)
    }

    // Invoked once the next time a GameInfoActivity is stopped
    fun setPendingCallback(callBack: () -> Unit) {
        pendingCallback = callBack
    }

    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Number of started activities. Android starts the new activity before it stops the
            // old one, so navigating from A to B counts 1, 2, 1 and never reaches 0.
            private var startedCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedState.value != true) {
                    startedState.postValue(true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is MainActivity) {
                    mainPausedState.postValue(false)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is MainActivity) {
                    mainPausedState.postValue(true)
                    mainPausedEvent.postValue(Unit)
                } else if (activity is GamersCircleActivity) {
                    gamersCirclePausedEvent.postValue(Unit)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && startedState.value != false) {
                    startedState.postValue(false)
                }
                if (activity is GameInfoActivity && pendingCallback != null) {
                    // Clearing it after the call makes the callback fire only once, on the first
                    // GameInfoActivity stop after it was set.
                    pendingCallback?.invoke()
                    pendingCallback = null
                }
                // Runs for every stopped activity, whatever its type.
                LoadingFullDialogHelper.getInstance().dismissLoadingFor(activity)

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
