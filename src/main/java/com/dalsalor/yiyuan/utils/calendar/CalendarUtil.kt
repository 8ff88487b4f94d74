/*
 * Writes an event and an alert reminder into the device calendar provider, under a calendar owned
 * by this app. addEventQuiesce launches a coroutine on the activity's lifecycleScope and resolves
 * the calendar id through getOrCreateCalendarId, which looks the calendar up by its account fields
 * and inserts it if absent. It then inserts the event row and attaches a reminder using the id
 * taken from the returned URI. The lookup and the insert both take their account values from the
 * shared AppInfo config, so a calendar created once is found again on later calls. Failures end in
 * a toast rather than an exception.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cloud.talrolor.common.user.info.AppInfo
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.welvezo.youxiaofugdtyz01.R
import java.util.TimeZone
import kotlinx.coroutines.launch

 /**
  * Holds no per-instance state, because its config lives in the companion, so INSTANCE and
  * directly built objects behave alike.
  */
 class CalendarUtil {


    /**
     * A result of -1 from queryCalendarId means not found. insertCalendar can also return -1 when
     * the insert yields no URI, and the caller treats that as failure.
     */
    private fun getOrCreateCalendarId(activity: AppCompatActivity): Long {
        val calId = queryCalendarId(activity)
        return if (calId == -1L) {
            insertCalendar(activity = activity)
        } else {
            calId
        }
    }

    
     private fun queryCalendarId(activity: AppCompatActivity): Long {
        val uri = CalendarContract.Calendars.CONTENT_URI
        // The order matches the three placeholders: the account name is the title, and the account
        // type and owner are both the package name, the same values insertCalendar writes.
        val selArgs = arrayOf(config.title, config.packageName, config.packageName)
        activity.contentResolver.query(
            uri,
            calendarProjection,
            "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))",
            selArgs,
            null
        )?.use {
            // Only the first matching row counts, and column 0 is _ID per calendarProjection.
            if (it.moveToNext()) {
                return it.getLong(0)
            }
        }

        // Reached when nothing matches or the query returns null.
        return -1L

    }

     // Creates the app's own local calendar; inserted as sync adapter so the account fields are accepted
     private fun insertCalendar(activity: AppCompatActivity): Long {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, config.title)
            put(CalendarContract.Calendars.ACCOUNT_NAME, config.title)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, config.packageName)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, config.packageName)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, config.title)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, config.color)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            )
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
            put(CalendarContract.Calendars.IS_PRIMARY, 1)
        }
        var uri = CalendarContract.Calendars.CONTENT_URI
        // Sync-adapter writes must carry the account name and type as query parameters, and these
        // match the values in the row.
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, config.title)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, config.packageName)
            .build()
        val result = activity.contentResolver.insert(uri, values)
        return if (result != null) {
            // parseId reads the numeric id at the end of the returned content URI.
            return ContentUris.parseId(result)
        } else {
            -1L
        }
    }

     private fun insertReminder(eventId: Long,activity: AppCompatActivity) {
        val values = ContentValues().apply {
            // Zero minutes fires the alert at the event's start time.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    // Adds the event with a reminder to the app's calendar, creating the calendar if needed
    fun addEventQuiesce(activity: AppCompatActivity, bean: CalendarBean) {
        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            try {

                val calId = getOrCreateCalendarId(activity = activity)
                if (calId == -1L) {
                    ToastUtils2.showToastWithContext(activity,activity.getString(R.string.set_calendar_fail))
                } else {
                    val value = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, bean.start)
                        put(CalendarContract.Events.DTEND, bean.end)
                        // With no recurrence rule set, the last date is simply the event end.
                        put(CalendarContract.Events.LAST_DATE, bean.end)
                        put(CalendarContract.Events.TITLE, bean.title)
                        put(CalendarContract.Events.DESCRIPTION, bean.desc)
                        put(CalendarContract.Events.CALENDAR_ID, calId)
                        put(CalendarContract.Events.EVENT_COLOR, config.color)
                        put(CalendarContract.Events.HAS_ALARM, 1)
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }
                    val insertUri = activity.contentResolver?.insert(CalendarContract.Events.CONTENT_URI, value)
                    // A non-numeric last segment throws in toLong and lands in the catch below. A
                    // null URI skips the reminder without a message.
                    insertUri?.lastPathSegment?.toLong()?.let {
                        insertReminder(it,activity)
                    }
                    // Tracking runs once a calendar id is found, whether or not the event row was
                    // created.
                    EventTracker.track(bean.gameName,1)

                }
            } catch (e: Exception) {
                ToastUtils2.showToastWithContext(activity,activity.getString(R.string.set_calendar_fail))
            }
        }
    }

    companion object {

        private val calendarProjection = arrayOf(
            CalendarContract.Calendars._ID,                           // 0
            CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,         // 2
            CalendarContract.Calendars.OWNER_ACCOUNT                  // 3
        )
        /**
         * Shared by all instances, it supplies the title, package name and color used as the
         * account identity and the calendar and event color.
         */
        private val config = AppInfo()

        /**
         * Built once on first access, and SYNCHRONIZED makes concurrent first callers share that
         * one instance.
         */
        val INSTANCE by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            CalendarUtil()
        }
    }

}
