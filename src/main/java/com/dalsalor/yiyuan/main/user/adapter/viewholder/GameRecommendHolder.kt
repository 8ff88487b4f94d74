/*
 * Binds one game row in a recommended-games list: icon, name, score, tags, horn text, and an
 * action area holding a download, reserve or H5/mini-game button. bind is the entry point. It
 * calls bindMiniGameOrH5, then initDownloadButton, then bindReserveState, then fills the text and
 * images, sets click handlers that forward to ClassifyGameClickListener, and posts an impression
 * event. Download state is looked up in DownloadTaskManager by gameId; if none exists, a new
 * DownloadEntity is created and inserted through DownloadDao2. The only state that lasts between
 * binds is gameStateObserver, the holder's one registration on ClassifyEvent's gameStateEvent.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.adapter.GameClassifyAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.collect.RecommendGameCollectBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DataUploader
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.feature.widget.style.DownloadButtonStyle

/**
 * One instance is rebound to many beans. Each step therefore sets every view it touches in both of
 * its branches.
 */
class GameRecommendHolder(private val binding: ClassGameTypeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is replaced on every bind, so a holder has at most one observer registered at a time.
     */
    private var gameStateObserver: Observer<Any?>? = null

    /**
     * A null bean or status 0 hides the whole action layout.
     */
    private fun isHidden(bean: GameInfoBean?): Boolean {
        return bean == null || bean.status == 0
    }

    /**
     * Both values must match. For example, status 2 with reserveStatus 0 is not reservable and
     * goes down the download path.
     */
    private fun isReservable(bean: GameInfoBean?): Boolean {
        return bean != null && bean.status == 2 && bean.reserveStatus == 1
    }

    /**
     * This reads only the reserve flag and ignores status.
     */
    private fun isReserved(bean: GameInfoBean?): Boolean {
        return bean != null && bean.reserve == 1
    }

    /**
     * Does nothing for a null bean or an empty downloadUrl. The button then keeps the text, state
     * and style that initDownloadButton gave it.
     */
    private fun bindDownloadButton(bean: GameInfoBean?) {
        if (bean == null) {
            return
        }
        if (!StringUtils2.isEmpty(bean.downloadUrl)) {
            var downloadEntity =
                DownloadTaskManager.getInstance(binding.root.context).findByGameId(bean.gameId)

            val newEntity: Boolean
            // The new entity starts at status 0 and is inserted before the button is bound to it.
            if (downloadEntity == null) {
                downloadEntity = DownloadEntity()
                downloadEntity.gameId = bean.gameId
                downloadEntity.url = bean.downloadUrl
                downloadEntity.icon = bean.gameIcon
                downloadEntity.status = 0
                downloadEntity.gameName = bean.gameName
                downloadEntity.packageType = bean.packageType
                DownloadDao2.insert(downloadEntity, 17)
                // The flag forces state 0 and the download text after bind, so a fresh record
                // never shows whatever state bind picked.
                newEntity = true
            } else {
                newEntity = false
            }
            // Both new and existing entities get these values. For a new one they are set after
            // the insert call.
            downloadEntity.packageName = bean.packageName
            downloadEntity.md5 = bean.md5code
            binding.downloadButton.addListener { entity ->
                if (entity.status == 0) {
                    binding.downloadButton.setCurrentText("下载")
                }
            }
            val trackData: TrackData = buildTrackData()
            // The collect record is uploaded only when the entity's status is 0. It carries the
            // current room id and name from NimManager.
            binding.downloadButton.bind(downloadEntity, trackData, 0) { entity, _, _ ->
                if (entity.status == 0) {
                    DataUploader.uploadData(
                        RecommendGameCollectBean(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            bean.gameId,
                            bean.gameName,
                            29
                        )
                    )
                }
            }
            if (newEntity) {
                binding.downloadButton.setState(0)
                binding.downloadButton.setCurrentText("下载")
            }
            // This replaces the DownloadButtonStyle from initDownloadButton, but only on the
            // download path. States 3 and 8 get the open label and the gradient progress bar and
            // skip updateButton. Every other state goes through updateButton, after which state 0
            // and states 6 and 13 get their own drawable and colour.
            binding.downloadButton.setOnCustomStyle { state, _, pb, label, _ ->
                if (state == 3 || state == 8) {
                    label.text = "打开"
                    label.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.btn_content_color
                        )
                    )
                    pb.progressDrawable = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.shape_stroke_gradient180
                    )
                    return@setOnCustomStyle
                }

                binding.downloadButton.updateButton()
                if (state == 0) {
                    binding.downloadButton.setDrawableAndColorRes(
                        R.drawable.shape_stroke_gradient180,
                        R.color.btn_content_color
                    )
                } else if (state == 6 || state == 13) {
                    binding.downloadButton.setDrawableAndColorRes(R.drawable.download_backgorond, R.color.txt_black1)
                }
            }
            // An existing entity already in state 3 or 8 gets the open text at once, matching the
            // label the custom style uses.
            if (downloadEntity.status == 3 || downloadEntity.status == 8) {
                binding.downloadButton.setCurrentText("打开")
            }
        }
    }

    /**
     * This also sets the action layout's visibility. Its only caller ignores the return value.
     */
    private fun isReserveOrDownloadViewVisible(bean: GameInfoBean?): Boolean {
        if (isHidden(bean)) {
            binding.actionLayout.visibility = View.GONE
            return false
        } else {
            binding.actionLayout.visibility = View.VISIBLE
            return true
        }
    }

    /**
     * Reservable games get the reserve button, styled by isReserved. Every other game, hidden ones
     * included, goes through bindDownloadButton.
     */
    private fun bindReserveState(bean: GameInfoBean) {
        isReserveOrDownloadViewVisible(bean)
        if (isReservable(bean)) {
            if (isReserved(bean)) {
                binding.reserveButton.text = "已预约"
                binding.reserveButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_8a8a8f
                    )
                )
                binding.reserveButton.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.download_backgorond_f3f4f8
                )
            } else {
                binding.reserveButton.text = "预约"
                binding.reserveButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_FFFFFFFF
                    )
                )
                binding.reserveButton.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_stroke_gradient180
                )
            }
        } else {
            bindDownloadButton(bean)
        }

        // H5 and mini games keep only the H5 button. For other games visibility depends on status
        // alone. Status 1 shows the download button, and every other status shows the reserve
        // button, whichever branch ran above.
        if (bean.h5Game == 1 || bean.miniGame == 1) {
            binding.downloadButton.visibility = View.GONE
            binding.reserveButton.visibility = View.GONE
        } else if (bean.status == 1) {
            binding.downloadButton.visibility = View.VISIBLE
            binding.reserveButton.visibility = View.GONE
        } else {
            binding.downloadButton.visibility = View.GONE
            binding.reserveButton.visibility = View.VISIBLE
        }
        // The old observer captured the previous bean. Without this removal, each rebind would add
        // another observer that still updates this holder's button for an earlier game.
        gameStateObserver?.let { ClassifyEvent.instance.gameStateEvent.removeObserver(it) }
        // On any event this reads the entity again. Only status 13 changes the button, setting
        // that state with the waiting text.
        val observer = Observer<Any?> {
            val gameEntity =
                DownloadTaskManager.getInstance(binding.root.context).findByGameId(bean.gameId)
            gameEntity?.let {
                if (gameEntity.status == 13) {
                    binding.downloadButton.setState(gameEntity.status)
                    binding.downloadButton.setCurrentText("等待中")
                }
            }
        }
        gameStateObserver = observer
        // observeForever ignores any lifecycle, so this observer stays registered until the next
        // bind removes it.
        ClassifyEvent.instance.gameStateEvent.observeForever(observer)
    }

    private fun bindTags(bean: GameInfoBean) {
        // Old tag views are cleared first because the layout is reused. At most two tags are
        // added.
        if (bean.gameTagList.size > 0) {
            binding.tagLayout.visibility = View.VISIBLE
            binding.tagLayout.removeAllViews()
            NewTagBindingAdapter.getInstance().addTagViewsLimited(binding.tagLayout, bean.gameTagList, 2)
        } else {
            binding.tagLayout.visibility = View.GONE
        }
    }

    /**
     * The colour is accepted with or without a leading '#'; for example, "ff6565" becomes
     * "#ff6565". Any exception, such as a null or malformed colour, falls back to #ff6565. The
     * text has already been set by then.
     */
    private fun bindHorn(bean: GameInfoBean) {
        try {
            binding.hornText.text = bean.horn
            if (bean.hornColour.startsWith("#")) {
                binding.hornText.setTextColor(Color.parseColor(bean.hornColour))
            } else {
                binding.hornText.setTextColor(Color.parseColor(String.format("#%s", bean.hornColour)))
            }
        } catch (e: Exception) {
            binding.hornText.setTextColor(Color.parseColor(String.format("#ff6565")))
        }
    }

    /**
     * The fire background shows when either horn or hotIcon is non-empty.
     */
    private fun bindFireBackground(bean: GameInfoBean) {
        if (StringUtils2.isEmpty(bean.horn) && StringUtils2.isEmpty(bean.hotIcon)) {
            binding.fireLayout.background = null
        } else {
            binding.fireLayout.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.game_fire_root_bg
            )
        }
    }

    /**
     * Each call builds a new TrackData. Its source is GameClassifyAdapter's simple name plus this
     * holder's simple name, and it carries the current room name and id.
     */
    private fun buildTrackData(): TrackData {
        return TrackData.createTrackData(
            GameClassifyAdapter::class.java.simpleName,
            this::class.java.simpleName
            ).apply {
                withName(NimManager.getInstance().roomName)
                withId(NimManager.getInstance().roomId)
            }
    }

    /**
     * Resets the button to state 12 and the default style on every bind. bindDownloadButton may
     * change both later.
     */
    private fun initDownloadButton() {
        binding.downloadButton.setCurrentText("下载")
        binding.downloadButton.setState(12)
        binding.downloadButton.setOnCustomStyle(DownloadButtonStyle(binding.root.context))
    }

    /**
     * For other games this shows the download button and returns early; bindReserveState then
     * decides the final visibility. The third bind argument is 1 for mini games and 0 for H5
     * games.
     */
    private fun bindMiniGameOrH5(activity: Activity, bean: GameInfoBean) {
        if (bean.h5Game == 1 || bean.miniGame == 1) {
            binding.h5GameButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
        } else {
            binding.h5GameButton.visibility = View.GONE
            binding.downloadButton.visibility = View.VISIBLE
            return
        }
        val isMiniGame = bean.miniGame == 1
        binding.h5GameButton.updateState(
            bean.status,
            bean.reserve,
            bean.reserveStatus,
            buildTrackData(),
            "好游戏橱窗"
        )
        binding.h5GameButton.bind(
            activity,
            H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
            if (isMiniGame) 1 else 0,
            bean.h5url,
            bean.miniGameAppid,
            bean.gameScreens
        )
    }

    fun bind(
        activity: Activity, position: Int,
        hideLine: Boolean, bean: GameInfoBean, listener: ClassifyGameClickListener?
    ) {
        // Order matters here. bindReserveState runs after this call and sets downloadButton's
        // visibility from status; H5 and mini games keep only the H5 button.
        bindMiniGameOrH5(activity, bean)

        initDownloadButton()
        bindReserveState(bean)

        bindTags(bean)
        // INVISIBLE keeps the divider's space, so row height does not change.
        if (hideLine) {
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // An empty icon loads the loading drawable directly instead of trying an empty URL.
        if(StringUtils2.isEmpty(bean.gameIcon)){
            Glide.with(activity)
                .load(R.drawable.ic_loading)
                .into(binding.iconImage)

        }else{
            Glide.with(activity)
                .load(bean.gameIcon)
                .placeholder(R.drawable.ic_loading)
                .into(binding.iconImage)

        }

        // A fill-and-stroke style with a 0.7 stroke thickens the glyphs. This changes the
        // TextView's own paint, so it stays on the view across binds.
        binding.nameText.paint.style = Paint.Style.FILL_AND_STROKE
        binding.nameText.paint.strokeWidth = 0.7f
        binding.nameText.text = bean.gameNamePrefix
        binding.suffixText.apply {
            if (bean.gameNameSuffix.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = bean.gameNameSuffix
            }
        }

        // The score is hidden when it is empty, "0" or "0.0". Other zero forms, such as "0.00",
        // still show as "0.00分".
        if (!TextUtils.isEmpty(bean.gameScore)
            && "0" != bean.gameScore
            && "0.0" != bean.gameScore
        ) {
            binding.scoreText.visibility = View.VISIBLE
            binding.scoreText.text = bean.gameScore + "分"
        } else {
            binding.scoreText.visibility = View.GONE
        }

        // Only the first entry of tagList is shown.
        if (bean.tagList.size > 0) {
            binding.tagText.visibility = View.VISIBLE
            binding.tagText.text = bean.tagList[0]
        } else {
            binding.tagText.visibility = View.GONE
        }
        binding.openTimeText.text = bean.openServerTimeStr
        // The cast assumes hornText sits in a LinearLayout. The start margin is 12dp without a hot
        // icon and 4dp with one. Assigning the params back applies the change.
        val params = binding.hornText.layoutParams as LinearLayout.LayoutParams
        if (StringUtils2.isEmpty(bean.hotIcon)) {
            binding.hotIconImage.visibility = View.GONE
            params.marginStart = DensityUtils.dp2px(binding.root.context, 12)
        } else {
            params.marginStart =
                DensityUtils.dp2px(binding.root.context, 4)
            binding.hotIconImage.visibility = View.VISIBLE
            Glide.with(activity)
                .load(bean.hotIcon)
                .placeholder(R.drawable.fire_icon)
                .into(binding.hotIconImage)
        }
        binding.hornText.layoutParams = params

        bindHorn(bean)
        bindFireBackground(bean)

        // Click handlers are set only when a listener is passed in.
        if (listener != null) {
            binding.contentLayout.setOnClickListener {
                // The detail jump uses the holder's position at click time. subscribe below uses
                // the position passed to bind.
                listener.jumpGameDetails(
                    bean.gameId,
                    bindingAdapterPosition
                )
                EventTracker.trackGameClick(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName,
                    bean.gameId,
                    bean.gameName
                )
            }
            binding.discussLayout.setOnClickListener {
                listener.discuss(bean)
            }
            binding.reserveButton.setOnClickListener {
                // If ensureLogin returns false, the click stops here and nothing is tracked or
                // subscribed.
                if (!SessionUtils.ensureLogin(binding.root.context)) return@setOnClickListener
                if (isReserved(bean)
                ) {
                    ToastUtils2.showToastWithContext(binding.root.context,
                        "你已经预约过了~"
                    )
                } else {
                    EventTracker.trackSubscribe(
                        bean.gameId, bean.gameName,
                        NimManager.getInstance().roomId,
                        "1", "1", NimManager.getInstance().roomName, bean.gameOs?.toString()
                    )
                    listener.subscribe(bean.gameId, position)
                }
            }
        }
        // Posting defers the impression event until the view's message queue runs, after the
        // current bind returns.
        binding.root.post {
            val trackData: TrackData = buildTrackData()
            binding.root.trackGameImpression(trackData,
                null,
                bean.gameId.toString(),
                bean.gameName,
                bean.gameOs?.toString()
            )
        }
    }
}
