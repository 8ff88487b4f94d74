/*
 * Function object that returns a new, empty nullable-Int LiveData on every call.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.MutableLiveData

object FollowMemberResultFactory : () -> MutableLiveData<Int?> {

    override fun invoke(): MutableLiveData<Int?> = MutableLiveData()
}
