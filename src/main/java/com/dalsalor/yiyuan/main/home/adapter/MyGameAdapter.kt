/*
 * Binds a list that mixes the user's own games, recommended games, a title row, a more tile and
 * one of four prompt rows. createViewHolder picks a binding for each MyItemType, and
 * onBindViewHolder dispatches on the holder class, reading rows through position helpers from
 * BaseMyItemAdapter such as getMainItem, getSubItem, getTypeIndex and getItemType. Own-game rows
 * combine the list data with the local download task and an installed-app check to set the
 * download button's state, while H5 games show a separate button instead. Taps go to the
 * GameActionListener along with this adapter. When isAllMainItems() is true, runContentPadding
 * waits for layout and spreads four items per row using the parent's width.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean
import com.dalsalor.yiyuan.databinding.ItemMoreGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyGamePromptBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendGameBinding
import com.dalsalor.yiyuan.databinding.ItemRecommentGameTitleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.DensityUtils

/**
 * Both type arguments to BaseMyItemAdapter are DataBean, so main and sub rows carry the same game
 * record. The listener receives every click this adapter wires up.
 */
class MyGameAdapter(private val listener: GameActionListener) :
    BaseMyItemAdapter<GameInfoResult.DataBean, DataBean>() {
    /**
     * Every MyItemType maps to a holder here. The four prompt types share ItemMyGamePromptBinding
     * and are told apart later in onBindViewHolder through getItemType. Inflating with
     * attachToRoot false leaves it to RecyclerView to add the view.
     */
    override fun createViewHolder(parent: ViewGroup, myItemType: MyItemType): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (myItemType) {
            MyItemType.TYPE_MAIN_ITEM -> {
                val binding = ItemMyGameBinding.inflate(inflater, parent, false)
                MainItemViewHolder(binding)
            }
            MyItemType.TYPE_SUB_ITEM -> {
                val binding = ItemRecommendGameBinding.inflate(inflater, parent, false)
                RecommendGameViewHolder(binding)
            }
            // TitleViewHolder keeps no reference to its binding, so onBindViewHolder has nothing
            // to set on it and it falls into the final else branch.
            MyItemType.TYPE_SUB_ITEM_TITLE -> {
                val binding = ItemRecommentGameTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            MyItemType.TYPE_SUB_MORE -> {
                val binding = ItemMoreGameBinding.inflate(inflater, parent, false)
                MoreViewHolder(binding)
            }
            MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> {
                val binding = ItemMyGamePromptBinding.inflate(inflater, parent, false)
                PromptViewHolder(binding)
            }
        }
    }

    /**
     * These are converted from dp to pixels once, when the adapter is built, using the application
     * context. All of them are 4dp except emptyPromptMarginTop, which gives its row no top margin.
     */
    private val mainMarginTop = DensityUtils.dp2px(BTApp.getContext(), 4)
    private val recommendMarginTop = DensityUtils.dp2px(BTApp.getContext(), 4)
    private val moreMarginTop = DensityUtils.dp2px(BTApp.getContext(), 4)
    private val promptMarginTop = DensityUtils.dp2px(BTApp.getContext(), 4)
    private val emptyPromptMarginTop = DensityUtils.dp2px(BTApp.getContext(), 0)

    /**
     * Layout params are written on every bind, zero values included, because RecyclerView reuses a
     * holder from another position whose margins would otherwise remain. typeIndex is tested
     * against 0 and against the group's size minus 1 to choose first and last margins.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val typeIndex = getTypeIndex(position)
        when (holder) {
            is MainItemViewHolder -> {
                // A null main item ends the bind and leaves the views as the previous binding set
                // them.
                val item = getMainItem(position) ?: return
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = mainMarginTop
                }

                // When isAllMainItems() is true, the side margins come from runContentPadding's
                // four-per-row split; otherwise fixed margins apply. Example with three main
                // items: index 0 gets 6dp start and 4dp end, index 1 gets 0 start and 4dp end, and
                // index 2 gets 0 start and 14dp end.
                if (isAllMainItems()) {
                    holder.binding.root.runContentPadding()
                } else {
                    holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // 默认第一个边距左边6，其余0
                        marginStart = if(typeIndex == 0) DensityUtils.dp2px(BTApp.getContext(), 6) else 0
                        // 默认最后一个边距14，其余4
                        marginEnd = if(typeIndex < getMainItems().size - 1) DensityUtils.dp2px(BTApp.getContext(), 4) else DensityUtils.dp2px(BTApp.getContext(), 14)
                    }
                }

                // The icon is hidden only when loading fails and is shown again when a later
                // request starts or succeeds, so a reused holder does not keep a hidden icon. A
                // cancelled request leaves visibility unchanged.
                holder.binding.ivIcon.load(item.gameIcon) {
                    listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            holder.binding.ivIcon.isVisible = true
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            holder.binding.ivIcon.isVisible = false
                        }

                        override fun onStart(request: ImageRequest) {
                            holder.binding.ivIcon.isVisible = true
                        }

                        override fun onCancel(request: ImageRequest) {}
                    })
                }
                holder.binding.tvName.text = item.run { gameNamePrefix }
                // Exactly one of the two buttons is visible, chosen by isH5Game.
                holder.binding.btnH5Game.isVisible = item.isH5Game
                holder.binding.btnDownload.isVisible = !item.isH5Game

                // The stored download task for this game is used if one exists. Otherwise a new
                // entity with status 0 is filled from the list data.
                var downloadEntity = DownloadTaskManager.getInstance(context).findByGameId(item.gameId)
                if(downloadEntity == null) {
                    downloadEntity = DownloadEntity().also {
                        val bean = item
                        it.gameId = bean.gameId
                        it.url = bean.downloadUrl
                        it.icon = bean.gameIcon
                        it.status = 0
                        it.gameName = bean.gameName
                        it.gameNamePrefix = bean.gameNamePrefix
                        it.gameNameSuffix = bean.gameNameSuffix
                        it.status = 0
                        it.packageName = bean.packageName
                        it.md5 = bean.md5code
                    }
                }
                //是否安装过,安装过显示启动按钮
                var isLaunch = false
                // A null or empty package name skips the installed-app check and leaves isLaunch
                // false. When the app can be opened, status 3 replaces the entity's status before
                // it is passed to btnDownload; otherwise the status it already had is kept.
                item.packageName?.takeIf { it.isNotEmpty() }?.let {
                    isLaunch = AppUtils.canOpenApp(it)
                }
                downloadEntity.status =
                    if (isLaunch) 3 else downloadEntity.status
                holder.binding.btnDownload.bind(downloadEntity, TrackData.newListTrackBuilder().build(), 0, null)

                // The H5 button receives the game's reservation fields and fixed track labels, and
                // a null miniGame is passed as 0.
                holder.binding.btnH5Game.updateState(item.status, item.reserve, item.reserveStatus, TrackData.createTrackData("个人中心", "我的游戏"), "个人中心")
                holder.binding.btnH5Game.bindGame(null, H5GameInfo(item.gameId, item.gameName, item.gameIcon), item.miniGame ?: 0, item.h5url, item.miniGameAppid, item.gameScreens)

                // Inside this lambda, this is the adapter, so the listener gets both the bound
                // item and the adapter that showed it.
                holder.binding.root.setOnClickListener {
                    listener.onGameClick(item, this)
                }
            }
            is RecommendGameViewHolder -> {
                // Recommended rows always use fixed margins. Example with four sub items: index 0
                // gets 14dp start and 4dp end, indices 1 and 2 get 0 start and 4dp end, and index
                // 3 gets 0 start and 14dp end.
                val item = getSubItem(position) ?: return
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // 默认第一个边距左边14，其余0
                    marginStart = if(typeIndex == 0) DensityUtils.dp2px(BTApp.getContext(), 14) else 0
                    // 默认最后一个边距14，其余4
                    marginEnd = if(typeIndex < getSubItems().size -1) DensityUtils.dp2px(BTApp.getContext(), 4) else DensityUtils.dp2px(BTApp.getContext(), 14)
                    topMargin = recommendMarginTop
                }
                holder.binding.ivIcon.load(item.gameIcon)
                holder.binding.tvName.text = item.run { gameNamePrefix }
                // joinToString with no arguments separates tags with a comma and a space, and an
                // empty tagList gives an empty label.
                holder.binding.tvTag.text = item.run { tagList.joinToString() }
                // A tap anywhere on a recommended row reports onDownloadClick, not onGameClick.
                holder.binding.root.setOnClickListener {
                    listener.onDownloadClick(item, this)
                }
            }
            is PromptViewHolder -> {
                // The prompt kind is read from the position because all four kinds share one
                // holder class. Only TYPE_MAIN_ITEM_EMPTY_PROMPT gets a zero top margin and shows
                // tvDesc2.
                val type = getItemType(position)
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (type == MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT) emptyPromptMarginTop else promptMarginTop
                }
                holder.binding.tvDesc2.isVisible = type == MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT
                // The two ALL prompt types stretch to the parent's width and the two MAIN prompt
                // types take a fixed 170dp. The LOGOUT types differ from the others only in
                // showing the login message.
                when (type) {
                    MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT -> {
                        holder.binding.root.updateLayoutParams {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        holder.binding.tvDesc.text = "无在玩游戏"
                    }
                    MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT -> {
                        holder.binding.root.updateLayoutParams {
                            width = DensityUtils.dp2px(context, 170)
                        }
                        holder.binding.tvDesc.text = "无在玩游戏"
                    }
                    MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT ->{
                        holder.binding.root.updateLayoutParams {
                            width = DensityUtils.dp2px(context, 170)
                        }
                        holder.binding.tvDesc.text = "登录查看我的游戏"
                    }
                    MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> {
                        holder.binding.root.updateLayoutParams {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        holder.binding.tvDesc.text = "登录查看我的游戏"
                    }
                    else -> {}
                }
            }
            is MoreViewHolder -> {
                // The more tile gets a fixed 23dp end margin, and its start margin is never
                // touched. Its click passes only the adapter to the listener.
                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = DensityUtils.dp2px(BTApp.getContext(), 23)
                    topMargin = moreMarginTop
                }
                holder.binding.root.setOnClickListener {
                    listener.onMoreClick(this)
                }
            }
            else -> {}
        }
    }

    // 按父布局宽度平分左右边距，使一行 4 个条目均匀排开
    private fun View.runContentPadding() {
        // Both widths must be measured before the split is computed. The checks at the end of
        // runContentPadding wait until this item is attached and laid out, and this function then
        // waits for the parent in the same way.
        fun applyMarginsWhenParentReady() {
            // A view whose parent is not a View returns here without changing its margins.
            val parentView = this.parent as? View ?: return
            fun applyMarginsFromParentWidth() {
                // layoutParams must be MarginLayoutParams or the cast throws. The row's leftover
                // width is split into eight equal side margins, two per item. Example: a 1080px
                // parent and 240px items give rowItemsWidth 960, padding 120 and sideMargin 15, so
                // each item gets 15px on both sides. Integer division drops any remainder, and an
                // item wider than a quarter of the parent yields negative margins.
                this.layoutParams.also {
                    (it as ViewGroup.MarginLayoutParams)
                    val parentWidth = parentView.width
                    val rowItemsWidth = this.width * 4
                    val padding = parentWidth - rowItemsWidth
                    val sideMargin = padding / 8
                    it.marginStart = sideMargin
                    it.marginEnd = sideMargin
                    // Assigning layoutParams back requests a new layout, which is what makes the
                    // changed margins take effect.
                    this.layoutParams = it
                }
            }
            fun applyMarginsAfterParentLayout() {
                parentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself before doing its work, so it runs once.
                        // applyMarginsFromParentWidth() sets layoutParams, which causes another
                        // layout and would otherwise fire the listener again.
                        v.removeOnLayoutChangeListener(this)
                        applyMarginsFromParentWidth()
                    }
                })
            }

            // A parent that has been laid out and has no pending layout request already has its
            // final width. Otherwise the split waits for the parent's next layout pass.
            if (ViewCompat.isLaidOut(parentView) && !parentView.isLayoutRequested) {
                applyMarginsFromParentWidth()
            } else {
                applyMarginsAfterParentLayout()
            }
        }

        // There are three paths to applyMarginsWhenParentReady: right away, after the item's next
        // layout, or after the item is attached, with one more layout pass if that is still
        // needed.
        if (ViewCompat.isAttachedToWindow(this)) {
            if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                applyMarginsWhenParentReady()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Like the parent's listener, this one removes itself first, so it fires
                        // once for each call of runContentPadding.
                        v.removeOnLayoutChangeListener(this)
                        applyMarginsWhenParentReady()
                    }
                })
            }
        } else {
            // 添加一个监听器以确保视图已附加
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The attach listener removes itself too, so a later re-attach does not run
                    // the split again.
                    removeOnAttachStateChangeListener(this)
                    if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                        applyMarginsWhenParentReady()
                    } else {
                        v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                applyMarginsWhenParentReady()
                            }

                        })
                    }
                }

                // Detach events are ignored, so the attach listener stays registered until the
                // view is actually attached.
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Each holder is a plain wrapper that exposes its view binding to onBindViewHolder.
     */
    class MainItemViewHolder(val binding: ItemMyGameBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecommendGameViewHolder(val binding: ItemRecommendGameBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PromptViewHolder(val binding: ItemMyGamePromptBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(binding: ItemRecommentGameTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(val binding: ItemMoreGameBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Own-game rows call onGameClick, recommended rows call onDownloadClick and the more tile
     * calls onMoreClick, each passing the adapter that raised the event.
     */
    interface GameActionListener {
        fun onGameClick(bean: DataBean, adapter: MyGameAdapter)
        fun onDownloadClick(bean: DataBean, adapter: MyGameAdapter)
        fun onMoreClick(adapter: MyGameAdapter)
    }
}
