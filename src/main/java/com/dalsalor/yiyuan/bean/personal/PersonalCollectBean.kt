package com.dalsalor.yiyuan.bean.personal

data class PersonalCollectBean(
    var businessType: Int = 0,
    var gameComment: PersonalGameCollectBean? = null,
    var wiki: PersonalWikiCollectBean? = null,
    var community: PersonalCommCollectBean? = null
)
