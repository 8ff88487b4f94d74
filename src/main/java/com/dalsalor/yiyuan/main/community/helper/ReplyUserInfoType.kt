/*
 * Chooses whether a replied user appears by avatar or by name.
 */
package com.dalsalor.yiyuan.main.community.helper

/**
 * 回复用户信息的展示方式：头像或名称
 */
enum class ReplyUserInfoType {
    ICON,

    NAME
}
