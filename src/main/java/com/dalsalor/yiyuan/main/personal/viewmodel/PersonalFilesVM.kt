/*
 * Loads a user's medal summary and profile records as two independent requests keyed by openid.
 * Each request tracks one subscription in subscriptionMap that the next call disposes, and its
 * callbacks clear that subscription again. Results go to personalMedalData and personalFilesData
 * through postValue. Neither chain switches threads, so the callbacks run on whatever thread the
 * response arrives on.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import qsch.qtech.qtech.user.RxResponseTransformers

class PersonalFilesVM : BaseVM<PersonalFilesResult>() {
    companion object {
        private const val KEY_MEMBERS_LIST = "membersinfo/getmembersinforecordlist"
        private const val KEY_MEDAL_MAIN = "medal/getUserMedalMain"
    }

    val personalFilesData by lazy { MutableLiveData<PersonalFilesResult>() }
    val personalMedalData by lazy { MutableLiveData<TypeMedalListBean>() }

    fun loadMedals(openId: String) {
        val params = HashMap<String, Any>().apply {
            put("openid", openId)
        }
        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY_MEDAL_MAIN])
        val subscribe = BTApp.getInstances()
                .httpServer.getUserMedalMain(setGetParams(params))
                .subscribe({
                    onMedalLoaded(it)
                }, {
                    onMedalError(it)
                })
        // Stored so the next loadMedals call can dispose the request if it is still running.
        subscriptionMap[KEY_MEDAL_MAIN] = subscribe
    }

    private fun onMedalError(it: Throwable) {
        subscriptionMap[KEY_MEDAL_MAIN] = null
        // A failure posts an empty TypeMedalListBean, as a null result does below, so observers
        // receive a value on every outcome.
        personalMedalData.postValue(TypeMedalListBean())
    }

    private fun onMedalLoaded(it: TypeMedalListBean?) {
        subscriptionMap[KEY_MEDAL_MAIN] = null
        if (it != null) {
            personalMedalData.postValue(it)
        } else {
            personalMedalData.postValue(TypeMedalListBean())
        }
    }

    fun loadRecords(openId: String) {
        val params = HashMap<String, Any>().apply {
            put("openid", openId)
        }

        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY_MEMBERS_LIST])

        // This chain composes dataTransformer, which the medal chain does not, so onRecordsLoaded
        // receives a PersonalFilesResult.
        val subscribe = BTApp.getInstances()
                .httpServer.getMembersInfoRecords(setGetParams(params))
                .compose(RxResponseTransformers.dataTransformer())
                .subscribe({
                    onRecordsLoaded(it)
                }, {
                    onRecordsError(it)
                })

        subscriptionMap[KEY_MEMBERS_LIST] = subscribe
    }

    private fun onRecordsLoaded(it: PersonalFilesResult) {
        subscriptionMap[KEY_MEMBERS_LIST] = null
        personalFilesData.postValue(it)
    }

    private fun onRecordsError(it: Throwable) {
        // Only the slot is cleared. personalFilesData keeps its previous value and nothing is
        // reported to the user.
        subscriptionMap[KEY_MEMBERS_LIST] = null
    }
}
