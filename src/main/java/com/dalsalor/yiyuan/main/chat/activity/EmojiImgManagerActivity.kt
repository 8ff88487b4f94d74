/*
 * Shows the user's collected emoji images in a four-column grid, where position 0 holds a blank
 * placeholder that opens the image picker, and lets the user add, delete or pin emojis. User
 * actions call CollectionEmojiVM, and the results come back through five LiveData observers
 * registered in initListen. Those observers update the shared collectAllEmojiBean list and the
 * adapter. Adding takes two steps: the picked image is uploaded, then the upload observer passes
 * the first returned string to addEmoji. Manage mode turns on tap-to-select, selectedList tracks
 * the beans whose selected flag is set, and setSelectMode resets both.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.ImageSelectHelper
import cloud.talrolor.common.user.ext.DimenUtils
import app.core.logic.web.lastClickTime
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBinding
import com.dalsalor.yiyuan.databinding.LayoutAddEmojiLoadingBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.adapter.EmojiImgManageAdapter
import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvezo.youxiaofugdtyz01.R
import org.simple.eventbus.EventBus

class EmojiImgManagerActivity : BaseActivity() {
    /**
     * Inflated lazily so the binding exists by the time onCreate passes its root to
     * setContentView.
     */
    private val _binding by lazy {
        ActEmojiCollectManagerBinding.inflate(layoutInflater)
    }

    private val viewModel: CollectionEmojiVM by viewModels()

    /**
     * When false, taps on any cell other than the placeholder do nothing.
     */
    private var selectMode = false
    /**
     * Holds the selected beans in the order they were tapped; delete and pin send their collectId
     * values. Emptied by every setSelectMode call.
     */
    private val selectedList = arrayListOf<CollectEmojiBean>()
    /**
     * The same list instance is handed to the adapter in initView, so changes here only reach the
     * screen through the adapter's notify calls. Because of the placeholder, the real emoji count
     * is size - 1.
     */
    private val collectAllEmojiBean = arrayListOf(CollectEmojiBean())

    /**
     * initView must run before initListen, because the listeners use the lateinit mAdapter.
     * initListen also starts the first list load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(_binding.root)
        initView()
        initListen()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}

    override fun initViewProperty() {}

    override fun onDestroy() {
        // Notifies EventBus subscribers of the "refresh_collect_emoji_list" tag when this screen
        // closes.
        EventBus.getDefault().post("", "refresh_collect_emoji_list")
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun listResultObserver() = Observer<BaseDataListModel<CollectEmojiBean>> {
        if (it.isSuccess()) {
            collectAllEmojiBean.clear()
            collectAllEmojiBean.add(CollectEmojiBean())
            collectAllEmojiBean.addAll(it.dataList)
            mAdapter.notifyDataSetChanged()
            updateTitle()
            EventTracker.trackEmojiCount(if (it.dataList.isNotEmpty()) 1 else 0)
        } else {
            ToastUtils2.showToast(it.message)
            EventTracker.trackEmojiCount(0)
        }
    }

    /**
     * On success the loading dialog stays open, because addResultObserver dismisses it later. Only
     * the first returned string is used.
     */
    private fun uploadResultObserver() = Observer<BaseDataListModel<String>> {
        if (it.isSuccess()) {
            if (it.dataList.isNotEmpty()) {
                viewModel.addEmoji(it.dataList[0])
                EventTracker.trackAddEmoji(2)
            }
        } else {
            LoadingFullDialogHelper.getInstance().dismissLoading()
            ToastUtils2.showToast(it.message)
        }
    }

    /**
     * Dismisses the loading dialog whatever the outcome. A non-empty message is toasted even when
     * the add succeeded.
     */
    private fun addResultObserver() = Observer<BaseDataModel<CollectEmojiBean>> {
        LoadingFullDialogHelper.getInstance().dismissLoading()
        if (it.isSuccess && it.data != null) {
            // Index 1 is right after the placeholder, so the newest emoji shows first. Every later
            // item shifts, so the insertion at 1 is announced.
            collectAllEmojiBean.add(1, it.data)
            mAdapter.notifyItemInserted(1)
            updateTitle()
        }
        if (it.message.isNotEmpty()) {
            ToastUtils2.showToast(it.message)
        }
    }

    /**
     * setSelectMode(true) keeps manage mode on but clears the selection and resets the delete
     * count to 0.
     */
    private fun deleteResultObserver() = Observer<BaseDataModel<String>> {
        if (it.isSuccess) {
            mAdapter.removeEmojis(selectedList)
            updateTitle()
            setSelectMode(true)
        }
        ToastUtils2.showToast(it.message)
    }

    /**
     * The adapter reorders the selected items itself. A successful pin shows no toast.
     */
    private fun topResultObserver() = Observer<BaseDataModel<String>> {
        if (it.isSuccess) {
            mAdapter.moveToTop(selectedList)
            setSelectMode(true)
        } else {
            ToastUtils2.showToast(it.message)
        }
    }

    /**
     * Worked example: a 1080 px screen at density 3 gives itemWidth 255 px, so 4 columns take 1020
     * px. The remaining 60 px split into 5 gaps gives spacing 12 px, which is used as the grid's
     * start and end margins. Integer division drops any remainder.
     */
    private fun initView() {
        mAdapter = EmojiImgManageAdapter(collectAllEmojiBean)
        val width = DensityUtils.getScreenWidth(this)
        val itemWidth = DimenUtils.dp2px(85)
        val spacing = (width - 4 * itemWidth) / 5
        val decorationBetweenSpacing = DimenUtils.dp2px(4)
        (_binding.rvImg.layoutParams as ConstraintLayout.LayoutParams).run {
            marginStart = spacing
            marginEnd = spacing
        }
        _binding.rvImg.run {
            layoutManager = GridLayoutManager(this@EmojiImgManagerActivity, 4)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only a 4 dp top offset is added to each cell; horizontal gaps come from the
                    // grid layout and the margins.
                    outRect.top = decorationBetweenSpacing
                }
            })
        }
    }

    private fun initListen() {
        viewModel.collectListResult.observe(this, listResultObserver())
        viewModel.topResult.observe(this, topResultObserver())
        viewModel.uploadResult.observe(this, uploadResultObserver())
        viewModel.addResult.observe(this, addResultObserver())
        viewModel.deleteResult.observe(this, deleteResultObserver())
        _binding.ivClose.setOnClickListener {
            finish()
        }
        // Position 0 opens the picker in either mode. The tracked value is 1 when at least one
        // real emoji exists.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                pickImages()
                EventTracker.trackAddClick(if (collectAllEmojiBean.size > 1) 1 else 0)
            } else if (selectMode) {
                selectEmoji(position)
            }
        }
        val managerText = _binding.tvManager
        managerText.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - managerText.lastClickTime > 800L || managerText is Checkable) {
                managerText.lastClickTime = currentTimeMillis
                // The event is chosen from the state before toggling, so entering manage mode
                // tracks "on".
                if (selectMode) {
                    EventTracker.trackManageOff()
                } else {
                    EventTracker.trackManageOn()
                }
                setSelectMode(!selectMode)
            }
        }
        val deleteText = _binding.tvDelete
        // An empty selection only shows a toast. Otherwise a confirmation dialog appears, and the
        // delete request is sent only if the user confirms.
        deleteText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - deleteText.lastClickTime > 800L || deleteText is Checkable) {
                deleteText.lastClickTime = currentTimeMillis
                if (selectedList.size <= 0) {
                    ToastUtils2.showToastWithContext(this, getString(R.string.string_no_emoji_select_desc))
                } else {
                    // 执行取消收藏逻辑
                    val collectIdList = selectedList.map { it.collectId }
                    if (collectIdList.isNotEmpty()) {
                        CommonTwoOptionDialog(
                            this,
                            "温馨提示",
                            "删除后不可恢复，是否确定删除",
                            "取消",
                            "删除"
                        ) {
                            if (it) viewModel.deleteEmojis(collectIdList as ArrayList<Int>)
                            // The emojiIds are joined with commas, e.g. 12, 15, 20 becomes
                            // "12,15,20". This is tracked together with the user's choice, whether
                            // confirmed or cancelled.
                            val ids = StringBuffer()
                            selectedList.forEachIndexed { index, bean ->
                                if (index == 0) {
                                    ids.append(bean.emojiId)
                                } else {
                                    ids.append(",${bean.emojiId}")
                                }
                            }
                            EventTracker.trackDelete(ids.toString(), it)
                        }.show()
                    }
                    // Counted when the button is pressed, before the dialog is answered.
                    EventTracker.trackDeleteClick(selectedList.size)
                }
            }
        }
        val topButton = _binding.tvTopSet
        // Unlike delete, pinning is sent straight away with no confirmation dialog.
        topButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - topButton.lastClickTime > 800L || topButton is Checkable) {
                topButton.lastClickTime = currentTimeMillis
                if (selectedList.size <= 0) {
                    ToastUtils2.showToastWithContext(this, getString(R.string.string_no_emoji_select_desc))
                } else {
                    // 执行置顶逻辑
                    val collectIdList = selectedList.map { it.collectId }
                    if (collectIdList.isNotEmpty()) {
                        viewModel.topEmojis(collectIdList as ArrayList<Int>)
                        EventTracker.trackTopClick(collectIdList.size)
                    }
                }
            }
        }
        loadEmojis()
    }

    /**
     * Flips the bean's flag and keeps selectedList in step with it. notifyItemChanged redraws only
     * that cell, and the delete label shows the new count.
     */
    private fun selectEmoji(position: Int) {
        val bean = collectAllEmojiBean[position]
        bean.selected = !bean.selected
        if (bean.selected) {
            selectedList.add(bean)
        } else {
            if (selectedList.contains(bean)) selectedList.remove(bean)
        }
        mAdapter.notifyItemChanged(position)
        updateDeleteCount(selectedList.size)
    }

    private fun loadEmojis() {
        viewModel.loadCollectList()
    }

    /**
     * Any switch, including re-entering the same mode, clears every selection, so selections never
     * carry over.
     */
    private fun setSelectMode(select: Boolean) {
        selectMode = select
        _binding.tvManager.text = if (select) "完成" else "管理"
        collectAllEmojiBean.forEach { it.selected = false }
        selectedList.clear()
        updateDeleteCount(0)
        _binding.setManagerMode(select)
        mAdapter.setEditMode(select)
    }

    private fun updateTitle() {
        // Subtracts the placeholder; a list of 6 entries shows 5.
        _binding.tvTitle.text = String.format("添加的表情包（%d）", collectAllEmojiBean.size - 1)
    }

    private fun updateDeleteCount(count: Int) {
        _binding.tvDelete.text = String.format("删除(%d)", count)
    }

    private fun pickImages() {
        // Stops here when the storage check fails, so the picker never opens.
        if (!FlavorsUtil.checkStorageAndPrompt(this, true)) return
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setMaxSelectNum(1)
            .isGif(true)
            .setCompressEngine(ImageSelectHelper.createCompressEngine())
            .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
            .setSelectMaxFileSize((3 * 1024).toLong())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        // Only the first result is read; the picker is limited to one selection.
                        val realPath = result[0].realPath
                        // The loading dialog is shown before uploading. It is dismissed by an
                        // upload failure or by the add result.
                        LoadingFullDialogHelper.getInstance().showLoadingDialog(
                            LayoutAddEmojiLoadingBinding.inflate(LayoutInflater.from(this@EmojiImgManagerActivity)),
                            this@EmojiImgManagerActivity,
                            this@EmojiImgManagerActivity
                        )
                        viewModel.uploadImages(arrayListOf(realPath))
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: EmojiImgManageAdapter

    companion object {
        /**
         * Starts the screen from any Context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EmojiImgManagerActivity::class.java))
        }
    }
}
