package com.dalsalor.yiyuan.bean

class CommunityVoteBean {
    class VoteOptions
}
