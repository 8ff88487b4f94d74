/*
 * Fills the chat page's kit panel with a four-column grid of two tools. The first opens a
 * single-image gallery picker and the second calls onClickQuestion(1). initialize() attaches the
 * adapter, and the binding is looked up lazily in the page layout.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.chart.KitBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartKitBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.main.chat.adapter.KitAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.EventTracker

class ChatKitPanel (
    private val chatFragment: Fragment,
    mViewModel: ChartRoomViewModel,
    private val pageBinding: ActNimChartRoomV2Binding,
    tid: String,
    private val chatType: Int,
    private val onClickQuestion: (Int) -> Unit
) {
    /**
     * Reuses a binding already on the kit view if one is found, and otherwise binds one.
     */
    private val nimChartKitBinding by lazy {
        val view = pageBinding.root.findViewById<FrameLayout>(R.id.layout_kit_panel)
        DataBindingUtil.findBinding<NimChartKitBinding>(view) ?: NimChartKitBinding.bind(view)
    }
    private val accountId = NimManager.getInstance().roomId
    private val token = NimManager.getInstance().roomName
    private val topicInterfaceModel = TopicInterfaceModel()

    fun initialize() {
        setupKitAdapter()
    }

    /**
     * Stops silently at the first failing check, in this order: real-name check, mute state for
     * chatType, storage permission. The analytics report and the picker run only when all three
     * pass. The picked image returns to chatFragment under request code 188.
     */
    private fun openImagePicker() {
        if (!NimManager.getInstance().checkRealNameAuth(chatFragment.requireActivity())) {
            return
        }
        if (NimManager.getInstance().isMuted(chatType)) {
            return
        }
        if (!FlavorsUtil.checkStorageAndPrompt(chatFragment.requireActivity(), true)) {
            return
        }
        EventTracker.reportPhotoKitClick(accountId, token)
        // 获取图片
        PictureSelector.create(chatFragment)
            .openGallery(SelectMimeType.ofImage())
            .isGif(true)
            .setImageEngine(GlideImageEngine.instance)
            .setMaxSelectNum(1)
            .setCompressEngine(ImageSelectHelper.createCompressEngine())
            .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
            .forResult(188)
    }

    private fun setupKitAdapter() {
        val kitList = listOf(
            KitBean("相片", R.drawable.nim_ic_photo_kit),
            KitBean("提问", R.drawable.ic_question_green),
        )
        val kitAdapter = KitAdapter(kitList)
        // Positions follow kitList order, so reordering the list changes which action each cell
        // runs.
        kitAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> openImagePicker()
                1 -> onClickQuestion(1)
            }
        }
        nimChartKitBinding.recyclerViewKit.apply {
            layoutManager = GridLayoutManager(chatFragment.requireContext(), 4)
            adapter = kitAdapter
        }
    }
}
