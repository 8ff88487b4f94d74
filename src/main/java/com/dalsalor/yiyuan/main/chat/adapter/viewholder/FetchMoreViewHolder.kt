/*
 * Row holder for fetching more items; it maps an integer state onto the binding's loading flag.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding

class FetchMoreViewHolder(fetchBinding: NimFetchMoreItemBinding) :
    BaseViewHolder(fetchBinding) {

    private val fetchBinding: NimFetchMoreItemBinding = fetchBinding

    fun setLoadingState(state: Int) {
        // Only state 1 shows loading; any other value, including 0, hides it.
        fetchBinding.setLoading(state == 1)
    }
}
