package com.dalsalor.common.db.converter

import androidx.room.TypeConverter

import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * The picture path list of a draft is stored as one JSON text column.
 */
class PostDraftConverters {
    @TypeConverter
    fun pathListToString(paths: List<String>?): String? {
        return paths?.let { GsonUtils.toJsonString(it) }
    }

    @TypeConverter
    fun stringToPathList(json: String?): List<String>? {
        return GsonUtils.fromJson(json, object : TypeToken<List<String>>() {})
    }
}
