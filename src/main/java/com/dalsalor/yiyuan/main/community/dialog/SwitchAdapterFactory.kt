/*
 * A function object that builds a new RewardTypeSwitchAdapter each time it is invoked.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter

object SwitchAdapterFactory: () -> RewardTypeSwitchAdapter {
    override fun invoke(): RewardTypeSwitchAdapter {
        return RewardTypeSwitchAdapter()
    }
}
