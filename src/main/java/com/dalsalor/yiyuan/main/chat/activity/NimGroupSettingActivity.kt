/*
 * Settings screen for an IM team chat. It shows the group's details, a short member preview and
 * the member total, and offers actions to leave the group, clear the history, open the rules link,
 * edit the nickname and toggle the no-disturb and question switches. Group details reach the
 * screen through the view model's LiveData into groupObserver, which fills the binding and
 * groupDetail. Members load in a lifecycle coroutine through session. Handlers write through
 * NimManager, DisturbHelper and QuestionHelper, and they post EventBus tags so that other screens
 * react. session and sessionType are set in initViewProperty, and the action, loading and resume
 * code all use them.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.CommunityRule
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.nim.NimClearRecordDialog
import com.dalsalor.yiyuan.dialog.nim.NimLeaveRoomDialog
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberHorizontalAdapter
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import qsch.qtech.qtech.try_.qtech.ChatRepository
import app.common.core.im.team.TeamMemberInfo
import qsch.qtech.qtech.user.SessionUtils
import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit
import qsch.qtech.sq.analytics.ToastUtils2

class NimGroupSettingActivity : BaseActivity() {
    lateinit var binding: NimActivityGroupSettingBinding
    lateinit var viewModel: NimGroupDetailViewModel
    lateinit var memberAdapter: NimMemberHorizontalAdapter
    /**
     * Built from sessionType in initViewProperty and passed to quitTeam, clearHistory and
     * loadTeamMembers, so it is null until that method has run.
     */
    var session: ChatRepository? = null
    /**
     * Starts as the Team value and is replaced by the "session_type" extra. It is converted by
     * MessageRepositoryFactory.toSessionType for clearHistory and forwarded unchanged to the
     * member screen.
     */
    var sessionType = SessionTypeEnum.Team.value
    /**
     * Stays null until the view model delivers a detail. Handlers and trackers therefore check it,
     * sending null id and name, or skipping navigation, before it arrives.
     */
    var groupDetail: NinGroupDetailBean? = null
    /**
     * Read from the GROUP_INFO extra. Only the rules click uses it, and that click does nothing
     * while it is null.
     */
    var groupInfo: EnterChartBean.DataList? = null
    /**
     * Size of the full team member list, not of the capped preview, so the count text can exceed
     * the number of avatars shown.
     */
    var memberCount = 0
    /**
     * The same list instance is handed to the adapter in initViewProperty and again to setItems.
     * It is filled with at most five entries.
     */
    val members: MutableList<GroupNimUserInfo> = ArrayList<GroupNimUserInfo>()

    /**
     * The binding is inflated and set, and groupInfo read, before super.onCreate. The page-show
     * tracking and room params use NimManager's current roomId and roomName, not the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = NimActivityGroupSettingBinding.inflate(this.getLayoutInflater())
        setContentView(binding.getRoot())
        EventTracker.trackGroupPageShow(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        PageParamsUtils.instance.setRoomParams(
            this,
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
        // Null when start was given a null groupInfo or the extra is missing.
        groupInfo = getIntent()?.getParcelableExtra<EnterChartBean.DataList?>(GROUP_INFO)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    /**
     * Builds a new TrackData from the list track builder on each call, with no fields set here.
     * The rules click passes it to JumpKit.
     */
    fun trackData(): TrackData? {
        return TrackData.newListTrackBuilder().build()
    }

    /**
     * EventBus subscriber on the main thread for the "nim_clear_record" tag. It only records
     * tracking, with the group id and name (null before groupDetail loads) and the posted string
     * as the third argument.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_clear_record")
    private fun clearRecord(tag: String?) {
        EventTracker.trackClearRecord(
            if (groupDetail == null) null else groupDetail!!.id,
            if (groupDetail == null) null else groupDetail!!.name,
            tag
        )
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initViewProperty() {
        // Falls back to the current sessionType when the extra is absent. The repository must
        // exist before the handlers and the coroutine below read session.
        sessionType = getIntent().getIntExtra("session_type", sessionType)
        session = MessageRepositoryFactory.create(sessionType)

        // 成员列表
        binding.memberList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
            false))
        memberAdapter = NimMemberHorizontalAdapter(members, this)
        binding.memberList.setAdapter(memberAdapter)
        // The observer routes each delivered detail into groupObserver. The fetch runs only when
        // NimManager has a teamId; otherwise groupDetail stays null.
        viewModel = ViewModelProvider(this)[NimGroupDetailViewModel::class.java]
        viewModel.getNoticeLiveData().observe(this, this.groupObserver())
        NimManager.getInstance().teamId?.let { viewModel.fetchRoomDetail(it) }

        // 查看全部成员
        binding.rootLayout.setOnClickListener { onMembersClick(this) }
        // A member item tap opens the member screen only once groupDetail has loaded. Earlier taps
        // are ignored.
        memberAdapter.setOnItemClickListener(object : NimMemberHorizontalAdapter.OnItemClickListener2 {
            override fun onItemClick() {
                if (groupDetail != null) NimGroupMemberActivity.start(
                    this@NimGroupSettingActivity, 1, groupDetail!!.id.toString(),
                    groupDetail!!.name, sessionType
                )
            }
        })
        // 退出圈子
        var loading: Boolean = false
        // loading and dialog are locals captured by the listener, so they persist across its
        // clicks. The dialog is created on the first accepted click and reused after that.
        var dialog: NimLeaveRoomDialog? = null
        binding.quitGroupText.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View?) {
                val clickTime: Long = System.currentTimeMillis()
                // Debounce kept on the view's lastClickTime. A tap counts only if more than 800 ms
                // have passed since the last accepted tap, or always if the view is Checkable. For
                // example, with taps at 1000, 1500 and 1900 ms, the second is dropped (500 ≤ 800)
                // and the third passes (900 > 800), because only accepted taps update the stored
                // time.
                if (clickTime - this@NimGroupSettingActivity.binding.quitGroupText.lastClickTime > 800L
                    || this@NimGroupSettingActivity.binding.quitGroupText is Checkable
                ) {
                    this@NimGroupSettingActivity.binding.quitGroupText.lastClickTime = clickTime
                    // While a quit request is pending, further taps show a toast instead of
                    // reopening the dialog.
                    if (loading) {
                        ToastUtils2.showToastWithContext(this@NimGroupSettingActivity, "正在退出圈子...")
                    } else {
                        if (dialog == null) {
                            dialog = NimLeaveRoomDialog(this@NimGroupSettingActivity,
                                object : OKDialog.OkListener {
                                    override fun onConfirm() {
                                        val teamId: String? =
                                            NimManager.getInstance().teamId
                                        // With no teamId the confirmation does nothing and loading
                                        // stays false.
                                        if (teamId != null) {
                                            NimManager.getInstance().quitTeam(
                                                session,
                                                teamId,
                                                object : RequestCallback<Void?> {
                                                    // Records outcome "1", posts the teamId under two
                                                    // tags so that listeners can drop the room, then
                                                    // finishes. loading is not reset because the screen
                                                    // closes.
                                                    override fun onSuccess(param: Void?) {
                                                        ToastUtils2.showToastWithContext(
                                                            this@NimGroupSettingActivity,
                                                            "退出圈子成功"
                                                        )
                                                        EventTracker.trackLeaveGroup(
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.id,
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.name,
                                                            "1"
                                                        )
                                                        EventBus.getDefault().post(teamId, "nim_leave_room")
                                                        EventBus.getDefault().post(teamId, "notify_remove_room")
                                                        finish()
                                                    }

                                                    // Clears loading so that the user can retry. Only
                                                    // code 802 produces a toast, the one saying the
                                                    // owner cannot leave directly; other codes are only
                                                    // tracked with outcome "2".
                                                    override fun onFailed(code: Int) {
                                                        loading = false
                                                        if (code == 802) {
                                                            ToastUtils2.showToastWithContext(
                                                                this@NimGroupSettingActivity,
                                                                "圈主不能直接退群"
                                                            )
                                                        }
                                                        EventTracker.trackLeaveGroup(
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.id,
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.name,
                                                            "2"
                                                        )
                                                    }

                                                    // An exception is handled like a failure: loading is
                                                    // cleared and outcome "2" is tracked, with no toast.
                                                    override fun onException(exception: Throwable) {
                                                        loading = false
                                                        EventTracker.trackLeaveGroup(
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.id,
                                                            if (this@NimGroupSettingActivity.groupDetail == null) null else this@NimGroupSettingActivity.groupDetail!!.name,
                                                            "2"
                                                        )
                                                    }
                                                })
                                            // Set after quitTeam is called. From then on it blocks
                                            // the dialog until a failure or exception callback
                                            // clears it.
                                            loading = true
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                },
                                "是否确定退出该圈子?",
                                "退出后您将无法收到圈子内的消息或参与圈子内活动"
                            )
                        }
                        // Copied to a local val because the captured var dialog cannot be
                        // smart-cast to non-null.
                        val leaveDialog = dialog
                        if (leaveDialog != null) {
                            leaveDialog.show()
                            VdsAgent.showDialog(leaveDialog)
                        }
                    }
                }
            }
        })
        // 清空聊天记录
        binding.groupNameText.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View?) {
                val clickTime: Long = System.currentTimeMillis()
                // Same 800 ms debounce as the leave button, kept on this view's own lastClickTime.
                if (clickTime - this@NimGroupSettingActivity.binding.groupNameText.lastClickTime > 800L
                    || this@NimGroupSettingActivity.binding.groupNameText is Checkable
                ) {
                    this@NimGroupSettingActivity.binding.groupNameText.lastClickTime = clickTime
                    // Unlike the leave dialog, a new clear dialog is created on every accepted
                    // click.
                    val dialog = NimClearRecordDialog(
                        this@NimGroupSettingActivity,
                        object : OKDialog.OkListener {
                            override fun onConfirm() {
                                val teamId: String? =
                                    NimManager.getInstance().teamId
                                if (teamId != null) {
                                    // Clears the history for the current teamId, with the int
                                    // sessionType converted to the SDK's session type. Nothing
                                    // happens without a teamId.
                                    NimManager.getInstance().clearHistory(
                                        session,
                                        teamId,
                                        MessageRepositoryFactory.toSessionType(sessionType)
                                    )
                                }
                            }

                            override fun onCancel() {
                            }
                        },
                        "是否清空群聊记录?"
                    )
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
            }
        })
        // 圈子规则
        binding.nimRuleLayout.setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View?) {
                val clickTime: Long = System.currentTimeMillis()
                // Same 800 ms debounce, kept on the rules layout.
                if (clickTime - this@NimGroupSettingActivity.binding.nimRuleLayout.lastClickTime > 800L
                    || this@NimGroupSettingActivity.binding.nimRuleLayout is Checkable
                ) {
                    this@NimGroupSettingActivity.binding.nimRuleLayout.lastClickTime = clickTime
                    // No link opens and no tracking fires unless both groupInfo and its
                    // communityRule are present.
                    if (groupInfo != null) {
                        val rule: CommunityRule? = groupInfo!!.communityRule
                        if (rule != null) {
                            // Opens the rule's link according to its jumpType, passing 0 and a
                            // fresh trackData().
                            JumpKit.openLinkTypeDirect(
                                this@NimGroupSettingActivity, rule.jumpType, rule.jumpLink, 0,
                                trackData()
                            )
                            if (groupInfo != null) {
                                // The rule id falls back to an empty string when the rule has
                                // none.
                                val ruleId: String =
                                    groupInfo!!.communityRule?.ruleId ?: ""
                                EventTracker.trackCommunityRuleClick(
                                    ruleId,
                                    groupInfo!!.communityId, groupInfo!!.gameId.toString(),
                                    groupInfo!!.circleId
                                )
                            }
                        }
                    }
                }
            }
        })

        // 群昵称
        binding.groupNickLayout.setOnClickListener {
            // Passes the currently displayed nickname as the starting value. onResume re-reads it
            // when this screen returns to the front.
            startActivity(Intent(this, GroupNickSettingActivity::class.java)
                .putExtra(GroupNickSettingActivity.TID, NimManager.getInstance().teamId)
                .putExtra(GroupNickSettingActivity.IM_ID, NimManager.getInstance().roomId)
                .putExtra(GroupNickSettingActivity.IM_NAME, NimManager.getInstance().roomName)
                .putExtra(GroupNickSettingActivity.NICK_NAME, binding.groupNickText.text.toString()))
        }

        // 是否开启消息免打扰
        setupDisturbSwitch()

        // 是否开启问题入口
        setupQuestionViews()

        // 加载群成员, 最多展示5人
        lifecycleScope.launch {
            // Both loads are suspend calls, so the adapter and count update only after both
            // finish. Members without an entry in nameMap are skipped and do not count toward the
            // five, while memberCount counts every member. For example, with 8 members where the
            // 3rd lacks user info, the preview holds members 1, 2, 4, 5 and 6, and the text reads
            // 共8人.
            val nameMap: Map<String, NimUserInfo> =
                GroupMemberViewUtil.getInstance().loadAllUserInfo()
            val list: List<TeamMemberInfo>? =
                GroupMemberViewUtil.getInstance().loadTeamMembers(session)
            // A null list leaves memberCount at 0 and members empty, but the adapter and count
            // text are still updated.
            if (list != null) {
                memberCount = list.size
                for (i in list.indices) {
                    val member: TeamMemberInfo = list.get(i)
                    val userInfo: NimUserInfo? = nameMap.get(member.account)
                    if (userInfo != null) members.add(
                        GroupNimUserInfo(
                            member.teamNick ?: "", userInfo
                        )
                    )
                    // Stops the loop once the preview holds five entries.
                    if (members.size == 5) break
                }
            }
            // The decoration is added once, after the items are set.
            memberAdapter.setItems(members)
            memberAdapter.addDecoration(binding.memberList)
            binding.memberCountText.setText("共" + memberCount + "人")
        }
    }

    /**
     * Runs on every return to the screen, so a nickname changed on the nickname screen shows up
     * here.
     */
    override fun onResume() {
        super.onResume()
        // 群昵称：每次回到本页都重新读（改过昵称后显示新的）
        lifecycleScope.launch {
            // Looks for the team member whose account matches the logged-in account. If the load
            // returns null or no member matches, the text is set to null.
            binding.groupNickText.text = GroupMemberViewUtil.getInstance().loadTeamMembers(session)
                ?.firstOrNull { it.account == NimManager.getInstance().account }?.teamNick
        }
    }

    @SuppressLint("LogNotTimber")
    fun setupDisturbSwitch() {
        // Account and teamId are read once here and captured by the listener below, so later
        // changes in NimManager do not reach it.
        val account: String? = NimManager.getInstance().account
        val teamId: String? = NimManager.getInstance().teamId

        // The switch starts on only when both ids are non-empty and DisturbHelper reports
        // no-disturb; otherwise it starts off.
        val isNoDisturb: Boolean
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(teamId)) {
            isNoDisturb =
                DisturbHelper.instance.isNoDisturb(account!!, teamId!!)
        } else {
            isNoDisturb = false
        }
        // Set before the listener is attached, so showing the stored state does not fire
        // onDisturbToggled or record tracking.
        binding.switchButton.setChecked(isNoDisturb)

        binding.switchButton.setOnCheckedChangeListener({ buttonView: CompoundButton, isChecked: Boolean ->
            NimGroupSettingActivity.onDisturbToggled(
                account, teamId, buttonView,
                isChecked
            )
        })
    }

    fun setupQuestionViews() {
        // The switch is checked when the question view is not shown, the inverse of the helper's
        // flag. Again, setChecked runs before the listener is attached.
        binding.setQuestionEnabled(QuestionHelper.getInstance().getQuestionEnabled())
        binding.switchButtonQuestion.setChecked(!QuestionHelper.getInstance().isQuestionViewShown())
        binding.switchButtonQuestion.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onNotifyToggled(buttonView, isChecked)
        }
    }

    /**
     * Each delivered value, null included, is bound to the layout and stored in groupDetail for
     * the handlers and trackers.
     */
    @SuppressLint("SetTextI18n")
    fun groupObserver(): Observer<NinGroupDetailBean> {
        return Observer { value: NinGroupDetailBean? ->
            binding.setGroupDetail(value)
            groupDetail = value
        }
    }

    companion object {
        /**
         * Extra key shared by start and onCreate.
         */
        const val GROUP_INFO = "group_info"
        /**
         * Shows a toast and returns when there is no network, and returns silently when
         * ensureLogin fails. Otherwise it starts the screen with the "session_type" and GROUP_INFO
         * extras that the screen reads back.
         */
        fun start(sessionType: Int, groupInfo: EnterChartBean.DataList?, activity: Activity) {
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态");
                return
            }
            if (!SessionUtils.ensureLogin(activity)) return;

            val intent = Intent(activity, NimGroupSettingActivity::class.java)
            intent.putExtra("session_type", sessionType)
            intent.putExtra(GROUP_INFO, groupInfo)
            activity.startActivity(intent)
        }

        /**
         * Tracking is always recorded. Navigation happens only if the activity's groupDetail has
         * loaded, using mode 1 and the activity's sessionType.
         */
        private fun onMembersClick(activity: NimGroupSettingActivity) {
            EventTracker.trackMembersClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName
            )
            val detail = activity.groupDetail
            if (detail != null) NimGroupMemberActivity.start(
                activity,
                1,
                detail.id.toString(),
                detail.name,
                activity.sessionType
            )
        }

        /**
         * Checked resets the question view and unchecked hides it, which matches the inverted
         * starting state set in setupQuestionViews.
         */
        private fun onNotifyToggled(buttonView: CompoundButton?, isChecked: Boolean) {
            EventTracker.trackNotifyToggle(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                isChecked
            )
            if (isChecked) {
                QuestionHelper.getInstance().resetQuestionView()
            } else {
                QuestionHelper.getInstance().hideQuestionView()
            }
        }

        /**
         * Every toggle is tracked. The setting is saved, and "refresh_nim_group_list" posted, only
         * when both captured ids are non-empty; otherwise the switch moves but nothing is stored.
         */
        private fun onDisturbToggled(
            account: String?, teamId: String?, buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            EventTracker.trackDisturbToggle(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                isChecked
            )
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(teamId)) {
                DisturbHelper.instance.setNoDisturb(account!!, teamId!!, isChecked)
                EventBus.getDefault().post("", "refresh_nim_group_list")
            }
        }
    }
}
