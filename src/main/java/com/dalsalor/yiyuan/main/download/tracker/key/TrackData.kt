/*
 * Carries the source attributes of a download-tracking event, lets callers fill them through
 * chained with-methods, and turns them into a JSONObject keyed by reporting field names. Instances
 * come from createTrackData or from the page-specific builders and parser handed out by the
 * companion, and each construction runs attachScreenInfo. Parcelable is implemented by hand, so
 * writeToParcel and TrackCreator must handle the same fields in the same order. That includes the
 * flag int written before each of the two nullable non-string fields. equals and hashCode cover
 * all fifteen properties.
 */
package com.dalsalor.yiyuan.main.download.tracker.key

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import app.core.common.module.download.tracker.builder.AutoDownloadTrackBuilder
import app.core.common.module.download.tracker.builder.BannerTrackBuilder
import app.core.common.module.download.tracker.builder.CommunityTrackBuilder
import app.core.common.module.download.tracker.builder.DetailTrackBuilder
import app.core.common.module.download.tracker.builder.H5TrackBuilder
import app.core.common.module.download.tracker.builder.ListTrackBuilder
import app.core.common.module.download.tracker.builder.SearchTrackBuilder
import app.core.common.module.download.tracker.builder.TabTrackBuilder
import app.core.common.module.download.tracker.builder.TeamTrackBuilder
import base.common.module.main.download.tracker.parser.TrackJsonParser
import base.common.module.main.download.tracker.support.PageNameResolver
import base.common.module.main.download.tracker.support.attachScreenInfo

/**
 * 埋点基本数据
 */
