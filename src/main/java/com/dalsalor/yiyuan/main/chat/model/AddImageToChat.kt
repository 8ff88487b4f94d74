/*
 * Turns an image chat attachment into an emoji. It downloads the original-size image through Glide
 * on the IO dispatcher and drops it if it is missing or larger than 3 MiB. It then uploads the
 * file through the view model and, on success, deletes the local copy and adds the returned first
 * entry together with the attachment URL. Every path that returns normally dismisses the
 * full-screen loading dialog.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qsch.qtech.qtech.user.FileUtils
import qsch.qtech.sq.analytics.ToastUtils2
import java.io.File
import java.util.concurrent.ExecutionException

suspend fun ChartReceiverModel.addImageToChat(message: MsgAttachment) {

    val file = withContext(Dispatchers.IO){

        // A failed Glide request surfaces as an ExecutionException; it becomes null and ends the
        // IO block with null.
        var cacheFile = try {
            Glide.with(fragment)
            .load((message as ImageAttachment).url)
            .downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get()
        } catch (e: ExecutionException) {
            null
        } ?: return@withContext null
        val file =
            if(!cacheFile.exists()){
                null
            }else{
                when{
                    // The limit is 3 × 1024 × 1024 = 3,145,728 bytes, so a 3,145,729-byte file is
                    // rejected.
                    cacheFile.length()>1024L*1024L*3L ->{
                        // The toast switches to Main because this block runs on IO.
                        withContext(Dispatchers.Main) {
                            ToastUtils2.showToast("图片超过3M，添加失败")
                        }
                        null
                    }
                    else -> cacheFile
                }
            }
        return@withContext file

    }
    if (file==null){

        LoadingFullDialogHelper.getInstance().dismissLoading()
        return
    }
    if (file!=null && file!!.isFile && file.length()>0){
        val imageData = viewModel.uploadImage(file.absolutePath, (message as ImageAttachment).extension)
        if (imageData != null && imageData.isSuccess()){
            FileUtils.deleteFile(file!!)
            // Only the first element of dataList is used, and it is cast to String.
            viewModel.addEmoji(imageData.dataList[0] as String,(message as ImageAttachment).url)
        }else{
            ToastUtils2.showToast(imageData?.message)
        }
        LoadingFullDialogHelper.getInstance().dismissLoading()

    }else{
        LoadingFullDialogHelper.getInstance().dismissLoading()
    }


}
