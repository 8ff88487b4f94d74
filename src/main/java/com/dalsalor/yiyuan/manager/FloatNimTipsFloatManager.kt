/*
 * Shows a floating tip for incoming mention messages. After refresh registers a permanent observer
 * on NewAitMessageManager.aitMessageLiveData, each non-null message goes to onMessage, which keeps
 * the newest one in pendingMessage and posts notifyRunnable to the main thread. The runnable
 * builds a GlobalNotificationManager notification tagged with lock. Its view shows the team icon,
 * a title and the formatted message text, and tapping it opens the gamers circle. The interceptor
 * registered in the constructor answers true only for notifications with that tag, and only while
 * the top activity is SplashActivity or GamersCircleActivity.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean
import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.sq.analytics.EventTracker

class FloatNimTipsFloatManager {

    /**
     * Main-looper handler, so notifyRunnable and the view it builds run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Newest message seen so far. onMessage writes it under synchronized(this), and notifyRunnable
     * and observeAitMessages read it.
     */
    private var pendingMessage: IMMessage? = null
    // Tag that marks the notifications posted by this manager
    private val lock = Object()


    private val notifyRunnable = Runnable {
        val message = pendingMessage ?: return@Runnable
        // Team info comes from the cached map keyed by session id. When the cached name is empty a
        // reload is requested, but this run still uses the entry it already has.
        var team = NewAitMessageManager.groupTeamMap?.get(message.sessionId)
        if (team?.name?.isEmpty() == true) {
            NewAitMessageManager.loadGroupTeamAgain(message)
        }
        GlobalNotificationManager.postNotification(GlobalNotificationManager.Notification(3000, lock, { notification, _ ->
            val parent = this
            // Show tracking runs apart from view building and is skipped when no team entry was
            // found.
            GlobalScope.launch {
                val currentTeam = team ?: return@launch
                EventTracker.reportFloatMessageShow(
                    currentTeam.id,
                    currentTeam.name,
                    1,
                    null,
                    null,
                    null,
                    null
                )
            }
            val binding =
                ASdkAtTipsPullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Despite its name this holds the message content, which formatAitContent receives
            // together with the message itself.
            val sessionId = message.content
            val content = AitManager.formatAitContent(
                sessionId,
                message
            )
            val emojiContent = EmojiReplaceUtil.replaceEmoji(binding.root.context, content)
            // The title falls back step by step: circleName parsed from a non-empty extServer
            // JSON, else the team name, else "". For example, extServer "" with name "A" gives
            // "A". With no team entry the bean stays unset.
            team?.let { currentTeam ->
                binding.bean = NimTipsBean(
                    currentTeam.id,
                    currentTeam.icon ?: "",
                    currentTeam.extServer?.takeIf { it.isNotEmpty() }?.let { jsonExtServer ->
                        GsonUtils.fromJson(
                            jsonExtServer,
                            RoomBean::class.java
                        )?.circleName
                    } ?: currentTeam.name ?: "",
                    emojiContent!!
                )
            }
            binding.root.setOnClickListener {
                val context = it.context
                GameTypeManager.openGamersCircle(
                    context,
                    JumpEnterBean.create(
                        message.sessionId,
                        0,
                        1,
                        NimEnterSourceType.FLOAT_NIM_MESSAGE
                    )
                )
                // The click report reuses the bean's id and title, so nothing is reported when the
                // team was missing.
                binding.bean?.let {
                    EventTracker.reportFloatMessageClick(it.tid, it.groupName, 1, null, null, null, null)
                }
                notification.dismiss()
            }
            binding.root
        }))
    }


    private fun onMessage(message: IMMessage) {
        synchronized(this) {
            // Keeps whichever message has the later time. For example, pending time 200 and new
            // time 100 keeps 200, yet the runnable is still posted and shows that message again.
            if (pendingMessage != null) {
                if (pendingMessage!!.time < message.time) {
                    pendingMessage = message
                }
            } else {
                pendingMessage = message
            }
            handler.post(notifyRunnable)
        }
    }

    constructor() {
        GlobalNotificationManager.addInterceptor {
            if (it.tag == lock && isFloatAllowed(AppManager.getTopActivity())) {
                return@addInterceptor true
            }
            return@addInterceptor false
        }

    }

    companion object {
        val INSTANCE: FloatNimTipsFloatManager by lazy { FloatNimTipsFloatManager() }
    }


    fun refresh() {
        observeAitMessages()
    }

    private var aitObserver: Observer<IMMessage?>? = null

    private fun observeAitMessages() {
        // Shows the retained message again on refresh, even when no new message has arrived.
        if (pendingMessage != null) {
            handler.postDelayed(notifyRunnable, 0)
        }
        // The null check stops repeated refresh calls from adding more forever-observers.
        if (aitObserver == null) {
            aitObserver = Observer { message -> message?.let(::onMessage) }
            NewAitMessageManager.aitMessageLiveData.observeForever(aitObserver!!)
        }
    }

    private fun isFloatAllowed(activity: Activity?): Boolean {
        return activity is SplashActivity
                || activity is GamersCircleActivity
    }
}
