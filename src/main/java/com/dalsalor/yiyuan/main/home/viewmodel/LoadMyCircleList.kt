package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 加载我的游戏圈列表
 *
 * 1 数据依赖为：等待nim数据同步完成，网络我的圈子列表
 */
suspend fun MyViewModel.getMyCircleList(recommendCircle: Boolean, myCircle: Boolean) {
    if (!myCircle) {
        if (recommendCircle) {
            loadRecommendCircles()
        }
        return
    }


    // 等待nim数据同步完成
    NimManager.getInstanceLazy().awaitDataSyncCompleted()
    Log.d(tag, "waitNimDataSyncCompleted结束")

    coroutineScope {
        val params = mapOf<String, Any>("fromType" to 1)
        BasePresenter.addGetParams(params)

        // 启动网络任务
        val dataModelDeferred = async {
            val server = BTApp.getInstances().httpServerKt
            server.getMyInterestCircles(params)
        }

        // 启动本地缓存任务
        val id2RecentContactDeferred = async {
            GroupSessionManager
                .getInstanceLazy()
                .getRecentContactsCached()
        }

        // 等待网络加载结果
        val dataModel = dataModelDeferred.await()
        if (dataModel.isFail) {
            return@coroutineScope
        }

        // 等待本地消息加载结果
        val id2RecentContact = id2RecentContactDeferred.await()
        Log.d(tag, "得到最新会话${id2RecentContact.map { it.value.contactId }}")

        // 截取前三个圈子
        val myGroupIdList = dataModel.data.subList(0, minOf(dataModel.data.size, 3))
        Log.d(tag, "得到群聊列表${myGroupIdList.map { it.circleTid }}")


        if (recommendCircle) {
            if (myGroupIdList.size < 3) {
                // 当我的圈子列表<3时，通过接口推荐
                async {
                    loadRecommendFallback()
                }
            } else {
                recommendCircleData.value = emptyList()
            }
        }

        myGroupIdList.forEach {
            // 没有会话的圈子跳过
            val recentContact = id2RecentContact[it.circleTid] ?: return@forEach

            // 启动有效消息加载任务
            val validMessageDeferred = async {
                loadValidMessage(recentContact)
            }

            // 启动用户信息加载任务
            val useInfoDeferred = async {
                loadUseInfo(validMessageDeferred)
            }

            // 启动消息加载任务
            val messageDeferred = async {
                loadMessage(validMessageDeferred)
            }

            // 启动消息前缀加载任务
            val messagePrefixDeferred = async {
                loadMessagePrefix(recentContact)
            }

            // 未读气泡
            val bubble = recentContact.unreadCount.let { unreadCount ->
                if (unreadCount > 0) {
                    MyInterestCircleBean.Bubble(
                        ChatGroupPromptType.UNREAD,
                        if (unreadCount > 99) {
                            "99+"
                        } else {
                            unreadCount.toString()
                        }
                    )
                } else {
                    null
                }
            } ?: run {
                MyInterestCircleBean.Bubble(
                    ChatGroupPromptType.NONE,
                )
            }


            // 打包为渲染Item
            it.apply {
                this.message = messageDeferred.await()
                this.messagePreFix = messagePrefixDeferred.await()
                this.fromUserInfo = useInfoDeferred.await()
                this.bubble = bubble
                this.recentContact = recentContact
            }
        }

        // 传递渲染列表
        with(gameListData) {
            value = myGroupIdList.sortedWith { item1, item2 ->
                val recentContact1 = id2RecentContact[item1.circleTid] ?: return@sortedWith 0
                val recentContact2 = id2RecentContact[item2.circleTid] ?: return@sortedWith 0
                recentContact2.time.compareTo(recentContact1.time)
            }
        }
    }
}
