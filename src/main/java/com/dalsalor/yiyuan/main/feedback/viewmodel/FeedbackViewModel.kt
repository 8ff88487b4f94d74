/*
 * Sends a user's feedback text to the server and publishes which dialog to show, plus the server's
 * reply, through LiveData. submitFeedback starts a coroutine in viewModelScope with a handler that
 * only prints failures. On a reply that has data and is not marked failed, it sets the dialog type
 * first and then the result, so both observers are updated in that order. The dialog type starts
 * at FEEDBACK until a reply arrives.
 */
package com.dalsalor.yiyuan.main.feedback.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.main.feedback.DialogType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    private val dialogType = MutableLiveData(DialogType.FEEDBACK)
    private val feedbackResult = MutableLiveData<GuessYouLikeFeedbackBean>()

    val dialogTypeLiveData: LiveData<DialogType>
        get() = dialogType

    val feedbackResultLiveData: LiveData<GuessYouLikeFeedbackBean>
        get() = feedbackResult

    fun submitFeedback(content: String) {
        // The handler only prints the exception, so a failed request does not crash the app and
        // leaves both LiveData values as they were.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler.Key)) {
            val map = arrayMapOf<String, Any>(
                "content" to content
            )
            val model = BTApp.instances.httpServerKt.suggestUserLikeTag(BasePresenter.buildPostBody(map))

            // A null reply or null data changes nothing.
            model?.data?.let {
                if(model.isFail) {
                    return@launch
                }

                // A voucher of 1 selects FEEDBACK_VOUCHER; any other value, for example 0, selects
                // FEEDBACK_RESULT.
                dialogType.value = if(it.voucher ==1) DialogType.FEEDBACK_VOUCHER else DialogType.FEEDBACK_RESULT
                feedbackResult.value = it
            }
        }
    }

    /**
     * Registered under the standard CoroutineExceptionHandler key, so the coroutine machinery
     * routes uncaught failures of the launched job here.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
