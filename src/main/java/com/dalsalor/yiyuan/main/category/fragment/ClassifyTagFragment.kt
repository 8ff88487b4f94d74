package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBinding
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagAdapter
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.category.adapter.decoration.ClassifyTagDecoration
import com.dalsalor.yiyuan.main.category.viewmodel.TagListViewModel
import com.dalsalor.yiyuan.manager.DemandManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 分类标签页面
 */
class ClassifyTagFragment : BaseFragment<BasePresenter<*>>() {

    private val viewModel: TagListViewModel by viewModels()
    private var _binding: FragmentClassifyTagBinding? = null
    private val binding: FragmentClassifyTagBinding
        get() = _binding!!

    // 标签列表
    private val tags: MutableList<GameTagBean> = mutableListOf()

    // 标签adapter
    private val mTagAdapter = ClassifyTagAdapter {
        onClickTag(it)
    }

    // 标签内容fragment的adapter
    private val mTagFragmentAdapter: ClassifyTagFragmentAdapter by lazy { ClassifyTagFragmentAdapter(this) }
    /**
     * Only passed on to EventTracker with tag selections; stays empty until setSourceTypeName is
     * called.
     */
    private var sourceTypeName: String = ""
    // 等待切换的标签id
    private var pendingTagId = -1

        /**
         * 点击标签
         */
        private fun onClickTag(bean: GameTagBean) {
            // selectTag returns -1 when no loaded tag has this id, so nothing is posted or tracked
            // for unknown tags.
            val index = selectTag(bean.tagId)
            if (index == -1) return
            // The first position also posts a "class_select_page_view" event, in addition to the
            // tracking call below.
            if (index == 0) {
                EventBus.getDefault().post("", "class_select_page_view")
            }
            EventTracker.trackTagSelected(
                bean.tagName,
                bean.tagId,
                sourceTypeName
            )
        }

        /**
         * 已选定标签时切换到对应标签
         * 未选定标签时取第一个标签
         */
        private fun selectDefaultTag() {
            if (tags.isEmpty()) return
            // With no waiting id, the first tag is chosen. A waiting id that exists in the list is
            // applied and cleared; one that does not exist falls back to the first tag.
            if (pendingTagId == -1) {
                selectFirstTag()
                return
            }
            if (tags.any { it.tagId == pendingTagId }) {
                selectTag(pendingTagId)
                pendingTagId = -1
            } else {
                selectFirstTag()
            }
        }

        /**
         * 选择第一个标签
         */
        fun selectFirstTag() {
            if (tags.isEmpty()) return
            selectTag(tags.first().tagId)
        }

        /**
         * 创建推荐标签
         */
        private fun createFeaturedTag(): GameTagBean? {
            // The extra "精选" tag with id -1002 is added only when DemandManager reports no config.
            if (DemandManager.getInstance().hasConfig) return null
            return GameTagBean(-1002, "精选")
        }

    override fun initData() {
        // The observer is tied to the view lifecycle, so renderTags runs only while the binding
        // exists.
        viewModel.data.observe(viewLifecycleOwner) { renderTags(it) }
        viewModel.loadTags(this)
    }

    override fun initViewProperty() {
        binding.viewPager.adapter = mTagFragmentAdapter
        // Swiping is disabled, so pages change only through selectTag.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mTagAdapter
        binding.recyclerView.addItemDecoration(ClassifyTagDecoration())
    }

    private fun notifyChildFragments(i: Int) {
        if (!isAdded) return
        // Only ClassSubListFragment children are told whether they are the page for tag position
        // i. An index past the end gives "fnull", which matches no child.
        childFragmentManager.fragments.forEach { child ->
            if (child is ClassSubListFragment) {
                // Matches a page by the "f" + item id tag that ViewPager2's FragmentStateAdapter
                // gives its fragments; the adapter's item ids are the tags' ids.
                child.setVisibleToUser(child.tag == "f${tags.getOrNull(i)?.tagId}")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClassifyTagBinding.inflate(inflater,container,false)
        _binding = binding
        return setupView(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView runs again.
        _binding = null
    }

    /**
     * 监听选中分类tab
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    fun onSelectedClassifyTab(s: String) {
        // Uses the tag flagged by updateSelectedTag. A labelType of -1 posts the page-view event
        // instead of tracking.
        val index = tags.indexOfFirst { it.isSelected }
        if (index == -1) return
        val bean = tags[index]
        if (bean.labelType == -1) {
            EventBus.getDefault().post("", "class_select_page_view")
        } else {
            EventTracker.trackTagSelected(
                bean.tagName,
                bean.tagId,
                sourceTypeName
            )
        }
    }
    fun setSourceTypeName(sourceTypeName: String) {
        this.sourceTypeName = sourceTypeName
    }

    // 选中标签
    private fun updateSelectedTag(tagId: Int) {

        // The copies with the selection flag replace the entries in tags and go to the adapter.
        val selected = tags.map { it.copy(isSelected = it.tagId == tagId) }
        tags.clear()
        tags.addAll(selected)
        mTagAdapter.setData(selected)
    }

    // 渲染标签列表
    private fun renderTags(model: BaseDataListModel<GameTagBean>?) {
        binding.loadingLayout.isVisible = false
        val sourceList = model?.dataList
        // A null or empty result keeps the previous tags on screen, but the loading layout is
        // still hidden.
        if (sourceList.isNullOrEmpty()) return
        val uiTags = mutableListOf<GameTagBean>().apply {
            createFeaturedTag()?.let(::add)
            addAll(sourceList)
            // sortBy is stable, so tags with equal labelType keep their server order, with the
            // featured tag ahead of them.
            if (size > 1) sortBy { it.labelType }
        }
        // tags must be filled before selectDefaultTag, because it looks tags up by id there.
        cacheTags(uiTags)
        applyTags(uiTags)
        selectDefaultTag()
    }

    // 选中标签，并切换内容fragment
    fun selectTag(
        tagId: Int,
        force: Boolean = false
    ): Int {
        // With force and no tags yet, the id is kept for selectDefaultTag after the next load.
        // Without force, an empty list simply returns -1.
        if (tags.isEmpty() && force) {
            pendingTagId = tagId

            return -1
        }
        val index = tags.indexOfFirst { it.tagId == tagId }
        // For example, with tag ids [5, 9, 12], selectTag(9) finds index 1, flags tag 9 and shows
        // page 1.
        if (index == -1) return -1
        updateSelectedTag(tagId)
        binding.viewPager.setCurrentItem(index, false)
        // Posted so that the child fragment for the new page is attached before visibility is set.
        binding.viewPager.post { notifyChildFragments(index) }
        return index
    }

    // 缓存标签数据，供外部通过getSharedTags读取
    private fun cacheTags(list: List<GameTagBean>) {
        // sharedTags lives in the companion object, so it holds the last rendered list across all
        // instances and after the view is gone.
        sharedTags.clear()
        sharedTags.addAll(list)
    }

    private fun applyTags(list: List<GameTagBean>) {
        tags.clear()
        tags.addAll(list)
        mTagAdapter.setData(list)
        // Both adapters get the same list, so page index and tag index stay aligned.
        mTagFragmentAdapter.setTags(list)
    }

    override fun showErrorMsg(msg: String?) {
        binding.loadingLayout.isVisible = false
        // A null msg is shown as the text "null".
        ToastUtils2.showToastWithContext(context, "$msg")
    }

    companion object {
        private val sharedTags = mutableListOf<GameTagBean>()
        fun getSharedTags() = sharedTags

        fun newInstance(): ClassifyTagFragment = ClassifyTagFragment()
    }
}
