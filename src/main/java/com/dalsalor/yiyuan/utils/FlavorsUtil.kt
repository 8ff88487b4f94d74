/*
 * Checks storage, camera and record-audio permissions and, when they are missing, leads the user
 * through an explanation dialog, the runtime request and, after an earlier refusal, a dialog that
 * opens the app's settings page. Public checks first test the current grant, then read
 * per-permission denial flags in KeyValueStore; a set flag skips the runtime request and shows a
 * settings dialog instead. Private request methods wrap RxPermissions, save a denial flag when the
 * user refuses, and report the outcome through an optional Boolean callback. Most public methods
 * return true only when access is already present, so a false return means any answer arrives
 * later through the callback.
 */
package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.dialog.PermissionAudioSettingDialog
import com.dalsalor.yiyuan.dialog.PermissionAuthDialog
import com.dalsalor.yiyuan.dialog.PermissionSettingDialog
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

object FlavorsUtil {

    private fun isPermissionGranted(permission: String): Boolean {
        // Checks against BTApp's application context, so no activity is needed for the test
        // itself.
        return ContextCompat.checkSelfPermission(BTApp.getContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    // Reports whether any permission in the array is granted.
    fun anyPermissionGranted(permissions: Array<String>?): Boolean {
        var granted = false
        if (permissions != null) {
            for (permission in permissions) {
                // A null or empty array yields false. Because || short-circuits, checks stop once
                // one permission is granted; for example, [CAMERA granted, RECORD_AUDIO denied]
                // returns true after a single lookup.
                granted = granted || isPermissionGranted(permission)
            }
        }
        return granted
    }

    private fun requestCameraPermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        disposable = RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(
            {
                // Ends the subscription once the grant result arrives, so the callback handles
                // only this one answer.
                disposable?.dispose()
                disposable = null
                if (!it) {
                    // Nothing in this object sets the flag back to false, so after one refusal
                    // later checks show a settings dialog instead of asking again.
                    KeyValueStore.saveBoolean("permission_photo_denied_key", true)
                }
                callback?.invoke(it)
            },
            {
                // On a stream error the callback first gets false, then gets a second call with
                // the settings dialog's answer.
                callback?.invoke(false)
                showGoSettingDialog(activity, setting = false, callback = callback)
            }
        )
    }

    private fun requestStoragePermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        // Read and write are requested together; RxPermissions emits true only when both are
        // granted.
        disposable = RxPermissions(activity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(
            { isGranted ->
                disposable?.dispose()
                disposable = null
                // The backup depends on SessionUtils' own storage check, which is made separately
                // from isGranted.
                if (SessionUtils.hasStoragePermission(activity)) {
                    SessionUtils.backupGuestInfo(activity)
                }
                if (!isGranted) {
                    KeyValueStore.saveBoolean("permission_storage_denied_key", true)
                }
                callback?.invoke(isGranted)
            },
            {
                callback?.invoke(false)
                // This settings dialog uses the storage texts and gets no callback, so the caller
                // only receives the false above.
                showGoSettingDialog(activity, true)
            }
        )
    }

    private fun requestRecordAudioPermissionWithCallback(activity: Activity, callback: ((Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        disposable = RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(
            {
                disposable?.dispose()
                disposable = null
                if (!it) {
                    KeyValueStore.saveBoolean("permission_record_audio_denied_key", true)
                }
                callback?.invoke(it)
            },
            {
                callback?.invoke(false)
                showGoSettingDialog(activity, setting = false, callback = callback)
            }
        )
    }

    /**
     * true when recording is already allowed; otherwise asks for it (or, after a denial, points to
     * the settings page) and returns false.
     */
    fun checkRecordAudioAndPrompt(activity: Activity): Boolean {
        if (anyPermissionGranted(arrayOf(Manifest.permission.RECORD_AUDIO))) {
            return true
        }
        // A saved refusal skips the runtime request and shows the combined settings dialog
        // instead.
        if (KeyValueStore.getBoolean("permission_record_audio_denied_key", false)) {
            showAllPermissionSettingDialog(activity)
            return false
        }
        // No callback is passed, so the caller gets false now and only sees a grant by calling
        // again later.
        requestRecordAudioPermissionWithCallback(activity, null)
        return false
    }

    fun requestAllPermissions(activity: Activity, callback: (Boolean) -> Unit): Boolean {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // The check passes only when storage, camera and audio are all granted.
        if (permissions.all { isPermissionGranted(it) }) {
            // The callback is not invoked here; it is used only on the paths that return false.
            return true
        }
        // A denial flag for any one of the three permissions sends the user straight to settings,
        // without requesting the others.
        if (KeyValueStore.getBoolean("permission_photo_denied_key", false) || KeyValueStore.getBoolean(
                "permission_storage_denied_key", false
            ) || KeyValueStore.getBoolean("permission_record_audio_denied_key", false)
        ) {
            showAllPermissionSettingDialog(activity)
            callback.invoke(false)
            return false
        } else {
            // Each grant starts the next request: storage, then camera, then audio. A refusal at
            // any step stops the chain, reports false and shows the settings dialog.
            val dialog: Dialog = PermissionAuthDialog(activity, 3) { granted ->
                if (granted) {
                    requestStoragePermission(activity) { storagePermissionGranted ->
                        if (storagePermissionGranted) {
                            requestCameraPermission(activity) { cameraPermissionGranted ->
                                if (cameraPermissionGranted) {
                                    requestRecordAudioPermissionWithCallback(activity) { audioPermissionGranted ->
                                        callback(audioPermissionGranted)
                                        // The callback reports the audio result before any
                                        // settings dialog appears.
                                        if (!audioPermissionGranted) showAllPermissionSettingDialog(
                                            activity
                                        )
                                    }
                                } else {
                                    callback(false)
                                    showAllPermissionSettingDialog(activity)
                                }
                            }
                        } else {
                            callback(false)
                            showAllPermissionSettingDialog(activity)
                        }
                    }
                } else {
                    callback(false)
                    showAllPermissionSettingDialog(activity)
                }
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
            return false
        }
    }

    private fun showAllPermissionSettingDialog(activity: Activity) {
        // Only a positive answer opens the settings page; a dismissal does nothing further.
        val dialog: Dialog = PermissionAudioSettingDialog(activity) { granted ->
            if (granted) {
                openAppSettingsPage(activity)
            }
        }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    fun checkCameraPermission(activity: Activity, callback: ((Boolean) -> Unit)? = null): Boolean {
        // The current grant is tested through SessionUtils rather than isPermissionGranted.
        if (SessionUtils.hasCameraPermission(activity)) {
            return true
        }
        val permissionDenied =
            KeyValueStore.getBoolean("permission_photo_denied_key", false)
        if (permissionDenied) {
            showGoSettingDialog(activity, false)
            callback?.invoke(false)
            return false
        }
        // Type 2 makes the dialog request the camera permission once the user agrees.
        showPermissionAuthDialog(activity, 2, callback)
        return false
    }

    fun checkStorageAndPrompt(activity: Activity, promptDialog: Boolean): Boolean {
        if (SessionUtils.hasStoragePermission(activity)) {
            SessionUtils.backupGuestInfo(activity)
            return true
        }
        // With promptDialog false the method returns true without storage access and without
        // making any request.
        if (promptDialog) {
            checkStoragePermission(activity)
            return false
        }
        return true
    }

    fun checkStoragePermission(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        val permissionDenied =
            KeyValueStore.getBoolean("permission_storage_denied_key", false)
        if (permissionDenied) {
            // This method does not test the current grant; checkStorageAndPrompt and
            // checkStoragePermissionWithCallback do that before calling it.
            showGoSettingDialog(activity, true)
            callback?.invoke(false)
            return
        }
        showPermissionAuthDialog(activity, 1, callback)
    }

    fun checkStoragePermissionWithCallback(activity: Activity, callback: (Boolean) -> Unit) {
        if (SessionUtils.hasStoragePermission(activity)) {
            SessionUtils.backupGuestInfo(activity)
            callback.invoke(true)
            return
        }
        checkStoragePermission(activity, callback)
    }

    // type: 1 storage, 2 camera, 3 record audio
    private fun showPermissionAuthDialog(activity: Activity, type: Int, callback: ((Boolean) -> Unit)?) {
        val dialog: Dialog = PermissionAuthDialog(activity, type) { granted ->
            if (granted) {
                // Any other type only reports false to the callback.
                when (type) {
                    1 -> requestStoragePermission(activity, callback)
                    2 -> requestCameraPermission(activity, callback)
                    3 -> requestRecordAudioPermissionWithCallback(activity, callback)
                    else -> callback?.invoke(false)
                }
            } else {
                // Declining the explanation saves no denial flag, so the next check shows this
                // dialog again.
                callback?.invoke(false)
            }
        }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    private fun showGoSettingDialog(activity: Activity, setting: Boolean, callback: ((Boolean) -> Unit)? = null) {
        showPermissionSettingDialog(activity, setting) { granted ->
            if (granted) openAppSettingsPage(activity)
            // The callback receives the dialog's answer whether or not the settings page was
            // opened.
            callback?.invoke(granted)
        }
    }

    private fun showPermissionSettingDialog(
        activity: Activity,
        storage: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        val title: String;
        val msg: String;
        // true selects the storage title and message (the resources ending in 1); false selects
        // the pair used for the camera and audio paths.
        if (storage) {
            title = ColorUtil2.getStringRes(R.string.photo_setting_tip_title1)
            msg = ColorUtil2.getStringRes(R.string.photo_setting_tip_content1)
        } else {
            title = ColorUtil2.getStringRes(R.string.photo_setting_tip_title)
            msg = ColorUtil2.getStringRes(R.string.photo_setting_tip_content)
        }
        val dialog: Dialog = PermissionSettingDialog(activity, title, msg) { callback?.invoke(it) }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    private fun openAppSettingsPage(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        // Request code 16 lets the activity identify the return from the settings page in its
        // result handling.
        activity.startActivityForResult(intent, 16)
    }

    fun checkDownloadCacheAndPrompt(activity: Activity): Boolean =
        checkStorageAndPrompt(activity, !BTApp.getInstances().getInitDownCacheResult())
}
