/*
 * Binds a welfare card. It sets the data-binding bean, then picks one of seven background images
 * from the adapter position. After layout, it lowers the content text's maxLines so only whole
 * lines that fit the measured height are shown. Backgrounds therefore repeat every seven items.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding
import com.welvezo.youxiaofugdtyz01.R

class GameInfoOnlineWelfareViewHolder(val binding: LayoutGameInfoNewOnlineWelfareItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: WelfareContent, position: Int, gameId: String, gameName: String) {

        binding.bean = bean

        adjustMaxLinesLater()

        // Example: position 9 gives 9 % 7 = 2, which selects game_info_welfare_bg_img_3. Positions
        // 2, 9 and 16 share that background.
        when (position % 7) {
            0 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_1)
            1 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_2)
            2 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_3)
            3 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_4)
            4 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_5)
            5 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_6)
            6 -> binding.layoutWelfare.setBackgroundResource(R.drawable.game_info_welfare_bg_img_7)
        }

    }

    private fun adjustMaxLinesLater() {
        // Posted so the check runs after layout, when lineCount and measuredHeight hold real
        // values instead of those from bind time.
        binding.tvContent.post {
            if (binding.tvContent.lineCount * binding.tvContent.lineHeight > binding.tvContent.measuredHeight) {
                // Example: measured height 100px with line height 30px gives maxLines 100 / 30 =
                // 3, cutting off the partial fourth line. Text that already fits is left
                // unchanged.
                binding.tvContent.maxLines = binding.tvContent.measuredHeight / binding.tvContent.lineHeight
            }
        }
    }
}
