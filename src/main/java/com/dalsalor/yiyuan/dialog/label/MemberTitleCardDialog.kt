/*
 * Shows a bottom-anchored card describing a member's identities, medals and follow state. The
 * companion's show() suspends on an Rx request for the member data, then either shows the dialog
 * with the result or toasts the failure message. onCreate binds the bean and builds the identity
 * list, spacing its items from the screen width. It then wires the header, close and follow clicks
 * and sets up medals. Identity and medal clicks open web pages with the member's openId appended
 * and report a click event, and the follow click toggles focusStatus through the view model.
 */
package com.dalsalor.yiyuan.dialog.label

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import app.core.common.callback.ProgressCallback
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.label.adapter.MemberTitleCardAdapter
import com.dalsalor.yiyuan.dialog.viewModel.MemberTitleViewModel
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.StartVipFragment
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import core.common.base.utils.UrlUtils
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

class MemberTitleCardDialog(
    val activity: Activity,
    val fromSource: Int,
    val info: MemberTitleBean
) : BaseFullScreenDialog<DialogMemberTitleCardBinding>(activity) {

  /**
   * Used only by onFocusClick to send the follow or unfollow request.
   */
  private val viewModel = MemberTitleViewModel()

  companion object {
    fun show(
      activity: Activity,
      userId: String? = null,
      accid: String? = null,
      tid: String? = null,
      fromSource: Int = 0
    ) {
      // When no scope is returned for the activity, nothing is launched, so no request is made and
      // no dialog or toast appears.
      ActivityUtils.scope(activity)?.launch {
        // A network error does not throw here; it comes back as a failed model, so control always
        // reaches one of the two branches below.
        val response = requestMemberTitle(userId, accid, tid)
        // 获取数据
        if (response.isSuccess) {
          MemberTitleCardDialog(activity, fromSource, response.data).show()
        } else {
          ToastUtils2.showToast(response.message)
        }
      }
    }

    @SuppressLint("CheckResult")
    private suspend fun requestMemberTitle(
      userId: String?,
      accid: String?,
      tid: String?
    ): BaseDataModel<MemberTitleBean> = suspendCancellableCoroutine { con ->
      val param = HashMap<String, Any>().apply {
        userId?.let { put("memberId", it) }
        accid?.let { put("accId", it) }
        tid?.let { put("tid", it) }
      }
      val httpServer = BTApp.getInstances().httpServer
      // The shared parameters go into the same map before the request is built from it.
      BasePresenter.addGetParams(param)
      httpServer.getMemberTitleDetail(param)
          .subscribe(
              { con.resume(it) },
              { con.resume(BaseDataModel.onFail(it.message)) }
          )
    }
  }


  /**
   * The layout is inflated from the dialog's own layoutInflater.
   */
  override fun createBinding(): DialogMemberTitleCardBinding {
    return DialogMemberTitleCardBinding.inflate(layoutInflater)
  }

  override fun getGravity(): Int = Gravity.BOTTOM


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 数据绑定
    binding.memberTitle = info
    // 打开个人主页
    binding.relativeRoot.setOnClickListener { onHeaderClick(it) }
    // 身份列表
    val adapter = MemberTitleCardAdapter(info.memberIdentityList) { it ->
      if (SessionUtils.ensureLogin(activity).not()) {
        return@MemberTitleCardAdapter
      }
      // After login, only types 0, 1, 2 and 4 react; any other type does nothing.
      when (it.type) {
        0, 1, 2, 4 -> {
          if (StringUtils2.isNotEmpty(it.jumpUrl)) {
            var jumpUrl = UrlUtils.urlAddArguments(it.jumpUrl, info.openId)
            WebActivity.jump(activity, jumpUrl, buildTrackData())
          }
          // A non-zero first value of formSource wins; null or 0 falls back to the dialog's
          // fromSource, e.g. formSource (3, …) reports 3.
          val fromSource = (info.formSource?.first ?: 0).let {
            if (it == 0) this@MemberTitleCardDialog.fromSource else it
          }
          // The click is tracked even when jumpUrl is empty and no page opens.
          EventTracker.trackMemberClick(Triple(fromSource, it.type, it.identityDesc))
        }
      }
    }
    // 图标横向间距
    val identityList = info.memberIdentityList
    val identityCount = identityList.size
    val screenWidth = DensityUtils.getScreenWidth(activity)

    var itemSpace = DimenUtils.dp2px(17)
    // With 1 or 3 items the free width is split into count+1 equal gaps: at 1080px and 98dp =
    // 294px, 3 items give (1080 − 882) / 4 = 49px and 1 item gives 393px, which centers it. Other
    // counts keep 17dp.
    if (identityCount == 1 || identityCount == 3) {
      val compat = screenWidth - DimenUtils.dp2px(98) * identityCount
      itemSpace = compat / (identityCount + 1)
    }
    // 身份列表
    binding.recyclerView.initLayoutManager(true)
    binding.recyclerView.adapter = adapter
    // The decoration reads the adapter's item count at layout time, not identityCount.
    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount <= 0) return

        val position = parent.getChildAdapterPosition(view)
        // Four or more items get no offset and rely on scrolling.
        when (itemCount) {
          1, 3 -> {
            outRect.set(itemSpace, 0, 0, 0)
          }
          2 -> {
            // Two items are centered as a pair: with itemSpace 51px, the first gets (1080 − 588 −
            // 51) / 2 = 220px and the second gets the 51px gap.
            val left = if (position == 0) {
              (screenWidth - DimenUtils.dp2px(98) * 2 - itemSpace) / 2
            } else {
              itemSpace
            }
            outRect.set(left, 0, 0, 0)
          }
        }
      }
    })
    // 关闭
    binding.constraintRoot.setOnClickListener { onCloseClick(it) }
    // 用户勋章
    setupMedals()

    // 打点
    EventTracker.trackPageView(fromSource, info)
  }

  /**
   * 用户勋章
   */
  private fun setupMedals() {
    // 勋章容器
    binding.rvUserMedal.isVisible = false
    // 勋章列表
    if (info.userMedalList.isNotEmpty()) {
      val adapter =
          MedalAdapter(info.userMedalList, DimenUtils.dp2px(22, activity), object : MedalAdapter.MedalClickCallback {
            override fun onMedalClick(position: Int, medal: UserMedal) {
              // 跳转勋章页
              var jumpUrl = UrlUtils.urlAddArguments(medal.jumpUrl, info.openId)
              WebActivity.jump(activity, jumpUrl)
              // 打点
              val fromSource = (info.formSource?.first ?: 0).let {
                if (it == 0) this@MemberTitleCardDialog.fromSource else it
              }
              EventTracker.trackMemberClick(Triple(fromSource, 5, medal.name))
            }
          })
      // 开启横向滚动
      binding.rvUserMedal.initLayoutManager(true)
      binding.rvUserMedal.adapter = adapter
      binding.rvUserMedal.isVisible = true
    }

    // 关注
    binding.linearContainer.setOnClickListener { onFocusClick(it) }
  }

  /** 关闭 */
  private fun onCloseClick(it: View) {
    dismiss()
  }

  /** 跳转到个人主页 */
  private fun onHeaderClick(it: View) {
    if (SessionUtils.ensureLogin(activity).not()) {
      return
    }
    // With an empty openId the header click does nothing and the dialog stays open.
    if (StringUtils2.isNotEmpty(info.openId)) {
      PersonalCenterActivity.launch(activity, info.openId)
      dismiss()
    }
  }

  /** 关注 */
  private fun onFocusClick(it: View) {
    if (SessionUtils.ensureLogin(activity).not()) {
      return
    }
    // This is the bean bound from info in onCreate, so later status updates are read from it.
    val memberTitle = binding.memberTitle ?: return
    // focusStatus 0-未关注 1-已关注
    val focusStatus = memberTitle.focusStatus.let { if (it == 0) 1 else 0 }
    // 关注
    if (focusStatus == 1) {
      EventTracker.trackFocus() // 关注打点
    } else {
      EventTracker.trackUnfocus() // 取消关注打点
    }
    viewModel.focusMember(memberTitle.openId, focusStatus, object : ProgressCallback {
      override fun onProgress(status: Int) {
        // 更新视图
        binding.memberTitle?.also {
          // The status reported back is written into the bound bean, and reassigning memberTitle
          // makes the binding refresh the follow view.
          it.focusStatus = status
          binding.memberTitle = it
        }
      }
    })
  }

  /**
   * Names this dialog and StartVipFragment as the source pair for the web page opened from an
   * identity click.
   */
  private fun buildTrackData(): TrackData {
    return TrackData.createTrackData(
        MemberTitleCardDialog::class.java.simpleName,
        StartVipFragment::class.java.simpleName
    )
  }
}
