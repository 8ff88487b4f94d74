/*
 * Hosts the editor for a strategy post: a title field, a rich body that holds inline image spans
 * and @-mention link spans, a sync checkbox and an optional vote. Two view models cooperate.
 * EditPostVM is shared with the activity and drives publishing, draft prompts, loading and sync
 * state. EditStrategyPostVM belongs to this fragment; it uploads picked images and parses incoming
 * HTML, and it hands back spans that the fragment inserts into the body. Results from the vote,
 * follower and gallery screens come back through onActivityResult under request codes 1, 2 and
 * 188. Observers are bound to viewLifecycleOwner, and most of them act only while the fragment is
 * resumed.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.qtech.user.KeyboardUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.ToastUtils2
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Body images are ImageSpans, each set on a single "\r" character that sits on its own line. Both
 * the image counters and the key listener depend on that layout.
 */
class EditStrategyPostFragment : BaseBindingFragment<FragmentStrategyPostBinding>() {

    companion object {

        /**
         * syncIm is written only when it is non-null. When the key is absent, initView's
         * getBoolean falls back to the checkbox's current state instead of forcing false.
         */
        fun newInstance(title: String?, content: String?, voteResult: VoteResultEntity?, syncIm: Boolean? = null): Fragment {
            val fragment = EditStrategyPostFragment()
            val args = Bundle()
            args.putString("key_title", title)
            args.putString("key_content", content)
            args.putSerializable("key_vote_result", voteResult)
            syncIm?.let { args.putBoolean("key_sync_im", it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The lateinit is assigned in onCreateView, so anything that reads it must run after that
     * point.
     */
    private lateinit var strategyVm: EditStrategyPostVM
    private val editPostVm: EditPostVM by activityViewModels()

    /**
     * A null value means no vote is attached. refreshVoteLayout switches between the add button
     * and the vote preview based on this field.
     */
    var voteResult: VoteResultEntity? = null
    /**
     * This caps the total number of images in the body. maxSelectCount caps a single gallery pick,
     * and the two are combined with min when the picker opens.
     */
    private val maxImageCount = 30
    private val maxSelectCount = 9
    /**
     * Recomputed on every read by counting ImageSpans across the whole body text.
     */
    private val currentImageCount: Int
        get() {
            val text = mBinding.etContent.text
            return text.getSpans(0, text.length, ImageSpan::class.java).size
        }

    // 正文至少需要5个字，没有文字时至少需要一张图片
    private val hasEnoughContent: Boolean
        get() {
            // Characters are counted if they are not "\n" and do not fall inside an image span's
            // half-open range [start, end). For a body of "\r\n" with the span on "\r", the count
            // is 0 and a span exists, so the result is true. For "abcd", the count is 4, so the
            // result is false.
            val editable = mBinding.etContent.editableText
            val imgSpans = editable.getSpans(0, editable.length, ImageSpan::class.java).map {
                IntRange(editable.getSpanStart(it), editable.getSpanEnd(it))
            }
            var count = 0
            for (i in 0 until editable.length) {
                if (editable[i].toString() == "\n") {
                    continue
                }
                if (imgSpans.none { it.first <= i && i < it.last }) {
                    count++
                }
            }
            return if (count == 0) imgSpans.isNotEmpty() else count >= 5
        }

    /**
     * Listeners are reassigned on every call, so it is safe to call this again after voteResult
     * changes.
     */
    private fun refreshVoteLayout() {
        mBinding.btnVote.isVisible = voteResult == null
        mBinding.layoutVoteWindow.root.isVisible = voteResult != null
        // Preview titles longer than 3 characters are cut, so "ABCDEF" becomes "ABC...".
        val title = voteResult?.title?.let { if (it.length > 3) it.substring(0, 3) + "..." else it }
        mBinding.layoutVoteWindow.tvTitle.text = title
        mBinding.layoutVoteWindow.root.setOnClickListener {
            mBinding.btnVote.performClick()
        }
        // When hasArticleId() is true, deletion is refused with a toast. Otherwise voteResult is
        // cleared only after the user confirms in the dialog.
        mBinding.layoutVoteWindow.ivDelete.setOnClickListener {
            EventTracker.editPostVoteDeleteClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId)
            if (editPostVm.hasArticleId()) {
                ToastUtils2.showToast("暂不支持编辑投票")
                return@setOnClickListener
            }
            val dialog = CommonAlertDialog("是否确认删除投票？", "确认", "取消", {
                voteResult = null
                refreshVoteLayout()
            })
            dialog.show(childFragmentManager, null)
        }
        mBinding.btnVote.setOnClickListener {
            EventTracker.editPostVoteClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            EventTracker.editPostVoteEntryClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType, if (voteResult == null) 0 else 1)
            if (editPostVm.hasArticleId()) {
                ToastUtils2.showToast("暂不支持编辑投票")
                return@setOnClickListener
            }
            // The current vote is passed in under "key_result" so it can be edited. The reply
            // arrives in onActivityResult under request code 1.
            startActivityForResult(Intent(requireContext(), VoteActivity::class.java)
                .putExtra("key_result", voteResult)
                .putExtra("communityId", editPostVm.communityId)
                .putExtra("obj_id", editPostVm.objId)
                .putExtra("circleId", editPostVm.circleId), 1)
        }
    }

    override fun initData() {
        // The isResumed check keeps a fragment that is not in the foreground from acting on a
        // shared completion event.
        editPostVm.observeCompletion().observe(viewLifecycleOwner) {
            if (!isResumed) {
                return@observe
            }
            // Publishing is blocked only when the title is empty and the body also fails
            // hasEnoughContent. In that case the failure is logged and a toast is shown.
            if (mBinding.etTitle.text.toString().isEmpty() && !hasEnoughContent) {
                EventTracker.editPostPublishFail(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType,
                    3, if (!editPostVm.hasArticleId()) 1 else 2, if (mBinding.syncCb.isChecked) 1 else 0, currentImageCount, editPostVm.selectedModuleId, if (voteResult != null) 1 else 0)
                ToastUtils2.showToast("正文不能少于5个字哦")
                return@observe
            }
            editPostVm.commit(EditPostType.Strategy, mBinding.etTitle.text.toString(), mBinding.etContent.text, mBinding.syncCb.isChecked,
                voteResult?.run {
                    // The vote is mapped into the request body. Multiple choice becomes 1 and any
                    // other mode becomes 0. Options with empty data are dropped. The deadline's
                    // milliseconds are divided by 1000 and converted to Int, so 90_500 becomes 90.
                    CommunityVoteBean(
                        if (choiceMode == VoteChoiceModePickerDialog.Option.MultipleChoice) 1 else 0,
                        voteOptions.filter { it.data.isNotEmpty() }.map { CommunityVoteBean.VoteOptions(it.data) },
                        date?.run { timeInMillis.div(1_000).toInt() },
                        title,
                    )
                }
            )
        }
        // Every branch must resume cont, because the caller waits on it. The continuation is
        // resumed immediately when both fields are empty or an existing article is being edited.
        editPostVm.observePendingContinuation().observe(viewLifecycleOwner) { cont ->
            if (!isResumed) {
                return@observe
            }
            // Despite its name, content holds the title text. text is the live body Editable.
            val content = mBinding.etTitle.text.toString()
            val text = mBinding.etContent.text
            if (content.isEmpty() && text.isEmpty()) {
                cont.resume(Unit)
                return@observe
            }
            if (editPostVm.hasArticleId()) {
                cont.resume(Unit)
                return@observe
            }
            EventTracker.editPostDraftDialogShow(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            val dialog = CommonAlertDialog("是否保留已编辑的内容，下次打开时默认显示？", "保存", "不保存",
                {
                    EventTracker.editPostDraftDialogClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType, 1)
                    viewLifecycleOwner.lifecycleScope.launch {
                        editPostVm.saveDraft(2, content, text, mBinding.syncCb.isChecked, voteResult)
                        cont.resume(Unit)
                    }
                },
                {
                    EventTracker.editPostDraftDialogClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType, 0)
                    viewLifecycleOwner.lifecycleScope.launch {
                        editPostVm.removeDraft(2)
                        cont.resume(Unit)
                    }
                })
            // The dialog cannot be cancelled, so the continuation can only be resumed through one
            // of its two buttons.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, null)
        }
        // When sync turns on while the body has focus, the view scrolls to the cursor. If the body
        // is not laid out yet or has a layout pending, it waits for the next layout pass. Either
        // way it adds a 100 ms delay before reading the Layout.
        editPostVm.observeSyncEnabled().observe(viewLifecycleOwner) {
            if (it && mBinding.etContent.isFocused) {
                if (!ViewCompat.isLaidOut(mBinding.etContent) || mBinding.etContent.isLayoutRequested) {
                    mBinding.etContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself on the first call, so it fires only
                            // once.
                            v.removeOnLayoutChangeListener(this)
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(100L)
                                scrollToCursor()
                            }
                        }
                    })
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(100L)
                        scrollToCursor()
                    }
                }
            }
        }
        editPostVm.observeSyncIm().observe(viewLifecycleOwner) {
            mBinding.syncCb.isVisible = it
        }
        // Loading state from the fragment's view model is forwarded to the shared view model. This
        // way the activity's loading indicator covers image uploads and HTML parsing.
        strategyVm.loading.observe(viewLifecycleOwner) {
            if (it) {
                editPostVm.beginLoading()
            } else {
                editPostVm.endLoading()
            }
        }
        strategyVm.imageSpans.observe(viewLifecycleOwner) { imgSpans ->
            EventTracker.editPostImageInsert(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            // Each span is inserted at the cursor. A "\n" prefix is added when the cursor is
            // mid-line, so the image always starts its own line.
            imgSpans.forEach { span ->
                val layout = mBinding.etContent.layout
                val selectionStart = mBinding.etContent.selectionStart
                var insertIndex = max(selectionStart, 0)
                val isLineHead = layout.getLineStart(layout.getLineForOffset(insertIndex)) == insertIndex
                val prefix = if (isLineHead) "" else "\n"
                val suffix = "\r\n"
                // The span covers only the "\r". For example, with the cursor mid-line at 5,
                // "\n\r\n" is inserted with the span at 6..7, and the cursor moves to 8.
                val insertContent = SpannableStringBuilder("$prefix$suffix").apply {
                    setSpan(span, prefix.length, prefix.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                mBinding.etContent.text.insert(insertIndex, insertContent)
                insertIndex += insertContent.length
                // The new cursor position is clamped to the text length before the selection is
                // set.
                insertIndex = min(insertIndex, mBinding.etContent.text.length)
                mBinding.etContent.setSelection(insertIndex, insertIndex)
            }
        }
        // Parsed HTML from parseHtml replaces the whole body, including any spans it carries.
        strategyVm.spannedText.observe(viewLifecycleOwner) { parsed ->
            mBinding.etContent.setText(parsed)
        }
    }

    /**
     * Finds the baseline y of the cursor's line. If that y falls within the last screen of the
     * content, the view scrolls to the bottom; otherwise the cursor line is placed one line below
     * the top. For example, with a bottom of 2000, a viewport height of 800 and a line height of
     * 50, the threshold is 1250: y = 1300 scrolls to 2000, and y = 600 scrolls to 550.
     */
    private fun scrollToCursor() {
        val layout = mBinding.etContent.layout
        val y = layout.getLineBaseline(layout.getLineForOffset(mBinding.etContent.selectionStart))
        val descent = mBinding.etContent.paint.fontMetricsInt.descent
        val lineHeight = mBinding.etContent.lineHeight
        val layoutBottom = mBinding.scrollView.getChildAt(0).bottom
        if (y >= layoutBottom - mBinding.scrollView.height + lineHeight) {
            mBinding.scrollView.scrollTo(mBinding.scrollView.scrollX, layoutBottom)
        } else {
            mBinding.scrollView.scrollTo(mBinding.scrollView.scrollX, y - lineHeight)
        }
    }

    override fun initView() {
        EventTracker.editPostPageShow(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
        mBinding.etTitle.addTextChangedListener(titleWatcher)
        mBinding.etContent.addTextChangedListener(contentWatcher)
        mBinding.etContent.setOnKeyListener(contentKeyListener)

        // Title, vote and sync state are restored from the arguments. Body HTML is parsed only
        // once etContent has a real width, because parseHtml is given that width.
        arguments?.run {
            mBinding.etTitle.setText(getString("key_title"))
            voteResult = getSerializable("key_vote_result") as? VoteResultEntity
            mBinding.syncCb.isChecked = getBoolean("key_sync_im", mBinding.syncCb.isChecked)
            getString("key_content")?.takeIf { it.isNotEmpty() }?.let { content ->
                if (!ViewCompat.isLaidOut(mBinding.etContent) || mBinding.etContent.isLayoutRequested) {
                    mBinding.etContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            strategyVm.parseHtml(content, v.width)
                        }
                    })
                } else {
                    strategyVm.parseHtml(content, mBinding.etContent.width)
                }
            }
        }

        // Must run after voteResult is restored from the arguments, so the correct vote control is
        // shown.
        refreshVoteLayout()

        mBinding.btnImage.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity().window.decorView)
            EventTracker.editPostImageClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            EventTracker.editPostAlbumOpen(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            // The gallery opens only when storage permission is granted. The per-pick limit is
            // min(9, 30 - currentImageCount), so 25 existing images allow 5 more and 28 allow 2.
            FlavorsUtil.checkStoragePermissionWithCallback(requireActivity()) { permission ->
                if (permission) {
                    PictureSelector.create(this@EditStrategyPostFragment)
                        .openGallery(SelectMimeType.ofImage()) // 图片类型
                        .setImageEngine(GlideImageEngine.instance) // 图片加载引擎
                        .setMaxSelectNum(
                            min(
                                maxSelectCount,
                                maxImageCount - currentImageCount
                            )
                        )
                        .setCompressEngine(ImageSelectHelper.createCompressEngine())
                        .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                        .forResult(188)
                }
            }
        }
        // This listener is attached after the checkbox is restored from the arguments, so the
        // restore is not logged. It logs 1 for checked and 2 for unchecked.
        mBinding.syncCb.setOnCheckedChangeListener {
            EventTracker.editPostSyncImClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType, if (mBinding.syncCb.isChecked) 1 else 2)
        }
        mBinding.btnAt.setOnClickListener {
            EventTracker.editPostAtClick(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, EditPostType.Strategy.publishTopicType)
            // Followers chosen on this screen come back under request code 2 and are inserted as
            // mentions.
            startActivityForResult(Intent(requireContext(), MyFollowingActivity::class.java)
                .putExtra("obj_id", editPostVm.objId)
                .putExtra("circleId", editPostVm.circleId)
                .putExtra("communityId", editPostVm.communityId), 2)
        }
    }

    /**
     * Calls ensureInitialized before any title change is applied.
     */
    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            editPostVm.ensureInitialized()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Calls ensureInitialized after each body change, including changes from inserted spans and
     * parsed HTML.
     */
    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            editPostVm.ensureInitialized()
        }
    }

    private val contentKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val selectionStart = mBinding.etContent.selectionStart
            val editable = mBinding.etContent.editableText
            val spans = editable.getSpans(selectionStart - 1, selectionStart, ImageSpan::class.java)
            if (spans.isEmpty()) {
                return@OnKeyListener false
            }
            val layout = mBinding.etContent.layout
            spans.forEach { span ->
                val spanStart = editable.getSpanStart(span)
                // getSpanStart and getSpanEnd return -1 for a span that is no longer attached.
                // Such spans are skipped.
                if (spanStart == -1) {
                    return@forEach
                }
                val spanEnd = editable.getSpanEnd(span)
                if (spanEnd == -1) {
                    return@forEach
                }
                editable.delete(spanStart, spanEnd)
                val lineNumber = layout.getLineForOffset(mBinding.etContent.selectionStart)
                if (lineNumber > 0) {
                    val offset = layout.getLineStart(lineNumber) - 1
                    editable.delete(offset, offset + 1)
                    editable.insert(offset, "\n")
                } else if (lineNumber == 0) {
                    val offset = layout.getLineStart(lineNumber + 1) - 1
                    editable.delete(offset, offset + 1)
                    editable.insert(offset, "\n")
                }
            }
            true
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unlike editPostVm, which is shared through activityViewModels, this view model is scoped
        // to the fragment. It is assigned before super.onCreateView so the lateinit is set before
        // the base class builds the view.
        strategyVm = ViewModelProvider(this)[EditStrategyPostVM::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutRes(): Int = com.welvezo.youxiaofugdtyz01.R.layout.fragment_strategy_post

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    editPostVm.ensureInitialized()
                    // An OK result that has no vote under "key_result" sets voteResult to null,
                    // which removes the vote.
                    voteResult = data?.getSerializableExtra("key_result") as? VoteResultEntity
                    refreshVoteLayout()
                }
            }

            2 -> {
                if (resultCode == RESULT_OK) {
                    editPostVm.ensureInitialized()
                    // If the list extra is missing or of the wrong type, the method returns
                    // without inserting anything.
                    val result = (data?.getSerializableExtra("key_result") as? List<MembersFansBean>) ?: return
                    val spannable = SpannableStringBuilder()
                    result.forEach {
                        // A follower with a null nickname is skipped; the others are still inserted.
                        val user = "@${it.nickname ?: return@forEach}"
                        val start = spannable.length
                        spannable.append(user)
                        // Each mention is "@nickname" with a CustomUrlSpan carrying the follower's
                        // openid. The span is exclusive at both ends, so text typed next to a
                        // mention does not join the link.
                        spannable.setSpan(
                            CustomUrlSpan("type=5&openid=${it.openid}", null, ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor), false),
                            start,
                            start + user.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // All mentions are inserted as one block at the cursor, or at 0 if there is no
                    // selection. The cursor then moves past the block, clamped to the text length.
                    var selStart = max(mBinding.etContent.selectionStart, 0).also { selStart ->
                        mBinding.etContent.text.insert(selStart, spannable)
                    }
                    selStart += spannable.length
                    selStart = min(selStart, mBinding.etContent.length())
                    mBinding.etContent.setSelection(selStart, selStart)
                }
            }

            188 -> {
                if (resultCode == RESULT_OK) {
                    editPostVm.ensureInitialized()
                    val selectList = PictureSelector.obtainSelectorList(data) ?: return
                    val paths = ArrayList<String>()
                    selectList.forEach {
                        // Only items with a non-empty compressPath are uploaded. The others are
                        // skipped.
                        val path = it.compressPath?.takeIf { it.isNotEmpty() } ?: return@forEach
                        paths.add(path)
                    }
                    // The upload is given the text width: the view width minus twice the letter
                    // spacing and the left and right padding, truncated to Int. For example, 1080
                    // - 0 - 40 - 40 = 1000.
                    strategyVm.uploadImg(
                        paths,
                        (mBinding.etContent.width - mBinding.etContent.letterSpacing * 2 - mBinding.etContent.paddingLeft - mBinding.etContent.paddingRight).toInt()
                    )
                }
            }
        }
    }

    /**
     * Detaches the watchers and the key listener that initView attached to the binding's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.etContent.removeTextChangedListener(contentWatcher)
        mBinding.etTitle.removeTextChangedListener(titleWatcher)
        mBinding.scrollView.setOnTouchListener(null)
        mBinding.etContent.setOnKeyListener(null)
    }

    override fun onResume() {
        super.onResume()
    }

}
