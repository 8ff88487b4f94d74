/*
 * Room type converters for vote records: a Calendar is stored as its epoch milliseconds and
 * rebuilt on read, and the option list is stored as one JSON string via GsonUtils.
 */
package com.dalsalor.common.db.converter

import androidx.room.TypeConverter

import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Calendar

class VoteResultConverters {
    @TypeConverter
    fun fromTimestamp(timeInMillis: Long?): Calendar? {
        return timeInMillis?.let {
            return Calendar.getInstance().apply { this.timeInMillis = it }
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Calendar?): Long? {
        return date?.timeInMillis
    }

    @TypeConverter
    fun voteOptionsToString(voteOptions: ArrayList<VoteOptionBean>): String {
        return GsonUtils.toJsonString(voteOptions)
    }

    @TypeConverter
    fun fromString(string: String): ArrayList<VoteOptionBean> {
        // The anonymous TypeToken keeps the generic element type for parsing, and a null result
        // from fromJson becomes an empty list.
        return (GsonUtils.fromJson(string, object : TypeToken<ArrayList<VoteOptionBean>>() {}) ?: arrayListOf())
    }
}
