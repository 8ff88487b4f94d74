/*
 * Checks whether this install carries one exact spread-channel value and, at most once per app
 * version, uploads the installed APK with device and channel details to the server. load decides
 * eligibility from the stored channel string and the last uploaded version code. save takes that
 * Boolean, waits for the resumed lifecycle plus 40 seconds, asks the server whether an upload is
 * wanted, uploads the APK, posts a channel record and stores the version code. save returns false
 * on every path.
 */
package com.dalsalor.yiyuan.main.home.task

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.UUIDManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bytedance.hume.readapk.HumeSDK
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lib.channel.sdk.reader.ChannelHelper
import qsch.qtech.sq.analytics.ZipCommentUtil
import app.lib.core.http.RetrofitClient
import app.common.base.action.ScopedAction
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.Logger2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadSpreadChannelTask(private val context: Context) : ScopedAction<Boolean> {

    private val tag = UploadSpreadChannelTask::class.java.simpleName

    /**
     * Returns true only when the channel equals the exact literal below and the stored version
     * differs from BTApp.versionCode; for example, versionCode 12 with a stored 11 gives true,
     * while a stored 12 gives false.
     */
    override suspend fun load(scope: LifecycleCoroutineScope): Boolean {
        val channel = ChannelManager.getInstance().channel
        val uploadedVersion = KeyValueStore.getInt3("key_upload_spread_channel_version")
        //确保渠道包只上传一次（安装成功后一个版本只上传一次渠道包版本）
        val checkSpreadChannelApkVersion = channel == "{\"spreadChannel\":\"XF-doudibao_1122\"}"
                && BTApp.versionCode != uploadedVersion

        return checkSpreadChannelApkVersion
    }

    override suspend fun save(scope: LifecycleCoroutineScope, param: Boolean?): Boolean {
        // A param of null or false, for example a false result from load, ends the task at once.
        if (param != true) {
            Logger2.log(tag, "渠道上传检测已终止！")
            return false
        }

        Logger2.log(tag, "渠道包上传准备中！")

        // launchWhenResumed runs this block only while the lifecycle is at least resumed, and
        // job.join below makes save wait for the whole upload flow.
        val job = scope.launchWhenResumed {
            withContext(Dispatchers.Main) {}
            //等待40秒后再开始上传
            delay(40000L)
            // Suspends the outer block until the inner launch resumes the continuation; each exit
            // path of the try resumes it once.
            suspendCancellableCoroutine<Unit> { continuation ->
                val exceptionHandler = object: AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        exception.printStackTrace()
                        continuation.resume(Unit)
                    }
                }

                // Launched in the scope of the enclosing launchWhenResumed block, so cancelling
                // that job also cancels this upload.
                launch(exceptionHandler) {
                    Logger2.log(tag, "渠道包上传开始！")
                    try {
                        //原apk包
                        val apkFile = File(ZipCommentUtil.getApkPath(context))
                        // Continues only when the server answers with code 0; a null response or
                        // any other code stops here without saving the version.
                        val checkUploadApk = checkUploadApk()
                        if (!checkUploadApk) {//接口校验是否需要上传
                            Logger2.log(tag, "渠道包上传已终止！")
                            continuation.resume(Unit)
                            return@launch
                        }
                        //上传渠道包
                        val apkUrl = uploadFile(apkFile)
                        // A missing response or an empty URL leaves the version key unsaved, so a
                        // later run can try the upload again.
                        if (apkUrl.isNullOrEmpty()) {
                            continuation.resume(Unit)
                            return@launch
                        }

                        var spreadChannel = readSpreadChannel(apkFile)
                        //保存渠道包
                        saveSpreadChannel(spreadChannel, apkUrl)
                        //保存渠道包版本（一个apk包上传一次）
                        KeyValueStore.saveInt("key_upload_spread_channel_version", BTApp.versionCode)
                        // The version is saved only after the record post returns; if that post
                        // throws, the catch below runs and the version stays unsaved.
                        continuation.resume(Unit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger2.log(tag, "渠道包上传异常已终止！=$Unit")
                        continuation.resume(Unit)
                    }
                }
            }
        }

        // If the lifecycle is destroyed first, launchWhenResumed cancels the job and join returns.
        job.join()

        return false
    }

    private suspend fun saveSpreadChannel(spreadChannel: String, apkUrl: String) {
        // Sends the package, device fields, guest id, channel JSON and uploaded URL in a single
        // post body, then logs the same map.
        var logMap = mapOf<String, String>(
            "packageName" to AppUtils.getPackageName(),
            "deviceBrand" to Build.BRAND,
            "model" to Build.MODEL,
            "androidVersion" to Build.VERSION.RELEASE,
            "guestid" to UUIDManager.getInstance().uuid,
            "spreadChannel" to spreadChannel,
            "apkUrl" to apkUrl
        )
        BTApp.getInstances().getHttpServerKt()
            .saveAppNotSpreadChannelRecord(BasePresenter.buildPostBody(logMap))
        Logger2.log(tag, logMap.toString())
    }

    private suspend fun readSpreadChannel(apkFile: File): String {
        return withContext(Dispatchers.IO) {
            val gdtChannel = ChannelReaderUtil.getChannel(BTApp.getContext())
            val kuaishouChannel = ChannelHelper.getChannel(BTApp.getContext())
            val toutiaoChannel = HumeSDK.getChannel(BTApp.getContext())
            val zipCommentChannel = ZipCommentUtil.getZipComment(apkFile.absolutePath)
            // Each missing channel becomes an empty string, so the JSON always carries the same
            // four keys.
            val map = mapOf(
                    "spreadChannel-广点通" to (gdtChannel ?: ""),
                    "spreadChannel-快手" to (kuaishouChannel ?: ""),
                    "spreadChannel-头条" to (toutiaoChannel ?: ""),
                    "spreadChannel-其他" to (zipCommentChannel ?: "")
            )

            GsonUtils.toJsonString(map)
        }
    }

    /**
     * 渠道包上传
     */
    private suspend fun uploadFile(file: File): String? {

        val requestBody = createApkRequestBody(file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val uploadApi = RetrofitClient.createHttpService(300000L)
        // A null upload result yields null, which save treats as a failed upload.
        val uploadApkResultBean = uploadApi.uploadApk(filePart) ?: return null
        Logger2.log(tag, "渠道包上传完成 code=${uploadApkResultBean.code},msg=${uploadApkResultBean.message},apkUrl=${uploadApkResultBean.data?.apkUrl}")
        return uploadApkResultBean.data?.apkUrl
    }

    private fun createApkRequestBody(file: File): RequestBody {
        // toMediaTypeOrNull gives null if the string cannot be parsed, and asRequestBody then
        // sends the file without a content type.
        val mediaType = "text/x-markdown; charset=utf-8".toMediaTypeOrNull()
        return file.asRequestBody(mediaType)
    }

    private suspend fun checkUploadApk(): Boolean {
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        // addGetParams fills the map, which is copied into a HashMap for the check call.
        var map: MutableMap<String, Any?>? = mutableMapOf()
        BasePresenter.addGetParams(map)
        val dataModel = httpServerKt.checkUploadApk(map?.let { HashMap<String?, Any?>(it) })
        Logger2.log(tag, "服务端渠道上传检测状态 code=${dataModel?.code}")
        // A null model or any code other than 0 counts as no upload needed.
        return dataModel?.code == 0
    }
}
