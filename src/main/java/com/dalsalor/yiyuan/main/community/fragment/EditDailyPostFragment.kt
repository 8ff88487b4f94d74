/*
 * Edits a daily community post made of a title, a rich body with @mention links, up to nine images
 * in a three-column grid, an optional vote and an IM-sync checkbox. The starting state comes from
 * the arguments Bundle built by createFragment. The activity-scoped EditPostVM sends submit and
 * exit requests through LiveData, and the fragment answers each by reading its own views and
 * state. Results from the vote screen, the following picker and the gallery come back through
 * onActivityResult and update voteResult, the body text or picPaths. picPaths is the same list the
 * image adapter renders, so each change to it is followed by a notify call.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import android.text.Html
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.EditDailyImgAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.dalsalor.yiyuan.main.community.viewmodel.EditDailyPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.ToastUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 编辑日常帖子
 */
class EditDailyPostFragment : BaseBindingFragment<FragmentDailyPostBinding>() {

    /**
     * Caps the total image count. The adapter receives it, and the gallery limit is maxPicCount
     * minus the current count, so with 4 images attached the picker allows 5 more.
     */
    private val maxPicCount = 9
    /**
     * Shared by reference with EditDailyImgAdapter and never reassigned. Every add or remove must
     * be followed by a notify call, or the grid shows stale rows.
     */
    private val picPaths = mutableListOf<String>()

    /**
     * Scoped to the host activity, so submit, exit and sync events come from state shared outside
     * this fragment.
     */
    private val viewModel: EditPostVM by activityViewModels()

    private val editPostVM: EditPostVM
        get() = viewModel

    /**
     * Null means no vote is attached. It decides which vote views refreshVoteLayout shows and
     * whether commit and saveDraft receive vote data.
     */
    private var voteResult: VoteResultEntity? = null

