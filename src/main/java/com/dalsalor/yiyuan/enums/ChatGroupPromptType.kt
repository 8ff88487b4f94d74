package com.dalsalor.yiyuan.enums

enum class ChatGroupPromptType {
    NONE,//没有提示 不显示
    RED_PACKAGE,//显示抢红包提示
    ACTIVITY,//显示活动入口
    COMMUNITY,///显示社区入口
    WIKI,//显示攻略入口
    AIT,//显示@入口
    REPLY,//显示回复入口
    UNREAD//显示未读消息入口
}
