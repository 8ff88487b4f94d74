/*
 * Binds one played-game card in a RecyclerView. The card shows the game's details and formatted
 * play hours, a nested role list that can be expanded, colours taken from the game's video colour,
 * and either a download button or an h5/mini game entry. bind drives everything and must run
 * first, because it sets the lateinit model that refreshDownloadState and updateProgressColor
 * read. From bind, control goes to applyVideoColour for the gradients, then
 * updateGameTypeVisibility to pick which control shows. It then reaches refreshDownloadState,
 * which seeds the button from the installed-games registry and hands off to bindDownloadState,
 * which attaches or creates a DownloadEntity and picks the label from its status. Clicks open the
 * game's detail screen and record a click event, and an impression is tracked from a runnable
 * posted during bind.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBinding
import com.dalsalor.yiyuan.databinding.LayoutMyGameDownloadBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.adapter.GameRoleAdapter
import com.norteria.webgame.R
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.DateUtils
import qsch.qtech.qtech.user.InstalledGameChecker
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.sq.analytics.EventTracker

class GameViewHolder(var binding: ItemMyGameInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only in bind; refreshDownloadState and updateProgressColor read it, so calling either
     * before the first bind throws because the property is uninitialized.
     */
    private lateinit var model: MyGameResult

    /**
     * Handed to roleAdapter at construction; bind clears and refills this same list with the
     * current game's roles, then notifies the adapter.
     */
    var roles = ArrayList<MyGameRoleResult>()
    var roleAdapter = GameRoleAdapter(roles)

    /** The included download block: button, progress background and the h5/mini game entry. */
    private val downloadLayout by lazy { LayoutMyGameDownloadBinding.bind(binding.downloadLayout) }

    init {
        initLayout()
        binding.roleRecycler.layoutManager = LinearLayoutManager(itemView.context)
        binding.roleRecycler.adapter = roleAdapter
        // The role list sits inside a row of the scrolling parent list, so its own nested
        // scrolling is turned off.
        binding.roleRecycler.isNestedScrollingEnabled = false
    }

    private fun initLayout() {

    }

    private fun setGradientBackground(
        colorStart: Int,
    ) {
        // Horizontal gradient from the colour as given to the same RGB at 70% alpha; e.g.
        // 0xFFFF6565 ends at 0xB2FF6565 (0.70 × 255 = 178.5, truncated to 178 = 0xB2).
        val colors = intArrayOf(
            colorStart,
            applyAlpha(0.70f, colorStart)
        )
        val drawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // setBackground only exists from API 16, so older devices take the deprecated setter.
        if (Build.VERSION.SDK_INT < 16) {
            downloadLayout.progressView.setBackgroundDrawable(drawable)
        } else {
            downloadLayout.progressView.background = drawable
        }
    }

    private fun bindDownloadState(result: MyGameResult?, packageName: GamePackageName?) {
        // A null result leaves the button untouched; a game without a download URL is skipped too,
        // so the button keeps what refreshDownloadState set.
        if (result == null) return
        if (!StringUtils2.isEmpty(result.downloadUrl)) {
            // Reuses the task manager's entity for this gameId so an existing task keeps its
            // status; otherwise a fresh entity is built from the result.
            var entity = DownloadTaskManager.getInstance(binding.root.context)
                .findByGameId(result.gameId)

            // Marks an entity created here, so after binding the button is forced to state 0 with
            // the download label.
            var create = false

            if (entity == null) {
                create = true
                entity = DownloadEntity()
                entity.gameId = result.gameId
                entity.url = result.downloadUrl
                entity.icon = result.gameIcon
                entity.gameName = result.gameName
                entity.packageType = result.packageType
                entity.gameNamePrefix = result.gameNamePrefix
                entity.gameNameSuffix = result.gameNameSuffix
                // A new entity starts at status 3 when the package is reported installed, else at
                // 0.
                if (packageName != null && packageName.isInstalled) {
                    entity.status = 3
                } else {
                    entity.status = 0
                }
            }
            // Package name and md5 are written on both reused and new entities, so they follow the
            // latest result.
            if (packageName != null) {
                entity.packageName = packageName.packageName
            }
            entity.md5 = result.md5code

            // Callback on the button: status 0 restores the download label, and statuses 8 or 3
            // mark the game installed in InstalledGameChecker if the registry has it as not
            // installed.
            downloadLayout.downloadButton.addListener {
                if (it.status == 0) {
                    showDownloadLabel()
                }
                if (it.status == 8 || it.status == 3) {
                    InstalledGameChecker.getInstance()
                        .getGamesById()
                        ?.get(it.gameId)
                        ?.also { info ->
                            if (!info.isInstalled) {
                                InstalledGameChecker.getInstance().markInstalled(it.gameId)
                            }
                        }
                }
            }

            // Binds the entity with freshly built track data; the trailing callback ignores its
            // arguments.
            downloadLayout.downloadButton.bind(
                entity, buildTrackData(), 0
            ) { _: DownloadEntity, _: Int, _: String -> }

            if (create) {
                downloadLayout.downloadButton.state = 0
                showDownloadLabel()
            }

            // For statuses 3 and 8 the label takes the game's colour (a missing '#' is prefixed,
            // so "FF9D00" becomes "#FF9D00") or appColor, and the bar gets the white rounded
            // drawable. Other statuses let the button redraw itself, and status 0 also re-applies
            // the themed progress colour.
            downloadLayout.downloadButton.setOnCustomStyle { status, _: Int, progressBar1: ProgressBar?, v: TextView?, _: CharSequence? ->
                if (status == 3 || status == 8) {
                    if (result.videoColourPicture != null && !StringUtils2.isEmpty(result.videoColourPicture!!.colour)) {
                        val colour = result.videoColourPicture!!.colour
                        v?.setTextColor(Color.parseColor(if (colour.startsWith("#")) colour else "#$colour"))
                    } else {
                        v?.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.appColor
                            )
                        )
                    }
                    progressBar1?.progressDrawable = ContextCompat
                        .getDrawable(binding.root.context, com.welvezo.youxiaofugdtyz01.R.drawable.shape_radius_4_white)
                } else {
                    downloadLayout.downloadButton.updateButton()
                    if (status == 0) {
                        updateProgressColor()
                    }
                }
            }
            // Label follows the entity's stored status: 3 and 8 show "打开", 14 and 5 "重试", 2 "安装",
            // 6 and 13 "等待中", 7 "已暂停". Status 0 shows the download label only when package info
            // exists and is not installed; other statuses keep the button's own text.
            when (entity.status) {
                3 -> {
                    downloadLayout.downloadButton.currentText = "打开"
                }
                8 -> downloadLayout.downloadButton.currentText = "打开"

                14 -> {
                    downloadLayout.downloadButton.currentText = "重试"
                }
                5 -> downloadLayout.downloadButton.currentText = "重试"

                2 -> downloadLayout.downloadButton.currentText = "安装"

                //未下载
                0 -> {
                    if (packageName != null && !packageName.isInstalled) {
                        showDownloadLabel()
                    }
                }

                //等待中
                6, 13 -> {
                    downloadLayout.downloadButton.currentText = "等待中"
                }
                //已暂停
                7 -> {
                    downloadLayout.downloadButton.currentText = "已暂停"
                }
                else -> {
                }
            }
        }
    }

    private fun setBottomGradient(
        color: Int,
    ) {
        // Vertical fade from the colour at 8% alpha (0.08 × 255 = 20.4, truncated to 20 = 0x14) to
        // fully transparent white.
        val colors = intArrayOf(
            applyAlpha(0.08f, color),
            Color.parseColor("#00FFFFFF")
        )
        val drawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        if (Build.VERSION.SDK_INT < 16) {
            binding.bottomGradientView.setBackgroundDrawable(drawable)
        } else {
            binding.bottomGradientView.background = drawable
        }
    }

    // Replaces the colour's alpha channel with the given fraction of 255
    private fun applyAlpha(alpha: Float, color: Int): Int {
        // The scaled value is clamped to 0..255, so fractions outside 0..1 saturate: 1.5 gives 382
        // then 255, and -0.2 gives -51 then 0.
        val alphaInt = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt()))
        // Masks off the old alpha byte and ORs the new one into bits 24–31; alpha 0x14 on
        // 0xFFFF6565 gives 0x14FF6565.
        return color and 0x00FFFFFF or (alphaInt shl 24)
    }

    private fun updateGameTypeVisibility(result: MyGameResult) {
        // H5 and mini games get the entry view and no download button; any other game shows only
        // the download button.
        if (result.h5Game == 1 || result.miniGame == 1) {
            downloadLayout.gameTypeView.visibility = View.VISIBLE
            downloadLayout.downloadButton.visibility = View.GONE
        } else {
            downloadLayout.gameTypeView.visibility = View.GONE
            downloadLayout.downloadButton.visibility = View.VISIBLE
        }
    }

    private fun showDownloadLabel() {
        downloadLayout.downloadButton.currentText = "下载"
    }

    private fun refreshDownloadState() {
        // Seeds the button from the installed-games registry: an installed game starts at state 3
        // with "打开", any other at state 12 with the download text.
        val info = InstalledGameChecker.getInstance().getGamesById()[model.gameId]
        val button = downloadLayout.downloadButton
        if (info != null && info.isInstalled) {
            button.currentText = "打开"
            button.state = 3
        } else {
            button.currentText = "下载"
            button.state = 12
        }

        // Provisional style that forces "打开" for statuses 3 and 8 and themes the progress colour;
        // bindDownloadState registers another style when the game has a download URL.
        button.setOnCustomStyle { status: Int, progress: Int, bar: ProgressBar?, action: TextView?, s: CharSequence? ->
            if ((status == 3 || status == 8) && action != null) {
                action.text = "打开"
            }
            updateProgressColor()
        }

        // The registry entry doubles as the GamePackageName that decides a new entity's starting
        // status and supplies its package name.
        bindDownloadState(model, info)
    }

    private fun formatHours(time: Long): String {
        return DateUtils.formatHours(time)
    }

    /**
     * Built anew on each call, naming MyPlayGamesFragment as the page, this holder as the source
     * and tab "1".
     */
    private fun buildTrackData(): TrackData {
        val data = TrackData.createTrackData(
            MyPlayGamesFragment::class.java.simpleName,
            this::class.java.simpleName
        )
        data.withTabId("1")
        return data
    }

    private fun updateProgressColor() {
        // Defaults to #FF9D00 and is overridden by the game's colour, with '#' added when missing.
        var colour: String? = "#FF9D00"
        if (model.videoColourPicture != null && !StringUtils2.isEmpty(model.videoColourPicture!!.colour)) {
            colour = model.videoColourPicture!!.colour.let { if (it.startsWith("#")) it else "#$it" }
        }
        downloadLayout.downloadButton.setDrawableAndColor(
            com.welvezo.youxiaofugdtyz01.R.drawable.shape_radius_4_white,
            colour
        )
    }

    private fun applyVideoColour(result: MyGameResult) {
        try {
            // No picture or an empty colour returns without touching the gradients.
            val picture = result.videoColourPicture ?: return
            if (TextUtils.isEmpty(picture.colour)) {
                return
            }
            if (picture.colour.startsWith("#")) {
                val color = Color.parseColor(picture.colour)
                setGradientBackground(color)
                setBottomGradient(color)
                downloadLayout.gameTypeView.setTextColor(color)
            } else {
                val color = Color.parseColor(String.format("#%s", picture.colour))
                setGradientBackground(color)
                setBottomGradient(color)
                downloadLayout.gameTypeView.setTextColor(color)
            }
        } catch (e: java.lang.Exception) {
            // Color.parseColor throws on a malformed colour, which lands here: both gradients fall
            // back to #ff6565 while the game type text colour is left as it was.
            val color = Color.parseColor(String.format("#ff6565"))
            setGradientBackground(color)
            setBottomGradient(color)
        }
    }

    fun bind(activity: Activity, model: MyGameResult) {
        // The expanded flag is cleared on first bind or when the holder is reused for a different
        // game. It is kept when the same game is rebound, so an expansion survives refreshes.
        if (!this::model.isInitialized || this.model.gameId != model.gameId) {
            roleAdapter.setExpanded(false)
        }
        // Must be assigned before refreshDownloadState and the style callbacks, which read
        // this.model.
        this.model = model
        binding.model = model
        // The formatted value gets an "h" suffix; an empty result shows "0.0h".
        val hours = formatHours(model.gameTimes)
        if (hours.isNotEmpty()) {
            binding.gameHours = "${hours}h"
        } else {
            binding.gameHours = "0.0h"
        }
        // The show-all control appears only with three or more roles while the list is still
        // collapsed.
        if (model.gameRoleData.size >= 3 && !roleAdapter.isExpanded()) {
            binding.showAllLayout.visibility = View.VISIBLE
        } else {
            binding.showAllLayout.visibility = View.GONE
        }
        roles.clear()
        roles.addAll(model.gameRoleData)
        roleAdapter.notifyDataSetChanged()
        roleAdapter.setGameName(model.gameName)
        // With no roles the empty view replaces the list; otherwise the list is made visible and
        // the empty view hidden.
        if (roles.size == 0) {
            binding.roleRecycler.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            if (binding.roleRecycler.visibility != View.VISIBLE) binding.roleRecycler.visibility =
                View.VISIBLE
        }
        if (roles.size > 0) {
            binding.emptyView.visibility = View.GONE
        }
        applyVideoColour(model)
        updateGameTypeVisibility(model)
        // 绑定下载事件
        refreshDownloadState()
        // 游戏卡片曝光
        binding.root.post {
            binding.root.trackGameImpression(
                buildTrackData(),
                null,
                model.gameId.toString(),
                model.gameName,
                model.gameOs?.toString()
            )
        }

        // Listeners are reassigned on every bind, so a recycled holder opens and tracks the game
        // it now shows.
        binding.root.setOnClickListener {
            GameInfoActivity.jump(binding.root.context, model.gameId, buildTrackData())
            // 游戏卡片点击
            EventTracker.trackGameClick(model.gameName, model.gameId, 1)
        }
        binding.showAllLayout.setOnClickListener {
            // Expanding is one-way here: the adapter is expanded and refreshed, and the control
            // stays hidden until bind shows it again.
            roleAdapter.setExpanded(true)
            roleAdapter.notifyDataSetChanged()
            binding.showAllLayout.visibility = View.GONE
        }

        downloadLayout.gameTypeView.updateState(1, 1, 2, buildTrackData(), "玩过的")

        // Only miniGame == 1 maps to type 1; anything else, h5 games included, passes 0.
        downloadLayout.gameTypeView.bind(
            activity,
            H5GameInfo(model.gameId, model.gameName, model.gameIcon),
            if (model.miniGame == 1) 1 else 0,
            model.h5url,
            model.miniGameAppid,
            model.gameScreens,
        )
    }
}
