/*
 * Callback contract for a gift being picked and then confirmed.
 */
package app.shared.core.module.gift.listener

import com.dalsalor.yiyuan.bean.gift.GiftEntity

interface GiftPickListener {
    fun onGiftPicked(gift: GiftEntity)

    fun onGiftConfirmed(gift: GiftEntity)
}
