package com.dalsalor.yiyuan.bean.chart.emoji

class PostReplyEmojiBean
