/*
 * Shows the user's collected emoji as a list with an empty state, and lets the user add one from
 * the gallery. A picked image is uploaded, the first returned entry is passed to addEmoji, and any
 * successful add, save or delete reloads the collection. The list result switches between the list
 * and the empty view and sets hasData for tracking. The upload overlay appears when the upload
 * starts and is hidden on upload failure or after the add result. The session type in the
 * arguments decides whether picking is allowed.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.NimCollectionEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.TaskUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.base.common.callback.MagnifyingEmojiListener
import qsch.qtech.qtech.user.ImageSelectHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.GlideImageEngine
import qsch.qtech.sq.analytics.ToastUtils2

class CollectionEmojiFragment : BTBaseFragment(), MagnifyingEmojiListener {
    private val viewModel: CollectionEmojiVM by viewModels()
    private var binding: NimCollectionEmojiFragmentBinding? = null

    /**
     * True only when the latest collection result was successful and non-empty; it is sent with
     * the add-click and show tracking events.
     */
    private var hasData = false

    private fun createEmojiListObserver(): Observer<BaseDataListModel<CollectEmojiBean>> {
        return Observer { emojiListBean ->
            hasData = false
            if (emojiListBean.isSuccess()) {
                if (emojiListBean.dataList.isEmpty()) {
                    binding?.collectEmojiEmpty?.visibility = View.VISIBLE
                    binding?.collectionEmojiList?.visibility = View.GONE
                } else {
                    binding?.collectionEmojiList?.visibility = View.VISIBLE
                    binding?.collectEmojiEmpty?.visibility = View.GONE
                    binding?.collectionEmojiList?.setCollectionEmojiData(emojiListBean.dataList)
                    hasData = true
                }
            } else {
                ToastUtils2.showToast(emojiListBean.message)
            }
        }
    }

    private fun createOperationObserver(): Observer<BaseDataModel<CollectEmojiBean>> {
        return Observer { model ->
            if (model.isSuccess) {
                // The list is reloaded only after a successful add, and the tracker counts one
                // added emoji.
                viewModel.loadCollectList()
                EventTracker.trackEmojiAdded(1)
            }
            if (model.message.isNotEmpty()) {
                ToastUtils2.showToast(model.message)
            }
            // Hides the upload overlay on every outcome, which ends the flow started in
            // refreshGameList.
            binding?.uploadToastRoot?.visibility = View.GONE
        }
    }

    private fun createSaveObserver(): Observer<BaseDataModel<String>> {
        return Observer { model ->
            if (model.isSuccess) {
                viewModel.loadCollectList()
            }
            // Unlike the add observer, the message is shown even when it is empty.
            ToastUtils2.showToast(model.message)
        }
    }

    private fun createDeleteObserver(): Observer<BaseDataModel<String>> {
        return Observer { stringBaseDataModel ->
            if (stringBaseDataModel.isSuccess) {
                viewModel.loadCollectList()
            }
            ToastUtils2.showToast(stringBaseDataModel.message)
        }
    }

    private fun createUploadObserver(): Observer<BaseDataListModel<String>> {
        return Observer { resultBean ->
            if (resultBean.isSuccess()) {
                if (resultBean.dataList.isEmpty()) {
                    // A successful upload with no returned entry stops here, so addEmoji is not
                    // called and the overlay is left as it is.
                    return@Observer
                }
                // Only the first returned entry is added, because each pick uploads one path.
                viewModel.addEmoji(resultBean.dataList[0])
            } else {
                binding?.uploadToastRoot?.visibility = View.GONE
                ToastUtils2.showToast(resultBean.message)
            }
        }
    }

    private fun initData() {
        viewModel.uploadResult.observe(viewLifecycleOwner, createUploadObserver())
        viewModel.addResult.observe(viewLifecycleOwner, createOperationObserver())
        viewModel.collectListResult.observe(viewLifecycleOwner, createEmojiListObserver())
        // Requested after the list observer is registered, so its result reaches that observer.
        viewModel.loadCollectList()
        // delResult goes to createSaveObserver and delResultState goes to createDeleteObserver;
        // both reload the list on success and show the message.
        viewModel.delResult.observe(viewLifecycleOwner, createSaveObserver())
        viewModel.delResultState.observe(viewLifecycleOwner, createDeleteObserver())
    }

    private fun initView() {
        binding?.addEmojiIcon?.setOnClickListener {
            openPhotoPicker()
        }
        binding?.jumpToNetworkEmoji?.setOnClickListener {
            NetworkEmojiActivity.start(requireActivity())
            EventTracker.trackNetworkEmojiClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        }
        binding?.collectionEmojiList?.setCollectGlassItemClickListener(this)
    }

    /**
     * 打开相册
     */
    private fun openPhotoPicker() {
        // Tracked before the checks below, so the click is recorded even when picking is then
        // refused.
        EventTracker.trackAddEmojiClick(NimManager.getInstance().roomId, NimManager.getInstance().roomName, hasData)
        // Without arguments, picking silently does nothing.
        val args = arguments ?: return
        // session_type is stored by newInstance; a muted session stops here.
        if (NimManager.getInstance().isMuted(args.getInt("session_type"))) {
            return
        }
        if (!NimManager.getInstance().checkRealNameAuth(requireActivity())) {
            return
        }
        if (!FlavorsUtil.checkStorageAndPrompt(requireActivity(), true)) {
            return
        }
        // Single image selection with GIFs allowed, plus a compression engine, a permission
        // interceptor and a file-size cap handed to the picker.
        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setMaxSelectNum(1)
            .isGif(true)
            .setCompressEngine(ImageSelectHelper.createCompressEngine())
            .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
            .setSelectMaxFileSize(3072)
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // Only the first item is used, which matches setMaxSelectNum(1).
                    result?.let { refreshGameList(it[0].realPath) }
                }

                override fun onCancel() {
                }
            })
    }

    private fun refreshGameList(path: String) {
        // Shows the overlay that the upload and add observers later hide, then uploads the single
        // path.
        TaskUtils.post2 {
            binding?.uploadToastRoot?.visibility = View.VISIBLE
            viewModel.uploadImages(mutableListOf(path))
        }
    }

    override fun showErrorMsg(msg: String?) {
        msg?.let { ToastUtils2.showToast(it) }
    }

    /**
     * Lets other screens force a reload of the collection through this event bus tag.
     */
    @Subscriber(tag = "refresh_collect_emoji_list")
    private fun notifyCollectEmojiList(string: String) {
        viewModel.loadCollectList()
    }

    /**
     * Runs on the main thread because it opens the picker UI.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "open_photo_select_emoji")
    private fun openPhotoSelectEmoji(string: String) {
        openPhotoPicker()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = NimCollectionEmojiFragmentBinding.inflate(inflater, container, false)
        // Observers are registered before initView wires up the click listeners.
        initData()
        initView()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackCollectEmojiShow(NimManager.getInstance().roomId, NimManager.getInstance().roomName, hasData)
    }

    /**
     * Only the source position is passed to updateEmojiPositions; the target position is used only
     * for tracking.
     */
    override fun onPositionChanged(sourcePosition: Int, position: Int) {
        viewModel.updateEmojiPositions(mutableListOf(sourcePosition))
        EventTracker.trackEmojiPositionChange(NimManager.getInstance().roomId, NimManager.getInstance().roomName, position)
    }

    /**
     * Deletes the item at sourcePosition; the delete observers reload the list when this succeeds.
     */
    override fun onPositionSet(sourcePosition: Int, position: Int) {
        viewModel.deleteEmojis(mutableListOf(sourcePosition))
        EventTracker.trackEmojiDelete(NimManager.getInstance().roomId, NimManager.getInstance().roomName, position)
    }

    companion object {
        /**
         * The session type stored here is read by openPhotoPicker for the mute check.
         */
        fun newInstance(sessionType: Int): CollectionEmojiFragment {
            val fragment = CollectionEmojiFragment()
            val bundle = Bundle()
            bundle.putInt("session_type", sessionType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
