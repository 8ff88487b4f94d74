/*
 * Runs a dialog where the user searches a circle by name, picks one, then picks a category of that
 * circle's community and submits it with commentId. Text typed into etInputCircleName goes to
 * SearchCircleNameViewModel, and the matches fill rvSearchCircleName. Picking a match writes its
 * name back without a new search, reveals the category section and loads the community's modules
 * through ManagerViewModel into rvSortTopic. shouldSearch suppresses the search that this write
 * would cause, configRequest lets only the latest module load fill reasons, and any new search
 * clears the categories and the chosen one.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.LayoutManagerDifferenceCircleDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.CircleNameAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.dalsalor.yiyuan.dialog.share.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.dialog.share.viewModel.SearchCircleNameViewModel

import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import app.core.common.callback.CommunityConfigCallback
import app.core.common.callback.SearchCircleCallback
import app.core.common.callback.SearchCircleSelectCallback
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * config only supplies the ids sent with tracking events.
 */
class ManagerDifferenceCircleDialog(activity: AppCompatActivity, communityId: String, private var commentId: String, private var config: ShareBean): BaseFullScreenDialog<LayoutManagerDifferenceCircleDialogBinding>(activity) {
    private var circleNameAdapter: CircleNameAdapter? = null
    private var reasonAdapter: TwiceReasonAdapter? = null

    /**
     * Search results shown in rvSearchCircleName; each result set replaces the whole list.
     */
    private val circleNames = arrayListOf<SearchCircleNameBean>()

    /**
     * Categories of the picked circle's community; the list is changed in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private val reasons = arrayListOf<CommunityReasonBean>()

    private lateinit var circleName: String
    /**
     * When false, the next text change runs no search; each text change sets it back to true.
     */
    private var shouldSearch: Boolean = true
    /**
     * Empty until a circle is picked; it is sent with the commit tracking event.
     */
    private var circleId: String = ""
    private var managerViewModel: ManagerViewModel? = null

    /**
     * Null until a category is tapped. clearReasons resets it, and commit refuses to submit while
     * it is null.
     */
    private var selectedReason: CommunityReasonBean? = null

    // Incremented for every category load; only the latest load may fill the list.
    private var configRequest = 0

    private var searchViewModel: SearchCircleNameViewModel? = null
    /**
     * The view models are created before the adapters and listeners that call them. The category
     * section stays hidden until a circle is picked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = SearchCircleNameViewModel()
        managerViewModel = ManagerViewModel()
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        binding.llSortTopicRoot.visibility = View.GONE
        // 初始化recycleview
        setupRecyclerViews()
        // 添加监听
        bindListeners()
    }

    private fun bindListeners() {
        shouldSearch = true
        binding.tvCancel.setOnClickListener {
            // Cancel is tracked as action 0, with empty circle and reason.
            EventTracker.trackCommunityAction(config.gameId, config.circleId, config.communityId, 0, "", "")
            this.dismiss()
        }
        binding.tvCommit.setOnClickListener {
            if (selectedReason == null) {
                ToastUtils2.showToast("请选择论坛分类~")
                return@setOnClickListener
            }
            selectedReason?.let {
                // Sends the chosen category's communityId and module id with commentId. The dialog
                // closes right after, without waiting for a result.
                managerViewModel?.moveCommunityModule(1, it.communityId, it.communityModuleId.toString() ?: "", commentId)
                EventTracker.trackCommunityAction(config.gameId, config.circleId, config.communityId, 1, circleId, it.reason)
            }
            this.dismiss()
        }

        binding.etInputCircleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (shouldSearch) {
                    search(s.toString())
                }
                shouldSearch = true
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun setupRecyclerViews() {
        // search圈子相关adapter
        circleNameAdapter = CircleNameAdapter(circleNames, object : SearchCircleSelectCallback {
            override fun onSearchCircleSelected(dataBean: SearchCircleNameBean) {
                if (dataBean.circleName.isNotEmpty()) {
                    circleName = dataBean.circleName
                    circleId = dataBean.circleId
                    // Cleared before setText, so the text written here starts no search; such a
                    // search would also empty the categories.
                    shouldSearch = false
                    binding.etInputCircleName.setText(dataBean.circleName.toCharArray(), 0, dataBean.circleName.length)
                    binding.llSortTopicRoot.visibility = View.VISIBLE
                }

                if (dataBean.communityId.isNotEmpty()) {
                    reasons.clear()
                    // Example: picking circle A takes request 1, then picking B takes 2. When A's
                    // reply arrives, 1 differs from 2 and the reply is dropped.
                    val request = ++configRequest
                    managerViewModel?.getConfigList("", dataBean.communityId, object : CommunityConfigCallback{
                        override fun onConfigLoaded(communityDataBean: CommunityConfigListBean) {
                            if (request != configRequest) return
                            communityDataBean.communityModule?.forEach {
                                // Modules of type 1 or 2 are never offered as categories.
                                if (it.type == 1 || it.type == 2) return@forEach
                                reasons.add(CommunityReasonBean(it.moduleName, it.moduleId, false, it.moduleId, it.showStatus, dataBean.communityId))
                            }
                            reasonAdapter?.notifyDataSetChanged()
                        }

                        override fun onConfigError(message: String) {
                            // On error the category list stays empty.
                            ToastUtils2.showToast(message)
                        }

                    })
                }


                // The result list is hidden once a circle is picked.
                binding.rvSearchCircleName.visibility = View.GONE

            }

        })

        binding.rvSearchCircleName.layoutManager = LinearLayoutManager(context)
        binding.rvSearchCircleName.adapter = circleNameAdapter

        reasonAdapter = TwiceReasonAdapter(reasons, object : TwiceReasonAdapter.OnReasonSelectedListener {
            override fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean) {
                selectedReason = reasonBean
            }

        })
        // Categories wrap in rows with 8 dp between items, both across and down.
        binding.rvSortTopic.layoutManager = AutoLayoutManager(context, DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8))
        binding.rvSortTopic.adapter = reasonAdapter
    }

    private fun search(search: String) {
        // Any change to the search text drops the loaded categories and the chosen one.
        clearReasons()

        if (AppManager.isEmptyString(search)) {
            binding.rvSearchCircleName.visibility = View.GONE
            return
        }

        searchViewModel?.searchCircleName(search, object : SearchCircleCallback {

            // Results are shown only when at least one circle matches.
            override fun onSearchCircleNames(nameList: List<SearchCircleNameBean>) {
                circleNames.clear()
                circleNames.addAll(nameList)
                circleNameAdapter?.notifyDataSetChanged()
                if (nameList.isNotEmpty())
                    binding.rvSearchCircleName.visibility = View.VISIBLE
                else
                    binding.rvSearchCircleName.visibility = View.GONE
            }

            // A failed search hides both lists and drops the categories.
            override fun onFail(message: String) {
                binding.rvSearchCircleName.visibility = View.GONE
                binding.llSortTopicRoot.visibility = View.GONE
                clearReasons()
            }

        })
    }

    private fun clearReasons() {
        // Acts only when categories are loaded, so selectedReason is reset just in that case.
        if (reasons.isNotEmpty()) {
            selectedReason = null
            reasons.clear()
            reasonAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Inflates the dialog's layout with its own layoutInflater.
     */
    override fun createBinding(): LayoutManagerDifferenceCircleDialogBinding {
        return LayoutManagerDifferenceCircleDialogBinding.inflate(layoutInflater)
    }

}
