/*
 * Builds the two JSON payloads a web game page is given: the signed-in user's identity and a
 * description of the device and app. buildUserJson reads session state and returns an empty object
 * when ensureLoggedIn reports false. buildDeviceJson leaves the channel data, guest id and Android
 * id empty until the first-open flag has been stored. Both catch JSONException and return whatever
 * fields were put before the failure.
 */
package qsch.qtech.qtech.case_.webgame

import android.os.Build
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.UUIDManager
import com.welvezo.youxiaofugdtyz01.R
import org.json.JSONException
import org.json.JSONObject
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.NetworkUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.Constants2

fun buildUserJson(): JSONObject {
    // When the check fails, no session data is read and {} is returned.
    if (!SessionUtils.ensureLoggedIn()) return JSONObject()
    val user = SessionUtils.getUserData()
    val loginData = SessionUtils.getLoginData()
    val token = SessionUtils.getToken()
    val json = JSONObject()
    try {
        // Token is written before the user check, so it is present even when getUserData returns
        // null.
        json.put("token", token)
        if (user != null) {
            // The same UUID is sent under both imei and guestId.
            val guestId = UUIDManager.getInstance().uuid
            json.put("mobile", user.mobile)
            json.put("nickname", user.nickname)
            json.put("id", user.id)
            json.put("headImg", user.headImg)
            json.put("imei", guestId)
            json.put("versionCode", BTApp.versionCode)
            json.put("versionName", BTApp.version)
            json.put("guestId", guestId)
            json.put("authentication", user.authentication)
            json.put("level", user.level)
            json.put("levelRate", user.levelRate)
            json.put("score", user.score)
            json.put("userType", user.userType)
            json.put("username", user.username)
        }

        // Written as an empty string when there is no login data or its yyToken is null.
        json.put(
            "yyToken",
            if (loginData == null) "" else (if (loginData.yyToken == null) "" else loginData.yyToken)
        )
    } catch (e: JSONException) {
        // On a JSONException the fields put so far are kept and returned.
        e.printStackTrace()
    }

    return json
}

fun buildDeviceJson(): JSONObject {
    val json = JSONObject()
    try {
        // 1 while "first_open_private_1" has never been stored; identifiers stay empty then
        var firstOpen: Int
        // Any stored value other than -1, for example 0, gives firstOpen = 0 and unlocks the
        // identifiers below.
        if (KeyValueStore.getInt2(
                BTApp.getContext(),
                "first_open_private_1",
                -1
            ) == -1
        ) {
            firstOpen = 1
        } else {
            firstOpen = 0
        }

        var value: String?
        if (firstOpen != 0) {
            value = ""
        } else {
            value = SessionUtils.getChannelJson()
        }

        json.put("expandJson", value)
        json.put("os", 1)
        json.put("clientType", 1)
        json.put("versionName", BTApp.version)
        // Both version and versionCode carry BTApp.versionCode.
        json.put("version", BTApp.versionCode)
        json.put("versionCode", BTApp.versionCode)
        // mac and, further down, imei are sent as empty strings.
        json.put("mac", "")
        json.put("manufacturer", Build.MANUFACTURER)
        json.put("ua", BTApp.getUa())
        json.put("model", Build.MODEL)
        json.put("systemVersion", Build.VERSION.RELEASE)
        json.put("packageName", AppUtils.getPackageName())
        json.put("networkType", NetworkUtils.getNetworkType(BTApp.getContext()))
        json.put(
            "oaid",
            KeyValueStore.getString2(BTApp.getContext(), Constants2.getOaidKey, "")
        )
        if (firstOpen != 0) {
            value = ""
        } else {
            // The !! throws NullPointerException when the uuid is null, and the JSONException
            // handler does not catch it.
            value = UUIDManager.getInstance().uuid!!
        }

        // The same value goes out under two key spellings, guestId and guestid.
        json.put("guestId", value)
        json.put("guestid", value)
        json.put("appName", BTApp.getContext().getString(R.string.new_app_name))
        // The Android id follows the same first-open rule as the guest id.
        json.put(
            "androidId",
            if (firstOpen != 0) "" else SessionUtils.getAndroidId(SessionUtils.getAppContext())
        )
        json.put("imei", "")
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return json
}
