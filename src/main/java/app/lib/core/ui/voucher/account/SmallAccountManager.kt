/*
 * Caches one game's small-account list in LiveData. requestSmallAccounts disposes of any request
 * in flight and tags the new one with a generation number. Reply callbacks take the object's lock
 * and apply only if that number is still current, so a newer request or clearSmallAccounts
 * discards stale replies. Values are posted, which means getAccountList can return the old list
 * until the main thread delivers the post.
 */
package app.lib.core.ui.voucher.account

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean

import qsch.qtech.qtech.user.RxResponseTransformers
import cloud.talrolor.common.user.report.ErrorReporter

import io.reactivex.disposables.Disposable

/**
 * 小号相关信息的缓存
 */
object SmallAccountManager {
    /** 保存缓存的小号相关信息 */
    private val liveAccounts = MutableLiveData<List<SmallAccountBean>>()
    private var disposable: Disposable? = null
    /** Incremented per request and on clear; replies from older requests are ignored. */
    private var requestGen = 0

    /** 获取小号相关缓存 */
    fun getSmallAccounts(): MutableLiveData<List<SmallAccountBean>> = liveAccounts

    @Synchronized
    fun requestSmallAccounts(gameId: Int) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["gameId"] = gameId
        RxResponseTransformers.disposeQuietly(disposable)
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(hashMap)
        // The captured gen lets each callback tell whether it is still the newest request.
        val gen = ++requestGen
        disposable = httpServer
            .getDefaultGameUsers(hashMap)
            .subscribe(
                { synchronized(this) { if (gen == requestGen) onLoadSuccess(it) } },
                { synchronized(this) { if (gen == requestGen) onLoadError(it) } })
    }

    @Synchronized
    fun clearSmallAccounts() {
        // Bumping the generation makes a reply that is already running drop its result, even after
        // disposal.
        requestGen++
        RxResponseTransformers.disposeQuietly(disposable)
        disposable = null
        liveAccounts.postValue(null)
    }

    fun getAccountList(): List<SmallAccountBean>? = liveAccounts.value

    fun getDefaultAccount(): SmallAccountBean? {
        return getAccountList()?.firstOrNull { it.defaultFlag == 1 }
    }

    /**
     * Changes the cached beans in place without posting, so observers are not notified. Every bean
     * whose account matches gets flag 1.
     */
    fun setDefaultAccount(bean: SmallAccountBean) {
        getAccountList()?.forEach {
            if (it.account == bean.account) {
                it.defaultFlag = 1
            } else {
                it.defaultFlag = 0
            }
        }
    }


    private fun onLoadSuccess(baseModel: BaseDataListModel<SmallAccountBean>) {
        disposable = null
        // If the reply is unsuccessful, the previous cached list is kept.
        if (baseModel.isSuccess()) {
            liveAccounts.postValue(baseModel.dataList)
        }
    }

    private fun onLoadError(error: Throwable) {
        disposable = null
        ErrorReporter.reportError(error)
    }
}
