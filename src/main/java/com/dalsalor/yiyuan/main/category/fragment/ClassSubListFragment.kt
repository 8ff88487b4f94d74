package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.logic.web.ErrorCallback
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.category.adapter.ClassSubListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM

/**
 * The games of one category tag, loaded page by page while scrolling. The first page is requested
 * when the page first becomes visible to the user.
 */
class ClassSubListFragment : Fragment() {

    private val viewModel by viewModels<GameInfoTagGameListVM>()
    private val games = ArrayList<CategoryGameBean>()
    private lateinit var adapter: ClassSubListAdapter
    private var tagId = 0
    private var tagName = ""
    private var loaded = false
    private var loading = false
    private var lastPage = false
    // The page last added to games: a new view's observer is handed it again and must not add it twice.
    private var shownPage: PageData<CategoryGameBean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tagId = arguments?.getInt(KEY_TAG_ID) ?: 0
        tagName = arguments?.getString(KEY_TAG_NAME) ?: ""
        adapter = ClassSubListAdapter(requireActivity(), games, tagId, tagName, tagId.toString())
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !lastPage) {
                    load(viewModel.currentPage + 1)
                }
            }
        })
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.data.observe(viewLifecycleOwner) { model ->
            loading = false
            val page = model?.data ?: return@observe
            if (!model.isSuccess() || page === shownPage) return@observe
            shownPage = page
            if (page.isFirst) games.clear()
            games.addAll(page.result)
            lastPage = page.isLast
            adapter.notifyDataSetChanged()
        }
    }

    /** The pager resumes only the page of the selected tag: that page is shown. */
    override fun onResume() {
        super.onResume()
        setVisibleToUser(true)
    }

    /**
     * Called by the tag page when the selected tag changes; the first time this page is shown it
     * loads its first page of games.
     */
    fun setVisibleToUser(visible: Boolean) {
        if (visible && !loaded) {
            loaded = true
            load(1)
        }
    }

    private fun load(page: Int) {
        loading = true
        viewModel.loadTagGames(tagId.toString(), page, ErrorCallback<String> { loading = false })
    }

    companion object {
        private const val KEY_TAG_ID = "tag_id"
        private const val KEY_TAG_NAME = "tag_name"

        fun newInstance(tagId: Int, tagName: String): ClassSubListFragment {
            return ClassSubListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TAG_ID, tagId)
                    putString(KEY_TAG_NAME, tagName)
                }
            }
        }
    }
}
