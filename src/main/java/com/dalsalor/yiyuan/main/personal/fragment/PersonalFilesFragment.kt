/*
 * Shows a profile's medals, played games and joined group chats as three horizontal lists fed by
 * an activity-scoped view model. onCreateView inflates the binding, reads the openId argument,
 * builds the lists and tap handlers, and then subscribes to two LiveData streams. Their observers
 * refill the backing lists in place and refresh the adapters. Taps open web pages built from
 * openId and report tracking events labelled by whether the profile is the viewer's own. Setup
 * must come before observation, because observeData and initEmptyViews use the play adapter that
 * initViews creates.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBinding
import com.dalsalor.yiyuan.databinding.LayoutDataEmptyViewBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesGroupAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesPlayAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalMedalAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils

class PersonalFilesFragment : BTBaseFragment() {
    private lateinit var mBinding: FragmentPersonalFilesBinding

    /**
     * Kept as a field so updatePlayGames can later swap its tip text when games are hidden.
     */
    private var emptyPlayView: LayoutDataEmptyViewBinding? = null
    private lateinit var mPersonalFilesPlayAdapter: PersonalFilesPlayAdapter

    /**
     * Last result received from the view model; it stays null until the first emission, so tap
     * handlers only report section totals after data has arrived.
     */
    private var filesResult: PersonalFilesResult? = null
    /**
     * The adapter holds this same list, so it is changed in place and then followed by a notify
     * call instead of being replaced.
     */
    private val playGames = arrayListOf<PlayGamesObj>()

    private var medalAdapter: PersonalMedalAdapter? = null
    private val medals = arrayListOf<PersonalMedalBean>()

    private var groupAdapter: PersonalFilesGroupAdapter? = null
    private val joinGroups = arrayListOf<JoinGroupObj>()

    /**
     * Scoped to the host activity, so the same instance and its loaded data are shared with
     * anything else in that activity.
     */
    private val viewModel by activityViewModels<PersonalFilesVM>()
    private var openId: String = ""

    /**
     * Filled in by the medal observer and read by the medal section's tap handler.
     */
    private var totalUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPersonalFilesBinding.inflate(inflater, container, false)
        // Must run before observeData: that method sets a listener on the lateinit play adapter,
        // and reversing the order would throw UninitializedPropertyAccessException.
        loadArgumentsAndInit()
        observeData()
        readOpenId()
        return mBinding.root
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and are
        // delivered again when it is recreated.
        viewModel.personalFilesData.observe(viewLifecycleOwner, filesResultObserver())

        viewModel.personalMedalData.observe(viewLifecycleOwner, medalListObserver())

        // Any tap on a game item opens the games page. Tracking uses playGames[0] because
        // updatePlayGames keeps at most one entry there.
        mPersonalFilesPlayAdapter.setOnItemClickListener { _, _, _ ->
            openPlayGamesPage()
            // 获取参与游戏点击量
            if(playGames.isNotEmpty()){
                val item = playGames[0]
                EventTracker.trackPlayGameItemClick(item.gameId.toString(), item.gameName, getOwnerLabel())
            }
        }
    }

    private fun initViews() {
        mBinding.rvMedal.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            medalAdapter = PersonalMedalAdapter(medals)
            adapter = medalAdapter
            // The 12 dp item spacing is converted to pixels for the current screen density.
            addItemDecoration(PersonalLabelDecoration(DensityUtils.dp2px(requireContext(), 12)))
        }
        mBinding.rvPlayGames.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            mPersonalFilesPlayAdapter = PersonalFilesPlayAdapter(playGames)
            adapter = mPersonalFilesPlayAdapter
        }
        mBinding.rvJoinGroup.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            groupAdapter = PersonalFilesGroupAdapter(joinGroups)
            adapter = groupAdapter
        }

        // Has to follow adapter creation above, since it attaches empty views to these adapters.
        initEmptyViews()

        mBinding.layoutMedal.setOnClickListener {
            // Uses the URL delivered with the medal list and appends openId to it.
            val url = AppManager.appendOpenId(totalUrl, openId)
            WebActivity.jump(requireContext(), url)
            // 获取我的勋章点击量
            if(filesResult != null){
                EventTracker.trackMedalClick(medals.size.toString(), getOwnerLabel())
            }
        }

        mBinding.layoutPlayGames.setOnClickListener {
            // The tap does nothing while no game entry is loaded.
            if(playGames.isEmpty()){
                return@setOnClickListener
            }
            openPlayGamesPage()
            // 获取参与游戏点击量
            if(filesResult != null){
                EventTracker.trackPlayGamesAreaClick(filesResult!!.playGamesTotal.toString(), getOwnerLabel())
            }

        }
        mBinding.layoutJoinGroup.setOnClickListener {
            if(joinGroups.isEmpty()){
                return@setOnClickListener
            }
            WebActivity.jump(requireActivity(), "https://share.example/join/group/${openId}", createTrackData("主页"))
            if(filesResult != null){
                EventTracker.trackJoinGroupClick(filesResult!!.joinGroupChatTotal.toString(), getOwnerLabel())
            }
        }
    }

    private fun loadArgumentsAndInit() {
        // Falls back to an empty string when the key is absent; requireArguments throws if no
        // Bundle was set, and newInstance always sets one.
        openId = requireArguments().getString(OPEN_ID, "")
        initViews()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updatePlayGames(filesResult: PersonalFilesResult) {
        // Stored as a binding variable for the layout; openPlayGamesPage reads it back through
        // getResult.
        mBinding.setResult(filesResult)
        this.filesResult = filesResult
        // The section is visible only when games exist and gameShow is 0. Any other gameShow value
        // hides it even when games are present.
        if(filesResult.playGamesVos.isNotEmpty() && filesResult.gameShow == 0){
            //显示
            mBinding.playGamesContent.visibility = View.VISIBLE
        }else{
            mBinding.playGamesContent.visibility = View.GONE
        }
        if(filesResult.gameShow == 0){
            //显示
            if(filesResult.playGamesVos.isNotEmpty()){
                // For example, three returned games with gameShow 0 leave exactly one entry, the
                // first, in the list.
                playGames.clear()
                //当前只显示一个参与游戏
                playGames.add(filesResult.playGamesVos[0])
                mPersonalFilesPlayAdapter.notifyDataSetChanged()
            }
        }else{
            //不显示
            emptyPlayView?.run {
                // When games are hidden, the empty view's tip is replaced with the unpublished
                // text.
                tvEmptyTip?.text = BTApp.getInstances().getString(R.string.string_empty_join_game_unpublished_tip)
            }
        }
    }

    private fun updateJoinGroups(filesResult: PersonalFilesResult) {
        // The tip text depends on whether the profile is the viewer's own, which the host activity
        // reports.
        if(!PersonalCenterActivity.isSelf()){//别人
            mBinding.tvEnterCircleTips.text = getString(R.string.string_other_people_enter_circle_tips)
        }else{//自己的
            mBinding.tvEnterCircleTips.text = getString(R.string.string_my_enter_circle_tips)
        }

        if(filesResult.joinGroupChatVos.isEmpty()){
            //不显示
            mBinding.joinGroupContent.visibility = View.GONE

        }else{
            //显示
            mBinding.joinGroupContent.visibility = View.VISIBLE
        }
        // An empty list leaves the earlier entries in joinGroups, but the section is hidden by the
        // check above.
        if(filesResult.joinGroupChatVos.isNotEmpty()){
            joinGroups.clear()
            joinGroups.addAll(filesResult.joinGroupChatVos)
            groupAdapter?.notifyDataSetChanged()
        }
    }

    private fun readOpenId() {
        openId = requireArguments().getString(OPEN_ID, "")
    }

    private fun getOwnerLabel() : String{
        // This label is passed to every tracking call so that clicks on one's own profile and on
        // others' profiles are counted apart.
        return if(PersonalCenterActivity.isSelf()) "自己" else "他人"
    }

    private fun initEmptyViews() {
        // Each empty view is inflated without a parent and handed to its adapter, which shows it
        // while the list is empty.
        emptyPlayView = LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tvEmptyTip.text = BTApp.getInstances().getString(R.string.string_empty_join_game_tip)
            mPersonalFilesPlayAdapter.setEmptyView(root)
        }

        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tvEmptyTip.text = BTApp.getInstances().getString(R.string.string_medal_empty_tips)
            medalAdapter?.setEmptyView(root)
        }

        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tvEmptyTip.text = BTApp.getInstances().getString(R.string.string_empty_join_chat_tip)
            groupAdapter?.setEmptyView(root)
        }
    }

    private fun openPlayGamesPage() {
        val trackData = TrackData.newListTrackBuilder().build()
        WebActivity.jump(requireActivity(), "https://share.example/join/game/${openId}", trackData)
        // 获取参与游戏点击量
        mBinding.getResult()?.let {
            EventTracker.trackPlayGamesJump(it.playGamesTotal, getOwnerLabel())
        }
    }

    private fun createTrackData(blockName: String): TrackData =
        TrackData.createTrackData(PersonalFilesFragment::class.java.simpleName, blockName)

    /**
     * 我的勋章
     */
    @SuppressLint("SetTextI18n")
    private fun medalListObserver(): Observer<TypeMedalListBean> = Observer { data ->
        totalUrl = data.totalUrl
        // The count reflects the full list, so seven medals show "共7个" even though only four are
        // displayed.
        val text = if(data.dataList.isNotEmpty()) "共${data.dataList.size}个" else "共0个"
        mBinding.tvMedalCount.setText(text)
        // An empty list only updates the count and URL; any medals already shown stay in the list.
        if (data.dataList.isNotEmpty()) {
            medals.clear()

            // Each server entry is copied into the adapter's bean, with an empty string in the
            // seventh field and the list-wide totalUrl.
            val mbs = data.dataList.map { bean ->
                PersonalMedalBean(
                    bean.showId,
                    bean.name,
                    bean.desc,
                    bean.zipImg,
                    bean.userStatus,
                    bean.getTime,
                    "",
                    data.totalUrl)
            }
            // Caps the display at four. For example, six mapped medals give subList(0, 4), which
            // holds indices 0 to 3.
            if(mbs.size > 4){
                medals.addAll(mbs.subList(0, 4))
            }else{
                medals.addAll(mbs)
            }
            medalAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun filesResultObserver() : Observer<PersonalFilesResult>{
        // Every emission refreshes both the games section and the group chat section from the same
        // result.
        return Observer<PersonalFilesResult>{ filesResult ->
            //参与游戏
            updatePlayGames(filesResult)
            //参与群聊
            updateJoinGroups(filesResult)
        }
    }

    companion object {
        private const val OPEN_ID = "openId"

        /**
         * Puts openId into the arguments Bundle, so the fragment can read it again if the system
         * recreates it.
         */
        fun newInstance(openId: String): PersonalFilesFragment {
            val args = Bundle().apply {
                putString(OPEN_ID, openId)
            }
            return PersonalFilesFragment().apply {
                arguments = args
            }
        }
    }
}
