/*
 * Binds one member row of a group member list. The mode chooses what a tap does. In mode 2 the tap
 * returns the member to the passed activity as a result and finishes it; in any other mode it
 * records a room event and forwards the member to itemClickListener. bean.roleType then picks the
 * layout: the "全体成员" entry, the owner, a manager or a plain member. The rest of bind sets the
 * spacer, the official badge and the medal tags. setNameMarginStart is the helper every role
 * branch calls to place the nickname.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.norteria.webgame.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import common.core.app.chat.helper.circle.MedalTitleAdapter
import qsch.qtech.qtech.user.ColorUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.DimenUtils

class NimMemberViewHolder(var binding: NimItemGroupMemberBinding, var itemClickListener: ((MemberInfo) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is rebuilt on every bind because it captures this call's mode and
     * activity.
     */
    fun bind(bean: MemberInfo, mode: Int, activity: Activity?, visible: Boolean, isShowDivider: Boolean) {

        binding.setShowDivider(isShowDivider)

        binding.setMemberInfo(bean)
        if (mode == 2){

            binding.setListener(object: NimMemberListAdapter.OnMemberClickListener{
                override fun onMemberClick(info: MemberInfo?) {
                    // The "全体成员" entry is stopped with a toast once its aitAllCount is 0 or below.
                    // Other members, and a null info, go on to the result.
                    if (info != null && info.letter == "全体成员" && info.aitAllCount <= 0){
                        ToastUtils2.showToastWithContext(binding.root.context, binding.root.context.getString(com.welvezo.youxiaofugdtyz01.R.string.ait_limit_today))
                        return
                    }
                    val intent = Intent(activity, GamersCircleActivity::class.java)
                    intent.putExtra("userInfo", info)
                    // The chosen member goes back under the "userInfo" extra with result code
                    // 10001. Both calls are skipped when activity is null.
                    activity?.setResult(10001, intent)
                    activity?.finish()
                }

            })
        }else {
            binding.setListener(object: NimMemberListAdapter.OnMemberClickListener{
                override fun onMemberClick(info: MemberInfo?) {
                    // The room event is sent on every tap, even when info is null and no callback
                    // runs.
                    EventTracker.trackRoom(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                    if (info != null) {
                        itemClickListener?.invoke(info)
                    }
                }
            })
        }
        // Every branch sets the avatar, tvAitTimes and tvRoleName visibility and the name margin.
        // This keeps a recycled row's previous state from showing on the next member.
        when (bean.roleType) {

            TeamMemberType.Owner -> {
                // Only an Owner-typed entry whose letter is "全体成员" gets the count layout. It hides
                // the avatar, uses a wider 17dp name margin, and wraps the remaining count in a
                // font tag coloured from appColor; a count of 3 gives 剩余<font …>3</font>次.
                if (bean.letter == "全体成员") {
                    binding.avatar.visibility = View.GONE
                    setNameMarginStart(17)
                    binding.tvRoleName.visibility = View.GONE
                    binding.tvAitTimes.visibility = View.VISIBLE
                    binding.tvAitTimes.text = Html.fromHtml(
                        "剩余<font color='${
                            ColorUtils.colorToHex(
                                R.color.appColor
                            )
                        }'>${bean.aitAllCount}</font>次"
                    )
                } else {
                    binding.avatar.visibility = View.VISIBLE
                    setNameMarginStart(8)
                    binding.tvAitTimes.visibility = View.GONE
                    binding.tvRoleName.visibility = View.VISIBLE
                    binding.tvRoleName.text = "圈主"
                    binding.tvRoleName.background =
                        ContextCompat.getDrawable(
                            BTApp.getContext(),
                            com.welvezo.youxiaofugdtyz01.R.drawable.shape_gradient_ff6b6b_to_ffb736
                        )
                }
            }

            TeamMemberType.Manager -> {
                setNameMarginStart(8)
                binding.avatar.visibility = View.VISIBLE
                binding.tvAitTimes.visibility = View.GONE
                binding.tvRoleName.visibility =
                    if (bean.memberExtension?.managerType?.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvRoleName.text = bean.memberExtension?.managerType?.desc ?: ""
                binding.tvRoleName.background = bean.memberExtension?.managerType?.bgRes?.let {
                    ContextCompat.getDrawable(
                        BTApp.getContext(),
                        it
                    )
                }
            }

            else -> {
                setNameMarginStart(8)
                binding.tvAitTimes.visibility = View.GONE
                binding.avatar.visibility = View.VISIBLE
                binding.tvRoleName.visibility = View.GONE
            }
        }
        if (visible){
            binding.spaceView.visibility = View.VISIBLE
        }
        else{
            binding.spaceView.visibility = View.GONE
        }
        // The badge is shown whenever officialImg is not empty, but its image is loaded only when
        // activity is non-null.
        if (StringUtils2.isNotEmpty(bean.officialImg)) {
            binding.officialIcon.visibility = View.VISIBLE
            if (activity != null) {
                Glide.with(activity).load(bean.officialImg).into(binding.officialIcon)
            }
        } else {
            binding.officialIcon.visibility = View.GONE
        }
        // Medal tags are rebound only when nimUser is set. The extension map is read only if
        // nimUser is a NimUserInfo; otherwise null is parsed.
        bean.nimUser?.let {
            MedalTitleAdapter.bindTitles(binding.olLabelTag, it.account,
                MedalTitleAdapter.parseTitleList((it as? NimUserInfo)?.extensionMap), 2)
        }
    }

    /**
     * The margin changes only when the nickname's params are LinearLayout.LayoutParams; otherwise
     * the call does nothing. Assigning the params back makes the view lay out again with the new
     * margin.
     */
    fun setNameMarginStart(dp: Int) {
        if (binding.nicknameView.layoutParams is LinearLayout.LayoutParams) {
            val lp = binding.nicknameView.layoutParams as LinearLayout.LayoutParams
            lp.marginStart = DimenUtils.dp2px(dp)
            binding.nicknameView.layoutParams = lp
        }
    }
}
