/*
 * Keeps an in-memory index of online emoji tags and a list of recent emojis, both saved as JSON
 * strings in KeyValueStore. When the lazy singleton is created, it reads the saved tags under
 * "emoji_tag_key" and the recent list under "common_emoji_key", then asks the server for the
 * current recent list. The server's list replaces the local one and is posted to
 * emojiListLiveData. Lookups by label or id check the server tags first and the downloaded-emoji
 * maps second, and return a Drawable only when an image file already exists at the path
 * EmojiResourceManager gives for that emoji's name. Selecting a different emoji moves it to the
 * front of the recent list, saves the list and reports the id to the server.
 */
package com.dalsalor.yiyuan.help

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import qsch.qtech.qtech.user.EmojiResourceManager
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2

class EmojiTagManager {

    /**
     * Filled only by indexEmojis, which adds or overwrites entries but never removes them, so tags
     * from earlier saveEmojiTags calls stay reachable for the life of the instance.
     */
    private var emojiById = HashMap<Int, OnLineEmojiDetailBean>()
    private var emojiByLabel = HashMap<String, OnLineEmojiDetailBean>()
    /**
     * Id of the last selected emoji. It is -1 until restoreRecentIds sets it to the head of the
     * saved list, and selectEmoji ignores a repeat of this id.
     */
    private var selectedEmojiId = -1
    /**
     * Most recent first. recentEmojiIds holds the same ids and serves as the membership test in
     * addRecentEmoji.
     */
    private val recentEmojiList: ArrayList<OnLineEmojiDetailBean> = ArrayList()
    private val recentEmojiIds: ArrayList<Int> = ArrayList()
    /**
     * Written only after saveEmojiBitmap stores a file, so these maps hold emojis downloaded by
     * this instance. They are the fallback when the tag maps miss.
     */
    private val downloadedByLabel: HashMap<String, OnLineEmojiDetailBean> = HashMap()
    private val downloadedById: HashMap<Int, OnLineEmojiDetailBean> = HashMap()

    val emojiListLiveData: MutableLiveData<List<OnLineEmojiDetailBean>> = MutableLiveData()

    /**
     * Returns the same list object that addRecentEmoji and fetchEmojiTags change, not a copy.
     */
    val recentEmojis: ArrayList<OnLineEmojiDetailBean> get() = recentEmojiList

    /**
     * Tags are indexed before loadRecentEmojis runs, because that call also starts the network
     * fetch.
     */
    init {
        val recordTagJson = KeyValueStore.getString("emoji_tag_key")
        Log.d(TAG, " recordTagJson: $recordTagJson")
        if (StringUtils2.isNotEmpty(recordTagJson)) {
            val emojiList = GsonUtils.fromJson<List<OnLineEmojiDetailBean>>(
                recordTagJson,
                object : TypeToken<List<OnLineEmojiDetailBean>>() {}
            )
            if (emojiList != null) {
                indexEmojis(emojiList)
                Log.d(TAG, " emojiTagMap size: ${emojiList.size}")
            }
        }
        loadRecentEmojis()
    }

    /**
     * Replaces the recent list wholesale with the server's list, rebuilds the ids, saves the list
     * and posts it with postValue. An unsuccessful model or an error leaves the current list as it
     * is, since onFetchError does nothing.
     */
    @SuppressLint("CheckResult")
    fun fetchEmojiTags() {
        val params = HashMap<String, Any>()
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        httpServer
            .getEmojiCommonInUseList(params)
            .subscribe(
                { model ->
                    if (model.isSuccess()) {
                        recentEmojiList.clear()
                        recentEmojiList.addAll(model.dataList)
                        recentEmojiIds.clear()
                        recentEmojiList.forEach { recentEmojiIds.add(it.emojiCommonId) }
                        KeyValueStore.saveString2(
                            "common_emoji_key",
                            GsonUtils.toJsonString(recentEmojiList)
                        )
                        emojiListLiveData.postValue(model.dataList)
                    }
                },
                { error -> onFetchError(error) }
            )
    }

