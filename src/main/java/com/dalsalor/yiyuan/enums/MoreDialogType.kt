/*
 * Defines five options, each holding its display label in value, CANCEL first.
 */
package com.dalsalor.yiyuan.enums

/**
 * 更多按钮列表
 */
enum class MoreDialogType(val value:String){
    CANCEL("取消"),
    DELETE("删除"),
    SET_TO_HIDE("设为隐藏"),
    SET_TO_BAN("禁用回复"),
    SET_TO_UN_BAN("解除禁言")
}
