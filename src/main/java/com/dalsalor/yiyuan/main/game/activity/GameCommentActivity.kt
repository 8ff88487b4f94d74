/*
 * Screen for writing or editing a game review, where the user sets a score, writes text, attaches
 * up to six images and toggles two options, then submits through GameInfoVM. urlList backs
 * CommentImgAdapter and is shared by the picker, the upload observer, the delete handler and
 * submit. An empty string marks the trailing add slot, kept while there are fewer than six
 * entries, and "uploading" marks each picked image until its upload result arrives. When
 * sendCommentType is 1, the existing comment is loaded to prefill the score, text and images.
 * Tapping a guide tag inserts its icon as a span at the cursor, and every submit result is
 * reported to EventTracker.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.ActCommitCommentBinding
import com.dalsalor.yiyuan.main.game.adapter.CommentGuideAdapter
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.tabs.CenteredImageSpan
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine

class GameCommentActivity : BaseActivity() {

    companion object {
        /**
         * Packs the extras that initData and the submit path read back; only a sendCommentType of
         * 1 puts the screen in edit mode, where commentId selects the comment to load.
         */
        fun start(context: Context, title: String, gameId: Int, gameName: String, commentId: Int, sendCommentType: Int) {
            val intent = Intent(context, GameCommentActivity::class.java).apply {
                putExtra("title", title)
                putExtra("game_id", gameId)
                putExtra("game_name", gameName)
                putExtra("comment_id", commentId)
                putExtra("send_comment_type", sendCommentType)
            }
            context.startActivity(intent)
        }
    }

    lateinit var imgAdapter: CommentImgAdapter
    lateinit var binding: ActCommitCommentBinding
    private val viewModel by viewModels<GameInfoVM>()

    private var selectedMedia: List<LocalMedia>? = null
    /**
     * Stays -1 for a new comment and is replaced only by the loaded comment's id in edit mode;
     * initData declares a local with the same name, so its value does not reach this field.
     */
    private var commentId: Int = -1
    private var sendCommentType: Int = 0

    /**
     * Holds uploaded URLs, "uploading" placeholders and at most one "" add slot, in the order the
     * adapter shows them.
     */
    private var urlList = ArrayList<String>()
    private var guideJob: kotlinx.coroutines.Job? = null

    /**
     * Uses an iterator because List.remove would drop only the first placeholder when several
     * images upload at once.
     */
    private fun removeUploadingPlaceholders() {
        val it = urlList.iterator()
        while (it.hasNext()) {
            if (it.next() == "uploading") {
                it.remove()
            }
        }
    }

    // 获取图片地址列表结果
    private fun urlObserver(): Observer<BaseDataListModel<String>> {
        return Observer {
            when (it.code) {
                // Example: ["a","","uploading","uploading"] loses the placeholders and the slot to
                // give ["a"], gains two URLs to give ["a","b","c"], and since 3 < 6 ends as
                // ["a","b","c",""].
                0 -> {
                    removeUploadingPlaceholders()
                    urlList.remove("")
                    urlList.addAll(it.dataList)
                    if (urlList.size < 6) {
                        urlList.add("")
                    }
                    notifyAdapterChanged()
                }
                // Same rebuild as success, after first showing the server's message.
                102 -> {
                    showToast(it.message)
                    removeUploadingPlaceholders()
                    urlList.remove("")
                    urlList.addAll(it.dataList)
                    if (urlList.size < 6) {
                        urlList.add("")
                    }
                    notifyAdapterChanged()
                }
                -1 -> {
                    // Failure only drops the placeholders; the add slot and earlier images stay.
                    removeUploadingPlaceholders()
                    notifyAdapterChanged()
                    showToast("系统错误")
                }
                else -> {
                    removeUploadingPlaceholders()
                    notifyAdapterChanged()
                    showToast(it.message)
                }
            }
        }
    }

    private fun notifyAdapterChanged() {
        imgAdapter.notifyDataSetChanged()
    }

    // 提交评论结果
    private fun submitObserver(): Observer<BaseDataModel<CommentIdBean>> {
        return Observer {
            // Runs before the branch, so failed submits are tracked too.
            reportCommentEvent(it.code, it.data)
            when (it.code) {
                0 -> {
                    showToast(it.message)
                    EventBus.getDefault().post("update", "update_game_comment")
                    EventBus.getDefault().post("sendCommentSuccess", "personal_comment_data_update")
                    finish()
                }
                -1 -> {
                    showToast("系统错误")
                }
                else -> {
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * sendResult is 1 only for code 0; the image count counts every non-empty entry, including any
     * "uploading" placeholder still present at submit time.
     */
    private fun reportCommentEvent(code: Int, data: CommentIdBean?) {
        val sendResult = if (code == 0) 1 else 0
        val img = urlList.count { it != "" }.toString()
        // Falls back to "-1" when the response carries no data.
        val commId: String = data?.commentId ?: "-1"
        val gameId = intent.getIntExtra("game_id", -1).toString()
        val gameName = intent.getStringExtra("game_name")
        EventTracker.reportComment(
            gameId,
            gameName,
            img,
            commId,
            sendResult
        )
    }

    // 获取评论信息结果
    private fun commentReplayObserver(): Observer<MessageReplayBean> {
        return Observer {
            if (it.code == 0) {
                // The stored score is halved because submit sends the score doubled.
                binding.sourceView.setSource(it.data.starNum / 2)
                binding.etContent.setText(it.data.comment)
                commentId = it.data.commentId
                // An empty picList leaves the initial list with only its add slot.
                if (it.data.picList != "") {
                    val urls = it.data.picList.split(",")
                    // clear() also drops the add slot, which is re-added only while fewer than six
                    // URLs were loaded.
                    urlList.clear()
                    urlList.addAll(urls)
                    if (urlList.size < 6) {
                        urlList.add("")
                    }
                    imgAdapter.notifyDataSetChanged()
                }
                // The raw text set above is then replaced by CommentParseHelper's output for the
                // comment's os value.
                lifecycleScope.launch {
                    binding.etContent.requestFocus()
                    val formatted = CommentParseHelper.parseComment(it.data.comment, it.data.os)
                    binding.etContent.setText(formatted)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActCommitCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding is inflated and set as the content view before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // 188 is the request code passed to forResult in onAddClick.
        if (requestCode == 188) {
            // 图片选择结果
            selectedMedia = PictureSelector.obtainSelectorList(data)
            val selectList = selectedMedia ?: return
            val imgList = mutableListOf<String>()
            selectList.forEach {
                imgList.add(
                    if (it.isCompressed) {
                        it.compressPath
                    } else {
                        it.realPath
                    }
                )
                // One placeholder per picked image, appended after the add slot; urlObserver
                // strips them all when the upload result arrives.
                urlList.add("uploading")
            }
            notifyAdapterChanged()

            // 将图片添加到显示列表，然后上传
            viewModel.uploadImages(imgList)
        }
    }

    override fun initData() {
        val gameId = intent.getIntExtra("game_id", -1)
        val commentId = intent.getIntExtra("comment_id", -1)
        // Missing extras fall back to -1, so only an explicit 1 enters edit mode.
        sendCommentType = intent.getIntExtra("send_comment_type", -1)

        viewModel.loadCommentGuide(gameId)
        if (sendCommentType == 1) {
            viewModel.commentDetailLiveData.observe(this, commentReplayObserver())
            viewModel.loadCommentDetail(gameId, commentId)
        }
        viewModel.uploadImgLiveData.observe(this, urlObserver())
        viewModel.sendCommentLiveData.observe(this, submitObserver())
        viewModel.commentGuideListData.observe(this) {
            // A new adapter is built for each guide list; a tap is reported, focuses the editor
            // and inserts the tag.
            binding.rvCommitGuide.adapter = CommentGuideAdapter(it) {
                EventTracker.reportGuideClick(intent.getIntExtra("game_id", -1), intent.getStringExtra("game_name"), it.guideContent)
                binding.etContent.requestFocus()
                appendCommentGuide(it)
            }
        }
        viewModel.commentGuideHintVisibleData.observe(this) {
            binding.tvCommitGuideHint.isVisible = it
        }
    }

    private fun appendCommentGuide(bean: AppCommentGuideBean) {
        // Cancels a previous insert still loading, so quick taps do not insert overlapping spans.
        guideJob?.cancel()
        guideJob = lifecycleScope.launch {
            val guideIcon = bean.guideIcon ?: ""
            // If the icon fails to load, nothing is inserted.
            val drawable = Coil.imageLoader(this@GameCommentActivity).execute(
                ImageRequest.Builder(this@GameCommentActivity)
                    .data(guideIcon)
                    .build()
            ).drawable ?: return@launch
            val size = resources.getDimensionPixelSize(com.welvezo.youxiaofugdtyz01.R.dimen.comment_guide_tag_height)
            // Scales width to the fixed tag height: a 120x40 icon with size 48 gives ratio 3 and
            // bounds 144x48.
            val radio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
            drawable.setBounds(0, 0, (size * radio).toInt(), size)

            // 是否需要添加额外的换行
            val needPrefixNewLine = if (binding.etContent.layout.getLineStart(binding.etContent.layout.getLineForOffset(binding.etContent.selectionStart)) == binding.etContent.selectionStart) {
                false
            } else {
                true
            }

            // The span covers the single space, at index 1 when a newline precedes it, and the
            // trailing newline puts following text on a new line.
            val sb = SpannableStringBuilder((if (needPrefixNewLine) "\n" else "") + " \n")
            sb.setSpan(CenteredImageSpan(drawable, guideIcon), if (needPrefixNewLine) 1 else 0, if (needPrefixNewLine) 2 else 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The cursor is read after the image loads, so the insert goes where the cursor is
            // now.
            val cursor = binding.etContent.selectionStart
            binding.etContent.text.insert(cursor, sb)

            // Places the cursor after the inserted text, capped at the text length.
            val idx = (cursor + sb.length).coerceAtMost(binding.etContent.text.length)
            binding.etContent.setSelection(idx, idx)
        }
    }

    override fun initViewProperty() {
        binding.rvCommitGuide.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tvSourceRule.setOnClickListener {
            WebActivity.jump(this, "https://web.example/protocol/comment/rule")
        }
        binding.titleBackImgV.setOnClickListener {
            finish()
        }
        binding.tvCommit.setOnClickListener {
            // A score of 0 means the user has not rated yet.
            if (binding.sourceView.realSource == 0f) {
                showToast("请打分~")
                return@setOnClickListener
            }
            // Whitespace at the ends does not count toward the 15-character minimum.
            if (binding.etContent.text.toString().trim().length < 15) {
                showToast("评论至少15个字")
                return@setOnClickListener
            }
            // The score is sent doubled and rounded down, e.g. 4.5 becomes 9; urlList is passed as
            // is, add slot included.
            viewModel.sendComment(
                binding.etContent.getText(),
                intent.getIntExtra("game_id", -1),
                urlList,
                (binding.sourceView.realSource * 2).toInt(),
                commentId,
                sendCommentType,
                binding.vgCheckDuration.isSelected,
                binding.vgCheckDevice.isSelected
            )
        }
        binding.titleTitleTv.text = intent.getStringExtra("title")
        // Starts with only the add slot.
        urlList.add("")
        imgAdapter = CommentImgAdapter(urlList)
        imgAdapter.setListener(object : CommentImgAdapter.ImageActionListener {
            override fun onAddClick() {
                if (!FlavorsUtil.checkStorageAndPrompt(this@GameCommentActivity, true)) {
                    return
                }
                // Allows 6 minus the current images, counting one entry as the add slot: two
                // images plus the slot (size 3) leaves 4 picks.
                PictureSelector.create(this@GameCommentActivity).openGallery(
                    SelectMimeType.ofImage()
                ).setImageEngine(GlideImageEngine.instance)
                    .setMaxSelectNum(6 - (urlList.size - 1))
                    .setCompressEngine(ImageSelectHelper.createCompressEngine())
                    .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                    .forResult(188)
            }

            override fun onImageClick(position: Int) {
                // Drops the add slot for the viewer; because the slot is last, positions before it
                // still match.
                val list = ArrayList<String>()
                urlList.forEach {
                    if (it != "") {
                        list.add(it)
                    }
                }
                ImageReaderActivity.launch(this@GameCommentActivity, position, list)
            }

            override fun onDeleteClick(position: Int) {
                // Example: six images with no slot, delete one, leaves five, so the add slot is
                // restored.
                urlList.removeAt(position)
                if (urlList.size < 6 && urlList.indexOf("") < 0) {
                    // 加+
                    urlList.add("")
                }
                imgAdapter.notifyDataSetChanged()
            }
        })
        // Three-column grid for the image thumbnails.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = imgAdapter

        // The duration option starts selected and the device option unselected; each tap toggles
        // selection, which is sent with the comment.
        binding.vgCheckDuration.isSelected = true
        binding.vgCheckDuration.setOnClickListener {
            it.isSelected = !it.isSelected
        }

        binding.vgCheckDevice.isSelected = false
        updateDeviceText()
        binding.vgCheckDevice.setOnClickListener {
            it.isSelected = !it.isSelected
            updateDeviceText()
        }
    }

    private fun updateDeviceText() {
        // Shows the device model once the device option is selected, otherwise the prompt text.
        binding.tvDevice.text = if (binding.vgCheckDevice.isSelected) {
            Build.MODEL
        } else {
            "显示设备"
        }
    }
}