    /**
     * Glide's get() blocks the calling thread until the download ends, and the continuation
     * resumes inside the same block, so the caller's dispatcher decides which thread waits. The
     * image is copied to the emoji path before the result is checked. The method returns the
     * downloaded file, or null if none exists.
     */
    suspend fun downloadEmoji(
        context: Context,
        emojiUrl: String,
        emojiData: OnLineEmojiDetailBean
    ): File? = suspendCoroutine { continuation ->
        val file: File? = Glide.with(context).load(emojiUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
        saveEmojiBitmap(file, emojiData)
        if (file == null || !file.exists()) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        continuation.resume(file)
    }

    /**
     * Decodes the downloaded file and re-encodes it as JPEG at quality 100 under the emoji's name.
     * If a file already exists at that path, nothing is written and the downloaded maps stay
     * unchanged. Failures are only printed.
     */
    private fun saveEmojiBitmap(bitmap: File?, emojiData: OnLineEmojiDetailBean) {
        try {
            if (bitmap != null) {
                val decodedBitmap = BitmapFactory.decodeFile(bitmap.absolutePath)
                if (!isEmojiDownloaded(emojiData.emojiCommonName)) {
                    val emojiPath =
                        EmojiResourceManager.getInstance().getDownloadEmojiPath(emojiData.emojiCommonName)
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(emojiPath)
                        decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        // Reached only when compress and flush threw nothing.
                        downloadedByLabel[emojiData.emojiCommonLabel] = emojiData
                        downloadedById[emojiData.emojiCommonId] = emojiData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveEmojiTags(emojiList: List<OnLineEmojiDetailBean>?) {
        // Null or empty input returns early, so the saved tags are never replaced by an empty
        // list. The stored JSON holds only this list, while the maps also keep earlier entries.
        emojiList ?: return
        if (emojiList.isEmpty()) return
        indexEmojis(emojiList)
        KeyValueStore.saveString2("emoji_tag_key", GsonUtils.toJsonString(emojiList))
    }

    fun getDrawableByLabel(labelTag: String): Drawable? {
        // A server tag wins over a downloaded one with the same label. Null also comes back when
        // the bean is known but no file exists yet at its path, for example before downloadEmoji
        // has run for it.
        var emojiData = getBeanByLabel(labelTag)
        emojiData = emojiData ?: getDownloadedBeanByLabel(labelTag)
        return if (emojiData != null) {
            return if (isEmojiDownloaded(emojiData.emojiCommonName)) {
                val resources = BTApp.getContext()
                val emojiPath = EmojiResourceManager.getInstance().getDownloadEmojiPath(emojiData.emojiCommonName)
                EmojiReplaceUtil.getDrawable(resources, emojiPath)
            } else {
                null
            }
        } else {
            null
        }
    }

    fun getBeanByLabel(labelTag: String): OnLineEmojiDetailBean? = emojiByLabel[labelTag]

    // Trims the recent list once it holds more than 13 emojis
    private fun trimRecentEmojis() {
        try {
            // Each call removes at most one item, and it runs before the new bean is prepended, so
            // the list settles at 14. With 13 entries nothing is removed and the new bean makes
            // 14; the next new bean first trims to 13, then makes 14 again.
            if (recentEmojiList.size > 13) {
                val removed = recentEmojiList.removeLast()
                recentEmojiIds.remove(removed.emojiCommonId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addRecentEmoji(bean: OnLineEmojiDetailBean) {
        // For a known id, the passed bean is removed by equals and then reinserted at the front. A
        // new id is added to recentEmojiIds instead.
        if (recentEmojiIds.contains(bean.emojiCommonId)) {
            val index = recentEmojiList.find { it.emojiCommonId == bean.emojiCommonId }
            if (index != null) {
                recentEmojiList.remove(bean)
            }
        } else {
            recentEmojiIds.add(bean.emojiCommonId)
        }
        trimRecentEmojis()
        // The temp list puts the bean at index 0. Saving right after keeps the order that
        // loadRecentEmojis will restore.
        val tempList = ArrayList<OnLineEmojiDetailBean>()
        tempList.add(bean)
        tempList.addAll(recentEmojiList)
        recentEmojiList.clear()
        recentEmojiList.addAll(tempList)
        KeyValueStore.saveString2("common_emoji_key", GsonUtils.toJsonString(recentEmojiList))
    }

    private fun indexEmojis(emojiList: List<OnLineEmojiDetailBean>) {
        for (bean in emojiList) {
            emojiById[bean.emojiCommonId] = bean
            emojiByLabel[bean.emojiCommonLabel] = bean
        }
    }

    fun reloadTags() {
        loadRecentEmojis()
    }

    /**
     * Checks only that a file exists at the name-based path; the content is not checked.
     */
    fun isEmojiDownloaded(emojiName: String): Boolean {
        return File(EmojiResourceManager.getInstance().getDownloadEmojiPath(emojiName)).exists()
    }

    fun getDrawableById(emojiId: Int): Drawable? {
        var emojiData = getBeanById(emojiId)
        emojiData = emojiData ?: getDownloadedBeanById(emojiId)
        return if (emojiData != null) {
            return if (isEmojiDownloaded(emojiData.emojiCommonName)) {
                val resources = BTApp.getContext()
                val emojiPath = EmojiResourceManager.getInstance().getDownloadEmojiPath(emojiData.emojiCommonName)
                EmojiReplaceUtil.getDrawable(resources, emojiPath)
            } else {
                null
            }
        } else {
            null
        }
    }

    fun getBeanById(emojiId: Int): OnLineEmojiDetailBean? = emojiById[emojiId]

    fun getDownloadedBeanByLabel(labelTag: String): OnLineEmojiDetailBean? = downloadedByLabel[labelTag]

    fun getDownloadedBeanById(emojiId: Int): OnLineEmojiDetailBean? = downloadedById[emojiId]

    /**
     * Returns false, with no reordering and no report, when the same emoji is chosen twice in a
     * row. After a restore, the first saved recent emoji counts as already selected.
     */
    fun selectEmoji(emojiData: OnLineEmojiDetailBean): Boolean {
        if (emojiData.emojiCommonId != selectedEmojiId) {
            addRecentEmoji(emojiData)
            selectedEmojiId = emojiData.emojiCommonId
            reportEmojiUsage(emojiData.emojiCommonId)
            return true
        }
        return false
    }

    private fun loadRecentEmojis() {
        // Storage is read first so the list is usable at once; fetchEmojiTags overwrites it later
        // when the server answers.
        val json = KeyValueStore.getString4("common_emoji_key", "")
        if (!TextUtils.isEmpty(json)) {
            val list = GsonUtils.fromJson<ArrayList<OnLineEmojiDetailBean>>(
                json,
                object : TypeToken<ArrayList<OnLineEmojiDetailBean>>() {}
            )
            if (list != null) {
                recentEmojiList.clear()
                recentEmojiList.addAll(list)
                restoreRecentIds(list)
            }
        }
        fetchEmojiTags()
    }

    private fun restoreRecentIds(beans: ArrayList<OnLineEmojiDetailBean>) {
        recentEmojiIds.clear()
        beans.forEach {
            recentEmojiIds.add(it.emojiCommonId)
        }
        // An empty saved list leaves selectedEmojiId unchanged.
        if (recentEmojiIds.size > 0) {
            selectedEmojiId = recentEmojiIds[0]
        }
    }

    /**
     * Both result handlers are empty, so the local recent list is kept whatever the server
     * answers.
     */
    @SuppressLint("CheckResult")
    private fun reportEmojiUsage(emojiId: Int) {
        val params = HashMap<String, Any>()
        params["emojiCommonId"] = emojiId
        BTApp.getInstances().httpServer
            .coverEmojiCommonInUse(BasePresenter.buildPostBody(params))
            .subscribe(
                { model -> onReportSuccess(model) },
                { error -> onReportError(error) }
            )
    }

    companion object {
        val TAG = "EmojiManager_"

        /**
         * by lazy uses synchronized creation by default, so one instance is built on the first
         * getInstance call. That call also runs init, which loads the saved data and starts the
         * server fetch.
         */
        private val lazyInstance: EmojiTagManager by lazy { EmojiTagManager() }

        @JvmStatic
        fun getInstance(): EmojiTagManager = lazyInstance

        @JvmStatic
        private fun onReportSuccess(model: BaseDataModel<Any>) {
        }

        @JvmStatic
        private fun onReportError(error: Throwable) {
        }

        @JvmStatic
        private fun onFetchError(error: Throwable) {
        }
    }
}
