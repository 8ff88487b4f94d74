package com.dalsalor.yiyuan.bean.userinfo

/**
 * What the current phone is verified for: changing the phone number or the password.
 */
enum class CheckType {
    phone,
    pwd
}
