/*
 * A bottom-anchored comment dialog that gathers text, up to three uploaded images, emoji labels
 * and an optional sub-item check flag, then passes them as a CommitBean to the registered
 * CommitListener. onCreate wires every view once; each edit or image change runs updateSendState,
 * which recomputes the binding flags and, after a post, the image-button visibility. Images go
 * through PictureSelector into uploadPhotos, which shows "uploading" placeholders in imgList until
 * ImgUploadManager posts a single result into a LiveData. Emojis come from a recent-emoji list and
 * a system emoji adapter, and both insert at the cursor. clearInput touches the lateinit
 * imgAdapter, so it needs the dialog to have been shown once.
 */
package com.dalsalor.yiyuan.dialog

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.SubCommentImgAdapter
import com.dalsalor.yiyuan.main.home.adapter.EmojiCommonAdapter
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvezo.youxiaofugdtyz01.R
import app.core.common.callback.EmojiSelectCallback
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.user.KeyboardUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.logic.web.lastClickTime
import app.core.logic.web.singleClick
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine

/**
 * hint is applied in onCreate only when non-empty; id and commentType feed only the tracking
 * calls, through commentMode.
 */
class CommentDialog(
    context: Context,
    private val hint: String = "",
    var id: String = "",
    var commentType: Int = 0,
) : Dialog(context, R.style.dialog_comment),
    EmojiSelectCallback {

    private val mContext: Context

    private val mBinding: DialogCommentBinding

    /**
     * Holds uploaded image URLs, plus "uploading" entries while an upload is pending; it is given
     * to the image adapter, which is notified after each change.
     */
    private val imgList: ArrayList<String> = ArrayList()

    private val maxImgCount: Int = 3 //最大图片数量

    private lateinit var imgAdapter: SubCommentImgAdapter

    // 埋点使用的评论模式
    private val commentMode: Int
        get() = when (commentType) {
            0 -> 2
            3 -> 1
            else -> 3
        }


    /**
     * Filled from the recent emojis only when empty; the system emoji adapter is built with this
     * same list, so both adapters see its changes.
     */
    private val commonEmojiList: ArrayList<OnLineEmojiDetailBean> = ArrayList()
    var commonEmojiAdapter: EmojiCommonAdapter? = null
    private var sysEmojiAdapter: SysEmojiModelAdapter? = null

    private var commitListener: CommitListener? = null

    private var checkedListener: CheckedListener? = null

    /**
     * The same observer instance is registered in onCreate and onStart; LiveData ignores a repeat
     * registration with the same owner, so it is not added twice.
     */
    private val emojiListObserver = Observer<Any?> {
        if (it != null) {
            refreshEmojiList()
        }
    }

    init {
        this.mContext = context
        // Inflated in the constructor so setHint and updateSubItem can reach the views before the
        // dialog is shown.
        mBinding = DialogCommentBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image list is copied into a new ArrayList so a later clearInput does not empty the
        // bean; subItem is true only when the select icon is visible and checked, and nothing
        // happens without a listener.
        mBinding.sendButton.setOnClickListener {
            commitListener?.let { listener ->
                val content = mBinding.etComment.text.toString().trim()
                val list = ArrayList(imgList)
                val subItem = if (mBinding.selectIconVisible) mBinding.checkSelected else false
                listener.onCommit(CommitBean(content, list, subItem))
            }
        }

        // The width and height are set after setContentView so the window spans the screen width
        // at the bottom and wraps its content height.
        setContentView(mBinding.root)
        window?.setGravity(Gravity.BOTTOM)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        //弹出软键盘
        KeyboardUtils.showSoftInput(mBinding.etComment)

        //添加图片处理
        val imageButton = mBinding.imageIcon
        // A tap within 800 ms of the last accepted one is dropped, e.g. taps at 1000 and 1500 ms
        // open the picker once; the timestamp is stored per view through the lastClickTime
        // extension.
        imageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = imageButton.lastClickTime
                if (currentTimeMillis - lastClickTime <= 800 &&
                    imageButton !is Checkable
                ) {
                    return
                }
                imageButton.lastClickTime = currentTimeMillis
                KeyboardUtils.hideSoftInput(mBinding.etComment)
                openImagePicker()
            }
        })

        //设置评论框的hint文本
        if (!TextUtils.isEmpty(hint)) {
            mBinding.etComment.hint = hint
        }

        imgAdapter = SubCommentImgAdapter(
            imgList
        )
        // Preview skips empty strings; removal updates the list, the adapter, tracking and the
        // send state, in that order.
        imgAdapter.setListener(object : SubCommentImgAdapter.ImageActionListener {
            override fun onPreview(position: Int) {
                ImageReaderActivity.launch(
                    context,
                    position,
                    imgList.filter { it.isNotEmpty() }
                )
            }

            override fun onRemove(position: Int) {
                imgList.removeAt(position)
                imgAdapter.notifyDataSetChanged()
                EventTracker.trackImageRemove(commentMode, id)
                updateSendState()
            }
        })
        // Three columns, matching maxImgCount.
        mBinding.imageList.layoutManager = GridLayoutManager(context, 3)
        mBinding.imageList.adapter = imgAdapter

        val emojiToggleIcon = mBinding.emojiToggleIcon
        //表情按钮的点击事件
        emojiToggleIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = emojiToggleIcon.lastClickTime
                if (currentTimeMillis - lastClickTime <= 800 &&
                    emojiToggleIcon !is Checkable
                ) {
                    return
                }
                emojiToggleIcon.lastClickTime = currentTimeMillis
                // The delete key is shown only in emoji mode, and the keyboard is hidden or shown
                // to match the new mode.
                mBinding.emojiMode = !mBinding.emojiMode //切换表情模式
                mBinding.flDelete.visibility = if (mBinding.emojiMode) View.VISIBLE else View.GONE

                if (mBinding.emojiMode) { //切换为表情模式
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(mBinding.etComment)
                    EventTracker.trackEmojiModeOpen(commentMode)
                } else { //切换为键盘模式
                    KeyboardUtils.showSoftInput(mBinding.etComment)
                    EventTracker.trackKeyboardModeOpen(commentMode)
                }
            }
        })

        //加入默认显示的表情
        ensureEmojiLoaded()

        initCommonEmojiList()
        loadSystemEmojis()

        //输入框的表情替换
        var beg = 0
        var textCount = 0
        mBinding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                beg = start
                textCount = count
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    EmojiReplaceUtil.replaceEmoji(
                        it,
                        beg,
                        textCount
                    )
                }
                // Runs after every edit, including setText("") from clearInput.
                updateSendState()
            }
        })

        //切换回输入模式
        mBinding.contentMessageRoot.setOnClickListener { collapseEditor() }
        // Besides leaving emoji mode, this puts the cursor at the end of the text.
        mBinding.editFillView.setOnClickListener {
            collapseEditor()
            mBinding.etComment.setSelection(mBinding.etComment.length())
        }
        mBinding.etComment.setOnClickListener { mBinding.emojiMode = false }
        //表情面板的删除键
        mBinding.flDelete.singleClick(View.OnClickListener {
            mBinding.etComment.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }, 200L)

        // 子评论勾选状态切换
        mBinding.imageContainer.singleClick(View.OnClickListener {
            val checked = !mBinding.checkSelected
            mBinding.checkSelected = checked
            checkedListener?.onCheckedChanged(checked)
        }, 200L)
        // An empty listener makes this area clickable, so taps on it are consumed here instead of
        // reaching views beneath it.
        mBinding.selectIconRoot.setOnClickListener { /* 消费点击事件，不做处理 */ }

        // 表情数据变化时刷新表情列表
        val activity = (ActivityUtils.findActivity(mContext) as? AppCompatActivity)
        if (activity != null) {
            EmojiTagManager.getInstance()
                .emojiListLiveData
                .observe(activity, emojiListObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        (ActivityUtils.findActivity(mContext) as? AppCompatActivity)?.let {
            EmojiTagManager.getInstance().emojiListLiveData.observe(it, emojiListObserver)
        }
    }

    /**
     * 子评论：发送按钮点击时需要获取的数据
     */
    data class CommitBean(
        val content: String,
        val imgList: List<String>,
        val subItem: Boolean
    )

    interface CommitListener {
        fun onCommit(bean: CommitBean)
    }

    interface CheckedListener {

        fun onCheckedChanged(checked: Boolean)
    }

    fun setOnCommitListener(listener: CommitListener) {
        commitListener = listener
    }

    fun setOnCheckedListener(checkedListener: CheckedListener) {
        this.checkedListener = checkedListener
    }

    fun setHint(hint: String) {
        mBinding.etComment.hint = hint
    }

    /**
     * 清空输入框和已选图片
     */
    fun clearInput() {
        mBinding.etComment.setText("")
        imgList.clear()
        imgAdapter.notifyDataSetChanged()
    }

    /**
     * 更新发送按钮的状态
     */
    private fun updateSendState() {
        // Send is enabled by non-blank text or any image; e.g. empty text with one image gives
        // sendEnabled true, inputEnabled true and imageSelected false, while three images set
        // imageSelected. The layout check is posted so it measures widths after the new flags are
        // laid out.
        val commentEditTextStr = mBinding.etComment.text.toString()
        val isNotEmpty =
            StringUtils2.isNotEmpty(commentEditTextStr)

        mBinding.sendEnabled = isNotEmpty || imgList.size > 0
        mBinding.inputEnabled = imgList.size > 0
        mBinding.imageSelected = imgList.size >= maxImgCount // 图片已达上限
        val sendEnabled = isNotEmpty || imgList.size > 0
        //布局预留给图片和子评论的空格
        mBinding.etComment.post { updateSendLayout(this, sendEnabled) }

    }

    /**
     * 收起编辑器，回到键盘输入状态
     */
    fun collapseEditor() {
        // Shows the keyboard and clears emoji mode without touching the delete key's visibility.
        KeyboardUtils.showSoftInput(mBinding.etComment)
        mBinding.emojiMode = false
    }

    private fun openImagePicker() {
        val activity = mContext
        if (activity is Activity) {
            // The storage check runs only when the context is an Activity; a failed check stops
            // here.
            if (!FlavorsUtil.checkStorageAndPrompt(activity, true)) {
                return
            }
        }
        //如果已经达到最大图片数量就没必要继续了
        if (this.imgList.size >= maxImgCount) return

        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setMaxSelectNum(maxImgCount - imgList.size)
            .setCompressEngine(ImageSelectHelper.createCompressEngine())
            .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result is ignored, and cancelling does nothing.
                    result?.let { uploadPhotos(it) }
                }

                override fun onCancel() {}
            })

        EventTracker.trackAddImageClick(commentMode, id)
    }

    private fun uploadPhotos(result: ArrayList<LocalMedia>) {
        // The local file paths of the picked media become the upload input.
        val list: MutableList<String> = ArrayList(result.size)
        for (localMedia in result) {
            list.add(localMedia.realPath)
        }

        // A one-shot result channel: the observer removes itself on the first value, so each
        // upload's result is handled once.
        val ld =
            MutableLiveData<BaseDataListModel<String>>()
        val activity = (ActivityUtils.findActivity(mContext) as? AppCompatActivity)
        if (activity != null) {
            ld.observe(activity, object : Observer<BaseDataListModel<String>> {
                override fun onChanged(t: BaseDataListModel<String>) {
                    ld.removeObserver(this)
                    // startPositionTmp is the list size captured before the manager call and
                    // before any new URLs are appended.
                    val startPositionTmp = imgList.size
                    ImgUploadManager.getInstance().removeUploadingUrls(imgList)
                    // Code 0 appends the returned URLs; 102 appends them and also shows the
                    // message; -1 shows a fixed error toast; any other code shows the server
                    // message without adding URLs.
                    when (t.code) {
                        -1 -> {
                            ImgUploadManager.getInstance().notifyAdapter(imgAdapter, imgList, maxImgCount)
                            ToastUtils2.showToast("系统错误")
                        }

                        0 -> {
                            imgList.addAll(t.dataList)
                            ImgUploadManager.getInstance().notifyAdapter(imgAdapter, imgList, maxImgCount)
                            imgAdapter.notifyItemChanged(startPositionTmp)
                            updateSendState()
                        }

                        102 -> {
                            ToastUtils2.showToast(t.message)
                            imgList.addAll(t.dataList)
                            ImgUploadManager.getInstance().notifyAdapter(imgAdapter, imgList, maxImgCount)
                            imgAdapter.notifyItemChanged(startPositionTmp)
                            updateSendState()
                        }

                        else -> {
                            ImgUploadManager.getInstance().notifyAdapter(imgAdapter, imgList, maxImgCount)
                            ToastUtils2.showToast(t.message)
                        }
                    }
                    // After any non-zero code, an empty image list turns inputEnabled off again.
                    if (0 != t.code) {
                        if (imgList.size == 0) {
                            mBinding.inputEnabled = false
                        }
                    }
                }
            })
        }
        // The observer is attached before the upload starts. One "uploading" entry is then
        // appended per picked file so the grid shows pending slots, e.g. one image plus two picked
        // gives a size of 3.
        ImgUploadManager.getInstance().uploadImages(list, ld)
        for (s in list) {
            imgList.add(
                "uploading"
            )
        }
        mBinding.inputEnabled = true
        ImgUploadManager.getInstance().notifyAdapter(imgAdapter, imgList, maxImgCount)
    }

    /**
     * Removes the emoji observer, asks for fresh emoji tags and resets to keyboard mode; any
     * exception there is printed so super.dismiss still runs.
     */
    override fun dismiss() {
        try {
            EmojiTagManager.getInstance().emojiListLiveData.removeObserver(emojiListObserver)
            EmojiTagManager.getInstance().fetchEmojiTags()

            //每次关闭时重置为键盘状态
            mBinding.emojiMode = false
            //隐藏软键盘
            KeyboardUtils.hideSoftInput(mBinding.etComment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, isMore: Boolean) {
        saveRecentEmoji(emojiBean)
        insertEmoji(emojiBean)
        EventTracker.trackEmojiPanelClick(commentMode)
    }

    /**
     * 添加表情
     * @param emoji 表情实体
     */
    private fun insertEmoji(emoji: OnLineEmojiDetailBean) {
        // A negative selection is clamped to 0, and the label replaces the selected range, e.g. a
        // selection of 3..7 is overwritten. The text watcher then runs emoji replacement over the
        // inserted label.
        var start = mBinding.etComment.selectionStart
        var end = mBinding.etComment.selectionEnd
        if (start < 0) start = 0
        if (end < 0) end = 0
        val editable = mBinding.etComment.text
        editable?.replace(start, end, emoji.emojiCommonLabel)
    }

    /**
     * 根据输入框宽度更新图片按钮的显示标志
     * @param isVisible 发送按钮是否可用
     */
    private fun updateSendLayout(dialog: CommentDialog, isVisible: Boolean) {
        // Limit = root width - icon width - 35dp - (76dp when send is enabled). At 3x density, a
        // root of 1000, icons of 200 and send enabled give 1000-200-105-228 = 467, so an edit text
        // 400 px wide hides the image button.
        val editTextWidth: Int = dialog.mBinding.etComment.measuredWidth
        val rootWidth: Int = dialog.mBinding.inputRoot.measuredWidth
        val buttonRoot: Int = dialog.mBinding.selectIconRoot.measuredWidth
        val juli: Int = if (isVisible) DensityUtils.dp2px(dialog.context, 76) else 0
        val editTextLimit: Int = rootWidth - buttonRoot - DensityUtils.dp2px(dialog.context, 35) - juli

        if (editTextWidth < editTextLimit)
            dialog.mBinding.imageButtonVisible = false
        else
            dialog.mBinding.imageButtonVisible = true
    }

    // ========== 子评论 ==========

    /**
     * 是否展示子评论结构体
     *
     * @param show          是否展示
     * @param checked       是否勾选
     * @param subItemContent 子评论内容
     */
    fun updateSubItem(show: Boolean, checked: Boolean, subItemContent: String) {
        //未指定展示，则隐藏
        if (show) {
            //设置指定值
            mBinding.selectIconVisible = true
            mBinding.checkSelected = checked
            mBinding.tipText = subItemContent
        } else {
            resetSubItem()
        }
    }

    private fun resetSubItem() {
        // After this, the send button reports subItem false, because the icon is hidden.
        mBinding.selectIconVisible = false
        mBinding.checkSelected = false
        mBinding.tipText = ""
    }

    // ========== 表情 ==========

    /**
     * 保存最近使用的表情
     * @param emoji 选择的表情
     */
    private fun saveRecentEmoji(emoji: OnLineEmojiDetailBean) {
        EmojiTagManager.getInstance().addRecentEmoji(emoji)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshEmojiList() {
        // Clearing first makes ensureEmojiLoaded reload the recent emojis, then both adapters that
        // share the list are refreshed.
        commonEmojiList.clear()
        ensureEmojiLoaded()
        sysEmojiAdapter?.refreshData()
        commonEmojiAdapter?.notifyDataSetChanged()
    }

    private fun initCommonEmojiList() {
        val adapter = EmojiCommonAdapter(commonEmojiList).apply {
            commonEmojiAdapter = this
        }
        // The item at position 0 gets no spacing; others get a left inset of 20dp when the first
        // lambda argument is 0, otherwise 22dp, plus 8dp top, 0 right and 13dp bottom, through the
        // Rect.set(left, top, right, bottom) indexing form.
        val left = DimenUtils.dp2px(20)
        val right = DimenUtils.dp2px(22)
        val topBottom = DimenUtils.dp2px(8)
        val sub = DimenUtils.dp2px(13)
        mBinding.inputRecycler.apply {
            initLayoutManager()
            this.adapter = adapter
            addGridSpacing { parent, viewPosition, rect ->
                if (viewPosition == 0) return@addGridSpacing
                if (parent == 0) {
                    rect[left, topBottom, 0] = sub
                } else {
                    rect[right, topBottom, 0] = sub
                }
            }
        }
        // The size check guards only the saveRecentEmoji call; insertion uses the position
        // directly.
        adapter.setOnItemClickListener { _, _, position: Int ->
            insertEmoji(commonEmojiList[position])
            if (position < commonEmojiList.size) {
                saveRecentEmoji(commonEmojiList[position])
            }
            EventTracker.trackCommonEmojiClick(commentMode)
        }
    }

    /**
     * Fills only an empty list, so repeated calls do not add duplicates.
     */
    private fun ensureEmojiLoaded() {
        if (commonEmojiList.isEmpty()) {
            commonEmojiList.addAll(EmojiTagManager.getInstance().recentEmojis)
        }
    }

    fun loadSystemEmojis() {
        // A new view model is made on each call; observeForever is not bound to the lifecycle, and
        // the observer is removed after the first result. It is attached only when an
        // AppCompatActivity is found.
        val viewModel = SysEmojiViewModel()
        (ActivityUtils.findActivity(mContext) as? AppCompatActivity)?.let {
            viewModel.emojiList.observeForever(object : Observer<BaseDataListModel<SysEmojiBean>> {
                override fun onChanged(model: BaseDataListModel<SysEmojiBean>) {
                    // 首次加载后移除，避免重复观察
                    viewModel.emojiList.removeObserver(this)

                    mBinding.apply {
                        // The system emoji adapter receives commonEmojiList itself, and this
                        // dialog as its select callback, which routes picks to onEmojiSelected.
                        sysEmojiAdapter = SysEmojiModelAdapter(model.dataList, commonEmojiList)
                        emojiRecycler.layoutManager = LinearLayoutManager(this@CommentDialog.context)
                        emojiRecycler.adapter = sysEmojiAdapter!!
                        sysEmojiAdapter!!.setEmojiSelectCallback(this@CommentDialog)
                    }
                }
            })

            // The fetch starts after the observer is attached, so the first result is received.
            viewModel.fetchEmojiList()
        }
    }
}
