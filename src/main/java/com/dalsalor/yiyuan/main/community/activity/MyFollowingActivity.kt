/*
 * Lets the user search their followed members, tick some of them and return the ticked ones to the
 * caller. The ViewModel owns the paging data and the query. initViewProperty wires a paging
 * adapter and the search controls, while initData copies the intent extras into the ViewModel,
 * feeds its paging and empty-state LiveData into the views and starts the first load. Ticks are
 * kept in checkStates, keyed by openid, so they survive page reloads and new searches.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActMyFollowingBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.MyFollowingMemberAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.MyFollowingVM
import kotlinx.coroutines.launch
import qsch.qtech.sq.analytics.EventTracker

class MyFollowingActivity : BaseActivity() {

    private val viewModel by viewModels<MyFollowingVM>()

    private val binding by lazy {
        ActMyFollowingBinding.inflate(layoutInflater)
    }

    // 用于记录所有选中状态
    private val checkStates = mutableMapOf<String, Boolean>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewProperty() {
        // 设置 Adapter 并代理处理 isCheck 状态
        val adapter = MyFollowingMemberAdapter { isChecked, bean ->
            bean?.openid?.let {
                checkStates[it] = isChecked
            }
            if (isChecked) {
                EventTracker.trackFollowingMemberCheck(viewModel.nickname, viewModel.fromPage, viewModel.keyword)
            } else {
                EventTracker.trackFollowingMemberUncheck(viewModel.nickname, viewModel.fromPage, viewModel.keyword)
            }
        }
        // After each page update, copies saved ticks back onto the fresh items. For example,
        // ticking member "a", searching "b" and then clearing the search shows "a" ticked again.
        adapter.addOnPagesUpdatedListener {
            adapter.snapshot().forEach { item ->
                val isCheck = checkStates[item?.openid]
                if (isCheck != null) {
                    item?.isCheck = isCheck
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.btnClear.visibility = if (binding.etSearch.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.btnSearch.performClick()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the search click.
            false
        }

        // 搜索操作
        binding.btnSearch.setOnClickListener {
            // The button passes true here, while typing passes false, so an explicit search and a
            // live search differ only in this flag.
            viewModel.loadMyFollowingMembers(
                binding.etSearch.text.toString(),
                true
            )
        }

        // 返回
        binding.btnBack.setOnClickListener {
            finish()
        }

        // 确认
        binding.btnCommit.setOnClickListener {
            // Only items in the loaded snapshot are considered. A ticked member outside the
            // current results is not returned, even though checkStates still holds it.
            val list = adapter.snapshot().items.filter { it.isCheck }
            val setList = ArrayList(list)

            EventTracker.trackFollowingCommit(
                viewModel.nickname,
                viewModel.fromPage,
                viewModel.keyword,
                list.size
            )
            setResult(RESULT_OK, Intent().apply {
                // 结果参数只包含选中的成员
                putExtra(
                    KEY_RESULT,
                    setList
                )
            })
            finish()
        }

        // 清除搜索框
        binding.btnClear.setOnClickListener {
            EventTracker.trackFollowingSearchClear(
                viewModel.nickname,
                viewModel.fromPage,
                viewModel.keyword
            )
            // Clearing the text fires afterTextChanged, which reloads with an empty keyword and
            // hides this button.
            binding.etSearch.text.clear()
        }

        // 监听搜索框文字变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(editable: Editable?) {
                val keyword = editable.toString()
                // Each text change starts a new load with the current text.
                viewModel.loadMyFollowingMembers(keyword, false)
                binding.btnClear.visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun initData() {
        // In this class, fromPage, keyword and nickname are only passed on to the EventTracker
        // calls.
        viewModel.fromPage = intent.getStringExtra(OBJ_ID)
        viewModel.keyword = intent.getStringExtra(CIRCLE_ID)
        viewModel.nickname = intent.getStringExtra(COMMUNITY_ID)

        // 数据源监听
        viewModel.getPagingData().observe(this) { pagingData ->
            val adapter = binding.recyclerView.adapter
            if (adapter is MyFollowingMemberAdapter){
                // submitData is a suspend call, so it runs in a coroutine tied to the activity's
                // lifecycle.
                lifecycleScope.launch {
                    adapter.submitData(pagingData)
                }
            }
        }

        viewModel.emptyLiveData.observe(this) {
            binding.vgEmpty.visibility = if (it) View.VISIBLE else View.GONE
        }
        // 初次加载数据
        viewModel.loadMyFollowingMembers(null, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lazy, so the layout is inflated here on its first access.
        setContentView(binding.root)
    }

    companion object {
        const val OBJ_ID = "obj_id"
        const val CIRCLE_ID = "circleId"
        const val COMMUNITY_ID = "communityId"
        const val KEY_RESULT = "key_result"
    }
}
