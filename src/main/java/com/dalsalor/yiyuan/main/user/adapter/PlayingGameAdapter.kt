/*
 * Supplies the pages of a ViewPager that shows the games being played, and reports each page's
 * exposure. visibleList is copied from the constructor list and replaced by updateData, and it
 * drives both the page count and the data. instantiateItem builds or reuses a PlayingGameHolder,
 * stores it in holders under a key made of position and game id, and returns the holder's root
 * view as the page object. reportExposure looks up the same holder by that key and posts the
 * analytics call, which reads the game fields from visibleList.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingGameHolder
import base.common.module.main.download.tracker.support.trackGameImpression
import app.lib.core.user.playing.PlayingPageRecorder
import qsch.qtech.sq.analytics.EventTracker

/**
 *  正在游玩游戏的adapter
 */
class PlayingGameAdapter(var activity: ComponentActivity, private var gameList: ArrayList<PlayingGameData>) : PagerAdapter() {

    // 当前展示的游戏
    private var visibleList:MutableList<PlayingGameData> = ArrayList()
    //holder 集
    private val holders:HashMap<String, PlayingGameHolder> = HashMap()
    // 上次上报的时间
    private var lastClickTime = 0L

    /**
     * Holder most recently returned by instantiateItem. reportExposure checks it before
     * reporting.
     */
    private var currentHolder: PlayingGameHolder? = null

    init {
        this.visibleList.addAll(gameList)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?);
    }

    override fun getCount(): Int {
        return this.visibleList.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }


    /**
     * Returns the view itself as the page object, which isViewFromObject compares by identity and
     * destroyItem removes. A holder is reused only while the same game stays at the same position.
     * For example, game 7 at position 2 maps to "key_2_7", and if updateData puts another game
     * there, a new holder is built.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            if (this.visibleList.isEmpty()) {
                val emptyView = TextView(container.context)
                container.addView(emptyView)
                return emptyView
            }
            val visibleData = this.visibleList[position]
            val holderKey = buildHolderKey(position)
            var cacheHolder = this.holders[holderKey]
            if (cacheHolder != null) {
                // 不是第一次加载了
                currentHolder = cacheHolder
                cacheHolder.bindData(visibleData, position)
                val itemView = cacheHolder.getRootView()
                // A view can have only one parent, so a cached root that is still attached
                // elsewhere is detached first; otherwise addView would throw.
                this.removeFromParent(itemView)
                container.addView(itemView)
                return itemView
            }
            val mHolder = PlayingGameHolder(activity, container)
            mHolder.bindData(visibleData, position)
            this.holders[holderKey] = mHolder
            currentHolder = mHolder
            val itemView = mHolder.getRootView()
            itemView.setTag(mHolder)
            container.addView(itemView)
            // viewpager 移除view 要求必须返回 这个 view 对象 后续会判断这个对象
            return itemView
        } catch (e: Exception) {
            // Any failure yields a blank TextView, so the pager still receives a page object for
            // this position.
            e.printStackTrace()
            val errorView = TextView(container.context)
            container.addView(errorView)
            return errorView
        }
    }

    /**
     * Keeps visibleList as the same object and swaps its contents, then makes the pager rebuild
     * its pages.
     */
    fun updateData(data:ArrayList<PlayingGameData>) {
        this.visibleList.clear()
        this.visibleList.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * 构建当前viewpager 的key
     * @param position Int
     * @return String
     */
    private fun buildHolderKey(position: Int):String{
        return "key_" + position + "_" + this.visibleList[position].gameId
    }


    /**
     * 移除view 的 parent
     * @param view View
     */
    private  fun removeFromParent(view:View){
        val parent: ViewParent? = view.parent
        if(parent != null && parent is ViewGroup){
            (parent as ViewGroup).removeView(view)
        }
    }


    /**
     * Does nothing until some page has been instantiated, and throttles only position 0. If the
     * last report was at 5000 ms of uptime, a position 0 call at 5600 ms returns, while one at
     * 6100 ms goes on. Any call that gets past the check resets the timer, whatever its position.
     */
    fun reportExposure(position:Int){
        if (currentHolder == null ||(position == 0 && SystemClock.uptimeMillis() - lastClickTime < 1000)) {
            return
        }

        lastClickTime = SystemClock.uptimeMillis()
        PlayingPageRecorder.getInstance().record(position)

        try {
            this.holders[buildHolderKey(position)]?.let {
                val trackData = it.createTrackData()
                // 上報游戏曝光
                if (this.visibleList.size > position){
                    val reportView = it.viewBinding.h5GameText
                    // Posts to the text view's queue, so the report runs after the view's pending
                    // work. trackData is built now, but the game fields are read from visibleList
                    // when the post runs.
                    reportView.post{
                        Companion.reportPlayingGame(position, trackData, this, it)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    companion object{
        /**
         * 上报埋点
         */
        fun reportPlayingGame(position:Int, trackData:TrackData, adapter:PlayingGameAdapter, holder:PlayingGameHolder){
            // Position 0 sends a named event directly with the game JSON, and every other position
            // goes through the view's impression tracker. A null gameOs is passed on as null.
            if (position == 0){
                EventTracker.trackEvent(
                    "new_gameload_game_view",
                    trackData.toGameJson(
                        "${adapter.visibleList[position].gameId}",
                        adapter.visibleList[position].gameName,
                        adapter.visibleList[position].gameOs?.toString()),
                    "新游戏下载安装-游戏曝光"
                )
            } else {
                holder.viewBinding.h5GameText.trackGameImpression(
                    trackData,
                    null,
                    adapter.visibleList[position].gameId.toString(),
                    adapter.visibleList[position].gameName,
                    adapter.visibleList[position].gameOs?.toString()
                )
            }
        }
    }


}
