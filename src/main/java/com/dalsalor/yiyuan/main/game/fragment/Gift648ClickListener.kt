package com.dalsalor.yiyuan.main.game.fragment

import android.app.Dialog
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import qsch.qtech.qtech.user.SessionUtils
import app.core.logic.web.ViewClickUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * 点击648说明点击事件
 */
class Gift648ClickListener(
  private val targetView: View,
  private val intervalMillis: Long,
  private val binding: FragmentGameInfoBinding,
  private val fragment: GameInfoFragment
) : View.OnClickListener {
  @Instrumented override fun onClick(v: View) {
    VdsAgent.onClick(this, v)
    val currClick = System.currentTimeMillis()
    val lastClickTime: Long = ViewClickUtils.getLastClickTime(targetView)
    // Taps within intervalMillis of the last one are ignored, but Checkable views always pass.
    if (currClick - lastClickTime > intervalMillis || targetView is Checkable) {
      ViewClickUtils.setLastClickTime(targetView, currClick)
      (targetView as TextView).let {
        // Nothing happens without welfare data. The login check then stops the click if the user
        // is not logged in.
        binding.gameInfoItem.exclusiveWelfare.data?.let { welfareBean ->
          if (!SessionUtils.ensureLogin(fragment.requireActivity())) return
          // Status 1 runs the draw path, and 2 and 3 open the gift page. Any other value is
          // ignored.
          when(welfareBean.canDrawstatus){
            1  -> {
              //判断是否已经绑定过手机号
              UserManager.getInstanceHolder().getUserData()?.let { userInfo ->
                if (userInfo.bindPhone()){
                  // With a bound phone, refreshing game info is the only action taken here.
                  fragment.gameInfoVm.refreshGameInfo(fragment.gameId)
                }else{
                  //没有绑定过手机号，需要绑定手机号后进行抽奖
                  val dialog: Dialog = CommonTwoOptionDialog(
                    fragment.requireActivity(), "绑定手机", "请先完成绑定手机号", "我再想想",
                    "前往绑定", BindPhoneDialogCallback(fragment) )
                  dialog.show()
                  VdsAgent.showDialog(dialog)
                }
              }
              // The draw event is tracked whether or not the phone is bound, and even when there
              // is no user data.
              fragment.gameInfo?.let {
                EventTracker.trackGift648Draw(fragment.gameId, it.gameName)
              }
            }
            2,3 -> {
              //传递礼包id跳转
              GiftMainActivity.launch(fragment.requireActivity(),welfareBean.giftId)
              // Navigation happens regardless. Success is tracked only when game info is present.
              fragment.gameInfo?.let {
                EventTracker.trackGift648Success(fragment.gameId, it.gameName)
              }
            }
          }
        }
      }
    }
  }
}
