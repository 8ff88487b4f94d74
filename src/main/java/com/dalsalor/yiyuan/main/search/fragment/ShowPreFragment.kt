/*
 * Builds the search pre-screen with three parts: a paging strip of hot-game groups, a row of
 * category tags, and a flow layout of hot keywords, all fed by the activity-scoped
 * SearchViewModel. onCreateView inflates the binding, then runs initView (adapter and page
 * callback), initData (LiveData observers plus the initial load requests) and bindViewModel, in
 * that order, because each reads the binding. Hot-game results are copied into searchHotGameList,
 * which the adapter holds by reference. selectedPosition is shared between the page callback and
 * the data observer so that page exposures get reported.
 */
package com.dalsalor.yiyuan.main.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.custom.search.FlowLayout
import com.dalsalor.yiyuan.databinding.FShowpreBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.HotSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.welvezo.youxiaofugdtyz01.R
import app.core.common.callback.HotKeyCallback
import common.base.ui.listener.VisibilityListener
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import java.util.ArrayList

class ShowPreFragment : BTBaseFragment() {

    companion object {
        /**
         * The attached Bundle is empty, so arguments is non-null even though nothing is stored in
         * it.
         */
        fun newInstance(): ShowPreFragment {
            val args = Bundle()

            val fragment = ShowPreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FShowpreBinding? = null

    private var adapter: HotSearchAdapter? = null

    /**
     * Scoped to the host activity, so this fragment uses the activity's SearchViewModel instance
     * rather than one of its own.
     */
    val viewModel by activityViewModels<SearchViewModel>()

    /**
     * The adapter receives this exact list in initView, so updates must clear and refill it in
     * place; assigning a new list would leave the adapter showing stale data.
     */
    private val searchHotGameList = ArrayList<SearchHotGameBean>()

    //当前选中新游.下标
    private var selectedPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FShowpreBinding.inflate(inflater, container, false)
        initView()
        initData()
        bindViewModel()
        return this.binding?.root
    }

    /**
     * Only re-requests hot games; the result reaches the screen through the hotGames observer
     * registered in initData.
     */
    fun refresh(){
        viewModel.loadHotGames()
    }

    private fun initView() {
        adapter = HotSearchAdapter(searchHotGameList)
        binding?.apply {
            // The padding on ViewPager2's inner RecyclerView is 2dp on the left and 109dp on the
            // right, with clipToPadding off, so about 109dp of the next page stays visible.
            this.viewPager.adapter = adapter
            //设置ViewPage ,可以露出一部分之后的页面
            if (this.viewPager.getChildAt(0) is RecyclerView) {
                (viewPager.getChildAt(0) as RecyclerView).clipToPadding = false
                // 设置RecyclerView的padding为正数，目的是漏出来一点下一页的内容
                (viewPager.getChildAt(0) as RecyclerView).setPadding(
                    DensityUtils.dp2px(requireContext(), 2),
                    0,
                    DensityUtils.dp2px(requireContext(), 109),
                    0
                )
            }
            //viewPage 变化时候回调
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Stored so that onHotGamesChanged can tell whether page 0 is already the
                    // current page.
                    selectedPosition = position
                    reportGameExposure(position)
                    super.onPageSelected(position)
                }
            })
        }
    }

    private fun initData() {
        // Tags already cached by ClassifyTagFragment are used directly and no request is made;
        // otherwise the observer is attached first and then the load is started.
        val cachedTags = ClassifyTagFragment.getSharedTags()
        if (cachedTags.isEmpty()) {
            viewModel.gameTags.observe(viewLifecycleOwner) { onTagsResult(it) }
            viewModel.loadGameTags()
        } else {
            initHotTags(cachedTags)
        }

        viewModel.hotGames.observe(viewLifecycleOwner, createHotGamesObserver())

        viewModel.recommendKeys.observe(viewLifecycleOwner, createHotKeysObserver())

        viewModel.getHotKey(1)

        viewModel.loadHotGames()
    }

    /**
     * On failure only a message is shown, and any tag views already present stay as they are.
     */
    private fun onTagsResult(result: BaseDataListModel<GameTagBean>) {
        if (result.isSuccess()) {
            initHotTags(result.dataList)
        } else {
            StringUtils2.showMessage(result.message)
        }
    }

    private fun bindViewModel() {
        binding?.viewModel = viewModel
    }

    private fun createTagView(context: Context?, tagName: String): TextView? {
        val tagView = TextView(context)
        // These padding values are raw pixels, not passed through DensityUtils like the other
        // sizes in this class.
        tagView.setPadding(24, 14, 24, 14)
        tagView.gravity = Gravity.CENTER
        tagView.includeFontPadding = false
        tagView.textSize = 11f
        tagView.text = tagName
        tagView.setTextColor(ColorUtil2.getColorValue(R.color.color_FF5E5F66))
        tagView.setBackgroundResource(R.drawable.bg_search_tag)
        return tagView
    }

    /**
     * Binds the hot keys into the flow layout with 8dp spacing and forwards the clicked index to
     * onClick.
     */
    private fun init(layout: FlowLayout, list: List<HotKeyBean>, onClick: (Int) -> Unit) {
        layout.bindTags(
            R.layout.layout_more_tag,
            DensityUtils.dp2px(
                context,
                8
            ), list, object : HotKeyCallback {
                override fun onHotKeysEmpty() {
                    // Flips limit on every call, so repeated callbacks alternate it between true
                    // and false.
                    layout.limit = !layout.limit
                }

                override fun onHotKeySelected(index: Int, hotKeyBean: HotKeyBean) {
                    onClick(index)
                }
            }
        )
        layout.setVisibilityListener(object : VisibilityListener {
            override fun onViewVisibility(view: View?, visibility: Boolean) {
                view?.apply {
                    val icon = this.findViewById<ImageView>(R.id.iv_more_icon)
                    // The more icon points one way (90°) while the watched view is visible and the
                    // opposite way (-90°) when it is hidden.
                    if (visibility) {
                        icon.rotation = 90f
                    } else {
                        icon.rotation = -90f
                    }
                }
            }
        })

    }

    private fun createHotKeysObserver(): Observer<List<HotKeyBean>> {
        return Observer { list -> showHotKeys(list) }
    }

    private fun createHotGamesObserver(): Observer<Pair<Boolean, List<SearchHotGameBean>>> {
        return Observer { games ->
            onHotGamesChanged(games)
        }
    }

    private fun onHotGamesChanged(games: Pair<Boolean, List<SearchHotGameBean>>) {
        // Only the list in games.second is used; the Boolean in first is ignored. An empty list
        // hides the pager but leaves the old items in searchHotGameList.
        val hasData = games.second.isNotEmpty()
        if (hasData){
            binding?.viewPager?.visibility = View.VISIBLE
            // Selecting the page that is already current does not fire onPageSelected, which is
            // why page 0 is reported explicitly below.
            binding?.viewPager?.setCurrentItem(0)
            searchHotGameList.clear()
            searchHotGameList.addAll(games.second)
            adapter?.notifyDataSetChanged()
            //第一页新游.，每次有数据之后，默认展示
            if (selectedPosition == 0) {
                reportGameExposure(selectedPosition)
            }
        }else{
            binding?.viewPager?.visibility = View.GONE
        }
    }

    private fun reportGameExposure(position: Int) {
        try {
            // Out-of-range positions, including the initial -1, report nothing.
            if (position < 0 || position >= searchHotGameList.size) return
            val hotGames = searchHotGameList[position]
            val maxCount = 5
            val gameList = hotGames.gameList
            // Caps the report at five games. For example, 3 games gives 3 and 8 games gives 5. An
            // empty list also yields 5, but the check below skips the loop.
            val gamesToReport = if (gameList.isNotEmpty() && gameList.size < maxCount) gameList.size else maxCount
            if (gameList.isNotEmpty()) {
                for (index in 0 until gamesToReport) {
                    val game = hotGames.gameList[index]
                    EventTracker.trackEvent(
                        "new_gameload_game_view",
                        createTrackData(index).toGameJson(
                            game.gameId.toString(),
                            game.gameName,
                            game.gameOs
                        ),
                        "新游戏下载安装-游戏曝光"
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure while reporting is printed and then swallowed, so it never escapes the
            // page callback or the observer.
            e.printStackTrace()
            return
        }
    }

    fun createTrackData(index:Int): TrackData {
        // searchPreviewShown picks automatic or manual track data; the game index is attached in both
        // cases.
        return if (Constants2.searchPreviewShown) {
            // withIndex is called on the built object, and apply returns that same TrackData.
            TrackData.newAutoDownloadTrackBuilder().build().apply { withIndex(index) }
        } else {
            TrackData.newSearchTrackBuilder().build().apply { withIndex(index) }
        }
    }

    private fun initHotTags(tags: List<GameTagBean>) {
        // An empty list leaves the current tag views untouched instead of clearing them.
        if (tags.isEmpty()) return
//        分类显示游戏位置
        this.binding?.tagLayout?.let {
            // The tag named "精选" is dropped. Click positions index into filteredTags, so they stay
            // aligned with the views created from tagNames.
            val filteredTags = tags.filterNot { tag -> tag.tagName == "精选" }
            val tagNames = filteredTags.map { it.tagName }
            fillTagViews(it, tagNames) { position ->
                val tagId = filteredTags[position].tagId
                val tagName = filteredTags[position].tagName
                // The position is reported 1-based. The last argument is null when isLoading holds
                // no value.
                EventTracker.trackTagClick(
                    tagId, tagName, position + 1, viewModel.isLoading.get()?.not()
                )
                ClassifyActivity.startActivityWithTagId(requireActivity(), filteredTags[position].tagId, "搜索")
            }
        }
    }

    private fun fillTagViews(
        layout: OrderLayout,
        tags: List<String>,
        onClick: (Int) -> Unit
    ) {
        // Clearing first means repeated deliveries of tags replace the views instead of appending
        // duplicates.
        layout.removeAllViews()
        tags.forEachIndexed { index, str ->
            val tagView = createTagView(activity, str)
            layout.addView(tagView)
            // Each listener captures its own index, which maps back to the tag list passed in.
            tagView?.setOnClickListener { onClick(index) }
        }
    }

    private fun showHotKeys(list: List<HotKeyBean>) {
        // Both the keyword layout and the more view are hidden when there are no keys.
        if (list.isEmpty()) {
            binding?.hotKeyLayout?.visibility = View.GONE
            binding?.moreView?.visibility = View.GONE
            return
        }
        binding?.hotKeyLayout?.let {
            // The clicked key's name is posted asynchronously to messageEvent; this fragment does
            // nothing else with it.
            init(it, list) { position -> viewModel.messageEvent.postValue(list[position].name) }
        }
    }

}
