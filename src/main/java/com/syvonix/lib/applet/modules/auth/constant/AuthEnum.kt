/*
 * Maps the scope strings and Android permission names an applet may ask for onto a small set of
 * authorization categories, so that several raw names can share one category. Lookup is a single
 * exact string match in getAuthEnumFromValue, and any string that no branch matches falls through
 * to AUTH_UNKNOWN.
 */
package com.syvonix.lib.applet.modules.auth.constant

enum class AuthEnum {
    AUTH_USERINFO,
    AUTH_USER_LOCATION,
    AUTH_RECORD,
    AUTH_READ_EXTERNAL_STORAGE,
    AUTH_WRITE_EXTERNAL_STORAGE,
    AUTH_CAMERA,
    AUTH_BLUETOOTH,
    AUTH_CONTACT,
    AUTH_PHONE_NUMBER,
    AUTH_ADD_CALENDAR,
    /**
     * AUTH_UNKNOWN has no source string of its own and is returned only by the else branch, which
     * also covers an empty value.
     */
    AUTH_UNKNOWN;

    companion object {
        @JvmStatic
        fun getAuthEnumFromValue(value: String): AuthEnum {
            // Matching is exact and case-sensitive: "scope.camera" and "android.permission.CAMERA"
            // both give AUTH_CAMERA, while "Scope.camera" gives AUTH_UNKNOWN.
            return when (value) {
                "scope.userInfo" -> AUTH_USERINFO
                "scope.userLocation" -> AUTH_USER_LOCATION
                "scope.record" -> AUTH_RECORD
                "android.permission.READ_EXTERNAL_STORAGE" -> AUTH_READ_EXTERNAL_STORAGE
                "android.permission.READ_MEDIA_AUDIO" -> AUTH_READ_EXTERNAL_STORAGE
                "android.permission.READ_MEDIA_IMAGES" -> AUTH_READ_EXTERNAL_STORAGE
                "android.permission.READ_MEDIA_VIDEO" -> AUTH_READ_EXTERNAL_STORAGE
                "android.permission.WRITE_EXTERNAL_STORAGE" -> AUTH_WRITE_EXTERNAL_STORAGE
                "scope.writePhotosAlbum" -> AUTH_WRITE_EXTERNAL_STORAGE
                "scope.camera" -> AUTH_CAMERA
                "android.permission.CAMERA" -> AUTH_CAMERA
                "scope.bluetooth" -> AUTH_BLUETOOTH
                "scope.addPhoneContact" -> AUTH_CONTACT
                "scope.getPhoneNumber" -> AUTH_PHONE_NUMBER
                "scope.addPhoneCalendar" -> AUTH_ADD_CALENDAR
                "scope.userLocationBackground" -> AUTH_USER_LOCATION
                // Fine and coarse location both land in AUTH_USER_LOCATION, as do the two location
                // scope strings.
                android.Manifest.permission.ACCESS_FINE_LOCATION -> AUTH_USER_LOCATION
                android.Manifest.permission.ACCESS_COARSE_LOCATION -> AUTH_USER_LOCATION
                else -> AUTH_UNKNOWN
            }
        }
    }
}
