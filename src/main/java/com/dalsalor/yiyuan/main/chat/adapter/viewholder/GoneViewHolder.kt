/*
 * Holder with no behaviour of its own beyond the binding given to BaseViewHolder.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimGoneItemBinding

class GoneViewHolder(nimGoneItemBinding: NimGoneItemBinding) :
    BaseViewHolder(nimGoneItemBinding)
