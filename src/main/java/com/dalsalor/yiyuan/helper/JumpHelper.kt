/*
 * Turns a numeric jump type and its string argument into either opening a screen or posting an
 * event-bus message, through one lazily created shared instance. jump picks the target from the
 * type: types 1, 2, 3 and 11 pass the track data on, types 4 to 7 post events, and types 8, 9 and
 * 12 open screens without it. Each branch catches and logs any exception, so a failing target
 * never reaches the caller.
 */
package com.dalsalor.yiyuan.helper

import android.content.Context
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.GroupGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import kotlin.LazyThreadSafetyMode
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils

class JumpHelper {

    private val tag = "-----jumpHelper-----"

    /**
     * jumpUrl is used differently per type: it is passed unchanged for 1 and 3, parsed as an id
     * for 2 and 12, appended to a fixed address for 11, and posted as the value for 7. Types 4 to
     * 6, 8 and 9 ignore it, and an unmatched type such as 10 does nothing.
     */
    fun jump(context: Context,type:Int,jumpUrl:String,track: TrackData){
        when(type){
            //专题
            1-> try {
                GameTopicActivity.start(context,jumpUrl,track)
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }

            ///游戏
            2-> try {
                // A non-numeric id falls back to 0, so "12a" passes 0 rather than throwing.
                GameInfoActivity.jump(context,jumpUrl.toIntOrNull()?:0,track)
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }

            ///网址
            3-> try {
                WebActivity.jump(context,jumpUrl,track)
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }

            4->try {
                // Types 4 to 6 each post their own type number under the same tag, so subscribers
                // tell them apart by the value.
                EventBus.getDefault().post(4,"home_to_new_class")
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            5->try {
                EventBus.getDefault().post(5,"home_to_new_class")
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            6->try {
                EventBus.getDefault().post(6,"home_to_new_class")
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            ///排行榜
            7->try {
                EventBus.getDefault().post(jumpUrl,"rank_tag_title")
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            ///月卡
            8->try {
                // The card screen opens only when ensureLogin returns true; otherwise nothing else
                // happens for type 8.
                if(SessionUtils.ensureLogin(context)){
                    MoneyCardMainActivity.jump(context)
                    return
                }
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            ///小号
            9->try {
                XiaoHaoActivity.startFromContext(context)
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            ///帖子详情
            11->try {
                WebActivity.jump(context,"https://posts.example/game/community/post/detail/${jumpUrl}",track)
            }catch (e:Exception){
                Logger2.error(tag,"错误=$e")
            }
            ///跳转群组专属游戏
            12->
                try {
                    GroupGamesActivity.start(context,jumpUrl.toIntOrNull() ?: 0)
                }catch (e:Exception){
                    Logger2.error(tag,"错误=$e")
                }
            else -> {

            }
        }
    }

    companion object{
        /**
         * Synchronized lazy initialization builds one instance on first access, even when several
         * threads ask at once.
         */
        val instance:JumpHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JumpHelper()
        }
    }
}
