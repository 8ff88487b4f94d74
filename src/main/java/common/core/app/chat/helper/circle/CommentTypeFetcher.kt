/*
 * Suspends the caller until a checkShareStatus request finishes, then resumes with a result
 * string. The string is empty on a successful response, the server's message on a failed response,
 * or a fixed text on a stream error. The request map always has "type", plus either "commentUrl"
 * (when gameType is 3) or "id". Common GET params are added before the call, and callbacks run on
 * the Android main thread.
 */
package common.core.app.chat.helper.circle

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object CommentTypeFetcher {

    @SuppressLint("CheckResult")
    suspend fun fetchCommentType(id: String, gameType: Int) = suspendCancellableCoroutine<String> {
        val map = mutableMapOf<String, Any>("type" to gameType)
        // For gameType 3 the id argument is sent as a comment URL rather than an id.
        if (gameType == 3) {
            map["commentUrl"] = id
        } else {
            map["id"] = id
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(map)
        httpServer.checkShareStatus(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CommentFetchSuccess(it), CommentFetchError(it))
    }

    /**
     * An empty string means success, so callers must treat any non-empty result as an error text
     * to show.
     */
    class CommentFetchSuccess(
        val cont: CancellableContinuation<String>,
    ) : Consumer<BaseDataModel<*>> {
        override fun accept(response: BaseDataModel<*>) {
            if (response.isSuccess) {
                cont.resume("")
            } else {
                cont.resume(response.message)
            }
        }
    }

    class CommentFetchError(
        val cont: CancellableContinuation<String>,
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            cont.resume("该信息已失效")
        }
    }

}
