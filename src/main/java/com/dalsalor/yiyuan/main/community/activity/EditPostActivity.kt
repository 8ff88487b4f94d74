/*
 * Hosts the screen for writing or editing a community post, with a two-page pager for daily and
 * strategy posts, a category strip, a loading dialog and a submit button. start packs the caller's
 * arguments into extras, and initData hands them to EditPostVM after registering observers on its
 * LiveData. Those observers rebuild the pager from a draft or a post detail, fill the categories,
 * toggle the dialog and react to the submit result. Window-inset and IME animation callbacks
 * resize spacer views and tell the view model whether the keyboard is open. The selected page
 * index is saved in onStop and read back by bindDraft when a draft has no known post type.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.databinding.ActEditPostBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.PostCategoryAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.EditPostPagerAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StatusBarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditPostActivity : BaseActivity() {

    /**
     * Holds the pending back-navigation coroutine; each back press cancels the previous one, so
     * only one wait-then-finish is ever in flight.
     */
    private var exitJob: Job? = null

    companion object {
        private const val TAG = "EditPostActivity"

        /**
         * The extra keys written here must match those read in initData; type is stored under
         * "article_id", and modules are copied into an ArrayList because the parcelable-list extra
         * requires one; a null list puts a null extra.
         */
        fun start(
            activity: Activity,
            objId: String,
            circleId: String,
            communityId: String,
            type: String? = null,
            requestCode: Int? = null,
            communityModules: List<CommunityModule>? = null
        ) {
            val intent = Intent(activity, EditPostActivity::class.java)
                .putExtra("obj_id", objId)
                .putExtra("circleId", circleId)
                .putExtra("communityId", communityId)
                .putExtra("article_id", type)
                .putParcelableArrayListExtra("community_modules", communityModules?.let { ArrayList(it) })
            // With a request code, the caller learns of a successful submit through RESULT_OK, set
            // in handleSubmitResult.
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    private val binding by lazy { ActEditPostBinding.inflate(layoutInflater, null, false) }
    private val viewModel: EditPostVM by viewModels()
    /**
     * Created lazily; because onDestroy calls dismiss, the dialog is inflated then even if loading
     * was never shown.
     */
    private val loadingDialog: LoadingDialog by lazy {
        val loadingBinding = DialogLoadingBinding.inflate(layoutInflater)
        LoadingDialog(this, loadingBinding)
    }

    /**
     * Observers are registered before initPost, so whatever it publishes reaches these handlers; a
     * missing extra reaches initPost as null.
     */
    override fun initData() {
        viewModel.commentResult.observe(this, this::handleSubmitResult)
        // 加载社区模块
        viewModel.observeModules().observe(this, this::bindCategories)
        // 加载草稿箱信息
        viewModel.draft.observe(this, this::bindDraft)
        // 加载社区详情
        viewModel.postDetail.observe(this, this::bindCommunityDetail)
        // 加载状态
        viewModel.loading.observe(this, this::showLoading)
        // 初始化完成
        viewModel.initialized.observe(this, this::hideBottomBar)
        viewModel.initPost(
            intent.getStringExtra("obj_id"),
            intent.getStringExtra("circleId"),
            intent.getStringExtra("communityId"),
            intent.getStringExtra("article_id"),
            intent.getParcelableArrayListExtra("community_modules")
        )
    }

    override fun initViewProperty() {
        setupWindowInsets()
        // Swiping is off, so pages change only through the tab clicks and the bind methods.
        binding.vp2.isUserInputEnabled = false
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Keeps tab highlight in step with the page: 0 selects daily, 1 selects strategy, any
        // other index selects neither.
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.vgDailyTab.isSelected = position == 0
                binding.vgStrategyTab.isSelected = position == 1
            }
        })
        binding.btnBack.setOnClickListener(this::onBackClick)
        binding.btnCommit.setOnClickListener(this::onSubmitClick)
        binding.vgDailyTab.setOnClickListener(this::onDailyClick)
        binding.vgStrategyTab.setOnClickListener(this::onStrategyClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        // Drawing edge-to-edge means the status and navigation spacers must be sized by hand in
        // setupWindowInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it is not left attached to a destroyed window.
        loadingDialog.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // 记住当前选中的页
        KeyValueStore.saveInt("key_main_cloud_hook_tip", binding.vp2.currentItem)
    }

    /**
     * Back does not finish at once; it suspends on awaitContinuation and finishes only when that
     * returns.
     */
    override fun onBackPressed() {
        exitJob?.cancel()
        exitJob = lifecycleScope.launch {
            viewModel.awaitContinuation()
            finish()
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onDailyClick(@Suppress("unused") v: View) {
        EventTracker.d1(
            viewModel.communityId,
            viewModel.objId,
            viewModel.circleId,
            EditPostType.Daily.publishTopicType
        )
        // false switches pages without a scroll animation.
        binding.vp2.setCurrentItem(0, false)
    }

    private fun onStrategyClick(@Suppress("unused") v: View) {
        EventTracker.d1(
            viewModel.communityId,
            viewModel.objId,
            viewModel.circleId,
            EditPostType.Strategy.publishTopicType
        )
        binding.vp2.setCurrentItem(1, false)
    }

    private fun setupWindowInsets() {
        // 状态栏
        binding.viewSystemBar.layoutParams = binding.viewSystemBar.layoutParams.apply {
            height = StatusBarUtils.getStatusBarHeight()
        }
        // 底部导航
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.viewNavigatorBar.layoutParams = binding.viewNavigatorBar.layoutParams.apply {
                height = bottom
            }
            insets
        }
        // 键盘弹出
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                super.onPrepare(animation)
                if (animation.typeMask != WindowInsetsCompat.Type.ime()) {
                    return
                }
                val bottom = ViewCompat.getRootWindowInsets(window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom
            }

            // At onStart the root insets already hold the animation's end state, so a positive IME
            // bottom means the keyboard is opening.
            override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat {
                if (animation.typeMask != WindowInsetsCompat.Type.ime()) {
                    super.onStart(animation, bounds)
                }
                val bottom = ViewCompat.getRootWindowInsets(window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                // Example: opening with an IME bottom of 800 gives true, enabling sync and hiding
                // categories; closing gives 0, re-showing categories when more than one exists.
                setKeyboardVisible(bottom > 0)
                return super.onStart(animation, bounds)
            }

            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                // Frames with no running IME animation pass through untouched.
                runningAnimations.find { it.typeMask == WindowInsetsCompat.Type.ime() } ?: return insets
                insets.getInsets(WindowInsetsCompat.Type.ime())?.let { updateKeyboardGap(it.bottom) }
                return insets
            }

            // Applies the settled inset once more so the gap ends at the final keyboard height.
            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                val bottom = ViewCompat.getRootWindowInsets(window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                updateKeyboardGap(bottom)
            }

        })
    }

    private fun setKeyboardVisible(isVisible: Boolean) {
        viewModel.setSyncEnabled(isVisible)
        updateCategoryVisibility(isNoneScrolled = !isVisible)
    }

    /**
     * The strip shows only when the keyboard is closed and the adapter holds more than one item; a
     * missing adapter counts as zero.
     */
    private fun updateCategoryVisibility(isNoneScrolled: Boolean = true) {
        val hasCategories = (binding.rvCategory.adapter?.itemCount ?: 0) > 1
        val isVisible = isNoneScrolled && hasCategories
        binding.vgCategory.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Example: IME bottom 900, visible vgBottom height 120, nav bar 48 gives a gap of 732; with
     * vgBottom gone nothing is subtracted for it, and the result is clamped to 0 when the keyboard
     * closes.
     */
    private fun updateKeyboardGap(bottom: Int) {
        val ifShowGap = binding.vgBottom.visibility != View.GONE
        val keyboardBottom = ifShowGap.let {
            if (it) binding.vgBottom.height else 0
        }
        binding.viewKeyboardGap.layoutParams = binding.viewKeyboardGap.layoutParams.apply {
            height = (bottom - keyboardBottom - binding.viewNavigatorBar.height).coerceAtLeast(0)
            Log.d(TAG, "onProgress: $height")
        }
    }

    /**
     * Only signals the view model; the outcome arrives through commentResult in
     * handleSubmitResult.
     */
    private fun onSubmitClick(@Suppress("unused") v: View) {
        viewModel.signalCompletion()
    }

    /**
     * Each emission replaces the adapter; a tap marks only the module equal to the tapped one as
     * selected and redraws the whole list.
     */
    private fun bindCategories(modules: List<CommunityModule>) {
        binding.rvCategory.adapter = PostCategoryAdapter(modules) { module ->
            EventTracker.y0(
                viewModel.communityId,
                viewModel.objId,
                viewModel.circleId,
                EditPostType.Daily.publishTopicType,
                module.moduleName
            )
            viewModel.ensureInitialized()
            modules.forEach { it.isSelected = it == module }
            binding.rvCategory.adapter?.notifyDataSetChanged()
        }
        updateCategoryVisibility()
    }

    /**
     * A null detail leaves the current pager as is; publishType 1 opens page 0, 0 opens page 1,
     * anything else page 0.
     */
    private fun bindCommunityDetail(detail: CommunityDetailBean?) {
        detail ?: return
        binding.vp2.adapter = EditPostPagerAdapter(this, detail)
        binding.vp2.setCurrentItem(
            when (detail.publishType) {
                1 -> 0
                0 -> 1
                else -> 0
            },
            false
        )
    }

    /**
     * A null draft still builds an adapter; postType 1 opens page 0, 2 opens page 1, otherwise the
     * index saved in onStop, default 0. Whichever of draft or detail emits last owns the pager.
     */
    private fun bindDraft(draftEntity: PostDraftAndEmbedded?) {
        binding.vp2.adapter = EditPostPagerAdapter(this, draftEntity)
        binding.vp2.setCurrentItem(when (draftEntity?.postDraft?.postType) {
            1 -> 0
            2 -> 1
            else -> KeyValueStore.getInt4("key_main_cloud_hook_tip", 0)
        }, false)
    }

    /**
     * Once vgBottom is gone, updateKeyboardGap stops subtracting its height, so an open gap grows
     * by it here, e.g. 732 + 120 = 852; a zero gap means the keyboard is closed and is left alone.
     */
    private fun hideBottomBar(@Suppress("unused") isInitialized: Any?) {
        binding.vgBottom.setVisibility(View.GONE)
        if (binding.viewKeyboardGap.height == 0) {
            return
        }
        binding.viewKeyboardGap.layoutParams =
            binding.viewKeyboardGap.layoutParams.apply { height += binding.vgBottom.height }
    }
    private fun showLoading(loading: Boolean) {
        if (loading) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * The server message is toasted on both outcomes; a failure returns early, leaving the screen
     * open with its content.
     */
    private fun handleSubmitResult(result: Pair<String, BaseDataModel<CommentIdBean>>) {
        val message = result.second
        ToastUtils2.showToast(message.message)
        if (message.isFail) {
            return
        }

        // Only posts without an article id navigate to the published result; otherwise the screen
        // just returns.
        if (!viewModel.hasArticleId()) {
            val url = message.data?.articleUrl
            if (url != null) {
                val gioID = result.first
                // URLs with the post-detail prefix open the native detail screen with tracking
                // data; any other URL opens in WebActivity.
                if (url.startsWith("https://share.example/game/community/post/detail/")) {
                    val trackData = createTrackData(gioID, url)
                    CommunityDetailActivity.start(this, url, trackData)
                } else {
                    WebActivity.jump(this, url)
                }
            }
        }
        // Reached on every success, with or without a URL.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Names the track data with the result's first value and uses the URL's last path segment as
     * the id, e.g. a URL ending in /detail/12345 gives 12345; an empty path yields a null id.
     */
    private fun createTrackData(gioID: String, url: String): TrackData {
        val lastPathSegment = Uri.parse(url).lastPathSegment
        return TrackData.newDetailTrackBuilder().build().apply {
            withName(gioID)
            withId(lastPathSegment)
        }
    }
}