class TrackData(
    val firstSource: String,
    val secondSource: String,
    var firstHomeTabId: String? = null,
    var firstHomeTabName: String? = null,
    var name: String? = null,
    var id: String? = null,
    var type: String? = null,
    var index: Int? = null,
    var localPage: String? = null,
    var stack: String? = null,
    var h5Url: String? = null,
    var tabTitle: String? = null,
    var tabId: String? = null,
    var automaticOrNot: Boolean? = null,
    var automaticSource: String? = null
) :Parcelable {

    /**
     * Runs after every constructor argument is stored, on each construction path, including
     * createFromParcel.
     */
    init {
        attachScreenInfo()
    }

    /*
    * 按照页面构造对应的数据对象
    * */
    companion object {

        @JvmStatic
        fun newTabTrackBuilder(): TabTrackBuilder = TabTrackBuilder()

        @JvmStatic
        fun newListTrackBuilder(): ListTrackBuilder = ListTrackBuilder()

        @JvmStatic
        fun newCommunityTrackBuilder(): CommunityTrackBuilder = CommunityTrackBuilder()

        @JvmStatic
        fun newH5TrackBuilder(): H5TrackBuilder = H5TrackBuilder()

        @JvmStatic
        fun newBannerTrackBuilder(): BannerTrackBuilder = BannerTrackBuilder()

        @JvmStatic
        fun newDetailTrackBuilder(): DetailTrackBuilder = DetailTrackBuilder()

        @JvmStatic
        fun newTrackJsonParser(): TrackJsonParser = TrackJsonParser()

        @JvmStatic
        fun newTeamTrackBuilder(): TeamTrackBuilder = TeamTrackBuilder()

        @JvmStatic
        fun newSearchTrackBuilder(): SearchTrackBuilder = SearchTrackBuilder()

        @JvmStatic
        fun newAutoDownloadTrackBuilder(): AutoDownloadTrackBuilder = AutoDownloadTrackBuilder()

        /**
         * 创建埋点数据对象
         */
        @JvmStatic
        fun createTrackData(firstSource: String, secondSource: String): TrackData {
            // Only the two required sources are set; every optional field starts null until a
            // with-method or setter fills it.
            return TrackData(firstSource, secondSource)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrackData> = TrackCreator()
    }

    /**
     * 设置当前页面
     * @param context Context
     */
    fun setLocalPageFromContext(context: Context?) {
        // The Activity branch must come first because Activity is itself a ContextWrapper. A
        // wrapper one level around an Activity yields that Activity's name. Any other context uses
        // its own class name, and a null context gives null.
        val className = when (context) {
            is Activity -> context.javaClass.simpleName
            is ContextWrapper -> if (context.baseContext is Activity) {
                context.baseContext.javaClass.simpleName
            } else {
                context?.javaClass?.simpleName
            }
            else -> context?.javaClass?.simpleName
        }
        // The simple name, possibly null, is mapped through PageNameResolver and later reported as
        // load_source_current.
        this.localPage = PageNameResolver.getPageName(className)
    }


    /**
     * 设置item的index
     * @param index Int
     * @return TrackData
     */
    fun withIndex(index: Int): TrackData {
        // Takes a plain Int, so it always sets index, and load_source_3 then appears in toJson.
        this.index = index
        return this
    }

    /**
     * 游戏id, game_name, game_system 的json
     * @param gameId String?
     * @param gameName String?
     * @param gameSystem String?
     * @return JSONObject
     */
    fun toGameJson(gameId: String?, gameName: String?, gameSystem: String?): JSONObject {
        // Starts from the full toJson output and adds three game keys. With org.json, putting a
        // null value removes that key instead of storing null.
        val json = toJson()
        try {
            json.put("game_ID", gameId)
            json.put("game_name", gameName)
            json.put("game_system", gameSystem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * 转换成json对象
     * @return JSONObject
     */
    fun toJson(): JSONObject {
        // The two sources are always written, and the first-tab pair always appears with an empty
        // string for null. Every other field is added only when non-null, so the key set varies.
        // With nothing else set, TrackData("home", "banner").withIndex(2) gives
        // load_source_1=home, load_source_2=banner, both first_topmemu keys as "", and
        // load_source_3=2.
        val j = JSONObject()
        try {
            j.put("load_source_1", firstSource)
            j.put("load_source_2", secondSource)

            j.put("first_topmemu_ID", firstHomeTabId ?: "")
            j.put("first_topmemu_name", firstHomeTabName ?: "")

            name?.let { j.put("load_source_2_name", it) }
            id?.let { j.put("load_source_2_id", it) }
            type?.let { j.put("load_source_2_type", it) }
            index?.let { j.put("load_source_3", it) }
            localPage?.let { j.put("load_source_current", it) }
            stack?.let { j.put("load_source_stack", it) }
            h5Url?.let { j.put("download_link_result", it) }
            tabTitle?.let { j.put("load_source_1_name", it) }
            tabId?.let { j.put("load_source_1_id", it) }
            automaticOrNot?.let { j.put("automatic_download_or_not", it) }
            automaticSource?.let { j.put("automatic_download_source", it) }
        } catch (e: JSONException) {
            // A failing put stops the remaining keys, but the partly filled object is still
            // returned.
            e.printStackTrace()
        }
        return j
    }

    /**
     * withId, withName, withH5Url and withType assign the argument as is, so null clears an
     * earlier value. The other nullable with-methods ignore null and keep the current value.
     */
    fun withId(id: String?): TrackData {
        this.id = id;
        return this
    }

    fun withTabTitle(tabTitle: String?): TrackData {
        if (tabTitle != null) {
            this.tabTitle = tabTitle
        }
        return this
    }

    fun withName(name: String?): TrackData {
        this.name = name;
        return this
    }

    fun withFirstHomeTabId(firstHomeTabId: String?): TrackData {
        if (firstHomeTabId != null) {
            this.firstHomeTabId = firstHomeTabId
        }
        return this
    }

    /**
     * Only null is ignored; false is stored and reported as automatic_download_or_not=false.
     */
    fun withAutomaticOrNot(automaticOrNot: Boolean?): TrackData {
        if (automaticOrNot != null) {
            this.automaticOrNot = automaticOrNot
        }
        return this
    }

    fun withAutomaticSource(automaticSource: String?): TrackData {
        if (automaticSource != null) {
            this.automaticSource = automaticSource
        }
        return this
    }

    fun withH5Url(h5Url: String?): TrackData {
        this.h5Url = h5Url;
        return this
    }

    fun withFirstHomeTabName(firstHomeTabName: String?): TrackData {
        if (firstHomeTabName != null) {
            this.firstHomeTabName = firstHomeTabName
        }
        return this
    }

    fun withType(type: String?): TrackData {
        this.type = type;
        return this
    }

    fun withTabId(tabId: String?): TrackData {
        if (tabId != null) {
            this.tabId = tabId
        }
        return this
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format read back by TrackCreator. Adding, removing or
     * reordering a field needs the same change there, or later values shift onto the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.firstSource)
        dest.writeString(this.secondSource)
        dest.writeString(this.firstHomeTabId)
        dest.writeString(this.firstHomeTabName)
        dest.writeString(this.name)
        dest.writeString(this.id)
        dest.writeString(this.type)
        // writeInt cannot carry null, so a presence flag goes first: 0 for null, or 1 followed by
        // the value. An index of 5 writes 1 then 5.
        if (index == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(index!!)
        }
        dest.writeString(this.localPage)
        dest.writeString(this.stack)
        dest.writeString(this.h5Url)
        dest.writeString(this.tabTitle)
        dest.writeString(this.tabId)
        // Uses the same flag scheme for the Boolean: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (this.automaticOrNot == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (this.automaticOrNot!!) 1 else 0)
        }
        dest.writeString(this.automaticSource)
    }

    /**
     * Two instances are equal only when every one of the fifteen properties matches by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackData) return false

        if (this.firstSource != other.firstSource) return false
        if (this.secondSource != other.secondSource) return false
        if (this.firstHomeTabId != other.firstHomeTabId) return false
        if (this.firstHomeTabName != other.firstHomeTabName) return false
        if (this.name != other.name) return false
        if (this.id != other.id) return false
        if (this.type != other.type) return false
        if (this.index != other.index) return false
        if (this.localPage != other.localPage) return false
        if (this.stack != other.stack) return false
        if (this.h5Url != other.h5Url) return false
        if (this.tabTitle != other.tabTitle) return false
        if (this.tabId != other.tabId) return false
        if (this.automaticOrNot != other.automaticOrNot) return false
        if (this.automaticSource != other.automaticSource) return false
        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31 and 0 for nulls, so equal objects
     * give equal hashes. Most fields are var, so changing one after the object is in a hash-based
     * collection changes its hash, and it can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = firstSource.hashCode()
        result = 31 * result + secondSource.hashCode()
        result = 31 * result + (firstHomeTabId?.hashCode() ?: 0)
        result = 31 * result + (firstHomeTabName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (this.localPage?.hashCode() ?: 0)
        result = 31 * result + (this.stack?.hashCode() ?: 0)
        result = 31 * result + (this.h5Url?.hashCode() ?: 0)
        result = 31 * result + (this.tabTitle?.hashCode() ?: 0)
        result = 31 * result + (this.tabId?.hashCode() ?: 0)
        result = 31 * result + (this.automaticOrNot?.hashCode() ?: 0)
        result = 31 * result + (this.automaticSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackData(firstSource=$firstSource, secondSource=$secondSource, firstHomeTabId=$firstHomeTabId, firstHomeTabName=$firstHomeTabName, name=$name, id=$id, type=$type, index=$index, localPage=${this.localPage}, stack=${this.stack}, h5Url=${this.h5Url}, tabTitle=${this.tabTitle}, tabId=${this.tabId}, automaticOrNot=${this.automaticOrNot}, automaticSource=${this.automaticSource})"
    }


    /**
     * Rebuilds an instance through the primary constructor, so the init block runs again on each
     * unparcelled copy.
     */
    class TrackCreator : Parcelable.Creator<TrackData>{
        override fun createFromParcel(source: Parcel): TrackData {
            // Kotlin evaluates named arguments in the order written, which matches the write
            // order. The first two reads use !!, so a null source throws. For index, the flag is
            // read first and the value only when the flag is nonzero: 1, 5 gives 5, and 0 gives
            // null.
            return TrackData(
                firstSource = source.readString()!!,
                secondSource = source.readString()!!,
                firstHomeTabId = source.readString(),
                firstHomeTabName = source.readString(),
                name = source.readString(),
                id = source.readString(),
                type = source.readString(),
                index = if (source.readInt() == 0) null else source.readInt(),
                localPage = source.readString(),
                stack = source.readString(),
                h5Url = source.readString(),
                tabTitle = source.readString(),
                tabId = source.readString(),
                automaticOrNot =  if (source.readInt() == 0) null else source.readInt() != 0,
                automaticSource = source.readString(),
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TrackData?> {
            return arrayOfNulls(size)
        }

    }

}
