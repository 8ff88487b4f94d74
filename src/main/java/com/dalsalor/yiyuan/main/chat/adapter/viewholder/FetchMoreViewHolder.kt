package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding

class FetchMoreViewHolder(fetchBinding: NimFetchMoreItemBinding) :
    BaseViewHolder(fetchBinding) {

    var binding: NimFetchMoreItemBinding = fetchBinding

    /**
     * Only state 1 shows loading; every other value hides it.
     */
    fun setLoadingState(state: Int) {
        binding.isLoading = state == 1
    }
}