    /**
     * Each edit of the title, and of the body through contentWatcher, calls ensureInitialized on
     * the shared view model.
     */
    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            editPostVM.ensureInitialized()
        }
    }

    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            editPostVM.ensureInitialized()
        }
    }

    /**
     * Only grid layouts get drag flags, in all four directions. Swipe flags are always 0, so items
     * cannot be swiped away.
     */
    private val itemTouchCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (recyclerView.layoutManager is GridLayoutManager) {
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }
            return makeMovementFlags(0, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            TODO("Not yet implemented")
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            TODO("Not yet implemented")
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_daily_post

    /**
     * The observers are bound to viewLifecycleOwner, so they stop firing once the view is
     * destroyed and are registered again with a new view.
     */
    override fun initData() {
        editPostVM.observeCompletion().observe(viewLifecycleOwner) {
            onSubmitEvent(it)
        }
        editPostVM.observePendingContinuation().observe(viewLifecycleOwner) { continuation ->
            confirmExit(continuation)
        }
        editPostVM.observeSyncEnabled().observe(viewLifecycleOwner) {
            onEventReceived(it)
        }
        editPostVM.observeSyncIm().observe(viewLifecycleOwner) {
            updateSyncVisibility(it)
        }
    }

    /**
     * Submit events that arrive while the fragment is not resumed are ignored.
     */
    private fun onSubmitEvent(unit: Unit) {
        if (!isResumed) return

        val title = mBinding.etTitle.text.toString()
        val content = mBinding.etContent.text
        // The post is blocked only when all three parts are missing. For example, no images, an
        // empty title and a 4-character body is blocked, but the same with one image is submitted.
        val isEmpty = picPaths.isEmpty() && title.isEmpty() && content.length < 5

        if (isEmpty) {
            // Records the blocked publish attempt: 2 when an existing article is being edited and
            // 1 otherwise, the sync state as 1 or 0, the image count, and 1 or 0 for an attached
            // vote.
            EventTracker.trackPublishClick(
                editPostVM.communityId,
                editPostVM.objId,
                editPostVM.circleId,
                EditPostType.Daily.publishTopicType, 3,
                if (editPostVM.hasArticleId()) 2 else 1,
                if (mBinding.syncCb.isChecked) 1 else 0,
                picPaths.size,
                editPostVM.selectedModuleId,
                if (voteResult != null) 1 else 0
            )
            ToastUtils2.showToast("正文不能少于5个字哦")
            return
        }

        // The body goes in as the live Editable rather than a String. The vote becomes 1 for
        // multiple choice and 0 otherwise, and blank options are dropped. The end time is
        // converted from milliseconds to whole seconds, so 90,500 ms becomes 90, and a missing
        // date stays null.
        editPostVM.commit(
            EditPostType.Daily,
            title,
            content,
            mBinding.syncCb.isChecked,
            voteResult?.let { vote ->
                CommunityVoteBean(
                    if (vote.choiceMode == VoteChoiceModePickerDialog.Option.MultipleChoice) 1 else 0,
                    vote.voteOptions.filter { it.data.isNotEmpty() }
                        .map { CommunityVoteBean.VoteOptions(it.data) },
                    vote.date?.timeInMillis?.div(1000)?.toInt(),
                    vote.title,
                )
            },
            picPaths,
        )
    }

    /**
     * Exit handshake: the view model suspends on cont, and this method resumes it once the user's
     * data is handled, which lets the exit go ahead.
     */
    private fun confirmExit(cont: Continuation<Unit>) {
        if (!isResumed) return

        val title = mBinding.etTitle.text.toString()
        val content = mBinding.etContent.text
        // A snapshot copy, so the draft saved from the dialog holds the images present when the
        // dialog opened.
        val picPaths = picPaths.toList()
        // Unlike the submit check there is no 5-character threshold here, so a single typed
        // character is enough to trigger the draft prompt.
        val isEmpty = title.isEmpty() && content.isEmpty() && picPaths.isEmpty()

        if (isEmpty) {
            cont.resume(Unit)
            return
        }

        // When an existing article is being edited, the draft prompt is skipped and the exit
        // continues at once.
        if (editPostVM.hasArticleId()) {
            cont.resume(Unit)
            return
        }

        EventTracker.trackSaveDraftDialogShow(
            editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType
        )
        // The positive button saves a draft and the negative one removes it. In both cases cont is
        // resumed only after the suspending storage call returns, so the exit waits for it.
        val dialog = CommonAlertDialog(
            "是否保留已编辑的内容，下次打开时默认显示？",
            "保存",
            "不保存",
            {
                EventTracker.trackSaveDraftDialogClick(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType, 1
                )
                // 保存草稿
                viewLifecycleOwner.lifecycleScope.launch {
                    editPostVM.saveDraft(
                        1, title, content, mBinding.syncCb.isChecked, voteResult, picPaths
                    )
                    cont.resume(Unit)
                }
            },
            {
                EventTracker.trackSaveDraftDialogClick(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType, 0
                )
                // 删除草稿
                viewLifecycleOwner.lifecycleScope.launch {
                    editPostVM.removeDraft(1)
                    cont.resume(Unit)
                }
            }
        )
        // Back presses and outside taps cannot close the dialog, so it only ends through one of
        // the two buttons, each of which resumes cont.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    private fun onEventReceived(b: Boolean) {

    }

    private fun updateSyncVisibility(checked: Boolean) {
        mBinding.syncCb.isVisible = checked
    }

    /**
     * The watchers are attached before the argument text is set, so restoring a title or body also
     * runs ensureInitialized.
     */
    override fun initView() {
        EventTracker.trackPostEditShow(editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType)

        mBinding.etTitle.addTextChangedListener(titleWatcher)
        mBinding.etContent.addTextChangedListener(contentWatcher)

        arguments?.let {
            mBinding.etTitle.setText(it.getString(EXTRA_TITLE))
            // The body is stored as HTML and parsed back into a Spanned. A missing value becomes
            // an empty body.
            mBinding.etContent.setText(Html.fromHtml(it.getString(EXTRA_CONTENT) ?: ""))
            it.getStringArrayList(EXTRA_PIC_PATH_LIST)?.let { pictures ->
                picPaths.clear()
                picPaths.addAll(pictures)
            }
            voteResult = it.getSerializable(EXTRA_VOTE_RESULT) as? VoteResultEntity
            // When the key is absent the checkbox keeps its current state. createFragment only
            // writes the key for a non-null syncIm.
            mBinding.syncCb.isChecked = it.getBoolean(EXTRA_SYNC_IM, mBinding.syncCb.isChecked)
        }

        refreshVoteLayout()

        val gridLayoutManager = GridLayoutManager(requireContext(), 3)

        mBinding.rvImg.layoutManager = gridLayoutManager
        // Splits spacing S across the three columns so that each cell loses 2S/3 in total and
        // every gap is S wide. With S = 30 px the left/right offsets are 0/20, 10/10 and 20/0.
        // Only rows after the first get a top offset, at position 3 and above.
        mBinding.rvImg.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val spacing = DensityUtils.dp2px(requireContext(), 10)
            private val topSpacing = DensityUtils.dp2px(requireContext(), 10)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)
                val column = position % gridLayoutManager.spanCount

                outRect.left = spacing * column / gridLayoutManager.spanCount
                outRect.right =
                    spacing - spacing * (column + 1) / gridLayoutManager.spanCount
                if (position >= gridLayoutManager.spanCount) {
                    outRect.top = topSpacing
                }
            }
        })
        mBinding.rvImg.adapter = EditDailyImgAdapter(picPaths, maxPicCount, object : EditDailyImgAdapter.Listener {
            override fun onDeleteImage(position: Int) {
                EventTracker.trackImageDeleteClick(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType
                )

                // Removes the path from the shared list, then rebinds every row from position to
                // the end so the later rows show their shifted indexes.
                picPaths.removeAt(position)
                mBinding.rvImg.adapter?.let {
                    it.notifyItemRemoved(position)
                    it.notifyItemRangeChanged(position, it.itemCount - position)
                }
            }

            override fun onAddImage() {
                EventTracker.trackAddImageClick(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType
                )

                EventTracker.trackAlbumOpen(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType
                )

                // The gallery opens only when permission is granted, and its limit is the number
                // of free slots left. Its result arrives in onActivityResult under request code
                // 188.
                FlavorsUtil.checkStoragePermissionWithCallback(requireActivity()) {
                    if (it) {
                        PictureSelector.create(this@EditDailyPostFragment)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine.instance)
                            .setMaxSelectNum(maxPicCount - picPaths.size)
                            .setCompressEngine(ImageSelectHelper.createCompressEngine())
                            .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                            .forResult(188)
                    }
                }

            }

            override fun onImageClick(position: Int, item: String) {
                // The viewer receives the whole path list plus the tapped index.
                ImageReaderActivity.launch(requireActivity(), position, picPaths)
            }
        })

        mBinding.syncCb.setOnCheckedChangeListener {
            // Reads isChecked directly and reports 1 for checked and 2 for unchecked.
            EventTracker.trackSyncImCheckChange(editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType, if (mBinding.syncCb.isChecked) 1 else 2)
        }

        mBinding.btnAt.setOnClickListener { onFollowingClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // In every branch a result other than RESULT_OK is ignored.
        when (requestCode) {
            REQUEST_VOTE -> {
                if (resultCode != Activity.RESULT_OK) return

                editPostVM.ensureInitialized()

                // The vote is replaced only when the extra really is a VoteResultEntity. Otherwise
                // the old vote stays, but the layout is still refreshed.
                val result = data?.getSerializableExtra("key_result")
                if (result is VoteResultEntity) {
                    voteResult = result
                }

                refreshVoteLayout()
            }

            REQUEST_AIT_FOLLOWING -> {
                if (resultCode != Activity.RESULT_OK) return
                editPostVM.ensureInitialized()

                // Each selected member is appended as "@nickname" with a clickable span carrying
                // the openid. Members without a nickname are skipped. For nicknames "a" and "bc"
                // the text is "@a@bc" with spans 0–2 and 2–5. The exclusive flags stop text typed
                // beside a mention from joining its span.
                val array = data?.getSerializableExtra("key_result") as? List<*> ?: return

                val spb = SpannableStringBuilder()

                for (item in array) {
                    val item = item as MembersFansBean
                    val newNickname = "@${item.nickname ?: continue}"
                    val startIndex = spb.length
                    val endIndex = startIndex + newNickname.length
                    spb.append(newNickname)

                    // 设置点击事件
                    spb.setSpan(
                        CustomUrlSpan(
                            "type=5&openid=${item.openid}",
                            null,
                            ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor),
                            showUnderline = false
                        ),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // selectionStart is -1 when there is no cursor, so it is clamped to 0. The cursor
                // then moves to just after the inserted mentions, bounded by the text length.
                val index = mBinding.etContent.selectionStart.coerceAtLeast(0)
                mBinding.etContent.text.insert(index, spb)
                val newIndex = (index + spb.length).coerceAtMost(mBinding.etContent.text.length)
                mBinding.etContent.setSelection(newIndex, newIndex)
            }

            188 -> {
                if (resultCode != Activity.RESULT_OK) return

                EventTracker.trackImageSelected(
                    editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType
                )

                editPostVM.ensureInitialized()

                // Only compressed paths are kept, and entries with an empty or null compressPath
                // are dropped. The whole grid is refreshed because a variable number of rows is
                // appended.
                val selectList = PictureSelector.obtainSelectorList(data) ?: return
                val pictures = mutableListOf<String>()
                for (media in selectList) {
                    val path: String? = media.compressPath
                    if (!path.isNullOrEmpty()) {
                        pictures.add(path)
                    }
                }
                this.picPaths.addAll(pictures)
                mBinding.rvImg.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Gets an EditDailyPostVM scoped to this fragment before the base class inflates the
        // layout.
        ViewModelProvider(this).get(EditDailyPostVM::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Shows either the vote button or the vote preview, never both. The preview title is cut to 3
     * characters plus "...", so "Lunch" becomes "Lun...". The click listeners are set again on
     * each call.
     */
    private fun refreshVoteLayout() {
        mBinding.btnVote.isVisible = voteResult == null
        mBinding.voteWindow.root.isVisible = voteResult != null

        mBinding.voteWindow.tvTitle.text = voteResult?.title?.let {
            if (it.length > 3) {
                it.substring(0, 3) + "..."
            } else {
                it
            }
        }

        mBinding.voteWindow.root.setOnClickListener { onVoteWindowClick(it) }

        mBinding.voteWindow.ivDelete.setOnClickListener { onDeleteVoteClick(it) }
        mBinding.btnVote.setOnClickListener { onVoteButtonClick(it) }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The watcher objects are fragment fields that outlive the view, so they are detached from the
     * old EditTexts here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.etContent.removeTextChangedListener(contentWatcher)
        mBinding.etTitle.removeTextChangedListener(titleWatcher)
    }

    companion object {

        /**
         * Argument keys shared by createFragment, which writes them, and initView, which reads
         * them.
         */
        private const val EXTRA_TITLE = "key_title"
        private const val EXTRA_CONTENT = "key_content"
        private const val EXTRA_PIC_PATH_LIST = "key_pic_path_list"
        private const val EXTRA_VOTE_RESULT = "key_vote_result"
        private const val EXTRA_SYNC_IM = "key_sync_im"

        /**
         * Request codes that onActivityResult tells apart, next to the gallery's 188.
         */
        private const val REQUEST_VOTE = 1
        private const val REQUEST_AIT_FOLLOWING = 2

        /**
         * 创建实例
         *
         * @param title   帖子标题
         * @param content 帖子内容
         *
         * @return 实例
         */
        fun createFragment(title: String?, content: String?, picPaths: List<String>?, voteResult: VoteResultEntity?, syncIm: Boolean? = null): Fragment {
            // The path list is copied into an ArrayList because putStringArrayList requires one,
            // and a null list stays null.
            return EditDailyPostFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_CONTENT, content)
                    putStringArrayList(EXTRA_PIC_PATH_LIST, picPaths?.let { ArrayList(it) })
                    putSerializable(EXTRA_VOTE_RESULT, voteResult)

                    if (syncIm != null) {
                        putBoolean(EXTRA_SYNC_IM, syncIm)
                    }
                }
            }
        }
    }

    /**
     * Tracking reports whether a vote already exists. Votes on existing articles cannot be edited.
     * Otherwise VoteActivity opens with the current vote under "key_result", the same key the
     * result is read from.
     */
    private fun onVoteButtonClick(it: View?) {
        EventTracker.trackVoteButtonClick(editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType)

        EventTracker.trackVoteEntryClick(
            editPostVM.communityId,
            editPostVM.objId,
            editPostVM.circleId,
            EditPostType.Daily.publishTopicType,
            if (voteResult != null) 1 else 0
        )

        if (editPostVM.hasArticleId()) {
            ToastUtils2.showToast("暂不支持编辑投票")
            return
        }

        startActivityForResult(
            Intent(
                requireContext(),
                VoteActivity::class.java
            ).putExtra("key_result", voteResult)
                .putExtra("communityId", editPostVM.communityId)
                .putExtra("obj_id", editPostVM.objId)
                .putExtra("circleId", editPostVM.circleId),
            REQUEST_VOTE
        )
    }

    /**
     * The picker returns the chosen members as a list under "key_result", which is turned into
     * mention spans in onActivityResult.
     */
    private fun onFollowingClick(it: View?) {
        EventTracker.trackAtFollowingClick(editPostVM.communityId, editPostVM.objId, editPostVM.circleId, EditPostType.Daily.publishTopicType)

        startActivityForResult(
            Intent(
                requireContext(),
                MyFollowingActivity::class.java
            ).apply {
                putExtra("obj_id", editPostVM.objId)
                putExtra("circleId", editPostVM.circleId)
                putExtra("communityId", editPostVM.communityId)
            },
            REQUEST_AIT_FOLLOWING
        )
    }

    /**
     * After the article check and confirmation, the vote is cleared and the layout refreshed, so
     * the vote button shows again.
     */
    private fun onDeleteVoteClick(it: View?) {
        EventTracker.trackDeleteVoteClick(
            editPostVM.communityId,
            editPostVM.objId,
            editPostVM.circleId
        )

        if (editPostVM.hasArticleId()) {
            ToastUtils2.showToast("暂不支持编辑投票")
            return
        }

        CommonAlertDialog(
            "是否确认删除投票？",
            "确认",
            "取消",
            {
                voteResult = null
                refreshVoteLayout()
            },
        ).show(childFragmentManager, null)
    }

    private fun onVoteWindowClick(it: View) {
        // A tap on the preview goes through the vote button's handler, so the same tracking and
        // article check apply and the existing vote is passed in for editing.
        mBinding.btnVote.performClick()
    }
}
