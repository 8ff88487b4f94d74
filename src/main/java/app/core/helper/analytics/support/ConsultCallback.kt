/*
 * Request callback for the customer-service SDK. On success it opens the service screen for the
 * given context and consult source with a fixed title. Failures and exceptions are only logged, so
 * the user sees nothing happen.
 */
package app.core.helper.analytics.support

import android.content.Context
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import qsch.qtech.qtech.user.Logger2

class ConsultCallback(val context: Context, val source: ConsultSource) : RequestCallback<Void> {
    //跳转到客服页面
    override fun onSuccess(result: Void?) {
        Unicorn.openServiceActivity(context, "联系客服", source)
    }

    override fun onFailed(code: Int) {
        Logger2.log(ConsultCallback::class.java.simpleName, " onFailed code:$code")
    }

    override fun onException(exception: Throwable?) {
        Logger2.log(ConsultCallback::class.java.simpleName, " onException :" + exception!!.message)
    }


}
