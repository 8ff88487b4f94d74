package app.common.base.report

import app.core.common.helper.DataUploader

/**
 * Reports that the user left (hid) a chat room.
 */
object RoomLeaveReporter {
    @JvmStatic
    fun report(tid: String) {
        DataUploader.uploadData(hashMapOf("event" to "leave_room", "tid" to tid))
    }
}
