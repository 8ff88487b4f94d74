/*
 * Shows a card whose texts follow the current user. onCreateView inflates the binding, makes the
 * card open the money-card screen through MyFragment, and observes the user LiveData for the
 * view's lifetime. Each value goes to updateCardStatus. That method writes purchase prompts for a
 * null user; otherwise it sets the tip text, colour and background from investCardUserStatus, or
 * swaps the tip for the logo.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBinding
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

class MoneyCardFragment : BTBaseFragment(){
    /**
     * Nullable and public; updateCardStatus returns early while it is null.
     */
    var binding: FragmentMoneyCardBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoneyCardBinding.inflate(inflater,container,false)
        binding?.contentLayout?.setOnClickListener{
            MyFragment.openMoneyCard(requireActivity())
        }
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            updateCardStatus(it)

        }
        return binding?.root
    }
    @SuppressLint("ResourceAsColor")
    fun updateCardStatus(userData: UserData?) {
        if(binding==null) return
        // There is no return here, but the status read below is null for a null user, so the
        // method ends with these prompts in place.
        if (userData == null) {
            binding?.actionText?.text = ColorUtil2.getStringRes(R.string.get_max_money)
            binding?.tipText?.text = "立即抢购"
        }
        // Without a status object nothing below runs, and the views keep their current texts and
        // visibility.
        val investCardUserStatus=userData?.investCardUserStatus?:return
        // By default the tip is shown and the logo hidden; only status 1 with todayReceiveStatus 2
        // reverses this.
        binding?.tipText?.visibility = View.VISIBLE
        binding?.logoImage?.visibility = View.GONE
        // Statuses 0 and 2 style the tip the same way, and status 1 depends on todayReceiveStatus.
        // Any other status keeps the tip's current text and style.
        if (investCardUserStatus.status == 0 || investCardUserStatus.status ==2) {
            binding?.tipText?.text = investCardUserStatus.todayTips
            binding?.tipText?.setTextColor(
                ContextCompat.getColor(
                    BTApp.context,
                    R.color.color_open_card_tip
                )
            )
            binding?.tipText?.setBackgroundResource(R.drawable.bg_gdfsg)
        }
        if (investCardUserStatus.status == 1) {

            if (investCardUserStatus.todayReceiveStatus == 1) {
                binding?.tipText?.text = investCardUserStatus.todayTips
                binding?.tipText?.setTextColor(
                    ColorUtil2.getColorValue(
                        R.color.color_open_card_tip
                    )
                )
                binding?.tipText?.setBackgroundResource(R.drawable.bg_gdfsg)

            }
            if (investCardUserStatus.todayReceiveStatus == 2) {
                binding?.tipText?.text = investCardUserStatus.todayTips
                // The tip is still filled and styled while hidden, so its content is ready for a
                // later update.
                binding?.tipText?.visibility = View.GONE
                binding?.logoImage?.visibility = View.VISIBLE
                binding?.tipText?.setTextColor(
                    ColorUtil2.getColorValue(
                        R.color.color_open_card_tip
                    )
                )
                binding?.tipText?.setBackgroundResource(R.drawable.bg_gdfsg)

            }

        }
        // Runs for every non-null status, including values not matched above.
        binding?.actionText?.text = investCardUserStatus.receivedPtbTips
    }
}
