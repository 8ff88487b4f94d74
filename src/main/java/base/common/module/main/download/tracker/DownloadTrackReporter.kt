/*
 * Builds JSON analytics payloads for download tasks and game pages and hands each one to
 * EventTracker, with one method per event kind, all reached through a lazily created shared
 * instance. The task-based reporters start from buildPayload, which parses the task's stored
 * gioTrack string and then writes game ID, name, package type and a login flag over it. Finish and
 * error reports add more task details before sending. The TrackData-based reporters instead
 * serialise the given TrackData and add fields from an optional game bean.
 */
package base.common.module.main.download.tracker

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.UserManager
import org.json.JSONObject
import qsch.qtech.qtech.for_.download.DownloadManager
import qsch.qtech.sq.analytics.EventTracker

/**
 * 下载相关数据埋点上报类
 * 使用静态内部类实现单例模式，确保全局只有一个实例
 * 作用：收集下载过程中的各种事件数据，并上报到数据分析平台
 */
class DownloadTrackReporter private constructor() {

    /**
     * 上报下载开始事件
     * @param task 下载任务实体
     */
    fun reportDownloadStart(task: DownloadEntity) {
        EventTracker.trackDownloadStart(buildPayload(task))
    }

    /**
     * 上报下载暂停事件
     * @param task 下载任务实体
     */
    fun reportDownloadPause(task: DownloadEntity) {
        EventTracker.trackDownloadPause(buildPayload(task))
    }

    /**
     * 上报下载完成事件
     * @param task 下载任务实体
     */
    fun reportDownloadFinish(task: DownloadEntity) {
        val json = buildPayload(task)
        // The JSON object is mutated in place by each append call, so all additions land in the
        // same payload that is sent below.
        EventTracker.appendFinishInfo(json, task)
        EventTracker.appendTotalSize(json, task.total)
        EventTracker.appendTotalSize(json, task.total)
        // The link state is the pair of DownloadManager flags for this URL, whether it is
        // completed and whether it is installed, both looked up at the moment of reporting.
        EventTracker.appendLinkState(json, DownloadManager.getInstance(BTApp.getContext()).isCompleted(task.url), DownloadManager.getInstance(BTApp.getContext()).isInstalledUrl(task.url))

        // 上报下载完成事件
        EventTracker.trackDownloadFinish(json)
    }

    /**
     * 上报游戏下载事件
     * @param track 轨迹数据对象
     * @param bean 游戏信息对象，包含游戏基本信息
     */
    fun reportGameDownload(track: TrackData, bean: GameInfoResult.DataBean?) {
        // Login flag: 2 when UserManager holds a valid token, 1 otherwise, the same encoding that
        // buildPayload uses.
        val imUserStatus = if (UserManager.getInstance().hasValidToken()) 2 else 1

        // 将轨迹数据转换为JSON格式，并添加游戏相关信息
        val json = track.toJson()
        // When bean is null these values are null, and org.json drops a key put with null rather
        // than writing JSON null, so the event then lacks these fields.
        json.put("game_ID", bean?.gameId) // 游戏ID
        json.put("game_name", bean?.gameName) // 游戏名称
        json.put("im_user_status", imUserStatus) // 用户状态
        json.put("game_pack_type", bean?.packageType) // 游戏包类型

        EventTracker.trackGameDownload(json)
    }

    /**
     * 构建数据上报的基础 JSON 对象
     * 包含下载任务的基本信息和用户状态信息
     * @param task 下载任务实体
     * @return 构建好的JSON数据对象
     */
    fun buildPayload(task: DownloadEntity): JSONObject {
        // 获取任务的GIO追踪信息
        val gioTrack = task.gioTrack ?: ""

        val imUserStatus = if (UserManager.getInstance().hasValidToken()) 2 else 1

        // 解析原始JSON字符串为结构化数据
        val data = TrackData.newTrackJsonParser().parse(gioTrack)

        // If there is no track data or it fails to parse, the payload starts from an empty object,
        // so the game fields below are still reported.
        val json = data?.toJson() ?: JSONObject()


        // 添加游戏相关信息
        json.put("game_ID", task.gameId) // 游戏ID
        json.put("game_name", task.gameName) // 游戏名称
        json.put("im_user_status", imUserStatus) // 用户状态
        json.put("game_pack_type", task.packageType) // 游戏包类型

        return json
    }

    /**
     * 上报下载错误事件
     * @param task 下载任务实体
     */
    fun reportDownloadError(task: DownloadEntity) {
        val json = buildPayload(task)
        EventTracker.appendErrorInfo(json, task)
        EventTracker.appendTotalSize(json, task.total)
        EventTracker.appendLinkState(json, DownloadManager.getInstance(BTApp.getContext()).isCompleted(task.url), DownloadManager.getInstance(BTApp.getContext()).isInstalledUrl(task.url))
        EventTracker.trackDownloadError(json)
    }

    /**
     * 上报下载取消事件
     * @param task 下载任务实体
     */
    fun reportDownloadCancel(task: DownloadEntity) {
        EventTracker.trackDownloadCancel(buildPayload(task))
    }

    /**
     * 上报游戏系统信息事件
     * @param track 轨迹数据对象
     * @param bean 游戏信息对象，包含游戏基本信息
     */
    fun reportGameSystem(track: TrackData, bean: GameInfoResult.DataBean?) {
        val imUserStatus = if (UserManager.getInstance().hasValidToken()) 2 else 1
        // 将轨迹数据转换为JSON格式，并添加游戏相关信息
        val json = track.toJson()
        json.put("game_ID", bean?.gameId) // 游戏ID
        json.put("game_name", bean?.gameName) // 游戏名称
        json.put("game_system", bean?.gameOs) // 游戏操作系统
        json.put("im_user_status", imUserStatus) // 用户状态
        json.put("game_pack_type", bean?.packageType) // 游戏包类型

        // 上报游戏系统信息事件
        EventTracker.trackGameSystem(json)
    }

    /**
     * 上报存储权限状态事件
     * @param task 下载任务实体
     */
    fun reportStoragePermission(task: DownloadEntity) {
        // 判断是否有存储权限：2-有权限，1-没有权限
        val permission = if (ContextCompat.checkSelfPermission(BTApp.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) 2 else 1
        // The permission flag follows the same 2/1 encoding as the login flag: 2 when
        // WRITE_EXTERNAL_STORAGE is granted.
        val json = buildPayload(task)
        json.put("storage_permission", permission) // 存储权限标识

        // 上报存储权限事件
        EventTracker.trackStoragePermission(json)
    }

    /**
     * 单例模式实现
     * 使用静态内部类的方式，既保证了线程安全，又实现了延迟加载
     */
    companion object {
        /**
         * 获取单例实例
         * @return DownloadTrackReporter 单例实例
         */
        @JvmStatic
        val reporter: DownloadTrackReporter
            get() = ReporterHolder.reporter
    }

    /**
     * 静态内部类，持有单例实例
     * 只有在第一次调用getReporter()时才会初始化
     */
    object ReporterHolder {
        /**
         * A Kotlin object is created on first access through JVM class initialisation, so the
         * instance is built once, the first time reporter is read.
         */
        val reporter = DownloadTrackReporter()
    }
}
