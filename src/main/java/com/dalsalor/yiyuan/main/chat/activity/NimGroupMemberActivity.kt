/*
 * Shows the members of a team chat as a sectioned, searchable list, which can also be used to pick
 * someone to mention. initViewProperty wires up the views and observers, then a coroutine loads
 * members and user info. It gives each member a pinyin initial and groups owners, managers and
 * letter sections into displayItems, caching positions in the adapter. When the view model
 * delivers online users, applyOnlineUsers regroups the same members into editableItems by online
 * status and switches the adapter to that list. The popup switches between the two lists, and
 * search filters whichever list is showing.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.viewModels

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBinding
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupMemberVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.character.PinyinComparator
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType

import kotlinx.coroutines.launch

import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.pinyin.PinyinUtils
import com.dalsalor.yiyuan.custom.SideBar
import cloud.talrolor.common.user.pinyin.Singleton
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

import java.util.ArrayList
import java.util.Collections

/**
 * 圈子成员列表
 */
class NimGroupMemberActivity : BaseActivity() {

    // 成员列表数据源
    private var memberSource: MutableList<Any> = mutableListOf()
    private var displayItems: MutableList<Any> = mutableListOf()
    /**
     * Filled only by applyOnlineUsers. It stays empty until a successful, non-empty online-user
     * response, and onEditClick refuses to switch while it is empty.
     */
    private var editableItems: MutableList<Any> = mutableListOf()

    private lateinit var binding: NimActivityGroupMemberlistBinding

    /**
     * Built from sessionType and passed to loadTeamMembers; null until initViewProperty runs.
     */
    private var team: ChatRepository? = null
    private var imId = ""
    private var imName = ""
    // 是否是艾特用户，提示作用
    private var isAtMode = false
    /**
     * Falls back to the team value when the launching intent has no "session_type" extra.
     */
    private var sessionType: Int = SessionTypeEnum.Team.value

    /**
     * 当前用户是否是管理员，管理员有艾特全部成员权限
     */
    private var isSelfMember = false

    // 成员列表按昵称排序
    private var members: List<MemberInfo> = mutableListOf()

    private val viewModel: NimGroupMemberVM by viewModels()

    private lateinit var adapter: NimMemberListAdapter
    // 当前点击的用户信息，用作用户资料跳转使用
    private var currentMember: MemberInfo? = null
    /**
     * Stays null until setupPopup runs from a posted callback; togglePopup does nothing while it
     * is null.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * binding is lateinit and read by every other method, so it must be assigned here before any
     * of them runs; reading it earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = NimActivityGroupMemberlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        sessionType = intent.getIntExtra("session_type", SessionTypeEnum.Team.value)
        team = MessageRepositoryFactory.create(sessionType)
        EventTracker.trackMemberPageOpen(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        PageParamsUtils.instance.setRoomParams(this, NimManager.getInstance().roomId,
            NimManager.getInstance().roomName)
        binding.sideBar.setTextView(binding.tipLetter)
        // Anything other than LIST_TYPE_AT_MEMBER means plain viewing; the value is also handed to
        // the adapter.
        val type = intent.getIntExtra(LIST_TYPE, LIST_TYPE_LOOK_MEMBER)
        intent.getStringExtra(IM_ID)?.let {
            imId = it
        }
        intent.getStringExtra(IM_NAME)?.let {
            imName = it
        }
        if (type == LIST_TYPE_AT_MEMBER) {
            isAtMode = true
        }
        if (isAtMode) {
            binding.titleText.text = "选择提醒的人"
        } else {
            EventTracker.trackMemberListView(imId, imName)
            binding.titleText.text = "圈子成员"
        }

        binding.backIcon.setOnClickListener {
            onBackClick(it)
        }

        /**
         * 提前创建实例
         */
        Singleton.instance

