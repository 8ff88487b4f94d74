package com.dalsalor.yiyuan.bean.details

class GameCommentCollectBean
