/*
 * Shows a given view as a floating window on an activity's window manager, placed at the top-right
 * edge halfway down the screen, and lets the user drag it up and down. addFloatView stores a weak
 * reference to the view and the touch slop, then attaches touch listeners through setupDrag. show
 * adds the view and then registers activity lifecycle callbacks on the application. On each resume
 * those callbacks remove the view when there is no user data, and otherwise re-attach it or defer
 * to WebGameEntranceFloatHelper. removeFloatView detaches the view and, by default, unregisters
 * the callbacks.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.children

import com.alipay.sdk.auth.AuthActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.main.login.activity.AccountLoginActivity
import com.dalsalor.yiyuan.main.login.activity.GoGetPwdInputActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity
import com.dalsalor.yiyuan.main.login.activity.SdkLoginActivity
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity

import java.lang.ref.WeakReference

import kotlin.math.abs

import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * Shows the web game entrance as a draggable floating view and keeps it
 * attached to the resumed activity.
 */
class WebGameEntranceDialogManager{

    /**
     * Weak, so once the view is collected or the reference is cleared, the resume and removal
     * paths do nothing.
     */
    private var floatViewRef: WeakReference<View>? = null
    /**
     * Stays 0 until addFloatView runs, so until then any vertical movement counts as a drag.
     */
    private var touchSlop:Int = 0

    inner class FloatLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit

        /**
         * Login, splash and auth screens listed in isAllowedActivity leave the view untouched.
         */
        @SuppressLint("LongLogTag")
        override fun onActivityResumed(activity: Activity) {
            // The default arguments also unregister these callbacks, so later resumes do nothing
            // until show is called again.
            if(UserManager.getInstance().getUserData() == null){
                removeFloatView()
                return
            }
            if (!isAllowedActivity(activity)) {
                return
            }
            val view = floatViewRef?.get() ?: return
            // The view is removed and added again with new layout params, so its position resets
            // to half the screen height. It is re-added only if removal left it without a parent.
            if (view.context == activity) {
                getWindowManager(view.context)?.removeViewImmediate(view)
                if(view.parent == null){
                    floatViewRef?.clear() //清空缓存
                    addFloatView(activity, view)
                }
            }else{
                WebGameEntranceFloatHelper.INSTANCE.showFloat()

            }
            // These events fire on every allowed resume that gets this far.
            if(WebGameEntranceFloatHelper.INSTANCE.hasMiniGame()){
                //小游戏-全局悬浮球-浏览量
                EventTracker.trackEvent("smallgame_floatingBall_count", "小游戏-全局悬浮球-浏览量")
            }
            if(WebGameEntranceFloatHelper.INSTANCE.hasH5Game()){
                EventTracker.trackH5GameFloatBall()
            }
        }
        /**
         * With force set, the view is removed only when its own activity, not necessarily this
         * one, is finishing and not yet destroyed.
         */
        override fun onActivityPreDestroyed(activity: Activity) {
            super.onActivityPreDestroyed(activity)
            removeFloatView(unregisterCallbacks = false, force = true)
        }
    }
    private val lifecycleCallbacks = FloatLifecycleCallbacks()

    /**
     * Each direct child gets a listener too, so a drag that starts on a child also moves the
     * window. Every listener updates the root view's layout.
     */
    fun setupDrag(view: View, layoutParams: WindowManager.LayoutParams, windowManager: WindowManager) {
        setTouchListener(view,layoutParams){
            windowManager.updateViewLayout(view,layoutParams)
        }
        if (view is ViewGroup){
            view.children.forEach { child: View ->
                setTouchListener(child,layoutParams){
                    windowManager.updateViewLayout(view,layoutParams)
                }
            }
        }
    }
    fun show(context: Context, view: View) {
        addFloatView(context,view)
        registerCallbacks()
    }

    fun getWindowManager(context: Context): WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?


    fun registerCallbacks() {
        BTApp.getInstances().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Any other context, including one that is not an Activity, is allowed.
     */
    fun isAllowedActivity(context:Context):Boolean{
        return when(context){
            is SplashActivity->false
            is AuthActivity->false
            is PhoneAuthActivity->false
            is AccountLoginActivity->false
            is SdkLoginActivity->false
            is LoginAuthActivity->false
            is AuthWebVeiwActivity->false
            is GoGetPwdInputActivity->false
            is PhoneLoginActivity->false
            else->true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addFloatView(context: Context, view: View) {
        floatViewRef = WeakReference(view)
        touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        val windowManager = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager?
        val layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // With RIGHT gravity, x is measured from the right edge. For example, a screen height
            // of 2000 gives y = 1000.
            gravity = Gravity.TOP or Gravity.RIGHT
            // 获取屏幕高度
            y = DensityUtils.getScreenHeight(context) / 2
        }
        // Throws if the context has no window service.
        windowManager!!.addView(view, layoutParams)
        setupDrag(view, layoutParams, windowManager)
    }

    fun removeFloatView(unregisterCallbacks: Boolean = true, force: Boolean = false) {
        floatViewRef?.get()?.also { view: View ->
            val context = view.context
            if (context is Activity) {
                // The view stays when its activity is already destroyed, or, under force, when
                // that activity is not finishing.
                if ((!context.isFinishing && force) || context.isDestroyed) return@also
            }
            floatViewRef?.clear() //清空缓存
            getWindowManager(context)?.apply {
                removeViewImmediate(view)
            }
        }
        if (unregisterCallbacks) {
            BTApp.getInstances().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun setTouchListener(view: View, layoutParams: WindowManager.LayoutParams,updateViewLayoutCallBack:()->Unit) {
        // Each listener keeps its own down position, so a drag is measured from where the touch
        // began on that view.
        var downRawY = 0f
        view.setOnTouchListener { _: View?, event: MotionEvent ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> downRawY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    // With a slop of 8 and a touch down at 500, a move to 505 is ignored and a
                    // move to 520 drags.
                    if(abs(event.rawY - downRawY) < touchSlop){
                        return@setOnTouchListener false
                    }
                    layoutParams.x = 0
                    // This centres the view on the finger. For example, rawY 800, height 100 and a
                    // status bar of 60 give y = 690. Setting x to 0 keeps the view against the
                    // right edge.
                    layoutParams.y = event.rawY.toInt() - (view.measuredHeight / 2) - BTApp.getStatusBarHeight(view.context)
                    updateViewLayoutCallBack()
                }
            }
            // Always returns false, so the view's own touch handling, such as clicks, still runs.
            // Later MOVE events reach this listener only if that handling claims the DOWN.
            false
        }
    }

}