        /**
         * 搜索框输入监听
         */
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters on every change; clearing the text restores the full current list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMembers(s.toString())
            }
        })

        binding.memberList.layoutManager = LinearLayoutManager(this)
        // Observers are registered before the coroutine below triggers the at-all and online-user
        // fetches, so their results are not missed.
        viewModel.data.observe(this,userResumeObserver())
        viewModel.getAtAllCountLiveData().observe(this,atAllCountObserver())
        viewModel.getOnlineUsersLiveData().observe(this,onlineUsersObserver())

        // Clicking a member records it and asks the view model for that account's resume; the
        // answer arrives through userResumeObserver, which opens the profile. A member with a null
        // account does nothing.
        adapter = NimMemberListAdapter(mutableListOf(), type, this) {
            currentMember = it
            it.account?.let {acc->
                viewModel.fetchUserResume(acc)
            }
        }
        binding.memberList.adapter = adapter
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val teamMembers = GroupMemberViewUtil.getInstance()
                .loadTeamMembers(team)
            val nimMemberListMap = GroupMemberViewUtil.getInstance().loadAllUserInfo()
            // A null or empty result adds nothing. A team member with no entry in the user-info
            // map is dropped, because the MemberInfo is built only inside nimInfo?.let.
            teamMembers?.takeIf { it.isNotEmpty() }?.forEach {
                val nimInfo = nimMemberListMap.get(it.account)
                var img: String? = null
                nimInfo?.let { n ->
                    img = NimManager.getInstance().imageFromMap(n.extensionMap)
                }
                // A missing user info or image becomes an empty string, so MemberInfo never gets a
                // null image.
                img = img ?: ""
                nimInfo?.let { n ->
                    val memberExtension = TeamMemberExtension.create(it)
                    memberSource.add(
                        MemberInfo(
                            it.tid,
                            n.account,
                            n.name,
                            "",
                            n,
                            it.type,
                            it.teamNick,
                            img, memberExtension
                        )
                    )
                }
            }

            // 将成员数据添加A-Z的标识
            members = assignLetters(memberSource as List<MemberInfo>)
            Collections.sort(members, PinyinComparator.instance)

            // 重新归类具有不同身份的用户，为列表展示做准备
            val tempOwners = mutableListOf<Any>()
            val tempManagers = mutableListOf<MemberInfo>()
            val tempMembers = mutableListOf<Any>()
            val letters = mutableListOf<String>()
            // Each owner gets its own "圈主" title in front of it. Managers get no title. A normal
            // member adds a letter title only the first time its letter appears, so ties to the
            // pinyin order decide where each title lands.
            members.forEach {
                if (it.roleType == TeamMemberType.Owner) {
                    tempOwners.add(MemberTitle("圈主"))
                    tempOwners.add(it)
                    checkSelfMember(it)
                } else if (it.roleType == TeamMemberType.Manager) {
                    tempManagers.add(it)
                    checkSelfMember(it)
                } else {
                    if (!TextUtils.isEmpty(it.letter) && !letters.contains(it.letter)) {
                        // 首字母第一次出现时添加分类标题
                        letters.add(it.letter!!)
                        tempMembers.add(MemberTitle(it.letter))
                    }
                    tempMembers.add(it)
                }
            }
            // 管理员按管理类型由高到低排序
            sortByManagerType(tempManagers)

            // The concatenation order fixes the layout: owner rows first, then managers, then
            // letter sections.
            displayItems.addAll(tempOwners)
            displayItems.addAll(tempManagers)
            displayItems.addAll(tempMembers)
            // 缓存管理员position和首字母所对应的position
            val size = displayItems.size
            // 艾特全体成员时顶部会插入两行，缓存的位置需要加上这个偏移
            val offset = if (isAtMode && isSelfMember) 2 else 0
            // This loop runs before the two @all rows are inserted, which is why the offset is
            // added rather than read from the list.
            for (index in 0 until size) {
                val item = displayItems[index]
                if (item !is MemberInfo) {
                    continue
                }
                if (item.roleType == TeamMemberType.Manager) {
                    adapter.getMemberPositions().put(item, index + offset)
                } else if (item.roleType == TeamMemberType.Normal) {
                    // 分类不重复的情况下，缓存首字母第一次出现的位置
                    val letter: String = item.letter
                    if (!adapter.getLetterIndex().containsKey(letter)) {
                        adapter.getLetterIndex().put(item.letter, index + offset)
                    }
                    // Counts normal members per letter. For example, three members under "A" give
                    // a count of 3, and the index holds the first "A" member's position.
                    if (!adapter.getLetterCounts().containsKey(letter)) {
                        adapter.getLetterCounts().put(item.letter, 1)
                    } else {
                        adapter.getLetterCounts().set(item.letter,
                            adapter.getLetterCounts().get(item.letter)!!.plus(1))
                    }
                }
            }

            // 当前用户属于管理员或者圈主，OK获取@全体成员的数据
            if (isAtMode && isSelfMember) {
                // The @all row is added after the position cache is built, so it never appears in
                // the manager or letter caches.
                displayItems.add(
                    0,
                    MemberInfo("",
                        "@全体成员",
                        "@全体成员",
                        "全体成员",
                        null,
                        TeamMemberType.Owner,
                        "@全体成员",
                        "",
                        null)
                )
                displayItems.add(0, MemberTitle("全体成员"))

                NimManager.getInstance().teamId?.let {
                    viewModel.fetchAtAllCount(it)
                }
            }
            // Online users are requested in both modes; a successful, non-empty answer switches
            // the list to the online grouping.
            NimManager.getInstance().teamId?.let {
                viewModel.fetchOnlineUsers(it)
            }
            adapter.updateItems(displayItems)
        }

        // A letter with no cached index, such as one no normal member starts with, is ignored.
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String?) {
                if (s != null && adapter.getLetterIndex().containsKey(s)) {
                    adapter.scrollToPosition(binding.memberList, adapter.indexOfLetter(s))
                }
            }
        })
        showPopup()
    }

    /**
     * 看当前用户是否是管理员或者圈主
     */
    private fun checkSelfMember(info: MemberInfo) {
        // Only reached for owners and managers, so isSelfMember ends up meaning "the current
        // account is the owner or a manager".
        if (NimManager.getInstance().account == info.account) {
            isSelfMember = true
        }
    }

    /**
     * 设置编辑模式
     */
    private fun setEditMode(isEdit: Boolean) {
        // The cached letter positions were computed on displayItems, so the side bar is shown only
        // while that list is displayed.
        binding.setSideBarVisible(!isEdit)
        adapter.setEditable(isEdit)
        if (isEdit) {
            adapter.updateItems(editableItems)
        } else {
            adapter.updateItems(displayItems)
        }
    }

    /**
     * 设置窗口透明度
     */
    private fun setWindowAlpha(alpha: Float) {
        // Dims the whole activity window while the popup is open; togglePopup's dismiss listener
        // sets it back to 1.0.
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    /**
     * 根据管理员类型来排序
     */
    private fun sortByManagerType(managers: MutableList<MemberInfo>) {
        // Lists of zero or one manager need no sorting.
        if (managers.size > 1) {
            Collections.sort(managers, ManagerTypeComparator())
        }
    }

    /**
     * 根据在线状态来排序
     */
    private fun sortByStatus(members: MutableList<MemberInfo>) {
        if (members.size > 1) {
            Collections.sort(members, StatusComparator())
        }
    }


    /**
     * 将成员数据添加A-Z的标识
     */
    private fun assignLetters(list: List<MemberInfo>): List<MemberInfo> {
        // Mutates each item's letter in place and returns the same list. Example: if toPinyin
        // gives "zhang", the first character uppercased is "Z", which matches [A-Z]. Empty pinyin,
        // or a first character such as "1", does not match and becomes "#".
        val len = list.size
        for (i in 0 until len) {
            val item = list[i]
            // A null or empty name skips pinyin conversion entirely and goes under "#".
            if (item.nickOrName.isNullOrEmpty()) {
                item.letter = "#"
                continue
            }
            item.letter = item.nickOrName.let {
                var pinyin = PinyinUtils.toPinyin(it)
                if (pinyin.isNotEmpty()) {
                    pinyin = pinyin.substring(0, 1)
                    pinyin = pinyin.uppercase()
                }
                if (pinyin.matches(Regex("[A-Z]"))) {
                    pinyin.uppercase()
                } else {
                    "#"
                }
            }
        }
        return list
    }

    /**
     * 显示popup
     */
    private fun showPopup() {
        // 设置PopupWindow的布局、宽、高
        val popView =
            PopStatusSelectOptionBinding.inflate(LayoutInflater.from(this))
        // Popup creation is posted to selectIcon, and its click listener is set inside setupPopup,
        // so taps on the icon before then do nothing.
        binding.selectIcon.post {
            setupPopup(popView)
        }
        // 设置默认的为编辑模式
        popView.setChecked(true)
    }

    /**
     * 设置Popup
     */
    private fun setupPopup(popView: PopStatusSelectOptionBinding) {
        // The last argument makes the popup focusable, so it takes input focus while shown.
        popupWindow = PopupWindow(
            popView.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popView.optionEdit.setOnClickListener {
            // 编辑选项点击
            onEditClick(popView)
        }

        popView.optionCancel.setOnClickListener {
            // 取消选项点击
            onCancelClick(popView)
        }

        binding.selectIcon.setOnClickListener {
            togglePopup(it)
        }
    }

    /**
     * 编辑点击
     */
    private fun onEditClick(popView: PopStatusSelectOptionBinding) {
        // 数据集还没拉取到，不给过
        if (displayItems.size == 0 || editableItems.size == 0) {
            ToastUtils2.showToastWithContext(this, "正在同步成员数据")
            return
        }
        // The checked state tracks whether the editable list is showing. Because showPopup starts
        // it checked, this option does nothing until Cancel has been used.
        if (popView.isChecked()) {
            return
        }
        popView.setChecked(true)
        setEditMode(true)
        popupWindow?.dismiss()
    }

    /**
     * 取消编辑
     */
    private fun onCancelClick(popView: PopStatusSelectOptionBinding) {
        // 当前不是编辑模式，不用干
        if (!adapter.isEditable()) {
            return
        }
        if (!popView.isChecked()) {
            return
        }
        popView.setChecked(false)
        setEditMode(false)
        popupWindow?.dismiss()
    }

    private fun togglePopup(view: View) {
        val popupWindow = popupWindow ?: return
        if (!popupWindow.isShowing) {
            // Anchored at the top-right of the root view, 17dp from the right edge and 38dp plus
            // the status bar height from the top.
            popupWindow.showAtLocation(
                binding.root, Gravity.TOP or Gravity.END,
                DensityUtils.dp2px(this, 17), DensityUtils.dp2px(this, 38) + BTApp.getStatusBarHeight(this)
            )
            setWindowAlpha(0.8f)
            // The dismiss listener restores full opacity however the popup closes, whether through
            // an option, a second tap or an outside touch.
            popupWindow.setOnDismissListener { setWindowAlpha(1.0f) }
        } else {
            popupWindow.dismiss()
        }
    }



    override fun initData() {
    }

    /**
     * 返回点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 跳转到用户详情页
     */
    private fun openUserCenter(userId: String) {
        // Reached when a resume result arrives. The tracking event uses currentMember, which was
        // recorded at click time, so it is skipped if no member was clicked.
        PersonalCenterActivity.launch(this, userId)
        currentMember?.let {
            EventTracker.trackMemberClick(
                imName, imId, userId, it.name, it.nickName
            )
        }
    }

    private fun updateAtAllCount(count: Int) {
        if (displayItems.size > 1) {
            displayItems[1].takeIf { it is MemberInfo }?.also {
                (it as MemberInfo).aitAllCount = count
                adapter.notifyItemChanged(1)
            }
        }
    }

    /**
     * 更新用户在线状态
     */
    private fun applyOnlineUsers(it: BaseDataModel<NimOnlineUserListBean>) {
        // On failure the message is shown. On success with an empty list nothing happens, so
        // editableItems stays empty and edit mode is never entered.
        if (it.isSuccess) {
            if (it.data.dataList.isNotEmpty()) {
                val onlineList = it.data.dataList
                val onlineUsers = mutableMapOf<String,NimOnlineUserBean>()
                for (onlineUser in onlineList) {
                    // Keyed by accid; if an accid repeats, the later entry wins.
                    onlineUsers[onlineUser.accid] = onlineUser
                }
                val owners = mutableListOf<MemberInfo>()
                val onlineEachManagers = mutableListOf<MemberInfo>()
                val onlineMembers = mutableListOf<Any>()
                val offlineMembers = mutableListOf<Any>()
                // Owners and managers are kept whether or not they are online, and their status
                // changes only when they appear in the map. Normal members are split into online
                // and offline by presence in the map.
                members.forEach { member ->
                    if (member.roleType == TeamMemberType.Owner) {
                        if (onlineUsers.containsKey(member.account)) {
                            member.status = onlineUsers[member.account]?.status ?: 0
                        }
                        owners.add(member)
                    } else if (member.roleType == TeamMemberType.Manager) {
                        if (onlineUsers.containsKey(member.account)) {
                            member.status = onlineUsers[member.account]?.status ?: 0
                        }
                        onlineEachManagers.add(member)
                    } else {
                        if (onlineUsers.containsKey(member.account)) {
                            member.status = (onlineUsers[member.account]?.status ?: 0)
                            onlineMembers.add(member)
                        } else {
                            offlineMembers.add(member)
                        }
                    }
                }
                // 对管理员按照管理类型排序
                sortByManagerType(onlineEachManagers)
                // Both lists received only MemberInfo, so the casts hold.
                sortByStatus(onlineMembers as MutableList<MemberInfo>)
                sortByStatus(offlineMembers as MutableList<MemberInfo>)

                // 区分是不是还存在管理员，如果同时不存在管理员和圈主，那么就没必要加头部标题
                if (owners.size > 0 || onlineEachManagers.size > 0) {
                    editableItems.add(MemberTitle("圈主"))
                    editableItems.addAll(owners)
                    editableItems.addAll(onlineEachManagers)
                }
                // Counts are taken before the section titles are added, so they count members
                // only. Example: 3 online and 5 offline give setCounts(3, 5) and the rows title, 3
                // members, title, 5 members.
                val onlineCount = onlineMembers.size
                val offlineCount = offlineMembers.size
                if (onlineCount > 0) {
                    onlineMembers.add(0, MemberTitle("在线成员"))
                    editableItems.addAll(onlineMembers)
                }
                if (offlineCount > 0) {
                    offlineMembers.add(0, MemberTitle("其他成员"))
                    editableItems.addAll(offlineMembers)
                }
                // Reuses the very title and @all objects from displayItems, so a count written by
                // updateAtAllCount shows in both lists. Those rows already exist here because
                // fetchOnlineUsers is called after they were inserted.
                if (isAtMode && isSelfMember) {
                    // 添加@全体成员选项
                    editableItems.add(0, displayItems[0])
                    editableItems.add(1, displayItems[1])
                }

                adapter.setCounts(onlineCount, offlineCount)
                // Switches the adapter to editableItems and hides the side bar, which matches the
                // popup's default checked state.
                setEditMode(true)
            }
        } else {
            showErrorMsg(it.message)
        }
    }

    private fun userResumeObserver(): Observer<String> {
        return Observer {
            openUserCenter(it)
        }
    }

    private fun atAllCountObserver(): Observer<Int> {
        return Observer {
            updateAtAllCount(it)
        }
    }

    private fun onlineUsersObserver(): Observer<BaseDataModel<NimOnlineUserListBean>> {
        return Observer {
            applyOnlineUsers(it)
        }
    }

    /**
     * 根据用户输入过滤数据
     */
    fun filterMembers(prefix: String) {
        // Filters whichever list the adapter is currently showing.
        val origin = if (adapter.isEditable()) editableItems else displayItems
        val filterList: MutableList<Any> = ArrayList()
        if (TextUtils.isEmpty(prefix)) {
            adapter.updateItems(origin)
        } else {
            val size = origin.size
            for (index in 0 until size) {
                // Section titles are left out of results. A member matches if the typed text
                // appears anywhere in its name, or if its pinyin starts with the text, ignoring
                // case; for example, "li" matches a name whose pinyin begins "Li".
                if (origin[index] is MemberInfo) {
                    val info = origin[index] as MemberInfo
                    val name = info.nickOrName
                    // Members with a null name never match a non-empty search.
                    if (name != null && (name.indexOf(prefix) != -1 || PinyinUtils.toPinyin(name)
                            .startsWith(prefix, true))
                    ) {
                        filterList.add(info)
                    }
                }
            }
            adapter.updateItems(filterList)
        }
    }

    companion object {

        const val LIST_TYPE = "list_type"
        const val LIST_TYPE_LOOK_MEMBER = 1
        const val LIST_TYPE_AT_MEMBER = 2

        const val IM_ID = "im_id"
        const val IM_NAME = "im_name"

        /**
         * 打开成员列表
         */
        fun start(activity: Activity, type: Int, im_ID: String, im_name: String, sessionType: Int) {
            if (!SessionUtils.isNetworkConnected(activity)) {
                ToastUtils2.showToastWithContext(activity, "请检查网络状态")
                return
            }
            if (!SessionUtils.ensureLogin(activity)) {
                return
            }
            val intent = Intent(activity, NimGroupMemberActivity::class.java)
            intent.putExtra(LIST_TYPE, type)
            intent.putExtra(IM_ID, im_ID)
            intent.putExtra(IM_NAME, im_name)
            intent.putExtra("session_type", sessionType)
            activity.startActivity(intent)
        }

        /**
         * 以startActivityForResult方式打开成员列表
         */
        fun startForResult(
            type: Int,
            sessionType: Int,
            context: Activity? = null,
            fragment: Fragment? = null
        ) {
            // An activity argument takes priority over the fragment. requireActivity throws if the
            // fragment is not attached, and with both arguments null nothing happens. This path
            // sends no IM_ID or IM_NAME, so imId and imName stay empty.
            val realContext: Activity? = context ?: fragment?.requireActivity()
            realContext?.run {
                if (!SessionUtils.isNetworkConnected(this)) {
                    ToastUtils2.showToast("请检查网络状态")
                    return
                }
                if (!SessionUtils.ensureLogin(this)) {
                    return
                }
                val intent = Intent(this, NimGroupMemberActivity::class.java)
                intent.putExtra(LIST_TYPE, type)
                intent.putExtra("session_type", sessionType)
                // The request code is 10001, and the result goes to the activity if one was given,
                // otherwise to the fragment.
                context?.startActivityForResult(intent, 10001)
                    ?: fragment?.startActivityForResult(intent, 10001)
            }
        }
    }
}
