/*
 * Receives callbacks through an AppCallBackInterface binder stub and acts on the given activity:
 * "auth" calls the JsApi auth callback, "moveTaskToBack" sends the task to the background, and
 * other names are ignored.
 */
package com.norteria.webgame.domin

import android.app.Activity
import android.util.Log

import androidx.core.app.ActivityCompat

import com.norteria.webgame.AppCallBackInterface
import com.norteria.webgame.util.JsApi

class CallBackListener(var activity: Activity,  var jsApi: JsApi?) : AppCallBackInterface.Stub() {
    override fun excuteFun(functionName: String?) {
        if ("auth" == functionName) {
            jsApi?.callAuthCallBack()
        } else if ("moveTaskToBack" == functionName) {
            activity.moveTaskToBack(true)
        }
    }

    override fun finishWebProcess() {
        ActivityCompat.finishAffinity(activity);// 结束所有activity
        Log.d("myPid_ 2"," myPid—— "+ android.os.Process.myPid())
        // After the activities are finished, this ends the current process itself.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
